/*
 * refreshList chooses between two cancellable-order queries by app type and activity id, and
 * onResponseBytes turns replies of type 7404 or 28902 into a result dialog. The static needRefresh
 * flag is set on create and by WithdrawFinishListener, and it makes onResume reload the list once.
 * Row buttons and dialog buttons are handed to separate listener classes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.trade.EntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * Cancel-order list for funds. Rows come from the withdraw query, and replies to cancel requests
 * arrive in onResponseBytes.
 */
public class FundWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName>
{
  /**
   * Static, so it is shared by every instance and can be set from WithdrawFinishListener; onResume
   * reloads only while it is true.
   */
  protected static boolean needRefresh;

  /**
   * Created on the first call to getButtonClickListener2 and reused after that.
   */
  private View.OnClickListener clickListener;

  int requestType;

  @Override
  public void onWellebexCreate(Bundle paramBundle)
  {
    // noRecordText and currentIndex are set before super.onWellebexCreate, so they are already in
    // place while that setup runs.
    setContentView(R.layout.trade_withdraw_activity);
    this.noRecordText = "没有可撤单！";
    this.currentIndex = 7410;
    super.onWellebexCreate(paramBundle);
    needRefresh = true;
    this.isSixStyle = true;
    this.title = "1-21-5-5";
  }

  @Override
  protected final boolean refreshList()
  {
    this.showProgressDialog();

    // The xsdzq build queries cancellable orders through request 28903, except on activity 1-21-5-5
    if (("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) && (!getActivityId().equals("1-21-5-5")))
    {
      // Builds the request by hand, with request_num 1000 and the three flags set to "1", and
      // sends it to the same requestCallback as the other path.
      MultiRecordResponse localResponse = new MultiRecordResponse(103, 28903);
      localResponse.putString("query_direction", "1");
      localResponse.putString("request_num", "1000");
      localResponse.putString("action_in", "1");
      localResponse.putString("cancel_flag", "1");

      TradeRequests.sendRequest(localResponse, requestCallback, true);
      return true;
    }

    // Every other build, and xsdzq on activity 1-21-5-5, uses the plain withdraw query; both paths
    // return true without waiting for the reply.
    TradeRequests.sendWithdrawQuery(requestCallback);
    return true;
  }

  @Override
  protected final void onResponseBytes(byte[] paramArrayOfByte, int paramInt)
  {
    // Both cases decode the body as an EntrustRequest and differ only in the close listener of the
    // success dialog; any other type is ignored here.
    switch (paramInt)
    {
    case 7404:
    {
      EntrustRequest localEntrustRequest = new EntrustRequest(paramArrayOfByte);
      // Success means a non-null result set with a nonzero row count. For example, a name "X"
      // gives the message 基金撤单成功！X, while an empty or null name leaves just 基金撤单成功！.
      if ((localEntrustRequest.getRawResultSet() != null) && (localEntrustRequest.getRowCount() != 0))
      {
        String str1 = (localEntrustRequest.getName() != null) && (!localEntrustRequest.getName().equals(""))
            ? "基金撤单成功！" + localEntrustRequest.getName()
            : "基金撤单成功！";
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(str1).setTitle("撤单结果").setPositiveButton("关闭", new FundWithdrawConfirmListener(this)).show();
        return;
      }
      // Without rows, the returned name itself is the message, and the confirm button just closes
      // the dialog.
      new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(localEntrustRequest.getName()).setTitle("撤单结果").setPositiveButton("确认", null).show();
      return;
    }
    case 28902:
    {
      EntrustRequest localmEntrustRequest = new EntrustRequest(paramArrayOfByte);
      if ((localmEntrustRequest.getRawResultSet() != null) && (localmEntrustRequest.getRowCount() != 0))
      {
        String str1 = (localmEntrustRequest.getName() != null) && (!localmEntrustRequest.getName().equals(""))
            ? "基金撤单成功！" + localmEntrustRequest.getName()
            : "基金撤单成功！";
        // Same check as type 7404, but closing this success dialog goes to
        // FundWithdrawRetryListener.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(str1).setTitle("撤单结果").setPositiveButton("关闭", new FundWithdrawRetryListener(this)).show();
        return;
      }
      new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(localmEntrustRequest.getName()).setTitle("撤单结果").setPositiveButton("确认", null).show();
      return;
    }
    default:
      return;
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads once each time the flag is set and clears it straight after, so later resumes keep
    // the list as it is.
    if (needRefresh)
    {
      refreshList();
      needRefresh = false;
    }
  }

  @Override
  public final String getDetailGroup()
  {
    return "撤单";
  }

  @Override
  public final View.OnClickListener getButtonClickListener2()
  {
    if (this.clickListener == null)
    {
      this.clickListener = new FundWithdrawItemClickListener(this);
    }
    return this.clickListener;
  }

  @Override
  public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
  {
    return new FundWithdrawSubmitListener(this);
  }

  @Override
  public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
  {
    return new FundWithdrawNoopListener(this);
  }

  @Override
  public CharSequence getCustomeTitle()
  {
    String str = WinnerApplication2.getInstance().getConfigManager().getActivityTitle(getActivityId());
    if (str != null)
      return str;
    return super.getCustomeTitle();
  }
}
