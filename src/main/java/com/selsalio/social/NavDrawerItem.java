package com.selsalio.social;

/**
 * One entry of the navigation drawer: a title or an icon resource id.
 */
public class NavDrawerItem {

	private String title;
	private int icons;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcons() {
		return icons;
	}

	public void setIcons(int icons) {
		this.icons = icons;
	}
}
