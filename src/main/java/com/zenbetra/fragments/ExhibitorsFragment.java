package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The exhibitors screen of the drawer; no content yet.
 */
public class ExhibitorsFragment extends Fragment {
}
