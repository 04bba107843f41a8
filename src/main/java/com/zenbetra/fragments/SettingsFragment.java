package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The settings screen of the drawer; no content yet.
 */
public class SettingsFragment extends Fragment {
}
