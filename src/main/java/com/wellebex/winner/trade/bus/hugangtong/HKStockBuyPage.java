/*
 * Board-lot buy page. On creation it requests the type-2 spread table, which is kept in quote when
 * a 7761 reply arrives under isTypeOneTrade(). setPrice sends a StockTradeRequest carrying the
 * typed price for the entered code and account. A 7763 reply is parsed as an
 * EligibilityQueryRequest, which loads delist info and sets the per-lot size and a buyable amount
 * rounded down to whole lots. onRelease builds the 7764 buy order for the confirm dialog. The
 * order reply shows an alert that re-shows the page and requests the G accounts again.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockTradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class HKStockBuyPage extends TradeStockEntrustBuyPage
{
  /**
   * Spread table from the latest 7761 reply seen under isTypeOneTrade(); it is null until then and
   * is passed unchanged to resolvePriceStep.
   */
  private SpreadRangeRequest quote;

  public HKStockBuyPage(Context paramContext, PageEventListener paramPageEventListener)
  {
    super(paramContext, paramPageEventListener);
  }

  @Override
  protected final void updatePriceLimit(QuoteStatistics paramQuoteStatistics, PrevCloseReport paramPrevCloseReport)
  {
    // Runs the base limit update first and then also updates fivePriceView; the sell pages skip
    // the superclass call.
    super.updatePriceLimit(paramQuoteStatistics, paramPrevCloseReport);
    this.fivePriceView.updateLimitPrices(paramQuoteStatistics, this.stock);
  }

  /**
   * The per-lot size is set before the error check, so it is shown even when the reply carries an
   * error.
   */
  @Override
  protected final void handleOrderResult(EligibilityQueryRequest paramEligibilityQueryRequest)
  {
    ((TradeHKEntrustView)this.entrustView).setMeishou(paramEligibilityQueryRequest.getString("amount_per_hand"));
    // Any error number other than empty or "0" stops here: a toast shows the name field when
    // present, otherwise nothing is shown, and the available amount is left unchanged.
    if ((!StringUtils.isEmpty((CharSequence) paramEligibilityQueryRequest.getErrorNo())) && (!"0".equals(paramEligibilityQueryRequest.getErrorNo())))
    {
      if (!StringUtils.isEmpty((CharSequence) paramEligibilityQueryRequest.getName()))
      {
        String str = paramEligibilityQueryRequest.getName();
        StringUtils.showToast(str);
        return;
      }
      return;
    }
    String str = paramEligibilityQueryRequest.getEnableAmount();
    // Cuts off any decimal part, so "2500.00" becomes "2500", because Integer.valueOf rejects
    // decimals.
    if (str.contains("."))
      str = str.substring(0, paramEligibilityQueryRequest.getEnableAmount().indexOf("."));
    try
    {
      // round the enable amount down to whole lots
      int k = Integer.valueOf(str).intValue() / Integer.valueOf(paramEligibilityQueryRequest.getString("amount_per_hand")).intValue();
      // With an enable amount of 2500 and amount_per_hand 400, k is 6 and the shown amount is
      // 2400; an amount below one lot gives 0.
      this.entrustView.setAvailableAmount("" + Integer.valueOf(paramEligibilityQueryRequest.getString("amount_per_hand")).intValue() * k);
      return;
    }
    catch (Exception localException)
    {
      // A missing or non-numeric amount or lot size, or a lot size of 0 (integer division by
      // zero), ends up here and shows "0".
      this.entrustView.setAvailableAmount("0");
    }
  }

  @Override
  protected final boolean handleOtherResponse(ResponseMessage paramResponseMessage)
  {
    // A 7763 reply is consumed only under isTypeOneTrade(). A 7761 reply is stored and, like every
    // other id, is still passed to the superclass, whose result is returned.
    int i = paramResponseMessage.getFunctionId();
    if ((7763 == i) && (TradeHelper.isTypeOneTrade()))
    {
      EligibilityQueryRequest localEligibilityQueryRequest = new EligibilityQueryRequest(paramResponseMessage.getData());
      // Delist info is loaded before the amount is computed; both read the same parsed reply.
      loadDelistInfo(localEligibilityQueryRequest);
      handleOrderResult(localEligibilityQueryRequest);
      return true;
    }
    if ((7761 == i) && (TradeHelper.isTypeOneTrade()))
    {
      this.quote = new SpreadRangeRequest(paramResponseMessage.getData());
    }
    return super.handleOtherResponse(paramResponseMessage);
  }

  /**
   * Same message logic as the sell pages: an error number other than empty or "0" shows the
   * server's name or the fixed failure text; success resets the stock state and appends entrust_no
   * when present.
   */
  @Override
  protected final void handleEntrustResponse(ResponseMessage paramResponseMessage)
  {
    TradeRequest localTradeRequest = new TradeRequest(paramResponseMessage.getData());
    String str;
    if ((!StringUtils.isEmpty((CharSequence) localTradeRequest.getErrorNo())) && (!"0".equals(localTradeRequest.getErrorNo())))
    {
      if (!StringUtils.isEmpty((CharSequence) localTradeRequest.getName()))
        str = localTradeRequest.getName();
      else
        str = "委托失败！";
    }
    else
    {
      str = "委托提交成功！";
      resetStockState(true);
      String localObject = localTradeRequest.getString("entrust_no");
      if (!StringUtils.isEmpty((CharSequence) localObject))
        str = "委托提交成功！ 委托号：" + localObject;
    }
    // Closing the alert calls onPageShow and then requestStockInfo, which sends the G account
    // request again.
    HKStockBuyConfirmListener localObject = new HKStockBuyConfirmListener(this);
    StringUtils.showAlertDialog(getContext(), str, localObject);
  }

  @Override
  protected final void initLayout()
  {
    inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
  }

  @Override
  protected final void onCreatePage()
  {
    super.onCreatePage();
    fivePriceView.setLimitWenzi("现价", "昨收价");
    // Requested once per page creation, after super.onCreatePage; quote stays null until the
    // matching 7761 reply is stored.
    SpreadRangeRequest localSpreadRangeRequest = new SpreadRangeRequest();
    localSpreadRangeRequest.setSpreadType("2");
    TradeRequests.sendTradeRequest(localSpreadRangeRequest, this.uiHandler);
  }

  @Override
  protected final void refreshView()
  {
    // setTabPage is called before every submit here, while the fraction page sets it only once, on
    // creation.
    if (this.entrustView.isInputValid())
    {
      ((TradeHKEntrustView)this.entrustView).setTabPage(this);
      ((TradeHKEntrustView)this.entrustView).submit();
    }
  }

  @Override
  protected final boolean isEntrustable()
  {
    return false;
  }

  @Override
  public final void requestStockInfo()
  {
    // Records 7766 as stockHoldFuncId before sending the exchange-type G account request on
    // uiHandler.
    this.stockHoldFuncId = 7766;
    StockAccountRequest localStockAccountRequest = new StockAccountRequest();
    localStockAccountRequest.setExchangeType("G");
    TradeRequests.sendRequest(localStockAccountRequest, this.uiHandler, true);
  }

  @Override
  public final void onRelease()
  {
    if (WinnerApplication2.getInstance().getFileManager().isFunctionEnabled("1-27") && !"Z".equals(this.stockPlate))
      "S".equals(this.stockPlate);
    // Uses the same order function id, 7764, as the sell pages; only the direction "1" below marks
    // the buy side.
    this.entrustFuncId = 7764;
    EntrustOrderRequest localEntrustOrderRequest = new EntrustOrderRequest();
    localEntrustOrderRequest.setExchangeType(this.entrustView.getMarketCode());
    localEntrustOrderRequest.setStockCode(this.entrustView.getCode());
    localEntrustOrderRequest.setEntrustAmount(this.entrustView.getAmount());
    localEntrustOrderRequest.setEntrustPrice(this.entrustView.getPrice());
    localEntrustOrderRequest.setEntrustBs("1");
    localEntrustOrderRequest.setStockAccount(this.entrustView.getSelectedAccount());
    localEntrustOrderRequest.setEntrustProp(this.entrustView.getOrderType());
    showConfirmDialog(localEntrustOrderRequest);
  }

  @Override
  protected final void setPrice(String paramString)
  {
    // Each guard returns quietly: a null or empty code or an empty price sends nothing, and a
    // non-numeric price is ignored; only a missing account shows a toast.
    String str = this.entrustView.getCode();
    if (str != null)
    {
      if ("".equals(str))
        return;
      str = this.entrustView.getSelectedAccount();
      if ((str != null) && (str.length() > 0))
      {
        if (StringUtils.isEmpty((CharSequence) paramString))
          return;
        if (StringUtils.isNumeric(paramString))
        {
          // Unlike the sell pages, this query carries the typed price and takes the code from the
          // entry view rather than from the loaded stock.
          StockTradeRequest localStockTradeRequest = new StockTradeRequest();
          localStockTradeRequest.setExchangeType(this.entrustView.getMarketCode());
          localStockTradeRequest.setStockAccount(str);
          localStockTradeRequest.setStockCode(this.entrustView.getCode());
          localStockTradeRequest.setEntrustPrice(paramString);
          localStockTradeRequest.setEntrustProp(this.entrustView.getOrderType());
          // resolvePriceStep runs after the send, using quote as stored, which is null if no 7761
          // reply has been kept.
          TradeRequests.sendTradeRequest(localStockTradeRequest, this.uiHandler);
          ((TradeHKEntrustView)this.entrustView).resolvePriceStep(this.quote, Double.parseDouble(paramString));
        }
      }
      else
      {
        StringUtils.showToast("股东代码不存在!");
      }
    }
  }

  @Override
  public final boolean shouldCheckStock()
  {
    return false;
  }
}
