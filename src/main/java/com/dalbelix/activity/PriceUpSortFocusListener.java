/*
 * Makes price-up the active sort when its filter in SearchGoodsListActivity is selected. It
 * mirrors PriceDownSortFocusListener, with sortType 1 instead of -1 and the up arrow lit instead
 * of the down one. It sets the shared enabled flags and the sort pair in the activity and its
 * filters map, calls applyFilters, resets AppUtils.FOCUSED_ITEM_ID, and repaints the labels and
 * arrows.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

import java.util.HashMap;

/**升价*/
final class PriceUpSortFocusListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {

	final SearchGoodsListActivity activity;

	PriceUpSortFocusListener(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onSelected() {
		// Reassigned on every selection, before the enabled check.
		activity.sortFilterId = 5;
		// sortFilterId 5 becomes this filter's view id and later the adapter's left focus id.
		activity.priceUpFilter.setId(activity.sortFilterId);

		//判断是否选中状态，选中状态改为非选中
		if (activity.priceUpEnabled) {
			// An enabled flag marks a filter that is not active; after this only price up is
			// false.
			activity.priceUpEnabled = false;

			//升价组合排序值
			activity.discountEnabled = true;
			activity.saleNumEnabled = true;
			activity.priceDownEnabled = true;
			activity.addTimeEnabled = true;
			// Price-up sort sends sortField 1 with sortType 1; price-down uses the same field with
			// -1.
			activity.sortField = 1;
			activity.sortType = 1;
			// filters is created on first use.
			if (activity.filters == null) {
				activity.filters = new HashMap<>();
			}
			// The two puts both give "1"; they replace any earlier sort and leave other filter
			// entries alone.
			activity.filters.put("sortType", String.valueOf(activity.sortType));
			activity.filters.put("sortField", String.valueOf(activity.sortField));

			// Placed after the puts so the new sort is already in filters.
			SearchGoodsListActivity.applyFilters(activity);

			// 16 lets the right key through in SearchKeyListener.
			AppUtils.FOCUSED_ITEM_ID = 16;
			activity.addTimeFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.saleNumFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.discountFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceUpFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
			activity.priceDownFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));

			// Only the up arrow shows as active.
			activity.priceUpActiveIcon.setImageResource(R.drawable.image_price_up_active);
			// Cleared in case price down was the previous sort and left its arrow lit.
			activity.priceDownActiveIcon.setImageResource(R.drawable.image_price_down_void);
		}
		else {
			// Re-focusing keeps the active arrow and color and sends no new query.
			activity.priceUpActiveIcon.setImageResource(R.drawable.image_price_up_active);
			activity.priceUpFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}
}
