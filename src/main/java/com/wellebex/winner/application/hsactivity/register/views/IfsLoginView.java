package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.wellebex.core.net.packet.trade.request.verify.ImageCodeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * The login tab that goes with IfsRegisterView: a phone number registered there signs in with its
 * password (831000, the same login request IfsRegisterView sends after registering). A wrong
 * phone number or an empty password is refused before anything is sent.
 */
public class IfsLoginView extends RegisterView {
	EditText passwordEdit;

	public IfsLoginView(Context context) {
		super(context);
		setupViews();
	}

	public IfsLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {
		passwordEdit = (EditText) findViewById(R.id.register_password);
		findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmit();
			}
		});
		findViewById(R.id.recommend_row).setVisibility(View.GONE);
		findViewById(R.id.activation).setVisibility(View.GONE);
	}

	@Override
	protected final String getHelpText() {
		return config.getValue("reg_help");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.register_ifs_login;
	}

	@Override
	protected final void onSubmit() {
		String phone = getPhone();
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			StringUtils.showToast("手机号码输入不正确！");
			return;
		}
		if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			StringUtils.showToast("密码不能为空");
			return;
		}
		notifyStart();
		ImageCodeRequest request = new ImageCodeRequest();
		request.setInputContent("b");
		request.setAccountContent(phone);
		request.setContentType("0");
		request.setPassword(passwordEdit.getText().toString());
		request.setPasswordType("3");
		request.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getOpStation());
		ConnectionManager.sendPacket(request, handler);
	}

	@Override
	protected final void handleResult(ResponseMessage response) {
		if (response.getFunctionId() == 831000) {
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", getPhone());
			WinnerApplication2.getInstance().getSettingsStore().setConfigValue("is_registed", "true");
			StringUtils.showToast("登录成功！");
			notifySuccess();
		} else {
			super.handleResult(response);
		}
	}

	@Override
	public final void bindSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
		super.bindSoftKeyBoard(softKeyBoard);
		softKeyBoard.bindEditText(passwordEdit);
	}
}
