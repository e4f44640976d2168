/*
 * Handles a full reload of the category brands. A successful reply (what 17, isOk "0", non-null
 * result) updates the page count, replaces every item in the shared brand list and redraws the
 * grid. Failures and other codes change nothing, so the current grid stays as it is.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.bean.brands.CategoryBrandsResponse;

final class CategoryRefreshHandler extends Handler {

    final BrandsCategoryLevel2Fragment fragment;

    CategoryRefreshHandler(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 17:
                if (msg.obj instanceof CategoryBrandsResponse) {
                    if (fragment.getActivity() != null) {
                        final CategoryBrandsResponse response = (CategoryBrandsResponse) msg.obj;
                        if (response != null && response.getResult() != null && "0".equals(response.getIsOk())) {
                            // The page count is taken from this reply so later load-more requests
                            // stop at the right page.
                            fragment.totalPages = response.getResult().getPages().getTotal_page();
                            fragment.brands.clear();
                            fragment.brands.addAll(response.getResult().getProduct_lib_brand_list());
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }
}
