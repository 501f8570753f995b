package com.wellebex.dataset.api;

/**
 * 数据集取值转换配置：缺省值、日期格式和大字段截断长度
 */
public interface ValueFormat {

	public String getDefaultString();

	public int getDefaultInt();

	public long getDefaultLong();

	public double getDefaultDouble();

	public byte[] getDefaultBytes();

	public String[] getDefaultArray();

	/**
	 * Pattern used when a Date or Calendar is stored as text.
	 */
	public String getDateFormat();

	/**
	 * 0 means no limit.
	 */
	public int getClobMaxLength();

	/**
	 * 0 means no limit.
	 */
	public int getBlobMaxLength();
}
