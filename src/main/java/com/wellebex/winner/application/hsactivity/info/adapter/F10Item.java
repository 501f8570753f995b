package com.wellebex.winner.application.hsactivity.info.adapter;

/**
 * F10 目录中的一项: 标题及查询该项内容所需的文件代码, 市场号和证券号.
 */
public class F10Item {

	private String code;
	private String title;
	private long marketId;
	private long stockId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getMarketId() {
		return marketId;
	}

	public void setMarketId(long marketId) {
		this.marketId = marketId;
	}

	public long getStockId() {
		return stockId;
	}

	public void setStockId(long stockId) {
		this.stockId = stockId;
	}
}
