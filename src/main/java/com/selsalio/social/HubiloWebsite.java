/*
 * Shows one fixed web page in a WebView with JavaScript enabled, and returns to HomeActivity when
 * the user goes back.
 */
package com.selsalio.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class HubiloWebsite extends Activity {

	WebView hubilo_website;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hubilo_website);
		hubilo_website=(WebView)findViewById(R.id.hubilo_website);
		hubilo_website.getSettings().setJavaScriptEnabled(true);
		hubilo_website.loadUrl("https://www.eventplatform.example/");
	}

	@Override
	public void onBackPressed() {
		// The default handling finishes this activity first; HomeActivity is then started
		// explicitly.
		super.onBackPressed();
		startActivity(new Intent(HubiloWebsite.this,HomeActivity.class));
	}
}
