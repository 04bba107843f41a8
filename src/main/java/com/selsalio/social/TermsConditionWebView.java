package com.selsalio.social;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Terms and conditions of the join dialog: the website's terms page, with JavaScript enabled.
 */
public class TermsConditionWebView extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hubilo_website);
		WebView terms = (WebView) findViewById(R.id.hubilo_website);
		terms.getSettings().setJavaScriptEnabled(true);
		terms.loadUrl("https://www.eventplatform.example/terms");
	}
}
