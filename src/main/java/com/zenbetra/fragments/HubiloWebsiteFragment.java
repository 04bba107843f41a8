package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The website screen of the drawer; no content yet.
 */
public class HubiloWebsiteFragment extends Fragment {
}
