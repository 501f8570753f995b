package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Paging state of a server-paged list: page size, the current page's start position and the
 * total count the server reported. Moving to the next page is possible while more rows follow the
 * current page; to the previous page while the start is past the first row.
 */
public class PageNavigator {

	/** 每页条数 */
	private int pageSize = 20;
	private int startPosition = 0;
	private int totalCount = 0;

	public final int getPageSize() {
		return pageSize;
	}

	public final int getStartPosition() {
		return startPosition;
	}

	/**
	 * Same as getStartPosition.
	 */
	public final int getStartIndex() {
		return startPosition;
	}

	public final void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public final boolean hasNextPage() {
		return startPosition + pageSize < totalCount;
	}

	public final boolean hasPreviousPage() {
		return startPosition > 0;
	}

	public final void nextPage() {
		if (hasNextPage()) {
			startPosition += pageSize;
		}
	}

	public final void previousPage() {
		startPosition = Math.max(0, startPosition - pageSize);
	}
}
