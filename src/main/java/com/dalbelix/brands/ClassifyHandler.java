/*
 * Receives the outcome of the level-2/3 category request and updates the fragment's views. The
 * loading view is hidden for every message. A successful response is cached and shown, and the
 * adapter is created on first data. An empty or failed result replaces the list with a no-data or
 * error view only when nothing is displayed, so a list already drawn from cache stays visible.
 * Each error or empty path resets AppUtils.FOCUSED_CATEGORY_ITEM_ID to 0.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.adapter.CategoryAdapter;
import com.dalbelix.util.AppUtils;
import com.sybeVo.service.bean.goods.search.Level23ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;

final class ClassifyHandler
  extends Handler {

    final Level2CategoryFragment fragment;

    ClassifyHandler(final Level2CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
      this.fragment.hideLoading(this.fragment.categoryContainer);
      switch (message.what) {
        case 17:
          // The reply is ignored once the fragment is detached, because getActivity() is then null
          // for both caching and views.
          if ((message.obj instanceof Level23ClassifyResponse)&&this.fragment.getActivity() !=null) {
            Level23ClassifyResponse data = (Level23ClassifyResponse)message.obj;
            // An isOk of "0" counts as success. Any other value takes the error branch, which
            // shows the response's own message.
            if ((data != null) && ("0".equals(data.getIsOk()))) {
              if (data.getResult() != null) {
                // Caching under the fragment's cacheKey lets the next initViews draw this data
                // before the network answers.
                SharedPreferencesHelper.cacheObject(this.fragment.getActivity(), this.fragment.cacheKey, data);
                if (this.fragment.adapter != null) {
                  this.fragment.adapter.setClassifies(this.fragment.convertClassifyList(data.getResult()));
                  this.fragment.adapter.notifyDataSetChanged();
                } else {
                  this.fragment.adapter = new CategoryAdapter(this.fragment.getActivity(), this.fragment.convertClassifyList(data.getResult()), this.fragment.position, this.fragment.scrollHandler);
                  this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                }
              } else if (this.fragment.adapter == null || this.fragment.adapter.getItemCount() == 0) {
                this.fragment.showNoData(this.fragment.getActivity(), this.fragment.categoryContainer);
                AppUtils.FOCUSED_CATEGORY_ITEM_ID = 0;
              }
            } else if (this.fragment.adapter == null || this.fragment.adapter.getItemCount() == 0) {
              this.fragment.showRequestFailWithMessage(this.fragment.getActivity(), this.fragment.categoryContainer, data != null ? data.getMsg() : "");
              AppUtils.FOCUSED_CATEGORY_ITEM_ID = 0;
            }
          }
          break;
        case 18:
        case 0:
          // Codes 18 and 0 always show the failure view, with the message object's text or an
          // empty string.
          this.fragment.showRequestFailWithMessage(this.fragment.getActivity(), this.fragment.categoryContainer, (message != null) && (message.obj != null) ? message.obj.toString() : "");
          AppUtils.FOCUSED_CATEGORY_ITEM_ID = 0;
          break;
      }
    }

}
