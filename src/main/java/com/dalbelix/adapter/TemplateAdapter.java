/*
 * Binds template banners into a grid and hands each banner focus, key and click listeners; the
 * spacer footer exists only while there is content. TemplateKeyListener blocks Down from the last
 * row, and TemplateFocusListener records the focused id and swaps the banner background.
 * TemplateClickListener passes the bound content to listener. Rows are two items wide, which both
 * the margin parity and the last-row math assume.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.dalbelix.view.FocusImageViewLinearLayout;
import com.sybeVo.service.bean.index.TemplateContent;

import java.util.List;

/**
 * Two-column grid of template banners followed by one empty footer. Each focus view gets id
 * position + 16, the same offset ProductAdapter uses with the shared AppUtils.FOCUSED_ITEM_ID.
 */
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * TemplateClickListener reads this at click time, and clicks are dropped while it is null.
	 */
	TemplateItemClickListener listener;
	List<TemplateContent> contents;
	private int itemViewType = 1;
	private int footerViewType = 2;
	private Context context;

	public TemplateAdapter(List<TemplateContent> contents, Context context) {
		this.contents = contents;
		this.context = context;
	}

	/**
	 * data must not be null, since addAll is called on it. New items go in just before the footer,
	 * at the old content size.
	 */
	public final void appendItems(List<TemplateContent> data) {
		int startIndex = contents.size();
		int countBefore = getItemCount();
		contents.addAll(data);
		// The first items bring the footer with them.
		notifyItemRangeInserted(startIndex, getItemCount() - countBefore);
	}

	@Override
	public final int getItemCount() {
		// An empty list shows nothing, not even the footer; otherwise the footer is the extra last
		// item.
		return contents.size() == 0 ? 0 : contents.size() + 1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
		// Footer rows are blank spacers and need no binding.
		if (!isFooterPosition(position)) {
			if (holder instanceof TemplateViewHolder) {
				TemplateContent content = contents.get(position);
				
				// With 1920 px and 145 dp as 290 px, (1920 - 290) / 2.2 gives 740, and 740 * 15 /
				// 32 gives a height of 346.
				int bannerWidth = (int) ((AppUtils.getScreenWidth(context) - AppUtils.dipToPx(context, 145)) / 2.2);
				((TemplateViewHolder) holder).image.setImageResource(R.color.drawable_ffffff);
				int bannerHeight = bannerWidth * 15 / 32;
				
				LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
				// Even positions start a row and get the wider 15 dp outer margin; odd ones sit 5
				// dp from their neighbor.
				if (position % 2 == 0) {
					para.leftMargin = (int) (15 * AppUtils.getDensity(context));
				} else {
					para.leftMargin = (int) (5 * AppUtils.getDensity(context));
				}
				((TemplateViewHolder) holder).image.setLayoutParams(para);
				((TemplateViewHolder) holder).focusLayout.setNextFocusLeftId(0);
				((TemplateViewHolder) holder).focusLayout.setId(position + 16);
				
				// line is the row count, rounded up. 7 items make 4 rows, so end is 6, and
				// positions 6 and up block Down.
				int line = 0;
				if (contents.size() % 2 == 0) {
					line = contents.size() / 2;
				} else {
					line = contents.size() / 2 + 1;
				}
				
				final int end = 2 * (line - 1);
				
				((TemplateViewHolder) holder).focusLayout.setOnKeyListener(new TemplateKeyListener(this, position, end));
				((TemplateViewHolder) holder).focusLayout.setListener(new TemplateFocusListener(this,holder));
				// Without an image URL, the white placeholder set above stays.
				if (!TextUtils.isEmpty(content.getImageUrl())) {
					String url = ImageHelper.getMobileImageUrl(content.getImageUrl(), new StringBuilder(String.valueOf(bannerWidth))
							.toString(), new StringBuilder(String.valueOf(bannerHeight)).toString(), context);
					((TemplateViewHolder) holder).image.setTag(url);
					ImageHelper.displayLandImage(url, ((TemplateViewHolder) holder).image, null, R.drawable.default_image_land);
				}
				((TemplateViewHolder) holder).focusLayout.setOnClickListener(new TemplateClickListener(this, position, content));
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		// Only the two types from getItemViewType reach here, and each gets its own holder.
		RecyclerView.ViewHolder vh = null;
		if (viewType == footerViewType) {
			View footerView = new View(parent.getContext());
			// A bare full-width View, 30 dp tall, leaves space below the last row.
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AppUtils.dipToPx(parent.getContext(), 30));
			footerView.setLayoutParams(lp);
			vh = new FooterViewHolder(footerView);
		} else if (viewType == itemViewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brands_hotspot_gv, parent, false);
			vh = new TemplateViewHolder(v);
		}
		return vh;
	}

	@Override
	public final int getItemViewType(int position) {
		if(isFooterPosition(position)) {
			return footerViewType;
		}
		return itemViewType;
	}

	public final boolean isFooterPosition(int position) {
		return position == contents.size();
	}

	public final void setOnItemClickListener(TemplateItemClickListener listener) {
		this.listener = listener;
	}

	final class FooterViewHolder extends RecyclerView.ViewHolder {
	
		public FooterViewHolder(View itemView) {
			super(itemView);
		}
	
	}

	final class TemplateViewHolder extends RecyclerView.ViewHolder {
		FocusImageViewLinearLayout focusLayout;
		ImageView image;
	
		public TemplateViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.banners_icon);
			focusLayout = (FocusImageViewLinearLayout) itemView.findViewById(R.id.ll_item_hotspot);
		}
	
	}

	public interface TemplateItemClickListener {
		void onItemClick(Object item);
	}

}
