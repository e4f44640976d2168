/*
 * Acts on requests from the brands adapter: what 0 asks for the next page, 1 scrolls the grid down
 * and 2 scrolls it up by a fixed step.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.AppUtils;

final class CategoryScrollHandler extends Handler {

    final BrandsCategoryLevel2Fragment fragment;

    CategoryScrollHandler(final BrandsCategoryLevel2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        // The step is the screen width less 140 dp, divided by 7.1 and truncated, then times 2 and
        // divided by 3. A 1920 px screen at density 1.5 gives (1920-210)/7.1 = 240, then 160 px.
        final int scrollHeight = (int) ((AppUtils.getScreenWidth(fragment.getActivity()) - AppUtils.dipToPx(fragment.getActivity(), 140.0F)) / 7.1) * 2 / 3;
        switch (msg.what) {
            case 0:
                // page is raised before the check and stays raised even when it passes totalPages.
                // CategoryLoadMoreHandler lowers it back if a load fails.
                fragment.page++;
                if (fragment.page <= fragment.totalPages) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setFocusLocked(true);
                    }
                    fragment.service.loadBrandsByCategory(fragment.loadMoreHandler, fragment.level1Classify.getId() + "", fragment.page, fragment.pageSize);
                }
                break;
            case 2:
                fragment.recyclerView.scrollBy(0, -scrollHeight);
                break;
            case 1:
                fragment.recyclerView.scrollBy(0, scrollHeight);
                break;
            default:
                break;
        }
    }
}
