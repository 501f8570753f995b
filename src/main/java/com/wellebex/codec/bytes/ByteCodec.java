/*
 * Static helpers that convert numbers to and from little-endian bytes, lowest byte first. Most
 * readers return zero instead of throwing when src is null or too short; readChar has no such
 * check.
 */
package com.wellebex.codec.bytes;

public final class ByteCodec
{

  public static byte[] intToBytes(int value)
  {
    byte[] src = new byte[4];
    int temp = value;
    // Each pass stores the lowest remaining byte and then shifts it away, so 0x12345678 becomes
    // {0x78,0x56,0x34,0x12}.
    for (int i = 0; i < 3; i++)
    {
      src[i] = (byte) (temp & 0xFF);
      temp = temp >> 8;
    }
    src[3] = (byte) (temp & 0xFF);
    return src;
  }

  public static byte[] shortToBytes(short value)
  {
    byte src[] = new byte[2];
    src[0] = (byte) (value & 0xFF);
    src[1] = (byte) ((value >> 8) & 0xFF);
    return src;
  }

  public static short readShort(byte[] src, int offset)
  {
    if (src == null || offset + 2 > src.length)
      return 0;
    short low = (short) (src[offset] & 255);
    short high = (short) (src[offset + 1] & 255);
    // Masking drops sign extension, and the final short cast takes the sign from the high byte, so
    // {0xFF,0xFF} gives -1.
    return (short) ((high << 8) + low);
  }

  public static int readUnsignedShort(byte[] src, int offset)
  {
    if (src == null || offset + 2 > src.length)
      return 0;
    int low = (short) (src[offset] & 255);
    int high = (short) (src[offset + 1] & 255);
    // With no narrowing cast the result stays in 0..65535, so {0xFF,0xFF} gives 65535.
    return (high << 8) + low;
  }

  // Integer to java signed int (4 bytes)
  public static int readInt(byte[] src, int offset)
  {
    int val = 0;
    if (src == null || offset + 4 > src.length)
      return 0;
    val = (short) (src[offset++] & 0xFF);
    val += (short) (src[offset++] & 0xFF) << 8;
    val += (short) (src[offset++] & 0xFF) << 16;
    val += (short) (src[offset++] & 0xFF) << 24;
    return val;
  }

  public static long readLong(byte[] src, int offset)
  {
    long val = 0L;
    if (src == null || offset + 4 > src.length)
      return 0L;
    // Reads only four bytes, and the last shift is done in long so the result stays unsigned, e.g.
    // {0,0,0,0x80} gives 2147483648.
    val = (short) (src[offset++] & 0xFF);
    val += (short) (src[offset++] & 0xFF) << 8;
    val += (short) (src[offset++] & 0xFF) << 16;
    val += (long) (short) (src[offset++] & 0xFF) << 24;
    return val;
  }

  public static long readLongLong(byte[] src, int offset)
  {
    long val = 0L;
    if (src == null || offset + 8 > src.length)
      return 0L;
    val = (short) (src[offset++] & 0xFF);
    val += (short) (src[offset++] & 0xFF) << 8;
    val += (short) (src[offset++] & 0xFF) << 16;
    // From here on the shift is done in long, because an int shift by 32 or more would wrap the
    // shift distance.
    val += (long) (short) (src[offset++] & 0xFF) << 24;
    val += (long) (short) (src[offset++] & 0xFF) << 32;
    val += (long) (short) (src[offset++] & 0xFF) << 40;
    val += (long) (short) (src[offset++] & 0xFF) << 48;
    val += (long) (short) (src[offset++] & 0xFF) << 56;
    return val;
  }

  // char
  public static char readChar(byte[] src, int offset)
  {
    int low = src[offset] & 255;
    int high = src[(offset + 1)] << 8 & 65280;
    return (char) (high | low);
  }

  // Floating
  public static float readFloat(byte[] src, int offset)
  {
    int val = readInt(src, offset);
    return Float.intBitsToFloat(val);
  }
}
