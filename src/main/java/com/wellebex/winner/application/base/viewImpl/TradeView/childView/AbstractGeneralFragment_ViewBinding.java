package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.winner.trades.R;

/**
 * ButterKnife binding of the trade home fragments' @BindView fields (found by ButterKnife.bind
 * through the fragment's class name).
 */
public class AbstractGeneralFragment_ViewBinding implements Unbinder {
  private AbstractGeneralFragment target;

  public AbstractGeneralFragment_ViewBinding(AbstractGeneralFragment target, View source) {
    this.target = target;
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.trade_fragment_main_ll, "field 'mainLl'", LinearLayout.class);
    target.mRlNewStock = Utils.findRequiredViewAsType(source, R.id.trade_messages_relativelayout, "field 'mRlNewStock'", RelativeLayout.class);
    target.mTvNewStockNum = Utils.findRequiredViewAsType(source, R.id.trade_messages_num_textview, "field 'mTvNewStockNum'", TextView.class);
    target.mTvNewStockSuccess = Utils.findRequiredViewAsType(source, R.id.trade_messages_successful_textview, "field 'mTvNewStockSuccess'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.trade_fragment_login_btn, "field 'mLoginBtn'", Button.class);
    target.mModifyPasswdRl = Utils.findRequiredViewAsType(source, R.id.trade_fragment_home_modify_pwd_rl, "field 'mModifyPasswdRl'", RelativeLayout.class);
    target.mLoginoutBtn = Utils.findRequiredViewAsType(source, R.id.trade_fragment_loginout_btn, "field 'mLoginoutBtn'", Button.class);
    target.mTvNewStockTitle = Utils.findRequiredViewAsType(source, R.id.trade_fragment_home_header_tv, "field 'mTvNewStockTitle'", TextView.class);
    target.mTvNewStockSubTitle = Utils.findRequiredViewAsType(source, R.id.trade_fragment_home_header_more_tv, "field 'mTvNewStockSubTitle'", TextView.class);
    target.mUpLl = Utils.findRequiredViewAsType(source, R.id.trade_item_up_ll, "field 'mUpLl'", LinearLayout.class);
    target.mDownLl = Utils.findRequiredViewAsType(source, R.id.trade_item_down_ll, "field 'mDownLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AbstractGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLl = null;
    target.mRlNewStock = null;
    target.mTvNewStockNum = null;
    target.mTvNewStockSuccess = null;
    target.mLoginBtn = null;
    target.mModifyPasswdRl = null;
    target.mLoginoutBtn = null;
    target.mTvNewStockTitle = null;
    target.mTvNewStockSubTitle = null;
    target.mUpLl = null;
    target.mDownLl = null;
  }
}
