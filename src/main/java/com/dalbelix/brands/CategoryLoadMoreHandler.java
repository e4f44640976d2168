/*
 * Handles the reply to a next-page brand request, which CategoryScrollHandler sends after it has
 * already raised page. A good reply appends its brands and, once the last page arrives, tells the
 * adapter. Any failure lowers page again so the same page is requested next time.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.bean.brands.CategoryBrandsResponse;

final class CategoryLoadMoreHandler extends Handler {

    final BrandsCategoryLevel2Fragment fragment;

    CategoryLoadMoreHandler(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.hideLoadingAnimation(fragment.container);
        if (fragment.adapter != null) {
            fragment.adapter.setFocusLocked(false);
        }
        switch (msg.what) {
            case 17:
                if (msg.obj instanceof CategoryBrandsResponse) {
                    if (fragment.getActivity() != null) {
                        final CategoryBrandsResponse response = (CategoryBrandsResponse) msg.obj;
                        // Success needs a non-null reply and result and isOk "0". The result is
                        // checked before the page count is read from it.
                        if (response != null && response.getResult() != null && "0".equals(response.getIsOk())) {
                            fragment.totalPages = response.getResult().getPages().getTotal_page();
                            fragment.adapter.appendBrands(response.getResult().getProduct_lib_brand_list());
                            // For example, with 3 total pages the reply to page 3 marks the last
                            // page turned, while the reply to page 2 does not.
                            if (fragment.page == fragment.totalPages) {
                                fragment.adapter.markPageTurned(true);
                            }
                            // Leaving the switch here skips the page rollback below, which applies
                            // only to failed replies.
                            break;
                        }
                        // Undoes the increment made before the request, never going below page 1.
                        if (fragment.page > 1) {
                            fragment.page--;
                        }
                    }
                }
                break;
            default:
                if (fragment.page > 1) {
                    fragment.page--;
                }
                break;
        }
    }
}
