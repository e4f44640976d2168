/*
 * Base fragment that inflates its layout once and reuses it each time its view is created again,
 * detaching it from any old parent before returning it. Once the view exists, it fills @ViewInject
 * fields, replaces the request sender and calls initViews, in that order. Page tracking in
 * onResume and onPause uses pageName or the class name. Helper methods lay loading and status
 * overlays on a container the caller passes in, and statusView is shared with
 * FragmentRetryClickListener.
 */
package com.dalbelix.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a.b;
import com.dalbelix.tv.R;
import com.dalbelix.util.ViewInject;
import com.sybeVo.service.RequestSender;
import com.tvmb.core.util.StringUtils;

import java.lang.reflect.Field;
import java.util.UUID;

public abstract class BaseFragment extends Fragment {

    /**
     * The simple name of this fragment's class, set when its view is created.
     */
    protected String className;

    protected String pageName;

    protected View rootView;

    protected RequestSender dataService;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        className = getClass().getSimpleName();
        // rootView outlives destroyView, so a fragment coming back from the back stack gets the
        // same view tree and the state it held.
        if (rootView == null) {
            if (getLayoutId() != 0) {
                rootView = inflater.inflate(getLayoutId(), container, false);
            } else {
                rootView = null;
            }
        }

        // A cached view may still be attached to the container from its previous creation; it is
        // detached because a view that has a parent cannot be added again.
        ViewGroup parent = rootView == null ? null : (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        pageName = null;

        // Returning null when the layout id is 0 makes the framework skip onViewCreated, so no
        // injection, sender or initViews call happens.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Only fields declared in the concrete class are scanned, and lookups go through
            // rootView. The try spans the loop, so the first reflection error leaves the remaining
            // fields unset.
            Field[] declaredFields = getClass().getDeclaredFields();
            for (Field field : declaredFields) {

                if (field.isAnnotationPresent(ViewInject.class)) {
                    ViewInject viewId = field.getAnnotation(ViewInject.class);
                    int id = viewId.value();
                    if (id > 0) {
                        field.setAccessible(true);
                        field.set(this, rootView.findViewById(id));
                    }
                }

            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Each view creation makes a new sender with a distinct tag, after cancelling the
        // requests of the one before.
        if (dataService != null) {
            dataService.cancelRequests();
        }
        dataService = new RequestSender(getActivity(), getClass().getSimpleName() + UUID.randomUUID().toString());

        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume pick the name the same way so the calls pair up.
        if (!TextUtils.isEmpty(pageName)) {
            b.b(pageName);
        } else {
            b.b(className);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // pageName is reset to null in every onCreateView, before initViews runs. A value set in
        // initViews is therefore used by both this start call and the matching end call, while one
        // set earlier, e.g. in onCreate, is lost.
        if (!TextUtils.isEmpty(pageName)) {
            b.a(pageName);
        } else {
            b.a(className);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private View loadingView;

    private View loadingAnimationView;

    /**
     * One loading view per fragment: a call while one is shown, or while detached from an
     * activity, does nothing. No layout params are set, so the container supplies its default
     * ones.
     */
    public final void showLoading(ViewGroup container) {
        if (getActivity() != null) {
            if (loadingView == null) {
                loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
                container.addView(loadingView);
            }
        }
    }

    /**
     * Must get the same container that showLoading used; loadingView is nulled so the next show
     * inflates a new view.
     */
    public final void hideLoading(ViewGroup container) {
        if (getActivity() != null) {
            if (loadingView != null) {
                container.removeView(loadingView);
                loadingView = null;
            }
        }
    }

    public final void hideLoadingAnimation(ViewGroup container) {
        if (getActivity() != null) {
            if (loadingAnimationView != null) {
                container.removeView(loadingAnimationView);
                loadingAnimationView = null;
            }
        }
    }

    public final void showNetworkUnavailable(ViewGroup container, FragmentRetryCallback callback) {
        if (getActivity() != null) {
            // Replaces the overlay already shown, as showNoData does.
            if (statusView != null) {
                container.removeView(statusView);
            }
            statusView = LayoutInflater.from(getActivity()).inflate(R.layout.network_unavailable, null);
            // A new listener is bound on each call, so a click uses the latest callback and
            // container.
            statusView.setOnClickListener(new FragmentRetryClickListener(this, callback, container));
            container.addView(statusView);
        }
    }

    protected View statusView;

    /**
     * A null ctx does nothing; otherwise any status view is removed from the given container and
     * replaced by the no-data view.
     */
    public final void showNoData(Context ctx, ViewGroup container) {
        if (ctx != null) {
            if (statusView != null) {
                container.removeView(statusView);
                statusView = null;
            }
            if (statusView == null) {
                statusView = LayoutInflater.from(ctx).inflate(R.layout.request_no_data, null);
                container.addView(statusView);
            }
        }

    }

    public final void showRequestFailWithMessage(Context ctx, ViewGroup container, String msg) {
        if (statusView != null) {
            container.removeView(statusView);
            statusView = null;
        }
        if (statusView == null) {
            statusView = LayoutInflater.from(ctx).inflate(R.layout.request_fail, null);
            TextView text = (TextView) statusView.findViewById(R.id.tv_request_fail);
            // A null or blank message keeps the layout's own text.
            if (StringUtils.isNotBlank(msg)) {
                text.setText(msg);
            }
            container.addView(statusView);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the sender's requests; a later onViewCreated would create a new sender.
        if (dataService != null) {
            dataService.cancelRequests();
        }
        dataService = null;

    }

    /**
     * Passed to showNetworkUnavailable; onRetry runs on a click once the network is connected.
     */
    public interface FragmentRetryCallback {
        void onRetry();
    }
}
