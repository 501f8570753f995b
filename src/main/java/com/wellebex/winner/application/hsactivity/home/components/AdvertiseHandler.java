/*
 * Finishes an ad tap that needs a server value. When a response with function id 2306 arrives, it
 * reads a value from the body, builds a comma-separated message with the current fund account and
 * phone number, encrypts it, and opens the selected ad. Native ad URLs go to trade screens or an
 * account-opening flow. Other URLs get the encrypted message appended as a content query and open
 * in route 1-65. AdvertiseClickListener must have set widget.selectedAd and the widget's Intent
 * first.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Message;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AesCipherUtil;
import com.wellebex.winner.tools.ResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class AdvertiseHandler extends ResponseHandler
{

    final AdvertiseWidget widget;

    AdvertiseHandler(AdvertiseWidget widget)
    {
        this.widget = widget;
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onMessageReceived(Message message)
    {
        if(message.obj == null)
            return;
        if(message.obj instanceof ResponseMessage)
        {
            ResponseMessage responsemessage = (ResponseMessage)message.obj;
            // Only function id 2306 is handled; every other response, like a null or
            // non-ResponseMessage object, is ignored.
            if(responsemessage.getFunctionId() != 2306)
                return;
            String s = String.valueOf((new StockMinuteHistoryReport(responsemessage.getBody())).getValue());
            String s1 = widget.selectedAd.getUrl();
            // Stays null when there is no current account, and StringBuilder then writes the text
            // null into the message.
            String account = null;
            if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount() != null)
                account = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getFundAccount();
            String mobile = null;
            // The stored user_telephone is included only when it differs from the device IMEI;
            // otherwise mobile stays null.
            if (!WinnerApplication.getInstance().getSettingsStore().getPhoneImei().equals(WinnerApplication.getInstance().getSettingsStore().getConfigValue("user_telephone"))) {
                mobile = WinnerApplication.getInstance().getSettingsStore().getConfigValue("user_telephone");
            }
            // Example with no account and a phone equal to the IMEI: the message reads
            // htqfapp,101,null,null followed by the value.
            String plainMsg = (new StringBuilder())
                    .append("htqfapp")
                    .append(",")
                    .append("101")
                    .append(",")
                    .append(account)
                    .append(",")
                    .append(mobile)
                    .append(",")
                    .append(s).toString();
            try {
                // The trimmed ciphertext goes behind a ?content= prefix; only the non-native
                // branch below appends it to the URL.
                String body = (new StringBuilder())
                        .append("?content=")
                        .append((new AesCipherUtil("PLACEHOLDER_KEY_")).encrypt(plainMsg).trim()).toString();
                if (s1.startsWith("native")) {
                    String id = s1.replace("native://", "");

                    // IDs other than 1-60 and 1-62 open inside the trade tab. The cast requires
                    // widget.activity to be an HsMainActivity, and a failed cast ends in the catch
                    // below.
                    if(!"1-60".equals(id) && !"1-62".equals(id)){
                        widget.intent.putExtra("tradeType", 1);
                        widget.intent.putExtra("isHomeNewStock", true);
                        ActivityJumper.navigateInTab(widget.activity, id, widget.intent);
                        ((HsMainActivity) widget.activity).switchTab("trade");
                        return;
                    }
                    // Account opening starts directly only when no extra user info is required and
                    // the user is either activated or registration is forbidden; 1-62 passes type
                    // 1, 1-60 passes type 0.
                    if(!RuntimeConfig.needPerfectUserInfo() && (WinnerApplication.getInstance().getSettingsStore().isUserActivated() || WinnerApplication.getInstance().getPreferences().getBoolean("is_forbidden_reg"))){
                        Intent openAccountIntent = new Intent(widget.activity, MainActivity.class);
                        if("1-62".equals(id)){
                            openAccountIntent.putExtra("type", 1);
                        }else{
                            openAccountIntent.putExtra("type", 0);
                        }
                        openAccountIntent.putExtra("mobileNo", WinnerApplication.getInstance().getSettingsStore().getConfigValue("user_telephone"));
                        widget.activity.startActivity(openAccountIntent);
                        return;
                    }
                    // When direct opening is not allowed, route 1-3 is opened with kaihu set to
                    // true.
                    widget.intent.putExtra("kaihu", "true");
                    ActivityNavigator.navigate(widget.activity, "1-3",
                            widget.intent);
                    return;
                }
                // A URL u becomes u?content= plus the ciphertext, and the title is put again
                // because the shared Intent may still carry extras from earlier taps.
                s1 = s1 + body;
                widget.intent.putExtra("url", s1);
                widget.intent.putExtra("title_name", widget.selectedAd.getTitle());
                ActivityJumper.navigate(widget.activity, "1-65", widget.intent);
            } catch (Exception exception) {
                // Any failure in encryption, the cast or navigation is only printed, so the tap
                // then has no further effect.
                ThrowableExtension.printStackTrace(exception);
            }
        }
    }
}
