package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The attendee screen of the drawer; no content yet.
 */
public class AttendeeFragment extends Fragment {
}
