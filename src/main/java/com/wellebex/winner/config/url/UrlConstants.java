package com.wellebex.winner.config.url;

/**
 * 配置文件中的一些常量
 */
public final class UrlConstants {
	/**
	 * 服务器地址
	 */
	public static String serverAddress = "203.0.113.1:9325";

	
	/**
	 * f10 Url
	 */
	public static String f10Url = "f10_url";

	/**
	 * capitalUrl 资金服务器地址
	 */
	public static String capitalUrl = "capital_url";

	/**
	 * stockInfoUrl 股票信息条地址
	 */
	public static String stockInfoUrl = "stock_info_url";

	/**
	 * Like every field in this class, this is a non-final static, so reassigning it anywhere
	 * changes it for the whole process.
	 */
	public static String mystockUrl = "mystock_url";

	/**
	 * homeNewsTipUrl 新闻广播
	 */
	public static String homeNewsTipUrl = "home_news_tip_url";

	/**
	 * homeGrailInfoUrl 锦囊文章列表
	 */
	public static String homeGrailInfoUrl = "home_grail_info_url";

	/**
	 * homeGrailInfoDetailUrl 锦囊文章详情
	 */

	public static String homeGrailInfoDetailUrl = "home_grail_info_detail_url";

	

	public static String webInfoUrl = "web_info_url";

	public static String shareholderInfoUrl = "shareholder_info_url";

	public static String marketInfoUrl = "market_info_url";

	/**
	 * newStockInfoUrl 查询新股网址
	 */

	public static String newStockInfoUrl = "new_stock_info_url";

	/**
	 * kcbStockUrl 查询科创板网址
	 */
	public static String kcbStockUrl = "kcb_stock_url";

	public static String generalInfoUrl = "general_info_url";

	
	/**
	 * These messages only describe the date-range checks. The 90-day limit is not enforced here,
	 * so the check that shows this text must use the same number.
	 */
	public static String errorMessageOne = "截止时间不能早于开始时间，请重新输入";
	public static String errorMessageTwo = "查询的时间间隔不能超过90天。";
	
	
	public static String fragmentsKey = "fragments";
	
	public static String showMarqueeKey = "show_marquee";

	/*
	 * Names the stock detail tabs and the product store use for the same service keys.
	 */

	/** News / information tab (info_url). */
	public static String infoUrl = "info_url";

	public static String INFO_URL = "info_url";

	/** Detail tab of STAR-market stocks. */
	public static String columnUrl = kcbStockUrl;

	/** Detail tab of Hong Kong stocks, bonds and funds. */
	public static String extendedUrl = generalInfoUrl;

	/** Money-flow tab. */
	public static String fundFlowUrl = capitalUrl;

	/** Market tab. */
	public static String marketUrl = marketInfoUrl;

	/** Shareholder tab. */
	public static String holderUrl = shareholderInfoUrl;

	/** Data tab. */
	public static String dataUrl = stockInfoUrl;

	/** Date-range check of the query pages (range longer than 90 days). */
	public static String INVALID_DATE_RANGE_TIP = errorMessageTwo;
}
