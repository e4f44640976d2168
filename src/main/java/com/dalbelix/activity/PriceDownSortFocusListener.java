/*
 * Makes price-down the active sort when its filter in SearchGoodsListActivity is selected. Like
 * the other sort listeners, it marks every other filter enabled, writes the sort pair into the
 * activity and its filters map, calls applyFilters and resets AppUtils.FOCUSED_ITEM_ID. Unlike add
 * time, sales and discount, it also lights an arrow icon, and keeps it lit even on a repeat
 * selection.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

import java.util.HashMap;

/**降价*/
final class PriceDownSortFocusListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {

	final SearchGoodsListActivity activity;

	PriceDownSortFocusListener(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onSelected() {
		// Assigned before the branch, so it happens on every selection.
		activity.sortFilterId = 4;
		// View id 4 makes SearchKeyListener block the down key on this filter; it is also used as
		// the adapter's left focus id.
		activity.priceDownFilter.setId(activity.sortFilterId);

		//判断是否选中状态，选中状态改为非选中
		if (activity.priceDownEnabled) {
			// An enabled flag marks a filter that is not active; after this only price down is
			// false.
			activity.priceDownEnabled = false;

			//降价组合排序值
			activity.discountEnabled = true;
			activity.saleNumEnabled = true;
			activity.priceUpEnabled = true;
			activity.addTimeEnabled = true;
			// Price-down sort sends sortField 1 with sortType -1; price-up uses the same field
			// with type 1.
			activity.sortField = 1;
			activity.sortType = -1;
			// filters is created on first use.
			if (activity.filters == null) {
				activity.filters = new HashMap<>();
			}
			// Stored as the strings "-1" and "1"; other entries in filters stay.
			activity.filters.put("sortType", String.valueOf(activity.sortType));
			activity.filters.put("sortField", String.valueOf(activity.sortField));

			// Comes after the map writes, so the new sort is already in place.
			SearchGoodsListActivity.applyFilters(activity);

			// 16 lets the right key through in SearchKeyListener.
			AppUtils.FOCUSED_ITEM_ID = 16;
			activity.addTimeFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.saleNumFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.discountFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceUpFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceDownFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));

			// Cleared in case price up was the previous sort and left its arrow lit.
			activity.priceUpActiveIcon.setImageResource(R.drawable.image_price_up_void);
			// Only the down arrow shows as active.
			activity.priceDownActiveIcon.setImageResource(R.drawable.image_price_down_active);
		}
		else {
			// Re-focusing keeps the active arrow and color and sends no new query.
			activity.priceDownActiveIcon.setImageResource(R.drawable.image_price_down_active);
			activity.priceDownFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}
}
