/*
 * Passes the content bound to a banner to the adapter's item listener on click, and does nothing
 * while no listener is set.
 */
package com.dalbelix.adapter;

import android.view.View;

import com.sybeVo.service.bean.index.TemplateContent;

final class TemplateClickListener implements View.OnClickListener {

	final TemplateAdapter adapter;
	private final int position;
	private final TemplateContent content;

	TemplateClickListener(TemplateAdapter adapter, final int position, final TemplateContent content) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(content);
		}
	}

}
