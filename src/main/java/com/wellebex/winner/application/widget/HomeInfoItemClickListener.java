package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

/**
 * Opens the detail screen for the tapped row of a HomeInfoListView, reading from infoRequest or
 * colligateRequest depending on dataMode.
 */
final class HomeInfoItemClickListener implements AdapterView.OnItemClickListener {
    final HomeInfoListView listView;

    HomeInfoItemClickListener(HomeInfoListView homeInfoListView) {
        listView = homeInfoListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

        // In this mode the row is opened only when lastCode is exactly "1". An empty lastCode and
        // any other value each show a toast and stop.
        if (listView.dataMode.equals(TradeConstants.flagTrue)) {
            if (listView.infoRequest == null && listView.colligateRequest == null)
                return;
            if (listView.lastCode.equals("")) {
                StringUtils.showToast(listView.getContext(), "未获得权限！");
                return;
            } else {
                if (!listView.lastCode.equals("1")) {
                    StringUtils.showToast(listView.getContext(), "权限不足！");
                    return;
                }
            }

            // Moves the request to the tapped row first, because every getter below reads the
            // current row.
            listView.infoRequest.setRowIndex(position);
            infoCode = listView.infoRequest.getPushMsgId();
            infoDate = listView.infoRequest.getInfoDate();
            title = listView.infoRequest.getPushMsgTitle() + "  " + listView.infoRequest.getPushReceiptStatus();
            date = listView.infoRequest.getTotalCount();
            context = listView.getContext();
            content = listView.infoRequest.getPushMsgId();
            infoType = listView.infoRequest.getCreateDate();
        } else {
            // Here date stays "", content is empty and infoType is always "0".
            listView.colligateRequest.setRowIndex(position);
            infoCode = listView.colligateRequest.getInfoCode();
            infoDate = listView.colligateRequest.getInfoDate();
            title = listView.colligateRequest.getInfoTitle() + "  " + listView.colligateRequest.getInfoSubtitle();
            context = listView.getContext();
            content = "";
            infoType = "0";
        }
        ActivityNavigator.openNewsDetail(context, date, infoDate, title, infoCode, content, infoType);
    }
}
