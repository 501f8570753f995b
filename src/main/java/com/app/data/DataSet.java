package com.app.data;

import com.net.util.Record;
import com.net.util.ResultTable;

/**
 * A cursor over the rows of one answer table: columns described by their type, name and cell length,
 * values read as text from the current row.
 */
public final class DataSet
{
  private final ResultTable table;
  private boolean afterLast;

  public DataSet(ResultTable table)
  {
    this.table = table;
    moveToFirst();
  }

  /** Returns false when the table has no rows. */
  public final boolean moveToFirst()
  {
    this.afterLast = !this.table.moveFirst();
    return !this.afterLast;
  }

  /** Returns false when the cursor went past the last row. */
  public final boolean moveToNext()
  {
    this.afterLast = !this.table.moveNext();
    return !this.afterLast;
  }

  public final boolean isAfterLast()
  {
    return this.afterLast;
  }

  public final int getColumnCount()
  {
    return this.table.getRowCount();
  }

  /** The column at index, or null past the last column. */
  public final Field getField(int index)
  {
    Record column = this.table.getColumn(index);
    if (column == null)
      return null;
    return new Field(column.type, column.name, column.size);
  }

  /** The value of the column in the current row as text, null after the last row. */
  public final String getValue(int column)
  {
    return this.afterLast ? null : this.table.getCell(column);
  }

  /** One column: its cell type, its name and its cell length in bytes. */
  public static final class Field
  {
    public final int type;
    public final String name;
    public final int length;

    Field(int type, String name, int length)
    {
      this.type = type;
      this.name = name;
      this.length = length;
    }
  }
}
