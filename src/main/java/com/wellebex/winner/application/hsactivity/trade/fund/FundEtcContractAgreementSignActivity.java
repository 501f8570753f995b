/*
 * Shows an agreement text taken from preferences, with a check box and a submit button, and sends
 * a client-rights request that carries the configured agreement tag. On create it checks whether
 * the session's client_rights already contain that tag. If they do, it shows the signed status and
 * a notice dialog, and it clears the static canSubmit flag so that onClick sends nothing. The
 * check-box listener and SignAgreementCallback are each built with this activity, and every submit
 * reply goes to that one callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundEtcContractAgreementSignActivity extends
		TradeAbstractActivity implements View.OnClickListener {

	/**
	 * Static, so every instance of this screen shares one flag. Within this class it is only ever
	 * set to false, by disableSubmit or by the already-signed branch of onWellebexCreate.
	 */
	static boolean canSubmit = true;

	private ResponseHandler netCallback = new SignAgreementCallback(this);

	Button submitButton;

	TextView statusText;

	private CheckBox agreeCheck;

	private TextView agreementText;

	private boolean firstShow = true;

	/**
	 * Clears the shared flag and returns false, so a caller can clear it and use the result in one
	 * expression.
	 */
	static boolean disableSubmit() {
		canSubmit = false;
		return false;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.fund_etc_agreement_sign_activity);
		this.statusText = (TextView) this.findViewById(R.id.agreement_status);
		this.agreementText = (TextView) this.findViewById(R.id.agreement_text);
		this.submitButton = (Button) this.findViewById(R.id.agreement_submit);
		this.agreeCheck = (CheckBox) this.findViewById(R.id.agreement_check);
		this.agreeCheck
				.setOnCheckedChangeListener(new FundEtcAgreementCheckListener(
						this));
		this.submitButton.setOnClickListener(this);
		// The button starts disabled and is not enabled anywhere in this class.
		this.submitButton.setEnabled(false);
		agreementText.setText(WinnerApplication2.getInstance().getPreferences()
				.getValue("etc_agreement_doc_details"));

		String rightTag = WinnerApplication2.getInstance()
				.getConnectionManager().getSession().getUserInfo()
				.get("client_rights");
		String etcTag = WinnerApplication2.getInstance().getPreferences()
				.getValue("etc_agreement_right_tag");
		// This is a substring test. For example, client_rights "1e" with tag "e" counts as signed,
		// and an empty or missing rights string counts as not signed.
		if (!StringUtils.isEmpty((CharSequence) rightTag) && rightTag.contains(etcTag)) {
			statusText.setText("已签署");
			canSubmit = false;
			new AlertDialog.Builder(this)
					.setTitle("已签署")
					.setMessage("约定书已签署")
					.setPositiveButton("确定",
							new FundEtcAgreementNoopListener(this)).create()
					.show();
		} else {
			statusText.setText("未签署");
		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.agreement_submit) {
			// Once canSubmit is false, a click does nothing, with no message shown.
			if (canSubmit) {
				showProgressDialog();

				ClientRightsRequest packet = new ClientRightsRequest();// 签署用户协议
				// The tag sent is the same preference value that onWellebexCreate looks for in
				// client_rights.
				packet.setClientRights(WinnerApplication2.getInstance().getPreferences()
						.getValue("etc_agreement_right_tag"));
				TradeRequests.sendTradeRequest(packet, netCallback);
			}
		}
	}

}
