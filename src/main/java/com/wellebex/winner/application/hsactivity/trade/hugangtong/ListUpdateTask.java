/*
 * Applies a list reply to the company action declaration screen; CompanyActionHandler posts it
 * with runOnUiThread. It parses the reply with the activity's tradeQuery, fills titleListAdapter
 * with rows and columns, binds the header and refreshes the list. Finally it keeps the reply
 * payload in queryRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

final class ListUpdateTask implements Runnable {

    final HKCompanyActionDeclarationActivity activity;
    final ResponseMessage response;

    ListUpdateTask(
            HKCompanyActionDeclarationActivity companyactiondeclarationactivity,
            ResponseMessage responsemessage) {
        activity = companyactiondeclarationactivity;
        response = responsemessage;
    }

    @Override
    public final void run() {
        List<TitleItem> rst = activity.tradeQuery.parseResponse(response);
        // check adapter
        if (activity.titleListAdapter == null) {
            return;
        }
        activity.titleListAdapter.setItems(rst);
        activity.titleListAdapter
                .setColumns(activity.tradeQuery.getHeaderInfo());
        // set header
        activity.titleListView.bindTitles(activity.titleListAdapter);
        // Rows, columns and header are all in place before notifyDataSetChanged, so the refresh
        // draws the new data under the new header.
        activity.titleListAdapter.notifyDataSetChanged();
        activity.queryRequest = new MultiRecordResponse(response.getPayload());
    }
}
