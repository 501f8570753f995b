/*
 * Opens the tick detail screen through ActivityNavigator.openTickDetail. It passes the clicked
 * view's context and the layout's stockInfo as read at click time, not at construction.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

final class ChengjiaomingxiClickListener
  implements View.OnClickListener
{
  final ChengjiaomingxiLayout layout;

  ChengjiaomingxiClickListener(ChengjiaomingxiLayout paramChengjiaomingxiLayout)
  {
    this.layout = paramChengjiaomingxiLayout;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActivityNavigator.openTickDetail(paramView.getContext(), this.layout.stockInfo);
  }
}
