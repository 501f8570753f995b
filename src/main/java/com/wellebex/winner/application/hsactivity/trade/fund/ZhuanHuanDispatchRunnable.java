/*
 * Applies one server reply to the fund conversion screen on the UI thread, chosen by function id.
 * A 7405 reply reports the order and clears the inputs, a 7411 reply fills the available shares,
 * and a 7413 reply stores the fund's risk level, charge type, dividend method and company on the
 * activity. data is the payload taken by ZhuanHuanResponseCallback.onMessageReceived.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.TransferRequest;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class ZhuanHuanDispatchRunnable implements Runnable {
    final byte[] data;

    final ResponseMessage response;
    final ZhuanHuanResponseCallback handler;

    ZhuanHuanDispatchRunnable(final ZhuanHuanResponseCallback handler, final ResponseMessage response, final byte[] data) {
        this.handler = handler;
        this.data = data;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (response.getFunctionId()) {
            case 7405:
                TransferRequest transfer = new TransferRequest(data);
                // The result is shown only when the reply carries a result set, but the inputs
                // are cleared either way.
                if (transfer.getRawResultSet() != null) {
                    String serialNo = transfer.getSerialNo();
                    // Example: serial "A1" shows "委托成功!流水号: A1"; a null or blank serial shows just
                    // "委托成功!".
                    FundPanHouZhuanHuanActivity.showTradeResult(serialNo != null && serialNo.trim().length() > 0 ? "委托成功!流水号: " + serialNo : "委托成功!", handler.activity);
                }

                handler.activity.clearInputs();
                return;
            case 7411:
                MultiRecordResponse fundResult = new MultiRecordResponse(response.getPayload());
                // Only the first row is read; a reply with no rows shows "0" rather than leaving
                // "--".
                if (fundResult.getRowCount() > 0) {
                    fundResult.setRowIndex(0);
                    String enable_shares = fundResult.getString("enable_shares");
                    // A blank value keeps the current text, while fund_company is stored below
                    // either way.
                    if (!StringUtils.isEmpty(enable_shares)) {
                        handler.activity.availableAmountView.setText(enable_shares);
                    }

                    handler.activity.fundRiskGrade = fundResult.getString("fund_company");
                } else {
                    handler.activity.availableAmountView.setText("0");
                }

                return;
            case 7413:
                // A null payload means the fund was not found; the stored fields keep their
                // earlier values.
                if (data == null) {
                    handler.activity.showToast(R.string.nullsuchfund);
                } else {
                    FundInfoResponse fundInfo = new FundInfoResponse(data);
                    handler.activity.fundRiskLevel = fundInfo.getString("fund_risklevel");
                    handler.activity.fundTypeCode = fundInfo.getChargeType();
                    handler.activity.dividendMethod = fundInfo.getString("dividendmethod");
                    handler.activity.fundCode = fundInfo.getFundCompany();
                }
            // 7413 falls through to here; any other id does nothing.
            default:
                return;
        }
    }
}
