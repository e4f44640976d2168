/*
 * Edge checks that PullToRefreshLayout asks its content before it starts a pull.
 */
package com.dalbelix.view.refreshview;

public interface Pullable {

	/**
	 * 判断是否滑到了底部
	 */
	boolean isAtBottom();

	/**
	 * 判断是否滑到了顶部
	 */
	boolean isAtTop();
}
