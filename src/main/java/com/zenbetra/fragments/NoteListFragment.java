package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The note-list screen of the drawer; no content yet.
 */
public class NoteListFragment extends Fragment {
}
