/*
 * Turns a market-server reply into TCP and SSL site lists and stores them in settings, then builds
 * a connection from the first SSL site. Each record carries a tcp and an ssl JSON object with ip,
 * port and is_connected; loadSiteList appends a ConfigItem per object to tcpSites or sslSites and
 * joins "ip:port" texts with commas into site_tcp_list and site_ssl_list. The lists live on the
 * single instance and are only appended to here, never cleared. buildConnections reads sslSites,
 * so loadSiteList must have run first.
 */
package com.wellebex.winner.tools;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.protocol.request.MarketServerRequest;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.ConfigItem;
import com.wellebex.winner.config2.RuntimeConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SiteListManager
{
  private static SiteListManager instance = null;
  public List<ConfigItem> tcpSites = new ArrayList();
  public List<ConfigItem> sslSites = new ArrayList();
  private static List<ServerAddress> connections = new ArrayList();
  private static ServerAddress currentConnection = null;

  public static SiteListManager getInstance()
  {
    if (instance == null) {
      instance = new SiteListManager();
    }
    return instance;
  }

  public final boolean loadSiteList(byte[] siteItems) {
    RuntimeConfig config = WinnerApplication.getInstance().getSettingsStore();

    MarketServerRequest marketServerRequest = new MarketServerRequest(siteItems);
    DatasetImpl records = marketServerRequest.getResultSet();
    // A reply without a result set carries no sites.
    if (records == null) {
      return false;
    }
    // The first record is read at position 0 before the loop. The loop then reads each following
    // record via hasNext/nextRow.
    records.resetRow();
    records.setCurrentRow(0);

    String ip = marketServerRequest.getTcpJson();
    String port = marketServerRequest.getSslJson();
    JSONObject tcpJsonObject = new JSONObject();
    JSONObject sslJsonObject = new JSONObject();
    String origtext = "";
    String tcpOrigtext = "";
    try
    {
      tcpJsonObject = new JSONObject(ip);
      tcpOrigtext = tcpJsonObject.getString("ip") + ":" + tcpJsonObject.getInt("port");
      if (tcpOrigtext != null) {
        this.tcpSites.add(new ConfigItem(tcpJsonObject.getString("ip"), tcpJsonObject.getInt("port"), tcpJsonObject.getBoolean("is_connected")));
      }
      sslJsonObject = new JSONObject(port);
      origtext = sslJsonObject.getString("ip") + ":" + sslJsonObject.getInt("port");
      if (origtext != null)
        this.sslSites.add(new ConfigItem(sslJsonObject.getString("ip"), sslJsonObject.getInt("port"), sslJsonObject.getBoolean("is_connected")));
    }
    catch (JSONException e)
    {
      ThrowableExtension.printStackTrace(e);
    }

    while (records.hasNext()) {
      records.nextRow();
      String orig = marketServerRequest.getTcpJson();
      String ssl = marketServerRequest.getSslJson();

      JSONObject jsonObject = new JSONObject();
      // a broken tcp entry skips the ssl entry of the same record
      try {
        jsonObject = new JSONObject(orig);
        String temptcpText = jsonObject.getString("ip");
        boolean tempConnected = jsonObject.getBoolean("is_connected");
        int temPort = jsonObject.getInt("port");
        this.tcpSites.add(new ConfigItem(temptcpText, temPort, tempConnected));
        temptcpText = temptcpText + ":" + temPort;
        // Later records are appended after a comma, e.g. "a:1" then "b:2" gives "a:1,b:2"; the
        // empty check avoids a leading comma when the first record failed.
        tcpOrigtext = "".equals(tcpOrigtext) ? temptcpText : tcpOrigtext + "," + temptcpText;

        jsonObject = new JSONObject(ssl);
        String tempsslText = jsonObject.getString("ip");
        boolean tempsslConnected = jsonObject.getBoolean("is_connected");
        int tempsslPort = jsonObject.getInt("port");
        this.sslSites.add(new ConfigItem(tempsslText, tempsslPort, tempsslConnected));
        tempsslText = tempsslText + ":" + tempsslPort;
        origtext = "".equals(origtext) ? tempsslText : origtext + "," + tempsslText;
      } catch (JSONException e) {
        ThrowableExtension.printStackTrace(e);
      }
    }

    // If either joined text is empty, fixed demo sites are written to both settings and false is
    // returned, while sites already parsed stay in tcpSites and sslSites.
    if ((tcpOrigtext == null) || ("".equals(tcpOrigtext)) || (origtext.trim() == null) || ("".equals(origtext))) {
      config.setConfigValue("site_tcp_list", "203.0.113.10:7002:演示行情");
      config.setConfigValue("site_ssl_list", "203.0.113.10:7004:演示交易");
      Log.e("Tag-----", "tcp=" + WinnerApplication.getInstance().getSettingsStore().getConfigValue("site_tcp_list") + ",ssl=" + WinnerApplication.getInstance().getSettingsStore().getConfigValue("site_ssl_list"));

      return false;
    }
    config.setConfigValue("site_tcp_list", tcpOrigtext.trim());
    config.setConfigValue("site_ssl_list", origtext.trim());

    Log.e("Tag-----", "tcp=" + WinnerApplication.getInstance().getSettingsStore().getConfigValue("site_tcp_list") + ",ssl=" + WinnerApplication.getInstance().getSettingsStore().getConfigValue("site_ssl_list"));

    return true;
  }

  public final List<ServerAddress> buildConnections()
  {
    // Only the first SSL site is used; null is returned when there is none.
    if ((this.sslSites != null) && (this.sslSites.size() > 0)) {
      String text = this.sslSites.get(0).getIp() + ":" + this.sslSites.get(0).getPort();
      currentConnection = new ServerAddress(text, (byte) 0);
      currentConnection.resetTimeout();
      currentConnection.setPublicKey(StringUtils2.getPublicKeyBytes());
      currentConnection.setUsername("111111");
      currentConnection.setPrivateKey(StringUtils2.getPrivateKeyBytes());
      // connections is static and grows on each call, so repeated calls return the same list with
      // one more entry each time.
      connections.add(currentConnection);
      return connections;
    }
    return null;
  }
}
