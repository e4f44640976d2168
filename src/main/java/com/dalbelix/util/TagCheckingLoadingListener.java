/*
 * Load listener that acts only on failure and completion. A failed load makes ImageHelper forget
 * the host chosen for that image, so the next build picks one at random again. A finished load is
 * applied only if the callback view is an ImageView whose tag still equals the URL, so a view
 * reused for another image keeps its own.
 */
package com.dalbelix.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class TagCheckingLoadingListener implements ImageLoadingListener
{

	@Override
	public final void onLoadingStarted(String imageUri, View view){
	}
	
	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (ImageHelper.originalUrls.containsKey(imageUri)) {
			ImageHelper.hostByUrl.remove(ImageHelper.originalUrls.get(imageUri));
		}
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	    if(imageUri != null && imageUri.equals(view.getTag()) && view instanceof ImageView){
	    	ImageView imageView = (ImageView)view;
	    	imageView.setImageBitmap(loadedImage);
	    }
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}
}
