package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The discussion-forum screen of the drawer; no content yet.
 */
public class DiscussionForumFragment extends Fragment {
}
