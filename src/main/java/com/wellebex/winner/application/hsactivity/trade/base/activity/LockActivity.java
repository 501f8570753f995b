/*
 * Lock screen that shows the account returned by the backup channel and offers unlock and logout
 * buttons, both wired to one shared click listener. onWellebexCreate binds the views, finishes at
 * once when no account is available, and stops the idle lock timer. Back presses are swallowed,
 * and the back and search title buttons are hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trades.R;

public class LockActivity extends AbstractTradeActivity {

    EditText passwordEdit;

    TextView clientIdView;

    TextView usernameView;

    Button unlockButton;

    Button logoutButton;

    /**
     * The account is fetched at field initialisation. A null result makes onWellebexCreate finish
     * the activity before any other view is bound.
     */
    AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager()
            .initBackupChannel();

    View.OnClickListener clickListener = new UnlockClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.lock_activity);

        passwordEdit = (EditText) findViewById(R.id.pwdEt);
        clientIdView = (TextView) findViewById(R.id.client_id);

        if (accountInfo == null) {
            finish();
            return;
        }
        if (accountInfo != null && accountInfo.getAccountContent() != null) {
            clientIdView.setText(accountInfo.getAccountContent());
        }
        usernameView = (TextView) findViewById(R.id.username);
        if (accountInfo != null && accountInfo.getToken() != null) {
            // Shows the token followed by a colon.
            usernameView.setText(accountInfo.getToken() + ":");

        }

        subSoftKeyBoard = new MySoftKeyBoard(LockActivity.this, 0);
        // The password field takes its input from the app's soft keyboard.
        subSoftKeyBoard.bindEditText(passwordEdit);
        unlockButton = (Button) findViewById(R.id.unlock_btn);
        logoutButton = (Button) findViewById(R.id.logout_btn);
        unlockButton.setOnClickListener(clickListener);

        logoutButton.setOnClickListener(clickListener);

        // The idle timer is stopped while this screen is up.
        IdleLockTimer.getInstance().stopTimer();
    }

    /**
     * Empty override, so the back key does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStart() {
        // Hidden before super.onStart runs; either button may be absent.
        if (leftBackButton != null) {
            leftBackButton.setVisibility(View.GONE);
        }
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
