/*
 * Activity that only shows the request-error layout; its hooks are empty, so network changes
 * produce nothing beyond the base class's toasts.
 */
package com.dalbelix.base.activity;

import com.dalbelix.tv.R;

public class RequestErrorActivity extends AbBaseFragmentActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_request_error;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void onNetworkAvailable() {
    }

    @Override
    protected final void onNetworkUnavailable() {
    }
}
