package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.winner.trades.R;

/**
 * ButterKnife binding of the account summary's @BindView fields.
 */
public class LoginSuccFragment_ViewBinding implements Unbinder {
  private LoginSuccFragment target;

  public LoginSuccFragment_ViewBinding(LoginSuccFragment target, View source) {
    this.target = target;
    target.mTvAccountFlag = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_account_flag, "field 'mTvAccountFlag'", TextView.class);
    target.mTvTotalAsset = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_total_asset, "field 'mTvTotalAsset'", TextView.class);
    target.mTvFloatBreak = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_float_break, "field 'mTvFloatBreak'", TextView.class);
    target.mTvFloatBreakRise = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_float_break_rise, "field 'mTvFloatBreakRise'", TextView.class);
    target.mTvTotalMarket = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_total_market, "field 'mTvTotalMarket'", TextView.class);
    target.mTvEnableMoney = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_enable_money, "field 'mTvEnableMoney'", TextView.class);
    target.mTvFetchMoney = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_fetch_money, "field 'mTvFetchMoney'", TextView.class);
    target.mBtnTransfer = Utils.findRequiredViewAsType(source, R.id.fragment_login_succ_transfer_btn, "field 'mBtnTransfer'", Button.class);
  }

  @Override
  public void unbind() {
    LoginSuccFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountFlag = null;
    target.mTvTotalAsset = null;
    target.mTvFloatBreak = null;
    target.mTvFloatBreakRise = null;
    target.mTvTotalMarket = null;
    target.mTvEnableMoney = null;
    target.mTvFetchMoney = null;
    target.mBtnTransfer = null;
  }
}
