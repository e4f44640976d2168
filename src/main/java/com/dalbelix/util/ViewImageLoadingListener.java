/*
 * Load listener bound to a fixed ImageView and an optional loading indicator. The indicator is
 * shown when a load starts and hidden when it fails, completes or is cancelled. Completion sets
 * the bitmap only if the stored view's tag still equals the URL, and failure makes ImageHelper
 * forget the host chosen for that image.
 */
package com.dalbelix.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tvmb.core.util.XLog;

final class ViewImageLoadingListener implements ImageLoadingListener {
	private final View loadingView;
	private final ImageView imageView;

	ViewImageLoadingListener(View loadingView, ImageView imageView) {
		this.loadingView = loadingView;
		this.imageView = imageView;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		if (loadingView != null)
			loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if (loadingView != null)
			loadingView.setVisibility(View.GONE);

		// Looks up the decoded input URL for the built one, so the next buildImageUrl call for
		// that image picks a host at random again.
		if (ImageHelper.originalUrls.containsKey(imageUri)) {
			ImageHelper.hostByUrl.remove(ImageHelper.originalUrls.get(imageUri));
		}

		// Failure types are only logged, and the image view is not changed.
		switch (failReason.getType()) {
			case IO_ERROR:
				XLog.i(ImageHelper.logTag, "IO_ERROR");
				break;
			case DECODING_ERROR:
				XLog.i(ImageHelper.logTag, "DECODING_ERROR");
				break;
			case NETWORK_DENIED:
				XLog.i(ImageHelper.logTag, "NETWORK_DENIED");
				break;
			case OUT_OF_MEMORY:
				XLog.i(ImageHelper.logTag, "OUT_OF_MEMORY");
				break;
			case UNKNOWN:
				XLog.i(ImageHelper.logTag, "UNKNOWN");
				break;
			default:
				break;
		}
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		if (loadingView != null)
			loadingView.setVisibility(View.GONE);

		// Compares against the stored imageView, not the callback's view argument, so a view
		// retagged for another URL is left untouched.
		if (imageUri != null && imageUri.equals(this.imageView.getTag())) {
			this.imageView.setImageBitmap(loadedImage);
		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		if (loadingView != null)
			loadingView.setVisibility(View.GONE);
	}
}
