/*
 * Base activity that builds each screen in onCreate in a fixed order: no-title and keep-screen-on
 * window setup, the subclass layout, a first network classification, a request sender, reflective
 * view injection, and last the subclass's initViews. Between onStart and onStop a connectivity
 * receiver compares each broadcast with the stored networkState and calls onNetworkAvailable or
 * onNetworkUnavailable only when the state changes. The show and hide helpers lay overlay views on
 * a container the caller passes in. They remember the loading views and a single statusView so a
 * later call can remove or replace them, and RetryClickListener clears statusView from outside the
 * class.
 */
package com.dalbelix.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.b;
import com.b.a.a.c_2;
import com.dalbelix.tv.R;
import com.dalbelix.util.ActivityStack;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.sybeVo.service.RequestSender;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tvmb.core.util.StringUtils;

import java.lang.reflect.Field;
import java.util.UUID;

public abstract class AbBaseFragmentActivity extends FragmentActivity {

    /**
     * Static, so it holds the simple name of whichever subclass instance ran onCreate last.
     */
    public static String className;

    protected String pageName;

    /**
     * 是否通过手动方式管理页面统计 (默认为false, 由本类在onResume和onPause中统一统计)
     */
    protected boolean manualPageTrack = false;

    private static int cacheSize = 1024 * 1024;

    /**
     * Set to this activity in onCreate; showRequestFail, showNetworkUnavailable and
     * RetryClickListener use it, so they need onCreate to have run first.
     */
    public Context context;
    /** 加载中视图 */
    private View loadingView;

    private View loadingAnimationView;

    /**
     * Made in onCreate with a tag of the simple class name plus a random UUID, e.g.
     * "RequestErrorActivity" followed by 36 UUID characters, so two instances of one screen get
     * distinct tags.
     */
    protected RequestSender dataService;
    /* 监听网络状态 */
    private NetWorkMonitorReceiver networkReceiver;

    private long pollInterval = 1000;
    private int blockSize = 1024;

    /**
     * Last classified connection state. It stays null when onCreate finds a connection that is
     * neither Wi-Fi nor mobile, so the next Wi-Fi or mobile broadcast then counts as a change.
     */
    private NetworkType networkState;

    enum NetworkType {
        WIFI, MOBLE, NONE
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Network Available callback
     */
    protected abstract void onNetworkAvailable();

    /**
     * Network UnAvailable callback
     */
    protected abstract void onNetworkUnavailable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the static name is set, the no-title feature is requested before super.onCreate
        // and setContentView, because Android throws if a window feature is requested after
        // content has been added.
        className = getClass().getSimpleName();
        //Activity的顶部不显示标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //不锁屏
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Any exception from layout inflation, view injection or initViews is thrown on, so the
        // activity does not open half set up.
        try {
            // A layout id of 0 skips setContentView, so annotated fields are injected as null.
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            }

            if (NetworkUtil.isConnected(this)) {
                if (NetworkUtil.isWifi(this)) {
                    networkState = NetworkType.WIFI;
                } else if (NetworkUtil.isMobile(this)) {
                    networkState = NetworkType.MOBLE;
                }
            } else {
                networkState = NetworkType.NONE;
            }
            this.context = this;

            this.dataService = new RequestSender(this, getClass().getSimpleName() + UUID.randomUUID().toString());

            ActivityStack.getInstance().push(this);

            // Cleared here so subclasses can set it in initViews. While it is empty, tracking uses
            // the class name.
            pageName = null;

