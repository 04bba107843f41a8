package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps Marker: a marker on the map, with an info window it can show.
 */
public final class Marker {

	private final LatLng position;
	private final String title;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		position = options.position;
		title = options.title;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}
}
