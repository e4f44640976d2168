/*
 * RecyclerView adapter for a grid of brand tiles, binding each CategoryBrandsItem to a square,
 * focusable tile with a remotely loaded logo. Binding attaches three per-tile helpers: a key
 * listener, a focus callback and a click listener. These helpers read this adapter's
 * package-private fields, so brands, handler, focusLocked, pageTurned and itemClickListener are
 * state shared between them. The list passed to the constructor is kept by reference, and
 * appendBrands grows it in place.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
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
import com.sybeVo.service.bean.brands.CategoryBrandsItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public final class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, shared with the caller, so appended brands appear in the caller's list too.
     * getItemCount treats null as empty.
     */
    List<CategoryBrandsItem> brands;
    private Context context;
    /**
     * Receives messages 0 and 2 from BrandKeyListener. It may be null, in which case those
     * messages are skipped.
     */
    Handler handler;
    private int nextFocusLeftId;
    /**
     * Only markPageTurned sets this, and no method here clears it. Once it is set,
     * BrandKeyListener consumes down only on the last row.
     */
    boolean pageTurned;
    private int viewTypeFirst = 1;
    private int viewTypeSecond = 2;
    /**
     * When true, BrandKeyListener swallows every key on every tile.
     */
    boolean focusLocked = false;
    OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    public BrandsAdapter(List<CategoryBrandsItem> list, Context context, int nextFocusLeftId, Handler handler) {
        this.brands = list;
        this.context = context;
        this.nextFocusLeftId = nextFocusLeftId;
        this.handler = handler;
    }

    public final void setFocusLocked(boolean locked) {
        this.focusLocked = locked;
    }

    /**
     * Notifies the inserted range starting at the old end. With 10 brands and 4 appended, the size
     * becomes 14 and the notified range is positions 10 to 13.
     */
    public final void appendBrands(List<CategoryBrandsItem> list) {
        int size = list.size();
        this.brands.addAll(list);
        notifyItemRangeInserted(this.brands.size() - size, size);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null or empty list gives no items.
        if (this.brands == null || this.brands.size() == 0) {
            return 0;
        }
        return 0 + this.brands.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof BrandViewHolder) {
            final CategoryBrandsItem categoryBrandsItem = this.brands.get(i);
            // Tile side in pixels is screen width minus 140 dp, divided by 7.1. If the screen is
            // 1920 px wide and 140 dp is 210 px, that is 1710 / 7.1, truncated to 240. The icon is
            // then reset to the default image so a recycled holder does not show the previous
            // logo. The id i + 16 is what BrandFocusCallback records as the focused id.
            int tileSize = (int) ((AppUtils.getScreenWidth(this.context) - AppUtils.dipToPx(this.context, 140.0f)) / 7.1d);
            ((BrandViewHolder) viewHolder).icon.setImageResource(R.drawable.default_image);
            ((BrandViewHolder) viewHolder).icon.getLayoutParams().width = tileSize;
            ((BrandViewHolder) viewHolder).icon.getLayoutParams().height = tileSize;
            ((BrandViewHolder) viewHolder).brandView.setNextFocusLeftId(this.nextFocusLeftId);
            ((BrandViewHolder) viewHolder).brandView.setId(i + 16);
            ((BrandViewHolder) viewHolder).brandView.setOnKeyListener(new BrandKeyListener(this, i));
            ((BrandViewHolder) viewHolder).brandView.setListener(new BrandFocusCallback(this, viewHolder, categoryBrandsItem));
            // A tile with no image URL keeps the default image and skips loading.
            if (!TextUtils.isEmpty(categoryBrandsItem.getImageUrl())) {
                // Requests the image sized to the square tile, passing the same size string for
                // width and height.
                String mobileImageUrl = ImageHelper.getMobileImageUrl(categoryBrandsItem.getImageUrl(), new StringBuilder().append(tileSize).toString(), new StringBuilder().append(tileSize).toString(), this.context);
                ((BrandViewHolder) viewHolder).icon.setTag(mobileImageUrl);
                // The tag holds the requested URL. ImageLoadListener sets the bitmap only when the
                // loaded URI still equals this tag, so a view rebound to another brand is not
                // overwritten.
                ImageView icon = ((BrandViewHolder) viewHolder).icon;
                icon.setTag(mobileImageUrl);
                // The brand logo shows while loading and on failure. Images are cached in memory
                // and on disk, scaled exactly, decoded as RGB_565 and faded in over 20 ms.
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.brands_logo)
                        .showImageOnLoading(R.drawable.brands_logo).resetViewBeforeLoading(true).cacheInMemory(true)
                        .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new FadeInBitmapDisplayer(20)).build();
                // The listener has no target view, so only its tag-checked bitmap step does
                // anything here.
                ImageLoader.getInstance().displayImage(mobileImageUrl, icon, options, new ImageLoadListener(null));
            }
            ((BrandViewHolder) viewHolder).brandView.setOnClickListener(new BrandClickListener(this, i, categoryBrandsItem));
        }
    }

    /**
     * Every position uses the same tile layout, whatever view type is passed.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrandViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brands_category_gv, viewGroup, false));
    }

    /**
     * Holds the tile's views. brandView is the focusable container that gets the id and listeners,
     * layout carries the background, and nameText shows the name while focused.
     */
    final class BrandViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        FocusImageViewLinearLayout brandView;
        ImageView icon;
        TextView nameText;

        public BrandViewHolder(View view) {
            super(view);
            this.layout = (LinearLayout) view.findViewById(R.id.ll_brands_icon);
            this.icon = (ImageView) view.findViewById(R.id.brands_icon);
            this.nameText = (TextView) view.findViewById(R.id.brands_name);
            this.brandView = (FocusImageViewLinearLayout) view.findViewById(R.id.ll_item_brand);
        }
    }

    public static boolean shouldShowHeader() {
        return false;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Sets pageTurned to true whatever the argument is.
     */
    public final void markPageTurned(boolean z) {
        this.pageTurned = true;
    }
}
