package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.view.View;

final class DeclareClickListener implements View.OnClickListener {

    final SHCompanyActionDeclarationActivity activity;


    DeclareClickListener(SHCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is sent from this click. Only a passing checkInputs opens the confirmation, and
        // the request is built there.
        if (activity.checkInputs()) {
            activity.showConfirmDialog("提示", "确定提交申报?", new CompanyActionConfirmListener(this), true);
        }
    }
}
