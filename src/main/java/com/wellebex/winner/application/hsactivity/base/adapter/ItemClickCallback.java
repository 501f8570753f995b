package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.model.ContextMenuItem;

/**
 * Told which entry of a menu button grid was tapped.
 */
public interface ItemClickCallback {

	void onItemClick(ContextMenuItem item, View view);
}
