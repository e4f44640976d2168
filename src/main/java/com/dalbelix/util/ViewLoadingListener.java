/*
 * Load listener for displayImage calls, with an optional loading indicator that is shown when a
 * load starts and hidden on failure, completion or cancel. On completion, the bitmap goes to the
 * callback view only if it is an ImageView whose tag equals the URL. On failure, ImageHelper
 * forgets the host chosen for that image, so the next build picks one at random again.
 */
package com.dalbelix.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ViewLoadingListener implements ImageLoadingListener 
{
	private final View loadingView;

	ViewLoadingListener(View loadingView) {
		this.loadingView = loadingView;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	    if(loadingView != null) loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	    if(loadingView != null) loadingView.setVisibility(View.GONE);
		if (ImageHelper.originalUrls.containsKey(imageUri)) {
			ImageHelper.hostByUrl.remove(ImageHelper.originalUrls.get(imageUri));
		}
		// failure types are not logged here
		switch (failReason.getType()) {
			default:
				break;
		}
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	    if(loadingView != null) loadingView.setVisibility(View.GONE);
	    // The view is checked for null before its tag is read, and a view retagged for another URL
	    // keeps its current image.
	    if(imageUri != null && view != null && imageUri.equals(view.getTag()) && view instanceof ImageView){
	    	ImageView imageView = (ImageView)view;
	    	imageView.setImageBitmap(loadedImage);
	    }
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	    if(loadingView != null) loadingView.setVisibility(View.GONE);
	}
}
