/*
 * RecyclerView scroll listener that drives the image loader from the scroll state. It pauses the
 * loader while a fling settles and resumes it when the user drags or the list comes to rest, so
 * new image loads wait until the fling is over.
 */
package com.dalbelix.view.recycler;

import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageScrollListener extends RecyclerView.OnScrollListener{

    private ImageLoader imageLoader;

    public ImageScrollListener(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //拖动时同样恢复图片加载
                imageLoader.resume();
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                //SCROLL_STATE_IDLE时恢复图片加载
                imageLoader.resume();
                break;
            // Reached only for SCROLL_STATE_SETTLING, the one scroll state besides dragging and
            // idle.
            default:
                //SCROLL_STATE_SETTLING时暂停图片加载
                imageLoader.pause();
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Adds nothing to the base behavior; only state changes drive the loader.
        super.onScrolled(recyclerView, dx, dy);
    }
}
