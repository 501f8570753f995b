/*
 * Holds cipher settings: an algorithm name that the constructor fixes to "blowfish" and that has
 * only a getter, plus key bytes and key text that callers store and read back as given.
 */
package com.wellebex.sdk.net.client.config;

public final class CipherConfig {
  private String algorithm;
  private byte[] keyBytes = null;
  private String keyText;
  private int flags = 0;
  private int paddingMode = 0;
  private String transformation = null;
  private String salt = null;

  public CipherConfig() {
    algorithm = "blowfish";
  }

  public final byte[] getKeyBytes() {
    return keyBytes;
  }

  public final void setKeyBytes(byte[] paramArrayOfByte) {
    keyBytes = paramArrayOfByte;
  }

  public final String getKeyText() {
    return keyText;
  }

  public final void setKeyText(String paramString) {
    keyText = paramString;
  }

  public final String getAlgorithm() {
    return algorithm;
  }
}
