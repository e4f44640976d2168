/*
 * RecyclerView adapter for a category list that mixes non-focusable title rows with focusable
 * square category tiles; the row type comes from each Level1Classify's isTitle flag. Each tile
 * gets a focus callback, a click listener and an inner key listener. The key listener uses the
 * item's position within its group and its group's position among all groups to decide when D-pad
 * up or down turns the page. It signals the handler with message 1 for up or 0 for down, then
 * message 2 after 500 ms. A shared pageTurned flag makes every tile consume all keys until
 * resetPageTurned clears it.
 */
package com.dalbelix.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.tvmb.core.util.XLog;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by CategoryFocusCallback to resolve the label colors.
     */
    Context context;
    /**
     * setClassifies swaps this list without any notify call, and getItemCount reads it without a
     * null check.
     */
    private List<Level1Classify> classifies;
    /**
     * Must be non-null once a tile handles a page-turning key, since the key listener calls it
     * unchecked.
     */
    private Handler handler;
    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int itemViewType = 2;
    private int nextFocusLeftId;
    /**
     * Set by the key listener when it starts a page turn. While set, every tile consumes every
     * key.
     */
    private boolean pageTurned;
    private int titleViewType = 1;

    public CategoryAdapter(Context context, List<Level1Classify> classifies, int nextFocusLeftId, Handler handler) {
        this.context = context;
        this.classifies = classifies;
        this.nextFocusLeftId = nextFocusLeftId;
        this.handler = handler;
    }

    public final void setClassifies(List<Level1Classify> classifies) {
        this.classifies = classifies;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Title rows and tile rows use different layouts; any other view type yields null.
        if (i == this.titleViewType) {
            return new LabelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category_level2type2, viewGroup, false));
        }
        if (i == this.itemViewType) {
            return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_label_level2, viewGroup, false));
        }
        return null;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // A null list or a null entry leaves the holder's views as they were.
            if (this.classifies != null) {
                final Level1Classify level1Classify = this.classifies.get(i);
                if (this.classifies.get(i) != null) {
                    // Same square size formula as the brand grid. Fresh LayoutParams of that size
                    // are set on every bind.
                    int tileSize = (int) ((AppUtils.getScreenWidth(this.context) - AppUtils.dipToPx(this.context, 140.0f)) / 7.1d);
                    itemViewHolder.icon.setImageResource(R.drawable.default_image);
                    itemViewHolder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tileSize, tileSize);
                    itemViewHolder.icon.setLayoutParams(layoutParams);
                    // Without an icon URL, the default image set above stays.
                    if (!TextUtils.isEmpty(level1Classify.getIcon())) {
                        String mobileImageUrl = ImageHelper.getMobileImageUrl(level1Classify.getIcon(), new StringBuilder().append(tileSize).toString(), new StringBuilder().append(tileSize).toString(), this.context);
                        ImageHelper.loadImage2(mobileImageUrl, itemViewHolder.icon, null);
                    }
                    // A missing name sets empty text, so a recycled tile loses its previous label.
                    itemViewHolder.label.setText(TextUtils.isEmpty(level1Classify.getSiteCateName()) ? "" : level1Classify.getSiteCateName());
                    // The id i + 16 is what CategoryFocusCallback records as the focused id. Left
                    // focus goes to the id given to the constructor.
                    itemViewHolder.container.setId(i + 16);
                    itemViewHolder.container.setNextFocusLeftId(this.nextFocusLeftId);
                    itemViewHolder.container.setListener(new CategoryFocusCallback(this, itemViewHolder));
                    itemViewHolder.container.setOnClickListener(new CategoryClickListener(this, level1Classify));
                    // Each bind creates a key listener that captures this item, including its
                    // group and in-group positions.
                    itemViewHolder.container.setOnKeyListener(new CategoryKeyListener(level1Classify));
                }
            }
        } else if (viewHolder instanceof LabelViewHolder) {
            // Title rows are made non-focusable and disabled so D-pad focus passes over them.
            viewHolder.itemView.setFocusable(false);
            viewHolder.itemView.setFocusableInTouchMode(false);
            viewHolder.itemView.setFilterTouchesWhenObscured(false);
            viewHolder.itemView.setEnabled(false);
            viewHolder.itemView.clearFocus();
            if (this.classifies != null && this.classifies.get(i) != null && !TextUtils.isEmpty(this.classifies.get(i).getSiteCateName())) {
                ((LabelViewHolder) viewHolder).label.setText(this.classifies.get(i).getSiteCateName());
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Counts title rows and tile rows together.
        return this.classifies.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        if (isTitleAt(i)) {
            return this.titleViewType;
        }
        return this.itemViewType;
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public LabelViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.tv_category_level2_label);
            this.label.setFocusable(false);
            this.label.setFocusableInTouchMode(false);
            this.label.setEnabled(false);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        FocusImageViewLinearLayout container;
        ImageView icon;
        TextView label;

        public ItemViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_level3classify);
            this.label = (TextView) view.findViewById(R.id.tv_level3classify);
            this.container = (FocusImageViewLinearLayout) view.findViewById(R.id.ll_level3classify);
        }
    }

    /**
     * Works from four values of the bound item: getLevel23Position out of getLevel23Total groups,
     * and getLevelInLevel23Position out of getLevel1InLevel23Total items in that group, laid out
     * six to a row.
     */
    private final class CategoryKeyListener implements View.OnKeyListener {
        private Level1Classify classify;

        public CategoryKeyListener(Level1Classify level1Classify) {
            this.classify = level1Classify;
        }

        @Override // android.view.View.OnKeyListener
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            int downRowCount;
            int upRowCount;
            // Logs the item on every key event, before any other check.
            XLog.e("商品分类", "聚焦" + this.classify.toString());
            // While a page turn is pending, every key is consumed, so focus cannot move.
            if (CategoryAdapter.this.pageTurned) {
                return true;
            }
            // Any other key returns false.
            if (KeyEvent.KEYCODE_DPAD_DOWN != keyCode) {
                if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
                    // Up in the last group turns the page only from the group's second-to-last
                    // row, and only when the group has more than six items. For example, 14 items
                    // give upRowCount 3, so positions 6 to 11 turn it.
                    if (this.classify.getLevel23Position() == this.classify.getLevel23Total() - 1) {
                        if (this.classify.getLevel1InLevel23Total() > 6) {
                            if (this.classify.getLevel1InLevel23Total() % 6 == 0) {
                                upRowCount = this.classify.getLevel1InLevel23Total() / 6;
                            } else {
                                upRowCount = (this.classify.getLevel1InLevel23Total() / 6) + 1;
                            }
                            if (this.classify.getLevelInLevel23Position() >= (upRowCount - 2) * 6 && this.classify.getLevelInLevel23Position() < (upRowCount - 1) * 6) {
                                CategoryAdapter.this.pageTurned = true;
                                CategoryAdapter.this.handler.sendEmptyMessage(1);
                                CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                            }
                        }
                    } else if (this.classify.getLevel23Position() == 0) {
                        CategoryAdapter.this.pageTurned = true;
                        CategoryAdapter.this.handler.sendEmptyMessage(1);
                        CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                        if (this.classify.getLevelInLevel23Position() >= 0 && this.classify.getLevelInLevel23Position() < 6) {
                            return true;
                        }
                    } else if (this.classify.getLevel23Position() < this.classify.getLevel23Total() - 1) {
                        CategoryAdapter.this.pageTurned = true;
                        CategoryAdapter.this.handler.sendEmptyMessage(1);
                        CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                    }
                }
                return false;
            } else if (this.classify.getLevel23Position() == this.classify.getLevel23Total() - 1) {
                CategoryAdapter.this.pageTurned = true;
                CategoryAdapter.this.handler.sendEmptyMessage(0);
                CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                if (this.classify.getLevel1InLevel23Total() % 6 == 0) {
                    downRowCount = this.classify.getLevel1InLevel23Total() / 6;
                } else {
                    downRowCount = (this.classify.getLevel1InLevel23Total() / 6) + 1;
                }
                if (this.classify.getLevelInLevel23Position() >= (downRowCount - 1) * 6 && this.classify.getLevelInLevel23Position() < this.classify.getLevel1InLevel23Total()) {
                    return true;
                }
                return false;
            } else if (this.classify.getLevel23Position() == 0) {
                if (this.classify.getLevel1InLevel23Total() <= 6) {
                    return false;
                }
                if (this.classify.getLevelInLevel23Position() < 6) {
                    return false;
                }
                CategoryAdapter.this.pageTurned = true;
                CategoryAdapter.this.handler.sendEmptyMessage(0);
                CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                return false;
            } else if (this.classify.getLevel23Position() > 0) {
                CategoryAdapter.this.pageTurned = true;
                CategoryAdapter.this.handler.sendEmptyMessage(0);
                CategoryAdapter.this.handler.sendEmptyMessageDelayed(2, 500L);
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * A null list or a null entry counts as a tile row, not a title.
     */
    public final boolean isTitleAt(int i) {
        if (this.classifies != null && this.classifies.get(i) != null) {
            return this.classifies.get(i).isTitle();
        }
        return false;
    }

    /**
     * Clears pageTurned whatever the argument is, which restores key handling on all tiles.
     */
    public final void resetPageTurned(boolean z) {
        this.pageTurned = false;
    }
}
