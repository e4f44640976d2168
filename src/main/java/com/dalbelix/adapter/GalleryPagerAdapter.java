/*
 * Pages a product's gallery by handing out pre-built ImageViews, one per gallery entry, and
 * loading that entry's image URL into the view. Each page's key object is the ImageView itself,
 * which is how isViewFromObject matches pages. When a page is destroyed its view leaves the pager
 * and its bitmap is cleared.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.sybeVo.service.bean.goods.detail.ProductGallery;

import java.util.List;

public final class GalleryPagerAdapter extends PagerAdapter{

	private Context context;
	private List<ProductGallery> galleries;
	private List<ImageView> imageViews;

	public GalleryPagerAdapter(Context context,
			List<ProductGallery> galleries, List<ImageView> imageViews) {
		this.context = context;
		this.galleries = galleries;
		this.imageViews = imageViews;
	}

	@Override
	public final int getCount() {
		return galleries.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * The View-typed callbacks are PagerAdapter's older overloads; paging goes through the
	 * ViewGroup-typed destroyItem and instantiateItem below.
	 */
	@Override
	public final void destroyItem(View container, int position, Object object) {

	}

	@Override
	public final void finishUpdate(View container) {

	}

	@Override
	public final Object instantiateItem(View container, int position) {
		return null;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {

	}

	/**
	 * No page state is saved, so nothing comes back in restoreState after recreation.
	 */
	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {

	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
		if(object instanceof ImageView){
			((ImageView) object).setImageBitmap(null);
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
    	// imageViews is indexed by position, so it needs at least as many views as galleries has
    	// entries.
    	ImageView imageView = imageViews.get(position);
    	// 图片大小按照屏幕高度一样
		int width = AppUtils.getScreenHeight(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
		ImageHelper.displayImage2(galleries.get(position).getImageUrl(), imageView);
		// The same ImageView is re-added on each visit to a position, so destroyItem must have
		// detached it first, since a view that already has a parent can't be added again.
		container.addView(imageView,0);
		return imageView;
	}
}
