/*
 * Focus handler for a gallery image. On focus it animates the image to 1.2 times its size with the
 * selected background; on losing focus it returns it to normal size and background.
 */
package com.dalbelix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dalbelix.tv.R;

final class GalleryFocusListener implements View.OnFocusChangeListener {
    private final ImageView imageView;
    private final GalleryAdapter.GalleryViewHolder holder;
    final GalleryAdapter adapter;
    GalleryFocusListener(GalleryAdapter adapter, ImageView imageView, GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.holder = galleryViewHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // GalleryAdapter passes holder.image as imageView, so the scale and background changes
            // apply to the same view.
            this.imageView.animate().scaleX(1.2f).scaleY(1.2f);
            this.holder.image.setBackgroundResource(R.drawable.image_selected);
            return;
        }
        this.imageView.animate().scaleX(1.0f).scaleY(1.0f);
        this.holder.image.setBackgroundResource(R.drawable.image_normal);
    }
}
