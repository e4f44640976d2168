/*
 * Image loader callback. BrandsAdapter passes it a null target view, so its effective job there is
 * the completion step: it applies the bitmap only to an ImageView whose tag still equals the
 * loaded URI.
 */
package com.dalbelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image-load callback. It shows the optional target view while loading and hides it when the
 * load ends.
 */
final class ImageLoadListener implements ImageLoadingListener {
    /**
     * Shown when loading starts and hidden again on failure, cancellation and completion alike.
     */
    private final View targetView;
    ImageLoadListener(View view) {
        this.targetView = view;
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingStarted(String imageUri, View v) {
        if (this.targetView != null) {
            // With a null target nothing is toggled.
            this.targetView.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingFailed(String imageUri, View v, FailReason failReason) {
        if (this.targetView != null) {
            this.targetView.setVisibility(View.GONE);
        }
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
        if (this.targetView != null) {
            this.targetView.setVisibility(View.GONE);
        }
        // Guards against recycled views. If the view was rebound to another URL, its tag differs
        // and the bitmap is dropped. Every condition must hold, so a null URI or view, or a view
        // that is not an ImageView, gets nothing.
        if (imageUri != null && v != null && imageUri.equals(v.getTag()) && (v instanceof ImageView)) {
            ((ImageView) v).setImageBitmap(bitmap);
        }
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public final void onLoadingCancelled(String imageUri, View v) {
        if (this.targetView != null) {
            this.targetView.setVisibility(View.GONE);
        }
    }
}
