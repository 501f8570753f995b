/*
 * MainViewHandler posts this after it stores a ranking response. It redraws the main view's list,
 * and once quoteMap has as many entries as rankTitles it calls disableExpandOnRefresh.
 */
package com.wellebex.winner.sharetransfer.quote;

final class MainRefreshRunnable implements Runnable
{
    final MainViewHandler handler;

    MainRefreshRunnable(MainViewHandler mainViewHandler){handler = mainViewHandler;}

    public final void run()
    {
        handler.mainView.refreshList();// 刷新行情列表
        if(handler.mainView.quoteMap.size() == handler.mainView.rankTitles.size())
        {
                // 刷新行情列表
                        handler.mainView.expandList.disableExpandOnRefresh();
        }
    }
}
