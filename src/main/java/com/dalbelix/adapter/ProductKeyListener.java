/*
 * Handles D-pad keys on one tile of a five-column product grid. It consumes keys that must not
 * move focus and sends empty messages 0, 1 or 2 to the adapter's handler, depending on the key and
 * the row.
 */
package com.dalbelix.adapter;

import android.view.KeyEvent;
import android.view.View;

import com.tvmb.core.util.XLog;

final class ProductKeyListener implements View.OnKeyListener {

	final ProductAdapter adapter;
	private final int position;

	ProductKeyListener(ProductAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {

		XLog.e("搜索列表", "是否正在加载" + adapter.loading + "  是否是最后一页" + adapter.lastPage);
		// While a page is loading every key is consumed, so focus can't move.
		if (!adapter.loading) {
			int rowCount;
			if (adapter.products.size() % 5 == 0) {
				rowCount = adapter.products.size() / 5;
			} else {
				rowCount = adapter.products.size() / 5 + 1;
			}
			// Start of the last five-wide row: 23 products give 5 rows, so 20.
			final int lastPageIndex = (rowCount - 1) * 5;
			final int p = position;
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

				// For valid positions this sends 1 from after the first row up to lastPageIndex;
				// with 23 products, that is positions 5 to 19.
				if ((p < 0 || p >= 5)
						&& (p < lastPageIndex || p > adapter.products.size())) {
					adapter.handler.sendEmptyMessage(1);
				}

				if (adapter.lastPage) {
					return p >= lastPageIndex;
				} else {
					int page = 0;
					if (p != 0) {
						// page is nonzero only for a nonzero multiple of 15, and the range test
						// then always holds, so message 0 goes out at positions 15, 30 and so on.
						if ( p % 15 == 0) { // 15,30
							page = p / 15;
						}
					}
					if ( page > 0) {
						if (p >= (page * 15) 
								&& p < (page * 15 + 5)) {
							if (adapter.handler != null) {
								adapter.handler.sendEmptyMessage(0);
							}
						}
					}

					return p > lastPageIndex;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if (p == 0) {
					return false;
				} else if (p == adapter.products.size() - 1) {
					return true;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				if (p < lastPageIndex) {
					adapter.handler.sendEmptyMessage(2);
				}
				if (p >= 0 && p < 5) {
					return true;
				}

			}
			return false;
		} else {
			return true;
		}
	}
}
