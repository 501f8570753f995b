package com.wellebex.dataset.api;

/**
 * 列信息：列号从1开始
 */
public interface ColumnMetadata {

	public String getColumnName(int index);

	public char getColumnType(int index);

	public int getColumnCount();
}
