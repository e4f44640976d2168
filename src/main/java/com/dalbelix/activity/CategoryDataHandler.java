/*
 * Handles the category load reply for GoodsCategoryLevel1Activity. The loading view is hidden for
 * any message, but only message 17 carrying a Level1ClassifyResponse whose getIsOk() is "0" is
 * used. That reply replaces the "level1_classify_data" entry that CategoryCacheHandler reads. The
 * tabs are rebuilt only when the reply differs from what was cached.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.qualero.core.volley.GsonUtils;

final class CategoryDataHandler extends Handler {

	final GoodsCategoryLevel1Activity activity;

	CategoryDataHandler(final GoodsCategoryLevel1Activity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		activity.hideLoading(activity.level1Container);

		switch (message.what) {
			case 17:
				if (message.obj instanceof Level1ClassifyResponse) {
					if (activity.getApplicationContext()!=null) {
						Level1ClassifyResponse response = (Level1ClassifyResponse)message.obj;

						if (response !=null && TextUtils.equals(response.getIsOk(),"0")) {
							Level1ClassifyResponse cacheResponse = SharedPreferencesHelper.getCacheObject(activity.context,"level1_classify_data",Level1ClassifyResponse.class);
							// Cached and fresh replies are compared as Gson JSON strings. With no
							// cache entry isChange stays true, so the first load always builds
							// tabs. Identical strings keep the tabs already built from the cache.
							boolean isChange=true;

							if (cacheResponse !=null) {
								if (GsonUtils.getJsonStrByObj(cacheResponse).equals(GsonUtils.getJsonStrByObj(response))) {
									isChange=false;
								}
							}

							SharedPreferencesHelper.cacheObject(activity.getBaseContext(),"level1_classify_data",response);

							if (isChange) {
								// Unlike the cache path, the result list is passed here without a
								// null or size check.
								GoodsCategoryLevel1Activity.initTabs(activity,response.getResult());
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
