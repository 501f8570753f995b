/*
 * Opens the stock-account picker when its button is clicked. The choices come from one of two
 * sources, depending on marginType.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;

/**
 * 股东账号列表按钮点击响应
 */
final class StockCodeDropdownListener implements View.OnClickListener
{
  final DanBWDActivity activity;

  StockCodeDropdownListener(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onClick(View view)
  {
    // For marginType 0 or 4, the choices come from enableAmountRequest's sorted entries, read as
    // two parallel rows: row 0 holds exchange types and row 1 holds accounts. Each pair is joined
    // as formatted type, a dash, then the account.
    if ((this.activity.marginType == 0) || (this.activity.marginType == 4))
    {
      if (this.activity.enableAmountRequest == null) {
        return;
      }
      if (this.activity.enableAmountRequest.getSortedEntries() == null) {
        return;
      }
      CharSequence[][] localObject1 = this.activity.enableAmountRequest.getSortedEntries();
      if (localObject1 != null)
      {
        int i = localObject1[0].length;

        String[] localObject2 = new String[i];

        for (int j = 0; j < i; j++)
          localObject2[j] = (StringUtils.formatExchangeType(localObject1[0][j].toString()) + "-" + localObject1[1][j].toString());

        this.activity.showStockAccountDialog( localObject2);
      }
    }
    else
    {
      // Other types reuse accountList, as filled by MarginResponseHandler. A null list makes the
      // click do nothing.
      if (this.activity.accountList == null) {
        return;
      }
      int i = this.activity.accountList.size();
      String[] localObject1 = new String[i];

      for (int j = 0; j < i; j++)
        localObject1[j] = this.activity.accountList.get(j);

      this.activity.showStockAccountDialog( localObject1);
    }
  }
}
