/*
 * Opens the level-one category page for the Level1Classify this listener was built with. It first
 * finishes any GoodsCategoryLevel1Activity already on the app's activity stack. It then passes the
 * category's ProductCategoryId and brandId as extras and starts the page from activityContext.
 */
package com.dalbelix.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalbelix.activity.GoodsCategoryLevel1Activity;
import com.dalbelix.util.ActivityStack;
import com.sybeVo.service.bean.goods.search.Level1Classify;

final class CategoryClickListener implements View.OnClickListener {

    CategoryClickListener(MainActivity activity, Level1Classify level1Classify) {
        super();
        mainActivity = activity;
        classify = level1Classify;
    }

    @Override
    public final void onClick(View v) {
        //判断页面是否已经打开
        ActivityStack activityStack = ActivityStack.getInstance();
        // Counts down from the top so that, if finishing index i removes that entry, the lower
        // indices still point at activities not yet visited.
        for (int i = activityStack.getActivityStack().size() - 1; i >= 0; i--) {
            Activity openedActivity = ActivityStack.getInstance().getActivityStack().get(i);
            if (openedActivity instanceof GoodsCategoryLevel1Activity) {
                ActivityStack.getInstance().finishActivity(i);
            }
        }
        Intent categoryIntent = new Intent();
        categoryIntent.putExtra("ProductCategoryId", classify.getProductCategoryId());
        categoryIntent.putExtra("brandId", classify.getBrandId());
        categoryIntent.setClass(mainActivity.activityContext, GoodsCategoryLevel1Activity.class);
        mainActivity.activityContext.startActivity(categoryIntent);
    }

    final MainActivity mainActivity;
    private final Level1Classify classify;
}
