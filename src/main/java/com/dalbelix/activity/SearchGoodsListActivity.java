/*
 * Shows a paged five-column grid of product search results, driven by launch extras (brand,
 * category, keyword, tags, attributes, promotion) and by sort and filter controls. initViews reads
 * the extras and wires the views; loadProducts and applyFilters then copy the current search
 * fields into a QueryBuilder and send it through SearchApi. Replies to loadProducts arrive on
 * SearchResultHandler, which fills or extends the adapter, tracks pageNo against pageCount, and
 * falls back to no-data or failure views. Search state sits in package-private fields so the
 * separate listener classes can change it and call the static entry points.
 */
package com.dalbelix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.adapter.ProductAdapter;
import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.dalbelix.view.SidebarFocusLinearLayout;
import com.dalbelix.view.recycler.SpacingItemDecoration;
import com.dalbelix.view.refreshview.IPullableRecyclerView;
import com.dalbelix.view.refreshview.PullToRefreshLayout;
import com.sybeVo.service.api.BrandApi;
import com.sybeVo.service.api.SearchApi;
import com.sybeVo.service.bean.goods.search.QueryBuilder;
import com.sybeVo.service.bean.goods.search.SearchProduct;
import com.sybeVo.service.bean.goods.search.SearchProductResponse;
import com.tvmb.core.util.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SearchGoodsListActivity extends AbBaseFragmentActivity implements PullToRefreshLayout.OnRefreshListener {
    @ViewInject(value = R.id.recycler_view4_goods_list)
    IPullableRecyclerView recyclerView;
    @ViewInject(value = R.id.discount_filter)
    SidebarFocusLinearLayout discountFilter;
    @ViewInject(value = R.id.title)
    private TextView titleView;
    @ViewInject(value = R.id.fl_goods_list_container)
    ViewGroup containerView;
    /** 空提示图 */
    View emptyView;
    @ViewInject(value = R.id.pl_goods_list_pullrefresh)
    private PullToRefreshLayout refreshLayout;
    @ViewInject(value = R.id.sale_num_filter)
    SidebarFocusLinearLayout saleNumFilter;
    @ViewInject(value = R.id.discount_filter_label)
    TextView discountFilterLabel;
    @ViewInject(value = R.id.sale_num_filter_label)
    TextView saleNumFilterLabel;
    @ViewInject(value = R.id.add_time_filter)
    SidebarFocusLinearLayout addTimeFilter;
    @ViewInject(value = R.id.add_time_filter_label)
    TextView addTimeFilterLabel;
    @ViewInject(value = R.id.price_up_filter)
    SidebarFocusLinearLayout priceUpFilter;
    @ViewInject(value = R.id.price_up_filter_label)
    TextView priceUpFilterLabel;
    @ViewInject(value = R.id.price_down_filter)
    SidebarFocusLinearLayout priceDownFilter;
    @ViewInject(value = R.id.price_down_filter_label)
    TextView priceDownFilterLabel;
    @ViewInject(value = R.id.iv_image_price_up_active)
    ImageView priceUpActiveIcon;
    @ViewInject(value = R.id.iv_image_price_down_active)
    ImageView priceDownActiveIcon;
    /** 适配器 */
    ProductAdapter adapter;

    /**
     * Page numbers start at 1; pageNo is sent with each request, compared with pageCount to mark
     * the last page, and stepped back by one when a reply carries an unhandled code.
     */
    Integer pageNo = 1;
    Integer pageSize = 20;
    int total;
    /**
     * Number of pages, derived from total and pageSize in the result handler; zero when the search
     * has no hits.
     */
    int pageCount;
    //搜索参数
    /** 品牌 */
    String brand;
    /** 类目 */
    String cid;
    String keyword;
    String color;
    String priceRange;
    String sizeCode;
    String tags;
    String discountRange;
    Integer sortType;
    Integer sortField;
    String attr;
    String promotionId;
    int fromType;//2：搜索
    /**
     * Launch-time brand and category, restored by applyFilters when a filter sets "brand" or "cid"
     * to null.
     */
    String originalBrand;
    String originalCid;
    private String initialAttr;
    List<SearchProduct> products = new ArrayList<SearchProduct>();
    private BrandApi filterRequest;
    private String categoryName;
    private String adMark;
    private boolean isWap = false;
    private GridLayoutManager layoutManager;
    private SearchResultHandler resultHandler;

    boolean saleNumEnabled = true;
    boolean discountEnabled = true;
    boolean priceUpEnabled = true;
    boolean priceDownEnabled = true;
    boolean addTimeEnabled = true;
    //    过滤器
    Map<String, String> filters = new HashMap<String, String>();
    /**
     * Both maps are seeded in initViews from a launch attr of the form "key:value".
     */
    private Map<String, String> originalFilters = new HashMap<String, String>();
    private Map<String, String> currentFilters = new HashMap<String, String>();

    /**
     * Passed to the adapter as its left focus id at creation and again after each successful page.
     */
    int sortFilterId = 1;
    /**
     * One key listener instance is shared by all five sort controls.
     */
    private View.OnKeyListener keyListener = new SearchKeyListener(this);
    /** 搜索服务 */
    SearchApi searchRequest;

    @Override
    protected final void initViews() {
        // Launch extras must be present, since getExtras is read without a null check.
        Bundle bundle = getIntent().getExtras();
        isWap = bundle.getBoolean("iswap", false);
        brand = bundle.getString("bc");
        cid = bundle.getString("cid");
        categoryName = bundle.getString("cname");
        keyword = bundle.getString("word");
        tags = bundle.getString("tags");
        adMark = bundle.getString("bdAdMark");
        promotionId = bundle.getString("promotionId");
        attr = bundle.getString("attr");
        fromType = bundle.getInt("from");
        // For searches (from 2) the title is filled later with the keyword and hit count once
        // results arrive; other sources show the passed category name.
        if (fromType != 2)
            titleView.setText(categoryName);
        // The launch brand, cid and attr are kept apart from the live fields, which filters
        // overwrite.
        originalBrand = brand;
        originalCid = cid;
        initialAttr = attr;
        // Only an attr with exactly one colon is recorded: "12:3" stores key "12" with value "3",
        // while "12:3,45:6" splits into three parts and is skipped.
        if (!TextUtils.isEmpty(initialAttr) && initialAttr.contains(":")) {
            String[] strs = initialAttr.split(":");
            if (strs.length == 2) {
                currentFilters.put(strs[0], strs[1]);
                originalFilters.put(strs[0], strs[1]);
            }
        }

        searchRequest = new SearchApi(dataService);
        filterRequest = new BrandApi(dataService);
        // Only bottom pulling is enabled on the grid, which is laid out five items per row.
        recyclerView.setTopEnabled(false);
        recyclerView.setBottomEnabled(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0));
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);

        addTimeFilter.setOnKeyListener(keyListener);
        addTimeFilter.setListener(new AddTimeSortFocusListener(this));
        saleNumFilter.setOnKeyListener(keyListener);
        saleNumFilter.setListener(new SaleNumSortFocusListener(this));
        discountFilter.setOnKeyListener(keyListener);
        discountFilter.setListener(new DiscountSortFocusListener(this));
        priceDownFilter.setOnKeyListener(keyListener);
        priceDownFilter.setListener(new PriceDownSortFocusListener(this));
        priceUpFilter.setOnKeyListener(keyListener);
        priceUpFilter.setListener(new PriceUpSortFocusListener(this));


        refreshLayout.setListener(this);
        // Without a network no search starts here; the network-unavailable view is shown with a
        // SearchGoodsListCallback instead.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            showNetworkUnavailable(containerView, new SearchGoodsListCallback(this));
        } else {
            loadProducts(false);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 供其他监听类加载商品
     */
    static void requestProducts(SearchGoodsListActivity activity, boolean isLoadMore) {
        activity.loadProducts(isLoadMore);
    }

    /**
     * 加载商品
     */
    private void loadProducts(boolean isLoadMore) {
        // Every current search field, including pageNo as it stands, goes into the query; this
        // method never changes pageNo, so a load-more depends on the caller having set the page
        // first.
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setPageNo(pageNo);
        queryBuilder.setPageSize(pageSize);
        queryBuilder.setWord(keyword);
        queryBuilder.setCid(cid);
        queryBuilder.setBrand(brand);
        queryBuilder.setColor(color);
        queryBuilder.setPriceRange(priceRange);
        queryBuilder.setSizeCode(sizeCode);
        queryBuilder.setSortType(sortType);
        queryBuilder.setSortField(sortField);
        queryBuilder.setDiscountRange(discountRange);
        queryBuilder.setTags(tags);
        queryBuilder.setAttr(attr);
        queryBuilder.setPromotionId(promotionId);
        // The result handler is made once and reused; its flag later tells it to call
        // hideLoadingAnimation for a load-more or hideLoading for a first load.
        if (resultHandler == null) {
            resultHandler = new SearchResultHandler();
        }
        resultHandler.setShowLoading(isLoadMore);
        searchRequest.searchProducts(resultHandler, queryBuilder);
        // Only a first load covers the container with the loading view; a load-more only marks the
        // adapter as loading below.
        if (!isLoadMore) {
            showLoading(containerView);
        }
        XLog.e("搜索列表", "动画加载" + isLoadMore);
        if (adapter != null) {
            adapter.setLoading(true);
            XLog.e("搜索列表", "动画加载適配器true");
        }
    }

    /**
     * 按筛选条件从第一页重新搜索
     */
    static void applyFilters(SearchGoodsListActivity activity) {
        XLog.e(className, "filter params: " + activity.filters);
        // Any filter change restarts from page 1 and clears the adapter's last-page mark so paging
        // can continue afterwards.
        QueryBuilder queryBuilder = new QueryBuilder();
        activity.pageNo = 1;
        if (activity.adapter != null) {
            activity.adapter.setLastPage(false);
        }
        // Keys handled: "cid" and "brand" (null restores the launch value), "color", "price",
        // "discount" and "size" (copied as is, so null clears them), "sortType" and "sortField"
        // (parsed as integers, null clears), and positive-integer keys, which edit attr; any other
        // key is ignored. HashMap order is not fixed, so new attr entries may be appended in any
        // order.
        if (activity.filters != null && activity.filters.size() > 0) {
            for (String key : activity.filters.keySet()) {
                if ("cid".equals(key)) {
                    if (activity.filters.get(key) != null) {
                        activity.cid = activity.filters.get(key);
                    } else {
                        activity.cid = activity.originalCid;
                    }
                } else if ("brand".equals(key)) {
                    if (activity.filters.get(key) != null) {
                        activity.brand = activity.filters.get(key);
                    } else {
                        activity.brand = activity.originalBrand;
                    }
                } else if ("color".equals(key)) {
                    activity.color = activity.filters.get(key);
                } else if ("price".equals(key)) {
                    activity.priceRange = activity.filters.get(key);
                } else if ("discount".equals(key)) {
                    activity.discountRange = activity.filters.get(key);
                } else if ("size".equals(key)) {
                    activity.sizeCode = activity.filters.get(key);
                } else if ("sortType".equals(key)) {
                    if (activity.filters.get(key) != null) {
                        // A non-numeric value makes Integer.parseInt throw NumberFormatException.
                        activity.sortType = Integer.parseInt(activity.filters.get(key));
                    } else {
                        activity.sortType = null;
                    }
                } else if ("sortField".equals(key)) {
                    if (activity.filters.get(key) != null) {
                        activity.sortField = Integer.parseInt(activity.filters.get(key));
                    } else {
                        activity.sortField = null;
                    }
                } else if (key != null && Pattern.compile("^\\+?[1-9][0-9]*$").matcher(key).matches()) {
                    // 数字键为属性筛选，拼接到attr中，形如 "key:value,key:value"
                    String value = activity.filters.get(key);
                    // A non-empty value replaces or adds the entry for this key; an empty or null
                    // value removes it.
                    if (!TextUtils.isEmpty(value)) {
                        if (!TextUtils.isEmpty(activity.attr)) {
                            // The pattern covers the whole key followed by a positive integer
                            // value. With key "12" and value "9", attr "12:3,45:6" becomes
                            // "12:9,45:6"; key "2" leaves "12:3" alone.
                            String regex = "\\b" + key + ":[1-9]\\d*";
                            if (Pattern.compile(regex).matcher(activity.attr).find()) {
                                activity.attr = activity.attr.replaceAll(regex, key + ":" + value);
                            } else {
                                // No entry for this key yet, so it is appended: attr "45:6" with
                                // key "12" and value "9" becomes "45:6,12:9".
                                activity.attr = activity.attr + "," + key + ":" + value;
                            }
                        } else {
                            activity.attr = key + ":" + value;
                        }
                    } else if (!TextUtils.isEmpty(activity.attr)) {
                        // Removal deletes the matched "key:number" and then repairs the commas:
                        // from "1:2,12:3,45:6", removing 12 gives "1:2,,45:6" and then "1:2,45:6";
                        // removing 45 leaves "1:2,12:3," and the trailing comma is cut.
                        String regex = "\\b" + key + ":[1-9]\\d*";
                        if (Pattern.compile(regex).matcher(activity.attr).find()) {
                            activity.attr = activity.attr.replaceAll(regex, "").replace(",,", ",");
                            if (activity.attr.startsWith(",")) {
                                activity.attr = activity.attr.substring(1);
                            }
                            if (activity.attr.endsWith(",")) {
                                activity.attr = activity.attr.substring(0, activity.attr.length() - 1);
                            }
                            // Removing the last entry leaves an empty string, which is turned back
                            // into null so no attr is sent.
                            if ("".equals(activity.attr)) {
                                activity.attr = null;
                            }
                        }
                    } else {
                        // An empty value with no attr leaves attr as null.
                        activity.attr = null;
                    }
                }
            }
        }
        // The query is built from the updated fields just as loadProducts builds it, with pageNo
        // now 1.
        queryBuilder.setPageNo(activity.pageNo);
        queryBuilder.setPageSize(activity.pageSize);
        queryBuilder.setWord(activity.keyword);
        queryBuilder.setCid(activity.cid);
        queryBuilder.setBrand(activity.brand);
        queryBuilder.setColor(activity.color);
        queryBuilder.setPriceRange(activity.priceRange);
        queryBuilder.setSizeCode(activity.sizeCode);
        queryBuilder.setSortType(activity.sortType);
        queryBuilder.setSortField(activity.sortField);
        queryBuilder.setDiscountRange(activity.discountRange);
        queryBuilder.setTags(activity.tags);
        queryBuilder.setAttr(activity.attr);
        queryBuilder.setPromotionId(activity.promotionId);
        XLog.i(className, "originalCid : " + activity.originalCid + " ,cid : " + activity.cid);
        // Replies to filtered searches go to requestHandler, not to the SearchResultHandler that
        // loadProducts uses, and the inline loading animation is shown rather than the full
        // loading view.
        activity.searchRequest.searchProducts(activity.requestHandler, queryBuilder);
        activity.showLoadingAnimation(activity.containerView);
        ViewGroup container = activity.containerView;
        // Any earlier empty-result view is taken out of the container before the new results come
        // in.
        if (activity.emptyView != null) {
            container.removeView(activity.emptyView);
            activity.emptyView = null;
        }
        if (activity.adapter != null) {
            activity.adapter.setLoading(true);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_search_goods_list;
    }


    /**
     * Both connectivity callbacks do nothing; only the check in initViews acts on network state.
     */
    @Override
    protected final void onNetworkAvailable() {

    }

    @Override
    protected final void onNetworkUnavailable() {

    }


    /**
     * Results returned to this screen are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * 搜索结果Handler
     */
    @SuppressLint("HandlerLeak")
    final class SearchResultHandler extends Handler {
        /** 所属页面 */
        final SearchGoodsListActivity activity = SearchGoodsListActivity.this;
        /**
         * Set by loadProducts: true for a load-more request, false for a first load.
         */
        private boolean showLoading;

        public final void setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Any exception while handling a reply, such as a null result body, is printed and
            // swallowed so the handler keeps running.
            try {
                // The loading indicator is cleared before the reply is examined, so it goes away
                // on success and on failure alike.
                if (showLoading) {
                    hideLoadingAnimation(containerView);
                } else {
                    hideLoading(containerView);
                }

                if (adapter != null) {
                    adapter.setLoading(false);
                }

                // Code 17 carries a response object; 0 and 18 show the failure view only when no
                // products are held; any other code undoes a page step and ends the bottom
                // loading.
                switch (msg.what) {
                case 17:
                    if (msg.obj instanceof SearchProductResponse) {
                        SearchProductResponse result = (SearchProductResponse) msg.obj;
                        if (result != null && "0".equals(result.getIsOk())) {
                            List<SearchProduct> responseList = result.getResult()
                                    .getList();
                            total = result.getResult()
                                    .getTotal();
                            // Ceiling division: total 45 with pageSize 20 gives 45 % 20 = 5, so 45
                            // / 20 + 1 = 3 pages; total 40 gives exactly 2; total 0 gives 0, so
                            // the last-page marks are not set.
                            pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                            XLog.e(className, "pageCount: " + pageCount + " totalNum: " + total);
                            if (products == null) {
                                products = new ArrayList<SearchProduct>();
                            }
                            // Page 1 means a new search, so earlier products are dropped before
                            // the new page is added.
                            if (pageNo == 1) {
                                products.clear();
                            }
                            if (responseList != null && responseList.size() > 0) {
                                // The first non-empty page creates the adapter from the products
                                // list; later pages are handed to appendProducts instead.
                                if (adapter == null) {
                                    products.addAll(responseList);
                                    adapter = new ProductAdapter(context, products, fromType, sortFilterId, adapterHandler);
                                    if (pageNo == pageCount) {
                                        adapter.setLastPage(true);
                                    }
                                    adapter.setListener(new ProductClickListener(this));
                                    if (fromType == 2) {
                                        titleView.setText("搜索“" + keyword + "”的结果，共" + total + "件商品");
                                    }
                                    adapter.setLeftFocusId(sortFilterId);
                                    recyclerView.setAdapter(adapter);
                                    // setLoadOver gets true when this first page is also the last
                                    // one, for example when pageCount is 1.
                                    refreshLayout.setLoadOver(pageNo == pageCount ? true : false);
                                } else {
                                    adapter.appendProducts(responseList);
                                    adapter.setLeftFocusId(sortFilterId);
                                    if (pageNo == pageCount) {
                                        adapter.setLastPage(true);
                                    }
                                    // finishLoading gets 0 here and 1 on the default branch, with
                                    // the same last-page test as its second argument.
                                    refreshLayout.finishLoading(0, pageNo == pageCount ? true : false);
                                }
                            } else {
                                // An empty page after the first changes nothing; an empty first
                                // page still creates or refreshes the adapter so the grid is
                                // redrawn for an empty result.
                                if (pageNo == 1) {
                                    if (adapter == null) {
                                        adapter = new ProductAdapter(context, products, fromType, sortFilterId,
                                                adapterHandler);
                                        recyclerView.setAdapter(adapter);
                                        if (pageNo == pageCount) {
                                            adapter.setLastPage(true);
                                        }
                                    } else {
                                        adapter.setLeftFocusId(sortFilterId);
                                        if (pageNo == pageCount) {
                                            adapter.setLastPage(true);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // With no items at all, the no-data view is shown and FOCUSED_ITEM_ID is
                            // set to 0. SidebarKeyListener then swallows the right key because the
                            // value is below 16.
                            if (adapter == null || adapter.getItemCount() == 0) {
                                showNoData(context, containerView);
                                AppUtils.FOCUSED_ITEM_ID = 0;
                            }
                        } else {
                            // A reply whose status is not "0" shows the server message only when
                            // nothing is listed yet; items already on screen, for example after a
                            // failed load-more, stay and no message appears.
                            if (adapter == null || adapter.getItemCount() == 0) {
                                showRequestFailWithMessage(context, containerView, result == null ? "" : result.getMsg());
                                AppUtils.FOCUSED_ITEM_ID = 0;
                            }
                        }
                    }
                    break;
                case 0:
                case 18:
                    if (products == null || products.size() == 0) {
                        showRequestFail(containerView);
                        AppUtils.FOCUSED_ITEM_ID = 0;
                    }
                    break;
                default:
                    // pageNo is stepped back by one, never below 1, so the page that failed can be
                    // asked for again.
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                    refreshLayout.finishLoading(1, pageNo == pageCount ? true : false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handler passed to searchRequest by applyFilters.
     */
    Handler requestHandler = new SearchProductHandler(this);

    /**
     * Handed to every ProductAdapter this activity creates.
     */
    Handler adapterHandler = new SearchScrollHandler(this);

    @Override
    protected void onDestroy() {
        // After the base teardown, handlers, the product list, the grid and the adapter are
        // dropped; an exception here is printed instead of propagating.
        super.onDestroy();
        try {
            resultHandler = null;
            requestHandler = null;
            products = null;
            if (recyclerView != null) {
                recyclerView.removeAllViews();
            }

            recyclerView = null;
            adapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
