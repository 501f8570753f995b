/*
 * Runs the futures order-entry screen: it fills the form from intent extras, loads a contract,
 * shows its quotes, holdings and funds, and builds a confirmed order. Typing or picking a code
 * leads to loadContract, which resolves the text into contract and sends the quote, account,
 * contract, holding and fund queries; every reply goes to networkHandler. Live pushes arrive
 * through deliver only between onResume and onPause, and refreshQuote paints them on the UI
 * thread. submitEntrust checks the inputs, picks an account and hands the built request to the
 * confirm dialog. The contract, accountKey, priceFilled and amountFilled fields are shared by
 * these steps and decide what each one does.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.password.FuturesEntrustRequest;
import com.wellebex.trade.password.EnableBalanceRequest;
import com.wellebex.sdk.comm.packet.body.message.futures.FuturesHoldingQuery;
import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListChoiceDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.QuoteRequests;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易菜单>>期货交易>>普通委托界面
 */
public class FuturesPuTongWeiTuoActivity extends TradeAbstractActivity implements Subscriber{

    /**
     * These four buttons are wired to the shared clickListener in onWellebexCreate, and no other
     * code here reads them after that.
     */
    private Button buyOpenButton; // 买入开仓
    private Button sellOpenButton; // 卖出开仓
    private Button buyCloseButton; // 买入平仓
    private Button sellCloseButton; // 卖出平仓
    
    /**
     * This holds the raw "amount" extra, which is null when the extra is absent. It is copied into
     * the amount box only when it is not blank after trimming.
     */
    private String initialAmount; // 页面中可能要显示的数据
    /**
     * onWellebexCreate overwrites this with the "stock_price_key" extra, which defaults to 0. Only
     * a value above 0 is written into the price box.
     */
    double initialPrice = -1; // 页面中可能要显示的价格
    /**
     * The quick buttons are only registered with clickListener here.
     */
    private ImageButton quickButton1;
    private ImageButton quickButton2;
    private ImageButton quickButton3;
    private ImageButton quickButton4;
    /**
     * This is set to true in onWellebexCreate when a "stock_key" contract came with the intent,
     * and resetContractFromIntent clears it.
     */
    boolean contractFromIntent; // 合约是否由其他页面传入
    double defaultPrice = 0;
    /**
     * One listener instance serves the quote labels, the holding labels, the four order buttons
     * and the quick buttons, and it is built with this activity at field initialisation.
     */
    private View.OnClickListener clickListener = new PuTongWeiTuoClickListener(
            this);
    
    AutoCompleteTextView contractCodeView; // 合约代码输入框
    EditText priceView; // 价格输入框
    EditText entrustAmountView; // 委托数量输入框
    CheckBox hedgeBox;
    CheckBox closeTodayBox;
    TextView riskAmountView;
    TextView availableAmountView;
    TextView holdBuyView;
    TextView holdSellView;
    TextView buy1PriceView;
    TextView sell1PriceView;
    TextView buy1AmountView;
    TextView sell1AmountView;
    TextView latestPriceView;
    TextView upperLimitView;
    TextView lastCloseView;
    TextView lowerLimitView;
    int pendingMode;
    /**
     * This is the contract the screen works on. It stays null until the intent supplies one or
     * loadContract resolves the typed code. deliver and updateHoldings check it for null, but
     * refreshQuote reads it without a check, so it must be set before that method runs.
     */
    Holding contract;
    /**
     * Replies to every request sent from this class arrive here, including the seat position,
     * quote batch, account, contract quote, holding and fund queries.
     */
    Handler networkHandler = new FuturesPuTongWeiTuoHandler(this);
    /**
     * This is the key into the account map in submitEntrust. loadContract clears it to null at the
     * start of each futures load.
     */
    String accountKey = null;

    /**
     * This is true when the price came from the intent. While it is true, loadContract leaves the
     * price box alone and non-push quotes do not overwrite it.
     */
    boolean priceFilled;
    /**
     * This is true when the amount came from the intent. loadContract keeps the amount on one load
     * and then resets this flag, so the next load clears the box.
     */
    boolean amountFilled;
    boolean isDirty;

