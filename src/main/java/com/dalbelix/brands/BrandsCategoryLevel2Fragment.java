/*
 * Shows the brands of one level-1 category as a six-column grid with paging. initViews reads the
 * category and position from the arguments and wires up the adapter, span lookup and click
 * listener. It then either shows a cached response at once and refetches in the background, shows
 * a loading view and fetches page 1, or offers a retry when offline. Replies arrive as messages on
 * the handler objects. Those handlers read and write this fragment's package-private fields
 * (brands, page, totalPages, adapter) directly, so these fields are state shared between the
 * fragment and its handlers.
 */
package com.dalbelix.brands;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.dalbelix.adapter.BrandsAdapter;
import com.dalbelix.base.fragment.BaseFragment;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.dalbelix.view.recycler.SpacingItemDecoration;
import com.dalbelix.view.refreshview.IPullableRecyclerView;
import com.sybeVo.service.api.BrandApi;
import com.sybeVo.service.bean.brands.CategoryBrandsItem;
import com.sybeVo.service.bean.brands.CategoryBrandsResponse;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.qualero.core.cache.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public final class BrandsCategoryLevel2Fragment extends BaseFragment {

    @ViewInject(value = R.id.fl_brands_category_container)
    ViewGroup container;

    @ViewInject(value = R.id.recycler_view4_brands_category)
    IPullableRecyclerView recyclerView;

    Level1Classify level1Classify;
    List<CategoryBrandsItem> brands = new ArrayList<>();
    /**
     * page is the last page requested and starts at 1. CategoryScrollHandler raises it before each
     * load-more, and CategoryLoadMoreHandler lowers it again on failure. totalPages comes from
     * each server reply and caps further loads.
     */
    int page = 1, pageSize = 24, totalPages;
    private int position;
    BrandsAdapter adapter;
    BrandApi service;

    /**
     * The adapter posts to scrollHandler: what 0 asks for the next page, and 1 and 2 scroll the
     * grid. dataHandler receives first-page replies, and loadMoreHandler receives later pages.
     */
    private Handler scrollHandler = new CategoryScrollHandler(this);
    Handler dataHandler = new CategoryDataHandler(this);
    private Handler refreshHandler = new CategoryRefreshHandler(this);
    Handler loadMoreHandler = new CategoryLoadMoreHandler(this);

    /**
     * Packs the category and position into the arguments that initViews and BrandClickListener
     * read back. As a side effect it sets the shared focus id to 16.
     */
    public static BrandsCategoryLevel2Fragment newInstance(final Level1Classify level1Classify, final int position) {
        final BrandsCategoryLevel2Fragment fragment = new BrandsCategoryLevel2Fragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("level1classify", level1Classify);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        AppUtils.FOCUSED_ITEM_ID = 16;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brands_category_level2;
    }

    @Override
    protected void initViews() {
        // dataService comes from BaseFragment. The API object must exist before any load below or
        // in the handlers and retry listener.
        service = new BrandApi(dataService);

        level1Classify = (Level1Classify) getArguments().get("level1classify");
        position = (int) getArguments().get("position");

        recyclerView.setTopEnabled(true);
        recyclerView.setBottomEnabled(true);

        // The adapter is given scrollHandler so it can ask for further pages and scroll the grid.
        adapter = new BrandsAdapter(brands, getActivity(), position, scrollHandler);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2));
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(manager);

        manager.setSpanSizeLookup(new CategorySpanSizeLookup(this, manager));
        adapter.setOnItemClickListener(new BrandClickListener(this));

        // The cache key includes the category id, so each category keeps its own saved response.
        final CategoryBrandsResponse cachedResponse = SharedPreferencesHelper.getCacheObject(getActivity(), "category_brands_data" + level1Classify.getId(), CategoryBrandsResponse.class);
        if (cachedResponse != null) {
            // With cached data, totalPages is 1 until the fresh reply sets the real count. So a
            // scroll request raises page to 2, fails 2 <= 1, and loads nothing.
            totalPages = 1;
            adapter.appendBrands(cachedResponse.getResult().getProduct_lib_brand_list());
            // No loading view here: the cached brands stay on screen, and CategoryDataHandler
            // replaces them only if the new reply differs.
            service.loadBrandsByCategory(dataHandler, level1Classify.getId() + "", page, pageSize);
        } else {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                showLoading(container);
                if (adapter != null) {
                    // Focus stays locked while the first page loads; CategoryDataHandler unlocks
                    // it on every reply.
                    adapter.setFocusLocked(true);
                }
                service.loadBrandsByCategory(dataHandler, level1Classify.getId() + "", page, pageSize);
            } else {
                showNetworkUnavailable(container, new CategoryRetryListener(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        brands = null;
        adapter = null;
    }
}
