package com.wellebex.winner.trade.bus.newstock.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellebex.winner.trades.R;

/**
 * ButterKnife binding of the new-share purchase dialog: its views and the two buttons' onClick.
 */
public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  private View helpPurchaseView;

  private View seeAgainView;

  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_help_purchase, "field 'btnHelpPurchase' and method 'onClick'");
    target.btnHelpPurchase = Utils.castView(view, R.id.btn_help_purchase, "field 'btnHelpPurchase'", Button.class);
    helpPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_again, "field 'btnSeeAgain' and method 'onClick'");
    target.btnSeeAgain = Utils.castView(view, R.id.btn_see_again, "field 'btnSeeAgain'", Button.class);
    seeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.tvNumNewStockPurchase = Utils.findRequiredViewAsType(source, R.id.tv_num_new_stock_purchase, "field 'tvNumNewStockPurchase'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelpPurchase = null;
    target.btnSeeAgain = null;
    target.progressBar = null;
    target.tvNumNewStockPurchase = null;

    helpPurchaseView.setOnClickListener(null);
    helpPurchaseView = null;
    seeAgainView.setOnClickListener(null);
    seeAgainView = null;
  }
}
