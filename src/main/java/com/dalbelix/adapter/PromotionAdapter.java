/*
 * Lists a product's promotions, each as a title row and an HTML content row, reusing row views
 * through a tagged ViewHolder. When a promotion has no name, the title falls back to a built-in
 * label chosen by promotion type, and for type 5 also by suit type.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelix.base.adapter.BaseListAdapter;
import com.dalbelix.bean.PromotionInfo;
import com.dalbelix.tv.R;
import com.tvmb.core.util.StringUtils;

import java.util.List;

public final class PromotionAdapter extends BaseListAdapter<PromotionInfo>{

	private List<PromotionInfo> promotions;
	private Context context;

	public PromotionAdapter(List<PromotionInfo> promotions, Context context) {
		super(context,promotions);
		this.promotions = promotions;
		this.context = context;
	}

	/**
	 * Only swaps the list that getCount and getView read; nothing here asks the list to redraw.
	 */
	public final void setPromotions(List<PromotionInfo> promotions) {
		this.promotions = promotions;
	}

	@Override
	public final int getCount() {
		return promotions.size();
	}

	@Override
	public final Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_detail_promotion_item, null);
			holder = new ViewHolder();
			holder.promotionTitle = (TextView) convertView.findViewById(R.id.tv_promotion_title);
			holder.promotionContent = (TextView) convertView.findViewById(R.id.tv_promotion_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PromotionInfo pInfo = promotions.get(position);
		// A null entry leaves the row showing whatever a recycled view last held.
		if (pInfo != null) {

			String title = pInfo.getPromotionName();
			int pType = pInfo.getPromotionType();

			// Types outside 1 to 6 keep the empty or null title.
			if (title == null || title.equals("")) {
				if (pType == 1) {
					title = "单品促销";
				} else if (pType == 2) {
					title = "满减促销";
				} else if (pType == 3) {
					title = "赠品促销";
				} else if (pType == 4) {
					title = "满赠促销";
				} else if (pType == 5) {
					// Suit type 2 picks one label; any other suit type picks the other.
					if (pInfo.getPromotionSuitType() == 2) {
						title = "多件优惠促销";
					} else {
						title = "套装促销";
					}
				} else if (pType == 6) {
					title = "多买优惠促销";
				}
			}
			holder.promotionTitle.setText(title);

			// Blank content shows as empty text; otherwise HTML tags are rendered into styled
			// text.
			CharSequence content = StringUtils.isNotBlank(pInfo.getPromotionContent()) ? Html.fromHtml(pInfo.getPromotionContent()) : "";
			holder.promotionContent.setText(content);
		}

		return convertView;
	}

	final class ViewHolder {
		TextView promotionTitle;
		TextView promotionContent;
	}
}
