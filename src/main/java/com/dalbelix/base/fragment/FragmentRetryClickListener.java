/*
 * Click handler for the fragment's network-unavailable overlay; while the hosting activity reports
 * no connection, a click does nothing. Once connected, it calls onRetry, then removes the
 * fragment's current statusView from the container and nulls it so the next show inflates a new
 * one.
 */
package com.dalbelix.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.util.NetworkUtil;

final class FragmentRetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    private final BaseFragment.FragmentRetryCallback callback;
    private final ViewGroup container;

    FragmentRetryClickListener(BaseFragment fragment, BaseFragment.FragmentRetryCallback callback, ViewGroup container) {
        this.fragment = fragment;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkUtil.isConnected(fragment.getActivity())) {
            callback.onRetry();
            container.removeView(fragment.statusView);
            fragment.statusView = null;
        }
    }
}
