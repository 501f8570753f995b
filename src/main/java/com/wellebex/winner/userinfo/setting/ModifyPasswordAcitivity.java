/*
 * Builds the change-password screen: initLayout inflates the layout and finds the finish button
 * and the three password fields, bindViews sets the title and hides the right-hand title text, and
 * initListeners gives the whole activity to ModifyPasswordListener, which handles the finish
 * click.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 修改密码Activity.
 */
public class ModifyPasswordAcitivity extends UserInfoAbstractActivity {

    /**
     * Old, new and repeated password inputs, assigned in initLayout and null before it runs.
     */
    EditText oldPasswordEdit;
    EditText passwordEdit;
    EditText againPasswordEdit;
    private Button finishButton;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_modify_password_layout);
        finishButton = (Button) findViewById(R.id.BT_finish);
        oldPasswordEdit = (EditText) findViewById(R.id.ET_old_password);
        passwordEdit = (EditText) findViewById(R.id.ET_password);
        againPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        titleTextView.setText(this.getResources().getString(R.string.modify_password));
        rightTextView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initListeners() {
        finishButton.setOnClickListener(new ModifyPasswordListener(this));
    }
}
