/*
 * onCreateView inflates the website layout, uses its root as the WebView, shows the action bar in
 * the stored event colour, enables JavaScript and loads the page; the WebView itself is returned
 * as the fragment's view.
 */
package com.zenbetra.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.zenbetra.social.helper.GeneralHelper;

/**
 * The website screen of the drawer: the same page as HubiloWebsite, with JavaScript enabled.
 */
public class HubiloWebsiteFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast holds only because the layout's root element is the WebView.
		WebView website = (WebView) inflater.inflate(R.layout.layout_hubilo_website, container, false);
		((HomeActivity) getActivity()).getSupportActionBar().show();
		((HomeActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(new GeneralHelper(getActivity()).loadPreferences("event_color"))));
		website.getSettings().setJavaScriptEnabled(true);
		website.loadUrl("https://www.eventplatform.example/");
		return website;
	}
}
