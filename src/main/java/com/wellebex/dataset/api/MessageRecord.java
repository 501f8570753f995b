package com.wellebex.dataset.api;

/**
 * 数据集（一个记录）：列号从1开始，行由游标访问
 */
public interface MessageRecord {

	public void addColumn(String columnName, int type);

	public boolean addRow();

	public void setBytes(int column, byte[] data);

	public void setString(int column, String data);

	public int getInt(String columnName);

	public boolean hasNext();

	public void nextRow();

	public int getRowIndex();

	public void setCurrentRow(int row);

	public void resetRow();

	public int getColumnCount();

	public int getRowCount();

	public String getColumnName(int col);

	/**
	 * The column's type code.
	 */
	public char getChar(int col);

	public String getStringAt(int row, int col);

	public String getString(int col);

	public byte[] getBytes(String columnName);

	public String getString(String columnName);

	public void clear();

	public String getName();

	public void setName(String name);
}
