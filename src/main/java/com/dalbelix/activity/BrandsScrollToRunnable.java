/*
 * Runnable that performs one smooth scroll of BrandsLevel1Activity's scroll view; the target
 * offset is fixed when it is made, and scrollView is looked up only when it runs.
 */
package com.dalbelix.activity;

/**
 * Smooth-scrolls the activity's scroll view to the given vertical offset, with x kept at 0.
 */
final class BrandsScrollToRunnable implements Runnable {
    final BrandsLevel1Activity activity;
    private final int scrollY;

    BrandsScrollToRunnable(BrandsLevel1Activity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        activity.scrollView.smoothScrollTo(0, scrollY);
    }
}
