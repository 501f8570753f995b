/*
 * Holds a table of named, typed columns and rows of FieldValue, with a cursor on one current row.
 * Column numbers come from ColumnDefinitions and are 1-based, so a row holds each column's value
 * at position column-1. The setters write into currentRow, so a row must first be made current by
 * addRow, nextRow, setCurrentRow or resetRow. The getters look up columns by name and fall back to
 * the ValueFormat defaults. errorMode decides whether a failed lookup or conversion throws or
 * returns that default.
 */
package com.wellebex.dataset.impl;

import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.dataset.api.ValueFormat;
import com.wellebex.dataset.exception.DatasetException;
import com.wellebex.codec.value.ColumnSpec;
import com.wellebex.codec.value.FieldValue;
import com.wellebex.codec.value.FieldValueBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 数据集对象
 */
public final class DatasetImpl implements MessageRecord {

	protected ColumnDefinitions columns = new ColumnDefinitions();

	protected List<List<FieldValue>> rows = new ArrayList<List<FieldValue>>();

	/**
	 * This is 1-based, so the current row is rows.get(rowIndex-1); the start value 1 treats the
	 * first row as already visited.
	 */
	protected int rowIndex = 1;

	protected List<FieldValue> currentRow = null;

	protected String name = null;
	
    protected ValueFormat converter = new DefaultValueFormat();
    
    protected int lastFound = -1;
    
    /**
     * Only 0 makes lookups and conversions throw; the default 1 makes them return defaults.
     */
    protected int errorMode = 1;  
    
    final protected FieldValueBuilder valueFactory;
    
	protected DatasetImpl(ValueFormat converter) {
		this.converter = converter;
		this.valueFactory = FieldValueBuilder.of(this.converter);
	}

	/**
	 * 检查列号函数
	 */
	private void checkColumn(int i) {
		if (columns.isValidIndex(i) == false)
			throw new DatasetException("66", i, 1, columns.getColumnCount());
	}
	
	/**
	 * When raiseless is true an unknown name throws; otherwise 0 is returned for the caller to
	 * handle.
	 */
	private int findColumn(String columnName, boolean raiseless) {
		int column = columns.indexOf(columnName);
		if ((column == 0) && (raiseless))
		{		
			throw new DatasetException("68", columnName);
		}		
		
		return column;
	}
	
	private boolean isThrowOnError()
	{
		return (errorMode == 0);
	}

	/**
	 * 返回当前行的值列表					
	 */
	public final List<FieldValue> getCurrentRow() {
		return currentRow;
	}

	public final void addRowList(List<FieldValue> list) {
		if(list != null){
			this.rows.add(list);
		}
	}

	/**
	 * 删除指定行	  				
	 */
	public final boolean removeRow(int i) {
		if ((i < 0) || (i >= this.rows.size())) 
			return false;
		    	
		try{
			this.rows.remove(i);
			return true;
		}
		catch(Exception e) {	    		
		}
		
		return false;
	}

	/**
	 * 在指定位置插入行	  					
	 */
	public final void insertRow(List<FieldValue> list, int i) {
		this.rows.add(i, list);
	}

	/**
	 * 增加一列  					
	 */
	@Override
	public final void addColumn(String columnName, int type) {
		ColumnSpec column = FieldValueBuilder.create(columnName, type); 
		int newColumnIndex = columns.addColumn(column);

		//现存的行数
		int nRowsExist = rows.size();
		// Existing rows are padded only when the new column number exceeds the width of the first
		// row. A column that replaces one of the same name keeps its number, so nothing is added.
		// Example: two rows of 3 values plus new column 4 gives each row one valueFor(type)
		// placeholder.
		if (nRowsExist > 0) {
			// 取得现存行的第一行，用来做为新增列的参考
			List<FieldValue> fvs = rows.get(0);
			int nFields = fvs.size();
			if (newColumnIndex > nFields) {
				for (int rowIndex = 0; rowIndex < nRowsExist; rowIndex++) {
					FieldValue undefinedValue = valueFactory.valueFor(column.getType());
					fvs = rows.get(rowIndex);
					fvs.add(undefinedValue);
				}
			}
		} 
	}

	/**
	 * 设置文本列的值  				
	 */
	public final void setString(String columnName, String data) {
		int column = findColumn(columnName, true);
		setString(column, data);
	}

	/**
	 * 以类型83增加一列  				
	 */
	public final void setBlank(String columnName) {
		this.addColumn(columnName, 83);
	}

	/**
	 * 设置文本列的值  				
	 */
	public final void setText(String columnName, String data) {
		setValue(columnName, 83, data);
	}

