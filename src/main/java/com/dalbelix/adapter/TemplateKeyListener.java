/*
 * Consumes Down on a banner in the grid's last row so focus stays in the grid. Every other key,
 * and Down elsewhere, is left to normal focus handling.
 */
package com.dalbelix.adapter;

import android.view.KeyEvent;
import android.view.View;

final class TemplateKeyListener implements View.OnKeyListener {

	final TemplateAdapter adapter;
	private final int position;
	private final int lastRowStart;

	TemplateKeyListener(TemplateAdapter adapter,final int position,final int lastRowStart) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.lastRowStart = lastRowStart;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position >= lastRowStart) {
			return true;
		}
		return false;
	}

}
