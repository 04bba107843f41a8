package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The venue-map screen of the drawer; no content yet.
 */
public class VenueMapFragment extends Fragment {
}
