/*
 * Binds HitDialog's five view fields from its layout and attaches a click listener to each of the
 * three buttons. It keeps those button views so unbind can detach the listeners. unbind clears the
 * fields and listeners once; a second call throws.
 */
package com.wellebex.winner.newstock.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.stockwinner.sczq.R;

public class HitDialog_ViewBinding implements Unbinder {
  private HitDialog target;

  private View checkMoreView;

  private View newStockHitView;

  private View closeView;

  public HitDialog_ViewBinding(final HitDialog target, View source) {
    this.target = target;

    View view;
    target.mTvNumNewStockPurchase = Utils.findRequiredViewAsType(source, R.id.tv_num_new_stock_purchase, "field 'mTvNumNewStockPurchase'", TextView.class);
    target.mLvNewStock = Utils.findRequiredViewAsType(source, R.id.lv_new_stock, "field 'mLvNewStock'", ListView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type before the
    // field is set.
    view = Utils.findRequiredView(source, R.id.btn_check_more, "field 'mBtnCheckMore' and method 'onClick'");
    target.mBtnCheckMore = Utils.castView(view, R.id.btn_check_more, "field 'mBtnCheckMore'", Button.class);
    // The raw view is kept apart from the typed field, so unbind can still reach it after nulling
    // the dialog's fields.
    checkMoreView = view;
    view.setOnClickListener(new CheckMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_new_stock_hit, "field 'mBtnNewStockHit' and method 'onClick'");
    target.mBtnNewStockHit = Utils.castView(view, R.id.btn_new_stock_hit, "field 'mBtnNewStockHit'", Button.class);
    newStockHitView = view;
    view.setOnClickListener(new NewStockHitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public final void unbind() {
    HitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of touching stale views.
    this.target = null;

    target.mTvNumNewStockPurchase = null;
    target.mLvNewStock = null;
    target.mBtnCheckMore = null;
    target.mBtnNewStockHit = null;
    target.mBtnClose = null;

    // Removing the listeners stops the button views from referencing this binding and the dialog.
    checkMoreView.setOnClickListener(null);
    checkMoreView = null;
    newStockHitView.setOnClickListener(null);
    newStockHitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
