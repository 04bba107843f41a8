package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The edit-profile screen of the drawer; no content yet.
 */
public class EditProfileFragment extends Fragment {
}
