package com.wellebex.winner.newstock.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The close button of HitDialog (to its onClick, which dismisses it).
 */
final class CloseClickListener extends DebouncingOnClickListener {
  final HitDialog_ViewBinding binding;
  final HitDialog target;

  CloseClickListener(HitDialog_ViewBinding binding, HitDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
