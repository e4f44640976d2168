/*
 * Gives every RecyclerView item the same inset on all four sides. With a spacing of 8,
 * neighbouring items end up 16 apart and edge items sit 8 from the list edge.
 */
package com.dalbelix.view.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public SpacingItemDecoration(int spacing){
		this.spacing = spacing;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
							   RecyclerView.State state) {
		outRect.set(spacing, spacing, spacing, spacing);
	}
}
