/*
 * Key listener for the sidebar of GoodsCategoryLevel1Activity. It uses the static
 * AppUtils.FOCUSED_CATEGORY_ITEM_ID, set elsewhere, to decide whether the right key may leave the
 * sidebar and which view id takes focus.
 */
package com.dalbelix.activity;

import android.view.KeyEvent;
import android.view.View;

import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

final class CategorySidebarKeyListener implements View.OnKeyListener {

	final GoodsCategoryLevel1Activity activity;
	/**
	 * Layout whose right-focus target is rewritten on each allowed right press.
	 */
	private final SidebarFocusLinearLayout parent;

	CategorySidebarKeyListener(final GoodsCategoryLevel1Activity activity, final SidebarFocusLinearLayout parent) {
		super();
		this.activity=activity;
		this.parent=parent;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		//右侧目标id小于16时拦截右键
		if (KeyEvent.KEYCODE_DPAD_RIGHT==keyCode) {
			// The right key is consumed while FOCUSED_CATEGORY_ITEM_ID is below 16.
			if (AppUtils.FOCUSED_CATEGORY_ITEM_ID<16) {
				return true;
			}

			// Otherwise right focus goes to the view with that id, and returning false lets normal
			// focus search use it.
			parent.setNextFocusRightId(AppUtils.FOCUSED_CATEGORY_ITEM_ID);
		}
		// Keys other than right are never consumed here.
		return false;
	}
}
