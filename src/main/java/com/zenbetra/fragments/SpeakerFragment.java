package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The speakers screen of the drawer; no content yet.
 */
public class SpeakerFragment extends Fragment {
}
