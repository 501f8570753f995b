/*
 * Next step of a FundShengouActivity action: when needsRiskCheck is true, the fund code, fund
 * company and "20" go to checkTask.submitRiskInfo; otherwise onSerialResult runs at once with an
 * empty flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ShengouRequestCallback implements FundActionCallback {
    final FundShengouActivity activity;

    ShengouRequestCallback(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (this.activity.needsRiskCheck()) {
            this.activity.checkTask.submitRiskInfo(this.activity.codeInput.getText().toString(),
                    this.activity.fundCompany, "20");
        } else {
            this.activity.onSerialResult("");
        }

    }
}
