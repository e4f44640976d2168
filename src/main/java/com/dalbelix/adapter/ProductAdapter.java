/*
 * Shows search results as a grid of product tiles and creates new key, focus and click listeners
 * for a tile on each bind. ProductKeyListener reads products, loading, lastPage and handler from
 * this adapter, and ProductClickListener forwards to listener. ProductFocusListener writes the
 * focused tile's id into AppUtils.FOCUSED_ITEM_ID, which bind then reads to restore focus. Callers
 * add pages with appendProducts and keep the loading and lastPage flags current, so key handling
 * knows whether more data may come.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.dalbelix.view.FocusImageViewLinearLayout;
import com.sybeVo.service.bean.goods.search.SearchProduct;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The constructor replaces this list with the caller's, so appendProducts adds into the
	 * caller's own list object.
	 */
	List<SearchProduct> products = new ArrayList<SearchProduct>();
	ProductItemClickListener listener;
	Context context;
	/**
	 * Both flags start false. While loading is true ProductKeyListener consumes every key, and
	 * once lastPage is true it stops Down on the last row.
	 */
	boolean lastPage;
	boolean loading;
	Handler handler;
	/**
	 * Target of Left from every tile; it is applied at bind, so a change reaches only tiles bound
	 * after it.
	 */
	private int leftFocusId;
	/**
	 * A nonzero value turns the no-stock overlay into a brand-name label on every tile.
	 */
	private int brandMode;
	
	
	final class ProductViewHolder extends RecyclerView.ViewHolder {
		FocusImageViewLinearLayout itemLayout;
		ImageView image;
		TextView nameView;
		TextView priceView;
		ViewGroup noStockLayout;
		TextView noStockText;
		ViewGroup borderLayout;

		public ProductViewHolder(View itemView) {
			super(itemView);
			if (itemView != null) {
				itemLayout = (FocusImageViewLinearLayout) itemView.findViewById(R.id.ll_good_itemview);
				image = (ImageView) itemView.findViewById(R.id.iv_good_icon);
				nameView = (TextView) itemView.findViewById(R.id.tv_good_name);
				priceView = (TextView) itemView.findViewById(R.id.tv_good_price);
				noStockLayout = (ViewGroup) itemView.findViewById(R.id.fl_good_no_stock);
				noStockText = (TextView) itemView.findViewById(R.id.iv_good_no_stock);
				borderLayout = (ViewGroup) itemView.findViewById(R.id.fl_good_boarder);
			}
		}
	}

	public ProductAdapter(Context context, List<SearchProduct> products, final int brandMode,
			final int leftFocusId, final Handler handler) {
		this.context = context;
		this.products = products;
		this.brandMode = brandMode;
		this.leftFocusId = leftFocusId;
		this.handler = handler;
		lastPage = false;
		loading = false;
	}

	/**
	 * A null list is ignored. Otherwise only the new range, starting at the old size, is
	 * announced, so existing holders are not rebound.
	 */
	public final void appendProducts(List<SearchProduct> products) {
		if (products != null) {
			int startIndex = this.products.size();
			this.products.addAll(products);
			notifyItemRangeInserted(startIndex, products.size());
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if(holder instanceof ProductViewHolder){
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			param.topMargin = AppUtils.dipToPx(context, 18);
			((ProductViewHolder) holder).itemLayout.setLayoutParams(param);

			SearchProduct product = products.get(position);
			// Images are one seventh of the screen width at 260:390; 1920 px gives 274 by 411.
			int imgWidth = AppUtils.getScreenWidth(context) / 7;
			int imgHeight = imgWidth * 390 / 260;

			((ProductViewHolder) holder).image.getLayoutParams().width = imgWidth;
			((ProductViewHolder) holder).image.getLayoutParams().height = imgHeight;
			((ProductViewHolder) holder).image.setImageResource(R.drawable.default_image);
			((ProductViewHolder) holder).image.setScaleType(ImageView.ScaleType.FIT_XY);
			String imgUrl = ImageHelper.getImageUrl(product.getImgUrl(), new StringBuilder(String.valueOf(imgWidth)).toString(), new StringBuilder(String.valueOf(imgHeight)).toString(), context);
			((ProductViewHolder) holder).image.setTag(imgUrl);
			ImageHelper.displayImage2(imgUrl, ((ProductViewHolder) holder).image);
			((ProductViewHolder) holder).nameView.setText(AppUtils.removeBrandNames(Html.fromHtml(product.getProductName()).toString()));
			((ProductViewHolder) holder).priceView.setText("\u00a5" + product.getSalesPrice());
			((ProductViewHolder) holder).noStockLayout.setVisibility(View.GONE);
			((ProductViewHolder) holder).itemLayout.setNextFocusLeftId(leftFocusId);
			((ProductViewHolder) holder).itemLayout.setId(position + 16);
			
			// Id 16 is what position 0 receives, so a remembered first tile does not pull focus
			// here. Any other remembered id refocuses the tile that gets that id on bind.
			if (AppUtils.FOCUSED_ITEM_ID != 16) {
				if (((ProductViewHolder) holder).itemLayout.getId() == AppUtils.FOCUSED_ITEM_ID) {
					((ProductViewHolder) holder).itemLayout.requestFocus();
				}
			}
			((ProductViewHolder) holder).itemLayout.setOnKeyListener(new ProductKeyListener(this, position));
			((ProductViewHolder) holder).itemLayout.setListener(new ProductFocusListener(this,holder));
			// The overlay is sized to the image width and shows the brand name, or nothing when
			// the name is empty; HTML markup in the name is reduced to plain text.
			if (brandMode != 0) {
				((ProductViewHolder) holder).noStockLayout.setVisibility(View.VISIBLE);
				((ProductViewHolder) holder).noStockLayout.getLayoutParams().width = imgWidth;
				((ProductViewHolder) holder).noStockText.setText(TextUtils.isEmpty(product.getBrandName()) ? "" : Html.fromHtml(product.getBrandName()).toString());
				System.out.println(((ProductViewHolder) holder).noStockText.getText());
			}
			((ProductViewHolder) holder).itemLayout.setOnClickListener(new ProductClickListener(this, position, product));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
		return new ProductViewHolder(view);
	}

	/**
	 * Only one view type exists in this list.
	 */
	@Override
	public final int getItemViewType(int position) {
		return 2;
	}

	@Override
	public final int getItemCount() {
		return products.size();
	}
	
	/**
	 * ProductClickListener checks for null, so clicks do nothing until a listener is set.
	 */
	public final void setListener(ProductItemClickListener listener) {
		this.listener = listener;
	}
	
	public final void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public final void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	
	public interface ProductItemClickListener {
		void onItemClick(Object item);
	}
	
	public final void setLeftFocusId(int leftFocusId) {
		this.leftFocusId = leftFocusId;
	}
}
