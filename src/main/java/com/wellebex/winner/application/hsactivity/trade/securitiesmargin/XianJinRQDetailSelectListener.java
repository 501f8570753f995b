/*
 * Fills the detail views of XianJinHaiKuanRQActivity from one row of a detail response when a
 * contract is picked. It moves the response's cursor to the selected row, stores the row's serial
 * number, reads the balance and interest with fallback fields, picks the debit, and shows them
 * together with the shortsell interest, with "--" standing in for empty values except the debit.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;

final class XianJinRQDetailSelectListener implements AdapterView.OnItemSelectedListener {
    final XianJinHaiKuanRQActivity activity;
    /**
     * Multi-row response shared across selections; each selection changes its current row index.
     */
    final RequestPacket detailResponse;

    XianJinRQDetailSelectListener(XianJinHaiKuanRQActivity activity, RequestPacket detailResponse) {
        this.activity = activity;
        this.detailResponse = detailResponse;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner item id is used directly as the row index, so ids must follow the response's
        // row order.
        this.detailResponse.setRowIndex((int)id);
        // The serial number is stored in payType, which the restore task uses to reselect
        // this row.
        this.activity.payType = this.detailResponse.getString("serial_no");
        String balance = this.detailResponse.getString("business_balance");
        // These fallbacks trigger on blank as well as null values, so an empty business_balance is
        // replaced by real_compact_balance.
        if(StringUtils.isBlank(balance)) {
            balance = this.detailResponse.getString("real_compact_balance");
        }

        String interest = this.detailResponse.getString("debit_interest");
        if(StringUtils.isBlank(interest)) {
            interest = this.detailResponse.getString("real_compact_interest");
        }

        String explicitDebit = this.detailResponse.getString("debit_balance_explicit");
        String debit = StringUtils.isBlank(explicitDebit)?this.detailResponse.getString("debit_balance"):explicitDebit;
        // shortsell_interest has no fallback field and fills the charge view, while the interest
        // read above fills the rate view.
        String shortsellInterest = this.detailResponse.getString("shortsell_interest");
        // The debit is shown as is, with no "--" placeholder when it is empty.
        this.activity.repayable.setText(debit);
        if(!StringUtils.isEmpty(interest)) {
            this.activity.rongziRateTv.setText(interest);
        } else {
            this.activity.rongziRateTv.setText("--");
        }

        if(!StringUtils.isEmpty(balance)) {
            this.activity.rongziAmountTv.setText(balance);
        } else {
            this.activity.rongziAmountTv.setText("--");
        }

        if(!StringUtils.isEmpty(shortsellInterest)) {
            this.activity.rongziChargeTv.setText(shortsellInterest);
        } else {
            this.activity.rongziChargeTv.setText("--");
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
