/*
 * Drives a share-transfer order form: a code box with a suggestion drop-down, a
 * shareholder-account spinner, price and amount fields with step buttons, position-ratio buttons
 * and quote labels. Typing or setting a code sends a typed query through networkHandler, and
 * onQueryResponse either fills suggestions or, when awaitingQuery is set and exactly one row comes
 * back, builds stockInfo and calls onStockInfoLoaded to reset accounts, price steps and the
 * listener. The stockInfo, marketType and refreshing fields are shared by these paths, and clear
 * resets them together. The hosting activity's id selects layout visibility, the lot-rounding rule
 * and which code prefixes are refused.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.match.AppropriatenessMatchView;
import com.wellebex.winner.trade.views.EntrustViewCallback;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.views.widget.HsPositionGroup;
import com.wellebex.winner.views.widget.PositionRatio;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class TransferTradeNormalEntrustView extends FrameLayout implements AppropriatenessMatchView {
    TransferCodeAndNameEditWidget codeNameWidget;
    TradeAutoCompleteTextView stockCodeInput;
    private TextView priceAddView;
    private TextView priceSubView;
    TextView newPriceView;
    TextView lastClosePriceView;
    TextView upDownPercentView;
    TextView referPriceView;
    TextView matchAmountView;
    TextView unmatchAmountView;
    ImageView clearButton;
    private LinearLayout priceLayout;
    private View priceRowView;
    private HsPositionGroup positionGroup;
    private Button tradeOkButton;
    /**
     * Account to select on the next onStockInfoLoaded; it is consumed there, so it applies to one
     * load only.
     */
    private String pendingAccount;
    /**
     * Only "2" makes POSITION_ALL in calcPositionAmount return the full available amount with no
     * lot rule.
     */
    private String positionType = "1";
    private ValidatingTextWatcher priceWatcher = new ValidatingTextWatcher(4, 100);
    private ValidatingTextWatcher amountWatcher = new ValidatingTextWatcher(10, 100);
    private OnClickListener priceFillClickListener = new PriceFillClickListener(this);
    private OnClickListener priceStepClickListener = new PriceStepClickListener(this);
    private OnClickListener quantityStepClickListener = new QuantityStepClickListener(this);
    DialogInterface.OnClickListener dialogListener = new DialogSelectListener(this);
    boolean suppressAutoFill = false;
    /**
     * Button caption captured the first time updateOkButtonText runs with the price row visible.
     * Each later call appends the total to this saved text, so totals never pile up on the
     * caption.
     */
    private String originalButtonText = "";
    /**
     * Id of the latest quote query. onQueryResponse drops replies carrying any other id, so late
     * replies for earlier keystrokes are ignored.
     */
    private int requestId = 0;
    int maxLength = 6;
    /**
     * Set by markAwaitingQuery. When set, the next matching reply resolves the code to one stock
     * instead of only offering suggestions. It is cleared after the reply is handled, but it stays
     * set when checkExchangeAllowed refuses the code.
     */
    boolean awaitingQuery = false;
    boolean pendingSync = false;
    AlertDialog alertDialog;
    StockInfoRequest2 resultData;
    /**
     * Re-entrancy guard. While it is true, handleInputChanged does nothing, so text changes made
     * during clear or during its own listener callback do not start another refresh.
     */
    boolean refreshing;
    protected EntrustViewListener listener;
    protected String entrustMode;
    protected EditText priceEdit;
    protected EditText amountEdit;
    protected TextView enableLabelView;
    protected TextView enableView;
    protected TextView priceUpLabelView;
    protected TextView priceUpView;
    protected TextView priceLowLabelView;
    protected TextView priceLowView;
    protected TextView numberReduceButton;
    protected TextView numberAddButton;
    protected Spinner accountSpinner;
    String[] accountNames;
    protected String marketType;
    protected Holding stockInfo;
    /**
     * Returned as-is by getInnovationFlag; nothing in this view changes it.
     */
    protected String defaultPrice = "-1";
    protected ResponseHandler networkHandler = new ResultHandler(this);

    /**
     * Every constructor inflates and wires the same layout through initView. The context must be a
     * TradeAbstractActivity, because initView casts it.
     */
    public TransferTradeNormalEntrustView(Context context) {
        super(context);
        this.initView(context);
    }

    public TransferTradeNormalEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public TransferTradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public final Button getTradeOkButton() {
        return this.tradeOkButton;
    }

    /**
     * Inflates the layout and attaches every listener. It then loads accounts and chooses the
     * visible sections from the hosting activity's id.
     */
    private void initView(Context context) {
        inflate(context, R.layout.transfer_trade_normal_entrust_view, this);
        this.codeNameWidget = findViewById(R.id.code_name_widget);
        this.codeNameWidget.getCodeEditText().setTextSize(12.0F);
        this.stockCodeInput = this.codeNameWidget.getCodeEditText();
        // The drop-down width is given in pixels, not dp.
        this.stockCodeInput.setDropDownWidth(450);
        this.stockCodeInput.setOnItemClickListener(new SuggestionItemClickListener(this));
        // Watcher on the code box, built with maxLength (6). Code edits reach InputChangeListener
        // and DashInputListener through it.
        ValidatingTextWatcher textWatcher = new ValidatingTextWatcher(3, this.maxLength);
        textWatcher.setCallback(new InputChangeListener(this));
        textWatcher.setListener(new DashInputListener(this));
        this.stockCodeInput.addTextChangedListener(textWatcher);
        this.accountSpinner = findViewById(R.id.account_sp);
        this.accountSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
        this.priceEdit = findViewById(R.id.price_et);
        this.priceRowView = findViewById(R.id.priceRow);
        this.priceLayout = findViewById(R.id.linear_price);
        View priceAddBtn = findViewById(R.id.price_add);
        // The price step buttons are null-checked here, but the later lookups of the same ids
        // (priceAddView and priceSubView) are used without a check.
        if (priceAddBtn != null) {
            priceAddBtn.setOnClickListener(this.priceStepClickListener);
        }

        View priceSubBtn = findViewById(R.id.price_sub);
        if (priceSubBtn != null) {
            priceSubBtn.setOnClickListener(this.priceStepClickListener);
        }

        this.amountEdit = findViewById(R.id.amount_et);
        this.enableView = findViewById(R.id.enable_tv);
        this.enableLabelView = findViewById(R.id.enable_label);
        this.numberReduceButton = findViewById(R.id.number_reduce_bt);
        this.numberAddButton = findViewById(R.id.number_add_bt);
        this.numberReduceButton.setOnClickListener(this.quantityStepClickListener);
        this.numberAddButton.setOnClickListener(this.quantityStepClickListener);
        ValidatingTextWatcher amountClearWatcher = new ValidatingTextWatcher(1, 20);
        amountClearWatcher.setCallback(new TextClearListener(this));
        this.amountEdit.addTextChangedListener(amountClearWatcher);
        this.priceUpLabelView = findViewById(R.id.price_up_label);
        this.priceUpView = findViewById(R.id.price_up);
        // One click listener serves both limit labels and their values, and also the clear-code
        // image set just below.
        this.priceUpLabelView.setOnClickListener(this.priceFillClickListener);
        this.priceUpView.setOnClickListener(this.priceFillClickListener);
        this.priceLowLabelView = findViewById(R.id.price_low_label);
        this.priceLowView = findViewById(R.id.price_low);
        this.priceLowLabelView.setOnClickListener(this.priceFillClickListener);
        this.priceLowView.setOnClickListener(this.priceFillClickListener);
        this.clearButton = this.codeNameWidget.getClearCodeImage();
        this.clearButton.setOnClickListener(this.priceFillClickListener);
        this.positionGroup = findViewById(R.id.position_group);
        this.positionGroup.setPositionListener(new PositionSelectListener(this));
        this.priceAddView = findViewById(R.id.price_add);
        this.priceSubView = findViewById(R.id.price_sub);
        this.tradeOkButton = findViewById(R.id.trade_ok_btn);
        this.newPriceView = findViewById(R.id.newprice_tv);
        this.lastClosePriceView = findViewById(R.id.last_close_price_tv);
        this.upDownPercentView = findViewById(R.id.up_down_percent_tv);
        this.referPriceView = findViewById(R.id.refer_price_tv);
        this.matchAmountView = findViewById(R.id.match_amount_tv);
        this.unmatchAmountView = findViewById(R.id.unmatch_amount_tv);
        this.stockCodeInput.setOnFocusChangeListener(new FocusIconListener(this));
        // Removing the watchers before adding priceWatcher leaves exactly one registration of it
        // on the price field.
        this.priceEdit.removeTextChangedListener(this.priceWatcher);
        this.priceEdit.removeTextChangedListener(this.amountWatcher);
        this.priceWatcher.setCallback(new TextInputListener(this));
        this.priceEdit.addTextChangedListener(this.priceWatcher);
        this.loadAccounts();
        // Both quantity step buttons show 100, the lot size used by the rounding in
        // calcPositionAmount.
        this.numberAddButton.setText("100");
        this.numberReduceButton.setText("100");
        // For activity ids "1-21-30-16" and "1-21-30-17" the price layout and the type/layer row
        // are hidden; every other id shows the type/layer row.
        if (!((TradeAbstractActivity) context).getActivityId().equals("1-21-30-16") && !((TradeAbstractActivity) this.getContext()).getActivityId().equals("1-21-30-17")) {
            this.codeNameWidget.getTypeAndLayerLayout().setVisibility(View.VISIBLE);
        } else {
            this.priceLayout.setVisibility(GONE);
            this.codeNameWidget.getTypeAndLayerLayout().setVisibility(GONE);
        }

    }

    public final void setCallback(EntrustViewListener listener) {
        this.listener = listener;
    }

    /**
     * Turns a position ratio into an order amount based on the available amount shown in
     * enableView. Text that does not parse as a long, including an empty label, yields "" and no
     * amount.
     */
    public final String calcPositionAmount(PositionRatio ratio) {
        String activityId = ((AbstractTradeActivity) this.getContext()).getActivityId();

        long enableAmount;
        try {
            enableAmount = Long.parseLong(this.enableView.getText().toString());
        } catch (NumberFormatException ignored) {
            return "";
        }

        long result = enableAmount;
        // Outside the two listed menus, fractions are rounded to the nearest unit through float,
        // and any result below 100 becomes 0. For example, 1051 / 2 = 525.5, and adding 0.5 gives
        // 526.0, so the result is 526. For 150 / 3 = 50.0, adding 0.5 gives 50, which is below
        // 100, so the result is "0".
        if (!"1-21-30-16".equals(activityId) && !"1-21-30-17".equals(activityId)) {
            switch (ratio) {
                case POSITION_ALL:
                    if ("2".equals(this.positionType)) {
                        return String.valueOf(enableAmount);
                    }
                    // POSITION_ALL with positionType other than "2" falls through to the final
                    // return and yields the full amount. That amount is still subject to the
                    // below-100 rule.
                    break;
                case POSITION_HALF:
                    result = (long) ((float) enableAmount / 2.0F + 0.5F);
                    return String.valueOf(result < 100L ? 0L : result);
                case POSITION_ONE_THIRD:
                    result = (long) ((float) enableAmount / 3.0F + 0.5F);
                    return String.valueOf(result < 100L ? 0L : result);
                case POSITION_ONE_FOURTH:
                    result = (long) ((float) enableAmount / 4.0F + 0.5F);
                    return String.valueOf(result < 100L ? 0L : result);
                default:
                    return "";
            }

            return String.valueOf(result < 100L ? 0L : result);
        } else {
            // These menus round the amount down to whole lots of 100
            switch (ratio) {
                case POSITION_ALL:
                    if ("2".equals(this.positionType)) {
                        return String.valueOf(enableAmount);
                    }
                    break;
                case POSITION_HALF:
                    // With an available amount of 1050, half gives 525 and then 500, a third gives
                    // 350 and then 300, and a quarter gives 262 and then 200.
                    result = enableAmount / 2L;
                    return String.valueOf(result / 100L * 100L);
                case POSITION_ONE_THIRD:
                    result = enableAmount / 3L;
                    return String.valueOf(result / 100L * 100L);
                case POSITION_ONE_FOURTH:
                    result = enableAmount / 4L;
                    return String.valueOf(result / 100L * 100L);
                default:
                    return "";
            }

            // Reached only by POSITION_ALL when positionType is not "2". For example, 1050 yields
            // 1000.
            return String.valueOf(result / 100L * 100L);
        }

    }

    /**
     * Builds the drop-down from every row of the reply, showing each entry as code plus "-" plus
     * the formatted name. The packets are keyed by stock name, so rows with the same name keep
     * only the last packet, while the suggestion array keeps every row. The reply is rewound
     * first, because the cursor may already sit past row 0.
     */
    private void fillCodeSuggestions(StockInfoRequest2 data) {
        HashMap<String, TokenPacket> packets = new HashMap<>(data.getRowCount());
        String[] suggestions = new String[data.getRowCount()];
        data.rewind();

        for (int idx = 0; data.nextRow(); ++idx) {
            TokenPacket packet = new TokenPacket(data.getStockCode(), (short) ((int) data.getCodeType()));
            packet.setToken(data.getStockName());
            packets.put(packet.getToken(), packet);
            suggestions[idx] = data.getStockCode() + "-" + StringUtils.formatStockName(data.getStockName().trim());
        }

        CodeTipAdapter adapter = new CodeTipAdapter(this.getContext(), packets, suggestions);
        // The list is filtered against the text already typed before it is attached, and the
        // pre-draw listener acts once layout is done.
        adapter.getFilter().filter(this.stockCodeInput.getText());
        this.stockCodeInput.setAdapter(adapter);
        this.stockCodeInput.getViewTreeObserver().addOnPreDrawListener(new DropDownPreDrawListener(this));
    }

    @Override
    public final boolean isPriceVisible() {
        return this.priceEdit.isShown();
    }

    @Override
    public final boolean isPriceEnabled() {
        return this.priceEdit.isEnabled();
    }

    /**
     * Returns the part of the selected item after the first "-", for example "SH-A123" gives
     * "A123". The whole text is kept when the dash comes first or last, and the method returns
     * null when nothing is selected. isInputValid treats null as a missing account.
     */
    @Override
    public final String getSelectedAccount() {
        String code = null;
        if (this.accountSpinner.getSelectedItem() != null) {
            code = this.accountSpinner.getSelectedItem().toString();
            if (code.indexOf("-") > 0 && code.length() > code.indexOf("-") + 1) {
                code = code.substring(code.indexOf("-") + 1);
            }
        }

        return code;
    }

    public final String getSelectedAccountText() {
        return this.accountSpinner.getSelectedItem() != null ? this.accountSpinner.getSelectedItem().toString() : null;
    }

    @Override
    public final String getCode() {
        return String.valueOf(this.stockCodeInput.getText());
    }

    @Override
    public final String getCodeName() {
        return String.valueOf(this.stockCodeInput.getOverlayText());
    }

    /**
     * Needs stockInfo to be loaded; with no stock this throws a NullPointerException.
     */
    @Override
    public final boolean isSpecialStock() {
        return StringUtils.isStock(this.stockInfo.getProduct()) && this.getCodeName().contains("*");
    }

    @Override
    public final String getMarketCode() {
        return this.marketType;
    }

    /**
     * Puts the default account adapter on the spinner. When none is available yet, it registers
     * RefreshCallback and disables the spinner, and setAdapter then receives null, which empties
     * the list.
     */
    final void loadAccounts() {
        ArrayAdapter<CharSequence> adapter = TradeHelper.createNewSpinnerAdapter(this.getContext());
        if (adapter == null) {
            TradeHelper.registerListener(new RefreshCallback(this));
            this.accountSpinner.setEnabled(false);
        } else {
            this.accountSpinner.setEnabled(true);
        }

        this.accountSpinner.setAdapter(adapter);
    }

    /**
     * The returned id is kept so that onQueryResponse can match the reply to this query.
     */
    protected final void requestQuote(CharSequence code) {
        // 发送代码到服务器
        this.requestId = TradeRequests.sendTypedQuery(this.networkHandler, 4, code.toString());
    }

    /**
     * Does not write the code into the box. It only starts a query, and the reply later fills the
     * box through onQueryResponse when awaitingQuery is set.
     */
    @Override
    public final void setCode(String code) {
        this.requestQuote(code);
    }

    /**
     * Under activity ids "1-21-30-10" and "1-21-30-11", codes starting with "42" or "40" are
     * refused. Under "1-21-30-16" and "1-21-30-17", codes starting with "43", "83" or "87" are
     * refused. Every other id accepts all codes. A refusal shows a tip, empties the code box,
     * hides the clear image and returns false.
     */
    final boolean checkExchangeAllowed(String code) {
        if (!((TradeAbstractActivity) this.getContext()).getActivityId().equals("1-21-30-10") && !((TradeAbstractActivity) this.getContext()).getActivityId().equals("1-21-30-11")) {
            if (((TradeAbstractActivity) this.getContext()).getActivityId().equals("1-21-30-16") || ((TradeAbstractActivity) this.getContext()).getActivityId().equals("1-21-30-17")) {
                if (code.startsWith("43") || code.startsWith("83") || code.startsWith("87")) {
                    StringUtils.showTip(this.getContext(), "请您在挂牌公司菜单下进行交易");
                    this.clearField(this.stockCodeInput);
                    return false;
                }
            }

            return true;
        } else if (code.startsWith("42") || code.startsWith("40")) {
            StringUtils.showTip(this.getContext(), "请您在两网及退市菜单下进行交易");
            this.clearField(this.stockCodeInput);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs after a code edit only once a stock is loaded. It refreshes the button caption and
     * price-step state and then tells the listener. The refreshing flag blocks nested calls that
     * the listener could cause.
     */
    protected final void handleInputChanged(CharSequence text) {
        if (!this.refreshing) {
            if (this.stockInfo == null) {
                return;
            }

            this.refreshing = true;
            this.updateOkButtonText();
            this.updatePriceButtonState();
            if (this.listener != null) {
                this.listener.onCodeSelected(String.valueOf(text));
            }

            this.refreshing = false;
        }
    }

    public final void markAwaitingQuery() {
        this.awaitingQuery = true;
    }

    @Override
    public final void setPendingAccount(String account) {
        this.pendingAccount = account;
    }

    /**
     * Formats the price to the loaded product's precision and posts it to the price field. Special
     * codes get two decimals, or three when the code starts with "42", so "12.3" becomes "12.30"
     * or "12.300". With no stock loaded, the raw string is posted unchanged. A price that does not
     * parse is dropped silently and nothing is set.
     */
    @Override
    public final void setFormattedPrice(String price) {
        if (TransferTradeNormalEntrustView.this.stockInfo != null && TransferTradeNormalEntrustView.this.stockInfo.getProduct() != null) {
            try {
                if (StringUtils.isSpecialCode(TransferTradeNormalEntrustView.this.stockInfo.getProduct().getTypeBits())) {
                    DecimalFormat nf = new DecimalFormat("0.00");
                    if (TransferTradeNormalEntrustView.this.getCode() != null && TransferTradeNormalEntrustView.this.getCode().startsWith("42")) {
                        nf = new DecimalFormat("0.000");
                    }

                    double doubleValue = Double.parseDouble(price);
                    price = nf.format(doubleValue);
                } else {
                    price = StringUtils.formatPrice(TransferTradeNormalEntrustView.this.stockInfo.getProduct(), Double.parseDouble(price));
                }
            } catch (Exception ignored) {
                return;
            }
        }

        final String s = price;
        this.post(new SetTextRunnable(this, s));
    }

    public final void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    @Override
    public final void setPriceText(String upPrice) {
        // View.post defers FocusCodeRunnable to the UI thread, after the current message has been
        // handled.
        this.post(new FocusCodeRunnable(this, upPrice));
    }

    @Override
    public final String getInnovationFlag() {
        return this.defaultPrice;
    }

    /**
     * The text is stored even though the label is hidden, because setAvailableAmount reads it back
     * as the prefix of the amount hint.
     */
    @Override
    public final void setEnableLabel(String label) {
        this.enableLabelView.setText(label);
        this.enableLabelView.setVisibility(GONE);
    }

    @Override
    public final String getPrice() {
        return StringUtils.isEmpty(this.priceEdit.getText()) ? null : this.priceEdit.getText().toString();
    }

    /**
     * The formatted value is also what calcPositionAmount parses later, so this is the source for
     * the ratio buttons.
     */
    @Override
    public final void setAvailableAmount(String amount) {
        String formatted = NumberFormatter.formatScale(amount, 0);
        this.enableView.setText(formatted);
        String label = this.enableLabelView.getText().toString();
        this.amountEdit.setHint(label + formatted);
    }

    @Override
    public final String getAccountOrderType() {
        return "";
    }

    public final void setAmountText(String amount) {
        this.amountEdit.setText(amount);
    }

    @Override
    public final String getAmount() {
        return String.valueOf(this.amountEdit.getText());
    }

    /**
     * Special codes step by 0.001 when the code starts with "42" and by 0.01 otherwise. Other
     * products step by 10 to the power of minus their decimal count, so two decimals give
     * Math.pow(0.1, 2), which is about 0.010000000000000002. Needs stockInfo to be loaded.
     */
    protected final double getPriceStep() {
        Identifier idf = this.stockInfo.getProduct();
        return idf != null && StringUtils.isSpecialCode(idf.getTypeBits()) ? (idf.getCode().startsWith("42") ? 0.001D : 0.01D) : Math.pow(0.1D, (double) SecurityInfoTable.decimalsOf(this.stockInfo.getProduct()));
    }

    /**
     * Selects the first item whose text contains the given account, so a partial match is enough.
     * When nothing matches, the current selection is kept. An adapter must already be set.
     */
    public final void selectAccount(String account) {
        SpinnerAdapter adapter = this.accountSpinner.getAdapter();

        for (int i = 0; i < adapter.getCount(); ++i) {
            if (String.valueOf(adapter.getItem(i)).contains(account)) {
                this.accountSpinner.setSelection(i, true);
                return;
            }
        }

    }

    private void updateOkButtonState() {
        // Ordering needs a price, an amount and a loaded stock; any one missing disables the
        // button.
        boolean enable = !TextUtils.isEmpty(this.priceEdit.getText()) && !TextUtils.isEmpty(this.amountEdit.getText()) && this.stockInfo != null;
        if (enable) {
            this.tradeOkButton.setEnabled(true);
        } else {
            this.tradeOkButton.setEnabled(false);
        }

    }

    private void updatePriceButtonState() {
        boolean enable = !TextUtils.isEmpty(this.priceEdit.getText()) && this.stockInfo != null;
        if (enable) {
            this.priceAddView.setEnabled(true);
            this.priceSubView.setEnabled(true);
        } else {
            this.priceAddView.setEnabled(false);
            this.priceSubView.setEnabled(false);
        }

    }

    /**
     * Runs after a single-row reply has built stockInfo and marketType. The spinner gets an
     * adapter prioritised for marketType, and a pending account takes precedence over the first
     * value for that key. The step labels are shown after a float cast, so about
     * 0.010000000000000002 prints as "0.01". The listener is notified last, once the form is
     * consistent.
     */
    protected final void onStockInfoLoaded() {
        updateOkButtonState();
        updatePriceButtonState();
        String activityType = this.marketType;
        ArrayList<String> values = TradeHelper.getValuesForKey(activityType);
        ArrayAdapter<CharSequence> adapter = TradeHelper.createPrioritizedAdapter(this.getContext(), activityType);
        this.accountSpinner.setAdapter(adapter);
        if (values.size() > 0) {
            if (!TextUtils.isEmpty(this.pendingAccount)) {
                this.selectAccount(this.pendingAccount);
                this.pendingAccount = null;
            } else {
                this.selectAccount(values.get(0));
            }
        }

        String stepText = String.valueOf((float) this.getPriceStep());
        this.priceSubView.setText(stepText);
        this.priceAddView.setText(stepText);
        this.codeNameWidget.getTransTypeView().setText(ShareTransferApi.getMarketName(this.stockInfo.getProductType()));
        if (this.listener != null) {
            this.listener.onQuoteSelected(this.stockInfo);
        }

    }

    protected final void onQueryResponse(ResponseMessage message) {
        if (message != null) {
            // Only replies with function id 217 that answer the latest query are used; everything
            // else is ignored.
            if (message.getFunctionId() == 217 && message.getRequestId() == this.requestId) {
                StockInfoRequest2 quoteReply = new StockInfoRequest2(message.getMessageBody());
                this.resultData = quoteReply;
                if (quoteReply != null && quoteReply.getBody() != null) {
                    int count = this.resultData.getRowCount();
                    if (this.awaitingQuery) {
                        // A single row resolves the code. The exchange check runs first. A blank
                        // name or blank market type leads to showCodeError with the row's code
                        // type and no stockInfo load, although stockInfo has already been
                        // replaced.
                        if (count == 1) {
                            this.resultData.setRowIndex(0);
                            if (!this.checkExchangeAllowed(this.resultData.getStockCode())) {
                                return;
                            }

                            this.stockInfo = new Holding();
                            this.stockInfo.setProduct(new Identifier(this.resultData.getStockCode(), (short) ((int) this.resultData.getCodeType())));
                            this.stockInfo.setStockCode(this.resultData.getStockName());
                            this.marketType = this.resultData.getMarketType();
                            if (this.resultData.getStockName().trim().length() > 0 && this.marketType.trim().length() > 0) {
                                this.stockCodeInput.setText(this.resultData.getStockCode());
                                this.stockCodeInput.setOverlayText(this.resultData.getStockName());
                                this.onStockInfoLoaded();
                            } else {
                                showCodeError((short) ((int) this.resultData.getCodeType()));
                            }
                        } else if (count > 1) {
                            this.stockCodeInput.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                            this.fillCodeSuggestions(this.resultData);
                        } else if (this.resultData.getRowCount() > 0) {
                            return;
                        } else {
                            // No rows at all gives a message that the entered code does not exist.
                            StringUtils.showMessage("输入的代码不存在！");
                        }

                        this.awaitingQuery = false;
                        return;
                    }

                    // Without a pending resolution, the reply only refreshes the suggestions, and
                    // only when it has at least one row.
                    if (count > 0) {
                        this.fillCodeSuggestions(this.resultData);
                    }
                }

            }
        }
    }

    private void showToast(int resId) {
        StringUtils.showMessage(this.getResources().getString(resId));
    }

    /**
     * Builds the multi-line confirmation text. The account line appears only while a connection
     * session exists, and the name appears only when it is non-empty. When the price row is
     * hidden, the entrust-method label is used in place of the price label and is followed by the
     * null priceRow value.
     */
    @Override
    public final String getSummary() {
        StringBuilder sb = new StringBuilder();
        if (WinnerApplication2.getInstance().getConnectionManager().getSession() != null) {
            sb.append("股东代码：");
            sb.append(this.getSelectedAccount());
        }

        sb.append("\n证券名称：");
        if (!StringUtils.isEmpty(this.getCodeName())) {
            sb.append(this.getCodeName());
        }

        sb.append("\n证券代码：");
        sb.append(this.getCode());
        String priceRow;
        if (this.isPriceRowHidden()) {
            sb.append("\n委托方式：");
            priceRow = null;
        } else {
            sb.append("\n委托价格：");
            priceRow = this.getPrice();
        }

        sb.append(priceRow).append("\n委托数量：").append(this.getAmount());
        return sb.toString();
    }

    @Override
    public final String getOrderSide() {
        return null;
    }

    /**
     * The stock-code check is tested before the product-code check. A code type that matches
     * neither gets the generic message.
     */
    static void showCodeError(int nCode) {
        String err = "无此代码，或该账号不支持此类股票交易";
        if (StringUtils.isStockCodeError(nCode)) {
            err = "无此证券代码";
        } else if (StringUtils.isProductCodeError(nCode)) {
            err = "无此商品代码";
        }

        StringUtils.showMessage(err);
    }

    /**
     * Refreshes the enabled state, then, while the price row is visible, appends price times
     * amount to the saved caption. For example, an amount of 200 at a price of 3.5 gives 700.0,
     * shown after "￥" unless the product name starts with "42". A zero total, a failed validation
     * or any exception restores the plain caption. This includes the NullPointerException thrown
     * when no stock is loaded.
     */
    final void updateOkButtonText() {
        this.updateOkButtonState();
        if (!this.isPriceRowHidden()) {
            if (TextUtils.isEmpty(this.originalButtonText)) {
                this.originalButtonText = this.tradeOkButton.getText().toString();
            }

            if (!TextUtils.isEmpty(this.amountEdit.getText()) && !TextUtils.isEmpty(this.priceEdit.getText())) {
                try {
                    String amount = this.amountEdit.getText().toString();
                    String price = this.priceEdit.getText().toString();
                    if (AmountValidator.validateAmount(amount) == 0 && AmountValidator.validatePrice(price) == 0) {
                        long quantity = Long.valueOf(amount);
                        double value = Double.valueOf(price);
                        double result = value * (double) quantity;
                        if (result != 0.0D) {
                            if (this.stockInfo.getProductName().startsWith("42")) {
                                this.tradeOkButton.setText(String.format("%s%s", this.originalButtonText, NumberFormatUtil.formatAmountOrDash(result)));
                            } else {
                                this.tradeOkButton.setText(String.format("%s￥%s", this.originalButtonText, NumberFormatUtil.formatAmountOrDash(result)));
                            }

                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            this.tradeOkButton.setText(this.originalButtonText);
        }

    }

    @Override
    public final void setPriceRange(String newPrice, String prevCloseDelta) {
        if (this.priceUpView != null && this.priceLowView != null) {
            this.post(new QuoteTextUpdater(this, newPrice, prevCloseDelta));
        }

    }

    /**
     * Counts both INVISIBLE and GONE as hidden.
     */
    private boolean isPriceRowHidden() {
        return this.priceRowView.getVisibility() != View.VISIBLE;
    }

    /**
     * Text is written only when the field is non-empty, because setText("") on an empty field
     * would still fire its text watchers. The clear image is hidden in either case.
     */
    private void clearField(TextView textView) {
        if (!TextUtils.isEmpty(textView.getText())) {
            textView.setText("");
        }

        this.clearButton.setVisibility(GONE);
    }

    /**
     * Labels that are still empty stay empty rather than showing the placeholder.
     */
    private static void setTextIfNotEmpty(TextView tv, String str) {
        if (!TextUtils.isEmpty(tv.getText())) {
            tv.setText(str);
        }

    }

    /**
     * refreshing is raised first so the field resets below do not trigger handleInputChanged.
     * stockInfo is nulled before updatePriceButtonState, so the step buttons end up disabled. The
     * flag is lowered before onClear, so the listener may start a new refresh.
     */
    @Override
    public final void clear(boolean clearCode) {
        this.refreshing = true;
        this.stockInfo = null;
        if (clearCode) {
            this.clearField(this.stockCodeInput);
            this.stockCodeInput.setHint("股票名称/代码");
        }

        this.stockCodeInput.setOverlayText("");
        this.codeNameWidget.getTransTypeView().setText("");
        this.codeNameWidget.getTransLayerView().setVisibility(GONE);
        this.codeNameWidget.getTransTypeView().setVisibility(GONE);
        this.clearField(this.priceEdit);
        this.clearField(this.amountEdit);
        this.amountEdit.setHint("输入数量");
        setTextIfNotEmpty(this.newPriceView, "--");
        setTextIfNotEmpty(this.lastClosePriceView, "--");
        setTextIfNotEmpty(this.upDownPercentView, "--");
        setTextIfNotEmpty(this.matchAmountView, "--");
        setTextIfNotEmpty(this.unmatchAmountView, "--");
        setTextIfNotEmpty(this.referPriceView, "--");
        this.enableView.setText("");
        this.enableLabelView.setText("");
        this.updatePriceButtonState();
        // Restores the default account list, replacing the market-specific adapter set by
        // onStockInfoLoaded.
        this.loadAccounts();
        this.setPriceRange((String) null, (String) null);
        this.refreshing = false;
        if (this.listener != null) {
            this.listener.onClear();
        }

    }

    @Override
    public final void setTargetCode(String entrustMode) {
        this.entrustMode = entrustMode;
    }

    /**
     * Applies pushed quotes only while a stock is loaded and only for the
     * "key_newprice_prevcloseprice" type. The new price is stored with setBuyPrice and the
     * previous close with setCurrentPrice. A missing key throws JsonException and the whole update
     * is dropped. The label changes are posted through networkHandler rather than applied in this
     * call.
     */
    public final void onPushData(JSONObject data) {
        if (data.has("type") && this.stockInfo != null) {
            try {
                String pushType = data.getString("type");
                if ("key_newprice_prevcloseprice".equals(pushType)) {
                    float newPrice = (float) data.getDouble("key_newprice");
                    this.stockInfo.setBuyPrice(newPrice);
                    float prevClose = (float) data.getDouble("prevcloseprice");
                    this.stockInfo.setCurrentPrice(prevClose);
                    // The reference price is shown with three decimals.
                    String referPrice = NumberFormatter.formatScale(data.getString("refer_price"), 3);
                    String matchCount = data.getString("match_amount");
                    String unmatchCount = data.getString("unmatch_amount");
                    String ratio = this.stockInfo.getRatioText();
                    String layerName = data.getString("layer_name");
                    this.networkHandler.post(new QuoteDetailUpdater(this, ratio, referPrice, matchCount, unmatchCount, layerName));
                }
            } catch (com.wellebex.winner.json.JsonException ignored) {
            }

        }
    }

    /**
     * Checks the account, then the code, then the price (only while its field is shown), then the
     * amount, stopping at the first failure with one message. A non-zero validator result is used
     * directly as a string resource id for that message.
     */
    @Override
    public final boolean isInputValid() {
        boolean result = true;

        String accountResult = this.getSelectedAccount();
        if (accountResult == null) {
            StringUtils.showMessage("股东帐号不允许为空！");
            result = false;
        }

        if (result) {
            accountResult = this.getCode();
            if (TextUtils.isEmpty(accountResult)) {
                this.showToast(R.string.codeisnull);
                result = false;
            }

            if (result) {
                int nRet;
                if (this.priceEdit.isShown()) {
                    nRet = AmountValidator.validatePrice(this.priceEdit.getText().toString());
                    if (nRet != 0) {
                        this.showToast(nRet);
                        result = false;
                    }
                }

                if (result) {
                    nRet = AmountValidator.validateAmount(this.amountEdit.getText().toString());
                    if (nRet != 0) {
                        this.showToast(nRet);
                        result = false;
                    }

                    if (result) {
                        result = true;
                        return result;
                    }
                }
            }
        }

        result = false;
        return result;
    }

    /**
     * Unlike clear, this keeps stockInfo and does not raise refreshing, so the watchers on the
     * code box see this change.
     */
    void clearCodeAndName() {
        this.stockCodeInput.setText("");
        this.stockCodeInput.setOverlayText("");
        this.codeNameWidget.getTransTypeView().setText("");
        this.codeNameWidget.getTransLayerView().setText("");
    }

    @Override
    public final void setKeyboard(MySoftKeyBoard keyboard) {
        // The same keyboard serves the price, amount and code boxes.
        keyboard.bindEditText(this.priceEdit);
        keyboard.bindEditText(this.amountEdit);
        keyboard.bindEditText(this.stockCodeInput);
    }

    /**
     * The empty callbacks below do nothing in this form. getAccountInfo, getOrderType and
     * getOrderSide return null, and getAccountOrderType returns "", so callers must accept those
     * values.
     */
    @Override
    public final void setQuickQuantity(int code, String msg) {
    }

    @Override
    public final void onStatusChanged(int index) {

    }

    @Override
    public final void onEvent(EntrustItemCallback callback) {

    }

    @Override
    public final void setRealUsedDay(String msg) {

    }

    @Override
    public final KeyValue getAccountInfo() {
        return null;
    }

    @Override
    public final void setTradeListener(EntrustViewCallback callback) {

    }

    @Override
    public final void setRealUsedDayVisible(int page) {

    }

    @Override
    public final String getOrderType() {
        return null;
    }
}
