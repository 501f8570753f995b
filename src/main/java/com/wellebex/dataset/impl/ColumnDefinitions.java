/*
 * Keeps the columns in an ordered list and in a map from name to list position, and gives them out
 * by 1-based number, where 0 means "no such column". addColumn either overwrites a column of the
 * same name in place or appends a new one. In both cases the map stays in step with the list.
 */
package com.wellebex.dataset.impl;

import com.wellebex.dataset.api.ColumnMetadata;
import com.wellebex.codec.value.ColumnSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class ColumnDefinitions implements ColumnMetadata{

	/**
	 * 列信息列表容器
	 */
	private Vector<ColumnSpec> columnList = new Vector<ColumnSpec>();
	
	/**
	 * Values are 0-based list positions; indexOf adds 1, so callers always see 1-based column
	 * numbers.
	 */
	private Map<String, Integer> indexByName = new HashMap<String, Integer>();

	public ColumnDefinitions() {
	}
	
	/**
	 * 添加列
	 */
	public final int addColumn(ColumnSpec column) {		
		// A nonzero result means the name already exists and that slot is overwritten. Example:
		// re-adding the third column "a" gives 3 and sets list index 2.
		int column_id = indexOf(column.getName());
		if(column_id != 0){
			columnList.set(column_id-1, column);
			indexByName.put(column.getName(), column_id-1);
		}
		else{
			columnList.add(column);
			column_id = columnList.size();
			indexByName.put(column.getName(), column_id-1);
		}
		return column_id;
	}

	/**
	 * 根据列名查列号 				
	 */
	public final int indexOf(String columnName) {
		
		int n;
		// Null or blank names never match, so adding a column with such a name always appends.
		if ((columnName == null) || (columnName.trim().length() == 0)) return 0;
		Integer key = indexByName.get(columnName);
		if (key==null) 
		    return 0;
		else
		    n = key;
		
		return n + 1;

	}

	
	public final boolean isValidIndex(int index) {
	    // The valid range is 1 to the column count, so 0 (the not-found result) is never valid.
	    return (index > 0) && (index <= columnList.size());
	}
	
	@Override
	public final String getColumnName(int index) {
	    if ( !isValidIndex(index)) {
	        return null;
	    }
	    
	    return columnList.get(index - 1).getName();
	}
	
    @Override
    public final char getColumnType(int index) {
        if ( !isValidIndex(index)) {
            // An out-of-range number yields 'N' instead of throwing.
            return 'N';
        }
        
        return columnList.get(index - 1).getType();
    }
	
	/**
	 * 获取列的数量	 				
	 */
	@Override
	public final int getColumnCount() {
		return columnList.size();
	}

}
