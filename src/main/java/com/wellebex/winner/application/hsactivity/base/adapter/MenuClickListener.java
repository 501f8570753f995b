/*
 * Forwards a menu button click to the adapter's callback with the ContextMenuItem taken from the
 * button's tag. The callback is read at click time, so one set after binding still applies, and
 * with none set the click does nothing.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.model.ContextMenuItem;

/**
 *  *点击监听
 * 
 */
final class MenuClickListener implements View.OnClickListener {

    final MenuButtonAdapter owner;
 
    MenuClickListener(MenuButtonAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        ContextMenuItem item = (ContextMenuItem) view.getTag();
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(item, view);
        }
    }
}
