/*
 * Retries the first-page request from the offline view. It shows loading, locks focus, and sends
 * the current page and page size to the same dataHandler that initViews uses, so the reply takes
 * the normal first-load path.
 */
package com.dalbelix.brands;

import com.dalbelix.base.fragment.BaseFragment;

final class CategoryRetryListener implements BaseFragment.FragmentRetryCallback {

    final BrandsCategoryLevel2Fragment fragment;

    CategoryRetryListener(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.showLoading(fragment.container);
        if (fragment.adapter != null) {
            fragment.adapter.setFocusLocked(true);
        }
        fragment.service.loadBrandsByCategory(fragment.dataHandler, fragment.level1Classify.getId() + "", fragment.page, fragment.pageSize);
    }
}
