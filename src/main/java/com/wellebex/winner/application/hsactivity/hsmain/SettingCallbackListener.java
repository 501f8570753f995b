/*
 * Stores the tips dialog in HsMainActivity's static field, so onResume won't open a privacy dialog
 * over it.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import com.wellebex.winner.userinfo.setting.PrivacyTipsDialog;
import com.wellebex.winner.userinfo.setting.TipsDialogListener;

final class SettingCallbackListener
    implements TipsDialogListener
{
  @Override
  public final void onTipsShown(PrivacyTipsDialog paramPrivacyTipsDialog)
  {
    HsMainActivity.settingDialog = paramPrivacyTipsDialog;
  }
}
