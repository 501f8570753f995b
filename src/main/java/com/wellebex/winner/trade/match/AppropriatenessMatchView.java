/*
 * Declares what an entrust view must offer for appropriateness matching beyond EntrustDisplay: a
 * trade callback, order side and type, quick-quantity and price-range setters, and the real usable
 * day text and visibility.
 */
package com.wellebex.winner.trade.match;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.trade.views.EntrustViewCallback;

/**
 * Declares only abstract methods, so each implementation provides all of this behaviour.
 */
public abstract interface AppropriatenessMatchView extends EntrustDisplay
{
  /**
   * 委托结果等回调
   */
  public abstract void setTradeListener(EntrustViewCallback paramEntrustViewCallback);

  public abstract boolean isSpecialStock();

  public abstract String getAccountOrderType();

  /**
   * 买卖方向
   */
  public abstract String getOrderSide();

  /**
   * paramInt is the multiplier of the quick-quantity buttons, paramString their mode.
   */
  public abstract void setQuickQuantity(int paramInt, String paramString);

  /**
   * 涨停价、跌停价
   */
  public abstract void setPriceRange(String paramString1, String paramString2);

  /**
   * 实际可用天数
   */
  public abstract void setRealUsedDay(String paramString);

  public abstract void setRealUsedDayVisible(int paramInt);
}
