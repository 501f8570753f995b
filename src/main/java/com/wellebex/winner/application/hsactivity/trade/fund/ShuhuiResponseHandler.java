package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.FundAccountQueryRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

/**
 * Handles the fund account query reply by rebuilding request from it and refilling the
 * shares list.
 */
final class ShuhuiResponseHandler extends ResponseHandler {
    final FundShuhuiActivity activity;

    ShuhuiResponseHandler(FundShuhuiActivity fundShuhuiActivity) {
        this.activity = fundShuhuiActivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // A null message is ignored. Otherwise msg.obj must be a ResponseMessage.
        if (msg == null) {
            return;
        }
        ResponseMessage localCoreMessage = (ResponseMessage) msg.obj;
        // request is replaced before the list refreshes, so item clicks index into the new
        // data.
        this.activity.request = new FundAccountQueryRequest(localCoreMessage.getData());
        List<TitleItem> items = this.activity.queryHelper.parseResponse(localCoreMessage);
        this.activity.titleListAdapter.setItems(items);
        this.activity.titleListAdapter.setColumns(this.activity.queryHelper.getHeaderInfo());
        this.activity.titleList.bindTitles(this.activity.titleListAdapter);
        this.activity.titleListAdapter.notifyDataSetChanged();
    }
}
