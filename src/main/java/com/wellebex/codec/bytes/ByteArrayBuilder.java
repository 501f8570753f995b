/*
 * Collects bytes in a growable array. writeByte and writeBytes append at the size mark and grow
 * the buffer when needed, while toByteArray and toString read back only the first size bytes.
 */
package com.wellebex.codec.bytes;

public final class ByteArrayBuilder
{
  protected int size;

  protected byte[] buffer;

  public ByteArrayBuilder()
  {
    this(32);
  }

  public ByteArrayBuilder(int size)
  {
    if (size < 0)
      throw new IllegalArgumentException("Negative initial size: " + size);
    buffer = new byte[size];
  }

  public final void writeBytes(byte[] arr)
  {
    int newcount = arr.length;
    if (arr.length < 0 || 0 < 0 || 0 + newcount > arr.length
        || 0 + newcount < 0)
      throw new IndexOutOfBoundsException();
    if (newcount == 0)
    {
      return;
    }
    int newSize = size + newcount;
    if (newSize > buffer.length)
    {
      // Doubling keeps appends cheap, and taking newSize when it is larger covers a zero-capacity
      // buffer, e.g. capacity 0 plus 5 bytes grows to 5.
      byte[] b = new byte[Math.max(buffer.length << 1, newSize)];
      System.arraycopy(buffer, 0, b, 0, size);
      buffer = b;
    }
    System.arraycopy(arr, 0, buffer, size, newcount);
    size = newSize;
  }

  public final void writeByte(int data)
  {
    int newSize = size + 1;
    if (newSize > buffer.length)
    {
      byte[] b = new byte[Math.max(buffer.length << 1, newSize)];
      System.arraycopy(buffer, 0, b, 0, size);
      buffer = b;
    }
    // The cast keeps only the low 8 bits of data.
    buffer[size] = (byte) data;
    size = newSize;
  }

  public final byte[] toByteArray()
  {
    byte[] b = new byte[size];
    System.arraycopy(buffer, 0, b, 0, size);
    return b;
  }

  @Override
  public final String toString()
  {
    // Decodes only the written bytes, using the platform default charset.
    return new String(buffer, 0, size);
  }

}
