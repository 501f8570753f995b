package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * 行情分组中的一个市场：显示标题和市场类型，例如“上证A股”与 0x1101。
 */
public final class QuoteTabItem {
	private String name;
	private String caption;
	private boolean enabled;
	private short marketType;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setCaption(String caption) {
		this.caption = caption;
	}

	public final String getCaption() {
		return caption;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setMarketType(short marketType) {
		this.marketType = marketType;
	}

	public final short getMarketType() {
		return marketType;
	}

	/**
	 * Only enabled items with a caption are listed.
	 */
	public final boolean isValid() {
		return enabled && caption != null && caption.length() > 0;
	}
}
