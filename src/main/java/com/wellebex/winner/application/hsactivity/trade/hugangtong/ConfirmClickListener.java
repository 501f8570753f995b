/*
 * Runs when the user confirms a company action declaration in the dialog that SubmitClickListener
 * opens. It reaches the activity through submitListener and reads the selected business type and
 * the entered fields. It fills an HkdcReportRequest and sends it with the activity's
 * networkCallback. It then disables declareButton until CompanyActionHandler sees a reply or
 * completion.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.HkdcReportRequest;
import com.wellebex.winner.network.TradeRequests;

final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    ConfirmClickListener(SubmitClickListener submitclicklistener) {
        this.submitListener = submitclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if ("0" == submitListener.activity.actionList
                .get(submitListener.activity.businessTypeSpinner
                        .getSelectedItemPosition()).type) {
            submitListener.activity.actionList.get(submitListener.activity.businessTypeSpinner
                    .getSelectedItemPosition()).type = "HSB";
        } else if ("1" == submitListener.activity.actionList
                .get(submitListener.activity.businessTypeSpinner
                        .getSelectedItemPosition()).type) {
            submitListener.activity.actionList.get(submitListener.activity.businessTypeSpinner
                    .getSelectedItemPosition()).type = "HCD";
        } else if ("2" == submitListener.activity.actionList
                .get(submitListener.activity.businessTypeSpinner
                        .getSelectedItemPosition()).type) {
            submitListener.activity.actionList.get(submitListener.activity.businessTypeSpinner
                    .getSelectedItemPosition()).type = "HCX";
        }
        HkdcReportRequest reportRequest = new HkdcReportRequest();
        // Each text field is trimmed before it goes on the request, so spaces the user typed
        // around a value are not sent.
        reportRequest
                .setHkdcCorpbehaviorCode(submitListener.activity.companyCodeEdit
                        .getText().toString().trim());
        // The first character chooses the report type and the rest is the business type. For
        // example, "XAB" gives getEntrustType('X') and "AB". An empty string would make charAt(0)
        // throw.
        String actionType = HKCompanyActionDeclarationActivity.getBusinessCode(submitListener.activity);
        reportRequest
                .putString(
                        "hkdc_report_type",
                        HKCompanyActionDeclarationActivity.getEntrustType(
                                actionType.charAt(0)));
        reportRequest.setHkdcBusinessType(actionType.substring(1,
                actionType.length()));
        reportRequest.setStockCode(submitListener.activity.securityCodeEdit
                .getText().toString().trim());
        reportRequest.setReportAmount(submitListener.activity.declareCountEdit
                .getText().toString().trim());
        // The stock account entry is filled from the activity's exchangeType value, not from an
        // edit field.
        reportRequest.setStockAccount(submitListener.activity.exchangeType);
        // The request is sent first and the button is disabled afterwards. CompanyActionHandler's
        // onMessageReceived and onComplete turn it back on, so it stays off while this request is
        // outstanding.
        TradeRequests.send(reportRequest, submitListener.activity.networkCallback);
        submitListener.activity.declareButton.setEnabled(false);
    }

    /**
     * The listener that opened this dialog; every piece of activity state used above is read
     * through its activity field.
     */
    final SubmitClickListener submitListener;
}
