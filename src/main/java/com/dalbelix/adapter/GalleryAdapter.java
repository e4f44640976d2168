/*
 * Adapter for an endless carousel of template images. With a non-empty list it reports
 * Integer.MAX_VALUE items and maps each position onto the list with modulo. Each view gets a
 * landscape image a third of the screen wide, a downward focus target and a GalleryFocusListener
 * that enlarges it on focus. Views are reused through a holder stored in the view's tag.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.sybeVo.service.bean.index.TemplateContent;

import java.util.List;

public final class GalleryAdapter extends BaseAdapter {
    private Context context;
    private List<TemplateContent> items;
    private int nextFocusDownId;

    public GalleryAdapter(Context context, List<TemplateContent> items, int nextFocusDownId) {
        this.context = context;
        this.items = items;
        this.nextFocusDownId = nextFocusDownId;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // An empty list reports zero items, which keeps the modulo in getItem and getView from
        // dividing by zero.
        return this.items.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // For example, position 7 with 3 items maps to index 1.
        return this.items.get(position % this.items.size());
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GalleryViewHolder();
            // Inflated without a parent, so the layout params are set explicitly below.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_gallery, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_item_gallery);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GalleryViewHolder) convertView.getTag();
        }
        TemplateContent templateContent = this.items.get(position % this.items.size());
        // Height keeps a 32:15 ratio: a 1920 px screen gives a width of 640 and a height of 300.
        int width = AppUtils.getScreenWidth(this.context) / 3;
        int height = (width * 15) / 32;
        Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(width, height);
        viewHolder.image.setLayoutParams(layoutParams);
        String mobileImageUrl = ImageHelper.getMobileImageUrl(templateContent.getImageUrl(), String.valueOf(width), String.valueOf(height), this.context);
        ImageHelper.displayLandImage(mobileImageUrl, viewHolder.image, null, R.drawable.default_image_land);
        viewHolder.image.setNextFocusDownId(this.nextFocusDownId);
        // A new focus listener is attached on each call and replaces the previous one.
        viewHolder.image.setOnFocusChangeListener(new GalleryFocusListener(this, viewHolder.image, viewHolder));
        return convertView;
    }

    final class GalleryViewHolder {
        ImageView image;

        GalleryViewHolder() {
        }
    }
}
