package com.zenbetra.adapter;

import android.content.Context;

import com.selsalio.social.NavDrawerItem;

import java.util.List;

/**
 * Shows the second drawer list (profile, notes, bookmarks, logout) like the first; the row at
 * selected_item2 is highlighted.
 */
public class NavigationDrawerAdapter2 extends NavigationDrawerAdapter {

	public static int selected_item2 = 0;

	public NavigationDrawerAdapter2(Context context, List<NavDrawerItem> titles, List<NavDrawerItem> icons) {
		super(context, titles, icons);
	}

	@Override
	protected int selectedPosition() {
		return selected_item2;
	}
}
