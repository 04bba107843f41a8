package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The polls screen of the drawer; no content yet.
 */
public class PollsFragment extends Fragment {
}
