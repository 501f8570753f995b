/*
 * Opens the news detail screen for a tapped row of the realtime information list. The owner's
 * dataMode chooses the source: when it equals TradeConstants.flagTrue the row comes from
 * quoteRequest, otherwise from colligateRequest. The chosen source is moved to the tapped
 * position, and its fields are mapped onto the seven openNewsDetail arguments.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.tools.ActivityNavigator;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    ItemClickListener(InfoRealtimeActivity owner) {
        super();
        this.owner = owner;
    }

    final InfoRealtimeActivity owner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if(view == null)
            return;

        String isPermission;
        String type;
        String title;
        String time;
        InfoRealtimeActivity instance = null;
        String cntid = "";
        String cntSource = "0";
        if (this.owner.dataMode.equals(TradeConstants.flagTrue)) {
            // Before any quote data has arrived, the tap is ignored.
            if (this.owner.quoteRequest == null)
                return;

            this.owner.quoteRequest.setRowIndex(position);

            // The quote path passes the index number as both the permission argument and the
            // content id, the summary as time, and the attachment count as the content source.
            isPermission = this.owner.quoteRequest.getIndexNo();
            type = this.owner.quoteRequest.getTitle();
            title = this.owner.quoteRequest.getTitle();
            // A send date of "0" is left off the title, so the title stays "Title" rather than
            // becoming "Title  0".
            if (!this.owner.quoteRequest.getSendDate().equals("0")) {
                title += "  " + this.owner.quoteRequest.getSendDate();
            }
            time = this.owner.quoteRequest.getSummary();

            instance = this.owner;
            cntid = this.owner.quoteRequest.getIndexNo();
            cntSource = this.owner.quoteRequest.getAttachmentNum();
        } else {
            // The colligate path passes the serial number as permission, an empty time and content
            // id, and content source "0".
            this.owner.colligateRequest.setRowIndex(position);
            isPermission = this.owner.colligateRequest.getSerialNo();
            type = this.owner.colligateRequest.getTitle();
            title = this.owner.colligateRequest.getTitle() + "  "
                    + this.owner.colligateRequest.getSendDate();
            instance = this.owner;
            time = "";
            cntid = "";
            cntSource = "0";
        }
        ActivityNavigator.openNewsDetail(instance, time, type, title, isPermission,
                cntid, cntSource);
    }
}
