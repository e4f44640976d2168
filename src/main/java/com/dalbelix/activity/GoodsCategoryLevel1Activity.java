/*
 * Shows a column of first-level goods category tabs, keeping only categories that have an entry in
 * AppUtils.getCategoryTabs(), and loads a level-2 fragment for the chosen one. initViews reads the
 * ProductCategoryId and brandId extras and posts the load. loadClassifies shows the loading view
 * and asks SearchApi to deliver the result to callbackHandler. initTabs then rebuilds classifies,
 * the tab views and tabHolders from the filtered list. It selects the tab whose brand and category
 * ids match the extras, or tab 0 otherwise. selectTab swaps the fragment when the index changes
 * and re-centres the tab.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.bean.GoodsCategoryTabInfo;
import com.dalbelix.brands.Level2CategoryFragment;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.view.SidebarFocusLinearLayout;
import com.sybeVo.service.api.SearchApi;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.bfarm.core.BFarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsCategoryLevel1Activity extends AbBaseFragmentActivity {
    // 分类容器
    @ViewInject(value = R.id.ll_categorys_container)
    LinearLayout categoryContainer;
    @ViewInject(value = R.id.goods_scrollview_categorys)
    ScrollView scrollView;
    // 一级分类容器
    @ViewInject(value = R.id.ll_level1classfify_container)
    ViewGroup level1Container;

    SearchApi classifyService;

    // 数据
    List<Level1Classify> classifies;

    /**
     * Id taken from the launching intent. Together with brandId it picks the initial tab; if
     * either is empty, tab 0 stays selected.
     */
    String productCategoryId;
    String brandId;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_goods_category_level1;
    }

    @Override
    protected final void initViews() {
        BFarm.unLockFarmLoading(false);
        manualPageTrack = true;
        classifyService = new SearchApi(dataService);

        productCategoryId = getIntent().getStringExtra("ProductCategoryId");
        brandId = getIntent().getStringExtra("brandId");
        // context is the field inherited from the base activity; initTabs uses it to inflate the
        // tab views.
        context = this;
        // Starts as an empty list rather than null, so onResume before data arrives sees size 0
        // and selects nothing.
        classifies = new ArrayList<Level1Classify>();
        loadHandler.sendEmptyMessage(0);
    }

    /**
     * 显示加载提示并请求一级分类数据
     */
    static void loadClassifies(GoodsCategoryLevel1Activity activity) {
        // The loading view covers level1Container while the request runs, and the reply is sent to
        // callbackHandler.
        activity.showLoading(activity.level1Container);
        activity.classifyService.loadLevel1Classify(activity.callbackHandler);
    }

    /**
     * 根据一级分类数据创建标签，只保留有标签信息的分类
     */
    static void initTabs(GoodsCategoryLevel1Activity activity, List list) {
        // Default selection when no tab matches the intent's ids.
        int selected = 0;
        // A null or empty list changes nothing, including the loading view that loadClassifies put
        // up.
        if (list != null && list.size() != 0) {
            activity.categoryContainer.removeAllViews();
            if (activity.classifies == null) {
                activity.classifies = new ArrayList<>();
            }
            activity.classifies.clear();
            Map<String, GoodsCategoryTabInfo> tabInfos = AppUtils.getCategoryTabs();
            List<Level1Classify> shownClassifies = new ArrayList<>();
            for (Level1Classify classify : (List<Level1Classify>) list) {
                // Without tab info no category can pass, so the loop stops and the empty case
                // below applies.
                if (tabInfos == null) {
                    break;
                }
                // A category is kept only if its name is non-empty and is a key of the tab-info
                // map. For example, names A, B and C with map keys A and C give two tabs: A at 0
                // and C at 1.
                if (classify != null && !TextUtils.isEmpty(classify.getSiteCateName())
                        && tabInfos.get(classify.getSiteCateName()) != null) {
                    shownClassifies.add(classify);
                }
            }
            // classifies holds only the shown categories, so tab i maps to classifies.get(i), not
            // to the raw list position.
            activity.classifies.addAll(shownClassifies);
            int size = shownClassifies.size();
            if (activity.tabHolders == null) {
                activity.tabHolders = new ArrayList<>();
            }
            activity.tabHolders.clear();
            for (int i = 0; i < size; i++) {
                TabHolder holder = activity.new TabHolder();
                holder.selected = true;
                View view = LayoutInflater.from(activity.context).inflate(R.layout.item_brands_tab_layout, null);
                SidebarFocusLinearLayout tabLayout = (SidebarFocusLinearLayout) view.findViewById(R.id.ll_category_tab);
                TextView labelView = (TextView) view.findViewById(R.id.label_value);
                Level1Classify classify = shownClassifies.get(i);
                labelView.setText(classify.getSiteCateName());
                tabLayout.setListener(new CategoryFocusListener(activity, i, tabLayout));
                tabLayout.setOnKeyListener(new CategorySidebarKeyListener(activity, tabLayout));
                tabLayout.setOnClickListener(activity.new TabClickListener(i));
                holder.textView = labelView;
                activity.tabHolders.add(holder);
                activity.categoryContainer.addView(view);
                // 选中与传入品牌和分类一致的标签
                if (!TextUtils.isEmpty(activity.brandId) && !TextUtils.isEmpty(activity.productCategoryId)
                        && TextUtils.equals(classify.getBrandId(), activity.brandId)
                        && TextUtils.equals(classify.getProductCategoryId(), activity.productCategoryId)) {
                    tabLayout.requestFocus();
                    selected = i;
                }
            }
            // When nothing passed the filter, the no-data view stands in for the tabs' content.
            if (size == 0) {
                activity.showNoData(activity, activity.level1Container);
                return;
            }
            // selectTab(selected) installs a fragment only when selectedIndex differs from it.
            activity.selectTab(selected);
            return;
        }
    }

    /**
     * Static wrapper so that code holding only an activity reference can reach the private
     * selectTab.
     */
    static void showTab(GoodsCategoryLevel1Activity activity, int index) {
        activity.selectTab(index);
    }

    /**
     * 显示二级内容
     */
    private void selectTab(int index) {

        // Any exception while building or committing the fragment is printed, and the scroll below
        // still runs. selectedIndex is assigned first, so it keeps the new index even in that
        // case.
        try {
            if (selectedIndex != index) {
                selectedIndex = index;
                AppUtils.FOCUSED_CATEGORY_ITEM_ID = 17;
                // 设置 Fragment
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Every index, including 0, uses Level2CategoryFragment with its classify and
                // position.
                ft.replace(R.id.fragment_goodscategory_container, Level2CategoryFragment.newInstance(classifies.get(index), index));
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 将选中项滚动到屏幕中间
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            View showView = categoryContainer.getChildAt(index);
            int height = showView.getMeasuredHeight();
            int tabCenter = showView.getTop() + height / 2;
            int screenHeight = AppUtils.getScreenHeight(this);
            int scrollY = tabCenter - screenHeight / 2;
            // Posting defers the scroll to the view's message queue, so it runs after any layout
            // already queued there.
            scrollView.post(new ScrollToRunnable(this, scrollY));
        }
    }

    @Override
    protected final void onNetworkAvailable() {
    }

    @Override
    protected final void onNetworkUnavailable() {
    }

    // 加载数据
    private Handler loadHandler = new CategoryCacheHandler(this);

    // 数据回调
    Handler callbackHandler = new CategoryDataHandler(this);
    /**
     * A value of -1 means no tab has been chosen yet, so the first selectTab call always installs
     * a fragment.
     */
    private int selectedIndex = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only once filtered tabs exist. It returns to the last chosen tab, or to tab 0 if
        // none was chosen.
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
         * Position in the filtered classifies, fixed when the tab is built.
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
     * One entry per shown tab, in the same order as classifies and the children of
     * categoryContainer.
     */
    List<TabHolder> tabHolders = new ArrayList<GoodsCategoryLevel1Activity.TabHolder>();

}
