package com.dalbelix.bean;

/**
 * A category tab known to the app: its title and the drawable shown for it.
 */
public class GoodsCategoryTabInfo {

	private String title;
	private int id;

	public GoodsCategoryTabInfo(String title, int id) {
		this.title = title;
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
