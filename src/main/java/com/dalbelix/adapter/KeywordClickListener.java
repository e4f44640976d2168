/*
 * Starts the goods search list for one keyword, sending the word as both "word" and "cname" with
 * origin code 2.
 */
package com.dalbelix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbelix.activity.SearchGoodsListActivity;

final class KeywordClickListener implements View.OnClickListener {

	final KeywordAdapter adapter;
	private final int position;

	KeywordClickListener(KeywordAdapter adapter,final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, SearchGoodsListActivity.class);
		Bundle bundle = new Bundle();
		// The word is looked up by position at click time, so it reflects the adapter's list as it
		// is then.
		bundle.putString("word", adapter.keywords.get(position));
		bundle.putString("cname", adapter.keywords.get(position));
		bundle.putInt("from", 2);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
