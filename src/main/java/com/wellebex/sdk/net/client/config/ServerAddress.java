/*
 * Describes one server endpoint parsed from a colon-separated address string: a host, up to four
 * short numeric fields and an optional trailing path, plus setters for credentials, keys and a
 * server-reported address. The one-argument constructor picks field positions by the number of
 * parts and keeps the raw string; the two-argument constructor reads only a host, one number and a
 * path. Numbers go through Short.parseShort, so values outside -32768..32767 fail just like
 * non-numbers. Some fields are exposed under two getter names, such as priority and SSL port, and
 * maxConnections and GM-SSL port.
 */
package com.wellebex.sdk.net.client.config;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class ServerAddress {
  private String alias;
  private byte[] certificate;
  /**
   * Defaults that hold unless a setter replaces them: charset "UTF-8", empty password and
   * username, and a timeout of 5000 that resetTimeout restores.
   */
  private String charset = "UTF-8";
  private String domain;
  private String host;
  private String label;
  private short maxConnections;
  private String nickname;
  private String password = "";
  private String path;
  private short port;
  private byte[] privateKey;
  private String protocol;
  private short proxyPort;
  private byte[] publicKey;
  private short priority;
  private String rawAddress;
  private String region;
  private String remark;
  private String remoteAddress;
  private boolean secure;
  private int timeout = 5000;
  private short weight;
  private String username = "";
  // GM-SSL / SSL SDK settings (licence number, client certificate and its password, encryption
  // certificate and its password, CA file). The address string carries none of them, so they stay
  // null and GmSslConnection does not set up the SDK link.
  private String licenseNo;
  private String certFile;
  private String certPassword;
  private String encFile;
  private String encPassword;
  private String caFile;

  // Parses "host:value[:path]"; the raw address is not kept.
  public ServerAddress(String paramString, byte paramByte) {
    // Example: "a:8080:p" gives host "a", priority 8080 and path "p"; "a" alone has one part and
    // throws "地址格式错误"; "a:40000" throws "端口号错误" because 40000 is above the short range. Parts
    // after the third are ignored.
    String[] arrayOfString = paramString.split(":");
    if (arrayOfString.length <= 1) {
      throw new RuntimeException("地址格式错误");
    }
    host = arrayOfString[0];
    try {
      priority = Short.parseShort(arrayOfString[1]);
    } catch (NumberFormatException localNumberFormatException) {
      ThrowableExtension.printStackTrace(localNumberFormatException);
      throw new RuntimeException("端口号错误");
    }
    if (arrayOfString.length > 2) {
      path = arrayOfString[2];
    }
  }

  public ServerAddress(String paramString) {
    // Parts map by count: 3 gives host, proxyPort, port; 4 or 5 set only those three; 6 adds
    // weight, priority, path; 7 adds weight, priority, maxConnections, secure and path; 2 or fewer
    // throw.
    String[] arrayOfString = paramString.split(":");
    int i = arrayOfString.length;
    // More than seven parts: the host itself contains colons, the last five parts are the fields.
    if (i > 7) {
      try {
        host = "";
        // Example with eight parts "a:b:c:1:2:3:4:p": the first three are joined back with colons
        // into host "a:b:c", then proxyPort 1, port 2, weight 3, priority 4, path "p".
        for (int j = 0; j < arrayOfString.length - 5; j++) {
          host += arrayOfString[j] + ":";
        }
        // Drops the trailing colon that the loop appends after the last host part.
        host = host.substring(0, host.length() - 1);
        proxyPort = Short.parseShort(arrayOfString[(arrayOfString.length - 5)]);
        port = Short.parseShort(arrayOfString[(arrayOfString.length - 4)]);
        weight = Short.parseShort(arrayOfString[(arrayOfString.length - 3)]);
        priority = Short.parseShort(arrayOfString[(arrayOfString.length - 2)]);
        path = arrayOfString[(arrayOfString.length - 1)];
      } catch (NumberFormatException localNumberFormatException) {
        ThrowableExtension.printStackTrace(localNumberFormatException);
        throw new RuntimeException("端口号错误");
      }
    } else {
      if (arrayOfString.length <= 2) {
        throw new RuntimeException("地址格式错误");
      }
      // Every split of three to seven parts passes here, so proxyPort and port must be valid
      // shorts for any such address.
      host = arrayOfString[0];
      try {
        this.proxyPort = Short.parseShort(arrayOfString[1]);
        this.port = Short.parseShort(arrayOfString[2]);
      } catch (NumberFormatException localNumberFormatException1) {
        ThrowableExtension.printStackTrace(localNumberFormatException1);
        throw new RuntimeException("端口号错误");
      }
      if (arrayOfString.length == 6) {
        try {
          // The weight sits in part 3 and the priority (also the SSL port) in part 4, the opposite
          // of their order in the eight-or-more-part form.
          priority = Short.parseShort(arrayOfString[4]);
          weight = Short.parseShort(arrayOfString[3]);
        } catch (NumberFormatException localNumberFormatException2) {
          ThrowableExtension.printStackTrace(localNumberFormatException2);
          throw new RuntimeException("端口号错误");
        }
        if (arrayOfString.length > 5) {
          path = arrayOfString[5];
        }
      } else if (arrayOfString.length == 7) {
        // A bad number here is only printed, not rethrown: parsing stops at the first bad part,
        // fields after it keep their defaults, secure stays false, and construction still
        // completes with the path.
        try {
          priority = Short.parseShort(arrayOfString[4]);
          weight = Short.parseShort(arrayOfString[3]);
          maxConnections = Short.parseShort(arrayOfString[5]);
          this.secure = true;
        } catch (NumberFormatException localNumberFormatException3) {
          ThrowableExtension.printStackTrace(localNumberFormatException3);
        }
        if (arrayOfString.length > 6) {
          path = arrayOfString[6];
        }
      }
    }
    // Only this constructor records the raw string; an object built by the two-argument
    // constructor keeps it null, and getRawAddress then throws.
    this.rawAddress = paramString;
  }

  public final String getAlias() {
    return alias;
  }

  public final byte[] getCertificate() {
    return certificate;
  }

  public final String getDomain() {
    return domain;
  }

  public final String getHost() {
    return host;
  }

  public final String getLabel() {
    return label;
  }

  public final short getMaxConnections() {
    return maxConnections;
  }

  public final String getNickname() {
    return nickname;
  }

  public final String getPassword() {
    return password;
  }

  public final String getPath() {
    return path;
  }

  public final short getPort() {
    return port;
  }

  public final byte[] getPrivateKey() {
    return privateKey;
  }

  public final String getProtocol() {
    return protocol;
  }

  public final byte[] getPublicKey() {
    return publicKey;
  }

  public final short getPriority() {
    return priority;
  }

  public final String getRawAddress() {
    // Throws "无效地址" rather than returning null, so callers can rely on a non-null result or an
    // exception.
    if (rawAddress == null) {
      throw new NullPointerException("无效地址");
    }
    return rawAddress;
  }

  public final String getRegion() {
    return region;
  }

  public final String getRemark() {
    return remark;
  }

  public final int getTimeout() {
    return timeout;
  }

  public final boolean isSecure() {
    return secure;
  }

  public final void resetTimeout() {
    // Puts back the same 5000 that the field starts with.
    timeout = 5000;
  }

  public final void setPassword(String paramString) {
    password = paramString;
  }

  public final void setPrivateKey(byte[] paramArrayOfByte) {
    privateKey = paramArrayOfByte;
  }

  public final void setPublicKey(byte[] paramArrayOfByte) {
    publicKey = paramArrayOfByte;
  }

  public final void setUsername(String paramString) {
    username = paramString;
  }

  /**
   * The address the server reported for this connection (a speed test records it from the reply).
   */
  public final String getRemoteAddress() {
    return remoteAddress;
  }

  public final void setRemoteAddress(String paramString) {
    remoteAddress = paramString;
  }

  public final String getUsername() {
    return username;
  }

  /**
   * SSL port: the one an "ip:port" SSL site sets and SslConnection connects to (fifth part of a
   * six- or seven-part address).
   */
  public final short getSslPort() {
    // Reads the priority field, so this and getPriority always return the same value.
    return priority;
  }

  /**
   * GM-SSL port: the sixth part, present only in seven-part (GM service, secure) addresses.
   */
  public final short getGmSslPort() {
    // Reads the maxConnections field; it stays 0 unless a seven-part address parsed its sixth
    // part.
    return maxConnections;
  }

  public final String getLicenseNo() {
    return licenseNo;
  }

  public final String getCertFile() {
    return certFile;
  }

  public final String getCertPassword() {
    return certPassword;
  }

  public final String getEncFile() {
    return encFile;
  }

  public final String getEncPassword() {
    return encPassword;
  }

  public final String getCaFile() {
    return caFile;
  }
}
