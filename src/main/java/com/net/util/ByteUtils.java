/*
 * Static helpers for two jobs: reading and writing numbers and strings in byte arrays, mostly
 * little-endian, and reading or editing query strings made of key=value pairs joined by '&'. The
 * byte readers do no bounds checks, so a short array or an offset past the end throws
 * ArrayIndexOutOfBoundsException. The string helpers match with plain substring search. setParam
 * uses the private replaceAll to substitute or remove a whole key=value segment.
 */
package com.net.util;

import java.util.Vector;

public final class ByteUtils
{
  /**
   * Two-character uppercase hex text for each byte value. For example, index 171 = 10*16+11 holds
   * "AB".
   */
  private static final String[] HEX_TABLE = new String[256];

  static
  {
    char[] arrayOfChar1 = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    char[] arrayOfChar2 = new char[2];
    for (int i = 0; i < 16; i++)
    {
      arrayOfChar2[0] = arrayOfChar1[i];
      for (int j = 0; j < 16; j++)
      {
        arrayOfChar2[1] = arrayOfChar1[j];
        HEX_TABLE[(i * 16 + j)] = new String(arrayOfChar2);
      }
    }
  }

  public static final int toInt(long paramLong)
  {
    // Keeps only the low 32 bits. For example, 0x100000005L gives 5.
    return (int)paramLong;
  }

  // Length up to and including the first zero byte
  public static int strlen(byte[] paramArrayOfByte)
  {
    // The count includes the terminator: {65,66,0} gives 3, so callers subtract one to get the
    // text length. An array with no zero byte runs the loop past its end and throws.
    int i = 0;
    int j = i;
    do
    {
      i++;
      if (paramArrayOfByte[j] == 0)
        return i - 0;
      j = i;
    }
    while (true);
  }

  public static int readIntLE(byte[] paramArrayOfByte, int paramInt)
  {
    // Bytes 01 02 00 00 at the offset give 0x0201 = 513.
    return paramArrayOfByte[(paramInt + 0)] & 0xFF | (paramArrayOfByte[(paramInt + 3)] & 0xFF) << 24 | (paramArrayOfByte[(paramInt + 2)] & 0xFF) << 16 | (paramArrayOfByte[(paramInt + 1)] & 0xFF) << 8;
  }

  /**
   * Returns the text after the first "name=" up to the next '&' or the end of the string. For
   * example, ("a=1&userKey=k9&b=2", "userKey") gives "k9". A null string or a missing name gives
   * null.
   */
  public static String getParam(String paramString1, String paramString2)
  {
    String str = null;
    if (paramString1 != null)
    {
      int i = paramString1.indexOf(paramString2 + "=");
      if (i >= 0)
      {
        i += 1 + paramString2.length();
        int j = paramString1.indexOf('&', i);
        if (j >= 0)
          return paramString1.substring(i, j);
        str = paramString1.substring(i);
      }
    }
    return str;
  }

  // Replaces, removes or appends the query parameter paramString2
  public static String setParam(String paramString1, String paramString2, String paramString3)
  {
    // The match counts only where the name is followed by '=' and preceded by '&' or '?'. With a
    // value, ("p?a=1&b=2", "a", "5") gives "p?a=5&b=2". With a null or empty value, "a=1&" is
    // removed, giving "p?b=2". For the last pair, the leading separator goes with it, so removing
    // b gives "p?a=1". A name not found is appended, for example "p?a=1" becomes "p?a=1&c=3".
    int i = paramString1.indexOf(paramString2);
    int j = paramString2.length();
    int k;
    for (; i >= 0; i = paramString1.indexOf(paramString2, k))
    {
      k = i + j;
      if ((k < paramString1.length()) && (paramString1.charAt(k) == '='))
      {
        int m = i - 1;
        if ((paramString1.charAt(m) == '&') || (paramString1.charAt(m) == '?'))
        {
          int n = paramString1.indexOf('&', i);
          String str;
          if (n == -1)
            str = paramString1.substring(i);
          else
            str = paramString1.substring(i, n);
          if ((paramString3 != null) && (!paramString3.equals("")))
            return replaceAll(paramString1, str, paramString2 + "=" + paramString3);
          if (n == -1)
            return replaceAll(paramString1, paramString1.charAt(m) + str, "");
          return replaceAll(paramString1, str + "&", "");
        }
      }
    }
    if ((paramString3 != null) && (!paramString3.equals("")))
      return paramString1 + "&" + paramString2 + "=" + paramString3;
    return paramString1;
  }

  public static String readString(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // Copies at most paramInt2 bytes, casting each straight to char, and stops before the first
    // zero byte.
    char[] arrayOfChar = new char[paramInt2];
    int i;
    for (i = 0; i < paramInt2; i++)
    {
      arrayOfChar[i] = ((char)paramArrayOfByte[(paramInt1 + i)]);
      if (arrayOfChar[i] == 0)
        break;
    }
    return new String(arrayOfChar, 0, i);
  }

  public static final int toHighInt(long paramLong)
  {
    return (int)(paramLong >>> 32);
  }

  public static final int readIntBE(byte[] paramArrayOfByte, int paramInt)
  {
    // The top byte is not masked because its sign-extension bits are shifted out by the 24-bit
    // shift.
    return paramArrayOfByte[paramInt] << 24 | (paramArrayOfByte[(paramInt + 1)] & 0xFF) << 16 | (paramArrayOfByte[(paramInt + 2)] & 0xFF) << 8 | paramArrayOfByte[(paramInt + 3)] & 0xFF;
  }

