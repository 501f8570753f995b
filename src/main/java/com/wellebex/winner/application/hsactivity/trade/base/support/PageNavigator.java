/*
 * Drives paging for list queries: subclasses supply the page state and the request, and this class
 * maps ActionCallback events onto moves. onShow goes back one page and onHide goes forward one
 * page, each re-requesting with the new state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.tools.StringUtils;

/**
 * 分页查询的翻页控制
 */
public abstract class PageNavigator implements ActionCallback {

	/**
	 * 当前页，页号从0开始
	 */
	protected int pageIndex = 0;

	public void reset() {
		pageIndex = 0;
	}

	/**
	 * 刷新当前页
	 */
	public final void refresh() {
		// Requests use a page number starting at 1, one more than the zero-based pageIndex.
		requestPage(pageIndex + 1, getPositionStr(), getPageSize());
	}

	@Override
	public final void onShow() {
		// When no page exists in that direction, onBoundary is called and no request is sent; only
		// the forward direction also shows a toast.
		if (hasPrevPage()) {
			goPrevPage();
			requestPage(pageIndex + 1, getPositionStr(), getPageSize());
		} else {
			onBoundary();
		}

	}

	@Override
	public final void onHide() {
		if (hasNextPage()) {
			goNextPage();
			requestPage(pageIndex + 1, getPositionStr(), getPageSize());
		} else {
			StringUtils.showToast("已经是最后一页");
			onBoundary();
		}
	}

	protected abstract void onBoundary();

	protected abstract boolean hasPrevPage();

	protected abstract boolean hasNextPage();

	protected abstract String getPageSize();

	protected abstract String getPositionStr();

	protected abstract void goNextPage();

	protected abstract void goPrevPage();

	protected abstract void requestPage(int pageIndex, String position,
			String pageSize);

	public abstract void handleResult(MultiRecordResponse data);

}
