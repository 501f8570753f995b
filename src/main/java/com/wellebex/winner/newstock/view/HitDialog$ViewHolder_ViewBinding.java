/*
 * Binds a row view's name and code TextViews into a HitDialog$ViewHolder, and clears them on
 * unbind.
 */
package com.wellebex.winner.newstock.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellebex.stockwinner.sczq.R;

public class HitDialog$ViewHolder_ViewBinding implements Unbinder {
  private HitDialog$ViewHolder target;

  public HitDialog$ViewHolder_ViewBinding(HitDialog$ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type.
    target.stockNameTv = Utils.findRequiredViewAsType(source, R.id.stock_name_tv, "field 'stockNameTv'", TextView.class);
    target.stockCodeTv = Utils.findRequiredViewAsType(source, R.id.stock_code_tv, "field 'stockCodeTv'", TextView.class);
  }

  @Override
  public final void unbind() {
    HitDialog$ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockNameTv = null;
    target.stockCodeTv = null;
  }
}
