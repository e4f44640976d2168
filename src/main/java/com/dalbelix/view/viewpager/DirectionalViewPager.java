/*
 * ViewPager that gives up its own key paging and exposes the offscreen page limit under another
 * name.
 */
package com.dalbelix.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * The detail page's image pager; its pages are moved by the activity's up and down keys.
 */
public class DirectionalViewPager extends ViewPager {

	public DirectionalViewPager(Context context) {
		super(context);
	}

	public DirectionalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes no keys itself: its pages move with the activity's up and down keys, and left and
	 * right go on to the activity (right moves focus to the buy button).
	 */
	@Override
	public boolean executeKeyEvent(KeyEvent event) {
		// ViewPager's dispatchKeyEvent falls back to this; returning false means the pager never
		// consumes arrow or tab keys for paging.
		return false;
	}

	/**
	 * How many pages on each side of the current one are kept.
	 */
	public final void setPageLimit(int limit) {
		// ViewPager uses 1 for any value below 1.
		setOffscreenPageLimit(limit);
	}
}
