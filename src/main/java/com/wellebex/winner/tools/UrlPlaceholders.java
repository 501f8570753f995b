/*
 * Fills placeholders in URL templates taken from the quote configuration. replaceUrlPlaceholders
 * looks up the template for a type, writes the holding's code, writes the watch list for the
 * my-stock URL or, in some app types, the web-info URL, then sets {app_type} and {openid};
 * replaceBasicPlaceholders does only the last two on a given URL.
 */
package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.config.url.UrlConstants;

import java.util.ArrayList;

public final class UrlPlaceholders
{
  public static String replaceUrlPlaceholders(Context ctx, String type, Holding holding)
  {
    StringBuffer accounts = new StringBuffer();
    if (((type.equals(UrlConstants.mystockUrl)) || (("htzq".equals(WinnerApplication.getInstance().getAppType())) && (type.equals(UrlConstants.webInfoUrl))) || (("xsdzq".equals(WinnerApplication.getInstance().getAppType())) && (type.equals(UrlConstants.webInfoUrl))) || ((StringUtils.isSpecialApp()) && (type.equals(UrlConstants.webInfoUrl)))))
    {
      ArrayList stockList = WinnerApplication.getInstance().getSettingsStore().getMyStockList();
      for (int i = 0; i < stockList.size(); i++) {
        // Codes are joined with commas and no trailing comma, e.g. two stocks give
        // "600000,000001".
        accounts.append(i == stockList.size() - 1 ? ((Identifier)stockList.get(i)).getCode() : new StringBuilder().append(((Identifier)stockList.get(i)).getCode() + ",").toString());
      }
    }

    String url = WinnerApplication.getInstance().getQuoteIndexItems().getUrl(type);
    // A {jy:full_stock_code} template gets the bare product name; otherwise {full_stock_code} gets
    // a suffix from the masked type, e.g. type 4609 masks to 4608 and gives ".SZ", 4352 gives
    // ".SS", others none.
    if (holding != null)
      url = !url.contains("{jy:full_stock_code}") ? url.replace("{full_stock_code}", (holding.getProductType() & 0xFF00) == 4608 ? new StringBuilder().append(holding.getProductName()).append(".SZ").toString() : (holding.getProductType() & 0xFF00) == 4352 ? new StringBuilder().append(holding.getProductName()).append(".SS").toString() : holding.getProductName()) : url.replace("{jy:full_stock_code}", holding.getProductName());
    // This runs after the holding step, so when a holding already filled {jy:full_stock_code} the
    // watch list finds nothing to replace.
    if ((type.equals(UrlConstants.mystockUrl)) || (("htzq".equals(WinnerApplication.getInstance().getAppType())) && (type.equals(UrlConstants.webInfoUrl))) || (("xsdzq".equals(WinnerApplication.getInstance().getAppType())) && (type.equals(UrlConstants.webInfoUrl))) || ((StringUtils.isSpecialApp()) && (type.equals(UrlConstants.webInfoUrl))))
      url = url.replace("{jy:full_stock_code}", String.valueOf(accounts));
    url = url.replace("{app_type}", "android");
    // init runs before each getOpenId call.
    OpenIdProvider.init(ctx);
    url = url.replace("{openid}", OpenIdProvider.getOpenId());
    return url;
  }

  public static String replaceBasicPlaceholders(Context ctx, String url) {
    // A null URL is returned unchanged.
    if (url != null) {
      url = url.replace("{app_type}", "android");
      OpenIdProvider.init(ctx);
      url = url.replace("{openid}", OpenIdProvider.getOpenId());
    }
    return url;
  }
}
