/*
 * Click handler for a dialog shown by the buy page: it closes the dialog, stores "true" under
 * kcb_convert_bond_dialog in the settings store, and then has the buy page load its arguments.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Dialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class ConvertBondClickListener implements View.OnClickListener {
    ConvertBondClickListener(TradeStockEntrustBuyPage tradestockentrustbuypage, Dialog dialog) {
        buyPage = tradestockentrustbuypage;
        convertBondDialog = dialog;
    }

    public final void onClick(View view) {
        convertBondDialog.dismiss();
        WinnerApplication.getInstance().getSettingsStore().putSetting("kcb_convert_bond_dialog", "true");
        buyPage.loadArguments();
    }

    final TradeStockEntrustBuyPage buyPage;
    final Dialog convertBondDialog;
}
