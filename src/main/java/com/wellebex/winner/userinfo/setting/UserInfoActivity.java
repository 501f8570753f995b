/*
 * Personal information page. initData requests the user's details for the stored client_id through
 * HttpUtils.getWithParam and leaves the reply to UserExInfoCallback. onResume shows the stored
 * phone number in masked form. The modify-phone, modify-password and exit controls each get their
 * own listener built with this activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * 个人信息页面.
 */
public class UserInfoActivity extends UserInfoAbstractActivity {

    TextView phoneText;
    private FrameLayout modifyPhoneLayout;
    private FrameLayout modifyPasswordLayout;
    private Button exitButton;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_info_layout);
        phoneText = (TextView) findViewById(R.id.TV_phone_num);
        modifyPhoneLayout = (FrameLayout) findViewById(R.id.FL_modify_phone_num);
        modifyPasswordLayout = (FrameLayout) findViewById(R.id.FL_modify_password);
        exitButton = (Button) findViewById(R.id.BT_exit);
    }

    @Override
    protected final void initData() {
        titleTextView.setText("我的信息");
        String clientId = WinnerApplication2.getInstance().getSettingsStore().getString("client_id");
        // 获取个人用户信息
        HttpUtils.getWithParam(UserInfoUrls.getUserInfoUrl, "client_id", clientId, new UserExInfoCallback(this));
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null number, or one that is not 11 characters after trimming, leaves the previous text
        // in place.
        String phoneNum = WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone");
        if (phoneNum != null && phoneNum.trim().length() == 11) {
            // Because this runs in onResume, the masked number is read from storage again whenever
            // the page comes back into view. For example, 12345678901 becomes 123****8901, keeping
            // the first three and last four digits.
            phoneText.setText(phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @Override
    protected final void initListeners() {
        modifyPhoneLayout.setOnClickListener(new ModifyPhoneClickListener(this));
        modifyPasswordLayout.setOnClickListener(new ModifyPasswordClickListener(this));
        exitButton.setOnClickListener(new LogoutClickListener(this));
    }
}
