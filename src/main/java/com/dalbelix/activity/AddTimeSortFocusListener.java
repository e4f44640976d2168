/*
 * Reacts to the add-time sort filter of SearchGoodsListActivity gaining selection by making it the
 * active sort. If it was not active, it sets the five enabled flags so only its own is false. It
 * then stores sortField and sortType in the activity and in its filters map, calls applyFilters,
 * sets AppUtils.FOCUSED_ITEM_ID, and recolours the labels and price arrows. The four sibling
 * listeners run the same steps for their own filter, so all five share the flags, filters and
 * focus id through the activity.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

import java.util.HashMap;

/**认品*/
final class AddTimeSortFocusListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {

	/**
	 * Every state change below is written straight into this activity's fields, not kept in the
	 * listener.
	 */
	final SearchGoodsListActivity activity;

	AddTimeSortFocusListener(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onSelected() {
		// Written before the branch, so it changes on every selection, even when add time is
		// already active.
		activity.sortFilterId = 1;
		// sortFilterId 1 becomes this filter's view id and later the adapter's left focus id.
		activity.addTimeFilter.setId(activity.sortFilterId);

		//判断是否选中状态，选中状态改为非选中
		if (activity.addTimeEnabled) {
			// An enabled flag marks a filter that is not active; after this only add time is
			// false.
			activity.addTimeEnabled = false;

			//认品时间排序值
			activity.discountEnabled = true;
			activity.saleNumEnabled = true;
			activity.priceUpEnabled = true;
			activity.priceDownEnabled = true;
			// Add-time sort sends sortField 3 with sortType -1.
			activity.sortField = 3;
			activity.sortType = -1;
			// filters is created on first use.
			if (activity.filters == null) {
				activity.filters = new HashMap<>();
			}
			// Values go in as strings, "-1" and "3"; put overwrites the previous sort, while other
			// entries already in filters stay.
			activity.filters.put("sortType", String.valueOf(activity.sortType));
			activity.filters.put("sortField", String.valueOf(activity.sortField));

			// Called after both puts, so anything it reads from filters already holds the new
			// sort.
			SearchGoodsListActivity.applyFilters(activity);

			// 16 lets the right key through in SearchKeyListener.
			AppUtils.FOCUSED_ITEM_ID = 16;
			// White marks the active filter; the other four labels go gray.
			activity.addTimeFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
			activity.saleNumFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.discountFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceUpFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));
			activity.priceDownFilterLabel.setTextColor(activity.getResources().getColor(R.color.gray));

			// Both price arrows go back to the inactive image.
			activity.priceUpActiveIcon.setImageResource(R.drawable.image_price_up_void);
			activity.priceDownActiveIcon.setImageResource(R.drawable.image_price_down_void);
		}
		else {
			// Re-focusing the active filter only restores its color and sends no new query.
			activity.addTimeFilterLabel.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}
}
