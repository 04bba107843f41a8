/*
 * Shows the venue map image as the whole screen. It first shows the home activity's action bar
 * tinted with the saved event colour, then has ImageLoader fetch the map from a URL built from a
 * fixed base and the saved map name.
 */
package com.zenbetra.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selsalio.social.HomeActivity;
import com.selsalio.social.R;
import com.zenbetra.social.helper.GeneralHelper;
import com.zenbetra.social.helper.UtilityEventApp;
import com.zenbetra.social.imageloader.ImageLoader;

/**
 * The venue-map screen of the drawer: shows the venue map image whose name Event Info saved
 * (preference "event_venue_map").
 */
public class VenueMapFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root must itself be an ImageView, or this cast throws; the same view is
		// what the method returns.
		ImageView ivVenueMap = (ImageView) inflater.inflate(R.layout.fragment_venue_map, container, false);
		// Color.parseColor throws on a saved event_color it cannot read as a colour, so a bad
		// preference stops the view from being created.
		GeneralHelper generalHelper = new GeneralHelper(getActivity());
		((HomeActivity) getActivity()).getSupportActionBar().show();
		((HomeActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(generalHelper.loadPreferences("event_color"))));
		// The URL is plain concatenation: no separator is added between the base constant and the
		// saved name.
		new ImageLoader(getActivity()).DisplayImage(UtilityEventApp.URL_VENUMAP_EVENT_THUMB + generalHelper.loadPreferences("event_venue_map"),
				ivVenueMap, false, null, false, 0);
		return ivVenueMap;
	}
}
