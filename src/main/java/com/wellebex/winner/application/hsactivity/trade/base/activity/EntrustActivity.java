/*
 * Base screen for entering a trade order. It reads an optional preset price and holding from the
 * launching intent, requests quote data for the chosen product, and fills the form and five-price
 * panel from the replies. It submits the order after a confirmation dialog. Replies are sorted in
 * handleResponse by function id, and ids it does not know go to the handleMessage hook. Subclasses
 * fill in the empty hooks (onRefresh, onPriceChanged, onQuoteUpdated, onCodeChanged,
 * handleMessage) with side-specific behaviour. The activity registers with PushManager on create
 * and removes itself on pause, and push reports only reach the form while a holding is set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.entrust.request.EntrustAmountRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.bus.stock.EntrustSubmitHelper;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class EntrustActivity extends TradeAbstractActivity implements Subscriber {
    /**
     * Required view: initViews binds it without a null check, and its enabled state doubles as the
     * loading flag that setLoading writes and isSubmitEnabled reads.
     */
    Button submitButton;
    protected TitleListView titleList;
    protected FivePriceInfoView fivePriceView;
    public EntrustDisplay entrustView;
    protected boolean priceRequired = true;
    protected boolean marketPrice = false;

    /**
     * Current holding; null means no product is selected, and quote replies and push reports are
     * then ignored.
     */
    protected Holding stockInfo;
    protected TitleListAdapter listAdapter;
    /**
     * Last previous-close report stored by updateFivePrice.
     */
    protected PrevCloseReport lastQuote;
    /**
     * Price taken from the launching intent; setStockInfo applies it once and then clears it.
     */
    protected String presetPrice;
    /**
     * Direction line that buildConfirmText adds to the confirmation text; an empty value drops the
     * line.
     */
    protected String directionText = "委托买入";

    public int buyActivityId = 302;

    /**
     * Replies with this function id refresh the list under the form instead of being treated as
     * quotes.
     */
    public int entrustFunctionId = 403;

    private String directionType = "1";

    /**
     * Null or empty input is ignored, so the default "1" stays.
     */
    public final void setDirectionType(String direction) {
        if (!TextUtils.isEmpty(direction)) {
            this.directionType = direction;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses refresh their displays on every resume through this hook.
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops push delivery while the screen is hidden; the matching registration is made in
        // onWellebexCreate.
        PushManager.remove(this);
    }

    /**
     * 刷新各种显示。用于子类重写
     */
    protected void onRefresh() {
    }

    /**
     * 判定价格是否合法
     */
    protected boolean isPriceValid() {
        // The default rejects every price; subclasses override it.
        return false;
    }

    /**
     * 价格变动后调用，用于子类重写
     */
    protected void onPriceChanged(String price) {

    }

    /**
     * 在报价变动后
     */
    protected void onQuoteUpdated(String lastPrice, String prevClose, String ratio,
                                  String highLimit, String lowLimit) {

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        queryHelper = TradeFactory.createQueryPage("");
        // initViews must run before the code below, which writes to entrustView and fivePriceView
        // once initViews has bound them.
        initViews();
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Bundle.getDouble yields 0.0 for a missing key, so a missing price lands in the else
            // branch. A value of 12.5 becomes "12.5", while 0 or a negative value leaves
            // presetPrice null.
            float cost = (float) intent.getExtras().getDouble("stock_price_key");
            if (cost > 0.00001) {
                presetPrice = String.valueOf(cost);
            } else {
                presetPrice = null;
            }
        }

        // The holding is optional; when present, its product type is shown as the target code and
        // its product name as the code.
        stockInfo = (Holding) intent.getSerializableExtra("stock_key");
        if (stockInfo != null) {
            String btypeText = "" + stockInfo.getProductType();
            entrustView.setTargetCode(btypeText);
            entrustView.setCode(stockInfo.getProductName());
        }
        if (fivePriceView != null) {
            fivePriceView.setLimitHidden(false);
        }

        // Registers this activity as a push subscriber; deliver and getCodes serve that
        // subscription.
        PushManager.add(this);

        stockBusiness = new EntrustSubmitHelper(this, new EntrustActivityCallback(this));
    }

    /**
     * Selects a product and asks for its quotes; passing null clears the form through
     * resetStock(false) instead.
     */
    protected final void setStockInfo(Holding stockInfo) {
        this.stockInfo = stockInfo;
        // The preset price is consumed on the first call, even when the holding is null, so later
        // selections start without it.
        if (!StringUtils.isEmpty(presetPrice)) {
            entrustView.setPriceText(presetPrice);
            presetPrice = null;
        }

        if (stockInfo != null) {

            if (this.stockInfo != null) {

                boolean bSupportHkMultiLevel = WinnerApplication.getInstance()
                        .getPreferences().getBoolean("is_support_hk_multi_level");
                // Hong Kong products get an extra multi-level query, but only when the preference
                // flag is on.
                if (StringUtils.isHkStock(this.stockInfo.getProduct()
                        .getTypeBits())
                        && bSupportHkMultiLevel) {
                    TradeRequests.sendHkMultiLevelQuery(this.stockInfo.getProduct(), tradeCallback);
                }

                // Three sub-requests go into one QuoteBatch: a snapshot keyed by the product, a
                // previous-close report and quote statistics. handleResponse later picks each one
                // back out of the reply by its type.
                StockQuote snapshot = new StockQuote();
                snapshot.addKey(this.stockInfo.getProduct());
                snapshot.appendByte((byte) 0x48);

                QuoteStatistics quoteStatisticsHelper = new QuoteStatistics();
                quoteStatisticsHelper.addInfo(this.stockInfo.getProduct());

                PrevCloseReport lastQuoteInfo = new PrevCloseReport();
                lastQuoteInfo.update(this.stockInfo.getProduct());

                QuoteBatch request = new QuoteBatch();

                request.addItem(snapshot);
                request.addItem(lastQuoteInfo);
                request.addItem(quoteStatisticsHelper);
                Logger.log("请求行情数据fid" + request.getFunctionId(), "");
                // The reply is routed through tradeCallback.
                ConnectionManager.sendQuoteBundle(request, tradeCallback);

            }

        } else {
            resetStock(false);
        }
    }

    /**
     * Type 0 selects the buy background; any other value selects the sell one.
     */
    protected final void setSubmitButtonStyle(int type, String text) {
        int resid = (type == 0) ? R.drawable.btn_buy : R.drawable.btn_sell;
        this.submitButton.setBackgroundResource(resid);
        this.submitButton.setText(text);
        this.submitButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Posts to the UI thread so it can be called from reply callbacks; true disables the submit
     * button until loading ends.
     */
    public void setLoading(final boolean isLoading) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                submitButton.setEnabled(!isLoading);
            }
        });
    }

    /**
     * Checks a typed price before letting the subclass refresh dependent values through
     * onPriceChanged.
     */
    protected void checkPriceInput(String price) {
        // When the price field is disabled or no code is entered, the query runs with the fixed
        // price "1" instead of the typed one.
        if (entrustView.isPriceEnabled() && !StringUtils.isEmpty(entrustView.getCode())) {
            // An emptied price clears the available amount and sends no query.
            if (StringUtils.isEmpty(price)) {
                entrustView.setAvailableAmount("");
                return;
            }
            if (priceRequired || entrustView.isPriceEnabled()) {
                float p;
                try {
                    // Unparsable input such as "abc", and values at or below 0.00001 such as "0",
                    // return silently; "10.2" reaches onPriceChanged.
                    p = Float.parseFloat(price);
                } catch (Exception e) {
                    return;
                }
                if (0.00001 > p) {
                    return;
                } else {
                    onPriceChanged(price);
                }
            }
        } else
            onPriceChanged("1");
    }

    public final boolean isSubmitEnabled() {
        return submitButton.isEnabled();
    }

    /**
     * Binds the form views. entrustView and the submit button are required; the scroll view, title
     * list and five-price panel are each optional and skipped when the layout lacks them.
     */
    protected void initViews() {
        entrustView = (EntrustDisplay) findViewById(R.id.tradenormalentrustview);
        // The listener fields are already set by field initialisation when this runs.
        entrustView.onEvent(tradeListener2);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        if (sv != null)
            subSoftKeyBoard.setContainer(sv);

        entrustView.setKeyboard(subSoftKeyBoard);

        fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);

        titleList = (TitleListView) findViewById(R.id.trade_titlelist);
        if (titleList != null) {
            listAdapter = new TitleListAdapter(this);
            titleList.setAdapter(listAdapter);
            titleList.setFilter(tradeListener);
        }

        if (fivePriceView != null) {
            fivePriceView.setListener(new EntrustPriceListener(this));
        }

        submitButton = (Button) findViewById(R.id.trade_ok_btn);
        submitButton.setOnClickListener(submitClickListener);
    }

    /**
     * 按照位置从缓存数据中加载
     */
    protected final void loadStockFromQuery(int row) {
        // Precondition: entrustRequestHolder holds a loaded result and row lies within it. The
        // row's stock_code and stock_account fill a freshly cleared, editable form.
        entrustRequestHolder.setRowIndex(row);
        String code = entrustRequestHolder.getString("stock_code");
        String accound = entrustRequestHolder.getString("stock_account");
        entrustView.clear(true);
        entrustView.setCode(code);
        entrustView.setPendingAccount(accound);
    }

    public void onShow() {

    }

    protected String buildConfirmText() {
        String desc = entrustView.getSummary();
        // Example: on the sell screen the summary gains a new line reading 买卖方向：委托卖出.
        return !StringUtils.isEmpty(directionText) ? desc += "\n买卖方向：" + directionText : desc;
    }

    protected void sendEntrust(RequestPacket request) {
        // The progress dialog stays up until handleEntrustResult dismisses it.
        showProgressDialog();
        Logger.log("下单委托fid:" + request.getFunctionId(), "");
        TradeRequests.sendEntrustRequest(request, tradeCallback);
    }

    protected String getExtraInfo(String entrustPrice) {
        return "";
    }

    /**
     * 点击提交后显示的确认框
     */
    protected final void showConfirmDialog(final RequestPacket requestPacket) {
        // Re-enables the submit button before asking. Only the positive button sends the order: it
        // stores the packet in pendingRequest and calls resendEntrust, so a later resendEntrust
        // repeats the same order.
        setLoading(false);
        final AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pendingRequest = requestPacket;
                        resendEntrust();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setLoading(false);
                    }
                }).setIcon(android.R.drawable.ic_menu_agenda);

        String desc = buildConfirmText();
        // Futures products get the subclass's extra text for the entered price appended on its own
        // line.
        if (stockInfo != null) {
            if (StringUtils.isFuturesType(stockInfo.getProductType())) {
                desc += "\n" + getExtraInfo(entrustView.getPrice());
            }
        }

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(5, 5, 5, 5);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textview = new TextView(this);
        textview.setText(desc);
        textview.setPadding(20, 10, 10, 0);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // ARGB colour: fully opaque near-white text.
        textview.setTextColor(0xfff8f8f8);
        linearLayout.addView(textview);
        confirmDialog.setView(linearLayout);
        confirmDialog.show();

    }

    protected final void resendEntrust() {
        // Sends whatever the confirm button last stored; pendingRequest must be set first.
        sendEntrust(pendingRequest);
    }

    public void onHide() {
    }

    protected final boolean isEntrustReady() {
        return entrustView.isInputValid();
    }

    protected void resetStock(boolean editable) {
        // The five-price panel is cleared only when a product was selected, so repeated resets
        // leave it alone.
        if (stockInfo != null) {
            stockInfo = null;
            if (fivePriceView != null) {
                fivePriceView.clearAllViews();
            }
        }
        entrustView.clear(editable);
    }

    public void resetEntrust() {
        resetStock(true);
    }

    protected String getEntrustNo(ResponseMessage response) {
        // Reads entrust_no from the reply body.
        EntrustAmountRequest request = new EntrustAmountRequest(response.getBody());
        return request.getString("entrust_no");
    }

    /**
     * 显示委托结果
     */
    public void handleEntrustResult(ResponseMessage response) {
        dismissProgressDialog();
        EntrustOrderRequest request = new EntrustOrderRequest(response.getBody());
        String errorNo = request.getErrorNo();
        // An empty or "0" error number counts as success. The form is reset to editable, and the
        // order number is added to the dialog text when present.
        if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
            resetStock(true);
            StringUtils.showDialog(this,
                    !StringUtils.isEmpty(getEntrustNo(response)) ? "委托提交成功！" + " 委托号："
                            + getEntrustNo(response) : "委托提交成功！",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        } else {
            // On failure the reply's name field carries the message; without it a fixed text is
            // used, giving "委托失败. 委托失败！".
            String errorText = request.getName();
            if (!StringUtils.isEmpty(errorText)) {
                errorText = "委托失败. " + errorText;
            } else {
                errorText = "委托失败. " + "委托失败！";
            }
            StringUtils.showErrorToast(errorText);
        }
    }

    /**
     * 行情更新时回调
     */
    protected void updateFivePrice(QuoteStatistics quoteStatisticsHelper,
                                   PrevCloseReport lastQuote) {
        // lastQuote must be non-null, because its limit texts are posted to the five-price panel.
        this.lastQuote = lastQuote;
        if (fivePriceView != null) {
            fivePriceView.postLimitWenzi(lastQuote.getHighLimitText(),
                    lastQuote.getLowLimitText());
        }
    }

    protected void onCodeChanged(String code) {
    };

    /**
     * Hook for replies that handleResponse has no branch for; returning true marks the reply
     * handled, and this is the only path on which handleResponse can return true.
     */
    protected boolean handleMessage(ResponseMessage msg) {
        return false;
    };

    public final boolean handleResponse(final ResponseMessage msg) {
        // Quote replies are dropped while no product is selected.
        if (msg.getFunctionId() == 0x8FFE || msg.getFunctionId() == 0x022A) {
            if (stockInfo != null) {
                PushManager.update(this);

                if (msg.getFunctionId() == 0x022A) {
                    // 买卖5档
                    QuoteRecord fiveFile = new QuoteRecord(msg.getBody());
                    // The five-price record is applied only when it contains a snapshot for the
                    // current product.
                    if (fiveFile.findSnapshot(stockInfo.getProduct())) {
                        if (fivePriceView != null) {
                            fivePriceView.updatePriceViews(stockInfo, fiveFile);
                        }
                    }
                } else if (msg.getFunctionId() == 0x8FFE) {
                    StockQuote snapshot = null;
                    PrevCloseReport lastQuoteInfo = null;
                    QuoteStatistics quoteStatisticsHelper = null;

                    // Items are decoded one by one and sorted by runtime type; if a type appears
                    // twice, the later item wins.
                    QuoteBatch response = new QuoteBatch(msg.getBody());
                    int count = response.getCount();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            BaseMarketData root = MessageFactory.create(response.getItem(i));
                            if (root instanceof StockQuote) {
                                snapshot = (StockQuote) root;
                                if (snapshot != null && snapshot.getItems() != null) {
                                    if (snapshot.selectKey(stockInfo.getProduct())) {
                                        int maxVol = snapshot.getUnitSize();
                                        // A zero unit size leaves the status untouched; order type
                                        // "9" passes 1000 instead of the unit size.
                                        if (maxVol != 0) {
                                            if (entrustView.getOrderType() != null
                                                    && entrustView.getOrderType().equals("9")) {
                                                entrustView.onStatusChanged(1000);
                                            } else {
                                                entrustView.onStatusChanged(maxVol);
                                            }
                                        }
                                        if (fivePriceView != null) {
                                            fivePriceView.updateFutureQuote(stockInfo, snapshot);
                                        }
                                    }
                                }

                            } else if (root instanceof QuoteStatistics) {
                                quoteStatisticsHelper = (QuoteStatistics) root;
                                if (stockInfo != null) {
                                    quoteStatisticsHelper.load(stockInfo.getProduct());
                                }

                            } else if (root instanceof PrevCloseReport) {
                                lastQuoteInfo = (PrevCloseReport) root;
                            }
                        }

                        // The previous-close value becomes the holding's current price only when
                        // the report contains the current product.
                        if (lastQuoteInfo != null
                                && lastQuoteInfo.select(stockInfo.getProduct())) {
                            stockInfo.setCurrentPrice(lastQuoteInfo.getPrevClose());
                            updateFivePrice(quoteStatisticsHelper, lastQuoteInfo);
                        }
                        Identifier codeIdentifier = stockInfo.getProduct();
                        // Without statistics the reply ends here, so onQuoteUpdated and the
                        // five-price quote update are skipped.
                        if (quoteStatisticsHelper == null) {
                            return false;
                        }

                        // Every value uses the product's SecurityInfoTable format. The two
                        // branches differ only in the second value, which is the last price for
                        // that activity id and getCurrentRatio otherwise.
                        String lastPrice, quotePrice, prevClose, highLimit, effectivePrice;

                        // For activity "1-21-4-26" the second value is the last price. Every other
                        // activity passes the ask price there (as the entrust pages do).
                        if (getActivityId().equals("1-21-4-26")) {
                            lastPrice = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getLastPrice());
                            quotePrice = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getLastPrice());
                            prevClose = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getPreClose());
                            highLimit = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getHighLimit());
                            effectivePrice = SecurityInfoTable.formatFor(codeIdentifier).format(stockInfo.getEffectivePrice());
                        } else {
                            lastPrice = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getLastPrice());
                            quotePrice = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getCurrentRatio());
                            prevClose = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getPreClose());
                            highLimit = SecurityInfoTable.formatFor(codeIdentifier).format(
                                    quoteStatisticsHelper.getHighLimit());
                            effectivePrice = SecurityInfoTable.formatFor(codeIdentifier).format(stockInfo.getEffectivePrice());
                        }

                        // Arguments are positional: the hook's parameters named prevClose, ratio
                        // and lowLimit receive the second value, the previous close and the
                        // effective price respectively.
                        onQuoteUpdated(lastPrice, quotePrice, prevClose, highLimit, effectivePrice);

                        if (quoteStatisticsHelper != null) {
                            boolean bSupportHkMultiLevel = WinnerApplication.getInstance()
                                    .getPreferences().getBoolean("is_support_hk_multi_level");
                            // The panel's statistics update is skipped for Hong Kong products when
                            // multi-level quotes are on.
                            if ((!StringUtils.isHkStock(stockInfo.getProduct().getTypeBits())
                                    || !bSupportHkMultiLevel)
                                    && fivePriceView != null) {
                                fivePriceView.updateQuote(stockInfo, quoteStatisticsHelper);
                            }
                        }
                    }
                }
            }
        } else if (msg.getFunctionId() == entrustFunctionId) {
            new MultiRecordResponse(msg.getBody());
            // The list under the form (entrustFunctionId: holdings 403, new issues 107) is redrawn
            // on the UI thread; the order result comes by buyActivityId (EntrustResultHandler).
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    new UpdateListRunnable(EntrustActivity.this, msg).run();
                }
            });

        } else if (msg.getFunctionId() == 0x0069) {
        } else {
            // Function id 0x0069 falls through with no action; every other unmatched id goes to
            // the subclass hook.
            return handleMessage(msg);
        }
        // Each branch handled here reports false.
        return false;
    }

    public final void showMessage(final String message) {
        if (message == null) {
            return;
        }
        StringUtils.showToast(this, message);
    }

    protected void onSubmitDone() {
    };

    /**
     * This is created at field initialisation, before onWellebexCreate, so every request sent from
     * this class can use it.
     */
    protected ResponseHandler tradeCallback = new EntrustResultHandler(this);

    @Override
    public final void deliver(MainPushReport report) {
        // Push reports are ignored when null or when no product is selected; otherwise
        // EntrustQueryRunnable handles the report on the UI thread.
        if (report == null) {
            return;
        }
        if (stockInfo == null) {
            return;
        }
        this.runOnUiThread(new EntrustQueryRunnable(this, report));
    }

    @Override
    public final List<Identifier> getCodes() {
        // Subscription list: empty without a product, otherwise just the current product.
        ArrayList<Identifier> indexList = new ArrayList<Identifier>();
        if (stockInfo != null && stockInfo.getProduct() != null) {
            indexList.add(stockInfo.getProduct());
        }
        return indexList;
    }

    /**
     * Listeners are created at field initialisation so that initViews can attach them.
     */
    protected EntrustItemCallback tradeListener2 = new EntrustInputListener(this);

    private ListItemClickListener tradeListener = new EntrustListScrollListener(this);

    private View.OnClickListener submitClickListener = new EntrustOkClickListener(this);

    /**
     * Row source read by loadStockFromQuery.
     */
    protected MultiRecordResponse entrustRequestHolder;

    protected TradeQueryDataSource queryHelper;

    EntrustSubmitHelper stockBusiness;

    /**
     * Order packet saved by the confirm button and sent by resendEntrust.
     */
    protected RequestPacket pendingRequest;

    @Override
    public CharSequence getCustomeTitle() {
        // 通过配置方式获得标题
        String configTitle = WinnerApplication.getInstance().getConfigManager()
                .getActivityTitle(this.getActivityId());
        // A title configured for this activity id takes priority over the default one.
        if (null != configTitle) {
            return configTitle;
        }
        return super.getCustomeTitle();
    }

}
