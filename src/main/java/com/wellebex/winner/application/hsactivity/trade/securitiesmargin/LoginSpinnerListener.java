/*
 * Reacts to the safety-type spinner on DBWLoginActivity: each selection clears the safety password
 * and reconfigures that field for the chosen SafetyType. The selected position indexes safetyTypes
 * directly, so the spinner's items must line up with that list.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.trades.R;

final class LoginSpinnerListener implements AdapterView.OnItemSelectedListener {
	final DBWLoginActivity activity;

	LoginSpinnerListener(DBWLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.safetyPasswordEditText.setText("");
		// With no safety types loaded, or a null entry at that position, nothing else changes.
		if (activity.safetyTypes == null
				|| activity.safetyTypes.size() == 0)
			return;
		SafetyType si = activity.safetyTypes
				.get(position);
		if (si == null)
			return;
		String type = si.getCode();
		String string = si.getLabel();
		// The input type is saved here and restored at the end, after the transformation method is
		// swapped.
		int inputType = activity.safetyPasswordEditText
				.getInputType();
		// An empty code hides both the verify row and the field. Codes 1 and 3 show plain text and
		// 2 masks it as a password; only 1 shows the verify row. Any other code leaves hint, label
		// and visibility as they were.
		if (TextUtils.isEmpty(type)) {
			activity.verifyRow.setVisibility(View.GONE);
			activity.safetyPasswordEditText.setVisibility(View.GONE);
			return;
		} else if (type.equals("1")) {
            activity.verifyRow.setVisibility(View.VISIBLE);
            activity.safetyPasswordEditText
                    .setHint(R.string.login_safety_verify_hint);
			activity.safetyPwdLabel.setText(string);
			activity.safetyPasswordEditText
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		} else if (type.equals("2")) {
            activity.verifyRow.setVisibility(View.GONE);
            activity.safetyPasswordEditText
					.setHint(R.string.login_safety_comm_hint);
			activity.safetyPwdLabel.setText(string);
            activity.safetyPasswordEditText
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		} else if (type.equals("3")) {
            activity.verifyRow.setVisibility(View.GONE);
            activity.safetyPasswordEditText
					.setHint(R.string.login_safety_dyn_hint);
			activity.safetyPwdLabel.setText(string);
			activity.safetyPasswordEditText
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
		}
		activity.safetyPasswordEditText.setInputType(inputType);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
