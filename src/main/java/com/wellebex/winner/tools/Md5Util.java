package com.wellebex.winner.tools;

import java.security.MessageDigest;

public final class Md5Util
{
  /**
   * Returns null if hashing throws, including for null content.
   */
  public static synchronized String md5(String content)
  {
    String md5 = null;
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(content.getBytes());
      byte[] b = md.digest();
      StringBuffer buffer = new StringBuffer();
      for (byte bb : b) {
        // Bytes below 0x10 get a leading zero, so the result is always 32 characters.
        buffer.append(Integer.toHexString((bb & 0xFF) | 0x100).substring(1));
      }

      md5 = buffer.toString();
    }
    catch (Exception e)
    {
    }
    return md5;
  }
}
