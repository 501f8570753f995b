/*
 * Converts strings to and from an encoded text form. encode passes the text's default-charset
 * bytes through ByteCodec and then Encoder. decode reverses both stages with StreamDecoder and
 * then ByteCodec.
 */
package com.wellebex.winner.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import codec.Decoder;
import codec.Encoder;
import codec.StreamDecoder;

public final class StringCodec
{
  public static StringCodec INSTANCE = new StringCodec();
  /** The same instance under the name most callers use. */
  public static StringCodec instance = INSTANCE;

  public static String encode(String plainText) {
    return new Encoder().encode(ByteCodec.encode(plainText.getBytes()));
  }

  // Returns the input unchanged when decoding fails.
  public static String decode(String encryption) {
    try {
      Decoder codec = new StreamDecoder();
      // This getBytes form keeps only the low eight bits of each char, giving one byte per char; a
      // 12-character input fills a 12-byte array.
      byte[] b = new byte[encryption.length()];
      encryption.getBytes(0, encryption.length(), b, 0);
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      codec.decode(byteArrayInputStream, byteArrayOutputStream);
      return new String(ByteCodec.decode(byteArrayOutputStream.toByteArray()));
    }
    catch (IOException e) {
      return encryption;
    }
  }
}
