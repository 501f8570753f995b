/*
 * Builds and drives the quote detail panel for one held security. bindStock must run first: it
 * picks a detail layout by product type and creates the trend view, the right-hand pane (five
 * price levels or trade detail), the K-line view and the period tab strip. The update methods then
 * pass each incoming report to whichever of these child views exist, and return early while no
 * stock is bound. Request methods send quote requests whose replies arrive on the public handler,
 * while child views report back through quoteHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateStockInfoView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.ChengjiaomingxiLayout;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.ItemFilter;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.StyleMode;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import com.wellebex.protocol.Identifier;
import com.wellebex.hqcol.data.HqColMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.a.c.a.a.i.packet.StockQuote;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * bindStock adds the tab layout to this LinearLayout; the other views it creates are kept in
 * fields so later update calls can reach them.
 */
public class StockDetailView extends LinearLayout {

    /**
     * These type codes only choose which detail layout bindStock inflates; the local type stays -1
     * for stocks, bonds and unmatched products, which reach the default branch.
     */
    private final byte TYPE_STOCK = 0;

    private final byte TYPE_INDEX = 1;

    private final byte TYPE_FUTURE = 2;

    private final byte TYPE_OPTION = 3;

    private final byte TYPE_FUTURE_MAIN = 7;

    private final byte TYPE_FUND = 8;

    /**
     * Read from the "is_show_five_day" preference on each bindStock; it adds a five-day tab only
     * for products that support it.
     */
    boolean showFiveDay;

    /**
     * selectedPeriod holds a string resource id for the current chart period. It is set to
     * mt_FenShi the first time the tab layout is built, and selectPeriod changes it to a minute
     * period.
     */
    int selectedPeriod, tabIndex = 0;

    /**
     * Label of the chosen minute period, such as "15分"; it stays empty until selectPeriod runs and
     * is passed to the landscape screen.
     */
    String periodLabel = "";

    String[] tabTitles;

    LinearLayout klineKcbHead;

    LinearLayout stockDetailLayout;

    MyTabView tabView, rightTabView;

    PopupWindow morePopupWindow;

    FivePriceInfoView fivePriceView;

    ChengjiaomingxiLayout chengjiaomingxiView;

    /**
     * The bound security; null means nothing is bound, and most update and request methods then
     * return without doing anything.
     */
    Holding stock;

    /**
     * Anchor for the detail popup and source of the share base used in the turnover calculation of
     * both K-line headers.
     */
    ColligateHeadView headView;

    LinearLayout fenshiClickHead, klineClickHead;

    /**
     * detailView is rebuilt on every bindStock call and is null when no stock is bound, so
     * showDetailWindow needs a stock to be bound first.
     */
    private View detailView, tabLayout;

    /**
     * Found by id inside detailView, so it stays null when the chosen layout has no view with that
     * id.
     */
    private ColligateDataCallback stockInfoView;

    private ColligateDataCallback secondaryInfoView;

    /**
     * fenshiMainRef is set only when a stock is bound, while fenshiMainView is set on every bind;
     * the update methods check fenshiMainRef.
     */
    private FenshiMainView fenshiMainRef, fenshiMainView;

    private FenshiView fenshiView;

    private KlineViewMain klineMainRef;

    /**
     * Created once and reused on later bindStock calls, so the K-line view keeps its instance
     * across rebinds.
     */
    KlineViewMain klineView;

    TextView tabTextView;

    /**
     * Order matters: selectTabByIndex maps indexes just past the last tab onto these four minute
     * periods in this order.
     */
    private int[] tabIds = new int[]{R.id.colligate_5_minu, R.id.colligate_15_minu, R.id.colligate_30_minu, R.id.colligate_60_minu};

    private PopupWindow popupWindow;

    /**
     * Cached value of the "kline_fuquan_type" setting, so refreshFuquanType can detect a change
     * and only then reapply it.
     */
    private String fuquanType = "1";

    ItemFilter klineKcbHead2 = new TabChangeListener(this);

    /**
     * Passed to the trend, trade detail and K-line child views as their handler, separate from the
     * public handler that receives network replies.
     */
    private Handler quoteHandler = new StockDetailStateHandler(this);

    View.OnClickListener onCloseClickListener = new CloseClickListener(this);

    public StockDetailView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public StockDetailView(Context context) {

        super(context);
    }

    /**
     * Target of every request sent by requestQuote, requestRealtimeData and requestMarketSnapshot.
     */
    public Handler handler = new StockDetailMessageHandler(this);

    private View.OnClickListener closeKeyListener = new StockInfoMoreClickListener(this);

