package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.util.List;

/**
 * 龙虎榜数据，由服务端 JSON 直接解析而来（Gson），字段名与 JSON 键一致。error_no 为 0 表示成功。
 */
public class WinnersListData {

	public int error_no;
	public String error_info;
	public List<ContentData> data;

	/**
	 * One trading day on the list: the net amount and its share, the reason the stock was listed,
	 * and the five largest buying and selling seats.
	 */
	public static class ContentData {
		/** 上榜日期，多个日期以逗号分隔 */
		public String list_date;
		public String trading_date;
		public String abnormal_type;
		public double net_balance;
		public String net_rate;
		public List<SeatData> buys;
		public List<SeatData> sales;
	}

	/**
	 * One trading seat: its department and what it bought and sold, with the rates as texts.
	 */
	public static class SeatData {
		public String sales_department_name;
		public String buy_rate;
		public double buy_balance;
		public String sale_rate;
		public double sale_balance;
	}
}
