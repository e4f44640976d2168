/*
 * Shows categories from the local cache before the network load. It reads the
 * Level1ClassifyResponse stored under "level1_classify_data" and builds the activity's tabs from
 * it when getIsOk() is "0" and the result list is non-empty. It then starts loadClassifies. The
 * message itself is never read. CategoryDataHandler later overwrites the same key with fresh data.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;

final class CategoryCacheHandler extends Handler {

	final GoodsCategoryLevel1Activity activity;

	CategoryCacheHandler(final GoodsCategoryLevel1Activity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		Level1ClassifyResponse response = SharedPreferencesHelper.getCacheObject(activity.context, "level1_classify_data",Level1ClassifyResponse.class);
		if (response !=null && TextUtils.equals(response.getIsOk(),"0")) {
			if (response.getResult() !=null && response.getResult().size()>0) {
				GoodsCategoryLevel1Activity.initTabs(activity,response.getResult());
			}
		}
		// loadClassifies runs whether or not the cache held usable data.
		GoodsCategoryLevel1Activity.loadClassifies(activity);
	}
}
