/*
 * Extends the base phone form with a verification-code field, keeps the recommender row hidden,
 * and on submit sends the typed code as the password of an action 2 activation request. Its
 * setupViews runs after the base constructor and calls onPhoneChanged with the current phone,
 * which here is the base method that does nothing.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ThirdPartyLoginView extends RegisterView {
	private EditText verifyEdit;

	public ThirdPartyLoginView(Context context) {
		super(context);
		this.setupViews();
	}

	public ThirdPartyLoginView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.setupViews();
	}

	private void setupViews() {
		verifyEdit = ((EditText) findViewById(R.id.register_verify));
		onPhoneChanged(getPhone());
		// The row is hidden after the base class may have shown it. recommendEdit stays set when
		// reg_recommend is on, so sendRecommend still reads that field.
		findViewById(R.id.recommend_row).setVisibility(View.GONE);
	}

	@Override
	protected final String getHelpText() {
		return this.config.getValue("reg_help");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.register_third_party_view;
	}

	@Override
	protected final void onSubmit() {
		String phone = getPhone();
		if ((!TextUtils.isEmpty(phone)) && (phone.length() >= 11)) {
			String verify = this.verifyEdit.getText().toString();
			if (TextUtils.isEmpty(verify)) {
				StringUtils.showToast("请输入验证码！");
				return;
			}
			this.notifyStart();
			this.sendRequest(verify);
			this.sendRecommend();
			return;
		}
		StringUtils.showToast("手机号码输入不正确！");
	}

	@Override
	public final void bindSoftKeyBoard(MySoftKeyBoard mySoftKeyBoard) {
		super.bindSoftKeyBoard(mySoftKeyBoard);
		mySoftKeyBoard.bindEditText(this.verifyEdit);
	}
}
