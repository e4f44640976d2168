package com.dalbelix.activity;

import android.view.KeyEvent;
import android.view.View;

import com.dalbelix.util.AppUtils;

final class SearchKeyListener implements View.OnKeyListener {

	final SearchGoodsListActivity activity;

	SearchKeyListener(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (KeyEvent.KEYCODE_DPAD_RIGHT==keyCode) {
			// Right is blocked until a sort filter sets FOCUSED_ITEM_ID to 16; a failed or empty
			// search puts it back to 0.
			if (AppUtils.FOCUSED_ITEM_ID<16) {
				return true;
			}

			v.setNextFocusRightId(AppUtils.FOCUSED_ITEM_ID);
		}
		else if (KeyEvent.KEYCODE_DPAD_DOWN==keyCode) {
			// Id 4 is the one PriceDownSortFocusListener gives the price-down filter.
			if (v.getId()==4) {
				// id为4的视图拦截下键
				return true;
			}
		}
		return false;
	}
}
