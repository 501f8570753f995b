/*
 * Handles trade server replies for the reservation withdrawal screen, dispatching on the function
 * id. A 513 reply becomes the list adapter, and 28412, 511 and 512 replies show the success
 * message and send the query again. A 28413 reply fills the day spinner with valid dates, and a
 * 7470 reply sets the account code from the first fund row. The progress dialog is dismissed for
 * every reply and on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.trade.request5.ReserveBalanceQueryRequest;
import com.wellebex.trade.request5.StockValidDateRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class ReserveWithdrawHandler extends ResponseHandler {
    final ReserveWithdrawActivity activity;

    ReserveWithdrawHandler(ReserveWithdrawActivity reserveWithdrawActivity) {
        this.activity = reserveWithdrawActivity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        int functionId = responseMessage.getFunctionId();
        responseMessage.getHeaders();
        this.activity.dismissProgressDialog();
        byte[] body = responseMessage.getBody();
        if (functionId == 513) {
            ReserveBalanceQueryRequest reserveBalanceQuery = new ReserveBalanceQueryRequest(body);
            this.activity.accountCode = reserveBalanceQuery.getStockCode();
            // A new adapter replaces any earlier one, so the list shows the latest query's rows.
            ReserveListAdapter listAdapter = new ReserveListAdapter(this.activity, reserveBalanceQuery);
            this.activity.listView.setAdapter(listAdapter);
            return;
        }
        if (functionId == 28412) {
            StringUtils.showMessage(this.activity.successMessage);
            this.activity.sendQueryRequest();
            return;
        }
        if (functionId == 511) {
            StringUtils.showMessage(this.activity.successMessage);
            this.activity.sendQueryRequest();
            return;
        }
        if (functionId == 512) {
            StringUtils.showMessage(this.activity.successMessage);
            this.activity.sendQueryRequest();
            return;
        }
        if (functionId == 28413) {
            StockValidDateRequest validDateQuery = new StockValidDateRequest(body);
            // The array is sized from the row count and filled by walking the rows with nextRow;
            // for example, three rows fill indices 0, 1 and 2.
            String[] validDates = new String[validDateQuery.getRowCount()];
            int index = 0;
            while (validDateQuery.nextRow()) {
                validDates[index] = validDateQuery.getValidDate();
                ++index;
            }
            ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(this.activity, R.layout.spinner_item_mktbuy, validDates);
            dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // If no withdraw dialog has been opened yet, the spinner is null and the dates are
            // dropped.
            if (this.activity.spinner != null) {
                this.activity.spinner.setAdapter(dateAdapter);
                return;
            }
        } else if (functionId == 7470) {
            FundInfoRequest fundInfoRequest = new FundInfoRequest(body);
            // With no rows, accountCode keeps its old value.
            if (fundInfoRequest.nextRow()) {
                this.activity.accountCode = fundInfoRequest.getFundCode();
            }
            return;
        }
    }

    @Override
    public final void onComplete() {
        // Closes the progress dialog once the request completes.
        this.activity.dismissProgressDialog();
    }
}
