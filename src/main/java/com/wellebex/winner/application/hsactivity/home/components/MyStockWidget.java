/*
 * Keeps a home-page panel of the user's first three watchlist stocks, fed by requested quotes and
 * by pushed reports. attachTo must run first, because it finds the container and scroll layout
 * that the other methods write to. requestData builds the holding list from stored codes, draws
 * it, sends a quote request and subscribes to push; onPause unsubscribes. Replies in onReceive and
 * pushes in deliver update the same holdings by index and redraw them on the UI thread. Every read
 * or change of myStocks runs under the widget's lock, and the views always get a copy of the list.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public final class MyStockWidget extends BaseComponent implements Subscriber {
    /**
     * Key bytes passed with every composite quote request that requestQuotes sends.
     */
    public static byte[] keyBytes = new byte[]{(byte) 1, (byte) -48, (byte) 2, (byte) 77, (byte) 49};
    /**
     * Holdings in display order. Index i here matches index i of the list that toStockInfos builds
     * from it, which onReceive and deliver rely on. The field stays null until the first refresh
     * or push.
     */
    List<Holding> myStocks;
    /**
     * Raw code string from the previous refresh; a null value forces the list to be rebuilt on the
     * next refresh.
     */
    private String previousCodes;
    ViewGroup container;
    View.OnClickListener itemClickListener = new MyStockClickListener(this);
    boolean loaded = false;
    private String currentCodes;
    private LinearLayout scrollView;
    /**
     * Colours of the home page; the primary one is taken when the panel is built.
     */
    private final ColorScheme theme = ColorScheme.getInstance();
    private int colorPrimary;

    public MyStockWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    /**
     * Maps each holding to its product identifier, in order and one per holding, so the indexes
     * line up. A null or empty input gives an empty list.
     */
    private static List<Identifier> toStockInfos(List<Holding> holdings) {
        List<Identifier> stocks = new ArrayList();
        if (holdings != null && holdings.size() > 0) {
            for (Holding holding : holdings) {
                stocks.add(holding.getProduct());
            }
        }
        return stocks;
    }

    @Override
    public final void onResume() {
        logScreenMetrics();
    }

    @Override
    public final void onPause() {
        PushManager.remove(this);
    }

    @Override
    public final void requestData() {
        // Without a stored stock list, the container shows a centered placeholder text instead of
        // rows and no quote request is sent. The push subscription still happens.
        if (WinnerApplication2.getInstance().getSettingsStore().getMyStockList() == null) {
            this.container.removeAllViews();
            TextView tdView = new TextView(activity.getApplicationContext());
            tdView.setText("无自选股列表");
            tdView.setTextColor(-11114899);
            tdView.setPadding(0, 3, 0, 0);
            tdView.setTextSize(25.0f);
            tdView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.container.addView(tdView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            logScreenMetrics();
        } else {
            logScreenMetrics();
            refreshMyStocks();
        }
        PushManager.add(this);
    }

    /**
     * Only logs the display size in pixels; it does not change the panel.
     */
    private void logScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        Log.d("--------屏幕分辨率为:", "----" + dm.widthPixels + " * " + dm.heightPixels);
    }

    /**
     * Runs under the lock because it rebuilds myStocks, which onReceive, deliver and getCodes also
     * use.
     */
    private synchronized void refreshMyStocks() {
        // seed the user's stock list from the configured defaults when it is empty
        if (!StringUtils.isBlank(WinnerApplication2.getInstance().getPreferences().getValue("my_stocks"))) {
            String[] currents = WinnerApplication2.getInstance().getPreferences().getValue("my_stocks").split(",");
            if (StringUtils.isBlank(WinnerApplication2.getInstance().getSettingsStore().getMyStockCodes())) {
                for (String identifier : currents) {
                    WinnerApplication2.getInstance().getSettingsStore().addMyStock(StringUtils2.parseStock(identifier));
                }
            }
        }
        // The stored code string must not be null; an empty one hides the scroll layout.
        this.currentCodes = WinnerApplication2.getInstance().getSettingsStore().getMyStocksRaw();
        if (this.currentCodes.length() <= 0) {
            this.scrollView.setVisibility(View.GONE);
        } else {
            this.scrollView.setVisibility(View.VISIBLE);
        }
        // The list is rebuilt only when the code string differs from the last one. For "A,B"
        // followed by "A,B", the existing holdings are kept and only fresh quotes are requested.
        boolean codesChanged = this.previousCodes == null || (this.previousCodes != null && this.currentCodes != null && !this.previousCodes.equals(this.currentCodes));
        this.previousCodes = this.currentCodes;
        if (!codesChanged) {
            requestQuotes();
        } else {
            String[] codes;
            if (myStocks != null) {
                this.myStocks.clear();
            } else {
                this.myStocks = new ArrayList();
            }
            codes = this.currentCodes.split(",");
            // Only the first three codes become holdings, and codes that StringUtils.toIdentifier
            // cannot parse are skipped, so fewer than three may remain.
            for (int i = 0; i < codes.length && i < 3; i++) {
                Identifier info = StringUtils.toIdentifier(codes[i]);
                if (info != null) {
                    Holding quote = new Holding();
                    quote.setProduct(info);
                    this.myStocks.add(quote);
                }
            }
            // Rows are drawn from the new holdings before any quote reply arrives.
            showStocks(new ArrayList(this.myStocks));
            requestQuotes();
        }
    }

    private void requestQuotes() {
        TradeRequests.sendCompositeQuoteChecked(toStockInfos(new ArrayList(this.myStocks)), keyBytes, this.handler);
    }

    private synchronized void showStocks(List<Holding> holdings) {
        // Posts the redraw to the UI thread. The list passed in must be a copy, because the
        // updater reads it later.
        this.activity.runOnUiThread(new MyStockViewsUpdater(this, holdings));
    }

    @Override
    public final void attachTo(ViewGroup parent) {
        this.colorPrimary = theme.getPrimaryColor();
        ViewGroup group = (ViewGroup) ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.home_mystock_scroll_layout, parent);
        this.container = (ViewGroup) group.findViewById(R.id.container);
        this.scrollView = (LinearLayout) group.findViewById(R.id.sv1);
    }

    @Override
    public final synchronized void onReceive(ResponseMessage packet) {
        // Only function 1039 replies are handled. Each holding whose identifier the quote can
        // select gets its code, name and prices refreshed and its ratio text cleared; the others
        // keep their old values.
        if (packet.getFunctionId() == 1039) {
            List<Identifier> stocks = toStockInfos(this.myStocks);
            StockQuote quote = new StockQuote(packet.getMessageBody());
            for (int i = 0; i < stocks.size(); i++) {
                Identifier info = stocks.get(i);
                if (quote.selectKey(info)) {
                    Holding holding = this.myStocks.get(i);
                    holding.setProduct(info);
                    holding.setStockCode(quote.getCode());
                    holding.setStockName(quote.getDisplayName());
                    holding.setCurrentPrice(quote.getAveragePrice());
                    holding.setBuyPrice(quote.getLastPrice());
                    holding.setRatioText(null);
                }
            }
            showStocks(new ArrayList(this.myStocks));
        }
    }

    @Override
    public final synchronized void deliver(MainPushReport pushReport) {
        // A push that arrives before any refresh only creates an empty list, and a push on an
        // empty list is ignored.
        if (this.myStocks == null) {
            this.myStocks = new ArrayList();
        } else if (this.myStocks.size() > 0) {
            List<Identifier> stocks = toStockInfos(this.myStocks);
            for (int i = 0; i < stocks.size(); i++) {
                Identifier info = stocks.get(i);
                if (pushReport.load(info)) {
                    Holding holding = this.myStocks.get(i);
                    holding.setProduct(info);
                    // Unlike onReceive, a push does not change the code, name or current price.
                    holding.setBuyPrice(pushReport.getPreClose());
                    holding.setRatioText(null);
                }
            }
            showStocks(new ArrayList(this.myStocks));
        }
    }

    @Override
    public final synchronized List<Identifier> getCodes() {
        // When called before any refresh, it builds myStocks first, which needs attachTo to have
        // run. The returned identifiers follow myStocks order.
        if (myStocks == null) {
            refreshMyStocks();
        }
        return toStockInfos(new ArrayList(this.myStocks));
    }
}
