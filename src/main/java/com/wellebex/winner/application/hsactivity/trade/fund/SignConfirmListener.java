package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Only the positive button acts. With sign permission it sends the sign request for the selected
 * fund, passing an empty third argument. Without permission it runs sendSignRequest.
 */
final class SignConfirmListener implements DialogInterface.OnClickListener {
    SignConfirmListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractSignActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (FundEtcContractSignActivity.hasSignPermission()) {
                    String fundCode = activity.response.getString("fund_code");
                    String fundCompany = activity.response.getString("fund_company");
                    activity.signRequester.submitRiskInfo(fundCode, fundCompany, "");
                } else {
                    FundEtcContractSignActivity.sendSignRequest(activity);
                }
                break;
        }
    }
}
