/*
 * Reloads the hotspot grid from scratch. A successful reply updates the page count, replaces the
 * whole banner list and redraws the grid. Failures and other codes leave the grid as it is.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.bean.index.BannerTemplateResponse;

final class HotspotRefreshHandler extends Handler {

    final BrandsHotspotLevelFragment fragment;

    HotspotRefreshHandler(final BrandsHotspotLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                if (msg.obj instanceof BannerTemplateResponse) {
                    if (fragment.getActivity() != null) {
                        final BannerTemplateResponse response = (BannerTemplateResponse) msg.obj;
                        // All three checks must hold before the page count is read, so a reply
                        // without a result changes nothing.
                        if (response != null && response.getResult() != null && "0".equals(response.getIsOk())) {
                            fragment.totalPages = response.getResult().getPagesBean().getTotal_page();
                            fragment.list.clear();
                            fragment.list.addAll(response.getResult().getPlateContentList());
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }
}
