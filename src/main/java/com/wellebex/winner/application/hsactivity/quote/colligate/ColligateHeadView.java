/*
 * Renders the header of a stock detail screen: current price, change and percent change, a
 * statistics table (open, previous close, volume, turnover), and a VCM/CAS panel with reference
 * price, limits and auction or time values. Data comes in two ways: through the
 * ColligateDataCallback methods (updateStock, updateQuote, updateFutureQuote), and through push
 * reports that PushManager hands to deliver(). Many updates reach the UI thread through post() or
 * the Handler, using helper runnables that read the package-visible fields or call the static
 * bridges refreshPriceViews and applyLatestPrice. Views are cached in onFinishInflate, so that
 * must run before any view-touching method, and stock must be set before updateDetail or a click
 * can do anything.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.HkBreakerDetailReport;
import com.wellebex.a.c.a.a.indicator.HkBreakerReport;
import com.wellebex.a.c.a.a.indicator.MainPushListReport;
import com.wellebex.a.c.a.a.indicator.MainPushOrderReport;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockHolder;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ColligateHeadView extends LinearLayout implements OnClickListener, Subscriber, ColligateDataCallback {
    /**
     * Receives getPriceText() at the end of each refreshPriceViews pass; volatile makes a newly
     * set callback visible to whichever thread runs that pass.
     */
    private volatile TextUpdateCallback priceListener;
    /**
     * Null until updateStock, updateQuote or updateFutureQuote stores a holding; onClick, getCodes
     * and deliver check for null, while updateDetail and updateLatestPrice assume it is set.
     */
    Holding stock;
    TextView priceView;
    TextView upDownValueView;
    TextView upDownPercentView;
    View loadMoreView;
    private TextView changeLabelView;
    private TextView lastCloseValueView;
    private TextView openPriceValueView;
    private TextView amountValueView;
    private TextView changeValueView;
    private TextView prevSettleLabelView;
    private LinearLayout tableRow3Layout;
    private LinearLayout tableRow4Layout;
    /**
     * A second pair of change views, set to the same texts and colors as upDownValueView and
     * upDownPercentView by refreshPriceViews.
     */
    TextView updownValueView;
    TextView updownPercentValueView;
    StockDetailView stockDetailView;
    /**
     * Volume-like figure from updateFutureQuote, scaled by 10000 and by a further 100 for market
     * type 8192.
     */
    private float totalShares;
    /**
     * Set by updateFutureQuote and read by updateLatestPrice (via formatSpreadRatio) and
     * getTurnover, so it holds whatever the last future quote supplied.
     */
    private float turnover;
    /**
     * Previous close taken from the statistics record in updateQuote and copied into the holding.
     */
    private float latestValue;
    /**
     * Taken from the last updateFutureQuote call and copied into the holding by updateQuote, so
     * updateQuote uses a stale value if it runs first.
     */
    private float baseValue;
    private float ratio;
    private float extraRatio;
    private float extraValue;
    public LinearLayout vcmCasLayout;
    LinearLayout balanceLayout;
    TextView referencePriceView;
    TextView upLimitPriceView;
    TextView downLimitPriceView;
    TextView iepValueView;
    TextView iepLabelView;
    TextView ievValueView;
    TextView ievLabelView;
    TextView balanceValueView;
    private long tradeVolume;
    private String highPriceText;
    private String lowPriceText;
    private HkBreakerDetailReport quoteData;
    private HkBreakerReport currentInfo;
    MainPushOrderReport indexInfo;
    MainPushListReport extraInfo;
    String unusedTextOne;
    String unusedTextTwo;
    long unusedTimestamp;
    Activity hostActivity;
    /**
     * Starts true and gates push-driven refreshes of the stock's own data in deliver.
     */
    private boolean enabled = true;
    View headView;
    /**
     * Fixed four-entry column title sets.
     */
    private String[] fundamentalLabels = new String[] {"成交量(手)", "换手率", "市盈率", "总市值"};
    private String[] breadthLabels = new String[] {"成交额", "成交量(手)", "涨家数", "跌家数"};
    private String[] settlementLabels = new String[] {"结算", "前结", "总持", "日增"};
    private String[] amplitudeLabels = new String[] {"成交额", "振幅", "总市值", "30日涨跌"};
    private String[] sharesLabels = new String[] {"成交量(股)", "换手率", "市盈率", "总市值"};
    private String[] turnoverLabels = new String[] {"成交量", "换手", "市盈率", "跌停价"};
    private String[] limitLabels = new String[] {"成交量", "成交额", "涨停价", "跌停价"};
    /**
     * Attached to the load-more view in onFinishInflate and to the head view in updateStock.
     */
    protected OnClickListener headClickListener = new ColligateLoadMoreListener(this);
    ResponseHandler dataListener = new ColligateResponseHandler(this);
    /**
     * One instance shared by every ColligateHeadView; updateQuote overwrites its stock and format,
     * so the view updated last decides its contents.
     */
    static StockHolder quoteModel = new StockHolder();
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the view; updateQuote posts through it.
     */
    Handler handler = new Handler();

    /**
     * Static bridge that lets helper classes reach the private updateLatestPrice.
     */
    static void applyLatestPrice(ColligateHeadView view, QuoteStatistics data, DecimalFormat format) {
        view.updateLatestPrice(data, format);
    }

    public ColligateHeadView(Context context) {
        super(context);
    }

    public ColligateHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static synchronized StockHolder getQuoteModel() {
        return quoteModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prevSettleLabelView = (TextView)this.findViewById(R.id.zuoshou_label);
        this.loadMoreView = this.findViewById(R.id.load_more);
        this.headView = this.findViewById(R.id.rl_head);
        this.loadMoreView.setOnClickListener(this.headClickListener);
        this.priceView = (TextView)this.findViewById(R.id.TV_price_current);
        this.upDownValueView = (TextView)this.findViewById(R.id.TV_up_down_value);
        this.upDownPercentView = (TextView)this.findViewById(R.id.TV_up_down_persent);
        this.lastCloseValueView = (TextView)this.findViewById(R.id.TV_last_close_value);
        this.openPriceValueView = (TextView)this.findViewById(R.id.TV_open_price_value);
        this.amountValueView = (TextView)this.findViewById(R.id.TV_amount_value);
        this.changeValueView = (TextView)this.findViewById(R.id.TV_change_value);
        this.changeLabelView = (TextView)this.findViewById(R.id.TV_change_label);
        this.tableRow3Layout = (LinearLayout)this.findViewById(R.id.tableRow3);
        this.tableRow4Layout = (LinearLayout)this.findViewById(R.id.tableRow4);
        this.updownValueView = (TextView)this.findViewById(R.id.TV_updown_value);
        this.updownPercentValueView = (TextView)this.findViewById(R.id.TV_updown_persent_value);
        this.vcmCasLayout = ((LinearLayout)this.findViewById(R.id.vcm_cas));
        this.balanceLayout = ((LinearLayout)this.findViewById(R.id.balance_ll));
        referencePriceView = (TextView)findViewById(R.id.reference_price_value);
        upLimitPriceView = (TextView)findViewById(R.id.up_limit_price_value);
        downLimitPriceView = (TextView)findViewById(R.id.down_limit_price_value);
        iepValueView = (TextView)findViewById(R.id.iep_value);
        ievValueView = (TextView)findViewById(R.id.iev_value);
        balanceValueView = (TextView)findViewById(R.id.balance_value);
        iepLabelView = (TextView)findViewById(R.id.iep_label);
        ievLabelView = (TextView)findViewById(R.id.iev_label);
    }

    /**
     * Shows the breaker detail in the VCM/CAS panel. Null data only clears the stored report, and
     * a report with no first item returns before any view changes. Prices arrive scaled by 1000
     * and are shown with three decimals, e.g. 12345 becomes 12.345. The balance row is made
     * INVISIBLE, keeping its space, and the IEP/IEV slots are reused for start and end times.
     */
    public final void showQuoteData(HkBreakerDetailReport data) {
        this.quoteData = data;
        if (this.quoteData != null) {
            if (this.quoteData.getFirstItem() == null) {
                return;
            }
            this.vcmCasLayout.setVisibility(View.VISIBLE);
            this.balanceLayout.setVisibility(View.INVISIBLE);
            double referPrice = this.quoteData.getFirstItem().getOpenPrice() / 1000.0;
            double upLimitPrice = this.quoteData.getFirstItem().getUpperLimit()/1000.0;
            double downLimitPrice= this.quoteData.getFirstItem().getLowerLimit()/1000.0;
            String startTime = StringUtils.formatTime(String.valueOf(this.quoteData.getFirstItem().getStartTime()));
            String endTime = StringUtils.formatTime(String.valueOf(this.quoteData.getFirstItem().getEndTime()));
            referencePriceView.setText(StringUtils.formatDecimal(3, String.valueOf(referPrice)));
            upLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(upLimitPrice)));
            downLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(downLimitPrice)));
            iepLabelView.setText("开始:");
            iepValueView.setText(startTime);
            ievLabelView.setText("结束:");
            ievValueView.setText(endTime);
        }
    }

    /**
     * Stores the report and defers the view update to the UI thread; the cast throws
     * ClassCastException if the report is not a MainPushOrderReport. deliver calls this for
     * function id 203.
     */
    public final void setIndexInfo(BaseMarketData data) {
        this.indexInfo = (MainPushOrderReport)data;
        post(new ColligateIndexInfoUpdater(this));
	}

    /**
     * Fills the VCM/CAS panel from the first breaker item when the report has at least one;
     * otherwise hides the panel with GONE. Price-like values are divided by 1000 and shown with
     * three decimals, IEV is shown with no decimals, and the balance text is picked from a
     * one-character type code.
     */
    public final void showCurrentInfo(BaseMarketData data) {
        this.currentInfo = (HkBreakerReport)data;
        if(currentInfo != null && currentInfo.getCount() > 0){
            this.vcmCasLayout.setVisibility(View.VISIBLE);
            double referPrice = this.currentInfo.getFirstItem().getCasId() / 1000.0;
            double upLimitPrice = this.currentInfo.getFirstItem().getStartTime()/1000.0;
            double downLimitPrice= this.currentInfo.getFirstItem().getBidCount()/1000.0;
            double iep = this.currentInfo.getFirstItem().getAskCount()/1000.0;
            double iev = this.currentInfo.getFirstItem().getLastQty();
            long balance = this.currentInfo.getFirstItem().getSettlePrice();
            // The numeric type is cast to a char so it can be compared with the one-letter codes
            // below, e.g. 'B' with balance 500 shows "买500".
            String blSymbol = String.valueOf((char) this.currentInfo.getFirstItem().getType());
            referencePriceView.setText(StringUtils.formatDecimal(3, String.valueOf(referPrice)));
            upLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(upLimitPrice)));
            downLimitPriceView.setText(StringUtils.formatDecimal(3, String.valueOf(downLimitPrice)));
            iepLabelView.setText("IEP:");
            iepValueView.setText(StringUtils.formatDecimal(3, String.valueOf(iep)));
            ievLabelView.setText("IEV:");
            ievValueView.setText(StringUtils.formatDecimal(0, String.valueOf(iev)));
            // A zero balance or a blank code shows "--"; an unrecognised code returns and leaves
            // the previous balance text in place.
            if(balance == 0 || " ".equals(blSymbol)){
                this.balanceValueView.setText("--");
            }else if("N".equals(blSymbol)){
                this.balanceValueView.setText("相等");
            }else if("B".equals(blSymbol)){
                this.balanceValueView.setText("买"+balance);
            }else if("S".equals(blSymbol)){
                this.balanceValueView.setText("卖 "+balance);
            }else{
                return;
            }
        }else{
            this.vcmCasLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the report and updates on the UI thread; deliver calls this for function id 210, and
     * a non-MainPushListReport makes the cast throw.
     */
    public final void setExtraInfo(BaseMarketData data) {
        extraInfo = (MainPushListReport) data;
        post(new ColligateExtraInfoUpdater(this));
    }

    public final void setStockDetailView(StockDetailView view) {
        this.stockDetailView = view;
    }

    @Override
    public final void updateFutureQuote(Holding holding, StockQuote data) {
        this.stock = holding;
        this.baseValue = data.getOpenPrice();
        this.ratio = data.getChangeRate();
        this.extraRatio = data.getTurnoverRate();
        this.extraValue = data.getNetValue();
        this.turnover = 10000.0F * (holding.getProduct().getKind() == 2 ? data.getBidPrice() : data.getTotalAmountRaw());
        this.totalShares = 10000.0F * data.getSpread();
        if (holding.getProduct().getMarketType() == 8192) {
            this.totalShares = 100.0F * this.totalShares;
            this.turnover = this.totalShares;
        }

        // Hundredth-price codes divide raw limits by 100, others by 1000, so a raw 10500 becomes
        // 105.00 or 10.500 before formatting.
        float adjustment = 100.0F;
        if (!StringUtils.isHundredthPrice(holding.getProduct().getCodeType())) {
            adjustment = 1000.0F;
        }

        this.highPriceText = SecurityInfoTable.formatFor(holding.getProduct()).format((double)(data.getLimitUp() / adjustment));
        this.lowPriceText = SecurityInfoTable.formatFor(holding.getProduct()).format((double)(data.getLimitDown() / adjustment));
        this.tradeVolume = data.getTradeCount();
        this.lastCloseValueView.setText(holding.getPreClosePriceText());
    }

    public final void refreshData(MainPushReport report) {
        // Posted so the push thread never touches views directly.
        post(new ColligateMainPushUpdater(this, report));
    }

    public final void updateDetail(QuoteStatistics data) {
        // Reads stock.getProduct(), so a stock must already have been set.
        this.updateLatestPrice(data, SecurityInfoTable.formatFor(this.stock.getProduct()));
    }

    @Override
    public final void updateQuote(Holding holding, QuoteStatistics data) {
        this.stock = holding;
        quoteModel.setStock(this.stock);
        DecimalFormat format = SecurityInfoTable.formatFor(this.stock.getProduct());
        quoteModel.setFormat(format);
        this.latestValue = data.getPreClose();
        holding.setBaseValue(this.baseValue);
        holding.setLatestValue(this.latestValue);
        this.handler.post(new ColligateHeadViewUpdater(this, data, format, holding));
    }

    private void updateLatestPrice(QuoteStatistics data, DecimalFormat format) {
        // Fills open, volume, turnover or amount, and previous close from one statistics record. A
        // non-positive open value shows the no-data string instead.
        float openPrice = data.getHighLimit();
        String text;
        if (openPrice > 0.0F) {
            this.openPriceValueView.setText(format.format((double)openPrice));
        } else {
            this.openPriceValueView.setText(this.getContext().getResources().getString(R.string.no_data));
        }

        // Volume is shown in lots; a zero level or a share-volume product type uses 1, so volume
        // 123400 with a level of 100 shows 1234, and with 1 it shows 123400.
        int sharesPerHand = DataUtils.getLevel(data.getCurrentInfo());
        if (sharesPerHand == 0 || StringUtils.isShareVolume(this.stock.getProductType())) {
            sharesPerHand = 1;
        }

        // getVolume reads the record's volume (getTotalVolume reads the best bid's)
        long totalAmount = data.getVolume() / (long)sharesPerHand;
        // Zero or negative lot counts show the no-data string.
        if (totalAmount > 0L) {
            text = StringUtils.formatLargeNumber(String.valueOf(totalAmount), 2);
            this.amountValueView.setText(text);
        } else {
            this.amountValueView.setText(this.getContext().getResources().getString(R.string.no_data));
        }

        // Index products show total amount in the change slot; others show a ratio built from the
        // turnover stored by updateFutureQuote.
        if (StringUtils.isIndex(this.stock.getProductType())) {
            text = StringUtils.formatLargeNumber(String.valueOf(data.getTotalAmount()), 2);
        } else {
            text = data.formatSpreadRatio(this.turnover);
        }

        this.changeValueView.setText(text);
        // Futures reuse the previous-close slot for the turnover-rate text.
        if (StringUtils.isFutures(this.stock.getProductType())) {
            text = data.formatTurnoverRate();
            this.lastCloseValueView.setText(text);
        } else {
            text = this.stock.getPreClosePriceText();
            this.lastCloseValueView.setText(text);
        }

    }

    @Override
    public final void updateFundInfo(String yield, String unusedTextOne, String stockName, String unusedTextTwo, String marketValue) {
    }

    /**
     * Appends quote field codes to the request list in a fixed order: ten always, with the tenth
     * depending on kind 2. Unless the market type is 4096 with kind 3, one more code is added for
     * futures, or two for other codes. The list therefore grows by 10, 11 or 12 entries.
     */
    public static void fillRequestFields(Holding holding, List<Byte> dataCollection) {
        dataCollection.add(Byte.valueOf((byte)2));
        dataCollection.add(Byte.valueOf((byte)3));
        dataCollection.add(Byte.valueOf((byte)4));
        dataCollection.add(Byte.valueOf((byte)5));
        dataCollection.add(Byte.valueOf((byte)8));
        dataCollection.add(Byte.valueOf((byte)41));
        dataCollection.add(Byte.valueOf((byte)1));
        dataCollection.add(Byte.valueOf((byte)-48));
        dataCollection.add(Byte.valueOf((byte)77));
        dataCollection.add(Byte.valueOf(holding.getProduct().getKind() == 2 ? (byte)12 : (byte)14));
        if (holding.getProduct().getMarketType() != 4096 || holding.getProduct().getKind() != 3) {
            byte fieldCode;
            if (StringUtils.isFutures(holding.getProduct().getCodeType())) {
                fieldCode = 117;
            } else {
                dataCollection.add(Byte.valueOf((byte)40));
                fieldCode = 7;
            }

            dataCollection.add(Byte.valueOf(fieldCode));
        }

    }

    @Override
    public void onClick(View view) {
        String message = "";
        if (null != this.stock) {
            if (view.getId() == R.id.TV_price_current) {
                // && binds tighter than ||, so market type 16384 is always rejected, and market
                // type 8192 is rejected unless the product type is 9729.
                if (this.stock.getProductType() != 9729 && this.stock.getProduct().getMarketType() == 8192 || this.stock.getProduct().getMarketType() == 16384) {
                    message = "不支持港股和期货交易";
                    StringUtils.showToast(message);
                    return;
                }

                TextView field = (TextView) view;
                // The price text can be the no-data placeholder; requiring numeric text means
                // Double.valueOf below only parses a real price.
                if (StringUtils.isNumeric(field.getText().toString())) {
                    // Product type 9729 opens a sell flow carrying the price, but only after
                    // confirming that a logged-in user is on a normal account.
                    if (this.stock.getProductType() == 9729) {
                        if (WinnerApplication2.getInstance().getTradeSessions().isLoggedIn() && !WinnerApplication2.getInstance().getTradeSessions().getCurrentSession().isNormalAccount()) {
                            message = "请切换到普通交易账号,再重新操作";
                            StringUtils.showToast(message);
                            return;
                        }
                        Intent action = new Intent();
                        action.putExtra("index", 1);
                        action.putExtra("stock_key", this.stock);
                        action.putExtra("trade_is_buy_key", false);
                        action.putExtra("stock_price_key", Double.valueOf(field.getText().toString()));
                      ActivityNavigator.navigate(this.getContext(), "1-21-39", action);
                    } else if (7168 != (this.stock.getProductType() & 0xff00)) {
                        ActivityNavigator.openTradeOrder((Activity)this.getContext(), this.stock, true, Double.valueOf(field.getText().toString()).doubleValue());
                    } else {
                        // This flow needs the "1-21-30" menu in the function config as well as a
                        // normal account, and it opens a buy without passing the price.
                        if (WinnerApplication2.getInstance().getFunctionConfig().getMenu("1-21-30") == null) {
                            message = "本版本暂不支持股转交易";
                            StringUtils.showToast(message);
                            return;
                        }

                        if (WinnerApplication2.getInstance().getTradeSessions().isLoggedIn() && !WinnerApplication2.getInstance().getTradeSessions().getCurrentSession().isNormalAccount()) {
                            message = "请切换到普通交易账号,再重新操作";
                            StringUtils.showToast(message);
                            return;
                        }

                        Intent eventId = new Intent();
                        eventId.putExtra("index", "2");
                        eventId.putExtra("stock_key", this.stock);
                        eventId.putExtra("trade_is_buy_key", true);
                       ActivityNavigator.navigate(this.getContext(), "1-21-30-3", eventId);
                    }
                }
            }

        }
    }

    @Override
    public final void clearData() {
        String noData = this.getResources().getString(R.string.no_data);
        this.openPriceValueView.setText(noData);
        this.lastCloseValueView.setText(noData);
        this.upDownPercentView.setText(noData);
        this.priceView.setText(noData);
        this.upDownValueView.setText(noData);
        this.updownValueView.setText(noData);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The view subscribes to pushes only while its window is visible and
        // unsubscribes otherwise.
        if (visibility == View.VISIBLE) {
            PushManager.add(this);
        } else {
            PushManager.remove(this);
        }

    }

    @Override
    public final void deliver(MainPushReport report) {
        if (report.getFunctionId() == 203) {
            this.setIndexInfo(report);
        } else if (report.getFunctionId() == 210) {
            this.setExtraInfo(report);
        } else if (this.stock != null && report.contains(this.stock.getProduct()) && this.enabled) {
            this.refreshData(report);
        }

    }

    @Override
    public final List<Identifier> getCodes() {
        ArrayList identifierCollection = null;
        if (null != this.stock) {
            identifierCollection = new ArrayList();
            identifierCollection.add(this.stock.getProduct());
        }

        return identifierCollection;
    }

    public final boolean isRefreshEnabled() {
        return this.enabled;
    }

    @Override
    public final void updateStock(Holding holding) {
        this.stock = holding;
        TextView textTarget;
        String textContent;
        if (StringUtils.isFutures(this.stock.getProductType()) || StringUtils.isSettleType(this.stock.getProductType())) {
            textTarget = this.prevSettleLabelView;
            textContent = "昨结";
        } else {
            textTarget = this.prevSettleLabelView;
            textContent = "昨收";
        }

        textTarget.setText(textContent);
        TextView textView;
        if (StringUtils.isIndex(this.stock.getProductType())) {
            textView = this.changeLabelView;
            textContent = "成交额";
        } else {
            textView = this.changeLabelView;
            textContent = "换手率";
        }

        textView.setText(textContent);
        this.headView.setOnClickListener(this.headClickListener);
        PushManager.add(this);
    }

    /**
     * Does nothing without a host activity; a host that is not a StockDetailActivity makes the
     * cast throw.
     */
    private void setTitleBackground(int color) {
        if (this.hostActivity != null) {
           ((StockDetailActivity)this.hostActivity).titleWidget.setBackgroundColor(color);
        }

    }

    public final void setHostActivity(Activity activity) {
        this.hostActivity = activity;
    }

    public final void setPriceListener(TextUpdateCallback callback) {
        this.priceListener = callback;
    }

    public final String getPriceText() {
        // Joins price, change and percent with two spaces, e.g. "10.50", "+0.20" and "+1.94%" give
        // "10.50  +0.20  +1.94%".
        String priceText = "" + this.priceView.getText();
        priceText = priceText + "  ";
        priceText = priceText + this.upDownValueView.getText();
        priceText = priceText + "  ";
        priceText = priceText + this.upDownPercentView.getText();
        return priceText;
    }

    public final float getTurnover() {
        return this.turnover;
    }

    /**
     * Static helper that takes the view explicitly and does nothing for a null holding. A zero new
     * price shows a fallback price with neutral colors. Otherwise it shows the new price with a
     * sign and color chosen from its comparison with the reference price.
     */
    static void refreshPriceViews(ColligateHeadView view, Holding holding) {
        if (holding != null) {
            float newPrice = holding.getNewPrice();
            int titleColorId = R.color.stock_detail_no_data;
            if (newPrice == 0.0F) {
                // Futures and settle types fall back to the previous settle price, others to the
                // previous close, and either shows no-data when that price is also zero.
                if (!StringUtils.isFutures(holding.getProductType()) && !StringUtils.isSettleType(holding.getProductType())) {
                    if (holding.getPreClosePrice() != 0.0F) {
                        view.priceView.setText(holding.getPreClosePriceText());
                    } else {
                        view.priceView.setText(R.string.no_data);
                    }
                } else if (holding.getPreSettlePrice() != 0.0F) {
                    view.priceView.setText(holding.getPreSettlePriceText());
                } else {
                    view.priceView.setText(R.string.no_data);
                }
                view.upDownPercentView.setText(R.string.no_data);
                view.upDownValueView.setText(R.string.no_data);
                view.updownValueView.setText(R.string.no_data);
                view.updownPercentValueView.setText(R.string.no_data);
                StringUtils.setWindowColor(view.hostActivity, view.getContext().getResources().getColor(R.color.stock_detail_no_data));
                view.priceView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                view.upDownPercentView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                view.upDownValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                view.updownPercentValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                view.updownValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                view.headView.setBackgroundColor(view.getResources().getColor(R.color.stock_detail_no_data));
                view.setTitleBackground(view.getResources().getColor(R.color.stock_detail_no_data));
            } else {
                view.priceView.setText(holding.getNewPriceText());
                int sizeId;
                if (holding.getNewPriceText().length() >= 7) {
                    sizeId = R.dimen.font_super_largest;
                } else {
                    sizeId = R.dimen.font_32;
                }
                // Texts of 7 or more characters
                // switch to font_super_largest.
                view.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimensionPixelSize(sizeId));
                String percentText = StringUtils.formatChange(holding.getChangePercent());
                String changeText = StringUtils.formatChange(holding.getChange());
                // Futures compare against the previous settle price instead of the previous close.
                int changeColor = StockColors.colorForChange(holding.getNewPrice(), holding.getPreClosePrice());
                if (StringUtils.isFutures(holding.getProductType())) {
                    changeColor = StockColors.colorForChange(holding.getNewPrice(), holding.getPreSettlePrice());
                }
                Resources colorResources;
                // green means the price fell, red means it rose
                if (changeColor == -16275622) {
                    titleColorId = R.color.title_bg_green;
                    StringUtils.setWindowColor(view.hostActivity, view.getContext().getResources().getColor(R.color.title_bg_green));
                    view.headView.setBackgroundColor(view.getContext().getResources().getColor(R.color.title_bg_green));
                    percentText = "-" + percentText;
                    changeText = "-" + changeText;
                    colorResources = view.getContext().getResources();
                } else if (changeColor != -898729) {
                    StringUtils.setWindowColor(view.hostActivity, view.getContext().getResources().getColor(R.color.stock_detail_no_data));
                    view.priceView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                    view.upDownPercentView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                    view.upDownValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                    view.updownPercentValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                    view.updownValueView.setTextColor(view.getResources().getColor(R.color.white_list_bg));
                    view.headView.setBackgroundColor(view.getResources().getColor(R.color.stock_detail_no_data));
                    colorResources = view.getResources();
                } else {
                    titleColorId = R.color.title_bg_red;
                    StringUtils.setWindowColor(view.hostActivity, view.getContext().getResources().getColor(R.color.title_bg_red));
                    view.headView.setBackgroundColor(view.getContext().getResources().getColor(R.color.title_bg_red));
                    percentText = "+" + percentText;
                    changeText = "+" + changeText;
                    colorResources = view.getContext().getResources();
                }
                // titleColorId stays stock_detail_no_data unless the green or red branch replaced
                // it.
                view.setTitleBackground(colorResources.getColor(titleColorId));
                view.upDownPercentView.setText(percentText);
                view.upDownValueView.setText(changeText);
                view.updownPercentValueView.setText(percentText);
                view.updownValueView.setText(changeText);
            }
            // Runs after all texts are set, so the callback receives the final price line.
            if (view.priceListener != null) {
                view.priceListener.onTextUpdate(view.getPriceText());
            }
            // Text sizes are recomputed from the final text of each change view on every pass.
            view.upDownValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(16, 6, view.upDownValueView.getText().toString()));
            view.upDownPercentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.fitTextSize(16, 6, view.upDownPercentView.getText().toString()));
        }
    }
}
