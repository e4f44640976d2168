/*
 * Opens the product search list for a clicked banner item whose data is a TemplateContent; any
 * other item is ignored. Before starting it, it finishes each SearchGoodsListActivity already on
 * the app's activity stack. It then passes the item's name, bc, cid, word and tags, plus fixed
 * iswap and from values, in the intent's extras.
 */
package com.dalbelix.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.dalbelix.util.ActivityStack;
import com.sybeVo.service.bean.index.TemplateContent;

final class BannerItemClickListener implements AdapterView.OnItemClickListener {

    BannerItemClickListener(BannerHandler bannerhandler) {
        super();
        bannerHandler = bannerhandler;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof TemplateContent) {
            TemplateContent content = (TemplateContent) parent.getItemAtPosition(position);
            
            //判断页面是否已经打开
            ActivityStack activityStack = ActivityStack.getInstance();
            // Counts down from the top index to 0, so that if finishing index i removes that
            // entry, the indices still to visit are unaffected.
            for (int i = activityStack.getActivityStack().size() - 1; i >= 0; i--) {
                Activity openedActivity = ActivityStack.getInstance().getActivityStack().get(i);
                if (openedActivity instanceof SearchGoodsListActivity) {
                    ActivityStack.getInstance().finishActivity(i);
                }
            }
            
            // The intent is built from the activity's context field, and MainActivity starts it.
            Intent intent = new Intent(bannerHandler.mainActivity.context, SearchGoodsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("iswap", true);
            bundle.putString("cname", content.getContentName());
            bundle.putString("bc", content.getBc());
            bundle.putString("cid", content.getCid());
            bundle.putString("word", content.getWord());
            bundle.putString("tags", content.getTags());
            bundle.putInt("from", 1);
            intent.putExtras(bundle);
            bannerHandler.mainActivity.startActivity(intent);
        }
    }

    final BannerHandler bannerHandler;
}
