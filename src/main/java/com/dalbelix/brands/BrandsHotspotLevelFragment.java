/*
 * Shows the brand hotspot banners as a two-column grid. initViews sizes each item from the screen
 * width and wires up the adapter, footer-aware span lookup and click listener. It then posts a
 * message to HotspotCacheHandler, which fills the grid from cache and/or starts the network load
 * whose reply goes to dataHandler. The handler classes read and write this fragment's
 * package-private fields directly.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.dalbelix.base.fragment.BaseFragment;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.adapter.TemplateAdapter;
import com.dalbelix.view.recycler.ImageScrollListener;
import com.dalbelix.view.recycler.SpacingItemDecoration;
import com.dalbelix.view.refreshview.IPullableRecyclerView;
import com.sybeVo.service.api.BrandApi;
import com.sybeVo.service.bean.index.TemplateContent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class BrandsHotspotLevelFragment extends BaseFragment {

    @ViewInject(value = R.id.fl_hotspot_level_container)
    ViewGroup container;

    @ViewInject(value = R.id.recycler_view_linear_rv)
    private IPullableRecyclerView recyclerView;

    List<TemplateContent> list = new ArrayList<>();
    TemplateAdapter adapter;
    BrandApi service;

    /**
     * itemWidth and itemHeight are the banner size sent with each loadBanners request.
     */
    int page = 1, totalPages, itemWidth, itemHeight;
    private int pageSize = 21;

    private Handler cacheHandler = new HotspotCacheHandler(this);
    Handler dataHandler = new HotspotDataHandler(this);
    private Handler refreshHandler = new HotspotRefreshHandler(this);
    private Handler loadMoreHandler = new HotspotLoadMoreHandler(this);

    public static BrandsHotspotLevelFragment newInstance() {
        BrandsHotspotLevelFragment fragment = new BrandsHotspotLevelFragment();
        AppUtils.FOCUSED_ITEM_ID = 16;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brands_hotspot_level;
    }

    @Override
    protected void initViews() {
        service = new BrandApi(dataService);
        // Each item is half the screen wide, and its height keeps a 704:330 ratio. On a 1920 px
        // wide screen the width is 960 and the height is 960*330/704 = 450.
        itemWidth = AppUtils.getScreenWidth(getActivity())/2;
        itemHeight = itemWidth * 330 / 704;

        recyclerView.addOnScrollListener(new ImageScrollListener(ImageLoader.getInstance()));
        adapter = new TemplateAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(6));
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new HotspotSpanSizeLookup(this, manager));
        adapter.setOnItemClickListener(new HotspotClickListener(this));

        // The first load runs as a message rather than inline, so it happens on a later turn of
        // the handler's looper, after initViews returns.
        cacheHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        list = null;
        adapter = null;
    }
}
