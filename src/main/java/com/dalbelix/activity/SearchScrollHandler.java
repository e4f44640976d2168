/*
 * Drives paging and stepwise scrolling for SearchGoodsListActivity. Message 0 raises pageNo and
 * requests products while pageNo is within pageCount. Messages 1 and 2 scroll the list by half of
 * a spacing derived from the screen width.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.AppUtils;

final class SearchScrollHandler extends Handler {

	final SearchGoodsListActivity activity;

	SearchScrollHandler(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		// On a 1920-pixel-wide screen, gridWidth is 274, gridHeight is 274*390/260 = 411 and
		// SPACING is 274, so each scroll step moves 137 pixels.
		final int screenWidth = AppUtils.getScreenWidth(activity.context);
		// 每格宽度
		final int gridWidth = screenWidth / 7;
		// 每格高度
		final int gridHeight = gridWidth * 390 / 260;
		// 滚动基准距离
		final int SPACING = gridHeight * 2 / 3;

		switch (message.what) {
		// 下一页
		case 0:
			// pageNo is raised even when it then passes pageCount and no request follows.
			activity.pageNo++;

			if (activity.pageNo <= activity.pageCount) {
				SearchGoodsListActivity.requestProducts(activity, true);
			}
			break;
		// 列表向下滚动
		case 1:
			activity.recyclerView.scrollBy(0, SPACING / 2);
			break;
		// 列表向上滚动
		case 2:
			activity.recyclerView.scrollBy(0, (-SPACING) / 2);
			break;
		default:
			break;
		}
	}
}
