/*
 * Callback interface through which an entrust view reports a cleared entry, a chosen code or a
 * chosen holding.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.model.Holding;

public abstract interface EntrustViewListener
{
  public abstract void onClear();

  public abstract void onCodeSelected(String code);

  public abstract void onQuoteSelected(Holding holding);
}
