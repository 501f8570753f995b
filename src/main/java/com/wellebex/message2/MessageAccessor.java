/*
 * Contract for a keyed message. Typed values are set and read under string keys, function id and
 * sequence are set directly, toBytes serialises the message, and parse fills it from bytes.
 */
package com.wellebex.message2;

import com.wellebex.dataset.api.DatasetCollection;

import java.io.UnsupportedEncodingException;

public interface MessageAccessor
{

  public int getInt(String key);

  public void setFunctionId(int value);

  public void setInt(String key, int value);

  public void setString(String key, String value);

  public void setBytes(String key, byte[] value);

  public void setStringArray(String key, String[] value);

  public void parse(byte[] data)
      throws UnsupportedEncodingException;

  public String getFunctionName();

  public void setSequence(int value);

  public void setStringField(String key, String value);

  public String[] getStringArray(String key);

  public int getSize();

  public String getString(String key);

  public int getLength();

  public byte[] toBytes()
      throws UnsupportedEncodingException;

  public DatasetCollection getHeader();

}