	/**
	 * 增加一行
	 */
	@Override
	public final boolean addRow() {
		// Every existing column gets a null-object value, so any column number can then be set on
		// this row, which becomes current.
		currentRow = new Vector<FieldValue>();
		rows.add(currentRow);		
		int n = columns.getColumnCount();
		for (int i=1; i<=n; i++)
			currentRow.add(valueFactory.objectValue((Object) null));		
		// The result is false in every case.
		return false;
	}

		

	/**
	 * 设置Int列的值  		
	 */
	public final void setInt(String columnName, int data) {		
		// 检查列序号
		int column = findColumn(columnName, true);
		
		// findColumn has already thrown for an unknown name. This check still needs currentRow to
		// be non-null before the set below.
		checkColumn(column);

		// 设置字段值		
		FieldValue fv = valueFactory.intValue2(data);
		currentRow.set(column - 1, fv);
	}
	
	// 设置Long列的值
    public final void setLong(String columnName, long data) {
        int column = findColumn(columnName, true);
        checkColumn(column);
        FieldValue fv = valueFactory.longValue2(data);
        currentRow.set(column - 1, fv);
    }

	/**
	 * 设置字节列的值  			
	 */
	@Override
	public final void setBytes(int column, byte[] data) {
		checkColumn(column);
		FieldValue fv = valueFactory.bytesValue(data);
		currentRow.set(column - 1, fv);
	}

	/**
	 * 设置文本列的值  			
	 */
	@Override
	public final void setString(int column, String data) {
		checkColumn(column);
		FieldValue fv = valueFactory.stringValue(data);
		currentRow.set(column - 1, fv);
	}

	/**
	 * 设置列的值，列不存在时增加该列  			
	 */
	public final void setValue(String columnName, int type, Object value) {
		// An existing column has its value replaced in the current row. A new column is appended,
		// and its value is added to the current row only; other rows are not padded.
		int column = columns.indexOf(columnName);
		if (column != 0) {
			checkColumn(column);
			FieldValue fv = valueFactory.objectValue(value);
			currentRow.set(column - 1, fv);	
		}
		else {
			ColumnSpec newColumn = FieldValueBuilder.create(columnName, type);
			columns.addColumn(newColumn);
			
			// 如果原来表中没有行，要为当前活动的行赋值，因为新增加的列也要加到当前行上
			if (rows.size() == 0) {		
				// With no rows yet, a new row is made current, so the value becomes that row's
				// only entry at the new column's position.
				currentRow = new Vector<FieldValue>();
				rows.add(currentRow);				
			}			
			FieldValue fv = valueFactory.objectValue(value);
			currentRow.add(fv);
		}
	}
	
	/**
	 * 获得Int列的值 		
	 */
	@Override
	public final int getInt(String columnName) {		
		int column = 0;
		int defaultValue = converter.getDefaultInt();		
		// An unknown name throws only when errorMode is 0; otherwise 0 comes back and the default
		// is returned.
		column = findColumn(columnName, isThrowOnError());
		if (column == 0)
			return defaultValue;	
		return readInt(column, defaultValue);
	}
	
	public final long getLong(String columnName) {
	    long defaultValue = converter.getDefaultLong();
	    int column = findColumn(columnName, isThrowOnError());
	    if (column == 0) {
	        return defaultValue;
	    }
	    return readLong(column, defaultValue);
	}
	
	/**
	 * 获得Double列的值  			
	 */
	public final double getDouble(String columnName) {
		double defaultValue = converter.getDefaultDouble();		
		return getDouble(columnName, defaultValue);
	}
	
	/**
	 * 是否还有下一行	  	
	 */
	@Override
	public final boolean hasNext() {
		// Example: with 3 rows and rowIndex 2 this is true; nextRow makes rowIndex 3 and then it
		// is false.
		return (rowIndex < rows.size());
	}


	/**
	 * 转入下一行					  
	 */
	@Override
	public final void nextRow() {
		rowIndex++;
		// There is no bounds check here; moving past the last row throws from List.get.
		currentRow = rows.get(rowIndex-1);
	}

	/**
	 * 获得当前活动行  					
	 */
	@Override
	public final int getRowIndex() {
		// Returns the 0-based row number, which is -1 right after resetRow.
		return rowIndex - 1;
	}

	/**
	 * 设置当前活动行	  				
	 */
	@Override
	public final void setCurrentRow(int row) {
		if (rows == null || rows.size() == 0) {
			return;
		}
		// Rows 0 to size-2 are taken as given; any other value is clamped to the last row. Example
		// with 4 rows: row 2 gives rowIndex 3, while row 7 or -1 gives rowIndex 4.
		if (row >= 0 && row < rows.size() - 1) {
			rowIndex = row + 1;
		} else {
			rowIndex = rows.size();
		}
		currentRow = rows.get(rowIndex - 1);
	}

