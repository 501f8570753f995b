/*
 * Handles a tap on one home-page product ad. It records the tapped AdvertiseItem on the shared
 * AdvertiseWidget, may log an analytics event, and puts the ad's url and title on the widget's
 * Intent. Depending on the app_type preference, it either opens route 1-65 at once or sends a
 * StockMinuteHistoryReport request through the widget's handler, and the reply finishes the
 * navigation.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityJumper;
import com.tendcloud.tenddata.TCAgent;

final class AdvertiseClickListener implements View.OnClickListener
{

    final AdvertiseWidget widget;

    private final int position;

    AdvertiseClickListener(AdvertiseWidget widget, int position)
    {
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Set before anything else because AdvertiseHandler reads widget.selectedAd when the reply
        // arrives.
        widget.selectedAd = (AdvertiseItem)view.getTag();
        // The event id is position plus 100007 as text, so the third image (position 2) logs event
        // 100009 with the ad title.
        if(WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1"))
            TCAgent.onEvent(view.getContext(), (new StringBuilder()).append("").append(position + 100007).toString(), widget.selectedAd.getTitle());
        widget.intent.putExtra("url", widget.selectedAd.getUrl());
        widget.intent.putExtra("title_name", widget.selectedAd.getTitle());
        // Under app_type sxzq, navigation waits for the reply to this request, and the Intent
        // extras put above stay on the shared Intent for that later step.
        if("sxzq".equals(WinnerApplication.getInstance().getPreferences().getString("app_type")))
        {
            StockMinuteHistoryReport stockminutehistoryreport = new StockMinuteHistoryReport();
            stockminutehistoryreport.update(new Identifier("4352-1A0001"));
            ConnectionManager.sendOnMainChannel(stockminutehistoryreport, widget.handler);
        } else
        {
            ActivityJumper.navigate(widget.activity, "1-65", widget.intent);
        }
    }
}