  /**
   * Replaces every non-overlapping occurrence from left to right. The result is built from the
   * unmatched prefixes, so replacement text is never searched again.
   */
  private static String replaceAll(String paramString1, String paramString2, String paramString3)
  {
    if (paramString2 == null)
      return paramString1;
    if (paramString2.equals(""))
      return paramString1;
    String str = "";
    int i = paramString2.length();
    while (true)
    {
      int j = paramString1.indexOf(paramString2);
      if (j == -1)
        return str + paramString1;
      str = str + paramString1.substring(0, j);
      str = str + paramString3;
      paramString1 = paramString1.substring(i + j);
    }
  }

  // Little-endian UTF-16 up to the first zero character
  public static String readUtf16(byte[] paramArrayOfByte)
  {
    // Pairs bytes low-first into chars. An odd trailing byte is ignored. For example, 41 00 42 00
    // 00 00 gives "AB".
    int i = paramArrayOfByte.length / 2;
    char[] arrayOfChar = new char[i];
    int j = 0;
    int k = 0;
    for (; j < i; j++)
    {
      int m = k + 1;
      arrayOfChar[j] = ((char)(paramArrayOfByte[k] & 0xFF));
      k = m + 1;
      arrayOfChar[j] = ((char)(((char)(paramArrayOfByte[m] & 0xFF) << 8) + arrayOfChar[j]));
      if (arrayOfChar[j] == 0)
        break;
    }
    return new String(arrayOfChar, 0, j);
  }

  public static String readUtf16(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // Same decoding as the one-argument form, but over paramInt2 bytes starting at paramInt1.
    int i = paramInt2 / 2;
    char[] arrayOfChar = new char[i];
    int j;
    for (j = 0; j < i; j++)
    {
      int m = paramInt1 + 1;
      arrayOfChar[j] = ((char)(paramArrayOfByte[paramInt1] & 0xFF));
      paramInt1 = m + 1;
      arrayOfChar[j] = ((char)(((char)(paramArrayOfByte[m] & 0xFF) << 8) + arrayOfChar[j]));
      if (arrayOfChar[j] == 0)
        break;
    }
    return new String(arrayOfChar, 0, j);
  }

  public static String[] split(String paramString1, String paramString2)
  {
    // The separator is literal text and empty pieces are kept. For example, split("a,,b,", ",")
    // gives ["a", "", "b", ""], and text without the separator gives a one-element array.
    Vector localVector = new Vector();
    int i = paramString1.indexOf(paramString2);
    int j = 0;
    for (; (i < paramString1.length()) && (i != -1); i = paramString1.indexOf(paramString2, i + paramString2.length()))
    {
      localVector.addElement(paramString1.substring(j, i));
      j = paramString2.length() + i;
    }
    localVector.addElement(paramString1.substring(j));
    String[] arrayOfString = new String[localVector.size()];
    for (int k = 0; k < localVector.size(); k++)
      arrayOfString[k] = ((String)localVector.elementAt(k));
    return arrayOfString;
  }

  public static short readShort(byte[] paramArrayOfByte)
  {
    // Little-endian 16-bit value taken from the first two bytes.
    return (short)(paramArrayOfByte[0] & 0xFF | (paramArrayOfByte[1] & 0xFF) << 8);
  }

  public static void writeIntLE(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // Mirror of readIntLE: the low byte goes at paramInt1 and the high byte at paramInt1 + 3.
    paramArrayOfByte[(paramInt1 + 3)] = ((byte)(0xFF & paramInt2 >>> 24));
    paramArrayOfByte[(paramInt1 + 2)] = ((byte)(0xFF & paramInt2 >>> 16));
    paramArrayOfByte[(paramInt1 + 1)] = ((byte)(0xFF & paramInt2 >>> 8));
    paramArrayOfByte[(paramInt1 + 0)] = ((byte)(paramInt2 & 0xFF));
  }

  public static long readLong(byte[] paramArrayOfByte)
  {
    // Little-endian 64-bit value: the loop starts from byte 7 and shifts each lower byte in,
    // ending with byte 0.
    long l = paramArrayOfByte[7] & 0xFF;
    for (int i = 6; ; i--)
    {
      if (i < 0)
        return l;
      l = l << 8 | paramArrayOfByte[(0 + i)] & 0xFF;
    }
  }

  public static float readFloat(byte[] paramArrayOfByte)
  {
    // Reinterprets the first four bytes, little-endian, as IEEE 754 float bits.
    return Float.intBitsToFloat(readIntLE(paramArrayOfByte, 0));
  }

  public static double readDouble(byte[] paramArrayOfByte)
  {
    // A length other than 8 only prints a message. A shorter array then throws, and a longer one
    // uses its first eight bytes.
    if (paramArrayOfByte.length != 8)
      System.out.println("位数不足8位");
    long l = paramArrayOfByte[0] & 0xFFL;
    // Builds a little-endian long byte by byte. After each step the mask clears the sign-extension
    // bits that the (long) cast of a negative byte would otherwise leave above it.
    return Double.valueOf(Double.longBitsToDouble((((((((long)paramArrayOfByte[1] << 8 | l) & 0xFFFFL | (long)paramArrayOfByte[2] << 16) & 0xFFFFFFL | (long)paramArrayOfByte[3] << 24) & 0xFFFFFFFFL | (long)paramArrayOfByte[4] << 32) & 0xFFFFFFFFFFL | (long)paramArrayOfByte[5] << 40) & 0xFFFFFFFFFFFFL | (long)paramArrayOfByte[6] << 48) & 0xFFFFFFFFFFFFFFL | (long)paramArrayOfByte[7] << 56)).doubleValue();
  }
}
