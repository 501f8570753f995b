/*
 * Fills the repayment detail views of XianJinHaiKuanActivity from one row of a detail packet when
 * a contract is picked. It moves the packet's cursor to the selected row, stores that row's serial
 * number on the activity, reads the balance, fare and interest with fallback fields, picks the
 * debit, and shows each value, with "--" standing in for empty balance, fare and interest.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;

final class XianJinDetailSelectListener implements AdapterView.OnItemSelectedListener {
    final XianJinHaiKuanActivity activity;
    /**
     * Multi-row packet shared across selections; each selection changes its current row index.
     */
    final RequestPacket detailPacket;

    XianJinDetailSelectListener(XianJinHaiKuanActivity activity, RequestPacket detailPacket) {
        this.activity = activity;
        this.detailPacket = detailPacket;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner item id is used directly as the row index, so ids must follow the packet's
        // row order.
        this.detailPacket.setRowIndex((int)id);
        // Kept on the activity so XianJinRestoreSelectionTask can reselect this serial number
        // after the adapter is set again.
        this.activity.selectedRepayment = this.detailPacket.getString("serial_no");
        String balance = this.detailPacket.getString("business_balance");
        // These fallbacks trigger only on null: an empty business_balance is kept and later shown
        // as "--" rather than replaced by real_compact_balance.
        if(balance == null) {
            balance = this.detailPacket.getString("real_compact_balance");
        }

        String fare = this.detailPacket.getString("business_fare");
        if(fare == null) {
            fare = this.detailPacket.getString("real_compact_fare");
        }

        String interest = this.detailPacket.getString("debit_interest");
        if(interest == null) {
            interest = this.detailPacket.getString("real_compact_interest");
        }

        String explicitDebit = this.detailPacket.getString("debit_balance_explicit");
        // The debit fallback triggers on blank rather than null, and the chosen value is shown as
        // is, without a "--" placeholder.
        String debit = StringUtils.isBlank(explicitDebit)?this.detailPacket.getString("debit_balance"):explicitDebit;
        this.activity.repayAmountView.setText(debit);
        if(!StringUtils.isEmpty(balance)) {
            this.activity.rongziAmountView.setText(balance);
        } else {
            this.activity.rongziAmountView.setText("--");
        }

        if(!StringUtils.isEmpty(fare)) {
            this.activity.rongziChargeView.setText(fare);
        } else {
            this.activity.rongziChargeView.setText("--");
        }

        if(!StringUtils.isEmpty(interest)) {
            this.activity.rongziRateView.setText(interest);
        } else {
            this.activity.rongziRateView.setText("--");
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
