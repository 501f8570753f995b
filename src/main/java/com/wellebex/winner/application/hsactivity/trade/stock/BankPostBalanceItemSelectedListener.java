/*
 * Refills the currency spinner whenever a bank is picked. The selected entry of activity.banks
 * yields at most one currency. Its display name goes into the spinner, and its raw getAccountNo
 * value goes into activity.bankList at the same index, which BankPostBalanceQueryClickListener
 * later reads by spinner position. The currency row is hidden when nothing qualifies, and the
 * password rows are refreshed afterwards.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.winner.tools.TradeHelper;

import java.util.ArrayList;

final class BankPostBalanceItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final BankPostBalanceActivity activity;

    BankPostBalanceItemSelectedListener(final BankPostBalanceActivity pBankPostBalanceActivity) {
        this.activity = pBankPostBalanceActivity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        if (this.activity.banks != null) {
            // The spinner view's text must match the bank name at the same array index; on a
            // mismatch bankList stays empty and the currency row is hidden.
            String selectedBank = ((TextView) arg1).getText().toString();
            ArrayList<String> list = new ArrayList();
            this.activity.bankList = new ArrayList();
            if (selectedBank.equals(this.activity.banks[arg2].getBankName())) {
                if ((this.activity.banks[arg2].getAccountNo() != null) && (this.activity.banks[arg2].getAccountNo().trim().length() > 0)) {
                    String account = TradeHelper.getMoneyTypeName(this.activity.banks[arg2].getAccountNo());
                    if (account.trim().length() > 0) {
                        list.add(account);
                        this.activity.bankList.add(this.activity.banks[arg2].getAccountNo());
                    }
                }
            }
            if (this.activity.bankList.size() > 0) {
                String[] aa = new String[list.size()];
                list.toArray(aa);
                ArrayAdapter<String> aAdapteransfness = new ArrayAdapter(this.activity, 17367048, aa);
                aAdapteransfness.setDropDownViewResource(17367049);
                this.activity.moneyTypeSpinner.setAdapter(aAdapteransfness);
                this.activity.moneyTypeRow.setVisibility(View.VISIBLE);
            } else {
                this.activity.moneyTypeRow.setVisibility(View.GONE);
            }
            // Runs only after bankList has been rebuilt; when banks is null nothing in this method
            // runs, including this refresh.
            BankPostBalanceActivity.updatePasswordRows(this.activity);
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> arg0) {
    }
}
