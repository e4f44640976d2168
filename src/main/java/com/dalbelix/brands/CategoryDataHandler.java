/*
 * Handles the reply to a first-page brand request for the category fragment. Every message first
 * unlocks focus and hides the loading view. A successful reply (what 17, isOk "0", non-null
 * result) sets the page count, replaces the grid contents only when it differs from the cached
 * copy, and is then stored as the new cache. Other outcomes show a no-data or failure view, but
 * only while the grid is still empty, so cached brands already shown are kept.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.AppUtils;
import com.sybeVo.service.bean.brands.CategoryBrandsResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.qualero.core.volley.GsonUtils;
import com.tvmb.core.util.StringUtils;

final class CategoryDataHandler extends Handler {

    final BrandsCategoryLevel2Fragment fragment;

    CategoryDataHandler(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (fragment.adapter != null) {
            fragment.adapter.setFocusLocked(false);
        }
        fragment.hideLoading(fragment.container);
        // 17 is the success code, and 0 and 18 are failures handled below. Any other code only
        // unlocks focus and hides loading.
        switch (msg.what) {
            case 17:
                try {
                    if (msg.obj instanceof CategoryBrandsResponse) {
                        if (fragment.getActivity() != null) {
                            final CategoryBrandsResponse response = (CategoryBrandsResponse) msg.obj;
                            if (response != null && StringUtils.equals(response.getIsOk(), "0")) {
                                if (response.getResult() != null) {
                                    // Stores the server's page count so CategoryScrollHandler
                                    // knows when to stop asking for more pages.
                                    fragment.totalPages = response.getResult().getPages().getTotal_page();
                                    final CategoryBrandsResponse cachedResponse = SharedPreferencesHelper.getCacheObject(fragment.getActivity(), "category_brands_data" + fragment.level1Classify.getId(), CategoryBrandsResponse.class);
                                    // refresh the list only when the response differs from the cached copy
                                    boolean isRefresh = true;
                                    if (cachedResponse != null) {
                                        final String cacheJson = GsonUtils.getJsonStrByObj(cachedResponse);
                                        final String responseJson = GsonUtils.getJsonStrByObj(response);
                                        // Replies are compared by their JSON form: initViews
                                        // already put the cached brands in the adapter, so an
                                        // identical reply needs no redraw. With no cache,
                                        // isRefresh stays true and the list is filled.
                                        isRefresh = !cacheJson.equals(responseJson);
                                    }
                                    if (isRefresh) {
                                        fragment.brands.clear();
                                        fragment.brands.addAll(response.getResult().getProduct_lib_brand_list());
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                    // The cache is written on every successful reply, redrawn or
                                    // not, so the next visit to this category starts from it.
                                    SharedPreferencesHelper.cacheObject(fragment.getActivity(), "category_brands_data" + fragment.level1Classify.getId(), response);
                                } else {
                                    if (fragment.adapter.getItemCount() == 0) {
                                        fragment.showNoData(fragment.getActivity(), fragment.container);
                                        // Resets the shared focus id that newInstance set to 16
                                        // once the empty view is shown.
                                        AppUtils.FOCUSED_ITEM_ID = 0;
                                    }
                                }
                            } else {
                                if (fragment.adapter.getItemCount() == 0) {
                                    // A null reply shows an empty message; otherwise the server's
                                    // own message is shown.
                                    fragment.showRequestFailWithMessage(fragment.getActivity(), fragment.container, response == null ? "" : response.getMsg());
                                    AppUtils.FOCUSED_ITEM_ID = 0;
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Any exception while reading or caching the reply is only printed, so the
                    // grid keeps what it showed before.
                    e.printStackTrace();
                }
                break;
            case 0:
            case 18:
                // 0 and 18 show the failure view too, and like the branches above only on a
                // blank grid.
                if (fragment.adapter == null || fragment.adapter.getItemCount() == 0) {
                    fragment.showRequestFailWithMessage(fragment.getActivity(), fragment.container, msg != null && msg.obj != null ? msg.obj.toString() : "");
                    AppUtils.FOCUSED_ITEM_ID = 0;
                }
                break;
        }
    }
}
