/*
 * Opens the screen configured for a tapped list item by passing its id and title to
 * openActivityWithTitle. Taps are ignored while a swipe has isLoading set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.data.product.ConfigValue;

final class TradeMainItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TradeMainActivity activity;

  TradeMainItemClickListener(TradeMainActivity paramTradeMainActivity)
  {
    this.activity = paramTradeMainActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (this.activity.isLoading)
      return;
    // The cast requires the adapter to hold ConfigValue items.
    ConfigValue localConfigValue = (ConfigValue)paramAdapterView.getAdapter().getItem(paramInt);
    this.activity.openActivityWithTitle(localConfigValue.id, localConfigValue.title);
  }
}
