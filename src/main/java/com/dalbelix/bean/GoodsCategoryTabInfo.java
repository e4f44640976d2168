/*
 * Holds a tab's title and icon drawable id, both fixed at construction; only the id has a getter.
 */
package com.dalbelix.bean;

/**
 * A category tab known to the app: its title and the drawable shown for it.
 */
public class GoodsCategoryTabInfo {

	private String title;
	private int iconResId;

	public GoodsCategoryTabInfo(String title, int iconResId) {
		this.title = title;
		this.iconResId = iconResId;
	}

	public int getIconResId() {
		return iconResId;
	}
}
