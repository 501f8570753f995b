/*
 * Refills the transfer screen's currency spinner when a bank is picked. The chosen entry of
 * activity.stockAccounts yields at most one currency. It is shown by its
 * TradeHelper.getMoneyTypeName text, while its raw getAccountNo value goes into activity.bankNames
 * at the same index for BankSecuritiesClickListener to read. The currency row is hidden when
 * nothing qualifies, the password rows are refreshed, and the inputs are cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.winner.tools.TradeHelper;

import java.util.ArrayList;

final class BankSecuritiesItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final BankSecuritiesActivity activity;

    BankSecuritiesItemSelectedListener(final BankSecuritiesActivity pBankSecuritiesActivity) {
        this.activity = pBankSecuritiesActivity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        if (this.activity.stockAccounts != null) {
            String selectedBank = ((TextView) arg1).getText().toString();
            ArrayList<String> list = new ArrayList();
            // bankNames is replaced on every selection, so a currency left over from the previous
            // bank cannot be sent.
            this.activity.bankNames = new ArrayList();
            if (selectedBank.equals(this.activity.stockAccounts[arg2].getBankName())) {
                if ((this.activity.stockAccounts[arg2].getAccountNo() != null) && (this.activity.stockAccounts[arg2].getAccountNo().trim().length() > 0)) {
                    String account = TradeHelper.getMoneyTypeName(this.activity.stockAccounts[arg2].getAccountNo());
                    // A blank display name drops the entry, which leaves bankNames empty and hides
                    // the row.
                    if (account.trim().length() > 0) {
                        list.add(account);
                        this.activity.bankNames.add(this.activity.stockAccounts[arg2].getAccountNo());
                    }
                }
            }
            if (this.activity.bankNames.size() > 0) {
                String[] aa = new String[list.size()];
                list.toArray(aa);
                ArrayAdapter<String> aAdapteransfness = new ArrayAdapter(this.activity, 17367048, aa);
                aAdapteransfness.setDropDownViewResource(17367049);
                this.activity.moneyTypeSpinner.setAdapter(aAdapteransfness);
                this.activity.moneyTypeRow.setVisibility(View.VISIBLE);
            } else {
                this.activity.moneyTypeRow.setVisibility(View.GONE);
            }
            this.activity.updatePasswordRows();
        }
        // Runs even when stockAccounts is null, so any bank change wipes what was typed.
        this.activity.clearInputs();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> arg0) {
    }
}
