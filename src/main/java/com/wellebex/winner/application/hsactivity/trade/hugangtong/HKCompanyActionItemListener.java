/*
 * When a row is tapped, moves the activity's shared queryRequest cursor to that row. It then
 * copies the row's stock code and corporate action code into the two input fields. Sub-item clicks
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class HKCompanyActionItemListener implements ListItemClickListener {
    final HKCompanyActionDeclarationActivity activity;

    HKCompanyActionItemListener(HKCompanyActionDeclarationActivity paramHKCompanyActionDeclarationActivity) {
        this.activity = paramHKCompanyActionDeclarationActivity;
    }

    @Override
    public final void onItemClick(int paramInt) {
        // The row index must be set before the getString calls, since they read from the current
        // row. The index stays set on the shared queryRequest afterwards.
        this.activity.queryRequest.setRowIndex(paramInt);
        String securityCode = this.activity.queryRequest.getString("stock_code");
        String companyCode = this.activity.queryRequest.getString("hkdc_corpbehavior_code");
        this.activity.companyCodeEdit.setText(companyCode);
        this.activity.securityCodeEdit.setText(securityCode);
    }

    @Override
    public final void onSubItemClick(int paramInt1, int paramInt2) {
    }
}
