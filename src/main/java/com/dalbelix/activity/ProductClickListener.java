/*
 * Opens the product detail screen for a tapped search result, after finishing any detail screens
 * already on the app's activity stack so the new one takes their place. Clicks on objects that are
 * not SearchProduct are ignored.
 */
package com.dalbelix.activity;

import android.content.Intent;

import com.dalbelix.util.ActivityStack;
import com.sybeVo.service.bean.goods.search.SearchProduct;

final class ProductClickListener
        implements com.dalbelix.adapter.ProductAdapter.ProductItemClickListener {
    final SearchGoodsListActivity.SearchResultHandler handler;

    ProductClickListener(SearchGoodsListActivity.SearchResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(Object o) {
        if (o instanceof SearchProduct) {
            SearchProduct product = (SearchProduct)o;
            // 退出之前的商品详情页面
            for (int i = ActivityStack.getInstance()
                    .getActivityStack()
                    .size() - 1; i >= 0; i--) {
                // The stack is walked from the top down, so if finishing entry i removes it, the
                // indices still to be visited stay valid.
                if (ActivityStack.getInstance()
                        .getActivityStack()
                        .get(i) instanceof GoodsDetailActivity) {
                    ActivityStack.getInstance()
                            .finishActivity(i);
                }
            }
            // The search activity's base context builds the intent, and the product id, store id
            // and image URL go along as extras for the detail screen.
            Intent intent = new Intent(handler.activity.getBaseContext(), GoodsDetailActivity.class);
            intent.putExtra("productId", product.getProductId());
            intent.putExtra("storeId", product.getStoreId());
            intent.putExtra("imageUrl", product.getImgUrl());
            handler.activity.startActivity(intent);
        }
    }
}
