/*
 * Expands or collapses one section's button grid when its check box changes. The first change
 * inflates the section's ViewStub into a NineCaseGridView, builds one button per child through the
 * owning TradeShowWidget, and caches the grid in the check box tag; later changes reuse it and
 * only switch visibility. Expanding also posts a ScrollToViewRunnable that brings the grid on
 * screen.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;

import com.wellebex.winner.application.base.viewImpl.TradeView.NineCaseButtonAdapter;

import java.util.ArrayList;

final class WidgetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TradeShowWidget owner;
    final ViewStub stub;
    final ArrayList items;
    /**
     * The section's 1-based number from TradeShowWidget, passed as the first argument of each
     * button factory and stored under menuLines.
     */
    final int tradeType;
    final View container;

    WidgetCheckedListener(TradeShowWidget ownerArg, ViewStub stubArg, ArrayList itemArg, int tradeTypeArg, View containerArg) {
        owner = ownerArg;
        stub = stubArg;
        items = itemArg;
        tradeType = tradeTypeArg;
        container = containerArg;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
     public final void onCheckedChanged(CompoundButton button, boolean checked) {
        NineCaseGridView gridView = null;
        // The tag is the cache: a ViewStub can be inflated only once, so the grid is kept here
        // after the first inflate and read back on every later change.
        if (button.getTag() == null) {
            gridView = (NineCaseGridView) stub.inflate();
            ArrayList<Button> buttons = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                WidgetItem child_tree = (WidgetItem) items.get(j);
                Button btn = null;
                // An alternate title goes into the button-title slot and a page title into the
                // later title slot; items with neither get the plain button.
                if (child_tree.altTitle != null) {
                    btn = owner.createDetailedButton(tradeType, child_tree.id, child_tree.title,
                            child_tree.type, child_tree.index, child_tree.altTitle, null);
                } else if (child_tree.pageTitle == null) {
                    btn = owner.createButton(tradeType, child_tree.id,
                            child_tree.title, child_tree.type, child_tree.index);
                } else {
                    btn = owner.createDetailedButton(tradeType, child_tree.id,
                            child_tree.title, child_tree.type, child_tree.index,
                            null, child_tree.pageTitle);
                }

                buttons.add(btn);
            }
            gridView.setAdapter(new NineCaseButtonAdapter(owner, owner.activity, buttons));
            button.setTag(gridView);
        } else {
            gridView = (NineCaseGridView) button.getTag();
        }

        if (checked) {
            gridView.setVisibility(View.VISIBLE);
            // Posted to the current thread's looper, so the scroll runs after this callback
            // returns rather than inside it.
            new Handler().post(new ScrollToViewRunnable(this, gridView));
        } else {
            gridView.setVisibility(View.GONE);
        }
    }
}