	/**
	 * 重置行指针	  					
	 */
	@Override
	public final  void resetRow() {		
		// rowIndex 0 puts the cursor before the first row, so the next nextRow lands on rows[0].
		// currentRow already points at rows[0] for direct reads.
		rowIndex = 0;
		if (rows.size() != 0) {
			currentRow = rows.get(rowIndex);
		} else {
			currentRow = null;
		}
	}
	



	/**
	 * 获得列的数量					
	 */
	@Override
	public final int getColumnCount() {
		return columns.getColumnCount();
	}

	/**
	 * 获得行的数量					
	 */
	@Override
	public final int getRowCount() {
		return rows.size();
	}

	/**
	 * 获得指定列的名称				
	 */
	@Override
	public final String getColumnName(int col) {
		return columns.getColumnName(col);
	}

	/**
	 * 获得指定列的类型				
	 */
	@Override
	public final char getChar(int col) {
		 return columns.getColumnType(col);
	}
	 

	/**
	 * 获得指定列文本的值				
	 */
	@Override
	final public String getStringAt(int row, int col) {
		// Both row and col are 1-based and unchecked here, so numbers out of range throw from
		// List.get.
		List<FieldValue> t = rows.get(row - 1);
		FieldValue field = t.get(col - 1);
		return field.asString();
	}

	/**
	 * 获得文本列的值					
	 */
	 @Override
	 final public String getString(int col) {
	     return readString(col, converter.getDefaultString());	     
	 }
	
	 public final double getDouble(String columnName, double defaultValue) {
		int column = findColumn(columnName, isThrowOnError());
		if (column == 0)
			return defaultValue;
		return readDouble(column, defaultValue);

	}
	 
	/**
	 * An invalid column number always throws through checkColumn. Only conversion failures follow
	 * errorMode.
	 */
	private double readDouble(int column, double defaultValue) {
		checkColumn(column);

		FieldValue fv = currentRow.get(column - 1);
		try {
			return fv.asDouble(defaultValue);
		} catch (DatasetException e) {
			if (isThrowOnError())
				throw e;
			else
				return defaultValue;
		}
	}
    
    private long readLong(int column, long defaultValue) {
        checkColumn(column);
        FieldValue fv = currentRow.get(column - 1);
        try {
            return fv.asLong(defaultValue);
        } catch (DatasetException e) {
            if (isThrowOnError())
                throw e;
            else
                return defaultValue;
        }
    }
    
	 public final String getString(String columnName, String defaultValue) {
		int column = findColumn(columnName, isThrowOnError());
		if (column == 0)
			return defaultValue;
		return readString(column, defaultValue);
	}
    
    private int readInt(int column, int defaultValue) {
        checkColumn(column);
        FieldValue fv = currentRow.get(column - 1);
        try {
            return fv.asInt(defaultValue);
        } catch (DatasetException e) {
            if (isThrowOnError())
                throw e;
            else
                return defaultValue;
        }
    }
    
	private String readString(int column, String defaultValue) {
		checkColumn(column);
		// Only the string reader returns the default when no row is current; the other readers use
		// currentRow directly.
		if (currentRow == null) return defaultValue;

		FieldValue fv = currentRow.get(column - 1);
		try {
			return fv.asString(defaultValue);
		} catch (DatasetException e) {
			if (isThrowOnError())
				throw e;
			else
				return defaultValue;
		}
	}

	
	@Override
	public final byte[] getBytes(String columnName) {
		byte[] defaultValue = converter.getDefaultBytes();
		int column = findColumn(columnName, isThrowOnError());
		if (column == 0)
			return defaultValue;
		return readBytes(column, defaultValue);
	}

	private byte[] readBytes(int column, byte[] defaultValue) {
		checkColumn(column);

		FieldValue fv = currentRow.get(column - 1);
		try {
			return fv.asBytes(defaultValue);
		} catch (DatasetException e) {
			if (isThrowOnError())
				throw e;
			else
				return defaultValue;
		}
	}
	
	@Override
	public final String getString(String columnName) {
	    return getString(columnName, converter.getDefaultString());
	}
	
	@Override
	public final void clear(){
		// The column definitions are kept; only the rows and the cursor are reset, and rowIndex
		// goes back to its start value 1.
		this.rows.clear();
		this.rowIndex = 1;
		this.currentRow = null;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final void setName(String name) {
		this.name = name;
	}
}
