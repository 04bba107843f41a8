package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps UiSettings: remembers whether zoom controls are enabled.
 */
public final class UiSettings {

	private boolean zoomControlsEnabled = true;

	UiSettings() {
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return zoomControlsEnabled;
	}
}
