/*
 * Lists entries that can be withdrawn, loaded with a 9018 request whose action flag is "1", and
 * lets the user cancel one. The response field holds the parsed list and is shared with the
 * listeners. A row's button goes to WithdrawCancelListener, which records selectedIndex and points
 * response at that row. The dialog's confirm button goes to WithdrawConfirmListener, which sends
 * 9017. A 9017 reply shows a success toast, rebinds the rows and reloads the list.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request3.ActionInRequest9018;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class ConventionWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName>
{
  private View.OnClickListener cancelClickListener;
  /**
   * Row picked by WithdrawCancelListener. It is package-visible so the listener can set it.
   */
  int selectedIndex;

  @Override
  public void onWellebexCreate(Bundle paramBundle)
  {
    this.currentIndex = 401;
    this.noRecordText = "当前您没有可撤单！";
    setContentView(R.layout.trade_withdraw_activity);
    super.onWellebexCreate(paramBundle);
    this.title = "1-21-22-2-4";
    this.isSixStyle = true;
  }

  @Override
  protected final boolean refreshList()
  {
    showProgressDialog();
    ActionInRequest9018 localActionInRequest9018 = new ActionInRequest9018();
    localActionInRequest9018.setActionIn("1");
    // The reply bytes arrive in onResponseBytes and are forwarded to handleRawResponse with
    // function id 9018.
    TradeRequests.sendRequest(localActionInRequest9018, this.requestCallback, true);
    return true;
  }

  @Override
  protected final void handleRawResponse(byte[] paramArrayOfByte, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case 9017:
      super.showToast("撤单委托提交成功！");
      this.response.isNullAt(this.selectedIndex);
      bindResultView(this.response);
      // The list is reloaded after a cancellation so the rows reflect the server state.
      refreshList();
      return;
    case 9018:
    }
    // Each 9018 reply replaces the shared response, so the row cursor set by an earlier click no
    // longer applies.
    this.response = new MultiRecordResponse(paramArrayOfByte);
    bindResultView(this.response);
  }

  @Override
  protected final void onResponseBytes(byte[] paramArrayOfByte, int paramInt)
  {
    handleRawResponse(paramArrayOfByte, paramInt);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
  {
    return new WithdrawConfirmListener(this);
  }

  @Override
  public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
  {
    return new WithdrawNegativeListener(this);
  }

  @Override
  public final String getDetailGroup()
  {
    return "撤单";
  }

  @Override
  public final View.OnClickListener getButtonClickListener2()
  {
    // Created on first request and then reused for every row button.
    if (this.cancelClickListener == null)
      this.cancelClickListener = new WithdrawCancelListener(this);
    return this.cancelClickListener;
  }
}
