/*
 * Shows the password change screen. The spinner's list of password kinds depends on the session's
 * account type and on config switches. All three password fields are bound to the app's soft
 * keyboard. Submission goes to PasswordSubmitListener and replies to PasswordHandler; the two
 * getter overrides supply the base class's dialog button listeners.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class PasswordActivity extends TradeAbstractActivity {
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	private Button submitButton;
	CharSequence[] typeLabels = null;
	Spinner pwdTypeSpinner;
	/**
	 * Account type: stays 1 without session info; types 3 and 4 get their own password lists.
	 */
	int accountMode = 1;

	Handler handler = new PasswordHandler(this);
	CharSequence defaultType = null;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_password_activity);
		accountMode = 1;
		if (WinnerApplication2.getInstance().getConnectionManager().getSessionInfo() != null) {
			accountMode = WinnerApplication2.getInstance()
					.getConnectionManager().getSessionInfo().getAccountInfo().getAccountType();
		}
		pwdTypeNames = new ArrayList<String>();	
		// Type 3: each kind is gated by its own 1-21-9-6-n switch.
		if (accountMode == 3) {
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-9-6-1")) {
				pwdTypeNames.add("交易密码");
			}
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-9-6-2")) {
				pwdTypeNames.add("资金密码");
			}
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-9-6-3")) {
				pwdTypeNames.add("通讯密码");
			}
		} else if (accountMode == 4) {
			// Type 4: home mode 1 offers only the fund password; otherwise every option value
			// under 1-21-2 is listed by its title.
			if (WinnerApplication2.getInstance().getSettingsStore().getString("trade_home_mode")
					.equals("1")) {
				pwdTypeNames.add("资金密码");
			} else {
				for (ConfigValue v : WinnerApplication2
						.getInstance().getConfigManager()
						.getValues("option", "1-21-2", null)) {
					pwdTypeNames.add(v.title);
				}
			}
		} else {
			// Other types: trade, fund and communication passwords are gated by 1-21-2, 1-21-12
			// and 1-21-16; if none is enabled the spinner is empty.
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-2")) {
				pwdTypeNames.add("交易密码");
			}
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-12")) {
				pwdTypeNames.add("资金密码");
			}
			if (WinnerApplication2.getInstance()
					.getConfigManager().isEnabled("1-21-16")) {
				pwdTypeNames.add("通讯密码");
			}

		}

		this.oldPasswordEdit = (EditText) this.findViewById(R.id.oldpwd);
		this.newPasswordEdit = (EditText) this.findViewById(R.id.newpwd);
		this.confirmPasswordEdit = (EditText) this.findViewById(R.id.checkpwd);
		this.pwdTypeSpinner = (Spinner) this.findViewById(R.id.pwdTypeSpinner);
		
		// Entries keep the order they were added, so spinner positions follow the checks above.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				pwdTypeNames.toArray(new String[pwdTypeNames.size()]));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pwdTypeSpinner.setAdapter(adapter);

		submitButton = (Button) findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new PasswordSubmitListener(this));

		ScrollView sc = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);// 加入键盘
		softKeyBoard.setContainer(sc);
		softKeyBoard.bindEditText(oldPasswordEdit);
		softKeyBoard.bindEditText(newPasswordEdit);
		softKeyBoard.bindEditText(confirmPasswordEdit);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.menu_mima);
	}

	/**
	 * This field is filled in onWellebexCreate before the adapter reads it.
	 */
	private ArrayList<String> pwdTypeNames;

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new PasswordLogoutClickListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new PasswordNoOpClickListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Sets the keyboard field to 2, Configuration.KEYBOARD_QWERTY, before the base class
		// handles the change.
		newConfig.keyboard = 2;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
}
