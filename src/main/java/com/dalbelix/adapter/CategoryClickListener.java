/*
 * Opens the goods search list for one first-level category when its view is clicked. The intent
 * extras carry the category's id, name and ad mark, with origin code 1, plus an attribute filter
 * when the category has a sex value.
 */
package com.dalbelix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.sybeVo.service.bean.goods.search.Level1Classify;

final class CategoryClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;
	private final Level1Classify classify;

	CategoryClickListener(CategoryAdapter adapter, Level1Classify classify) {
		this.adapter = adapter;
		this.classify = classify;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, SearchGoodsListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("cid", this.classify.getProductCategoryId());
		bundle.putString("cname", this.classify.getSiteCateName());
		bundle.putString("bdAdMark", this.classify.getBdAdMark());
		bundle.putInt("from", 1);
		if (!TextUtils.isEmpty(this.classify.getSiteSex())) {
			// split takes a regex, so the pipe is escaped, and only the first segment is used:
			// "a|b" gives "97:a".
			bundle.putString("attr", "97:" + this.classify.getSiteSex().split("\\|")[0]);
		}
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
