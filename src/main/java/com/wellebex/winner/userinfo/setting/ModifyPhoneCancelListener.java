/*
 * Finishes the phone-number change activity when its cancel view is tapped, with no other effect.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

/**
 * @desc 修改手机号取消监听
 */
final class ModifyPhoneCancelListener implements View.OnClickListener
{

	ModifyPhoneCancelListener(ModifyPhoneNumAcitivity modifyphonenumacitivity)
	{
		activity = modifyphonenumacitivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}

	final ModifyPhoneNumAcitivity activity;
}
