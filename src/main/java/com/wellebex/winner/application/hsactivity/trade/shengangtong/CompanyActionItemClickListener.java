/*
 * Fills the company code and security code fields from the clicked row of the last company action
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

final class CompanyActionItemClickListener implements com.wellebex.winner.trade.views.listview.ListItemClickListener {

    final SHCompanyActionDeclarationActivity activity;


    CompanyActionItemClickListener(SHCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(int rowIndex) {
        // Moves the cursor of activity.request, which CompanyActionListUpdater sets from the list
        // reply. That reply must have arrived first.
        activity.request.setRowIndex(rowIndex);
        String stockCode = activity.request.getString("stock_code");
        String hkszBusinessName = activity.request.getString("hkdc_corpbehavior_code");
        activity.companyCodeEdit.setText(hkszBusinessName);
        activity.securityCodeEdit.setText(stockCode);
    }

    @Override
    public final void onSubItemClick(int headerId, int colIndex) {
    }
}
