/*
 * Dialog button listener that opens AppropriatenessMatchActivity for the entrust page and chooses
 * the screen type from the product's risk level. On both paths the page is first stored in the
 * static field AppropriatenessMatchActivity.currentRecord, and only then is the activity started.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

final class EntrustPageAppropriatenessListener implements DialogInterface.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageAppropriatenessListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // When mapCodeValue yields an empty string for productRiskLevel, type 9 is sent with its
        // title and the method returns early. Any other mapped value falls through to type 3 with
        // a different title.
        if (StringUtils.isEmpty(WinnerTradeEntrustPage.mapCodeValue(page.productRiskLevel))) {
            AppropriatenessMatchActivity.currentRecord = page;
            intent = new Intent(page, AppropriatenessMatchActivity.class);
            intent.putExtra("type", 9);
            intent.putExtra("title", "权益须知");
            page.startActivity(intent);
            return;
        }
        AppropriatenessMatchActivity.currentRecord = page;
        intent = new Intent(page, AppropriatenessMatchActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("title", "收益凭证风险揭示书");
        page.startActivity(intent);
    }
}
