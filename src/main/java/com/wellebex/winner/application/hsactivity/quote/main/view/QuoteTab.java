package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情“更多”页的一个分组：name 是分组的功能号（例如 "1-48"），caption 是显示的标题，items 是分组下的市场。
 */
public final class QuoteTab {
	private String name;
	private String caption;
	private List<QuoteTabItem> items = new ArrayList<QuoteTabItem>();

	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * The tab's function id, the name attribute of the tab element.
	 */
	public final String getCode() {
		return name;
	}

	public final void setCaption(String caption) {
		this.caption = caption;
	}

	public final String getCaption() {
		return caption;
	}

	public final void setItems(List<QuoteTabItem> items) {
		this.items = items;
	}

	public final List<QuoteTabItem> getItems() {
		return items;
	}
}
