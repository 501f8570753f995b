/*
 * An abstract order-entry tab page for stocks: it wires an entrust form, a five-level price panel,
 * a confirm button and an optional holdings list, and fills them from page arguments and network
 * replies. Selecting a stock sends one batched quote request, and handleResponse routes every
 * reply by function id to quote handling, the order-submit result, the holdings list or a subclass
 * hook. Before an order goes out, checkRiskAndSend keeps it in pendingRequest and may show
 * delisting or risk-warning dialogs, and the agreement methods send that same packet once
 * permission checks pass. The fields stock, priceLimit, stockPrice and pendingRequest carry state
 * between these steps, and subclasses supply setPrice, setQuote and refreshView.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.BatchOrderRequest;
import com.wellebex.trade.request2.SessionSetupRequest;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.entrust.EntrustRequest;
import com.wellebex.trade.request5.BatchEntrustRequest;
import com.wellebex.trade.request5.BatchInfoRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.match.AppropriatenessMatchView;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.EntrustViewCallback;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public abstract class AbstractTradeStockEntrustPage extends TabPage implements Subscriber {

    /**
     * Static, so each constructor call overwrites it and every instance then builds its dialogs
     * and WebViews on the most recently constructed page's context.
     */
    protected static Context appContext;
    protected FivePriceInfoView fivePriceView;

    protected AppropriatenessMatchView entrustView;

    /**
     * Read only by validatePrice, where false together with a disabled price field makes a new
     * price be ignored.
     */
    protected boolean priceFlag = true;
    /**
     * Preset price taken from the page arguments, or null when the argument is missing or not
     * above 0.00001; onStockSelected applies it once and then clears it.
     */
    protected String stockPrice;
    protected String stockPlate; // 股票板块
    protected String delistDate; // 退市日期
    protected String residualDays;
    protected String warningInfo;// 风险警示信息
    /**
     * Set by checkRiskAndSend before any dialog opens, so that showBuyAgreement, showSellAgreement
     * and sendPendingRequest all send that same packet later.
     */
    protected RequestPacket pendingRequest;

    protected boolean pendingFlag = false;
    /**
     * The currently selected holding; while null, quote replies and push reports are ignored and
     * getCodes reports nothing.
     */
    protected Holding stock;

    /**
     * Appended to the confirmation text and compared with the two literal direction strings in
     * showConfirmDialog to pick the buy or sell reminder.
     */
    protected String entrustDirection = "委托买入";
    //持仓列表的委托功能ID
    protected int entrustFuncId = 302;
    //持仓查询功能ID
    protected int stockHoldFuncId = 403;
    /**
     * Only the values "1" and "2" let a quote reply set the quick-quantity unit in
     * handleQueryResponse.
     */
    protected String entrustMode = "1";

    protected AppropriatenessCheck tradeHandler;
    //价格区间
    protected PrevCloseReport priceLimit;
    
    protected TitleListView titleListView;
    protected TitleListAdapter listAdapter;
    protected TradeQueryDataSource resultParser;
    
    Button okButton;
    /**
     * Each listener and handler below keeps a reference to this page and calls back into it.
     */
    public ListItemClickListener listListener = new ListViewScrollListener(this);
    protected MultiRecordResponse holdingQuery;

    private View.OnClickListener okClickListener = new OkButtonClickListener(this);

    private EntrustViewCallback entrustListener = new TradePageListener(this);

    protected ResponseHandler uiHandler = new EntrustPageHandler(this);
    EntrustSubmitHelper dialogHelper;

    /**
     * Creates the submit helper here, but onCreatePage builds the views, so no view field is
     * usable until that has run.
     */
    public AbstractTradeStockEntrustPage(Context context,
                                         PageEventListener listener) {
        super(context, listener);
        appContext = context;
        dialogHelper = new EntrustSubmitHelper(context, new EntrustPageCallback(this));
    }

    protected void initLayout() {
        inflate(getContext(), R.layout.trade_stock_buystock_page, this);
    }

    @Override
    protected void onCreatePage() {
        // Parser for holdings replies; updateHoldingList takes both the row items and the column
        // headers from it.
        resultParser = TradeFactory.createQueryPage("");
        // The appropriateness checker gets a reload callback in either reload mode and a
        // page-refresh callback otherwise.
        if (StringUtils.isReloadCheckMode() || StringUtils.isReloadConfirmMode()) {
            tradeHandler = new AppropriatenessCheck(appContext, new ReloadCallback(this));
        } else {
            tradeHandler = new AppropriatenessCheck(appContext, new PageRefreshCallback(this));
        }
        // Must run before the lookups below; a subclass overriding initLayout must still provide
        // the entrust view and the OK button IDs, because those two are used without null checks.
        initLayout();
        entrustView = (AppropriatenessMatchView) findViewById(R.id.tradenormalentrustview);
        entrustView.setTradeListener(entrustListener);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        if (sv != null) {
            // softKeyBoard is inherited, and it is tied to the scroll container only when the
            // layout has one.
            softKeyBoard.setContainer(sv);
        }

        entrustView.setKeyboard(softKeyBoard);

        fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
        if (fivePriceView != null) {
            fivePriceView.setListener(new PriceInputListener(this));
        }

        okButton = (Button) findViewById(R.id.trade_ok_btn);
        okButton.setOnClickListener(okClickListener);

        if (null != fivePriceView) {
            fivePriceView.setLimitHidden(false);
        }

        // Needs entrustView to be assigned already, because it sets the code on it.
        loadArguments();
        
        //添加持仓列表
        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        // The adapter is created even without a list view, so updateHoldingList can always fill
        // it.
        listAdapter = new TitleListAdapter(getContext());
        if(titleListView != null){
            titleListView.setAdapter(listAdapter);
            titleListView.setFilter(listListener);
        }
    }

    @Override
    protected void requestPageFocus() {
        // Each focus queries holdings again and reloads the arguments, which registers this page
        // with PushManager again; onPageHidden unregisters it.
        super.requestPageFocus();
        requestStockInfo();
        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();

        // A missing key reads as 0 and yields a null stockPrice; for example 10.5 becomes "10.5".
        float price = (float) args.getDouble("stock_price_key");
        stockPrice = price > 0.00001 ? String.valueOf(price) : null;
        // The keys are removed after reading, so a later focus does not apply the same price or
        // stock twice.
        args.remove("stock_price_key");

        // A full holding under "stock_key" takes precedence over a bare "stock_code".
        if (args.containsKey("stock_key")) {
            stock = (Holding) args.get("stock_key");
            args.remove("stock_key");
            if (stock != null) {
                // The target code is the product type written as a decimal string, and the product
                // name is shown as the code.
                entrustView.setTargetCode(stock.getProductType() + "");
                entrustView.setCode(stock.getProductName());
            }
        } else if (args.containsKey("stock_code")) {
            String stockcode = args.getString("stock_code");
            args.remove("stock_code");
            entrustView.setCode(stockcode);
        }
        PushManager.add(this);
    }

    @Override
    protected final void onPageHidden() {
        super.onPageHidden();
        PushManager.remove(this);
    }

    /**
     * An empty or null mode is ignored, so the previous mode stays.
     */
    public final void setEntrustMode(String entrustmode) {
        if (!TextUtils.isEmpty(entrustmode)) {
            entrustMode = entrustmode;
        }
    }
    
    /**
     * 根据选中行，刷新界面
     */
    protected void fillStockAndAccount(int selectRow) {
        // Moves the cursor of the last holdings reply to the chosen row before reading it;
        // holdingQuery exists only after updateHoldingList ran with a list view present.
        holdingQuery.setRowIndex(selectRow);
        String stockCode = holdingQuery.getString("stock_code");
        String sharedHolder = holdingQuery.getString("stock_account");

        // The form is cleared before the new code and account go in, so values from the previous
        // stock don't carry over.
        entrustView.clear(true);
        entrustView.setCode(stockCode);

        entrustView.setPendingAccount(sharedHolder);
    }
    /**
     * 通知交易页面股票选择变化
     */
    protected void onStockSelected(Holding selectedStock) {
        // A null selection keeps the shown stock until resetStockState below clears it and the
        // five-price views.
        if (selectedStock != null) {
            stock = selectedStock;
        }

        // The preset price is applied even for a null selection, and it is used only once.
        if(!StringUtils.isEmpty(stockPrice)) {
            entrustView.setFormattedPrice(stockPrice);
            stockPrice = null;
        }

        if (selectedStock != null) {
            if (stock != null) {
                // Hong Kong products also get a multi-level quote request, but only when that
                // preference is on.
                boolean  isMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
                if (StringUtils.isHongKongType(stock.getProduct().getTypeBits()) && isMultiLevel) {
                    TradeRequests.requestMultiLevelQuote(stock.getProduct(), uiHandler);
                }
                // One batch carries three packets for the product (a StockQuote with an extra
                // byte, a PrevCloseReport and a QuoteStatistics); handleQueryResponse reads
                // QuoteBatch replies under function id 36862 and picks out these same three types.
                StockQuote stockQuote = new StockQuote();
                stockQuote.addKey(stock.getProduct());
                stockQuote.appendByte((byte)72);

                QuoteStatistics statistics = new QuoteStatistics();
                statistics.addInfo(stock.getProduct());

                PrevCloseReport prevCloseReq = new PrevCloseReport();
                prevCloseReq.update(stock.getProduct());

                QuoteBatch requestList = new QuoteBatch();
                requestList.addPacket(stockQuote);
                requestList.addPacket(prevCloseReq);
                requestList.addPacket(statistics);
                ConnectionManager.sendOnMainChannel(requestList, uiHandler);
            }
        } else {
            resetStockState(false);
        }
    }


    /**
     * Only when there is no stock, the board is special, or the price field is enabled and visible
     * is the given price used; an empty price clears the field, while an unparsable one or one at
     * or below 0.00001 (for example "abc" or "0") is ignored; "12.3" reaches setPrice; in every
     * other case setPrice gets "0".
     */
    protected void validatePrice(String price) {
        // 如果为空，设置价格为空
        if (stock == null || StringUtils2.isSpecialBoard(stock.getProduct())
                || (entrustView.isPriceEnabled() && entrustView.isPriceVisible())) {
            if (StringUtils.isEmpty(price)) {
                entrustView.setPriceText("");
                return;
            }

            // This check can matter only with no stock or a special board, because otherwise the
            // branch is entered only with the price field enabled.
            if (!priceFlag && !entrustView.isPriceEnabled()) {
                return;
            }

            try {
                if (0.00001 > Float.parseFloat(price)) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            setPrice(price);
        } else {
            setPrice("0");
        }
    }

    /**
     * Disables the button first; the dialog can't be cancelled, so only its two button listeners
     * end this state.
     */
    protected final void showConfirmDialog(final RequestPacket request) {
        postButtonState(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new EntrustConfirmClickListener(this, request))
                .setNegativeButton("取消", new EntrustCancelClickListener(this)).setIcon(android.R.drawable.ic_menu_agenda);

        String content = getEntrustInfo();

        // Extra text is added only for stock types with order type "0"; a price-limit warning
        // takes precedence, and the risk reminder is added only when there is none.
        if (stock != null && StringUtils.isStockType(stock.getProductType()) && entrustView.getOrderType().equals("0")) {
            String priceWarn = getPriceWarning(entrustView.getPrice());
            if (!priceWarn.equals("")) {
                content = content + "\n\n" + priceWarn;
            } else {
                // entrustView must really be an HsTradeNormalEntrustView here because of the cast,
                // and shouldCheckStock returns false unless a subclass overrides it, which keeps
                // the reminder off by default.
                if(StringUtils2.needsRiskReminder(stock.getProduct()) && !((HsTradeNormalEntrustView)entrustView).isPriceRowHidden()
                    && shouldCheckStock() && !StringUtils2.isBlank(content)){
                    String entrustInfo = "";
                    // Selling picks the special-board or risk-board reminder and buying the
                    // special-board or general one; other directions leave the text empty, but the
                    // blank lines are still appended.
                    if (entrustDirection.equals("委托卖出")) {
                        if(StringUtils2.isSpecialBoard(stock.getProduct())){
                            entrustInfo = StringUtils2.getSpecialBoardSellReminder();
                        }else if (StringUtils2.isRiskBoard(stock.getProduct())) {
                            entrustInfo = StringUtils2.getSellReminder(stock.getProductName());
                        }
                    } else if (entrustDirection.equals("委托买入")) {
                        if(StringUtils2.isSpecialBoard(stock.getProduct())){
                            entrustInfo = StringUtils2.getSpecialBoardBuyReminder();
                        }else{
                            entrustInfo = StringUtils2.getBuyReminder(stock.getProductName());
                        }
                    }
                    content = content + "\n\n" + entrustInfo;
                }
            }
        }
        // A custom view holds the text so that padding, size and colour can be set, in place of a
        // plain dialog message.
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
        lp.setMargins(5, 5, 5, 5);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(getContext());
        tv.setText(content);
        tv.setPadding(20, 10, 10, 0);
        // This gives 18sp text.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(-460552);
        ll.addView(tv);

        builder.setView(ll);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 检查风险
     */
    protected void checkRiskAndSend(final RequestPacket request) {

        // Stored before branching, so that whichever dialog button or agreement step follows sends
        // this exact request.
        pendingRequest = request;

        // 判断风险
        if (WinnerApplication2.getInstance().getFileManager().hasFunction("1-27") && "Z".equals(stockPlate)) {
            // With this preference on, the delisting dialog offers to continue; without it, the
            // dialog states that the order is not allowed and only refreshes.
            if (WinnerApplication2.getInstance().getPreferences().getBoolean("trade_enable_delist")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + stock.getProductName() + "\n" +
                                        "股票名称：" + entrustView.getCodeName() + "\n" +
                                        "最后交易日：" + delistDate + "\n" +
                                        warningInfo)
                        .setNegativeButton("取消", new RefreshDismissListener(this))
                        .setPositiveButton(android.R.string.ok,
                                new HkPermissionDialogListener(this));

                builder.setCancelable(false);
                builder.show();
            } else {
                new AlertDialog.Builder(appContext)
                        .setTitle("退市股票通知")
                        .setMessage(
                                "股票代码：" + stock.getProductName() + "\n" +
                                        "股票名称：" + entrustView.getCodeName() + "\n" +
                                        "最后交易日：" + delistDate + "\n" +
                                        "不允许进行委托！")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                new RefreshOnClickListener(this)).show();
            }
        } else if (WinnerApplication2.getInstance().getFileManager().hasFunction("1-27") && "S".equals(stockPlate)) {
            new AlertDialog.Builder(appContext)
                    .setTitle("风险警示股票通知")
                    .setMessage(
                            "股票代码：" + stock.getProductName() + "\n" +
                                    "股票名称：" + entrustView.getCodeName() + "\n" +
                                    warningInfo)
                    .setCancelable(false)
                    .setNegativeButton("取消",
                            new RefreshDismissListener(this))
                    .setPositiveButton(android.R.string.ok,
                            new OnceSubmitListener(this)).show();
        } else {
            // Any other plate, or no such function, sends the request right away.
            TradeRequests.send(request, uiHandler);
        }
    }

    /**
     * 委托价格超出涨跌停价时返回提示，否则返回空串
     */
    protected String getPriceWarning(String price) {
        // For example, with limits 11.0 and 9.0, "11.5" returns the above-limit text, "8.5" the
        // below-limit text and "10" an empty string; while limits are set, price must parse as a
        // float.
        String priceWarningString = "";

        if (priceLimit != null && priceLimit.getHighLimit() != 0 && priceLimit.getLowLimit() != 0) {
            float input = Float.valueOf(price);

            if (input > priceLimit.getHighLimit()) {
                return "委托价格高于涨停价，交易可能不会成功";
            } else if (input < priceLimit.getLowLimit()) {
                priceWarningString = "委托价格低于跌停价，交易可能不会成功";
            }
        }

        return priceWarningString;
    }


    /**
     * The summary from the form is followed by a direction line, unless the direction is empty.
     */
    protected String getEntrustInfo() {
        String content = entrustView.getSummary();
        if (!StringUtils.isEmpty(entrustDirection)) {
            content += "\n买卖方向：" + entrustDirection;
        }
        return content;
    }

    /**
     * Ids 36862 and 554, then 7714, are tested before stockHoldFuncId, so a holdings id equal to
     * one of them would never reach updateHoldingList; every id handled here returns false, and
     * only handleOtherResponse's result is passed on.
     */
    protected final boolean handleResponse(ResponseMessage msg) {
        Logger.log("请求fid:" + msg.getFunctionId(), "mStockHoldFuncId:" + stockHoldFuncId);
        if (msg.getFunctionId() == 36862 || msg.getFunctionId() == 554) {
            handleQueryResponse(msg);
            return false;
        } else if (msg.getFunctionId() == 7714) {// 委托提交
            EntrustRequest entrustRequest = new EntrustRequest(msg.getData());
             String errorNo = entrustRequest.getErrorNo();
            String errorInfo = entrustRequest.getName();
            // A non-empty errorNo other than "0" counts as a failure; an empty or "0" errorNo
            // counts as success.
            if (!StringUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
                if (!StringUtils.isEmpty(errorInfo)) {
                    errorInfo = "委托失败. " + (errorInfo == null ? "" : errorInfo);
                } else {
                    errorInfo = "委托失败. ";
                }

                StringUtils.showTip(errorInfo);

                return false;
            } else {
                // On success the stock and form are reset before the dialog, so a new order starts
                // blank.
                resetStockState(true);

                // getEntrustNo parses the reply again on each call, so this line parses it twice
                // when a number is present.
                String message = !StringUtils.isEmpty(getEntrustNo(msg)) ? "委托提交成功！ 委托号：" + getEntrustNo(msg) : "委托提交成功！";

                StringUtils.showDialog(getContext(), message,new EntrustOkListener(this));
                return false;
            }
        } else if (msg.getFunctionId() == stockHoldFuncId) {
            updateHoldingList(msg);
        } else {
            return handleOtherResponse(msg);
        }
        return false;
    }

    /**
     * Same failure and success rules as the 7714 branch, but it parses the reply as an
     * EntrustOrderRequest and closes with a different dialog listener.
     */
    protected void handleEntrustResponse(ResponseMessage msg) {
        EntrustOrderRequest entrustRequest = new EntrustOrderRequest(msg.getData());
        String errorNo = entrustRequest.getErrorNo();
        String errorInfo = entrustRequest.getName();

        if (!StringUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
            if (!StringUtils.isEmpty(errorInfo)) {
                errorInfo = "委托失败. " + (errorInfo == null ? "" : errorInfo);
            } else {
                errorInfo = "委托失败. ";
            }

            StringUtils.showTip(errorInfo);
        } else {
            resetStockState(true);

            String message = !StringUtils.isEmpty(getEntrustNo(msg)) ? "委托提交成功！ 委托号：" + getEntrustNo(msg) : "委托提交成功！";
            StringUtils.showDialog(getContext(), message,new EntrustRetryListener(this));
        }
    }
    
    /**
     * 更新持仓信息列表
     */
    protected final void updateHoldingList(ResponseMessage msg) {
        // Items and columns always go to the adapter; holdingQuery is replaced only when the list
        // view exists, which fillStockAndAccount depends on.
        List<TitleItem> list = resultParser.parseResponse(msg);
        listAdapter.setItems(list);
        listAdapter.setColumns(resultParser.getHeaderInfo());
        if(titleListView != null){
            titleListView.bindTitles(listAdapter);
            listAdapter.notifyDataSetChanged();
            holdingQuery = new MultiRecordResponse(msg.getData());
        }
    }

    private void handleQueryResponse(ResponseMessage msg) {
        // Replies that arrive after the stock was cleared are dropped before PushManager is
        // updated.
        if (stock == null) {
            return;
        }

        PushManager.update(this);

        // A 554 reply is a snapshot, and it updates the five-price panel only if it contains the
        // current product.
        if (msg.getFunctionId() == 554) {
            QuoteRecord snapshot = new QuoteRecord(msg.getData());
            if (snapshot.findSnapshot(stock.getProduct()) && fivePriceView != null) {
                fivePriceView.updatePriceViews(stock, snapshot);
            }
        } else if (msg.getFunctionId() == 36862) {
            QuoteBatch requestList = new QuoteBatch(msg.getData());
            int itemCount = requestList.getCount();
            if (itemCount <= 0) {
                return;
            }

            PrevCloseReport prevCloseRes = null;
            QuoteStatistics statistics = null;
            for (int i = 0; i < itemCount; i++) {
                // Packets are told apart by runtime type; if a type repeats, the later packet of
                // that type replaces the earlier one.
                BaseMarketData data = MessageFactory.create(requestList.getPacketData(i));
                if (data instanceof StockQuote) {
                    StockQuote stockQuote = (StockQuote) data;
                    if (stockQuote != null && stockQuote.getItems() != null && stockQuote.selectKey(stock.getProduct())) {
                        int unitSize = stockQuote.getUnitSize();
                        // A non-zero unit size, for example 100, is passed with the mode only when
                        // the mode is "1" or "2".
                        if (unitSize != 0 && entrustMode.equals("2")) {
                            entrustView.setQuickQuantity(unitSize, entrustMode);
                        } else if (unitSize != 0 && entrustMode.equals("1")) {
                            entrustView.setQuickQuantity(unitSize, entrustMode);
                        }
                        if (fivePriceView != null) {
                            fivePriceView.updateFutureQuote(stock, stockQuote);
                        }
                    }
                } else if (data instanceof QuoteStatistics) {
                    statistics = (QuoteStatistics) data;
                    if (stock != null) {
                        statistics.load(stock.getProduct());
                    }
                } else if (data instanceof PrevCloseReport) {
                    prevCloseRes = (PrevCloseReport) data;
                }
            }

            // The previous-close packet must match the current product; then it sets the holding's
            // current price, the stored limits and the form's price range.
            if (prevCloseRes != null && prevCloseRes.select(stock.getProduct())) {
                stock.setCurrentPrice(prevCloseRes.getPrevClose());
                updatePriceLimit(statistics, prevCloseRes);
                entrustView.setPriceRange(prevCloseRes.getHighLimitText(), prevCloseRes.getLowLimitText());
            }

            if (null != statistics) {
                Identifier codeInfo = stock.getProduct();
                // The fifth argument, the parameter named lowPrice, receives the holding's
                // effective price and not a field of the statistics.
                setQuote(
                        StringUtils.formatPrice(codeInfo, statistics.getLastPrice()),
                        StringUtils.formatPrice(codeInfo, statistics.getCurrentRatio()),
                        StringUtils.formatPrice(codeInfo, statistics.getPreClose()),
                        StringUtils.formatPrice(codeInfo, statistics.getHighLimit()),
                        StringUtils.formatPrice(codeInfo, stock.getEffectivePrice())
                );
                boolean isMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
                // 是否支持港股多级行情
                if (!(StringUtils.isHongKongType(stock.getProduct().getTypeBits()) && isMultiLevel)
                        && null != fivePriceView) {
                    fivePriceView.updateQuote(stock, statistics);
                }
            }
        }
    }

    protected void updatePriceLimit(QuoteStatistics statistics, PrevCloseReport prevCloseRes) {
        // getPriceWarning reads the stored report; the statistics argument isn't used by this base
        // version.
        priceLimit = prevCloseRes;
        if (null != fivePriceView) {
            fivePriceView.postLimitWenzi(priceLimit.getHighLimitText(), priceLimit.getLowLimitText());
        }
    }
    
    

    /**
     * Nothing is sent without a current account; replies come back through uiHandler.
     */
    public void requestStockInfo() {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        if (account != null) {
            TradeRequests.queryHoldings(uiHandler, null, account.getAccountId());
        }
    }

    protected String getEntrustNo(ResponseMessage msg) {
        EntrustOrderRequest resOrder = new EntrustOrderRequest(msg.getData());
        return resOrder.getEntrustNo();
    }

    /**
     * The five-price panel is cleared only if a stock was set, but the form is always cleared;
     * true is passed after a successful submit and false when the selection is cleared.
     */
    protected void resetStockState(boolean reset) {
        if (stock != null) {
            stock = null;
            if (null != fivePriceView) {
                fivePriceView.clearAllViews();
            }
        }

        entrustView.clear(reset);
    }

    protected final void postButtonState(boolean buttonEnabled) {
        // The change is queued on the handler and not applied at once, so it runs after the code
        // that is currently executing.
        uiHandler.post(new EnableButtonTask(this, buttonEnabled));

    }

    /**
     * validatePrice calls this with a parsed positive price string or with "0".
     */
    protected abstract void setPrice(String price);

    protected abstract void setQuote(String price, String ratio, String prevClose, String highPrice, String lowPrice);

    /**
     * A value of 0 gives the red background and any other value gives green.
     */
    protected final void setButtonStyle(int isSellable, String text) {
        okButton.setBackgroundResource(isSellable == 0 ? R.drawable.t_trade_red_btn : R.drawable.t_trade_green_btn);
        okButton.setText(text);
        okButton.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public final void deliver(MainPushReport report) {
        // Reports without items, or that arrive while no stock is selected, are dropped; the rest
        // are handled on the handler's queue.
        if (report != null && report.getItems() != null && stock != null) {
            uiHandler.post(new EntrustResultTask(this, report));
        }
    }

    @Override
    public final List<Identifier> getCodes() {
        List<Identifier> ids = new ArrayList<Identifier>();
        if (stock != null && stock.getProduct() != null) {
            ids.add(stock.getProduct());
        }

        return ids;
    }

    /**
     * 加载退市信息
     */
    protected void loadDelistInfo(RequestPacket response) {
        // An empty response keeps the previous plate, date and warning, so the next risk check
        // still uses them.
        if (response.getRowCount() > 0) {
            stockPlate = response.getString("stock_plate");
            delistDate = response.getString("delist_date");
            residualDays = response.getString("residual_days");
            warningInfo = response.getString("warning_info");
        }
    }

    /**
     * 已签署协议则发送委托，否则提示签署
     */
    protected final void showBuyAgreement() {
        // When the check passes, the stored request is sent without any dialog; otherwise a
        // non-empty "trade_forbidden_sign" value is shown as text and re-enables the button.
        if (TradeHelper.checkPermission(entrustView.getMarketCode(), entrustView.getSelectedAccount())) {
            TradeRequests.send(pendingRequest, uiHandler);
        } else {
        	
            String value = WinnerApplication2.getInstance().getPreferences().getValue("trade_forbidden_sign");
            if (StringUtils.isEmpty(value)) { // 禁止交易标志
                String signValue = "";
                // The high byte of the product type picks the agreement text; for example 0x1101 &
                // 0xFF00 gives 0x1100 (4352), and any other type leaves the text empty.
                if ((stock.getProductType() & 0xFF00) == 4352) {
                    signValue = WinnerApplication2.getInstance().getPreferences().getValue("special_block_sh_z");
                } else if ((stock.getProductType() & 0xFF00) == 4608) {
                    signValue = WinnerApplication2.getInstance().getPreferences().getValue("special_block_sz_z");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(appContext)
                        .setTitle("风险协议签署").setCancelable(false)
                        .setNegativeButton("取消",
                                new RefreshDismissListener(this))
                        .setPositiveButton("确定",
                                new BuyCheckOnceConfirmListener(this));
                AlertDialog dialog = builder.create();

                // Text starting with "http" is loaded as a page in a WebView; any other text is
                // shown as the dialog message.
                if (signValue.startsWith("http")) {
                    WebView webview = new WebView(appContext);
                    webview.setWebViewClient(new LoadUrlWebViewClient(this));
                    webview.loadUrl(signValue);
                    dialog.setView(webview);
                } else {
                    dialog.setMessage(signValue);
                }

                dialog.show();

            } else {
                postButtonState(true);
                AlertDialog dialog = new AlertDialog.Builder(appContext)
                        .setTitle("协议签署提示")
                        .setMessage(value)
                        .setPositiveButton("确定",
                                new DismissDialogListener(this)).create();

                dialog.show();
            }
        }
    }
    
    /**
     * Both request classes carry "<market code>,<selected account>" as the batch info and get the
     * common parameters; the trade type decides which class is used.
     */
    protected final void sendBuyCheck() {
        TradeRequest request;
        if (TradeHelper.isTypeThreeTrade()) {
            BatchOrderRequest bRequest = new BatchOrderRequest();
            bRequest.setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.fillCommonParams(bRequest);
            request = bRequest;
        } else {
            BatchEntrustRequest bRequest = new BatchEntrustRequest();
            bRequest.setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.fillCommonParams(bRequest);
            request = bRequest;
        }
        TradeRequests.send(request, uiHandler);
    }
    
    protected final void showSellAgreement() {
        // Mirrors showBuyAgreement, but with the option check, the sell agreement keys and
        // different dialog listeners.
        if (TradeHelper.checkOption(entrustView.getMarketCode(), entrustView.getSelectedAccount())) {
            TradeRequests.send(pendingRequest, uiHandler);

        } else {
        	
            String value = WinnerApplication2.getInstance().getPreferences().getValue("trade_forbidden_sign");
            if (StringUtils.isEmpty(value)) { // 禁止交易标志
                String signValue = "";
                if ((stock.getProductType() & 0xFF00) == 4352) {
                    signValue = WinnerApplication2.getInstance().getPreferences().getValue("special_block_sh_s");
                } else if ((stock.getProductType() & 0xFF00) == 4608) {
                    signValue = WinnerApplication2.getInstance().getPreferences().getValue("special_block_sz_s");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(appContext)
                        .setTitle("风险警示协议签署").setCancelable(false)
                        .setNegativeButton("取消",
                                new ReloadDismissListener(this))
                        .setPositiveButton("确定",
                                new OnceRetryListener(this));
                AlertDialog dialog = builder.create();

                if (signValue.startsWith("http")) {
                    WebView webview = new WebView(appContext);
                    webview.setWebViewClient(new UrlOverrideWebViewClient(this));

                    webview.loadUrl(signValue);
                    dialog.setView(webview);
                } else {
                    dialog.setMessage(signValue);
                }

                dialog.show();

            } else {
                postButtonState(true);
                AlertDialog dialog = new AlertDialog.Builder(appContext)
                        .setTitle("协议签署提示").setMessage(value)
                        .setPositiveButton("确定",
                                new CancelDismissListener(this)).create();

                dialog.show();
            }
        }
    }
    
    /**
     * Like sendBuyCheck, but the common parameters are not filled in.
     */
    protected final void sendSellCheck() {
        TradeRequest request;
        if (TradeHelper.isTypeThreeTrade()) {
            SessionSetupRequest request2 = new SessionSetupRequest();
            request2.setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            request = request2;
        } else {
            BatchInfoRequest request2 = new BatchInfoRequest();
            request2.setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            request = request2;
        }
        TradeRequests.send(request, uiHandler);
    }

    /**
     * Static helpers through which the package's listener classes reach the page's private state.
     */
    static boolean isOkButtonEnabled(AbstractTradeStockEntrustPage page) {
        return page.okButton.isEnabled();
    }

    static void showMessage(AbstractTradeStockEntrustPage page, String message) {
        // A null message shows no toast.
        if (message != null) {
            StringUtils.showToast(page.getContext(), message);
        }
    }

    static void sendPendingRequest(AbstractTradeStockEntrustPage page) {
        TradeRequests.send(page.pendingRequest, page.uiHandler);
    }

    protected abstract void refreshView();

    /**
     * Default for ids that handleResponse doesn't recognise; its return value becomes
     * handleResponse's result.
     */
    protected boolean handleOtherResponse(ResponseMessage msg) {
        return false;
    }

    public boolean shouldCheckStock(){
        return false;
    }

    /**
     * Empty default that subclasses may override.
     */
    public void requestData() {
        
    }

    public void onPageShow() {
        
    }
    
    protected void onPageDestroy(){
        
    }
    
    /**
     * Returns false unless a subclass overrides it.
     */
    protected boolean isEntrustable() {
        return false;
    }
}
