/*
 * Wraps another Cursor so callers can read a query result in the usual way, forwarding nearly
 * every call to it. The one change is getString, which runs each non-empty text value through
 * CryptoUtil.decrypt before returning it. Position, column and observer calls all reach the
 * wrapped cursor, so moving or closing this object moves or closes the underlying one.
 */
package com.wellebex.winner.tools;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

@SuppressWarnings("deprecation")
public final class DecodingCursor implements android.database.Cursor
{
  /**
   * The wrapped cursor holds all the data and the row position; this class keeps no state of its
   * own beyond this reference.
   */
  private Cursor cursor;

  public DecodingCursor(Cursor cursor)
  {
    this.cursor = cursor;
  }

  /**
   * Closing here closes the wrapped cursor, so callers should close only one of the two objects.
   */
  public final void close()
  {
    this.cursor.close();
  }

  /**
   * Goes straight to the wrapped cursor and skips the decoding done in getString, so text copied
   * this way comes out exactly as stored.
   */
  public final void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer)
  {
    this.cursor.copyStringToBuffer(columnIndex, buffer);
  }

  public final void deactivate()
  {
    this.cursor.deactivate();
  }

  public final byte[] getBlob(int columnIndex)
  {
    return this.cursor.getBlob(columnIndex);
  }

  public final int getColumnCount()
  {
    return this.cursor.getColumnCount();
  }

  public final int getColumnIndex(String columnName)
  {
    return this.cursor.getColumnIndex(columnName);
  }

  public final int getColumnIndexOrThrow(String columnName)
  {
    return this.cursor.getColumnIndexOrThrow(columnName);
  }

  public final String getColumnName(int columnIndex)
  {
    return this.cursor.getColumnName(columnIndex);
  }

  public final String[] getColumnNames()
  {
    return this.cursor.getColumnNames();
  }

  public final int getCount()
  {
    return this.cursor.getCount();
  }

  public final double getDouble(int columnIndex)
  {
    return this.cursor.getDouble(columnIndex);
  }

  public final Bundle getExtras()
  {
    return this.cursor.getExtras();
  }

  public final float getFloat(int columnIndex)
  {
    return this.cursor.getFloat(columnIndex);
  }

  public final int getInt(int columnIndex)
  {
    return this.cursor.getInt(columnIndex);
  }

  public final long getLong(int columnIndex)
  {
    return this.cursor.getLong(columnIndex);
  }

  public final Uri getNotificationUri()
  {
    return null;
  }

  public final int getPosition()
  {
    return this.cursor.getPosition();
  }

  public final short getShort(int columnIndex)
  {
    return this.cursor.getShort(columnIndex);
  }

  // Non-empty values are decrypted; on failure the raw value is returned.
  public final String getString(int columnIndex)
  {
    // The stored text is read first; a null or empty value skips decryption and is returned as it
    // is.
    String str = this.cursor.getString(columnIndex);
    try
    {
      if (!StringUtils2.isEmpty((CharSequence) str))
      {
        // If decrypt throws, for example on text that was never encrypted, the assignment never
        // completes, so str still holds the raw value that is returned after the catch.
        str = CryptoUtil.decrypt(str);
        return str;
      }
    }
    catch (Exception e)
    {
      // The trace is printed and the method carries on, so one bad value does not stop iteration
      // over the cursor.
      ThrowableExtension.printStackTrace(e);
    }
    return str;
  }

  
  public final boolean getWantsAllOnMoveCalls()
  {
    return this.cursor.getWantsAllOnMoveCalls();
  }

  public final boolean isAfterLast()
  {
    return this.cursor.isAfterLast();
  }

  public final boolean isBeforeFirst()
  {
    return this.cursor.isBeforeFirst();
  }

  public final boolean isClosed()
  {
    return this.cursor.isClosed();
  }

  public final boolean isFirst()
  {
    return this.cursor.isFirst();
  }

  public final boolean isLast()
  {
    return this.cursor.isLast();
  }

  /**
   * Checks the wrapped cursor directly; for a null column, getString returns that null unchanged.
   */
  public final boolean isNull(int columnIndex)
  {
    return this.cursor.isNull(columnIndex);
  }

  public final boolean move(int offset)
  {
    return this.cursor.move(offset);
  }

  public final boolean moveToFirst()
  {
    return this.cursor.moveToFirst();
  }

  public final boolean moveToLast()
  {
    return this.cursor.moveToLast();
  }

  public final boolean moveToNext()
  {
    return this.cursor.moveToNext();
  }

  public final boolean moveToPosition(int position)
  {
    return this.cursor.moveToPosition(position);
  }

  public final boolean moveToPrevious()
  {
    return this.cursor.moveToPrevious();
  }

  public final void registerContentObserver(ContentObserver observer)
  {
    this.cursor.registerContentObserver(observer);
  }

  public final void registerDataSetObserver(DataSetObserver observer)
  {
    this.cursor.registerDataSetObserver(observer);
  }

  public final boolean requery()
  {
    return this.cursor.requery();
  }

  public final Bundle respond(Bundle extras)
  {
    return this.cursor.respond(extras);
  }

  public final void setExtras(Bundle extras)
  {
  }

  public final void setNotificationUri(ContentResolver resolver, Uri uri)
  {
    this.cursor.setNotificationUri(resolver, uri);
  }

  public final void unregisterContentObserver(ContentObserver observer)
  {
    this.cursor.unregisterContentObserver(observer);
  }

  public final void unregisterDataSetObserver(DataSetObserver observer)
  {
    this.cursor.unregisterDataSetObserver(observer);
  }

  /**
   * Reports the type of the stored value, not of the text getString produces after decoding.
   */
  @TargetApi(11)
public final int getType(int columnIndex)
  {
	  return this.cursor.getType(columnIndex);
  }
}
