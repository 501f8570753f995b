/*
 * Opens a confirmation dialog when a row's delete icon is tapped. The dialog asks whether to
 * delete this watchlist stock, and its OK button is wired to a ConfirmDeleteListener that holds
 * this listener, the row's product and the dialog.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

final class DeleteClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;
    final int position;

    DeleteClickListener(MyStockAdapter adapterView, int position) {
        adapter = adapterView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(adapter.owner.context).create();
        Identifier product = adapter.owner.stockList.get(position).getProduct();
        // The product identifier is read at tap time, while the list removal later uses the stored
        // position.
        StringUtils.showCustomDialog(adapter.owner.context, alertDialog, R.layout.alert_dialog_default, "是否删除这支自选股？", null, Boolean.valueOf(false)).findViewById(R.id.btn_ok).setOnClickListener(new ConfirmDeleteListener(this, product, alertDialog));
        // The swipe menu closes at once, without waiting for the user's answer.
        adapter.owner.closeSwipeMenu();
    }
}
