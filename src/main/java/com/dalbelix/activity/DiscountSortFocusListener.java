/*
 * Makes discount the active sort when its filter in SearchGoodsListActivity is selected, with the
 * same steps as the other four sort listeners. It switches the shared enabled flags, writes
 * sortField and sortType to the activity and its filters map, runs applyFilters, sets the static
 * focus id, and then repaints. Selecting it again while it is active changes only its label
 * colour.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

import java.util.HashMap;

/**折扣*/
final class DiscountSortFocusListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {

	final SearchGoodsListActivity activity;

	DiscountSortFocusListener(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onSelected() {
		// Runs before the enabled check, so the id is reassigned even on a repeat selection.
		activity.sortFilterId = 3;
		// sortFilterId 3 becomes this filter's view id and later the adapter's left focus id.
		activity.discountFilter.setId(activity.sortFilterId);

		//判断是否选中状态，选中状态改为非选中
		if (activity.discountEnabled) {
			// An enabled flag marks a filter that is not active; after this only discount is
			// false.
			activity.discountEnabled = false;

			//折扣组合排序值
			activity.saleNumEnabled = true;
			activity.priceUpEnabled = true;
			activity.priceDownEnabled = true;
			activity.addTimeEnabled = true;
			// Discount sort sends sortField 6 with sortType -1.
			activity.sortField = 6;
			activity.sortType = -1;
			// filters is created on first use.
			if (activity.filters == null) {
				activity.filters = new HashMap<>();
			}
			// The map gets the strings "-1" and "6"; any other entries already in filters are
			// kept.
			activity.filters.put("sortType", String.valueOf(activity.sortType));
			activity.filters.put("sortField", String.valueOf(activity.sortField));

			// Placed after the map writes so it sees the new sort; the UI updates below come after
			// the call.
			SearchGoodsListActivity.applyFilters(activity);

			// 16 lets the right key through in SearchKeyListener.
			AppUtils.FOCUSED_ITEM_ID = 16;
			activity.addTimeFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.saleNumFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.discountFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
			activity.priceUpFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceDownFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));

			// Both price arrows go back to the inactive image.
			activity.priceUpActiveIcon.setImageResource(R.drawable.image_price_up_void);
			activity.priceDownActiveIcon.setImageResource(R.drawable.image_price_down_void);
		}
		else {
			// Re-focusing the active filter only restores its color and sends no new query.
			activity.discountFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}
}