    /**
     * Accepts either a period string resource id or a menu item view id. Each match sets the
     * K-line period, stores it and renames the last tab, then selects that tab. For example,
     * colligate_30_minu sets the period to 30 minutes and shows "30分". Any other id returns false,
     * which lets selectTabByTitle fall back to the first tab.
     */
    public final boolean selectPeriod(int id) {

        TextView tv;
        switch (id) {
            case R.string.Period60Minute:
            case R.id.colligate_60_minu:
                tabView.updateLoadingHeight();
                klineView.setPeriod(R.string.Period60Minute);
                selectedPeriod = R.string.Period60Minute;
                tabTextView.setText("60分");
                periodLabel = "60分";
                tv = tabTextView;
                // The last tab doubles as the minute tab: its text becomes the chosen period and
                // it is marked as selected.
                tabView.setSelectedView(tv);
                break;
            case R.string.Period30Minute:
            case R.id.colligate_30_minu:
                tabView.updateLoadingHeight();
                klineView.setPeriod(R.string.Period30Minute);
                selectedPeriod = R.string.Period30Minute;
                tabTextView.setText("30分");
                periodLabel = "30分";
                tv = tabTextView;
                tabView.setSelectedView(tv);
                break;
            case R.string.Period15Minute:
            case R.id.colligate_15_minu:
                tabView.updateLoadingHeight();
                klineView.setPeriod(R.string.Period15Minute);
                selectedPeriod = R.string.Period15Minute;
                tabTextView.setText("15分");
                periodLabel = "15分";
                tv = tabTextView;
                tabView.setSelectedView(tv);
                break;
            case R.string.Period5Minute:
            case R.id.colligate_5_minu:
                tabView.updateLoadingHeight();
                klineView.setPeriod(R.string.Period5Minute);
                selectedPeriod = R.string.Period5Minute;
                tabTextView.setText("5分");
                periodLabel = "5分";
                tv = tabTextView;
                tabView.setSelectedView(tv);
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Binds a security and builds every child view for it. It can be called again with another
     * stock; the tab layout is only rebuilt when the number of tabs changes. A null stock still
     * builds the right pane, the K-line view and the tabs, but it leaves detailView and the quote
     * data unset.
     */
    public final void bindStock(Holding parent, ColligateHeadView headView) {

        stock = parent;
        this.headView = headView;

        // -1 matches none of the type codes, so stocks, bonds and any unrecognised product use the
        // stock layout through the default branch.
        int type = -1;
        if (stock == null) {
            detailView = null;
        } else {
            if (StringUtils.isIndex(stock.getProductType())) {
                type = TYPE_INDEX;
            } else if (StringUtils.isStock(stock.getProductType())) {
                // uses the stock layout
            } else if (StringUtils.isFuture(stock.getProductType())) {
                type = TYPE_FUTURE;
            } else if (StringUtils.isOption(stock.getProductType())) {
                type = TYPE_OPTION;
            } else if (StringUtils.isFutureMain(stock.getProductType())) {
                type = TYPE_FUTURE_MAIN;
            } else if (StringUtils.isBond(stock.getProductType())) {
                // uses the stock layout
            } else {
                if (StringUtils.isFund(stock.getProductType())) {
                    type = TYPE_FUND;
                }
            }
            switch (type) {
                default:
                case TYPE_STOCK:
                    detailView = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
                    break;
                case TYPE_INDEX:
                    detailView = inflate(getContext(), R.layout.quote_colligate_index_detail_down_view, null);
                    break;
                case TYPE_FUTURE:
                    detailView = inflate(getContext(), R.layout.quote_colligate_future_detail_down_view, null);
                    break;
                case TYPE_OPTION:
                    detailView = inflate(getContext(), R.layout.quote_colligate_option_main_view, null);
                    break;
                case TYPE_FUTURE_MAIN:
                    detailView = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                    break;

                case TYPE_FUND:
                    detailView = inflate(getContext(), R.layout.quote_colligate_fund_detail_down_view, null);
                    break;
            }

            // The detail widget is shown explicitly because the layout may hide it; it is only
            // cast to View when it is one.
            if (null != detailView) {
                stockInfoView = (ColligateDataCallback) detailView.findViewById(R.id.quote_colligate_detail_view);
                if (stockInfoView instanceof View) {
                    ((View) stockInfoView).setVisibility(View.VISIBLE);
                }
            }
        }

        // The trend view and the right tab view are looked up in this freshly inflated layout on
        // each bind.
        stockDetailLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.stock_detail_view, null);
        fenshiMainView = (FenshiMainView) stockDetailLayout.findViewById(R.id.fen_shi_main_view);
        fenshiMainView.setOnClickListener(new RefreshClickListener(this));
        // The local copy shadows the field; the stock-dependent setup, and the fenshiMainRef and
        // fenshiView fields, are only set when a stock exists.
        FenshiMainView fenshiMainView = this.fenshiMainView;
        if (null != fenshiMainView && null != stock) {
            fenshiMainView.initView(getContext(), false, false);
            FenshiView fenshiView = (FenshiView) fenshiMainView.findViewById(R.id.fenshi_view);
            fenshiView.setStock(stock);
            fenshiMainView.setStock(stock.getProduct());
            fenshiMainView.hideQuoteViews();
            fenshiMainRef = fenshiMainView;
            this.fenshiView = fenshiView;
            this.fenshiView.setDataHandler(quoteHandler);
        }
        // Runs even when no stock is bound, so this inflated layout must contain the trend view.
        fenshiMainView.goneQuoteViews();

        rightTabView = (MyTabView) stockDetailLayout.findViewById(R.id.rightTabView);
        // Index products get no right-hand pane at all.
        if (null != stock && StringUtils.isIndex(stock.getProductType())) {
            rightTabView.setVisibility(View.GONE);
        }

        fivePriceView = new FivePriceInfoView(getContext());
        fivePriceView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        chengjiaomingxiView = new ChengjiaomingxiLayout(getContext());
        chengjiaomingxiView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        chengjiaomingxiView.setStock(stock);
        chengjiaomingxiView.setHandler(quoteHandler);

        // For HK-typed products this flag decides the pane. Without multi-level support only the
        // trade detail tab is shown, and with it the five-price and detail tabs are shown. Other
        // products show only detail when they count as HK stocks.
        boolean supportHKMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
        String[] titles = {"五档", "明细"};
        if (null != stock && (StringUtils.isHkType(stock.getProduct().getTypeBits()) ? !supportHKMultiLevel
                : StringUtils.isHkStock(stock.getProduct()))) {
            titles = new String[]{"明细"};
        } else {
            titles = new String[]{"五档", "明细"};
        }

        rightTabView.setTabs(titles, 14, 30, StyleMode.STYLE_ONE, 0);
        rightTabView.resetContentMargins();
        rightTabView.setTabMargins(0, 0);

        rightTabView.setContentWeighted();
        rightTabView.addDivider();
        rightTabView.setTabListener(new TabSelectListener(this));

        // The content view follows the same rule as the titles. When trade detail is shown,
        // requestQuote fetches the first page of ticks at once.
        if(null != stock && StringUtils.isHkType(stock.getProduct().getTypeBits())) {
            if (!supportHKMultiLevel) {
                rightTabView.setContentView(chengjiaomingxiView);
                requestQuote();
            } else {
                rightTabView.setContentView(fivePriceView);
                fivePriceView.setListener(new TradeItemRefreshListener(this));
            }
        } else if(null != stock && StringUtils.isHkStock(stock.getProduct())) {
            rightTabView.setContentView(chengjiaomingxiView);
            requestQuote();
        } else {
            rightTabView.setContentView(fivePriceView);
            fivePriceView.setListener(new TradeItemRefreshListenerAlt(this));
        }

        // Created only once, so its white background and later setup carry over across binds.
        if (null == klineView) {
            klineView = new KlineViewMain(getContext());
            klineView.setBackgroundColor(getResources().getColor(R.color.white_list_bg));
        }

        KlineViewMain klineView = this.klineView;
        if (null != klineView && null != stock) {
            klineView.applyDataPacket(stock);
            klineMainRef = klineView;
        }

        this.klineView.inflateLayout(false);
        this.klineView.getKlineView().setHandler(quoteHandler);
        this.klineView.setOnClickListener(new RetryClickListener(this));

        // The setting defaults to "1"; Integer.valueOf throws NumberFormatException if a
        // non-numeric value was stored.
        fuquanType = WinnerApplication2.getInstance().getServiceManager().getSettings().getValue("kline_fuquan_type", "1");
        if (null != klineMainRef) {
            applyFuquanType(Integer.valueOf(fuquanType));
        }

        // Tabs in order are: intraday, optional five-day, day, week, month, and the minute tab
        // last. That gives five or six tabs, and selectPeriod relies on the minute tab being last.
        List<String> tabList = new ArrayList<String>();

        tabList.add(getContext().getResources().getString(R.string.mt_FenShi));

        String isShowFiveDay = WinnerApplication2.getInstance().getPreferences().getString("is_show_five_day");
        if(isShowFiveDay.equals("true")) {
            showFiveDay = true;
        } else {
            showFiveDay = false;
        }

        if(null != stock && StringUtils.supportsFiveDay(stock.getProductType()) && showFiveDay) {
            tabList.add(getContext().getResources().getString(R.string.mt_FiveDay));
        }
        tabList.add(getContext().getResources().getString(R.string.PeriodDay));
        tabList.add(getContext().getResources().getString(R.string.PeriodWeek));
        tabList.add(getContext().getResources().getString(R.string.PeriodMonth));
        tabList.add(getContext().getResources().getString(R.string.Minute));

        tabTitles = new String[tabList.size()];
        for(int i = 0; i<tabList.size(); i++) {
            tabTitles[i] = tabList.get(i);
        }

        // The tab strip is rebuilt when it does not exist yet or when the five-day tab appears or
        // disappears. On a rebuild the old layout is removed and selectedPeriod is kept; on the
        // first build the period starts at intraday.
        if (tabView == null ||
                tabView.getTabViews().size() != tabTitles.length) {
            if (tabLayout != null) {
                removeView(tabLayout);
            } else {
                selectedPeriod = R.string.mt_FenShi;
            }

            tabLayout = View.inflate(getContext(), R.layout.quote_stockdetail_tab_view, null);

            fenshiClickHead = (LinearLayout) tabLayout.findViewById(R.id.LL_fenshi_click_head);
            klineClickHead = (LinearLayout) tabLayout.findViewById(R.id.LL_kline_click_head);
            klineKcbHead = (LinearLayout) tabLayout.findViewById(R.id.LL_kline_kcb_click_head);

            tabView = (MyTabView) tabLayout.findViewById(R.id.tabview);
            tabView.setTabListener(klineKcbHead2);

            tabView.setTabs(tabTitles, 14, 35, StyleMode.STYLE_ONE, 0);
            tabView.addDivider();
            tabView.updateLoadingHeight();
            // Keeps the last tab so selectPeriod can rename it to the chosen minute period.
            tabTextView = tabView.getTabViews().get(tabView.getTabViews().size() - 1);
            addView(tabLayout);
        }

        // Runs on every bind, so a reused K-line view is linked again to the tab strip, whether it
        // is new or kept.
        klineView.applyTabView(tabView);
    }


    /**
     * Sends a trading-time report to the detail widgets, the five-price view and the trend chart.
     * The trend chart accepts only minute and leading-index reports here; other report types are
     * skipped for it.
     */
    public final void updateRealtime(TradingTimeReport marketDetailReport) {

        if (null == stock) {
            return;
        }

        if (null != stockInfoView) {
            stockInfoView.updateQuote(stock, marketDetailReport);
        }

        // The five-price view is updated for non-HK stocks, and for HK stocks only when
        // multi-level quotes are off. postInvalidate queues a redraw and can be called off the UI
        // thread.
        if (null != fivePriceView) {
            boolean supportHKMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
            if (!StringUtils.isHkStock(stock.getProduct())) {
                fivePriceView.updateQuote(stock, marketDetailReport);
                fivePriceView.postInvalidate();
            } else {
                if (!supportHKMultiLevel) {
                    fivePriceView.updateQuote(stock, marketDetailReport);
                    fivePriceView.postInvalidate();
                }
            }
        }
        if (null != secondaryInfoView) {
            secondaryInfoView.updateQuote(stock, marketDetailReport);
        }
        if (null != fenshiMainRef) {
            fenshiMainRef.setStock(stock.getProduct());
        }
        if (null != fenshiView) {
            fenshiView.setStock(stock);
            if (marketDetailReport instanceof MinuteReportBase) {
                fenshiView.setMinuteData((MinuteReportBase) marketDetailReport, stock.getProduct());
            } else if (marketDetailReport instanceof LeadingIndex) {
                fenshiView.setLeadingData((LeadingIndex) marketDetailReport, stock.getProduct());
            }

            // post runs the progress runnable later on this view's UI thread, after the new trend
            // data is set.
            post(new ShowProgressRunnable(this));
        }
    }

    /**
     * Has no null check, so bindStock must have run, because that is where fivePriceView is
     * created.
     */
    public final void updateFivePriceDepth(QuoteRecord marketSimpleDepthReport) {

        fivePriceView.updatePriceViews(stock, marketSimpleDepthReport);
    }

    /**
     * Unlike the other update methods this has no null check, so the bound layout must have
     * provided the detail widget.
     */
    public final void updateStockInfo(String topPrice, String bottomPrice, String avgPrice, String issuePrice, String is) {

        stockInfoView.updateFundInfo(topPrice, bottomPrice, avgPrice, issuePrice, is);
    }

    /**
     * Passes quote statistics to every view that shows them: the detail widgets, the five-price
     * view (same HK rule as updateRealtime), the trade detail list and the K-line indicator data.
     */
    public final void updateTrade(QuoteStatistics quoteStatistics) {

        if (null == stock) {
            return;
        }

        if (null != stockInfoView) {
            stockInfoView.updateQuote(stock, quoteStatistics);
        }
        if (fivePriceView != null) {
            boolean supportHKMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
            if (!StringUtils.isHkStock(stock.getProduct())) {
                fivePriceView.updateQuote(stock, quoteStatistics);
            } else {
                if (!supportHKMultiLevel) {
                    fivePriceView.updateQuote(stock, quoteStatistics);
                }
            }
        }
        if (null != chengjiaomingxiView) {
            chengjiaomingxiView.updateDetail(quoteStatistics);
        }
        if (null != secondaryInfoView) {
            secondaryInfoView.updateQuote(stock, quoteStatistics);
        }
        if (null != klineMainRef) {
            klineMainRef.setIndicatorData(quoteStatistics);
        }
    }

    /**
     * A push report moves the trend line forward and adds rows to the trade detail list; a null
     * report or no bound stock is ignored.
     */
    public final void updateDetail(MainPushReport marketDetailReport) {

        if (null == stock || null == marketDetailReport) {
            return;
        }
        if (null != fenshiView) {
            fenshiView.refreshTrend(marketDetailReport, stock.getProduct());
        }
        if (null != chengjiaomingxiView) {
            chengjiaomingxiView.updateDetail(marketDetailReport);
        }

    }

    /**
     * Expects bindStock to have run; it passes the stock and push report to the five-price view
     * without checks.
     */
    public final void updateFivePriceDetail(MainPushReport report) {

        fivePriceView.postQuoteAj(stock, report);
    }

    /**
     * A StockQuote goes through each child view's future-quote path and into the K-line view's
     * quote result.
     */
    public final void updateDepth(StockQuote report) {

        if (null == stock || null == report) {
            return;
        }
        if (null != stockInfoView) {
            stockInfoView.updateFutureQuote(stock, report);
        }
        if (null != secondaryInfoView) {
            secondaryInfoView.updateFutureQuote(stock, report);
        }
        if (null != klineMainRef) {
            klineMainRef.applyQuoteResult(report);
        }
        if (null != fivePriceView) {
            fivePriceView.updateFutureQuote(stock, report);
        }
    }

    /**
     * Shows detailView as a centred, focusable popup over headView's window and dims the activity
     * behind it to half alpha. The close view must be focusable to receive the back key through
     * its OnKeyListener. Outside touches do not close the popup, so only the close view, the back
     * key or hideDetailWindow do.
     */
    public final void showDetailWindow() {

        View v = detailView.findViewById(R.id.close_detail_window);

        detailView.findViewById(R.id.close_detail_window).setFocusable(true);
        detailView.findViewById(R.id.close_detail_window).setFocusableInTouchMode(true);

        popupWindow = new PopupWindow(detailView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(headView, Gravity.CENTER, 0, 0);
        v.setOnKeyListener(new BackKeyListener(this));

        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        setWindowAlpha(0.5f);
        v.setOnClickListener(onCloseClickListener);
    }

    /**
     * The context must be an Activity, or the cast fails. Changing the window attributes together
     * with FLAG_DIM_BEHIND dims the whole activity while the popup is shown.
     */
    public final void setWindowAlpha(float alpha) {

        Window mywindow = ((Activity) getContext()).getWindow();

        WindowManager.LayoutParams lp = mywindow.getAttributes();
        lp.alpha = alpha;
        mywindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mywindow.setAttributes(lp);
    }

    /**
     * Returns true only when a showing popup was closed, so a caller can treat a back press as
     * handled. The detail widget's Timer is cancelled and purged first, which stops its scheduled
     * tasks; a cancelled java.util.Timer cannot be scheduled again.
     */
    public final boolean hideDetailWindow() {

        if (null != popupWindow && popupWindow.isShowing()) {

            if (stockInfoView instanceof ColligateStockInfoView) {
                Timer timer = ((ColligateStockInfoView) stockInfoView).getTimer();
                timer.cancel();
                timer.purge();
            }
            popupWindow.dismiss();
            return true;
        }
        return false;
    }


    /**
     * Asks for one page of trade ticks, TradeConstants.pageSize long; the reply goes to the public
     * handler.
     */
    final void requestQuote() {

        if (stock == null) {
            return;
        }

        TradeRequests.sendTradeTick(stock.getProduct(), handler, TradeConstants.pageSize);
    }

    /**
     * Saves the adjustment type before applying it, so a later refreshFuquanType sees it. Values
     * 0, 1 and 2 map to display modes 3, 0 and 1; any other value is stored but changes nothing.
     */
    private void applyFuquanType(int type) {

        WinnerApplication2.getInstance().getServiceManager().getSettings().putValue("kline_fuquan_type", type);
        switch (type) {
            case 0:
                klineMainRef.applyDisplayParams(3, 0);
                break;
            case 1:
                klineMainRef.applyDisplayParams(0, 0);
                break;
            case 2:
                klineMainRef.applyDisplayParams(1, 0);
                break;
        }
    }

    /**
     * Like updateRealtime's trend part, but it also takes series reports. The detail and
     * five-price views are not touched, and the hide-progress runnable is posted even when no
     * trend view exists.
     */
    public final void updateWithQuote(TradingTimeReport marketDetailReport) {

        if (stock == null) {
            return;
        }

        if (null != fenshiMainRef) {
            fenshiMainRef.setStock(stock.getProduct());
        }

        if (null != fenshiView) {
            fenshiView.setStock(stock);
            if (marketDetailReport instanceof MinuteReportBase) {
                fenshiView.setMinuteData((MinuteReportBase) marketDetailReport, stock.getProduct());
            } else if (marketDetailReport instanceof LeadingIndex) {
                fenshiView.setLeadingData((LeadingIndex) marketDetailReport, stock.getProduct());
            } else {
                // Any report that is neither minute nor leading-index is cast to SeriesReport. Any
                // other type throws ClassCastException.
                fenshiView.setSeriesData((SeriesReport) marketDetailReport, stock.getProduct());
            }
        }
        post(new HideProgressRunnable(this));
    }

    /**
     * Index 0 does nothing. Indexes 1 to size-1 click the tab one to the left, and indexes from
     * size up to size+3 pick a minute period from tabIds. For example, with six tabs, index 3
     * clicks tab 2 and index 7 selects the 15-minute period.
     */
    public final void selectTabByIndex(int position) {

        List<TextView> views = tabView.getTabViews();

        if (position > 0 && position < views.size()) {
            // Click handling is turned off before the programmatic click or selection.
            tabView.disableClicks();
            views.get(position - 1).performClick();
        } else if (position >= views.size() && position < views.size() + tabIds.length) {
            tabView.disableClicks();
            selectPeriod(tabIds[position - views.size()]);
        }
    }

    /**
     * Matches the title against every tab except the last minute tab, trimming whitespace. If
     * nothing matches, it tries id as a minute period, and if that fails too it falls back to the
     * first tab.
     */
    public final void selectTabByTitle(int id, String title) {

        List<TextView> views = tabView.getTabViews();
        tabView.disableClicks();
        for (int i = 0; i < views.size() - 1; i++) {
            if (views.get(i).getText().toString().trim().equals(title)) {
                views.get(i).performClick();
                return;
            }
        }
        if (selectPeriod(id)) {
            return;
        }

        views.get(0).performClick();
    }

    /**
     * Only reapplies when the stored setting differs from the cached string, so calling it
     * repeatedly with no change does nothing.
     */
    public final void refreshFuquanType() {

        String newType = WinnerApplication2.getInstance().getServiceManager().getSettings().getValue("kline_fuquan_type", "1");
        if (!fuquanType.equals(newType)) {
            fuquanType = newType;
            applyFuquanType(Integer.valueOf(fuquanType));
        }
    }

    public final int getSelectedPeriod() {

        return selectedPeriod;
    }

    public final void updateColligateInfo(RequestPacket packet) {

        if (null == stock) {
            return;
        }

        if (null != stockInfoView && stockInfoView instanceof ColligateStockInfoView) {
            ((ColligateStockInfoView) stockInfoView).updateRequestPacket(stock, packet);
        }
    }

    /**
     * Support is checked on the response's product rather than on the bound stock, and only the
     * stock info widget type takes the extra data.
     */
    public final void updateStockExtra(Holding response, HqColMessage info) {
        if (StringUtils2.isHqColSupported(response.getProduct())) {
            if (stockInfoView instanceof ColligateStockInfoView) {
                ((ColligateStockInfoView) stockInfoView).updateHqInfo(info);
            }
        }
    }

    /**
     * Requests minute data for the bound product; the reply goes to the public handler.
     */
    void requestRealtimeData() {

        if (stock != null) {
            TradeRequests.sendMinuteReportByType(stock.getProduct(), handler);
        }
    }

    /**
     * The kind and the type bits decide which entries the field list gets, but the sent request
     * itself carries only the product. The block after the kind check is skipped only when market
     * type is 4096 and kind is 3 at the same time.
     */
    void requestMarketSnapshot() {

        if (stock != null) {
            Identifier code = stock.getProduct();
            List<Byte> fields = new ArrayList<Byte>();
            fields.add((byte) 2);
            fields.add((byte) 3);
            fields.add((byte) 4);
            fields.add((byte) 5);
            fields.add((byte) 8);
            fields.add((byte) 41);
            fields.add((byte) 1);
            fields.add((byte) 77);
            fields.add(code.getKind() == 2 ? (byte) 12 : (byte) 14);
            if (code.getMarketType() != 4096 || code.getKind() != 3) {
                int field;
                if (StringUtils.isOption(code.getTypeBits())) {
                    field = 117;
                } else if (code.getTypeBits() == 9729) {
                    fields.add((byte) 6);
                    fields.add((byte) 8);
                    fields.add((byte) 120);
                    fields.add((byte) 40);
                    fields.add((byte) 31);
                    fields.add((byte) 41);
                    fields.add((byte) 17);
                    fields.add((byte) 121);
                    fields.add((byte) 44);
                    fields.add((byte) 42);
                    field = 18;
                } else {
                    fields.add((byte) 40);
                    field = 7;
                }
                fields.add((byte) field);
            }
            // The series request is wrapped in a key-value message and sent on the main channel,
            // with the reply going to the public handler.
            SeriesReport request = new SeriesReport();
            request.addInfo(stock.getProduct());
            ResponseMessage message = new KeyValueMessage();
            message.setPayload(request);
            ConnectionManager.sendOnMainChannel(message, handler);
        }
    }

    /**
     * The menu is built once, on the first call, and then reused. Each of the four minute items
     * shares the same kind of click listener, and every call drops the menu below the anchor.
     */
    void showMorePeriodWindow(View anchor) {

        PopupWindow window;
        if (morePopupWindow != null) {
            window = morePopupWindow;
        } else {
            View content = LayoutInflater.from(getContext()).inflate(R.layout.colligate_more_pop_window, null);
            TextView fiveMinuteView = (TextView) content.findViewById(R.id.colligate_5_minu);
            TextView fifteenMinuteView = (TextView) content.findViewById(R.id.colligate_15_minu);
            TextView thirtyMinuteView = (TextView) content.findViewById(R.id.colligate_30_minu);
            TextView sixtyMinuteView = (TextView) content.findViewById(R.id.colligate_60_minu);
            fiveMinuteView.setOnClickListener(new MenuItemClickListener(this));
            fifteenMinuteView.setOnClickListener(new MenuItemClickListener(this));
            thirtyMinuteView.setOnClickListener(new MenuItemClickListener(this));
            sixtyMinuteView.setOnClickListener(new MenuItemClickListener(this));
            // The constructor's last argument makes the popup focusable. The background drawable
            // lets PopupWindow close on an outside touch.
            morePopupWindow = new PopupWindow(content, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            morePopupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            morePopupWindow.setOutsideTouchable(true);
            morePopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            morePopupWindow.update();
            morePopupWindow.setTouchable(true);
            morePopupWindow.setFocusable(true);
            window = morePopupWindow;
        }
        window.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Copies intraday values from the bundle into the header. For a range such as "+0.12  +1.05%"
     * only "+1.05%" is shown, and a range with no double space is shown whole.
     */
    void updateFenshiHead(Bundle bundle) {

        TextView timeView = (TextView) fenshiClickHead.findViewById(R.id.TV_time);
        TextView priceView = (TextView) fenshiClickHead.findViewById(R.id.TV_price);
        TextView percentView = (TextView) fenshiClickHead.findViewById(R.id.TV_persent);
        TextView averagePriceView = (TextView) fenshiClickHead.findViewById(R.id.TV_average_price);
        TextView amountView = (TextView) fenshiClickHead.findViewById(R.id.TV_amount);
        timeView.setText(bundle.getString("fenshi_time"));
        priceView.setText(bundle.getString("fenshi_price"));
        priceView.setTextColor(bundle.getInt("fenshi_price_color"));
        // the range text holds the change and the percentage, separated by two spaces
        String[] rangeParts = bundle.getString("range").split("  ");
        percentView.setText(rangeParts.length >= 2 ? rangeParts[1] : bundle.getString("range"));
        percentView.setTextColor(bundle.getInt("rangeColor"));
        averagePriceView.setText(bundle.getString("fenshi_average_price"));
        averagePriceView.setTextColor(bundle.getInt("fenshi_average_price_color"));
        amountView.setText(bundle.getString("amount"));
    }

    /**
     * Fills the K-line header with open, high, low, volume, amount and the two extra values from
     * the bundle. The turnover text is only rewritten when headView reports a non-zero share base.
     */
    void updateKcbHead(Bundle bundle) {

        TextView highView = (TextView) klineKcbHead.findViewById(R.id.TV_highest_assets_value);
        TextView lowView = (TextView) klineKcbHead.findViewById(R.id.TV_lowest_assets_value);
        TextView openView = (TextView) klineKcbHead.findViewById(R.id.TV_open_price_value);
        TextView changeView = (TextView) klineKcbHead.findViewById(R.id.TV_change);
        TextView amountView = (TextView) klineKcbHead.findViewById(R.id.TV_amount);
        TextView moneyView = (TextView) klineKcbHead.findViewById(R.id.TV_cheng_jiao_e_value);
        TextView panMoneyView = (TextView) klineKcbHead.findViewById(R.id.kcb_apt_money_value);
        TextView panAmountView = (TextView) klineKcbHead.findViewById(R.id.kcb_apt_amount_value);
        panMoneyView.setText(bundle.getString("kcb_pan_money"));
        panAmountView.setText(bundle.getString("kcb_pan_amount"));
        openView.setText(bundle.getString("openPrice"));
        openView.setTextColor(bundle.getInt("openPriceColor"));
        float totalDealAmount = bundle.getLong("TotalDealAmount");
        float circulatingShares = headView.getTurnover();
        // turnover rate in percent
        if (circulatingShares != 0.0F) {
            // Worked example: a volume of 100, a deal amount of 5000 and a base of 1000000 give
            // 100*5000/1000000*100 = 50, shown as "50.00%".
            changeView.setText(SecurityInfoTable.twoDecimalFormat.format(stock.getVolume() * totalDealAmount / circulatingShares * 100.0F) + "%");
        }
        highView.setText(bundle.getString("maxPrice"));
        highView.setTextColor(bundle.getInt("maxPriceColor"));
        lowView.setText(bundle.getString("minPrice"));
        lowView.setTextColor(bundle.getInt("minPriceColor"));
        amountView.setText(bundle.getString("amount"));
        moneyView.setText(bundle.getString("money"));
    }

    /**
     * Same kind of header fill as updateKcbHead for the plain K-line header, plus time, close
     * price and range. The range is split the same way as in updateFenshiHead.
     */
    void updateKlineHead(Bundle bundle) {

        TextView timeView = (TextView) klineClickHead.findViewById(R.id.TV_time);
        TextView amountView = (TextView) klineClickHead.findViewById(R.id.TV_amount);
        TextView openView = (TextView) klineClickHead.findViewById(R.id.TV_open_price_value);
        TextView moneyView = (TextView) klineClickHead.findViewById(R.id.TV_cheng_jiao_e_value);
        TextView closeView = (TextView) klineClickHead.findViewById(R.id.TV_close_price_value);
        TextView percentView = (TextView) klineClickHead.findViewById(R.id.TV_persent);
        TextView highView = (TextView) klineClickHead.findViewById(R.id.TV_highest_assets_value);
        TextView changeView = (TextView) klineClickHead.findViewById(R.id.TV_change);
        TextView lowView = (TextView) klineClickHead.findViewById(R.id.TV_lowest_assets_value);
        String time = bundle.getString("time");
        // shorten the time text by dropping its leading digits
        if (time.length() == 8) {
            time = time.substring(2);
        } else if (time.length() == 12) {
            time = time.substring(4);
        }
        timeView.setText(time);
        openView.setText(bundle.getString("openPrice"));
        openView.setTextColor(bundle.getInt("openPriceColor"));
        closeView.setText("" + bundle.getString("closePrice"));
        closeView.setTextColor(bundle.getInt("closePriceColor"));
        Log.e("test", "--" + bundle.getString("range") + "-");
        String[] rangeParts = bundle.getString("range").split("  ");
        percentView.setText(rangeParts.length >= 2 ? rangeParts[1] : bundle.getString("range"));
        percentView.setTextColor(bundle.getInt("rangeColor"));
        highView.setText(bundle.getString("maxPrice"));
        highView.setTextColor(bundle.getInt("maxPriceColor"));
        lowView.setText(bundle.getString("minPrice"));
        lowView.setTextColor(bundle.getInt("minPriceColor"));
        moneyView.setText(bundle.getString("money"));
        amountView.setText(bundle.getString("amount"));
        // Same turnover formula as updateKcbHead; with a zero base the previous text stays.
        float totalDealAmount = bundle.getLong("TotalDealAmount");
        float circulatingShares = headView.getTurnover();
        // turnover rate in percent
        if (circulatingShares != 0.0F) {
            changeView.setText(SecurityInfoTable.twoDecimalFormat.format(stock.getVolume() * totalDealAmount / circulatingShares * 100.0F) + "%");
        }
    }

    /**
     * Opens the landscape activity with the bound stock, an empty time and the current period
     * label. The context must be an Activity, and the result comes back to it with request code 0.
     */
    void openLandscape() {

        if (stock != null) {
            Intent intent = new Intent(getContext(), StockDetailLandscapeActivity.class);
            intent.putExtra("stock_key", stock);
            intent.putExtra("stock_detail_landscape_type", 1);
            intent.putExtra("quote_stock_time", "");
            intent.putExtra("stock_detail_landscape_type", periodLabel);
            ((Activity) getContext()).startActivityForResult(intent, 0);
        }
    }
}
