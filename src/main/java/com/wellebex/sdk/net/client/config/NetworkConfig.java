/*
 * Process-wide network settings kept in one shared instance reached through getInstance: server
 * address lists, primary and backup address strings, channel name, protocol type, timeouts, retry
 * and send settings, and an Android Context. The Context must be set with setContext before
 * registerNetworkReceiver or unregisterNetworkReceiver do anything; while it is null both return
 * at once. Two pairs of accessors share one field each, so a value written under one name is read
 * back under the other. The lists and the retry array are returned as the stored objects
 * themselves, so a caller that changes them changes the shared configuration.
 */
package com.wellebex.sdk.net.client.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class NetworkConfig {
  /**
   * Created when the class loads; getInstance returns this one object every time, so all callers
   * read and change the same settings.
   */
  private static NetworkConfig sConfig = new NetworkConfig();
  private List<ServerAddress> addresses = new ArrayList<ServerAddress>();
  private boolean autoReconnect = true;
  private String backupAddress1;
  private String backupAddress2;
  private List<ServerAddress> backupAddresses = new ArrayList<ServerAddress>();
  private String channelName;
  private int connectTimeout = 5000;
  private boolean connected = false;
  private Context context;
  private boolean keepAlive = true;
  private String primaryAddress;
  private short protocolType;
  private int readTimeout = 4000;
  private int retryCount = 5;
  /**
   * Two entries, both 5000; getRetryIntervals hands out this array itself, not a copy.
   */
  private int[] retryIntervals = {5000, 5000};
  private int sendInterval = 400;
  private boolean sslEnabled = false;

  public static NetworkConfig getInstance() {
    return sConfig;
  }

  public final void addAddress(ServerAddress paramServerAddress) {
    addresses.add(paramServerAddress);
  }

  public final List<ServerAddress> getAddresses() {
    return addresses;
  }

  public final String getBackupAddress1() {
    return backupAddress1;
  }

  public final String getBackupAddress2() {
    return backupAddress2;
  }

  public final List<ServerAddress> getBackupAddresses() {
    return backupAddresses;
  }

  public final String getChannelName() {
    return channelName;
  }

  public final int getConnectTimeout() {
    return connectTimeout;
  }

  public final Context getContext() {
    return context;
  }

  public final String getPrimaryAddress() {
    return primaryAddress;
  }

  public final short getProtocolType() {
    return protocolType;
  }

  public final int getReadTimeout() {
    return readTimeout;
  }

  public final int getRetryCount() {
    return retryCount;
  }

  public final int[] getRetryIntervals() {
    return retryIntervals;
  }

  public final int getSendInterval() {
    return sendInterval;
  }

  public final boolean isAutoReconnect() {
    return autoReconnect;
  }

  public final boolean isConnected() {
    return connected;
  }

  public final boolean isKeepAlive() {
    return keepAlive;
  }

  public final boolean isSslEnabled() {
    return sslEnabled;
  }

  /**
   * With no Context yet, the receiver is silently left unregistered, and nothing reports that.
   */
  public final void registerNetworkReceiver(BroadcastReceiver paramBroadcastReceiver) {
    if (context == null) {
      return;
    }
    IntentFilter localIntentFilter = new IntentFilter();
    // This is the platform's connectivity-change broadcast action, so the receiver runs when
    // network connectivity changes.
    localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    context.registerReceiver(paramBroadcastReceiver, localIntentFilter);
  }

  public final void setBackupAddress1(String paramString) {
    backupAddress1 = paramString;
  }

  public final void setBackupAddress2(String paramString) {
    backupAddress2 = paramString;
  }

  /**
   * The client type sent at login; the same value as backup address 1.
   */
  public final String getSecondaryAddress() {
    return backupAddress1;
  }

  /**
   * Writes the same field as setBackupAddress1, so whichever of the two runs last wins, and
   * getBackupAddress1 and getSecondaryAddress return that value.
   */
  public final void setSecondaryAddress(String paramString) {
    backupAddress1 = paramString;
  }

  /**
   * The client's unique id (device id) sent at login and used as key text; the same value as
   * backup address 2.
   */
  public final String getProxyAddress() {
    return backupAddress2;
  }

  /**
   * Writes the same field as setBackupAddress2, so it and setProxyAddress overwrite each other,
   * and both getters return the last value written.
   */
  public final void setProxyAddress(String paramString) {
    backupAddress2 = paramString;
  }

  public final void setChannelName(String paramString) {
    channelName = paramString;
  }

  public final void setConnectTimeout(int paramInt) {
    connectTimeout = paramInt;
  }

  public final void setContext(Context paramContext) {
    context = paramContext;
  }

  public final void setPrimaryAddress(String paramString) {
    primaryAddress = paramString;
  }

  public final void setProtocolType(short paramShort) {
    protocolType = paramShort;
  }

  public final void setSslEnabled(boolean paramBoolean) {
    sslEnabled = paramBoolean;
  }

  public final void unregisterNetworkReceiver(BroadcastReceiver paramBroadcastReceiver) {
    // Mirrors registration: without a Context there is nothing to unregister from.
    if (context == null) {
      return;
    }
    // Any exception is dropped, including the IllegalArgumentException Android raises for a
    // receiver that is not registered, so calling this twice or before registering does not throw.
    try {
      context.unregisterReceiver(paramBroadcastReceiver);
      return;
    } catch (Exception localException) {
      return;
    }
  }
}
