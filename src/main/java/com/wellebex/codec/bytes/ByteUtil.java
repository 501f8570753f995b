/*
 * Static byte-order helpers that mix big-endian and little-endian encodings. Writers produce fresh
 * arrays or fill a caller's buffer, and readers rebuild values at an index. The LE readers add
 * bytes from the highest index down, shifting after each one, and use private helpers that map a
 * signed byte to 0..255. No reader checks bounds, so a short array raises
 * ArrayIndexOutOfBoundsException.
 */
package com.wellebex.codec.bytes;

public final class ByteUtil {
  
	public static byte[] emptyBytes(int len){
		// Encodes len big-endian, so 258 gives {0,0,1,2}; each cast keeps only the low 8 bits of
		// its shift.
		return new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len};
	}
	
	public static byte[] charToBytes(char ch)
    {
		int tmp = ch;
        byte[] bs=new byte[2];
        // Filling from the last index backward puts the high byte first, so 'A' (65) becomes
        // {0,65}.
        for (int i = bs.length - 1; i >= 0; i--) {
            bs[i] = new Integer(tmp & 0xFF).byteValue();
            tmp = tmp >> 8;
        }

        return bs;
    }
	public static byte[] shortToBytes(short value)
    {
    	  byte src[] = new byte[2];
          // Unlike charToBytes, this puts the low byte first.
          src[0] = (byte) (value & 0xFF);
          src[1] = (byte) ((value >> 8) & 0xFF);
    	  return src;
    }
	/**
	 * String to java String
	 */
	public static String newString(byte[] array,int start,int len){
		return new String(array,start,len);
	}
  // 四个字节 小端
  public static int readIntLE(byte[] bytes, int index) {
    int value = 0;
    int rank = 3;
    // Walks down from index+3, adding then shifting, so {0x01,0x02,0x03,0x04} yields 0x04030201;
    // byte 0 is added after the loop so that it is not shifted.
    for (int i = rank; i > 0; i--) {
      value += toUnsignedInt(bytes[index + i]);
      value <<= 8;
    }
    value += toUnsignedInt(bytes[index + 0]);

    return value;
  }

  /**
   * Integer to little-endian bytes (4 bytes)
   */
  public static byte[] intToBytesLE(int value) {
    byte[] src = new byte[4];
    int temp = value;
    for (int i = 0; i < 3; i++) {
      src[i] = (byte) (temp & 0xFF);
      temp = temp >> 8;
    }
    src[3] = (byte) (temp & 0xFF);
    return src;
  }

  /**
   * Long to little-endian bytes (8 bytes)
   */
  public static byte[] longToBytesLE(long value) {
    byte[] src = new byte[8];
    long temp = value;
    for (int i = 0; i < 7; i++) {
      src[i] = (byte) (temp & 0xFF);
      temp = temp >> 8;
    }
    src[7] = (byte) (temp & 0xFF);
    return src;
  }

  /**
   * Little-endian 4 bytes to long
   */
  @Deprecated
  public static long readLongLE(byte[] src, int offset) {
    long val = 0L;
    int rank = 3;
    // Same four-byte assembly as readIntLE, but in a long, so a top byte of 0x80 or more gives a
    // positive result.
    for (int i = rank; i > 0; i--) {
      val += toUnsignedInt(src[offset + i]);
      val <<= 8;
    }
    val += toUnsignedInt(src[offset + 0]);

    return val;
  }

  /**
   * Little-endian unsigned short (2 bytes)
   */
  public static int readUnsignedShortLE(byte[] src, int offset) {
    int val = 0;
    int rank = 1;
    val = toUnsignedInt(src[offset + rank]);
    val <<= 8;
    val += toUnsignedInt(src[offset + 0]);
    return val;
  }

  public static short readShortLE(byte[] src, int offset) {
    short val = 0;
    int rank = 1;
    // The high byte is shifted into the upper half of the short, so narrowing already carries its
    // sign; {0x00,0x80} gives -32768.
    val = toUnsignedShort(src[offset + rank]);
    val <<= 8;
    val = (short) (val + toUnsignedShort(src[offset + 0]));
    byte v = src[offset + rank];
    if ((v >> 7) == -1) {
      val = (short) (val - 0x10000);
    }
    return val;
  }

  /**
   * Reads 8 little-endian bytes and keeps the low 32 bits
   */
  @Deprecated
  public static long readUnsignedIntLE(byte[] src, int offset) {
    long val = 0L;
    int rank = 7;
    for (int i = rank; i > 0; i--) {
      val += toUnsignedInt(src[offset + i]);
      val <<= 8;
    }
    val += toUnsignedInt(src[offset + 0]);

    return val & 0xFFFFFFFFL;
  }

  /**
   * Little-endian float (4 bytes)
   */
  public static float readFloatLE(byte[] src, int offset) {
    int val = readIntLE(src, offset);
    return Float.intBitsToFloat(val);
  }

  /**
   * Big-endian int (4 bytes)
   */
  public static int readIntBE(byte[] bytes, int index) {
    int value = 0;

    int rank = 3;
    for (int i = rank; i >= 0; i--) {
      // Byte i gets weight 2^((3-i)*8), so the byte at index counts 2^24 and index+3 counts 1; int
      // overflow in the product wraps to the usual signed result.
      int s = (rank - i) * 8;
      value += (bytes[index + i] & 0xFF) * (int) (Math.pow(2, s));
    }

    return value;
  }

  public static void writeIntBE(int value, byte[] buffer, int offset) {
    // Writes the highest byte first and needs four bytes from offset in buffer.
    buffer[offset] = (byte) ((value >> 24) & 0xFF);
    buffer[offset + 1] = (byte) ((value >> 16) & 0xFF);
    buffer[offset + 2] = (byte) ((value >> 8) & 0xFF);
    buffer[offset + 3] = (byte) (value & 0xFF);
  }

  private static short toUnsignedShort(byte b) {
    short val = (short) b;
    if (b < 0) {
      // Adding 256 maps a negative byte into 128..255, e.g. -1 becomes 255.
      val = (short) (val + 256);
    }
    return val;
  }

  private static int toUnsignedInt(byte b) {
    int val = (int) b;
    if (b < 0) {
      val = val + 256;
    }
    return val;
  }
}
