/*
 * Screen for setting a login password. initData uses the FROM_WHERE extra to decide where the
 * phone number and client id come from. finishAndNavigate closes the screen and may open the page
 * named by next_activity_id. PasswordSubmitListener and PasswordCancelClickListener each receive
 * the activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class SettingPasswordActivity extends UserInfoAbstractActivity {

    EditText passwordEdit;
    EditText againPasswordEdit;
    String verifyNum;
    String userTelephone;
    String clientId;
    private Button finishButton;
    private String nextActivityId;
    int fromWhere;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_setting_password_layout);
        finishButton = (Button) findViewById(R.id.BT_finish);
        passwordEdit = (EditText) findViewById(R.id.ET_password);
        againPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
    }

    @Override
    protected final void initData() {
        Intent intent = getIntent();
        nextActivityId = intent.getStringExtra("next_activity_id");
        // A missing extra gives -1, which takes the last branch below.
        fromWhere = intent.getIntExtra("FROM_WHERE", -1);
        String mobileTel;
        // Case 0 takes client_id and the phone number from the settings store, hides the back
        // button and shows the right-hand text as a skip label.
        if (fromWhere == 0) {
            clientId = WinnerApplication2.getInstance().getSettingsStore().getString("client_id");
            mobileTel = WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone");
            backButton.setVisibility(View.GONE);
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(getResources().getString(R.string.skip));
        } else if (fromWhere == 1) {
            verifyNum = intent.getStringExtra("verify_num");
            mobileTel = intent.getStringExtra("mobile_tel");
        } else {
            clientId = WinnerApplication2.getInstance().getSettingsStore().getString("client_id");
            mobileTel = WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone");
        }

        userTelephone = mobileTel;
        titleTextView.setText(this.getResources().getString(R.string.setting_password));
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
    }

    @Override
    protected final void initListeners() {
        finishButton.setOnClickListener(new PasswordSubmitListener(this));
        rightTextView.setOnClickListener(new PasswordCancelClickListener(this));
    }

    /**
     * 修改登录密码页面跳转.
     */
    public final void finishAndNavigate() {
        // A null or empty id skips navigation and only finishes the screen.
        if (nextActivityId != null && !TextUtils.isEmpty(nextActivityId)) {
            // Ids starting with 1-21 finish first, then go through navigateChecked with the
            // original intent.
            if (nextActivityId.startsWith("1-21")) {
                this.finish();
                boolean myHoldPage = getIntent().getBooleanExtra("my_hold_page", false);
                // For 1-21-1 without my_hold_page, null is passed as the target. With my_hold_page
                // true, or for any other 1-21 id such as 1-21-3, the id itself is passed.
                if (nextActivityId.equals("1-21-1") && !myHoldPage) {
                    ActivityJumper.navigateChecked(this, null, getIntent());
                } else {
                    ActivityJumper.navigateChecked(this, nextActivityId, getIntent());
                }
                // Returns here because finish has already been called on this path.
                return;
            } else {
                ActivityJumper.navigate(this, nextActivityId);
            }
        }
        this.finish();
    }
}
