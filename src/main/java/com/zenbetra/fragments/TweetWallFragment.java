package com.zenbetra.fragments;

import android.support.v4.app.Fragment;

/**
 * The tweet-wall screen of the drawer; no content yet.
 */
public class TweetWallFragment extends Fragment {
}
