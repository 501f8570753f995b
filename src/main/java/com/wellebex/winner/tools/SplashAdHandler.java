package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.model.WebRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Opens what a splash advertisement, a home icon, a notice or an advertisement banner points at.
 * A URL of the form "native://MENU-ID" opens that screen of the app (ActivityJumper); any other
 * URL opens in the general web page (menu "1-65") with the title the request carries. It also
 * keeps the account typed into the account-opening SDK (userName / password), whose login check
 * reply (200) is handled by loginHandler.
 */
public final class SplashAdHandler {

    /** Menu id of the general web page. */
    public static final String WEB_PAGE_ID = "1-65";

    private static final String NATIVE_PREFIX = "native://";

    /** Account and password the account-opening SDK reported (UserSaveListener). */
    public static String userName;
    public static String password;

    /** True when the customer service page (service_im_url) should open instead of account analysis. */
    public static boolean useServiceIm;

    /** Receives the login check (200) for userName / password and the server time (2306). */
    public static final Handler loginHandler = new LoginResponseHandler();

    private SplashAdHandler() {
    }

    /**
     * Reads one entry of the home icon / splash list. Keys: "title", "url", "icon" (or
     * "icon_url" / "img"), "action" and an optional "params" object whose values are copied as
     * strings. Missing keys stay null.
     */
    public static WebRequest parseWebRequest(JSONObject json) {
        WebRequest request = new WebRequest();
        if (json == null) {
            return request;
        }
        request.setTitle(text(json, "title"));
        request.setUrl(text(json, "url"));
        String icon = text(json, "icon");
        if (icon == null) {
            icon = text(json, "icon_url");
        }
        if (icon == null) {
            icon = text(json, "img");
        }
        request.setIconUrl(icon);
        request.setAction(text(json, "action"));
        try {
            if (json.has("params")) {
                JSONObject params = json.getJSONObject("params");
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    request.putParam(key, params.getString(key));
                }
            }
        } catch (Exception e) {
            Logger.log("SplashAdHandler", "bad params " + e);
        }
        return request;
    }

    private static String text(JSONObject json, String key) {
        try {
            return json.has(key) ? json.getString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the request: a native screen or the web page. Nothing happens without a URL. */
    public static void handle(WebRequest request, Context context) {
        if (request == null || context == null || TextUtils.isEmpty(request.getUrl())) {
            return;
        }
        String url = request.getUrl().trim();
        Intent intent = new Intent();
        for (Map.Entry<String, String> e : request.getParams().entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        if (url.startsWith(NATIVE_PREFIX)) {
            String id = url.substring(NATIVE_PREFIX.length());
            if (!TextUtils.isEmpty(request.getTitle())) {
                intent.putExtra("title", request.getTitle());
            }
            ActivityJumper.navigate(context, id, intent);
            return;
        }
        openWebPage(request, context);
    }

    public static void handleWebRequest(WebRequest request, Activity activity) {
        handle(request, activity);
    }

    /**
     * Opens the URL in the general web page. The title comes from the "title_name" parameter, else
     * from the request's title.
     */
    public static void openWebPage(WebRequest request, Context context) {
        if (request == null || context == null || TextUtils.isEmpty(request.getUrl())) {
            return;
        }
        Intent intent = new Intent();
        for (Map.Entry<String, String> e : request.getParams().entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        String title = request.getParam("title_name");
        if (title == null) {
            title = request.getTitle();
        }
        intent.putExtra("url", UrlPlaceholders.replaceBasicPlaceholders(context, request.getUrl()));
        intent.putExtra("title_name", title);
        ActivityJumper.navigate(context, WEB_PAGE_ID, intent);
    }

    /** An advertisement banner or product: its link opens like a WebRequest with its title. */
    public static void openAdvertise(AdvertiseItem item, Context context) {
        if (item == null) {
            return;
        }
        WebRequest request = new WebRequest();
        request.setUrl(item.getUrl());
        request.setTitle(item.getTitle());
        if (item.getTitle() != null) {
            request.putParam("title_name", item.getTitle());
        }
        handle(request, context);
    }

    public static void handleClick(AdvertiseItem item, Context context) {
        openAdvertise(item, context);
    }

    /**
     * Builds the normal trade account from a login reply (200), the same fields the home page's
     * login keeps: fund account, branch (default 1001), client id, dates, rights, session and user
     * codes, risk level, and the typed account / password. Null when the reply is not a login or
     * has no fund account.
     */
    public static AccountInfo parseAccountInfo(ResponseMessage response) {
        if (response == null || response.getFunctionId() != 200) {
            return null;
        }
        LoginInfoResponse info = new LoginInfoResponse(response.getBody());
        String fundAccount = info.getString("fund_account");
        if (fundAccount == null || fundAccount.trim().length() == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("fund_account", fundAccount);
        String branchNo = info.getString("branch_no");
        if (branchNo == null || branchNo.trim().length() == 0) {
            branchNo = "1001";
        }
        map.put("branch_no", branchNo);
        map.put("op_branch_no", branchNo);
        map.put("client_id", info.getString("client_id"));
        map.put("init_date", info.getString("init_date"));
        map.put("login_date", TradeHelper.joinNonEmpty(info.getString("login_date"), info.getString("login_time")));
        map.put("client_rights", info.getString("client_rights"));
        map.put("SessionNo", info.getSessionNo());
        map.put("UserCode", info.getUserCode());
        map.put("corp_risk_level", info.getString("corp_risk_level"));
        map.put("corp_end_date", info.getString("corp_end_date"));
        map.put("input_content", "1");
        map.put("content_type", "0");
        map.put("account_content", userName);
        map.put("password", password);
        map.put("entrust_safety", "1");
        AccountInfo account = new AccountInfo();
        account.setFields(map);
        List<?> categories = WinnerApplication.getInstance().getConnectionManager().getClientCategories();
        Business category = categories != null && !categories.isEmpty() && categories.get(0) instanceof Business
                ? ((Business) categories.get(0)).copy() : new Business();
        category.setName("普通交易");
        category.setType(1);
        account.setClientCategory(category);
        account.setAccountType("1");
        account.setAccountTypeName("资金账号");
        return account;
    }
}
