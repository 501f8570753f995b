package com.wellebex.winner.tools;

/**
 * Reversible byte scrambling that StringCodec applies before Base64, so that phone numbers and
 * passwords do not travel as readable text: the bytes are taken in reverse order and each is
 * XORed with a mask that changes with its position. This hides the text from a casual look only;
 * it is not encryption.
 */
public final class ByteCodec
{
  private static final int MASK = 0x5A;

  private ByteCodec() {
  }

  private static byte mask(int index) {
    return (byte) (MASK ^ (index * 31));
  }

  public static byte[] encode(byte[] plain) {
    int n = plain.length;
    byte[] out = new byte[n];
    for (int i = 0; i < n; i++) {
      out[i] = (byte) (plain[n - 1 - i] ^ mask(i));
    }
    return out;
  }

  public static byte[] decode(byte[] encoded) {
    int n = encoded.length;
    byte[] out = new byte[n];
    for (int i = 0; i < n; i++) {
      out[n - 1 - i] = (byte) (encoded[i] ^ mask(i));
    }
    return out;
  }
}