    /**
     * This clears contractFromIntent and always returns false, so a caller using the result always
     * gets false.
     */
    static boolean resetContractFromIntent(FuturesPuTongWeiTuoActivity activity) {
        activity.contractFromIntent = false;
        return false;
    }
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_futures_putongweituo_activity);
        Intent intent = this.getIntent();
        // The cast result is null when the extra is absent, and in that case contractFromIntent
        // stays false.
        contract = (Holding) intent.getSerializableExtra("stock_key");
        if (contract != null) {
            // 合约由其他页面传入
            contractFromIntent = true;
        }
        // 接收传入的价格与数量
        initialPrice = intent.getDoubleExtra("stock_price_key", 0);
        // getStringExtra returns null when the key is missing, so the check before use tests for
        // null before trimming.
        initialAmount = intent.getStringExtra("amount");

        // 页面初始化
        holdBuyView = (TextView) findViewById(R.id.chicang_buy_tv);
        holdSellView = (TextView) findViewById(R.id.chicang_sell_tv);
        lowerLimitView = (TextView) findViewById(R.id.limitdown_tv);
        upperLimitView = (TextView) findViewById(R.id.dailylimit_tv);
        lastCloseView = (TextView) findViewById(R.id.last_close_tv);
        buy1PriceView = (TextView) findViewById(R.id.ftt_buy1_price_tv);
        sell1PriceView = (TextView) findViewById(R.id.ftt_sell1_price_tv);
        buy1AmountView = (TextView) findViewById(R.id.ftt_buy1_amount_tv);
        sell1AmountView = (TextView) findViewById(R.id.ftt_sell1_amount_tv);
        latestPriceView = (TextView) findViewById(R.id.zuixin_tv);
        riskAmountView = (TextView) findViewById(R.id.fengxian_amount_tv);
        availableAmountView = (TextView) findViewById(R.id.keyong_amount_tv);

        // Taps on the price, limit, amount and holding labels all go to the same shared listener.
        lowerLimitView.setOnClickListener(clickListener);
        upperLimitView.setOnClickListener(clickListener);
        lastCloseView.setOnClickListener(clickListener);
        buy1PriceView.setOnClickListener(clickListener);
        sell1PriceView.setOnClickListener(clickListener);
        buy1AmountView.setOnClickListener(clickListener);
        sell1AmountView.setOnClickListener(clickListener);
        latestPriceView.setOnClickListener(clickListener);
        holdBuyView.setOnClickListener(clickListener);
        holdSellView.setOnClickListener(clickListener);

        buyOpenButton = (Button) findViewById(R.id.buy_open);
        buyCloseButton = (Button) findViewById(R.id.buy_close);
        sellOpenButton = (Button) findViewById(R.id.sale_open);
        sellCloseButton = (Button) findViewById(R.id.sale_close);

        buyOpenButton.setOnClickListener(clickListener);
        buyCloseButton.setOnClickListener(clickListener);
        sellOpenButton.setOnClickListener(clickListener);
        sellCloseButton.setOnClickListener(clickListener);

        contractCodeView = (AutoCompleteTextView) findViewById(R.id.heyue_code_name_et);
        entrustAmountView = (EditText) findViewById(R.id.weituo_amount_et);
        // Both input boxes are limited to a single line of at most 10 characters, so a longer
        // amount or price cannot be typed.
        entrustAmountView.setSingleLine();
        entrustAmountView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                10) });

        priceView = (EditText) findViewById(R.id.price_et);
        priceView.setSingleLine();
        priceView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                10) });

        priceView = (EditText) findViewById(R.id.price_et); // 价格
        entrustAmountView = (EditText) findViewById(R.id.weituo_amount_et); // 委托数量

        quickButton1 = (ImageButton) findViewById(R.id.ImageButton01);
        quickButton2 = (ImageButton) findViewById(R.id.ImageButton02);
        quickButton3 = (ImageButton) findViewById(R.id.ImageButton03);
        quickButton4 = (ImageButton) findViewById(R.id.ImageButton04);
        // 监听 函数
        quickButton1.setOnClickListener(clickListener);
        quickButton3.setOnClickListener(clickListener);
        quickButton2.setOnClickListener(clickListener);
        quickButton4.setOnClickListener(clickListener);
        hedgeBox = (CheckBox) findViewById(R.id.taobao_box);
        closeTodayBox = (CheckBox) findViewById(R.id.pinjin_box);

        // watch data modify
        ContractCodeTextWatcher watcher = new ContractCodeTextWatcher(this);
        // The watcher reacts to typed text, and the item listener handles picks from the
        // suggestion dropdown.
        contractCodeView.addTextChangedListener(watcher);
        contractCodeView
                .setOnItemClickListener(new PuTongWeiTuoItemClickListener(this));

        ScrollView sv = (ScrollView) findViewById(R.id.qhsv);
        // 自定义按键盘
        subSoftKeyBoard = new MySoftKeyBoard(this, 3);
        subSoftKeyBoard.setContainer(sv);// 捕捉需要画的布局的图片
        subSoftKeyBoard.bindEditText(contractCodeView);// 注册合约代码输入框
        subSoftKeyBoard.bindEditText(entrustAmountView);// 委托数量
        subSoftKeyBoard.bindEditText(priceView);// 委托价格

        // 传入的委托数量
        if (initialAmount != null && initialAmount.trim().length() > 0) {
            // amountFilled protects this value from being cleared by the next loadContract.
            entrustAmountView.setText(initialAmount);
            amountFilled = true;
        }
        // 价格
        if (initialPrice > 0) {
            // The double is concatenated as-is, so 3500 becomes "3500.0". Focus then moves to the
            // amount box because the price is already filled.
            priceView.setText(("" + initialPrice));
            priceFilled = true;
            entrustAmountView.requestFocus();
        }

        if (contract != null) {
            String contractName = contract.getProductName();
            // The text watcher is attached before this point, so setting the name here also passes
            // through ContractCodeTextWatcher.
            contractCodeView.setText(contractName);
        }

        // The seat position request is sent only while the account map is still null, because
        // submitEntrust refuses to continue until that map exists.
        if (WinnerApplication2.getInstance().getConnectionManager()
                .initBackupChannel().getAccountMap() == null) {
            SeatPositionRequest seatPositionRequest = new SeatPositionRequest();
            seatPositionRequest.setPositionStr("");
            TradeRequests.sendRequest(seatPositionRequest, networkHandler);
        }
        // Suggestions appear after the first character is typed.
        contractCodeView.setThreshold(1);
        contractCodeView.setDropDownHeight(TradeRouter.mode / 4);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ftt_putongweituo);
    }

    /**
     * Both labels start at "--". Each row whose contract_code matches the contract name, ignoring
     * case, writes enable_amount as a double into the buy label when entrust_bs is "1" or "买入",
     * and into the sell label when it is "2" or "卖出". For example, "5" is shown as "5.0". A later
     * matching row in the same direction overwrites an earlier one, and a row that fails to parse
     * is logged and skipped.
     */
    public final void updateHoldings(MultiRecordResponse response) {
        holdBuyView.setText("--");
        holdSellView.setText("--");
        // 循环获得持仓信息
        if (response.getRowCount() > 0 && contract != null) {
            // 根据当前合约，获取合约的持仓信息
            response.rewind();
            // rewind is called first so that nextRow starts from the first row whatever reads came
            // before.
            for (int i = 0; i < response.getRowCount(); i++) {
                response.nextRow();
                String code = response.getString("contract_code");
                if (code != null
                        && code.equalsIgnoreCase(contract.getProductName())) {
                    // 根据买卖方向，设置持仓买和卖
                    String buySell = response.getString("entrust_bs");
                    try {
                        if ("1".equals(buySell) || "买入".equals(buySell)) {
                            double amount = Double.parseDouble(response
                                    .getString("enable_amount"));
                            holdBuyView.setText(String.valueOf(amount));
                        } else if ("2".equals(buySell) || "卖出".equals(buySell)) {
                            double amount = Double.parseDouble(response
                                    .getString("enable_amount"));
                            holdSellView.setText(String.valueOf(amount));
                        }
                    } catch (Exception e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
        if ("--".equals(holdBuyView.getText())) {
            holdBuyView.setText("0");
        }
        if ("--".equals(holdSellView.getText())) {
            holdSellView.setText("0");
        }
    }

    /**
     * 消除行情缓存
     */
    final void clearQuotes() {
        // All twelve quote, holding and fund labels are blanked, while the code, price and amount
        // inputs keep their text.
        availableAmountView.setText("");
        riskAmountView.setText("");
        holdBuyView.setText("");
        holdSellView.setText("");
        sell1PriceView.setText("");
        sell1AmountView.setText("");
        buy1PriceView.setText("");
        buy1AmountView.setText("");
        latestPriceView.setText("");
        upperLimitView.setText("");
        lastCloseView.setText("");
        lowerLimitView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here and removing in onPause means pushes arrive only while the screen is in
        // front. clearQuotes drops values left over from before the pause.
        PushManager.add(this);  //订阅实时行情
        clearQuotes();  //消除行情缓存
    }

    @Override
    protected void onPause() {
        PushManager.remove(this);
        super.onPause();
    }

    @Override
    public final void deliver(MainPushReport message) {
        // A push is ignored without a contract, because refreshQuote needs one. The views are
        // updated only through runOnUiThread.
        if ((message != null) && (message.getItems() != null) && (contract != null)) {
            runOnUiThread(new FuturesRefreshRunnable(this, message));
        }
    }

    @Override
    public final List<Identifier> getCodes() {
        // The list always has exactly one element.
        final List<Identifier> codes = new ArrayList<Identifier>(); 
        codes.add(contract == null ? null : contract.getProduct()); // none before a contract is loaded (AddTask skips null)
        return codes;
    }

    /**
     * 校验输入后弹出委托确认框
     */
    static void submitEntrust(FuturesPuTongWeiTuoActivity activity,
            String buySellText, String openCloseText) {
        // The checks run in a fixed order: code, price present, price above zero, price legality,
        // amount present, amount nonzero integer, then amount legality. The first failure shows a
        // toast and returns. For example, a price of "0" shows "委托价格输入错误！", and an amount of "1.5"
        // fails parseInt and shows amountiserror.
        String code = activity.contractCodeView.getText().toString();
        if (TextUtils.isEmpty(code)) {
            activity.showToast(R.string.codeisnull);
            return;
        }
        String price = activity.priceView.getText().toString();
        if (TextUtils.isEmpty(price)) {
            activity.showToast(R.string.priceisnull);
            return;
        }
        try {
            if (Double.parseDouble(price) <= 0) {
                activity.showToast("委托价格输入错误！");
                return;
            }
        } catch (NumberFormatException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            activity.showToast(R.string.priceiserror);
            return;
        }
        if (StringUtils.isIllegalNumber(price)) {
            activity.showToast(R.string.priceiserror);
            return;
        }
        String amount = activity.entrustAmountView.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            activity.showToast(R.string.amountisnull);
            return;
        }
        try {
            if (Integer.parseInt(amount) == 0) {
                activity.showToast(R.string.amountiszero);
                return;
            }
        } catch (NumberFormatException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            activity.showToast(R.string.amountiserror);
            return;
        }
        if (StringUtils.isIllegalNumber(amount)) {
            activity.showToast(R.string.priceiserror);
            return;
        }

        FuturesEntrustRequest request = new FuturesEntrustRequest();
        // A blank buy/sell text maps to "1", text containing "买" maps to "1", and anything else
        // maps to "2". Open/close text that mentions "平仓" but not "开仓" maps to "4" when the
        // close-today box is checked and "2" when it is not. Any other text, or a blank one, maps
        // to "1".
        request.setContractCode(code);
        // 买卖方向
        request.setEntrustBs(buySellText.trim().length() <= 0 ? "1"
                : buySellText.contains("买") ? "1" : "2");
        // 开平方向
        request.setFuturesDirection(openCloseText.trim().length() > 0
                && !openCloseText.contains("开仓") && openCloseText.contains("平仓")
                ? activity.closeTodayBox.isChecked() ? "4" : "2" : "1");
        request.setHedgeType(activity.hedgeBox.isChecked() ? "1" : "0");
        request.setEntrustAmount(amount);
        request.setEntrustPrice(price);
        request.setAccountKey(activity.accountKey);
        // Without the account map no dialog is shown and nothing is built further.
        if (WinnerApplication2.getInstance().getConnectionManager()
                .initBackupChannel().getAccountMap() == null) {
            activity.showToast("账号信息尚未获取，请稍后再试！");
            return;
        }
        // The account list is looked up under accountKey. A missing or empty list stops the order
        // with the same toast.
        List<String> accounts = (List) WinnerApplication2.getInstance()
                .getConnectionManager().initBackupChannel().getAccountMap()
                .get(activity.accountKey);
        if (accounts == null || accounts.isEmpty()) {
            activity.showToast("账号信息尚未获取，请稍后再试！");
            return;
        }
        String account;
        // 多个账号时由用户选择
        if (accounts.size() > 1) {
            // With more than one account the user picks one from the choice dialog, and a null
            // selection leaves the request's account null.
            Object selected = new ListChoiceDialog(activity, accounts).getSelection();
            account = selected != null ? selected.toString() : null;
        } else {
            account = accounts.get(0);
        }
        request.setAccount(account);

        // Nothing is sent here. SubmitOnceClickListener receives the built request for the
        // positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new SubmitOnceClickListener(activity, request))
                .setNegativeButton("取消", null)
                .setIcon(android.R.drawable.ic_menu_agenda);
        // When the contract has no name, the message starts with the newline before "合约代码".
        String message = "";
        if (activity.contract != null) {
            String contractName = activity.contract.getStockName();
            if (contractName != null) {
                message = "合约名称：" + contractName;
            }
        }
        // For code "IF2306", price "3500" and amount "2", this appends three lines: 合约代码：IF2306,
        // 委托价格：3500 and 委托数量：2.
        message = message + "\n合约代码：" + code + "\n委托价格：" + price
                + "\n委托数量：" + amount;
        message = message + "\n买卖方向：" + buySellText;
        message = message + "\n开平方向：" + openCloseText;
        if (activity.hedgeBox.isChecked()) {
            message = message + "\n投机套保：套保";
        } else {
            message = message + "\n投机套保：投机";
        }

        // The dialog body is a vertical layout holding a single 18sp TextView with the summary.
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        params.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(20, 10, 10, 0);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        messageView.setTextColor(-460552);
        layout.addView(messageView);
        builder.setView(layout);
        // Showing the dialog ends this method. The order goes out only if the user presses the
        // positive button.
        builder.show();
    }

    /**
     * 刷新行情显示
     */
    static void refreshQuote(FuturesPuTongWeiTuoActivity activity, QuoteStatistics quote) {
        // 推送数据不覆盖价格输入框
        boolean isPush = quote instanceof MainPushReport;
        // Decimals of 0, 1, 2 and 3 select the matching pattern, and any other value keeps "0.00".
        // For example, with 3 decimals, 3512.5 is shown as "3512.500".
        int digits = SecurityInfoTable.decimalsOf(activity.contract.getProduct());
        DecimalFormat format = new DecimalFormat("0.00");
        if (digits == 2) {
            format = new DecimalFormat("0.00");
        } else if (digits == 3) {
            format = new DecimalFormat("0.000");
        } else if (digits == 0) {
            format = new DecimalFormat("0");
        } else if (digits == 1) {
            format = new DecimalFormat("0.0");
        }
        // The buy-1 and sell-1 amount labels take getAvgVolume and getAvgAmount exactly as
        // returned, without the decimal format.
        activity.buy1AmountView.setText(String.valueOf(quote.getAvgVolume()));
        activity.sell1AmountView.setText(String.valueOf(quote.getAvgAmount()));
        activity.buy1PriceView.setText(format.format(quote.getLastPrice()));
        // The colour is compared with the contract's reference price only when both prices are nonzero.
        // Otherwise the previous colour is kept.
        if (quote.getLastPrice() != 0.0f && activity.contract.getEffectivePrice() != 0.0f) {
            activity.buy1PriceView.setTextColor(StockColors.colorForChange(
                    quote.getLastPrice(), activity.contract.getEffectivePrice()));
        }
        // getCurrentRatio reads the best ask price
        activity.sell1PriceView.setText(format.format(quote.getCurrentRatio()));
        if (quote.getCurrentRatio() != 0.0f && activity.contract.getEffectivePrice() != 0.0f) {
            activity.sell1PriceView.setTextColor(StockColors.colorForChange(
                    quote.getCurrentRatio(), activity.contract.getEffectivePrice()));
        }
        // The same text fills the latest-price label. It also fills the price box when the quote
        // is not a push and the price was not pre-filled.
        activity.latestPriceView.setText(quote.formatPreClose());
        if (!activity.priceFilled && !isPush) {
            activity.priceView.setText(quote.formatPreClose());
        }
        // A zero limit price is shown as "--". A futures record's limits are read by getPbRatio (lower)
        // and getPeRatio (upper).
        if (quote.getPbRatio() == 0.0f) {
            activity.lowerLimitView.setText("--");
        } else {
            activity.lowerLimitView.setText(format.format(quote.getPbRatio()));
        }
        if (quote.getPeRatio() == 0.0f) {
            activity.upperLimitView.setText("--");
        } else {
            activity.upperLimitView.setText(format.format(quote.getPeRatio()));
        }
    }

    /**
     * 根据输入的合约代码加载合约并请求行情、持仓和资金
     */
    static void loadContract(FuturesPuTongWeiTuoActivity activity) {
        // With an adapter, text that matches no suggestion clears contract. Without an adapter, an
        // existing contract, such as one from the intent, is kept.
        if (activity.contractCodeView.getAdapter() != null) {
            TokenPacket info = ((CodeTipAdapter) activity.contractCodeView.getAdapter())
                    .getInfo(activity.contractCodeView.getText().toString());
            if (info != null) {
                activity.contract = new Holding();
                activity.contract.setProduct(new Identifier(info.getCode(), info.getCodeType()));
                activity.contract.setStockName(info.getStockName());
            } else {
                activity.contract = null;
            }
        }
        if (activity.contract != null) {
            // 16384 为期货代码类型
            if (activity.contract.getProduct().getMarketType() == 16384) {
                // accountKey and the labels are reset before the requests go out, so values from
                // the previous contract cannot be used for the new one.
                activity.accountKey = null;
                activity.clearQuotes();
                activity.showProgressDialog();
                // The previous-close report and the quote statistics for the product travel
                // together in one quote batch.
                QuoteBatch packet = new QuoteBatch();
                PrevCloseReport codeInfoPacket = new PrevCloseReport();
                codeInfoPacket.update(activity.contract.getProduct());
                QuoteStatistics quote = new QuoteStatistics();
                quote.addInfo(activity.contract.getProduct());
                packet.addPacket(codeInfoPacket);
                packet.addPacket(quote);
                QuoteRequests.sendQuoteRequest(packet, activity.networkHandler);
                // The account, contract quote, holding and fund queries all reply to the same
                // handler. The holding query is filtered by the contract name.
                TradeRequests.sendFuturesAccountQuery(activity.networkHandler);
                TradeRequests.sendContractQuote(activity.contract.getProduct(), activity.networkHandler); // 1510: exchange (accountKey), price step
                FuturesHoldingQuery holdingQuery = new FuturesHoldingQuery();
                holdingQuery.setContractCode(activity.contract.getProductName());
                holdingQuery.setPositionStr("");
                TradeRequests.sendRequest(holdingQuery, activity.networkHandler);
                EnableBalanceRequest fundQuery = new EnableBalanceRequest();
                fundQuery.setMoneyType("0");
                TradeRequests.sendRequest(fundQuery, activity.networkHandler);
                // The price box is cleared unless it was pre-filled. A pre-filled amount survives
                // exactly one load, because amountFilled is reset afterwards.
                if (!activity.priceFilled) {
                    activity.priceView.setText("");
                }
                if (!activity.amountFilled) {
                    activity.entrustAmountView.setText("");
                    return;
                }
                activity.amountFilled = false;
                return;
            }
            // Any non-futures code shows this toast, and the contract is dropped.
            activity.showToast("非期货代码,请重新输入!");
            activity.contract = null;
        }
    }

}
