/*
 * Fills SearchActivity's hot keyword list from a HotKeyResponse that arrives as message 17 with
 * getIsOk() equal to "0"; other messages are ignored.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.adapter.KeywordAdapter;
import com.sybeVo.service.bean.goods.search.HotKeyResponse;

import java.util.ArrayList;
import java.util.List;

final class HotKeyHandler extends Handler {

	final SearchActivity activity;

	HotKeyHandler(final SearchActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
		case 17:
			if (message.obj instanceof HotKeyResponse) {
				HotKeyResponse response = (HotKeyResponse) message.obj;

				if (response != null && "0".equals(response.getIsOk())) {
					final List<String> keyWords = new ArrayList<>();
					// The result is copied into a new list for a new KeywordAdapter. An empty
					// result leaves whatever adapter hotkeyList already had.
					keyWords.addAll(response.getResult());

					if (keyWords.size() > 0) {
						final KeywordAdapter adapter = new KeywordAdapter(activity.activityContext, keyWords);
						activity.hotkeyList.setAdapter(adapter);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
