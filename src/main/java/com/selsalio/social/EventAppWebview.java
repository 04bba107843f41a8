package com.selsalio.social;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Web view of the event's website: shows the title of extra "title_webview" and loads the URL of
 * extra "event_app_website_url_pref".
 */
public class EventAppWebview extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_event_webview);
		((TextView) findViewById(R.id.tvWebviewTitle)).setText(getIntent().getStringExtra("title_webview"));
		((WebView) findViewById(R.id.webviewEvent)).loadUrl(getIntent().getStringExtra("event_app_website_url_pref"));
	}
}
