/*
 * Scroll listener for list views: it receives scroll position updates and treats the idle and
 * fling scroll states apart from the others.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.widget.AbsListView;

class MyListViewScrollListener implements AbsListView.OnScrollListener {
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		throw null;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState==SCROLL_STATE_IDLE) {
			throw null;
		} else if (scrollState==SCROLL_STATE_FLING) {
			throw null;
		}
		throw null;
	}
}
