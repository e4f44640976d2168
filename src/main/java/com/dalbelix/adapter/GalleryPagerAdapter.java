package com.dalbelix.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.sybeVo.service.bean.goods.detail.ProductGallery;

import java.util.List;

/**
 * Pages over gallery images using the given ImageViews, so imageViews needs an entry for every
 * gallery position.
 */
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
	public final boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public final void destroyItem(View arg0, int arg1, Object arg2) {

	}

	@Override
	public final void finishUpdate(View arg0) {

	}

	@Override
	public final Object instantiateItem(View arg0, int arg1) {
		return null;
	}

	@Override
	public final void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View arg0) {

	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
		// The same ImageView comes back for this position on the next instantiate, so its bitmap
		// is dropped while it is detached.
		if(object instanceof ImageView){
			((ImageView) object).setImageBitmap(null);
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
    	ViewPager viewPager = (ViewPager)container;
    	// The view is taken from the list, not created, so destroyItem must have removed it before
    	// it is added again.
    	ImageView imageView = imageViews.get(position);
    	// 图片大小按照屏幕高度一样
		int width = AppUtils.getScreenHeight(context);
		// Both sides are equal, e.g. a 1080 px tall screen gives 1080x1080.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
		ImageHelper.displayImage2(galleries.get(position).getImageUrl(), imageView);
		// The view itself is the page key, which matches the identity check in isViewFromObject.
		viewPager.addView(imageView,0);
		return imageView;
	}
}
