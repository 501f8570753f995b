package com.wellebex.winner.newstock.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The "subscribe" button of HitDialog (to its onClick).
 */
final class NewStockHitClickListener extends DebouncingOnClickListener {
  final HitDialog_ViewBinding binding;
  final HitDialog target;

  NewStockHitClickListener(HitDialog_ViewBinding binding, HitDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
