/*
 * Runs an entrust screen where the user enters a code, picks a term and a mode, and submits a
 * request tied to that code. A code of six or more characters triggers a lookup (reply 217). A
 * single match stores the exchange type in shareholderCode, fills the name and account fields, and
 * sends a rate query (9003) and a balance query (9010). Each of those replies fills its field and
 * reveals its row. Changing the type or term resends both queries when a code is present.
 * Submitting sends 9014, and its reply raises an alert with the apply number or the error text.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request3.EmptyRequest9012;
import com.wellebex.trade.request3.RefPreapplyRequest9010;
import com.wellebex.trade.request3.RefRateRequest9003;
import com.wellebex.trade.request3.StartDateRequest9014;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionRqEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class ConventionRqActivity extends WinnerTradeEntrustPage
{
  /**
   * Labels for the term spinner; dayValues is parallel to it, so spinner position i sends
   * dayValues[i] (position 3 shows "28天" and sends "28"). Both arrays must keep the same length
   * and order.
   */
  private static String[] dayLabels = { "3天", "7天", "14天", "28天", "182天" };
  private static String[] dayValues = { "3", "7", "14", "28", "182" };
  /**
   * Exchange type from the last single-row code lookup, sent with every rate, balance and submit
   * request. It is null until a lookup succeeds and is cleared on each new code query.
   */
  private String shareholderCode;

  @Override
  public void onWellebexCreate(Bundle paramBundle)
  {
    super.onWellebexCreate(paramBundle);
    // Binding dayLabels to the date field is what lets getFieldSelectedPos(EntrustField.date) be
    // used as an index into dayValues.
    ArrayAdapter localArrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, dayLabels);
    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    setFieldAdapter(EntrustField.date, localArrayAdapter);
    // Both dates start as today's date, formatted by StringUtils.formatDate.
    setFieldText(EntrustField.start_date, StringUtils.formatDate(Calendar.getInstance()));
    setFieldText(EntrustField.end_date, StringUtils.formatDate(Calendar.getInstance()));
    getFieldView(EntrustField.start_date).setOnClickListener(new RqStartDateListener(this));
    getFieldView(EntrustField.end_date).setOnClickListener(new RqEndDateListener(this));
  }

  @Override
  protected final TradeEntrustMainView createMainView()
  {
    return new ConventionRqEntrustView(this);
  }

  @Override
  protected final void onEntrustAction(EntrustAction paramEntrustAction)
  {
    // QUERY_CODE is handled inside the switch and returns. A type or term change falls out of the
    // switch to the rate and balance queries below. Every other action returns.
    switch (paramEntrustAction)
    {
    default:
      return;
    case QUERY_CODE:
      String str = getFieldText(EntrustField.code);
      // Cleared before the length check, so a code under six characters, such as "6000", keeps no
      // exchange type from an earlier lookup.
      this.shareholderCode = null;
      if ((str == null) || (str.length() < 6))
        return;
      // The reply comes back through handleResponse with function id 217.
      TradeRequests.queryStockCode(this.responseHandler, 4, str);
      return;
    case CONVENTION_TYPE_CHANGE:
    case CONVENTION_DATE_CHANGE:
    }
    // Changing the type or term before a code is entered sends no queries.
    if (StringUtils.isEmpty(getFieldText(EntrustField.code)))
      return;
    sendRateQuery();
    sendBalanceQuery();
  }

  @Override
  protected final void handleResponse(ResponseMessage paramResponseMessage)
  {
    super.handleResponse(paramResponseMessage);
    // 217: result of the stock code lookup
    if (paramResponseMessage.getFunctionId() == 217)
    {
      StockInfoRequest2 localStockInfoRequest2 = new StockInfoRequest2(paramResponseMessage.getData());
      if (localStockInfoRequest2.getRawResultSet() != null)
      {
        int j = localStockInfoRequest2.getRowCount();
        // A row count of exactly 1 is a match. A count of 0 shows the "does not exist" toast and
        // more than 1 shows the "not unique" toast. A negative count shows nothing.
        if (j >= 0)
        {
          String str;
          if (j == 1)
          {
            // Stored before the blank checks below, so it stays set even when the "no such code"
            // toast is shown.
            this.shareholderCode = localStockInfoRequest2.getExchangeType();
            setFieldText(EntrustField.name, StringUtils2.formatStockName(localStockInfoRequest2));
            if ((localStockInfoRequest2.getStockName().trim().length() > 0) && (this.shareholderCode.trim().length() > 0))
            {
              // The account field takes the first value that TradeHelper lists for this exchange
              // type. Only after that are the rate and balance queries sent.
              setFieldText(EntrustField.stockaccount, TradeHelper.getValuesForKey(this.shareholderCode).get(0));
              sendRateQuery();
              sendBalanceQuery();
              return;
            }
            str = "无此证券代码";
          }
          else
          {
            str = localStockInfoRequest2.getRowCount() <= 0 ? "输入的股票代码不存在！" : "输入的股票代码不唯一！";
          }
          showToast(str);
        }
      }
      return;
    }
    // Reply to the 9014 submit from doSubmit. An error number that is empty or "0" counts as
    // success and shows the apply number. Any other value shows the failure text with the error
    // info.
    if (paramResponseMessage.getFunctionId() == 9014)
    {
      StartDateRequest9014 localStartDateRequest9014 = new StartDateRequest9014(paramResponseMessage.getData());
      String str;
      if ((!StringUtils.isEmpty(localStartDateRequest9014.getErrorNo())) && (!"0".equals(localStartDateRequest9014.getErrorNo())))
        str = "委托失败。" + localStartDateRequest9014.getErrorInfo();
      else
        str = "委托成功，申请编号：" + localStartDateRequest9014.getApplyNo();
      StringUtils.showAlert(this, str);
      return;
    }
    // An empty balance leaves the field and its row unchanged. Otherwise the field is filled and
    // its row shown.
    if (paramResponseMessage.getFunctionId() == 9010)
    {
      RefPreapplyRequest9010 localRefPreapplyRequest9010 = new RefPreapplyRequest9010(paramResponseMessage.getData());
      String str1 = localRefPreapplyRequest9010.getEnableBalance();
      if (StringUtils.isEmpty(str1))
        return;
      setFieldText(EntrustField.enable_balance, str1);
      getFieldRow(EntrustField.enable_row).setVisibility(View.VISIBLE);
      return;
    }
    // Reply to sendRateQuery. An empty rate leaves the rate field and its row unchanged.
    if (paramResponseMessage.getFunctionId() == 9003)
    {
      RefRateRequest9003 localRefRateRequest9003 = new RefRateRequest9003(paramResponseMessage.getData());
      String str2 = localRefRateRequest9003.getRate();
      if (StringUtils.isEmpty(str2))
        return;
      setFieldText(EntrustField.rate, str2);
      getFieldRow(EntrustField.rate_row).setVisibility(View.VISIBLE);
      return;
    }
    return;
  }

  @Override
  public final RequestPacket getListQuery()
  {
    // Request used to load this page's list.
    return new EmptyRequest9012();
  }

  @Override
  protected final String getConfirmMessage()
  {
    return "确认进行委托？";
  }

  @Override
  protected final void doSubmit()
  {
    StartDateRequest9014 localStartDateRequest9014 = new StartDateRequest9014();
    localStartDateRequest9014.setExchangeType(this.shareholderCode);
    localStartDateRequest9014.setStockCode(getFieldText(EntrustField.code));
    // The selected position comes back as a string and is parsed to index dayValues, so "1" sends
    // a term of "7". The mode on the next line is sent as the raw position string.
    localStartDateRequest9014.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
    localStartDateRequest9014.setRefpreapplyMode(getFieldSelectedPos(EntrustField.type));
    localStartDateRequest9014.setEntrustAmount(getFieldText(EntrustField.amount));
    localStartDateRequest9014.setStartDate(getFieldText(EntrustField.start_date));
    localStartDateRequest9014.setEndDate(getFieldText(EntrustField.end_date));
    TradeRequests.sendTradeRequest(localStartDateRequest9014, this.responseHandler);
  }

  /**
   * Asks for the rate of the current code and term, with ref type and bs both fixed at "1". The
   * reply arrives as function 9003.
   */
  private void sendRateQuery()
  {
    RefRateRequest9003 localRefRateRequest9003 = new RefRateRequest9003();
    localRefRateRequest9003.setRefType("1");
    localRefRateRequest9003.setRefBs("1");
    localRefRateRequest9003.setStockCode(getFieldText(EntrustField.code));
    localRefRateRequest9003.setExchangeType(this.shareholderCode);
    localRefRateRequest9003.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
    TradeRequests.sendTradeRequest(localRefRateRequest9003, this.responseHandler);
  }

  /**
   * Asks for the balance available for the current code, mode and term. The reply arrives as
   * function 9010 and fills enable_balance.
   */
  private void sendBalanceQuery()
  {
    RefPreapplyRequest9010 localRefPreapplyRequest9010 = new RefPreapplyRequest9010();
    localRefPreapplyRequest9010.setStockCode(getFieldText(EntrustField.code));
    localRefPreapplyRequest9010.setExchangeType(this.shareholderCode);
    localRefPreapplyRequest9010.setRefpreapplyMode(getFieldSelectedPos(EntrustField.type));
    localRefPreapplyRequest9010.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
    TradeRequests.sendTradeRequest(localRefPreapplyRequest9010, this.responseHandler);
  }
}
