/*
 * Lays out search keywords as fixed-size tiles and opens a goods search for the clicked word. Tile
 * sizes come from the screen width at bind time, and position 0 takes focus when bound. Each bind
 * attaches a KeywordClickListener that reads the word back from this adapter's list.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;

import java.util.List;

public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	List<String> keywords;
	Context context;

	public final class KeywordViewHolder extends RecyclerView.ViewHolder {

		TextView keywordView;

		public KeywordViewHolder(View itemView) {
			super(itemView);
			keywordView = (TextView) itemView.findViewById(R.id.tv_search_item);
		}
	}

	public KeywordAdapter(Context context, List<String> keywords) {
		this.context = context;
		this.keywords = keywords;
	}

	@Override
	public final int getItemCount() {
		return keywords.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof KeywordViewHolder) {
			KeywordViewHolder vh = (KeywordViewHolder) holder;
			int screenWidth = AppUtils.getScreenWidth(context);
			int reservedWidth = AppUtils.dipToPx(context, 500);
			// Width is the screen minus 500 dp, split in two, and height keeps a 10:23 ratio; 1920
			// px, with 500 dp as 1000 px, gives 460 by 200.
			int width = (screenWidth - reservedWidth) / 2;
			int height = width * 10 / 23;
			vh.keywordView.getLayoutParams().height = height;
			vh.keywordView.getLayoutParams().width = width;
			vh.keywordView.setText(keywords.get(position));
			// This runs on every bind of position 0, so scrolling that tile back into view pulls
			// focus to it again.
			if (position == 0) {
				vh.keywordView.requestFocus();
			}
			vh.keywordView.setOnClickListener(new KeywordClickListener(this, position));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_search_list, parent, false);
		return new KeywordViewHolder(view);
	}
}
