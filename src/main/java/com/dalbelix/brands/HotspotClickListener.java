/*
 * Opens a goods search from a clicked hotspot banner. Search result screens on the activity stack
 * are closed first. A new one is then started with the banner's name, brand code, category id,
 * search word and tags, plus the "iswap" flag set to true and a "from" value of 1.
 */
package com.dalbelix.brands;

import android.content.Intent;
import android.os.Bundle;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.dalbelix.adapter.TemplateAdapter;
import com.dalbelix.util.ActivityStack;
import com.sybeVo.service.bean.index.TemplateContent;

final class HotspotClickListener implements TemplateAdapter.TemplateItemClickListener {

    final BrandsHotspotLevelFragment fragment;

    HotspotClickListener(final BrandsHotspotLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof TemplateContent) {
            TemplateContent content = (TemplateContent) item;
            // Walking downward keeps the indexes still to be visited valid if a finished entry is
            // taken out of the stack.
            for (int i = ActivityStack.getInstance().getActivityStack().size() - 1; i >= 0; i--) {
                if (ActivityStack.getInstance().getActivityStack().get(i) instanceof SearchGoodsListActivity) {
                    ActivityStack.getInstance().finishActivity(i);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("iswap", true);
            bundle.putString("cname", content.getContentName());
            bundle.putString("bc", content.getBc());
            bundle.putString("cid", content.getCid());
            bundle.putString("word", content.getWord());
            bundle.putString("tags", content.getTags());
            bundle.putInt("from", 1);
            Intent intent = new Intent(fragment.getActivity(), SearchGoodsListActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
