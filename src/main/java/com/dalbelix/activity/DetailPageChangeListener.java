/*
 * Keeps GoodsDetailActivity's pager and its row of dots in step through the shared selectedIndex
 * and isLoading fields.
 */
package com.dalbelix.activity;

import android.support.v4.view.ViewPager;

final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

	final GoodsDetailActivity activity;

	DetailPageChangeListener(final GoodsDetailActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
		// isLoading works as a one-shot flag. The first time the pager settles while it is set,
		// the flag is cleared and the pager jumps to selectedIndex.
		if (state == ViewPager.SCROLL_STATE_IDLE && activity.isLoading) {
			activity.isLoading = false;
			activity.pager.setCurrentItem(activity.selectedIndex);
		}
	}

	@Override
	public final void onPageSelected(final int index) {
		// With four dots, only pages 0 to 3 that differ from selectedIndex reach selectDot.
		if (index >= 0 && index <= activity.dotContainer.getChildCount() - 1) {
			if (activity.selectedIndex != index) {
				activity.selectDot(index);
			}
		}
	}
}
