/*
 * Shows each row of a reservation balance query as a list item with its date, balance, and change
 * and cancel buttons. Each getView call moves the shared query's row index to the requested
 * position before reading, so rows are read one at a time through that single cursor. Each drawn
 * row also writes its stock code into the activity's accountCode, which the change, cancel and
 * withdraw requests send, so the field holds the code of the last row drawn.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.trade.request5.ReserveBalanceQueryRequest;
import com.wellebex.winner.trades.R;

final class ReserveListAdapter extends BaseAdapter {
    final ReserveWithdrawActivity activity;
    ReserveBalanceQueryRequest data;

    public ReserveListAdapter(ReserveWithdrawActivity reserveWithdrawActivity, ReserveBalanceQueryRequest reserveBalanceQueryRequest) {
        this.activity = reserveWithdrawActivity;
        this.data = reserveBalanceQueryRequest;
    }

    @Override
    public final int getCount() {
        // The item count follows the query's row count; with zero rows the list is empty.
        return this.data.getRowCount();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused, and every text and listener is set again below, so nothing
        // from an earlier row remains.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.reserve_withdraw_item_view, null);
        }
        TextView dateView = (TextView) view.findViewById(R.id.tv_date);
        TextView balanceView = (TextView) view.findViewById(R.id.tv_balance);
        Button changeButton = (Button) view.findViewById(R.id.btn_change);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // The row index must be set before the getters below, because they read from the query's
        // current row.
        this.data.setRowIndex(position);
        String reserveBalance = this.data.getReserveBalance();
        String validDate = this.data.getValidDate();
        this.activity.accountCode = this.data.getStockCode();
        // drop the dashes from the date
        String[] dateParts = validDate.split("-");
        String date = "";
        for (int i = 0; i < dateParts.length; ++i) {
            date = date + dateParts[i];
        }
        dateView.setText(date);
        balanceView.setText(reserveBalance);
        // New listeners are made on every bind and capture this row's date, so each button acts on
        // its own row.
        changeButton.setOnClickListener(new ChangeReserveClickListener(this.activity, date));
        cancelButton.setOnClickListener(new CancelReserveClickListener(this.activity, date));
        return view;
    }
}
