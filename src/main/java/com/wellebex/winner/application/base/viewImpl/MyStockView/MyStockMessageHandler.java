package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Intent;
import android.os.Message;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AesCipherUtil;
import com.wellebex.winner.tools.ResponseHandler;

final class MyStockMessageHandler
        extends ResponseHandler {
    final MyStockBaseView view;

    MyStockMessageHandler(MyStockBaseView v) {
        this.view = v;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // Messages without an object, messages that are not ResponseMessage, and responses with
        // other function ids are ignored.
        if (msg.obj == null)
            return;
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage response = (ResponseMessage) msg.obj;
            if (response.getFunctionId() != 2306)
                return;
            StockMinuteHistoryReport indexData = new StockMinuteHistoryReport(response.getData());

            // The report's value becomes the last field of the content string.
            String clientId = String.valueOf(indexData.getValue());
            String url = view.pageInfo.getLinkUrl();
            String userId;
            // With no logged-in account the user id stays null, and string concatenation writes it
            // as "null".
            if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() == null) {
                userId = null;
            } else {
                userId = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getUserId();
            }

            String mobile;
            // The phone number is left out, as null, when the stored telephone value equals the
            // device IMEI value.
            if (!WinnerApplication2.getInstance().getSettingsStore().getPhoneImei().equals(WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_telephone"))) {
                mobile = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_telephone");
            } else {
                mobile = null;
            }

            // Example: no account, no phone and a value of 42 give "htqfapp,101,null,null,42"
            // before encryption.
            String content = "htqfapp,101,";
            content = content + userId + "," + mobile + "," + clientId;

            try {
                AesCipherUtil cipher = new AesCipherUtil("CONTENT_KEY_HERE");
                content = cipher.encrypt(content).trim();
                content = "?content=" + content;

                // Native links never use the encrypted content; only the web branch appends it.
                if (url.startsWith("native")) {
                    Intent intent = new Intent();
                    String pageOrder = url.replace("native://", "");
                    // Pages 1-60 and 1-62 open MainActivity directly only when no profile
                    // completion is needed and the user is activated or registration is forbidden;
                    // otherwise page 1-3 opens with kaihu=true.
                    if ("1-60".equals(pageOrder) || "1-62".equals(pageOrder)) {
                        WinnerApplication2.getInstance().getSettingsStore();
                        if (!RuntimeConfig.needPerfectUserInfo() && (WinnerApplication2.getInstance().getSettingsStore().isUserActivated() || WinnerApplication2.getInstance().getPreferences().getBoolean("is_forbidden_reg"))) {
                            Intent intent2 = new Intent(view.context, MainActivity.class);
                            // The type extra is 1 for 1-62 and 0 for 1-60.
                            if ("1-62".equals(pageOrder)) {
                                intent2.putExtra("type", 1);
                            } else {
                                intent2.putExtra("type", 0);
                            }

                            RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
                            WinnerApplication2.getInstance().getSettingsStore();
                            intent2.putExtra("mobileNo", settingsStore.getConfigValue("user_telephone"));
                            view.context.startActivity(intent2);
                            return;
                        }

                        intent.putExtra("kaihu", "true");
                        ActivityNavigator.navigate(view.context, "1-3", intent);
                        return;
                    }

                    // The context must be an HsMainActivity; a failing cast lands in the catch
                    // below after navigation has already run.
                    ActivityJumper.navigateChecked(view.context, pageOrder, intent);
                    ((HsMainActivity) view.context).setPendingActivityId("trade");
                } else {
                    url = url + content;
                    // view.intent is shared by all calls, so each call overwrites the url and
                    // title extras left by the previous one.
                    view.intent.putExtra("url", url);
                    view.intent.putExtra("title_name", view.pageInfo.getTitle());
                    ActivityJumper.navigate(view.context, "1-65", view.intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