            //注入View
            injectViews();
            //init
            initViews();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * View注入方法。
     */
    private void injectViews() {
        // getDeclaredFields sees only fields the concrete class declares, so @ViewInject fields of
        // an intermediate base class stay unset. This must run after setContentView so
        // findViewById can find the ids. The try spans the whole loop, so the first reflection
        // error is printed and the remaining fields are skipped.
        Field[] declaredFields = getClass().getDeclaredFields();
        try {
            for (Field field : declaredFields) {

                if (field.isAnnotationPresent(ViewInject.class)) {
                    ViewInject viewId = field.getAnnotation(ViewInject.class);
                    int id = viewId.value();
                    if (id > 0) {
                        field.setAccessible(true);
                        field.set(this, findViewById(id));
                    }
                }

            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pick the name the same way, so the start and end calls use the same
        // page name: this activity's own class name while pageName is empty.
        String name = TextUtils.isEmpty(pageName) ? getClass().getSimpleName() : pageName;

        if (!manualPageTrack) {
            // With manualPageTrack set, only the name-based call is skipped; the call taking this
            // and the c_2 call still run on every resume, and onPause mirrors this.
            b.a(name);
        }
        b.b(this);

        // 页面跟踪
        c_2.a(this, name);

    }

    @Override
    protected void onPause() {
        super.onPause();
        String name = TextUtils.isEmpty(pageName) ? getClass().getSimpleName() : pageName;

        if (!manualPageTrack) {
            b.b(name);
        }
        b.a(this);

        // 结束页面 页面跟踪
        c_2.b();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册监听网络状态广播
        networkReceiver = new NetWorkMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(connectivityAction);
        registerReceiver(networkReceiver, filter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        ImageLoader.getInstance().clearMemoryCache();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataService != null) {
            dataService.cancelRequests();
        }

        dataService = null;
        ActivityStack.getInstance().getActivityStack().remove(this);

    }

    /**
     *
     * @param container layout containers
     */
    public final void showRequestFail(ViewGroup container) {

        // Not stored in a field, so no method here removes it, and each call adds another copy.
        View view = LayoutInflater.from(context).inflate(R.layout.request_fail, null);
        container.addView(view);

    }

    public final void showLoading(ViewGroup container) {
        // A call while a loading view is shown does nothing, even for another container.
        // hideLoading needs the same container, since removeView leaves views that are not its
        // children alone.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(this).inflate(R.layout.loading, null);
            if (!TextUtils.isEmpty(null)) {
                ViewGroup layout = (ViewGroup) loadingView;
                TextView text = (TextView) layout.getChildAt(1);
                text.setText(null);
            }

            // Inflating with a null root leaves the view without layout params, so MATCH_PARENT is
            // set to make it cover the whole container.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingView.setLayoutParams(params);
            container.addView(loadingView);
        }
    }

    public final void hideLoading(ViewGroup container) {
        if (loadingView != null) {
            container.removeView(loadingView);
            loadingView = null;
        }
    }

    public final void showLoadingAnimation(ViewGroup container) {
        if (loadingAnimationView == null) {
            loadingAnimationView = LayoutInflater.from(this).inflate(R.layout.loading_animation, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingAnimationView.setLayoutParams(params);
            container.addView(loadingAnimationView);
        }
    }

    public final void hideLoadingAnimation(ViewGroup container) {
        if (loadingAnimationView != null) {
            container.removeView(loadingAnimationView);
            loadingAnimationView = null;
        }
    }

    public final void showNetworkUnavailable(ViewGroup container, RetryCallback callback) {
        // Unlike showNoData and showRequestFailWithMessage, this does nothing while any status
        // view is shown, so a no-data or failure overlay stays in place instead of the network
        // one.
        if (statusView == null) {
            statusView = LayoutInflater.from(context).inflate(R.layout.network_unavailable, null);
            statusView.setOnClickListener(new RetryClickListener(this, callback, container));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            statusView.setLayoutParams(params);
            container.addView(statusView);
        }
    }

    public final void showNoData(Context ctx, ViewGroup container) {

        // The current status view is removed from the given container and replaced; this only
        // works if it was added to that same container.
        if (statusView != null) {
            container.removeView(statusView);
            statusView = null;
        }

        if (statusView == null) {
            statusView = LayoutInflater.from(ctx).inflate(R.layout.request_no_data, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            statusView.setLayoutParams(params);
            container.addView(statusView);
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
            // A null or blank message keeps the layout's own text; "  " counts as blank.
            if (StringUtils.isNotBlank(msg)) {
                text.setText(msg);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            statusView.setLayoutParams(params);
            container.addView(statusView);
        }
    }

    private String connectivityAction = ConnectivityManager.CONNECTIVITY_ACTION;
    /**
     * Network callback
     *
     *
     */
    protected class NetWorkMonitorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (connectivityAction.equals(intent.getAction())) {
                boolean noConnectivity = !NetworkUtil.isConnected(context);

                // Each branch acts only when the new state differs from networkState, so repeated
                // broadcasts are ignored. E.g. going from WIFI to mobile sets MOBLE, calls
                // onNetworkAvailable and shows the mobile toast; a connection that is neither
                // Wi-Fi nor mobile changes nothing.
                if (noConnectivity) {

                    if (networkState != NetworkType.NONE) {
                        networkState = NetworkType.NONE;

                        onNetworkUnavailable();
                        Toast.makeText(context, context.getString(R.string.not_network), Toast.LENGTH_LONG).show();
                    }
                } else {

                    if (NetworkUtil.isWifi(context)) {
                        if (networkState != NetworkType.WIFI) {
                            networkState = NetworkType.WIFI;

                            onNetworkAvailable();
                            Toast.makeText(context, context.getString(R.string.wifi_network), Toast.LENGTH_LONG).show();
                        }
                    } else if (NetworkUtil.isMobile(context)) {
                        if (networkState != NetworkType.MOBLE) {
                            networkState = NetworkType.MOBLE;
                            onNetworkAvailable();
                            Toast.makeText(context, context.getString(R.string.moble_network), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
    /**
     * 每次获取资源时重置为默认配置
     */
    @Override
    public Resources getResources() {
        // Every call, including those made while inflating, resets these Resources to a default
        // Configuration, so settings such as a user font scale do not change sizes. A failed
        // update is printed and the resources are still returned.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        try {
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The one status overlay shared by the show methods above; it is package-private so
     * RetryClickListener can remove and null it.
     */
    View statusView;

    public interface RetryCallback {
        void onRetry();
    }
}
