/*
 * Sell page that tags both its price query and its order with odd_flag "1", the odd-lot flag. On
 * creation it loads accounts and requests the type-2 spread table. Under isTypeOneTrade() the 7761
 * reply is kept in quote and later passed to resolvePriceStep with each numeric price. When
 * requestQuoteIfReady sees a five-character code, setPrice sends a FundEntrustRequest, and the
 * 7762 reply fills the sellable amount and the per-lot size. onRelease builds the 7764 order for
 * the confirm dialog. The order reply becomes an alert whose HKFractionSellConfirmListener
 * re-shows the page and requests accounts again.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;

public class HKFractionSellPage extends TradeStockEntrustSellPage
{
  /**
   * Latest spread table from a 7761 reply, stored only while TradeHelper.isTypeOneTrade() is true;
   * it is null until such a reply arrives and is passed unchanged to resolvePriceStep.
   */
  private SpreadRangeRequest quote;

  public HKFractionSellPage(Context paramContext)
  {
    super(paramContext, null);
  }

  @Override
  public final boolean shouldCheckStock()
  {
    return false;
  }

  /**
   * Skips any extra step in the base send path and hands the packet straight to
   * TradeRequests.sendTradeRequest with uiHandler.
   */
  @Override
  protected final void checkRiskAndSend(RequestPacket paramRequestPacket)
  {
    TradeRequests.sendTradeRequest(paramRequestPacket, this.uiHandler);
  }

  /**
   * Returns true only for a 7762 reply, and every 7762 reply is consumed; a 7761 reply is stored
   * but still reported as unhandled (false), and the superclass handler is never consulted.
   */
  @Override
  protected final boolean handleOtherResponse(ResponseMessage paramResponseMessage)
  {
    boolean bool = false;
    int i = paramResponseMessage.getFunctionId();
    if (7762 == i)
    {
      StockEntrustRequest localStockEntrustRequest = new StockEntrustRequest(paramResponseMessage.getData());
      String str = localStockEntrustRequest.getErrorNo();
      // Success needs at least one row and an error number that is empty or "0": rowCount 1 with
      // error "0" shows row 0's enable amount, while rowCount 0 or error "-1" takes the else
      // branch.
      if ((localStockEntrustRequest.getRowCount() > 0) && ((StringUtils.isEmpty((CharSequence) str)) || ("0".equals(str))))
      {
        localStockEntrustRequest.setRowIndex(0);
        this.entrustView.setAvailableAmount(localStockEntrustRequest.getEnableAmount());
        ((TradeHKEntrustView)this.entrustView).setMeishou(localStockEntrustRequest.getString("amount_per_hand"));
        bool = true;
      }
      else
      {
        // On an empty or failed reply the sellable amount is forced to "0", but the per-lot size
        // is still read from the reply.
        this.entrustView.setAvailableAmount("0");
        ((TradeHKEntrustView)this.entrustView).setMeishou(localStockEntrustRequest.getString("amount_per_hand"));
        bool = true;
      }
    }
    else if ((7761 == i) && (TradeHelper.isTypeOneTrade()))
    {
      // Replaces any earlier spread table; when isTypeOneTrade() is false the reply is dropped and
      // quote keeps its old value.
      this.quote = new SpreadRangeRequest(paramResponseMessage.getData());
    }

    return bool;
  }

  /**
   * Builds one alert message from the order reply: an error number other than empty or "0" shows
   * the server's name field, or the fixed failure text when that is empty; otherwise the stock
   * state is reset and the success text is shown, with entrust_no appended when present.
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
      // Runs only on success, so a failed reply leaves the page state as it was.
      resetStockState(true);
      String localObject = localTradeRequest.getString("entrust_no");
      if (!StringUtils.isEmpty((CharSequence) localObject))
        str = "委托提交成功！ 委托号：" + localObject;
    }
    // Whichever message is shown, closing the alert triggers onPageShow and then requestStockInfo
    // through the listener.
    HKFractionSellConfirmListener localObject = new HKFractionSellConfirmListener(this);
    StringUtils.showAlertDialog(getContext(), str, localObject);
  }

  @Override
  protected final void initLayout()
  {
    // Uses the same layout resource as HKStockBuyPage and HKStockSellPage.
    inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
  }

  @Override
  protected final void onCreatePage()
  {
    super.onCreatePage();
    setEntrustMode("2");
    fivePriceView.setLimitWenzi("现价", "昨收价");
    ((TradeHKEntrustView)this.entrustView).loadAccounts();
    ((TradeHKEntrustView)this.entrustView).setTabPage(this);
    ((TradeHKEntrustView)this.entrustView).setEnableLabel2("可卖:");
    // The spread table is requested once per page creation; its 7761 reply arrives in
    // handleOtherResponse and fills quote.
    SpreadRangeRequest localSpreadRangeRequest = new SpreadRangeRequest();
    localSpreadRangeRequest.setSpreadType("2");
    TradeRequests.sendTradeRequest(localSpreadRangeRequest, this.uiHandler);
  }

  @Override
  protected final void refreshView()
  {
    // Submits only valid input; setTabPage was already called once in onCreatePage, whereas the
    // buy and sell pages call it before every submit.
    if (this.entrustView.isInputValid())
      ((TradeHKEntrustView)this.entrustView).submit();
  }

  @Override
  public final void onRelease()
  {
    // entrustFuncId is set to 7764 before the order is built from the current entry fields and
    // handed to the confirm dialog.
    this.entrustFuncId = 7764;
    EntrustOrderRequest localEntrustOrderRequest = new EntrustOrderRequest();
    localEntrustOrderRequest.setExchangeType(this.entrustView.getMarketCode());
    localEntrustOrderRequest.setStockCode(this.entrustView.getCode());
    localEntrustOrderRequest.setEntrustAmount(this.entrustView.getAmount());
    localEntrustOrderRequest.setEntrustPrice(this.entrustView.getPrice());
    // Direction "2" is the same as in HKStockSellPage; HKStockBuyPage sends "1".
    localEntrustOrderRequest.setEntrustBs("2");
    localEntrustOrderRequest.setStockAccount(this.entrustView.getSelectedAccount());
    localEntrustOrderRequest.setEntrustProp(this.entrustView.getOrderType());
    // odd-lot order
    localEntrustOrderRequest.putString("odd_flag", "1");
    showConfirmDialog(localEntrustOrderRequest);
  }

  @Override
  protected final void setPrice(String paramString)
  {
    FundEntrustRequest localFundEntrustRequest;
    // Does nothing until a stock is loaded, so a missing account is reported only once a stock
    // exists.
    if (this.stock == null)
      return;
    String str = this.entrustView.getSelectedAccount();
    // A null or empty account shows a toast instead of querying; an empty price returns silently,
    // and a non-numeric price is ignored.
    if ((str != null) && (str.length() > 0))
    {
      if (StringUtils.isEmpty((CharSequence) paramString))
        return;
      if (StringUtils.isNumeric(paramString))
      {
        localFundEntrustRequest = new FundEntrustRequest();
        localFundEntrustRequest.setExchangeType(this.entrustView.getMarketCode());
        localFundEntrustRequest.setStockAccount(str);
        localFundEntrustRequest.setStockCode(this.stock.getStockCode());
        localFundEntrustRequest.setEntrustProp(this.entrustView.getOrderType());
        // Same query as HKStockSellPage except for odd_flag, which is "1" here and "0" there; no
        // entrust price is sent.
        localFundEntrustRequest.putString("odd_flag", "1");
        // The query is sent before resolvePriceStep runs, so the price step uses whatever quote is
        // stored at that moment, which may still be null.
        TradeRequests.sendTradeRequest(localFundEntrustRequest, this.uiHandler);
        ((TradeHKEntrustView)this.entrustView).resolvePriceStep(this.quote, Double.parseDouble(paramString));
      }
    }
    else
    {
      StringUtils.showToast("股东代码不存在!");
    }
  }

  @Override
  public final void requestStockInfo()
  {
    // Sets stockHoldFuncId to 7766 before sending; unlike the buy and sell pages, this account
    // request sets no exchange type.
    this.stockHoldFuncId = 7766;
    StockAccountRequest localStockAccountRequest = new StockAccountRequest();
    TradeRequests.sendRequest(localStockAccountRequest, this.uiHandler, true);
  }

  @Override
  protected final void requestQuoteIfReady()
  {
    // query the price once a full five-character code is entered
    if (this.entrustView.getCode().length() == 5)
      setPrice(this.entrustView.getPrice());
  }

  @Override
  protected final void updatePriceLimit(QuoteStatistics paramQuoteStatistics, PrevCloseReport paramPrevCloseReport)
  {
    // Ignores the PrevCloseReport and does not call the superclass; the limits come only from the
    // statistics and the current stock.
    this.fivePriceView.updateLimitPrices(paramQuoteStatistics, this.stock);
  }
}
