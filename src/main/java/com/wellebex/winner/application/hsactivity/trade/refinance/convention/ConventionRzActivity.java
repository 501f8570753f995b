/*
 * Runs an entrust screen for a term-based request that needs no code lookup. On creation it sends
 * a fund query (9011) for the current mode and a rate query (9003) for the current term. Each
 * reply fills its field and reveals its row when non-empty. Changing the mode resends only the
 * fund query, and changing the term resends only the rate query. Submitting sends 9013 with term,
 * mode, amount, money type and dates, and its reply raises a success or failure alert.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request3.ActionInRequest9018;
import com.wellebex.trade.request3.EntrustBalanceRequest9013;
import com.wellebex.trade.request3.HighBalanceRequest9011;
import com.wellebex.trade.request3.RefRateRequest9003;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRzEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class ConventionRzActivity extends WinnerTradeEntrustPage
{
  /**
   * Parallel to dayValues: spinner position i shows dayLabels[i] and sends dayValues[i], so
   * position 4 sends "182".
   */
  private static String[] dayLabels = { "3天", "7天", "14天", "28天", "182天" };
  private static String[] dayValues = { "3", "7", "14", "28", "182" };

  @Override
  public void onWellebexCreate(Bundle paramBundle)
  {
    super.onWellebexCreate(paramBundle);
    ArrayAdapter localArrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, dayLabels);
    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    setFieldAdapter(EntrustField.date, localArrayAdapter);
    setFieldText(EntrustField.start_date, StringUtils.formatDate(Calendar.getInstance()));
    setFieldText(EntrustField.end_date, StringUtils.formatDate(Calendar.getInstance()));
    getFieldView(EntrustField.start_date).setOnClickListener(new RzStartDateListener(this));
    getFieldView(EntrustField.end_date).setOnClickListener(new RzEndDateListener(this));
    // Sent only after the date adapter is set, because sendRateQuery reads the selected term
    // position to index dayValues.
    sendFundQuery();
    sendRateQuery();
  }

  @Override
  protected final TradeEntrustMainView createMainView()
  {
    return new ConventionRzEntrustView(this);
  }

  @Override
  protected final void handleResponse(ResponseMessage paramResponseMessage)
  {
    super.handleResponse(paramResponseMessage);
    // Reply to the 9013 submit. An error number that is empty or "0" counts as success and shows
    // the apply number. Otherwise the error info is shown.
    if (paramResponseMessage.getFunctionId() == 9013)
    {
      EntrustBalanceRequest9013 localEntrustBalanceRequest9013 = new EntrustBalanceRequest9013(paramResponseMessage.getData());
      String str;
      if ((!StringUtils.isEmpty(localEntrustBalanceRequest9013.getErrorNo())) && (!"0".equals(localEntrustBalanceRequest9013.getErrorNo())))
        str = "委托失败。" + localEntrustBalanceRequest9013.getErrorInfo();
      else
        str = "委托成功，申请编号：" + localEntrustBalanceRequest9013.getApplyNo();
      StringUtils.showAlert(this, str);
      return;
    }
    // Reply to sendFundQuery. An empty balance leaves the field and its row unchanged.
    if (paramResponseMessage.getFunctionId() == 9011)
    {
      HighBalanceRequest9011 localHighBalanceRequest9011 = new HighBalanceRequest9011(paramResponseMessage.getData());
      String str2 = localHighBalanceRequest9011.getEnableBalance();
      if (StringUtils.isEmpty(str2))
        return;
      setFieldText(EntrustField.enable_balance, str2);
      getFieldRow(EntrustField.enable_row).setVisibility(View.VISIBLE);
      return;
    }
    // Reply to sendRateQuery. It is handled the same way as the balance reply, but fills the rate
    // field and rate_row.
    if (paramResponseMessage.getFunctionId() == 9003)
    {
      RefRateRequest9003 localRefRateRequest9003 = new RefRateRequest9003(paramResponseMessage.getData());
      String str1 = localRefRateRequest9003.getRate();
      if (StringUtils.isEmpty(str1))
        return;
      setFieldText(EntrustField.rate, str1);
      getFieldRow(EntrustField.rate_row).setVisibility(View.VISIBLE);
      return;
    }
    return;
  }

  @Override
  public final RequestPacket getListQuery()
  {
    // Request used to load this page's list.
    return new ActionInRequest9018();
  }

  @Override
  protected final String getConfirmMessage()
  {
    return "确认进行委托？";
  }

  @Override
  protected final void doSubmit()
  {
    EntrustBalanceRequest9013 localEntrustBalanceRequest9013 = new EntrustBalanceRequest9013();
    // The selected term position is parsed to index dayValues. Mode and money type are sent as raw
    // position strings.
    localEntrustBalanceRequest9013.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
    localEntrustBalanceRequest9013.setRefpreapplyMode(getFieldSelectedPos(EntrustField.type));
    localEntrustBalanceRequest9013.setEntrustBalance(getFieldText(EntrustField.amount));
    localEntrustBalanceRequest9013.setMoneyType(getFieldSelectedPos(EntrustField.moneytype));
    localEntrustBalanceRequest9013.setStartDate(getFieldText(EntrustField.start_date));
    localEntrustBalanceRequest9013.setEndDate(getFieldText(EntrustField.end_date));
    TradeRequests.sendTradeRequest(localEntrustBalanceRequest9013, this.responseHandler);
  }

  /**
   * Requests the available balance for the selected mode only.
   */
  private void sendFundQuery()
  {
    HighBalanceRequest9011 localHighBalanceRequest9011 = new HighBalanceRequest9011();
    localHighBalanceRequest9011.setRefpreapplyMode(getFieldSelectedPos(EntrustField.type));
    TradeRequests.sendTradeRequest(localHighBalanceRequest9011, this.responseHandler);
  }

  /**
   * Unlike the code-based screen, this sets ref type "0" and sends no code or exchange type, only
   * the term.
   */
  private void sendRateQuery()
  {
    RefRateRequest9003 localRefRateRequest9003 = new RefRateRequest9003();
    localRefRateRequest9003.setRefType("0");
    localRefRateRequest9003.setRefBs("1");
    localRefRateRequest9003.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
    TradeRequests.sendTradeRequest(localRefRateRequest9003, this.responseHandler);
  }

  @Override
  protected final void onEntrustAction(EntrustAction paramEntrustAction)
  {
    // The base class handles the action first. Then a type change resends the fund query and a
    // date change resends the rate query.
    super.onEntrustAction(paramEntrustAction);
    if (EntrustAction.CONVENTION_TYPE_CHANGE == paramEntrustAction)
    {
      sendFundQuery();
      return;
    }
    if (EntrustAction.CONVENTION_DATE_CHANGE == paramEntrustAction)
      sendRateQuery();
  }
}
