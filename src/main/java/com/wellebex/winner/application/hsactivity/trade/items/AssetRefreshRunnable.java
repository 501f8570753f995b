/*
 * Refreshes the owner's asset panel for one currency type. It moves the asset request's cursor to
 * the first row whose currency type matches, then fills the total, market value, available and
 * withdrawable views from that row. The owner's assetRequest must already be set, since it is read
 * without a null check.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.tools.AmountFormatter;
import com.wellebex.winner.tools.FormattedAmount;

final class AssetRefreshRunnable implements Runnable {
  final TradeZiChanView owner;
  final String currencyType;

  AssetRefreshRunnable(TradeZiChanView v, String t) {
    this.owner = v;
    this.currencyType = t;
  }

  @Override
  public void run() {

    String type = currencyType;
    // A null or empty type is treated as "0", which is labelled as renminbi below.
    if (TextUtils.isEmpty(type)) {
      type = "0";
    }
    owner.assetRequest.rewind();
    // Breaks on the first matching row; with no match the loop runs until nextRow returns false.
    while (owner.assetRequest.nextRow()) {
      if (type.equals(owner.assetRequest.getMoneyType())) {
        break;
      }
    }

    String currencyName;
    // "1" labels the total as US dollars, "2" as Hong Kong dollars, and "0" or any other value as
    // renminbi.
    if (!type.equals("0")) {
      if (type.equals("1")) {
        currencyName = "美元";
      } else if (type.equals("2")) {
        currencyName = "港币";
      } else {
        currencyName = "人民币";
      }
    } else {
      currencyName = "人民币";
    }
    owner.totalLabel.setText("总资产(" + currencyName + "):");
    // 总资产
    FormattedAmount vfm = AmountFormatter.formatAmount(owner.assetRequest
            .getAssetBalance());
    owner.totalMoney.setText(vfm.getValue());
    // The separate unit view is shown only when the formatted total uses yiUnit; any other unit
    // hides it.
    if (vfm.getUnit() == FormattedAmount.yiUnit) {
      owner.moneyUnit.setVisibility(View.VISIBLE);
    } else {
      owner.moneyUnit.setVisibility(View.GONE);
    }

    owner.marketValue
            .setText(AmountFormatter.formatAmount(
                            owner.assetRequest.getMarketValue()).toDisplayString()
            );
    owner.availableMoney.setText(AmountFormatter.formatAmount(
                    owner.assetRequest.getEnableBalance()).toDisplayString()
    );

    owner.withdrawableMoney.setText(AmountFormatter.formatAmount(
                    owner.assetRequest.getFetchBalance())
                    .toDisplayString()
    );
  }
}
