package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The my-appointment screen of the drawer; no content yet.
 */
public class MyAppointmentFragment extends Fragment {
}
