/*
 * Page record tagged as type PAGE, holding a page id and an action code.
 */
package com.dorvalia.countly;

public final class PageRecord extends CountlyRecord {
	// 页面ID（path)
	private String pageId;

	// 页面状态（进入/退出）
	private int action;

	/**
	 * Only same-package code can construct it.
	 */
	protected PageRecord() {
		this.setType("PAGE");
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setAction(int action) {
		this.action = action;
	}

}
