/*
 * Handles the reply to a further banner page. Success (what 17, non-null result, isOk "0") updates
 * the page count and appends the items. Any failure lowers page by one, never below 1, so the same
 * page can be asked for again.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.bean.index.BannerTemplateResponse;

final class HotspotLoadMoreHandler extends Handler {

    final BrandsHotspotLevelFragment fragment;

    HotspotLoadMoreHandler(final BrandsHotspotLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                if (msg.obj instanceof BannerTemplateResponse) {
                    if (fragment.getActivity() != null) {
                        final BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        if (response != null && response.getResult() != null && "0".equals(response.getIsOk())) {
                            fragment.totalPages = response.getResult().getPagesBean().getTotal_page();
                            fragment.adapter.appendItems(response.getResult().getPlateContentList());
                            // Breaking here keeps a good reply from reaching the rollback below.
                            break;
                        }
                        if (fragment.page > 1) {
                            fragment.page--;
                        }
                    }
                }
                break;
            default:
                // Every code other than 17 is a failure and undoes the page step too.
                if (fragment.page > 1) {
                    fragment.page--;
                }
                break;
        }
    }
}
