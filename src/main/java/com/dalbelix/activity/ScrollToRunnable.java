/*
 * Runnable that smoothly scrolls the category activity's scrollView to the vertical offset
 * scrollY, with the horizontal offset fixed at 0.
 */
package com.dalbelix.activity;

final class ScrollToRunnable implements Runnable {

	final GoodsCategoryLevel1Activity activity;
	private final int scrollY;

	ScrollToRunnable(final GoodsCategoryLevel1Activity activity, final int scrollY) {
		super();
		this.activity=activity;
		this.scrollY=scrollY;
	}

	@Override
	public final void run() {
		activity.scrollView.smoothScrollTo(0,scrollY);
	}
}
