package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The schedule screen of the drawer; no content yet.
 */
public class ScheduleFragment extends Fragment {
}
