/*
 * Handles taps on MyStockView's header controls. If the current page has a swipe menu open, any
 * tap only closes it. The index view shows the index popup, and the news, notice and report
 * buttons open page 1-45 with their own my_stock_pid and title, adding my_hold_web when the
 * holdings page is current. Analytics events through TCAgent are sent only when the relevant flag
 * equals "1".
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

final class MyStockClickListener
        implements android.view.View.OnClickListener {
    final MyStockView view;

    MyStockClickListener(MyStockView stockView) {
        view = stockView;
    }

    /**
     * The byte argument is ignored.
     */
    MyStockClickListener(MyStockView stockview, byte byte1) {
        this(stockview);
    }

    @Override
    public final void onClick(View v) {
        if (view.currentPage.closeSwipeMenuIfOpen())
            return;
        if (v == view.indexView) {
        	// This preference is read on every tap, while the buttons below check the
        	// talkingDataFlag stored on the view.
        	if(WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1"))
            {
            	TCAgent.onEvent(view.context2, "100013");
            }
            // The returned popup is stored on the view, so the next tap passes the same field back
            // to showIndexPopup.
            view.popup = view.showIndexPopup((Activity)(view.context2), view.popup);
            return;
        }

        Intent intent = new Intent();
        if (view.currentPage instanceof HoldStockView)
            intent.putExtra("my_hold_web", true);
        if (v == view.newsButton) {
        	if(view.talkingDataFlag.equals("1"))
            {
            	TCAgent.onEvent(view.context2, "100014");
            }
            intent.putExtra("my_stock_pid", "xwzx");
            intent.putExtra("title_name", "自选新闻");
            ActivityNavigator.navigate(view.context2, "1-45", intent);
        } else if (v == view.noticeButton) {
        	if(view.talkingDataFlag.equals("1"))
            {
            	TCAgent.onEvent(view.context2, "100015");
            }
            intent.putExtra("my_stock_pid", "gsgg");
            intent.putExtra("title_name", "自选公告");
            ActivityNavigator.navigate(view.context2, "1-45", intent);
        } else if (v == view.reportButton) {
        	if(view.talkingDataFlag.equals("1"))
            {
            	TCAgent.onEvent(view.context2, "100016");
            }
            intent.putExtra("my_stock_pid", "report");
            intent.putExtra("title_name", "自选研报");
            ActivityNavigator.navigate(view.context2, "1-45", intent);
        }
    }
}
