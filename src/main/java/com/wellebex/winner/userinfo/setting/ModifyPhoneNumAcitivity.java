/*
 * Runs the change-bound-phone screen. It finds the phone, code and password fields and the
 * get-code and finish controls, then attaches a text watcher to the phone field, a send-code
 * listener and a submit listener, each built with this activity. phoneExists and verifyTask are
 * package-visible state that those listeners work with. onDestroy cancels any countdown before the
 * base teardown.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.CountdownTask;

/**
 * 修改绑定手机号Activity.
 * 
 */
public class ModifyPhoneNumAcitivity extends UserInfoAbstractActivity {

    TextView verifyButton;
    EditText phoneEdit;
    EditText verifyEdit;
    EditText passwordEdit;
    private Button finishButton;
    Handler handler = new Handler();
    /**
     * When true, ModifyPhoneSubmitListener does not submit and only shows a toast.
     */
    boolean phoneExists;
    CountdownTask verifyTask;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_modify_phone_layout);
        finishButton = (Button) findViewById(R.id.BT_finish);
        phoneEdit = (EditText) findViewById(R.id.ET_phone_num);
        verifyEdit = (EditText) findViewById(R.id.ET_verify_num);
        verifyButton = (TextView) findViewById(R.id.TV_get_verify_num);
        passwordEdit = (EditText) findViewById(R.id.ET_password);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        titleTextView.setText(this.getResources().getString(R.string.modify_phone_num));
        rightTextView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initListeners() {
        finishButton.setOnClickListener(new ModifyPhoneCancelListener(this));
        phoneEdit.addTextChangedListener(new PhoneNumTextWatcher(this));
        verifyButton.setOnClickListener(new PhoneSubmitListener(this));
        // A View keeps a single click listener, so this call replaces the cancel listener set
        // above, and the finish button runs the submit listener.
        finishButton.setOnClickListener(new ModifyPhoneSubmitListener(this));
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // verifyTask stays null unless a countdown was stored in it, so this check guards the
        // cancel call.
        if (verifyTask != null) {
            verifyTask.cancel(true);
        }
        super.onDestroy();
    }
}
