package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The sponsors screen of the drawer; no content yet.
 */
public class SponsorsFragment extends Fragment {
}
