/*
 * Shows the level-2 and level-3 categories under one level-1 category as a six-column grid.
 * initViews draws any cached response at once and then requests fresh data. Without a cache it
 * shows a loading view, or a retry view when offline. ClassifyHandler applies the reply,
 * ScrollHandler scrolls on request messages, SpanLookup widens title rows, and RetryListener
 * repeats the request. These helpers read and write this fragment's package-private fields
 * directly.
 */
package com.dalbelix.brands;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalbelix.adapter.CategoryAdapter;
import com.dalbelix.base.fragment.BaseFragment;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.dalbelix.view.recycler.ImageScrollListener;
import com.sybeVo.service.api.SearchApi;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.sybeVo.service.bean.goods.search.Level23Classify;
import com.sybeVo.service.bean.goods.search.Level23ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class Level2CategoryFragment
  extends BaseFragment {

    int position;
    GridLayoutManager layoutManager;
    /**
     * Null until the first cached or fetched data is shown, which is why the helpers check it.
     */
    CategoryAdapter adapter;
    @ViewInject(value = R.id.recycler_view_linear_rv)
    RecyclerView recyclerView;
    SearchApi classifyService;
    @ViewInject(value = R.id.fl_level2classify_container)
    ViewGroup categoryContainer;
    String cacheKey;
    Handler uiHandler = new ClassifyHandler(this);
    Handler scrollHandler = new ScrollHandler(this);

    /**
     * Packs the level-1 category and grid position into the arguments that initViews reads back.
     * It also sets the shared focused item id to 17.
     */
    public static Level2CategoryFragment newInstance(Level1Classify classify, int position) {
        Level2CategoryFragment fragment = new Level2CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("args", classify);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        AppUtils.FOCUSED_CATEGORY_ITEM_ID = 17;
        return fragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_goods_category_level2;
    }

    @Override
    protected final void initViews() {
        // Unboxing requires the "position" argument, which newInstance always supplies.
        this.position = (Integer)getArguments().get("position");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Six spans per row; SpanLookup gives each title row all six.
        layoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new SpanLookup(this));
        recyclerView.addOnScrollListener(new PauseScrollListener(ImageLoader.getInstance()));
        classifyService = new SearchApi(dataService);
        // Cache entries are kept per level-1 category, e.g. id 5 gives the key
        // "level2_classify_data5".
        cacheKey = "level2_classify_data" + ((Level1Classify)getArguments().getSerializable("args")).getId();
        Level23ClassifyResponse cachedResponse = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey, Level23ClassifyResponse.class);
        // With cached data the list is drawn at once and then refreshed quietly, with no loading
        // view and no network check. ClassifyHandler swaps in the new data when it arrives.
        if (cachedResponse != null) {
          adapter = new CategoryAdapter(getActivity(), convertClassifyList(cachedResponse.getResult()), position, scrollHandler);
          recyclerView.setAdapter(adapter);
          classifyService.loadLevel23Classify(uiHandler, ((Level1Classify)getArguments().getSerializable("args")).getId());
        } else {
          // Without a cache, a loading view covers the container until ClassifyHandler hides it.
          // When offline, a retry view is shown instead.
          if (NetworkUtil.isNetworkAvailable(getActivity())) {
            this.showLoading(this.categoryContainer);
            classifyService.loadLevel23Classify(uiHandler, ((Level1Classify)getArguments().getSerializable("args")).getId());
          } else {
            this.showNetworkUnavailable(this.categoryContainer, new RetryListener(this));
          }
        }
    }

    final class PauseScrollListener
            extends ImageScrollListener {

        public PauseScrollListener(ImageLoader imageLoader) {
            super(imageLoader);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Each scroll event also clears the adapter's page-turned flag, in addition to the
            // ImageScrollListener handling.
            if (adapter != null) {
                adapter.resetPageTurned(false);
            }
        }
    }

    /*
     * 将二三级分类展开为列表：二级分类标记为标题，三级分类记录所在有效分组的序号、组内位置、组内总数以及有效分组总数
     */
    static List<Level1Classify> convertClassifyList(List<Level23Classify> level23ClassifyList) {
        List<Level1Classify> level23TagList = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (level23ClassifyList == null || level23ClassifyList.size() == 0) {
            return level23TagList;
        }
        // Groups with no level-2 item or no level-3 children are counted out first, because every
        // child must carry the final group total.
        int usableGroupCount = level23ClassifyList.size();
        for (Level23Classify item : level23ClassifyList) {
            if (item == null || item.getMall_extend_category_two() == null || item.getMall_extend_category_three() == null || item
                    .getMall_extend_category_three().size() == 0) {
                usableGroupCount--;
            }
        }
        // level23Position counts only kept groups, because skipped groups continue before the
        // increment. For example, take A with 3 children, B with none, and C with 2.
        // usableGroupCount is 2, and the output is A's title, then A's children at position 0 with
        // total 3 and indexes 0 to 2. C's title follows, then C's children at position 1 with
        // total 2 and indexes 0 to 1, each child carrying group total 2.
        int level23Position = 0;
        for (Level23Classify item : level23ClassifyList) {
            if (item == null || item.getMall_extend_category_two() == null || item.getMall_extend_category_three() == null || item
                    .getMall_extend_category_three().size() == 0) {
                continue;
            }
            if (item.getMall_extend_category_two() != null && item.getMall_extend_category_three() != null && item.getMall_extend_category_three()
                    .size() > 0) {
                // Title rows are the level-2 items themselves, flagged so they can be told apart
                // from the level-3 entries.
                item.getMall_extend_category_two().setTitle(true);
                level23TagList.add(item.getMall_extend_category_two());
                int level1InLevel23Total = item.getMall_extend_category_three().size();
                for (int i = 0; i < level1InLevel23Total; i++) {
                    Level1Classify level1Classify = item.getMall_extend_category_three().get(i);
                    level1Classify.setLevel23Position(level23Position);
                    level1Classify.setLevel1InLevel23Total(level1InLevel23Total);
                    level1Classify.setLevelInLevel23Position(i);
                    level1Classify.setLevel23Total(usableGroupCount);
                    level23TagList.add(level1Classify);
                }
            }
            level23Position++;
        }
        return level23TagList;
    }
}
