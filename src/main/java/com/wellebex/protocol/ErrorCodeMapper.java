package com.wellebex.protocol;

/**
 * 行情列表的栏目编号到报文字段号的换算。
 * <p>
 * 界面上的栏目编号为 10000 加字段号(如 10057 为涨幅，即字段57)，
 * 直接组包发送的排序请求要的是字段号本身；不在此范围的编号原样返回。
 */
public final class ErrorCodeMapper {

	/** 栏目编号的基数 */
	private static final int COLUMN_BASE = 10000;

	private ErrorCodeMapper() {
	}

	/**
	 * @param columnId 栏目编号
	 * @return 报文字段号
	 */
	public static int mapErrorCode(int columnId) {
		if (columnId > COLUMN_BASE && columnId < COLUMN_BASE * 2) {
			return columnId - COLUMN_BASE;
		}
		return columnId;
	}
}
