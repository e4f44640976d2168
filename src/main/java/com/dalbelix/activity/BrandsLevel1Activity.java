/*
 * Builds a side column of first-level brand category tabs and swaps the matching content fragment
 * into the right-hand container when a tab is chosen. initViews starts the load by posting to
 * loadHandler. Handler classes outside this file then pass the fetched list to initTabs, which
 * rebuilds classifies, the tab views and tabHolders together and selects index 0. selectTab does
 * the switching for initTabs, clicks, showTab and onResume. It replaces the fragment only when the
 * index changes, and it re-centres the chosen tab in the scroll view on every call.
 */
package com.dalbelix.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.brands.BrandsCategoryLevel2Fragment;
import com.dalbelix.brands.BrandsHotspotLevelFragment;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.view.SidebarFocusLinearLayout;
import com.sybeVo.service.api.SearchApi;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.bfarm.core.BFarm;

import java.util.ArrayList;
import java.util.List;

public class BrandsLevel1Activity extends AbBaseFragmentActivity {
    // 分类标签容器
    @ViewInject(value = R.id.ll_brands_container)
    LinearLayout brandsContainer;
    @ViewInject(value = R.id.brands_scrollview)
    ScrollView scrollView;
    // 一级分类容器
    @ViewInject(value = R.id.ll_brands_level1_container)
    ViewGroup level1Container;

    SearchApi classifyService;
    // 数据
    List<Level1Classify> classifies;
    Context activityContext;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_brands_category_level1;
    }

    @Override
    protected final void initViews() {
        BFarm.unLockFarmLoading(false);
        manualPageTrack = true;
        activityContext = this;

        classifyService = new SearchApi(dataService);

        // Message 0 starts loading. loadHandler is set by a field initializer, so it already
        // exists when initViews runs, even though it is declared further down.
        loadHandler.sendEmptyMessage(0);
    }

    /**
     * 根据一级分类数据创建标签并选中第一项
     */
    static void initTabs(BrandsLevel1Activity activity, List list) {
        // A null or empty list leaves the current tabs, classifies and selection untouched.
        if (list != null && list.size() != 0) {
            if (activity.classifies == null) {
                activity.classifies = new ArrayList<>();
            }
            activity.classifies.clear();
            // classifies is refilled in place, so its position i lines up with tab i and with the
            // TabClickListener(i) created below.
            activity.classifies.addAll(list);
            activity.brandsContainer.removeAllViews();
            if (activity.tabHolders == null) {
                activity.tabHolders = new ArrayList<>();
            }
            activity.tabHolders.clear();
            for (int i = 0; i < activity.classifies.size(); i++) {
                TabHolder holder = activity.new TabHolder();
                holder.selected = true;
                View view = LayoutInflater.from(activity.activityContext).inflate(R.layout.item_brands_tab_layout, null);
                SidebarFocusLinearLayout tabLayout = (SidebarFocusLinearLayout) view.findViewById(R.id.ll_category_tab);
                TextView labelView = (TextView) view.findViewById(R.id.label_value);
                labelView.setText(activity.classifies.get(i).getSiteCateName());
                // Each tab is given its position i for focus selection and for clicks, so tab
                // order must match the order of classifies.
                tabLayout.setListener(new SidebarSelectListener(activity, i, tabLayout));
                tabLayout.setOnKeyListener(new SidebarKeyListener(activity, tabLayout));
                tabLayout.setOnClickListener(activity.new TabClickListener(i));
                holder.textView = labelView;
                activity.tabHolders.add(holder);
                activity.brandsContainer.addView(view);
                // Only the first tab requests focus, so focus starts at the top of the column.
                if (i == 0) {
                    tabLayout.requestFocus();
                }
            }
            // selectTab(0) replaces the fragment only when selectedIndex is not already 0. On a
            // reload while tab 0 is showing, the hotspot fragment is kept.
            activity.selectTab(0);
            return;
        }
    }

    /**
     * Static wrapper so that code holding only an activity reference can reach the private
     * selectTab.
     */
    static void showTab(BrandsLevel1Activity activity, int index) {
        activity.selectTab(index);
    }

    /**
     * 显示二级内容
     */
    private void selectTab(int index) {

        // Choosing the current index again skips the fragment swap, which lets onResume call this
        // method just to re-centre the tab.
        if (selectedIndex != index) {
            selectedIndex = index;
            AppUtils.FOCUSED_ITEM_ID = 16;
            // 设置 Fragment
            if (index == 0) { // 显示第一个分类数据
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_brands_container, BrandsHotspotLevelFragment.newInstance());
                ft.commitAllowingStateLoss();
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_brands_container, BrandsCategoryLevel2Fragment.newInstance(classifies.get(index), index));
                ft.commitAllowingStateLoss();
            }

        }
        // 将选中项滚动到屏幕中间
        for (int i = 0; i < brandsContainer.getChildCount(); i++) {
            View showView = brandsContainer.getChildAt(index);
            int height = showView.getMeasuredHeight();
            int tabCenter = showView.getTop() + height / 2;
            int screenHeight = AppUtils.getScreenHeight(activityContext);
            int scrollY = tabCenter - screenHeight / 2;
            // Posting defers the scroll to the view's message queue, so it runs after any layout
            // already queued there.
            scrollView.post(new BrandsScrollToRunnable(this, scrollY));
        }
    }

    @Override
    protected final void onNetworkAvailable() {
    }

    @Override
    protected final void onNetworkUnavailable() {
    }

    // 加载数据
    private Handler loadHandler = new BrandsLevel1CacheHandler(this);
    String labelDataKey = "brand_category_label_data";

    // 数据回调
    Handler callbackHandler = new BrandsLevel1ResponseHandler(this);
    /**
     * A value of -1 means no tab has been chosen yet, so the first selectTab call, whatever its
     * index, installs a fragment.
     */
    private int selectedIndex = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only once tabs exist. It returns to the last chosen tab, or to tab 0 if none was
        // ever chosen.
        if (classifies != null && classifies.size() > 0) {
            if (selectedIndex >= 0) {
                // 重置选中项
                selectTab(selectedIndex);
            } else {
                selectTab(0);
            }
        }
    };

    /**
     * 选项卡单击响应
     */
    final class TabClickListener implements View.OnClickListener {
        /**
         * Position fixed when the tab is built; it indexes classifies.
         */
        private int index;

        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public final void onClick(View v) {
            selectTab(index);
        }
    }

    final class TabHolder {
        TextView textView;
        boolean selected = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    boolean backPressed = false;

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // The flag is only recorded. The key still goes to super, so normal back handling
                // runs.
                backPressed = true;
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    };

    /**
     * One entry per tab, in the same order as classifies and the children of brandsContainer.
     */
    List<TabHolder> tabHolders = new ArrayList<TabHolder>();

}
