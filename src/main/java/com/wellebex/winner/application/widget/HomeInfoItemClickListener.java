/*
 * Opens a detail screen for a tapped row of the home info list. In message mode it first requires
 * listView.lastCode to be "1", showing a toast and stopping otherwise. It then reads serial
 * number, send date, title, summary, index number and attachment count from noticeList. In any
 * other mode it reads only serial number, send date and title from colligateRequest. Both paths
 * hand the values to ActivityNavigator.openNewsDetail in the same argument order.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class HomeInfoItemClickListener implements AdapterView.OnItemClickListener {
    final HomeInfoListView listView;

    HomeInfoItemClickListener(HomeInfoListView homeInfoListView) {
        listView = homeInfoListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null row view means no row was hit, so nothing opens.
        if (view == null) {
            return;
        }
        String infoCode;
        String infoDate;
        String title = "";
        String date = "";
        Context context;
        String content;
        String infoType;

        if (listView.dataMode.equals(TradeConstants.MESSAGE_DATA_MODE)) {
            if (listView.noticeList == null && listView.colligateRequest == null)
                return;
            // An empty code and any code other than "1" each show their own permission toast and
            // open nothing.
            if (listView.lastCode.equals("")) {
                StringUtils.showToast(listView.getContext(), "未获得权限！");
                return;
            } else {
                if (!listView.lastCode.equals("1")) {
                    StringUtils.showToast(listView.getContext(), "权限不足！");
                    return;
                }
            }

            // Moves the list to the tapped row first, because every getter below reads the
            // current row.
            listView.noticeList.setRowIndex(position);
            infoCode = listView.noticeList.getString("l_serial_no");
            infoDate = listView.noticeList.getSendDate();
            title = listView.noticeList.getTitle();
            date = listView.noticeList.getSummary();
            context = listView.getContext();
            content = listView.noticeList.getIndexNo();
            infoType = listView.noticeList.getAttachmentNum();
        } else {
            // Here the summary stays "", content is empty and infoType is always "0".
            listView.colligateRequest.setRowIndex(position);
            infoCode = listView.colligateRequest.getSerialNo();
            infoDate = listView.colligateRequest.getSendDate();
            title = listView.colligateRequest.getTitle();
            context = listView.getContext();
            content = "";
            infoType = "0";
        }
        // The summary goes in the second argument and the row's send date in the fourth, matching
        // the order the two branches filled them.
        ActivityNavigator.openNewsDetail(context, date, title, infoDate, infoCode, content, infoType);
    }
}
