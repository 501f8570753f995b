/*
 * Handles network responses and UI messages for the my-stock page. Quote replies (function id
 * 0x40f) update the owner's quote data and redraw its list. Code-list replies (function id 0xe3)
 * reconcile the saved stock list with the server's. While the owner's syncPending flag, set by
 * canRefresh just before it requests the server list, is raised, the next reply is merged into the
 * local list and the flag is cleared; later replies simply overwrite the local list when it
 * differs. Message 825 ends the pull-to-refresh animation.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.request.CustomerCodeResponse;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StockDefendHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

final class MyStockHandler extends ResponseHandler {
    /**
     * Page that creates this handler in its field initializer; the handler updates that page's
     * list, quote data and sync flag.
     */
    final MyStockPageView owner;

    MyStockHandler(MyStockPageView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 825 is the message RefreshListener sends 700 ms after a pull; it only closes the refresh
        // indicator, and every other message goes to the base class.
        if (msg.what == 825) {
            this.owner.listView.onRefreshComplete();
        } else {
            super.handleMessage(msg);
        }

    }

    @Override
    public final void handleResult(ResponseMessage ret) {
        Logger.log(ret.getErrorInfo());
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // Only ResponseMessage payloads are handled; a null or other object, or any function id
        // besides the two below, is ignored.
        if (msg.obj != null) {
            if (msg.obj instanceof ResponseMessage) {
                ResponseMessage ret = (ResponseMessage) msg.obj;

                switch (ret.getFunctionId()) {
                    case 0x40f:
                        StockQuote quote = new StockQuote(ret.getData());
                        // A quote without items leaves the page's data and list untouched.
                        if (quote.getItems() == null) {
                            return;
                        }

                        this.owner.updateQuotes(quote, quote.getCount());
                        // With both a sort column and a sort order set, the list is rebuilt
                        // through refreshList; otherwise a QuoteRefreshTask is queued on this
                        // handler and runs after the current message.
                        if (this.owner.sortColumn != 0 && this.owner.sortOrder != 0) {
                            this.owner.refreshList();
                        } else {
                            this.post(new QuoteRefreshTask(this));
                        }

                        return;
                    case 0xe3:
                        CustomerCodeResponse res = new CustomerCodeResponse(ret.getData());
                        long errorNo = res.getErrorNo();
                        String codes = "";
                        // A nonzero error number skips both the stored-list update and the
                        // notification.
                        if (errorNo == 0L) {
                            // rewind resets the row cursor so nextRow starts at the first row;
                            // each row adds an exchangeType-code pair, e.g. "1-100,2-200,".
                            res.rewind();

                            while (res.nextRow()) {
                                codes = codes + res.getExchangeType() + "-" + res.getCode() + ",";
                            }

                            // Drops the trailing comma, so "1-100,2-200," becomes "1-100,2-200";
                            // an empty result stays empty.
                            if (codes.length() > 0 && codes.endsWith(",")) {
                                codes = codes.substring(0, codes.length() - 1);
                            }

                            String myStockCodes = WinnerApplication2.getInstance().getSettingsStore().getMyStocksRaw();
                            if (this.owner.syncPending) {
                                // Merge the server's codes into the local list, keeping local ones first
                                List list = Arrays.asList(WinnerApplication2.getInstance().getSettingsStore().getMyStockCodes());
                                List subList = new ArrayList();
                                String[] serverCodes = codes.split(",");
                                if (list.size() > 0 && ((String) list.get(0)).length() > 0) {
                                    String[] cArray = serverCodes;
                                    int i = serverCodes.length;

                                    int j;
                                    for (j = 0; j < i; ++j) {
                                        String code = cArray[j];
                                        // Collects server codes that are missing locally and skips
                                        // blank ones.
                                        if (code.length() > 0 && list.contains(code) == false) {
                                            subList.add(code);
                                        }
                                    }

                                    // Nothing new came from the server, so the stored list is
                                    // kept; if the counts differ and upDownType is "1", a defend
                                    // request is sent.
                                    if (subList.size() <= 0) {
                                        if (serverCodes.length != list.size() && "1".equals(this.owner.upDownType)) {
                                            StockDefendHelper.requestMystockDefend(this.owner.handler);
                                        }
                                    } else {
                                        // Example: local [1-100, 2-200] and server "1-100,1-300"
                                        // give subList [1-300], then [1-100, 2-200, 1-300], stored
                                        // as "1-100,2-200,1-300"; 3 differs from the server's 2,
                                        // so with type "1" a defend request follows.
                                        subList.addAll(0, list);
                                        String mergedCodes = "";

                                        for (Iterator it = subList.iterator(); it.hasNext(); mergedCodes = mergedCodes + (String) it.next() + ",") {
                                        }

                                        if (mergedCodes.length() > 0 && mergedCodes.endsWith(",")) {
                                            mergedCodes = mergedCodes.substring(0, mergedCodes.length() - 1);
                                        }

                                        WinnerApplication2.getInstance().getSettingsStore().setMyStocks(mergedCodes);
                                        if (subList.size() != serverCodes.length && "1".equals(this.owner.upDownType)) {
                                            StockDefendHelper.requestMystockDefend(this.owner.handler);
                                        }

                                        this.owner.parentView.refreshStocks();
                                    }
                                } else if (serverCodes.length > 0) {
                                    // With no local stocks the server string is stored as it is;
                                    // String.split always returns at least one element, so this
                                    // branch runs even when the reply had no rows.
                                    WinnerApplication2.getInstance().getSettingsStore().setMyStocks(codes);
                                    this.owner.parentView.refreshStocks();
                                }

                                // Clearing the flag makes the merge one-shot; later replies take
                                // the overwrite path below.
                                this.owner.syncPending = false;
                            } else if (codes.length() > 1 && !myStockCodes.equals(codes)) {
                                // Outside a pending sync, the server list replaces the local one
                                // only when it is longer than one character and differs from the
                                // stored raw string.
                                WinnerApplication2.getInstance().getSettingsStore().setMyStocks(codes);
                                this.owner.parentView.refreshStocks();
                            }

                            // Posts and immediately cancels a notification so only the ticker text is shown
                            NotificationManager notificationManager = (NotificationManager) WinnerApplication2.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(WinnerApplication2.getInstance().getContext());
                            // The ticker carries the sync time as HH:mm:ss in the device's default
                            // time zone.
                            Date date = new Date();
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            mBuilder.setTicker("自选股同步成功 " + format.format(date)).setOngoing(false).setSmallIcon(R.drawable.my_stock_window_notice);
                            notificationManager.notify(0, mBuilder.build());
                            notificationManager.cancel(0);
                        }
                }
            }

        }
    }
}
