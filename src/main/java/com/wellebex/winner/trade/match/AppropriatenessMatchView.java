package com.wellebex.winner.trade.match;

import com.wellebex.winner.application.hsactivity.trade.base.entrust.EntrustDisplay;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade.views.EntrustViewCallback;

/**
 * Entrust form contract used next to an appropriateness match. On top of EntrustDisplay it adds
 * stock account, exchange type, entrust mode and entrust prop access, plus an input-complete
 * check.
 */
public abstract interface AppropriatenessMatchView extends EntrustDisplay
{
  public abstract String getStockAccount();

  public abstract String getExchangeType();

  /**
   * paramInt picks the field that receives the text. The meaning of each index is left to the
   * implementing view.
   */
  public abstract void setFieldText(int paramInt, String paramString);

  public abstract void setEntrustViewCallback(EntrustViewCallback paramEntrustViewCallback);

  @Override
  public abstract void setSoftKeyBoard(MySoftKeyBoard paramMySoftKeyBoard);

  @Override
  public abstract void setStockCode(String paramString);

  public abstract void setStock(String paramString1, String paramString2);

  @Override
  public abstract void setInputEnabled(boolean paramBoolean);

  @Override
  public abstract String getStockCode();

  @Override
  public abstract void setStockName(String paramString);

  @Override
  public abstract boolean checkInput();

  @Override
  public abstract void setPrice(String paramString);

  public abstract void setEntrustMode(int paramInt);

  @Override
  public abstract boolean isMarketEntrust();

  @Override
  public abstract String getPrice();

  @Override
  public abstract void setAmount(String paramString);

  @Override
  public abstract String getAmount();

  @Override
  public abstract void setEnableAmount(String paramString);

  @Override
  public abstract void setExchangeType(String paramString);

  @Override
  public abstract boolean isBuy();

  @Override
  public abstract String getStockName();

  @Override
  public abstract void setStockAccount(String paramString);

  @Override
  public abstract String getEnableAmount();

  @Override
  public abstract String getEntrustProp();

  @Override
  public abstract String getEntrustBs();

  @Override
  public abstract String getMaxAmount();

  public abstract void setEntrustProp(String paramString);

  /**
   * Kept separate from checkInput; callers must not treat one as the other.
   */
  public abstract boolean isInputComplete();
}
