/*
 * Applies search result pages to SearchGoodsListActivity. Every message first hides the loading
 * animation and clears the adapter's loading state. A message 17 reply with getIsOk() "0" sets
 * total and pageCount, replaces the products, creates the ProductAdapter once or refreshes it, and
 * marks the last page. Messages 0 and 18 show the failure view only while nothing is listed.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.adapter.ProductAdapter;
import com.dalbelix.util.AppUtils;
import com.sybeVo.service.bean.goods.search.SearchProduct;
import com.sybeVo.service.bean.goods.search.SearchProductResponse;
import com.tvmb.core.util.XLog;

import java.util.List;

final class SearchProductHandler extends Handler {

	final SearchGoodsListActivity activity;

	SearchProductHandler(final SearchGoodsListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		activity.hideLoadingAnimation(activity.containerView);

		if (activity.adapter != null) {
			activity.adapter.setLoading(false);
		}

		// Any exception below, such as one from a null getResult() or a pageSize of 0, is caught
		// and printed, and the screen stays as far as it had got.
		try {
			switch (message.what) {
			case 17:
				if (message.obj instanceof SearchProductResponse) {
					final SearchProductResponse response = (SearchProductResponse) message.obj;

					if (response != null && "0".equals(response.getIsOk())) {
						final List<SearchProduct> products = response.getResult()
								.getList();
						activity.total = response.getResult().getTotal();
						// Ceiling division: a total of 45 with pageSize 20 gives 45/20+1 = 3
						// pages, 40 gives 2, and 0 gives 0.
						activity.pageCount = (activity.total % activity.pageSize == 0 ? activity.total
								/ activity.pageSize : activity.total
								/ activity.pageSize
								+ 1);
						XLog.e(SearchGoodsListActivity.className, "pageCount: "
								+ activity.pageCount + " totalNum: "
								+ activity.total);

						if (activity.adapter != null && activity.pageNo == activity.pageCount) {
							activity.adapter.setLastPage(true);
						}

						if (products != null && products.size() > 0) {
							// Each page replaces the list instead of appending to it.
							activity.products.clear();
							activity.products.addAll(products);
							activity.recyclerView.scrollToPosition(1);
						}
						else {
							activity.products.clear();
						}
						if (activity.adapter == null) {
							activity.adapter = new ProductAdapter(
									activity.context, activity.products,
									activity.fromType, activity.sortFilterId,
									activity.adapterHandler);
							activity.recyclerView.setAdapter(activity.adapter);
						}
						else {
							// The adapter's left focus id follows sortFilterId, which is also the id
							// the active sort filter gets.
							activity.adapter.setLeftFocusId(activity.sortFilterId);

							activity.adapter.notifyDataSetChanged();
						}

						if (activity.pageNo == activity.pageCount) {
							activity.adapter.setLastPage(true);
						}

						// Setting FOCUSED_ITEM_ID to 0 makes SearchKeyListener swallow right-key
						// presses, because it blocks them while the value is below 16.
						if (activity.adapter.getItemCount() == 0) {
							activity.showNoData(activity.context, activity.containerView);
							AppUtils.FOCUSED_ITEM_ID=0;
						}
					}
				}
				break;
			case 0:
			case 18:
				// A failed later page keeps the current list; only an empty list is replaced by
				// the failure view.
				if (activity.products == null || activity.products.size() == 0) {
					activity.showRequestFail(activity.containerView);
					AppUtils.FOCUSED_ITEM_ID = 0;
				}
				break;
			default:
				break;
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
