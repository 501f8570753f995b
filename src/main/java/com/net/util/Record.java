package com.net.util;

/**
 * One column of a ResultTable as its header block describes it: the cell type, the cell size in
 * bytes and the cell's offset inside a row, then the name and text read from the text section.
 * Types 9, 14 and 101 hold variable-length data (offset and length into the string area).
 */
public final class Record
{
  /** Bytes of one column header: type, size and offset, each a little-endian int. */
  public static final int RECORD_SIZE = 12;
  public String name = "";
  public int type;
  public int size;
  public int offset;
  public String text = "";
  // true when the column's text was sent as UTF-16
  public boolean unicode;

  public Record()
  {
  }
}
