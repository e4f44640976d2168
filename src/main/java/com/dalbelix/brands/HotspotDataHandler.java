/*
 * Handles the reply to a banner request for the hotspot fragment. Every message hides loading. A
 * successful reply with at least one plate item sets the page count, replaces the list only when
 * it differs from the cached copy, and is then saved as the new cache. An empty or failed reply
 * shows a no-data or failure view, but only when the grid has no items, so cached banners already
 * on screen stay.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.AppUtils;
import com.sybeVo.service.bean.index.BannerTemplateResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.qualero.core.volley.GsonUtils;
import com.tvmb.core.util.StringUtils;

final class HotspotDataHandler extends Handler {

    final BrandsHotspotLevelFragment fragment;

    HotspotDataHandler(final BrandsHotspotLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.hideLoading(fragment.container);
        // 17 is success, and 0 and 18 are failures handled below. Other codes only hide the
        // loading view.
        switch (msg.what) {
            case 17:
                try {
                    if (msg.obj instanceof BannerTemplateResponse) {
                        if (fragment.getActivity() != null) {
                            final BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                            if (response != null && StringUtils.equals(response.getIsOk(), "0")) {
                                // An empty plate list counts as no data: a reply with a result but
                                // zero items goes to the no-data branch and is not cached.
                                if (response.getResult() != null && response.getResult().getPlateContentList() != null && response.getResult().getPlateContentList().size() > 0) {
                                    fragment.totalPages = response.getResult().getPagesBean().getTotal_page();
                                    final BannerTemplateResponse cachedResponse = SharedPreferencesHelper.getCacheObject(fragment.getActivity(), "brand_banner_data", BannerTemplateResponse.class);
                                    // refresh the list only when the response differs from the cached copy
                                    boolean isRefresh = true;
                                    if (cachedResponse != null) {
                                        final String cacheJson = GsonUtils.getJsonStrByObj(cachedResponse);
                                        final String responseJson = GsonUtils.getJsonStrByObj(response);
                                        // Replies are compared by their JSON form:
                                        // HotspotCacheHandler already put the cached items in the
                                        // adapter, so an identical reply needs no redraw. With no
                                        // cache the list is always refilled.
                                        isRefresh = !cacheJson.equals(responseJson);
                                    }
                                    if (isRefresh) {
                                        fragment.list.clear();
                                        fragment.list.addAll(response.getResult().getPlateContentList());
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                    // Saved on each non-empty success so the next opening of this
                                    // screen starts from it.
                                    SharedPreferencesHelper.cacheObject(fragment.getActivity(), "brand_banner_data", response);
                                } else {
                                    if (fragment.adapter.getItemCount() == 0) {
                                        fragment.showNoData(fragment.getActivity(), fragment.container);
                                        AppUtils.FOCUSED_ITEM_ID = 0;
                                    }
                                }
                            } else {
                                if (fragment.adapter.getItemCount() == 0) {
                                    // A null reply shows an empty message; otherwise the server's
                                    // message is shown.
                                    fragment.showRequestFailWithMessage(fragment.getActivity(), fragment.container, response == null ? "" : response.getMsg());
                                    AppUtils.FOCUSED_ITEM_ID = 0;
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Exceptions here are only printed; the grid keeps its current items.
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
