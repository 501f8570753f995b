package com.wellebex.winner.application.hsactivity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AesNoPaddingEncryptor;
import com.wellebex.winner.tools.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityMessageHandler extends Handler {
    final ZhiGuActivity activity;

    ActivityMessageHandler(ZhiGuActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            String timestamp = null;
            String response = message.obj.toString();
            int mode = message.arg1; //移动规划或投资建议,即发现操作菜单的位置

            final String serverUri = StringUtils.getModuleUrl(activity.serverHost, "loadModule");
            final String module;
            if (mode== 0) {
                module = "Adviser";
            } else if (mode == 1) {
                module = "Planning";
            } else if (mode == 2) {
                module = "Reservation";
            } else if (mode == 3) {
                module = "Mall";
            } else if (mode == 4) {
                module = "Recommend";
            } else {
                module = "";
            }

            if(null!= response){
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    json.getString("success");
                    timestamp = json.getString("curTimestamp");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            if (timestamp == null) {// 提供客户端时间，以防止调用服务端时间线程失败时，取不到timestamp的问题
                timestamp = String.valueOf(System.currentTimeMillis());
            }

            AccountInfo accountInfo = activity.getWinnerApplication().getAccountManager().getCurrentAccount();

            if (accountInfo == null) {
                Intent intent1 = new Intent();
                intent1.putExtra("next_activity_id", "1-4-3");
                intent1.putExtra("page", String.valueOf(mode));
                ActivityNavigator.navigate(activity, "1-21-1", intent1);
                activity.finish();
                return;
            }

            String openId = accountInfo.getAccountContent();
            String phone = WinnerApplication2.getInstance().getSettingsStore().getPhoneNumber();

            String com = accountInfo.getPassword();
            codec.Base64Encoder mBase64 = new codec.Base64Encoder();

            byte[] content = com.getBytes();
            byte[] newByte = AesNoPaddingEncryptor.encryptAesNoPadding(content,
                    "KEY_PLACEHOLDER_".getBytes());
            String passwd = mBase64.encode(newByte);

            final String terminal = "APP";
            final String version = "V1.0";
            final String callback= "";

            String p = "callback=" + callback + "&module=" + module+ "&openId=" + openId + "&phone=" + phone+ "&terminal="
                    + terminal + "&timestamp=" + timestamp + "&version=" + version;
            final String url = "http://"+ serverUri + p + "&sign=" + StringUtils.createSign(p)
                    + "&password=" + passwd;

            if (url != null) {
                activity.webView.loadUrl(url);
            }
        }
    }
}
