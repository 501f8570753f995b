/*
 * Forgot-password screen. It finds the phone, code and two password fields. It pre-fills the phone
 * from the stored user_telephone when that trims to 11 characters and then sets phoneValid. It
 * hands the activity to the submit, send-code and phone-watcher listeners. onDestroy cancels any
 * countdown task before the base teardown.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.CountdownTask;

public class UserForgetActivity extends UserInfoAbstractActivity {

    TextView verifyButton;
    EditText phoneEdit;
    EditText verifyEdit;
    EditText passwordEdit;
    EditText againPasswordEdit;
    private Button finishButton;
    Handler handler = new Handler();
    /**
     * Starts false; among this class's own methods, only the pre-fill in initData sets it to true.
     */
    boolean phoneValid;
    CountdownTask verifyTask;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_forget_layout);
        finishButton = (Button) findViewById(R.id.BT_finish);
        verifyButton = (TextView) findViewById(R.id.TV_get_verify_num);
        phoneEdit = (EditText) findViewById(R.id.ET_phone_num);
        verifyEdit = (EditText) findViewById(R.id.ET_verify_num);
        passwordEdit = (EditText) findViewById(R.id.ET_password);
        againPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
    }

    @Override
    protected final void initData() {
        String phoneNum = WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone");
        // A null stored number, or one that is not 11 characters after trimming, leaves the field
        // empty and phoneValid false.
        if (phoneNum != null && phoneNum.trim().length() == 11) {
            phoneEdit.setText(phoneNum);
            phoneValid = true;
        }
    }

    @Override
    protected final void initListeners() {
        finishButton.setOnClickListener(new ForgetSubmitListener(this));
        verifyButton.setOnClickListener(new SendCodeClickListener(this));
        phoneEdit.addTextChangedListener(new MobileTextWatcher(this));
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        titleTextView.setText(this.getResources().getString(R.string.forget_password));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // verifyTask stays null unless a countdown was stored in it, so this check guards the
        // cancel call, which runs before super.onDestroy.
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
        super.onDestroy();
    }
}
