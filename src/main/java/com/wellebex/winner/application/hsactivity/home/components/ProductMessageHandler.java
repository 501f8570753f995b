/*
 * Handles replies to the request that ProductClickListener sends. For function id 2306 it reads a
 * value from the reply and builds a comma-separated string from it, the customer number and a
 * telephone value, encrypts that string with AesCipherUtil, then navigates. A url starting with
 * "native" opens an in-app page: targets "1-60" and "1-62" go to MainActivity or page "1-3"
 * depending on the user's state, and other targets open through ActivityJumper with trade extras.
 * Any other url has "?content=" plus the encrypted string appended and is opened in page "1-65".
 * Exceptions in this part are printed and dropped.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Message;

import com.torvora.app.sjkh.MainActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.AppContext;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.AesCipherUtil;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.ResponseHandler;

final class ProductMessageHandler extends ResponseHandler {
    final FinancialProductComponent owner;

    ProductMessageHandler(FinancialProductComponent productComponent) {
        owner = productComponent;
    }

    @Override
    public void onMessageReceived(Message msg) {
        // Replies with a null payload, a payload that is not a ResponseMessage, or another
        // function id are ignored.
        if (msg.obj == null) {
            return;
        }
        Object obj;
        if (msg.obj instanceof ResponseMessage) {
            obj = ((ResponseMessage) msg.obj);
            int function_id = ((ResponseMessage) obj).getFunctionId();
            if (function_id == 2306) {
                // 拼接url
                StockMinuteHistoryReport in = new StockMinuteHistoryReport(((ResponseMessage) obj).getData());
                String score = String.valueOf(in.getValue());
                // Depends on ProductClickListener having set selectedProduct before it sent the
                // request.
                String urlNative = owner.selectedProduct.getUrl();
                // With no current trade session, customerNo is null and appears as the text "null"
                // in the string built below.
                String customerNo = AppContext.getInstance().getTradeSessionManager().getCurrentSession() == null ? null
                        : AppContext.getInstance().getTradeSessionManager().getCurrentSession().getCustomerNo();
                // The stored telephone is kept only when it differs from the phone IMEI value;
                // otherwise it is null.
                String telephone = !AppContext.getInstance().getUserInfo().getPhoneImei()
                        .equals(AppContext.getInstance().getUserInfo().getConfigValue("user_telephone"))
                        ? AppContext.getInstance().getUserInfo().getConfigValue("user_telephone") : null;
                // Customer C, telephone T and value S give "htqfapp,101,C,T,S". With no session
                // and no distinct telephone the result is "htqfapp,101,null,null,S".
                String zhcpScore = "htqfapp,101," + customerNo + ","
                        + telephone + "," + score;
                try {
                    // 加密
                    AesCipherUtil aesCipher = new AesCipherUtil(
                            "AES_KEY_16_CHARS");
                    String encryptZhcpScore = aesCipher.encrypt(zhcpScore);

                    // The cipher text is trimmed before being prefixed; only the non-native branch
                    // uses it.
                    encryptZhcpScore = "?content=" + encryptZhcpScore.trim();
                    if (urlNative.startsWith("native")) {
                        String target = urlNative.replace("native://", "");
                        if ("1-60".equals(target) || "1-62".equals(target)) {
                            AppContext.getInstance().getUserInfo();
                            // MainActivity opens when no profile completion is required and the
                            // user is already registered or registration is forbidden. Otherwise a
                            // "kaihu" flag is set and page "1-3" opens.
                            if (!RuntimeConfig.needPerfectUserInfo()
                                    && (AppContext.getInstance().getUserInfo().isAlreadyRegister()
                                    || AppContext.getInstance().getParamConfig()
                                    .getBoolean("is_forbidden_reg"))) {
                                Intent intent = new Intent(
                                        owner.activity,
                                        MainActivity.class);
                                // Type 1 for target "1-62", type 0 for "1-60".
                                if ("1-62".equals(target)) {
                                    intent.putExtra("type", 1);
                                } else {
                                    intent.putExtra("type", 0);
                                }
                                intent.putExtra("mobileNo", AppContext
                                        .getInstance()
                                        .getUserInfo()
                                        .getConfigValue(
                                                "user_telephone"));
                                owner.activity.startActivity(intent);
                            } else {
                                owner.intent.putExtra("kaihu",
                                        "true");
                                ActivityNavigator.navigate(
                                        owner.activity,
                                        "1-3",
                                        owner.intent);
                            }
                        } else {
                            // Other native targets are opened with tradeType 1 and isHomeNewStock.
                            // The owner's activity must be an HsMainActivity; if it is not, the
                            // cast below throws and the catch block takes over.
                            owner.intent.putExtra("tradeType",
                                    1);
                            owner.intent.putExtra("isHomeNewStock",
                                    true);
                            ActivityJumper.navigateChecked(
                                    owner.activity, target,
                                    owner.intent);
                            ((HsMainActivity) owner.activity)
                                    .setPendingActivityId("trade");
                        }
                    } else {// 非本地页面
                        // A url u becomes "u?content=E", where E is the trimmed cipher text.
                        String urlTemp = urlNative + encryptZhcpScore;
                        owner.intent.putExtra("url", urlTemp);
                        owner.intent.putExtra("title_name",
                                owner.selectedProduct.getTitle());
                        ActivityJumper.navigate(owner.activity,
                                "1-65",
                                owner.intent);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
