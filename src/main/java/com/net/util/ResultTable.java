/*
 * Decodes one or more binary result tables and gives cursor-style access to their cells as
 * strings. parse reads, in order: a column count with column headers of three ints each, a row
 * count with the fixed-size cell bytes, a text section holding the table message and each column's
 * name and text, and a pool of variable-length data. All counts are little-endian ints. Cells and
 * pool are kept as Vectors of Byte, and readCell slices them by row, rowSize and column offset,
 * following a pointer into the pool for types 9, 14 and 101. moveFirst and moveNext set
 * currentRow, which getCell and getText read. The static encodingMode changes how every instance
 * decodes text.
 */
package com.net.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class ResultTable
{
  /**
   * Value 1 reads unicode text as little-endian UTF-16 with two-byte steps and terminators. Any
   * other value reads UTF-8 and steps one byte.
   */
  public static int encodingMode = 1;
  protected Vector cells;
  protected Vector columns;
  /**
   * Starts at 0 in a new instance. readCell treats -1 as no row selected.
   */
  protected int currentRow;
  protected String message = "";
  /**
   * Number of data rows, which bounds the cursor.
   */
  protected int recordCount;
  /**
   * Holds the number of columns read from the header. findColumn and getColumn use it as their
   * limit.
   */
  protected int rowCount;
  /**
   * Bytes per row in cells: the sum of all column sizes.
   */
  protected int rowSize;
  protected Vector strings;
  private boolean useUnicode;
  /**
   * When it holds one entry per row, readCell maps the cursor through each entry's getRow instead
   * of using currentRow directly.
   */
  Vector indexList = null;

  // Returns the position after the parsed table, or 1 on failure
  private int parse(byte[] paramArrayOfByte, int paramInt)
  {
    // Bytes left from paramInt. It is decreased in step with pos and checked before every read.
    int i = paramArrayOfByte.length - paramInt;
    // 1 serves as the failure marker. A successful parse ends at least four ints past its start,
    // so at 0 or later it can't return 1.
    int result = 1;
    if (i < 4)
      return 1;
    this.rowCount = ByteUtils.readIntLE(paramArrayOfByte, paramInt);
    int pos = paramInt + 4;
    i -= 4;
    int j = this.rowCount * Record.RECORD_SIZE;
    if (this.rowCount >= 0)
    {
      // The product is taken in long so that a huge count can't wrap past the length check.
      if ((long)this.rowCount * Record.RECORD_SIZE > i)
        return 1;
      // column headers: type, size and offset
      if (this.rowCount > 0)
      {
        int m = pos;
        try
        {
          for (int i1 = 0; i1 < this.rowCount; i1++)
          {
            Record localRecord = new Record();
            localRecord.name = "";
            localRecord.type = ByteUtils.readIntLE(paramArrayOfByte, m);
            m += 4;
            localRecord.size = ByteUtils.readIntLE(paramArrayOfByte, m);
            m += 4;
            localRecord.offset = ByteUtils.readIntLE(paramArrayOfByte, m);
            m += 4;
            localRecord.text = "";
            this.columns.addElement(localRecord);
          }
        }
        catch (Exception localException)
        {
          // A failure here is only printed; parsing goes on with the columns added so far.
          ThrowableExtension.printStackTrace(localException);
        }
        pos += j;
        i -= j;
      }
      // offsets are recomputed from the column sizes
      if (this.rowCount > 0)
      {
        // Header offsets are replaced by running sums. For example, sizes 4, 8 and 2 give offsets
        // 0, 4 and 12, and rowSize 14.
        this.rowSize = 0;
        for (int i1 = 0; i1 < this.rowCount; i1++)
        {
          int size = ((Record)this.columns.elementAt(i1)).size;
          // Rejects a negative size or one that would push rowSize past Integer.MAX_VALUE.
          if ((size < 0) || (size > Integer.MAX_VALUE - this.rowSize))
            return 1;
          ((Record)this.columns.elementAt(i1)).offset = this.rowSize;
          this.rowSize += size;
        }
      }
      else if (this.rowCount > 0)
        this.rowSize = (((Record)this.columns.elementAt(-1 + this.rowCount)).offset + ((Record)this.columns.elementAt(-1 + this.rowCount)).size);
      else
        this.rowSize = 0;
      if (i < 4)
        return 1;
      this.recordCount = ByteUtils.readIntLE(paramArrayOfByte, pos);
      pos += 4;
      i -= 4;
      int k = this.recordCount * this.rowSize;
      // The long and int products agree only when recordCount * rowSize did not overflow.
      if ((this.recordCount >= 0) && ((long)this.recordCount * this.rowSize == k))
      {
        if (i < k)
          return 1;
        // fixed-size cells of all rows
        if (k > 0)
        {
          // Cells are replaced only when this table has cell bytes; otherwise the vector keeps
          // what reset left, which is empty.
          this.cells.clear();
          for (int n = 0; n < k; n++)
            this.cells.add(Byte.valueOf(paramArrayOfByte[(pos + n)]));
          pos += k;
          i -= k;
        }
        if (i < 4)
          return 1;
        int textLength = ByteUtils.readIntLE(paramArrayOfByte, pos);
        pos += 4;
        i -= 4;
        if (textLength >= 0)
        {
          if (i < textLength)
            return 1;
          // text section: the message, then each column's name and optional text
          if (textLength > 0)
          {
            // The section is a chain of segments. The first is a flag byte plus the message, ended
            // by 00 00. Each column then has a name, ended by '|' or 00 00, and after '|' comes a
            // flag byte plus text ended by 00 00. For example, in mode 1 "0OK\0\0Name|0abc\0\0"
            // gives message "OK", then column 0 with name "Name" and text "abc".
            int m = pos;
            int column = -1;
            while (true)
            {
              int end = textLength + pos;
              if (m > end)
                break;
              if (column >= 0)
              {
                int n;
                for (n = m; (n < end) && (paramArrayOfByte[n] != 124) && ((paramArrayOfByte[n] != 0) || (paramArrayOfByte[(n + 1)] != 0)); n++) {}
                if (column >= this.columns.size())
                  return 1;
                Record localRecord = (Record)this.columns.elementAt(column);
                if (localRecord == null)
                  return 1;
                int i3 = n - m;
                // Names are cut to 63 bytes.
                if (i3 >= 64)
                  i3 = 63;
                if (i3 > 0)
                  localRecord.name = ByteUtils.readString(paramArrayOfByte, m, i3);
                if (n >= end)
                  break;
                // A name ended by 00 00 has no text segment. The column is marked non-unicode, and
                // the scan moves to the next column's name.
                if (paramArrayOfByte[n] != 124)
                {
                  localRecord.unicode = false;
                  column++;
                  m = n + 2;
                  continue;
                }
                m = n + 1;
              }
              // a leading flag byte other than '0' marks unicode text
              boolean bool = (paramArrayOfByte[m] != 48) && (paramArrayOfByte[m] != 0);
              int start = m + 1;
              m = start;
              while ((m < end) && ((paramArrayOfByte[m] != 0) || (paramArrayOfByte[(m + 1)] != 0)))
              {
                // Unicode text in mode 1 is scanned two bytes at a time, so only a 00 00 pair on a
                // character boundary ends it.
                if (bool && encodingMode == 1)
                {
                  m += 2;
                  continue;
                }
                m++;
              }
              if (column == -1)
              {
                this.useUnicode = bool;
                int i6 = m - start;
                // Text is cut to 127 bytes, or 126 for unicode so that UTF-16 keeps an even byte
                // count.
                if (i6 >= 128)
                  i6 = 127 - (bool ? 1 : 0);
                if (i6 > 0)
                  this.message = !bool ? ByteUtils.readString(paramArrayOfByte, start, i6) : decodeString(paramArrayOfByte, start, i6);
                column = 0;
              }
              else
              {
                Vector localVector = this.columns;
                int i7 = column + 1;
                if (column >= localVector.size())
                  return 1;
                Record localRecord = (Record)localVector.elementAt(column);
                if (localRecord == null)
                  return 1;
                localRecord.unicode = bool;
                int i6 = m - start;
                if (i6 >= 128)
                  i6 = 127 - (bool ? 1 : 0);
                if (i6 > 0)
                  localRecord.text = !localRecord.unicode ? ByteUtils.readString(paramArrayOfByte, start, i6) : decodeString(paramArrayOfByte, start, i6);
                column = i7;
              }
              // Steps past the terminator: two bytes in mode 1, one otherwise.
              if (encodingMode == 1)
                m += 2;
              else
                m++;
            }
          }
          int dataPos = pos + textLength;
          int remaining = i - textLength;
          if (remaining < 4)
            return 1;
          int stringLength = ByteUtils.readIntLE(paramArrayOfByte, dataPos);
          dataPos += 4;
          remaining -= 4;
          if (stringLength >= 0)
          {
            if (remaining < stringLength)
              return 1;
            // variable-length cell data
            if (stringLength > 0)
            {
              this.strings.clear();
              for (int i5 = 0; i5 < stringLength; i5++)
                this.strings.add(Byte.valueOf(paramArrayOfByte[(dataPos + i5)]));
              // Returns the position just past this table, where parseAll starts the next one.
              return dataPos + stringLength;
            }
            // With an empty pool, the table ends right after the pool's length field.
            result = dataPos;
          }
        }
      }
    }
    return result;
  }

  private byte[] readCell(int paramInt)
  {
    int j = 0;
    // Returns null when no row is selected, the table has no rows, the cursor is past the last
    // row, or the column index is out of range.
    if ((this.currentRow != -1) && (this.recordCount != 0))
    {
      if (isEnd())
        return null;
      Record localRecord = getColumn(paramInt);
      if (localRecord == null)
        return null;
      // Byte index of the cell. For example, row 2 with rowSize 14 and column offset 4 gives
      // 2*14+4 = 32.
      int i = ((this.indexList != null) && (this.indexList.size() == this.recordCount) ? ((RowIndex)this.indexList.get(this.currentRow)).getRow() : this.currentRow) * this.rowSize + localRecord.offset;
      // Fixed-size types return exactly size bytes copied from the row.
      if ((localRecord.type != 9) && (localRecord.type != 101) && (localRecord.type != 14))
      {
        int k = localRecord.size;
        byte[] arrayOfByte1 = new byte[k];
        for (; j < k; j++)
          arrayOfByte1[j] = ((Byte)this.cells.elementAt(i + j)).byteValue();
        return arrayOfByte1;
      }
      // variable-length cells hold the offset and length of their data
      if ((i < 0) || (i > this.cells.size() - 8))
        return null;
      byte[] arrayOfByte2 = new byte[4];
      for (int m = 0; m < 4; m++)
        arrayOfByte2[m] = ((Byte)this.cells.elementAt(i + m)).byteValue();
      int n = ByteUtils.readIntLE(arrayOfByte2, 0);
      for (int m = 0; m < 4; m++)
        arrayOfByte2[m] = ((Byte)this.cells.elementAt(i + 4 + m)).byteValue();
      int i1 = ByteUtils.readIntLE(arrayOfByte2, 0);
      if ((i1 <= 0) || (n < 0) || (n > this.strings.size() - i1))
        return null;
      byte[] arrayOfByte3 = new byte[i1];
      for (; j < i1; j++)
        arrayOfByte3[j] = ((Byte)this.strings.elementAt(n + j)).byteValue();
      return arrayOfByte3;
    }
    return null;
  }

  public final String getCell(int paramInt)
  {
    Record localRecord = getColumn(paramInt);
    if (localRecord == null)
      return null;
    byte[] arrayOfByte = readCell(paramInt);
    if (arrayOfByte == null)
      return null;
    int i;
    // Integer types 1 to 4 fall through to String.valueOf below. Types 1 and 2 take the first byte
    // as a signed value. Unknown types give "".
    switch (localRecord.type)
    {
    case 1:
    case 2:
      i = arrayOfByte[0];
      break;
    case 3:
      i = ByteUtils.readShort(arrayOfByte);
      break;
    case 4:
      i = ByteUtils.readIntLE(arrayOfByte, 0);
      break;
    case 5:
      return String.valueOf(ByteUtils.readLong(arrayOfByte));
    case 6:
      return String.valueOf(ByteUtils.readFloat(arrayOfByte));
    case 7:
      return String.valueOf(ByteUtils.readDouble(arrayOfByte));
    case 9:
    {
      // strlen counts the zero byte, so one is subtracted. The cell must contain a zero byte.
      int j = -1 + ByteUtils.strlen(arrayOfByte);
      try
      {
        return new String(arrayOfByte, 0, j, "gb2312");
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException2)
      {
        return new String(arrayOfByte, 0, j);
      }
    }
    case 14:
      // Decodes the whole cell with the platform default charset.
      return new String(arrayOfByte);
    case 101:
      return decodeUtf8(arrayOfByte);
    case 102:
      // The value 999999999 is returned as that text instead of being decoded as a Decimal.
      if (ByteUtils.readIntLE(arrayOfByte, 0) == 999999999)
        return "999999999";
      // The low two bits are the scale. For example, 4937 gives scale 1 and value 1234, shown as
      // "123.4".
      return new Decimal(ByteUtils.readIntLE(arrayOfByte, 0)).toString();
    case 103:
    {
      if (ByteUtils.readIntLE(arrayOfByte, 0) == 999999999)
        return "999999999";
      Decimal localDecimal = new Decimal(ByteUtils.readIntLE(arrayOfByte, 0));
      String str2 = localDecimal.toString();
      // Scale 1 and scale 2 each append their own unit character. Scales 0 and 3 return the plain
      // number.
      if (localDecimal.scale == 1)
        return str2 + "万";
      if (localDecimal.scale == 2)
        return str2 + "亿";
      return str2;
    }
    default:
      return "";
    }
    return String.valueOf(i);
  }

  public ResultTable()
  {
    reset();
  }

  public ResultTable(byte[] paramArrayOfByte)
  {
    reset();
    // The end position from parse is dropped. On failure, the table keeps whatever parse set
    // before stopping.
    parse(paramArrayOfByte, 0);
  }

  private static String decodeString(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // In mode 1, paramInt2 is a byte count, and it is halved into UTF-16 chars.
    if (encodingMode == 1)
      return ByteUtils.readUtf16(paramArrayOfByte, paramInt1, paramInt2);
    try
    {
      String str = new String(paramArrayOfByte, paramInt1, paramInt2, "UTF-8");
      return str;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      ThrowableExtension.printStackTrace(localUnsupportedEncodingException);
    }
    return null;
  }

  public static ResultTable[] parseAll(byte[] paramArrayOfByte)
  {
    Vector localVector = new Vector();
    int i = paramArrayOfByte.length;
    int j = 0;
    // Tables are read back to back until the end of the data. The first failure stops the loop and
    // drops that table, while the tables already read are kept.
    while (j < i)
    {
      ResultTable localResultTable = new ResultTable();
      j = localResultTable.parse(paramArrayOfByte, j);
      if (j == 1)
        break;
      localVector.add(localResultTable);
    }
    ResultTable[] arrayOfResultTable = new ResultTable[localVector.size()];
    for (int k = 0; k < localVector.size(); k++)
      arrayOfResultTable[k] = ((ResultTable)localVector.elementAt(k));
    return arrayOfResultTable;
  }

  private static String decodeUtf8(byte[] paramArrayOfByte)
  {
    // In mode 1, type 101 cells are read as UTF-16 up to the first zero char, not as UTF-8.
    if (encodingMode == 1)
      return ByteUtils.readUtf16(paramArrayOfByte);
    try
    {
      String str = new String(paramArrayOfByte, "UTF-8");
      return str;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      ThrowableExtension.printStackTrace(localUnsupportedEncodingException);
    }
    return null;
  }

  private void reset()
  {
    // Fresh vectors, so each instance owns its own column, cell and pool storage.
    this.columns = new Vector();
    this.cells = new Vector();
    this.strings = new Vector();
    this.message = "";
  }

  public final int findColumn(String paramString)
  {
    // Exact, case-sensitive match that returns the first column with that name, or -1 if none
    // matches.
    for (int i = 0; ; i++)
    {
      if (i >= this.rowCount)
        return -1;
      if (paramString.equals(((Record)this.columns.elementAt(i)).name))
        return i;
    }
  }

  public final Record getColumn(int paramInt)
  {
    Record localRecord = null;
    // A negative index falls through and returns null, as does an index beyond the column count.
    if (paramInt >= 0)
    {
      if (paramInt >= this.rowCount)
        return null;
      localRecord = (Record)this.columns.elementAt(paramInt);
    }
    return localRecord;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public final boolean isEnd()
  {
    // True for a table with no rows, or when the cursor sits one past the last row.
    return (this.currentRow == this.recordCount) || (this.recordCount == 0);
  }

  public final boolean isError()
  {
    // A table reports an error only when its message is exactly "error".
    return "error".compareTo(this.message) == 0;
  }

  public final boolean moveFirst()
  {
    if (this.recordCount > 0)
    {
      this.currentRow = 0;
      return true;
    }
    return false;
  }

  /**
   * Returns false both when already at the end and when this step lands on the end. For example,
   * with three rows, moving from row 2 to row 3 returns false.
   */
  public final boolean moveNext()
  {
    boolean bool1 = isEnd();
    boolean bool2 = false;
    if (!bool1)
    {
      this.currentRow += 1;
      if (isEnd())
        return false;
      bool2 = true;
    }
    return bool2;
  }

  public final String getText()
  {
    // Reads column 0 of the current row and returns "-" when there is no cell.
    byte[] arrayOfByte = readCell(0);
    if (arrayOfByte == null)
      return "-";
    // Type 101 goes through decodeString over the whole cell. Other types are read as gb2312 up to
    // the first zero byte, which the cell must contain.
    if (getColumn(0).type == 101)
      return decodeString(arrayOfByte, 0, arrayOfByte.length);
    int j = -1 + ByteUtils.strlen(arrayOfByte);
    String str;
    try
    {
      str = new String(arrayOfByte, 0, j, "gb2312");
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      str = new String(arrayOfByte, 0, j);
    }
    return str;
  }

  public final int getRowCount()
  {
    return this.rowCount;
  }
}
