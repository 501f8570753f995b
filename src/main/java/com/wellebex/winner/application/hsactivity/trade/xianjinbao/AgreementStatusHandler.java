/*
 * Takes trade server replies for the agreement status screen and copies their data into fields and
 * widgets of the activity, dispatching on the reply's function id. A 7470 reply fills the fund
 * code, accounts, company, status selection and expiry inputs. 7471 and 7476 replies only show a
 * success message, and a 7413 reply sets the fund name text. The spinner adapter built here is
 * attached later through runOnUiThread. The progress dialog is dismissed for every reply and again
 * on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class AgreementStatusHandler extends ResponseHandler {
    final AgreementStatusActivity activity;

    AgreementStatusHandler(AgreementStatusActivity agreementStatusActivity) {
        this.activity = agreementStatusActivity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        int functionId = responseMessage.getFunctionId();
        byte[] body = responseMessage.getBody();
        this.activity.dismissProgressDialog();
        if (functionId == 7470) {
            this.activity.fundInfoRequest = new FundInfoRequest(body);
            // A fresh adapter is made for each 7470 reply, so codes from an earlier reply are
            // dropped; it receives at most the one code added below.
            this.activity.statusAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item);
            this.activity.statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Only the first row is read; with no rows the adapter stays empty and none of the
            // activity fields change.
            if (this.activity.fundInfoRequest.nextRow()) {
                String pauseExpiryDate = this.activity.fundInfoRequest.getPauseExpiryDate();
                // entrust_no is read only when the application type is sczq; for other types
                // entrustNo keeps its former value.
                if ("sczq".equals(WinnerApplication2.getInstance().getAppType())) {
                    this.activity.entrustNo = this.activity.fundInfoRequest.getString("entrust_no");
                }
                this.activity.fundCode = this.activity.fundInfoRequest.getFundCode();
                this.activity.statusAdapter.add(this.activity.fundCode);
                String ofcashStatus = this.activity.fundInfoRequest.getOfcashStatus();
                this.activity.fundAccount = this.activity.fundInfoRequest.getFundAccount();
                this.activity.transAccount = this.activity.fundInfoRequest.getTransAccount();
                this.activity.fundCompany = this.activity.fundInfoRequest.getFundCompany();
                // A status equal to the normal constant selects spinner item 0 and the paused
                // constant selects item 1; any other status leaves the selection as it was.
                if (ofcashStatus.equals(AgreementStatusActivity.statusNormal)) {
                    this.activity.statusSpinner.setSelection(0);
                } else if (ofcashStatus.equals(AgreementStatusActivity.statusPaused)) {
                    this.activity.statusSpinner.setSelection(1);
                }
                // An empty expiry value changes nothing. A value that parses to zero, such as "0"
                // or "00", ticks longTermCheck, and any other number, such as "30", goes into
                // expiryEdit. A non-numeric value makes parseInt throw NumberFormatException.
                if (!StringUtils.isEmpty((CharSequence) pauseExpiryDate)) {
                    if (Integer.parseInt(pauseExpiryDate) == 0) {
                        this.activity.longTermCheck.setChecked(true);
                    } else {
                        this.activity.expiryEdit.setText(pauseExpiryDate);
                    }
                }
            }
            // The adapter is handed to the code spinner on the UI thread by
            // SetSpinnerAdapterRunnable, after the fields above are set.
            this.activity.runOnUiThread(new SetSpinnerAdapterRunnable(this));
        } else if (functionId == 7471) {
            StringUtils.showMessage(this.activity.getResources().getString(R.string.success));
        } else if (functionId == 7476) {
            StringUtils.showMessage(this.activity.getResources().getString(R.string.success));
        } else if (functionId == 7413) {
            FundInfoResponse fundInfoResponse = new FundInfoResponse(body);
            this.activity.nameText.setText(fundInfoResponse.getFundName());
        }
        this.activity.dismissProgressDialog();
    }

    /**
     * Closes the progress dialog once the request completes, in addition to the dismissals made
     * for each reply.
     */
    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
