/*
 * Retry action for the offline view: it shows the loading view again and reissues the category
 * request for the fragment's level-1 id, whose reply goes to ClassifyHandler.
 */
package com.dalbelix.brands;

import com.dalbelix.base.fragment.BaseFragment;
import com.sybeVo.service.bean.goods.search.Level1Classify;

final class RetryListener implements BaseFragment.FragmentRetryCallback {
    final Level2CategoryFragment fragment;

    RetryListener(Level2CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        this.fragment.showLoading(this.fragment.categoryContainer);
        this.fragment.classifyService.loadLevel23Classify(this.fragment.uiHandler, ((Level1Classify)this.fragment.getArguments().getSerializable("args")).getId());
    }
}
