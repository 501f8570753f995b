/*
 * Runs a share-transfer buy/sell order screen. It wires up the code, price, amount, counterparty
 * and agreement fields, resolves a typed code to a stock, loads quotes for that stock, and builds
 * an entrust order that is shown in a confirmation dialog. onCodeQueryResponse turns a code-search
 * reply into `stock` and `exchangeType` and then calls requestStockDetails. The quote batch reply
 * is handled by onQuoteResponse, which fills prices and limits and may request one extra field
 * that onTradeResponse later shows as a ratio. The field `stock` is shared state that nearly every
 * request and response path checks, and resetInput clears it.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.widget.ReferPriceLayout;
import com.wellebex.winner.sharetransfer.widget.ThreePriceInfoView;
import com.wellebex.winner.sharetransfer.widget.TransferCodeAndNameEditWidget;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NeeqBaseBuySellActivity extends TradeAbstractActivity implements Subscriber {
    protected EditText amountEdit;
    protected TextView priceReduceButton;
    protected TextView priceAddButton;
    protected TextView amountReduceButton;
    protected TextView amountAddButton;
    protected EditText agreementNoEdit;
    protected TextView ratioText;
    protected Button submitButton;
    protected LinearLayout ratioLayout;
    /**
     * Holds the last account found by findStockAccount. It survives between calls, so a lookup
     * with no matching row returns the previous value, or null if none was ever found.
     */
    protected String stockAccount;
    /**
     * The two refer prices and the two limit strings are written only by onQuoteResponse. The
     * limits are read back there and shown with three decimals.
     */
    protected String firstReferPrice;
    protected String secondReferPrice;
    protected String upLimitPrice;
    protected String downLimitPrice;
    /**
     * The selected stock. It is null until onCodeQueryResponse sees exactly one matching row, and
     * resetInput sets it back to null. Submitting, price queries, quote requests and push delivery
     * all do nothing while it is null.
     */
    protected Holding stock;
    /**
     * Set to "ABT" and "1" in onWellebexCreate and copied into each order request. When entrustBs
     * is "2", onQuoteResponse puts a different quote price into the price field.
     */
    protected String entrustProp;
    protected String entrustBs;
    /**
     * The parsed reply of the most recent code search. It is replaced on every reply.
     */
    StockInfoRequest2 codeQueryPacket;
    TransferCodeAndNameEditWidget codeNameWidget;
    ReferPriceLayout referPriceLayout;
    TradeAutoCompleteTextView codeEdit;
    protected ThreePriceInfoView baseThreePriceView;
    TextView upLimitView;
    TextView downLimitView;
    ImageView clearCodeImage;
    private EditText oppositeSeatEdit;
    private EditText oppositeAccountEdit;
    /**
     * Guard read by handleQuoteTextChanged. resetInput also clears it.
     */
    boolean isUpdating;
    protected Spinner accountSpinner;
    protected EditText priceEdit;
    /**
     * Attached to priceEdit in onWellebexCreate, with a TextChangeListener as its callback.
     */
    private ValidatingTextWatcher priceWatcher = new ValidatingTextWatcher(4, 100);
    private ValidatingTextWatcher secondaryPriceWatcher = new ValidatingTextWatcher(10, 100);
    /**
     * Default exchange type, used until a one-row code search reply replaces it. findStockAccount
     * also uses it as the key when looking up the account.
     */
    protected String exchangeType = "9";
    boolean priceSet = false;
    /**
     * Id returned by TradeRequests.sendCodeQuery for the most recent search.
     */
    int codeQueryRequestId = 0;
    /**
     * One listener serves the four step buttons, the clear-code icon and the submit button.
     */
    private View.OnClickListener clickListener = new BuySellClickListener(this);
    /**
     * Receives the replies to every request this class sends, and runs the runnables posted from
     * deliver.
     */
    protected ResponseHandler responseHandler = new TradeResultHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.neeq_confirm_buy_sell_activity);
        this.accountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);
        this.referPriceLayout = (ReferPriceLayout) findViewById(R.id.about_code_info_layout);
        this.codeNameWidget = (TransferCodeAndNameEditWidget) findViewById(R.id.code_name_widget);
        this.baseThreePriceView = (ThreePriceInfoView) findViewById(R.id.three_price_info_view);
        this.ratioLayout = (LinearLayout) findViewById(R.id.radio_ll);
        this.ratioText = (TextView) findViewById(R.id.radio_et);
        this.priceReduceButton = (TextView) findViewById(R.id.price_reduce_bt);
        this.priceAddButton = (TextView) findViewById(R.id.price_add_bt);
        this.amountReduceButton = (TextView) findViewById(R.id.number_reduce_bt);
        this.amountAddButton = (TextView) findViewById(R.id.number_add_bt);
        // All four step buttons share clickListener, so that listener must tell them apart by the
        // view it is given.
        this.priceReduceButton.setOnClickListener(this.clickListener);
        this.priceAddButton.setOnClickListener(this.clickListener);
        this.amountReduceButton.setOnClickListener(this.clickListener);
        this.amountAddButton.setOnClickListener(this.clickListener);
        this.amountEdit = (EditText) findViewById(R.id.number_et);
        this.priceEdit = (EditText) findViewById(R.id.price_et);
        this.oppositeSeatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
        this.oppositeAccountEdit = (EditText) findViewById(R.id.duifangstockaccount_et);
        this.agreementNoEdit = (EditText) findViewById(R.id.agreementno_et);
        this.upLimitView = (TextView) findViewById(R.id.up_limit_price);
        this.downLimitView = (TextView) findViewById(R.id.down_limit_price);
        this.clearCodeImage = this.codeNameWidget.getClearCodeImage();
        this.clearCodeImage.setOnClickListener(this.clickListener);
        // The three-price view is checked for null here and again in onQuoteResponse, so that path
        // works without it.
        if (this.baseThreePriceView != null) {
            this.baseThreePriceView.setListener(new PriceWatcher(this));
        }
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this.clickListener);
        // Both watchers are removed before priceWatcher is added. Removing a watcher that is not
        // attached has no effect, so this only prevents priceWatcher from being attached twice.
        this.priceEdit.removeTextChangedListener(this.priceWatcher);
        this.priceEdit.removeTextChangedListener(this.secondaryPriceWatcher);
        this.priceWatcher.setCallback(new TextChangeListener(this));
        this.priceEdit.addTextChangedListener(this.priceWatcher);
        this.clearCodeImage = this.codeNameWidget.getClearCodeImage();
        this.clearCodeImage.setOnClickListener(this.clickListener);
        this.codeEdit = this.codeNameWidget.getCodeEditText();
        // Limits typed code characters to ASCII digits and letters.
        this.codeEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        this.codeEdit.setOnFocusChangeListener(new ClearIconFocusListener(this));
        this.codeEdit.setOnItemClickListener(new StockSuggestionClickListener(this));
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The custom keyboard serves the six input fields and scrolls within the ScrollView so the
        // focused field stays reachable.
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.softKeyBoard.setContainer(sv);
        this.softKeyBoard.bindEditText(this.priceEdit);
        this.softKeyBoard.bindEditText(this.codeEdit);
        this.softKeyBoard.bindEditText(this.amountEdit);
        this.softKeyBoard.bindEditText(this.oppositeAccountEdit);
        this.softKeyBoard.bindEditText(this.oppositeSeatEdit);
        this.softKeyBoard.bindEditText(this.agreementNoEdit);
        // Filters code input with the arguments (3, 6). Its callback and its listener react to
        // code text changes.
        ValidatingTextWatcher codeFilter = new ValidatingTextWatcher(3, 6);
        codeFilter.setCallback(new CodeTextWatcher(this));
        codeFilter.setListener(new MinusSignListener(this));
        this.codeEdit.addTextChangedListener(codeFilter);
        // There are two ways to prefill the screen. One is a Holding passed under "stock_key". The
        // other is three strings (code, agreement number and price), which are used only when all
        // three are non-empty.
        Holding extraStock = (Holding) getIntent().getSerializableExtra("stock_key");
        if (extraStock != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stock_key", extraStock);
            bundle.remove("stock_price_key");
            String code;
            // The local bundle was just given "stock_key", so this branch is the one that runs.
            // The Holding's product name becomes the code text.
            if (bundle.containsKey("stock_key")) {
                this.stock = (Holding) bundle.get("stock_key");
                bundle.remove("stock_key");
                if (this.stock != null) {
                    code = this.stock.getProductName();
                    // stock is cleared straight away, so the selection still has to come from a
                    // code-search reply. The passed Holding only supplies the text.
                    this.stock = null;
                    this.codeEdit.setText(code);
                    // Places the cursor after the inserted code.
                    this.codeEdit.setSelection(code.length());
                }
            } else if (bundle.containsKey("stock_code")) {
                code = bundle.getString("stock_code");
                bundle.remove("stock_code");
                this.codeEdit.setText(code);
                this.codeEdit.setSelection(code.length());
            }
        } else {
            String stock_code = getIntent().getStringExtra("stock_code");
            String confer_no = getIntent().getStringExtra("confer_no");
            String entrust_price = getIntent().getStringExtra("entrust_price");
            if (!(TextUtils.isEmpty(stock_code) || TextUtils.isEmpty(confer_no) || TextUtils.isEmpty(entrust_price))) {
                this.codeEdit.setText(stock_code);
                this.agreementNoEdit.setText(confer_no);
                this.priceEdit.setText(entrust_price);
            }
        }
        initAccountSpinner();
        this.entrustProp = "ABT";
        this.entrustBs = "1";
        // Registers as a push subscriber, which is how getCodes and deliver come to be used.
        PushManager.add(this);
        this.codeNameWidget.getTypeAndLayerLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Validates the code, price and amount, then builds the order request and shows a confirmation
     * dialog. The prepared request goes to OrderConfirmListener, which the dialog's OK button
     * triggers. Cancel uses DismissDialogListener.
     */
    protected final void submitEntrust() {
        String code = this.codeEdit.getText().toString();
        String amount = this.amountEdit.getText().toString();
        String price = this.priceEdit.getText().toString();
        if (checkOrderInput(code, price, amount)) {
            EntrustOrderRequest stockReq = new EntrustOrderRequest();
            // The market flag is fixed at "1". Exchange type, direction and property come from
            // fields.
            stockReq.setMarketFlag("1");
            stockReq.setExchangeType(this.exchangeType);
            stockReq.setStockCode(code);
            stockReq.setEntrustAmount(amount);
            stockReq.setEntrustPrice(price);
            stockReq.setEntrustProp(this.entrustProp);
            stockReq.setEntrustBs(this.entrustBs);
            // This check runs after the request is built. Text typed without a successful one-row
            // code search has no stock, so only a toast appears and no dialog is shown.
            if (this.stock == null) {
                showToast("无此代码");
                return;
            }
            // findStockAccount also moves the spinner to the matching account row. An empty or
            // missing account stops the submit.
            String stockAccount = findStockAccount(this.exchangeType);
            if (stockAccount == null || stockAccount.length() <= 0) {
                StringUtils.showMessage("股东代码不存在!");
                return;
            }
            stockReq.setStockAccount(stockAccount);
            stockReq.setOppoStkaccount(this.oppositeAccountEdit.getText().toString());
            stockReq.setOppoSeatno(this.oppositeSeatEdit.getText().toString());
            stockReq.setConferNo(this.agreementNoEdit.getText().toString());
            DismissDialogListener cancel = new DismissDialogListener(this);
            OrderConfirmListener yes = new OrderConfirmListener(this, stockReq);
            // The dialog text lists the account, code, price, amount and the screen title as the
            // direction.
            String message = "股东代码：" + stockAccount;
            message = (message + "\n证券代码：" + code) + "\n委托价格：" + price;
            message = (message + "\n委托数量：" + amount) + "\n买卖方向：" + getCustomeTitle();
            message = message + "\n";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tradeconfirm_dialog_title);
            builder.setIcon(android.R.drawable.ic_menu_agenda);
            builder.setMessage(message + "\n确定要发出该委托吗?");
            builder.setPositiveButton(R.string.dialog_ok_btn_text, yes);
            builder.setNegativeButton(R.string.dialog_cancel_btn_text, cancel);
            builder.show();
        }
    }

    /**
     * Checks the code, then the price, then the amount, and stops at the first problem. Each
     * failure shows a toast and returns false. message holds a string resource id, and 0 means
     * none has been chosen yet. Example: price "0.00" passes the "0" text check, but parseDouble
     * gives 0, so a zero-price toast appears. Price "abc" throws and shows the price-error
     * resource.
     */
    private boolean checkOrderInput(String code, String price, String amount) {
        int message = 0;
        if (TextUtils.isEmpty(code)) {
            message = R.string.codeisnull;
        } else if (TextUtils.isEmpty(price)) {
            message = R.string.priceisnull;
        } else if (price.equals("0")) {
            showToast("委托价格不能为0");
            return false;
        } else {
            try {
                if (Double.parseDouble(price) == 0) {
                    showToast("委托价格不能为0");
                    return false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                message = R.string.priceiserror;
                showToast(message);
                return false;
            }
            // isInvalidNumber applies its own rule, on top of the parse above, to text that Double
            // already accepted.
            if (StringUtils.isInvalidNumber(price)) {
                message = R.string.priceiserror;
            } else if (TextUtils.isEmpty(amount)) {
                message = R.string.amountisnull;
            } else {
                try {
                    // Same pattern for the amount: an empty amount, zero, an unparsable value or
                    // an invalid number each give their own message. For example, "0" gives the
                    // zero-amount toast.
                    if (Double.valueOf(Double.parseDouble(amount)).doubleValue() == 0.0d) {
                        showToast("委托数量不能为0");
                        return false;
                    }
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    message = R.string.amountiserror;
                    showToast(message);
                    return false;
                }
                if (StringUtils.isInvalidNumber(amount)) {
                    message = R.string.amountiserror;
                } else {
                    return true;
                }
            }
        }
        // Reached only by branches that set a resource id without showing their own toast.
        showToast(message);
        return false;
    }

    /**
     * Clears the stock and everything derived from it. With false, the typed code text stays, but
     * its overlay name, prices, limits, ratio, transfer labels and counterparty fields are
     * cleared.
     */
    public final void resetInput(boolean clearSecurityCode) {
        this.stock = null;
        if (clearSecurityCode) {
            this.codeEdit.setText("");
        }
        this.codeEdit.setOverlayText("");
        this.isUpdating = false;
        this.referPriceLayout.clearPrices();
        this.codeNameWidget.getTransTypeView().setText("");
        this.codeNameWidget.getTransLayerView().setText("");
        this.ratioText.setText("");
        this.referPriceLayout.clearPrices();
        this.baseThreePriceView.clearPrices();
        this.priceEdit.setText("");
        this.amountEdit.setText("");
        // Replaces any available-amount hint set by the response handlers with the placeholder.
        this.amountEdit.setHint("输入数量");
        // The limits show dashes until the next quote fills them.
        this.upLimitView.setText("--");
        this.downLimitView.setText("--");
        this.oppositeSeatEdit.setText("");
        this.oppositeAccountEdit.setText("");
        this.agreementNoEdit.setText("");
    }

    protected final void onTradeResponse(ResponseMessage notice) {
        // For function 300, the amount hint first shows the raw enable amount. If the reply has
        // rows, the value is truncated to an int, e.g. "1500.0" becomes 1500. No rows shows
        // dashes, and a parse failure leaves the raw hint.
        if (notice.getFunctionId() == 300) {
            StockEntrustRequest2 entrust = new StockEntrustRequest2(notice.getMessageBody());
            this.amountEdit.setHint("可卖" + entrust.getEnableAmount());
            if (entrust.getRowCount() > 0) {
                try {
                    this.amountEdit.setHint("可卖" + ((int) Float.parseFloat(entrust.getEnableAmount())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.amountEdit.setHint("可卖--");
            }
        }
        // For function 1039, reads field -29, the field onQuoteResponse requests, for the current
        // stock. This dereferences stock, so that field must be non-null. The value is parsed as
        // an integer and divided by 100 with integer division, e.g. "2550" shows "25%".
        if (notice.getFunctionId() == 1039) {
            FieldQueryReport pack = new FieldQueryReport(notice.getMessageBody());
            pack.locate(new Identifier(this.stock.getProductName(), this.stock.getProductType()));
            if (pack.getText((byte) -29) != null) {
                String mh = pack.getText((byte) -29).toString();
                if (!(mh == null || mh.equals(""))) {
                    this.ratioText.setText((Integer.parseInt(mh) / 100) + "%");
                }
            }
        }
    }

    /**
     * An empty error number or "0" counts as success. When a per-lot size is given, the available
     * amount is rounded down to whole lots. Example: per-lot "100" and enable "1234" give 1234 /
     * 100 = 12, then 12 * 100 = 1200, so the hint reads "可买1200". An unparsable per-lot value
     * counts as 1, and an unparsable amount counts as 0.
     */
    protected final void onEnableAmountResponse(EligibilityQueryRequest sh) {
        if (StringUtils.isEmpty((CharSequence) sh.getErrorNo()) || "0".equals(sh.getErrorNo())) {
            String amountPerHand = sh.getString("amount_per_hand");
            String enableAmount = sh.getEnableAmount();
            if (!StringUtils.isEmpty((CharSequence) amountPerHand)) {
                int iAmountPerHand = NumberParser.parseIntOr(amountPerHand, 1);
                // Each step re-parses the string produced by the step before it. The division and
                // multiplication are done on longs.
                enableAmount = NumberParser.parseLongOr(enableAmount, 0L) + "";
                enableAmount = NumberParser.parseLongOr(enableAmount, 0L) / ((long) iAmountPerHand) + "";
                enableAmount = (NumberParser.parseLongOr(enableAmount, 0L) * ((long) iAmountPerHand)) + "";
            }
            try {
                // The result is parsed as a float and cast to int. If that fails, the previous
                // hint stays.
                this.amountEdit.setHint("可买" + ((int) Float.parseFloat(enableAmount)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!StringUtils.isEmpty((CharSequence) sh.getErrorInfo())) {
            StringUtils.showMessage(sh.getErrorInfo());
        }
    }

    /**
     * Does nothing while isUpdating is set or no stock is selected. isUpdating is set and cleared
     * here before the request, so it is false again by the time the query goes out. The query uses
     * the text s, but only when the price field is non-empty.
     */
    protected final void handleQuoteTextChanged(CharSequence s) {
        if (!this.isUpdating) {
            if (this.stock == null) {
                return;
            }
            this.isUpdating = true;
            this.isUpdating = false;
            if (!TextUtils.isEmpty(this.priceEdit.getText().toString())) {
                requestPriceInfo(s.toString());
            }
        }
    }

    /**
     * Formats the price and writes it into the price field with the cursor at the end. Without a
     * stock or product, the text is written unchanged. For the special type, codes starting with
     * "42" get three decimals and others get two, e.g. "5.1" becomes "5.100" or "5.10". Other
     * types use StringUtils.formatPrice. If parsing fails, the method returns and the field is
     * left as it was.
     */
    final void formatPrice(String s) {
        if (!(this.stock == null || this.stock.getProduct() == null)) {
            try {
                if (StringUtils.isSpecialType(this.stock.getProduct().getTypeBits())) {
                    s = this.stock.getProductName().startsWith("42") ? new DecimalFormat("0.000").format(Double.parseDouble(s)) : new DecimalFormat("0.00").format(Double.parseDouble(s));
                } else {
                    s = StringUtils.formatPrice(this.stock.getProduct(), Double.parseDouble(s));
                }
            } catch (Exception e) {
                return;
            }
        }
        this.priceEdit.setText(s);
        this.priceEdit.setSelection(this.priceEdit.length());
    }

    /**
     * Needs a selected stock and an account for exchangeType, and shows a message if the account
     * is missing. The query carries the given price and entrustProp, with the direction fixed at
     * "1" instead of entrustBs. The reply goes to responseHandler.
     */
    protected void requestPriceInfo(String price) {
        if (this.stock == null) {
            return;
        }
        String stockAccount = findStockAccount(this.exchangeType);
        if (stockAccount == null || stockAccount.length() <= 0) {
            StringUtils.showMessage("股东代码不存在!");
            return;
        }
        EligibilityQueryRequest eligibilityReq = new EligibilityQueryRequest();
        eligibilityReq.setStockAccount(stockAccount);
        eligibilityReq.setExchangeType(this.exchangeType);
        eligibilityReq.setStockCode(this.stock.getProductName());
        eligibilityReq.setEntrustPrice(price);
        eligibilityReq.setEntrustProp(this.entrustProp);
        eligibilityReq.setEntrustBs("1");
        TradeRequests.sendEligibilityQuery(eligibilityReq, this.responseHandler);
    }

    /**
     * Stores the request id of the new search. The argument 4 is passed through unchanged.
     */
    protected final void requestCodeQuery(CharSequence input) {
        this.codeQueryRequestId = TradeRequests.sendCodeQuery(this.responseHandler, 4, input.toString());
    }

    /**
     * Sends one batch of three quote packets for the selected stock over the main channel.
     * onQuoteResponse unpacks batch replies by packet type, so the order the packets are added in
     * does not matter there. PushManager.update is called first so the subscription picks up the
     * stock that getCodes now reports.
     */
    final void requestStockDetails() {
        if (this.stock != null) {
            StockQuote quoteReq = new StockQuote();
            quoteReq.addKey(this.stock.getProduct());
            quoteReq.appendByte((byte) 72);
            quoteReq.appendByte((byte) 47);
            quoteReq.appendByte((byte) 48);
            quoteReq.appendByte((byte) 49);
            quoteReq.appendByte((byte) 2);
            quoteReq.appendByte((byte) -18);
            quoteReq.appendByte((byte) 5);
            quoteReq.appendByte((byte) 4);
            QuoteStatistics doMoney = new QuoteStatistics();
            doMoney.addInfo(this.stock.getProduct());
            PrevCloseReport prevClose = new PrevCloseReport();
            prevClose.update(this.stock.getProduct());
            QuoteBatch combinedPacket = new QuoteBatch();
            combinedPacket.addPacket(quoteReq);
            combinedPacket.addPacket(prevClose);
            combinedPacket.addPacket(doMoney);
            PushManager.update(this);
            ConnectionManager.sendOnMainChannel(combinedPacket, this.responseHandler);
        }
    }

    /**
     * The market code table has two rows: row 0 holds codes and row 1 holds accounts, and each
     * spinner item reads "code-account". The length comes from row 0, so row 1 must be at least as
     * long. A null table leaves the spinner without an adapter.
     */
    private void initAccountSpinner() {
        CharSequence[][] values = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getMarketCodes();
        if (values != null) {
            int len = values[0].length;
            CharSequence[] Items = new CharSequence[len];
            for (int i = 0; i < len; i++) {
                Items[i] = StringUtils.formatCode(values[0][i]) + "-" + values[1][i];
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_mktbuy, Items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.accountSpinner.setAdapter(adapter);
        }
    }

    /**
     * Scans row 0 of the market code table for accountCode, selects that spinner row and stores
     * the account from row 1. The first match wins. Example: with exchangeType "9", the row whose
     * code is "9" supplies the account. The adapter's count is used as the bound because the
     * adapter was built from the same table. Without an adapter or a match, the stored value is
     * returned unchanged.
     */
    protected final String findStockAccount(String accountCode) {
        if (this.accountSpinner.getAdapter() != null) {
            int length = this.accountSpinner.getAdapter().getCount();
            CharSequence[][] values = WinnerApplication2.getInstance().getConnectionManager().initBackupChannel().getMarketCodes();
            for (int i = 0; i < length; i++) {
                if (values[0][i].equals(accountCode)) {
                    this.accountSpinner.setSelection(i);
                    this.stockAccount = values[1][i].toString();
                    break;
                }
            }
        }
        return this.stockAccount;
    }

    /**
     * Push reports are ignored when they carry no items or no stock is selected. Otherwise they
     * are posted to responseHandler as an OrderResultRunnable, so the UI work runs through the
     * handler.
     */
    @Override
    public final void deliver(MainPushReport message) {
        if (!(message == null || message.getItems() == null || this.stock == null)) {
            this.responseHandler.post(new OrderResultRunnable(this, message));
        }
    }

    /**
     * Builds a new list on each call. It holds the selected stock's identifier, or nothing while
     * no stock is selected.
     */
    @Override
    public final List<Identifier> getCodes() {
        ArrayList<Identifier> codes = new ArrayList<>();
        if (this.stock != null) {
            codes.add(this.stock.getProduct());
        }
        return codes;
    }

    /** Handles the result of a code search: one match selects the stock, several fill the drop-down. */
    static void onCodeQueryResponse(NeeqBaseBuySellActivity activity, ResponseMessage event) {
        // The reply is parsed into codeQueryPacket, replacing the previous one.
        activity.codeQueryPacket = new StockInfoRequest2(event.getMessageBody());
        if (activity.codeQueryPacket != null && activity.codeQueryPacket.getBody() != null) {
            int count = activity.codeQueryPacket.getRowCount();
            int index = 0;
            // With exactly one row, a drop-down height of 0 hides suggestions, and row 0 becomes
            // the selected stock together with its exchange type.
            if (count == 1) {
                activity.codeEdit.setDropDownHeight(0);
                activity.codeQueryPacket.setRowIndex(0);
                activity.stock = new Holding();
                activity.stock.setProduct(new Identifier(activity.codeQueryPacket.getCode(), (short) (int) activity.codeQueryPacket.getCodeType()));
                activity.stock.setStockName(activity.codeQueryPacket.getStockName());
                activity.exchangeType = activity.codeQueryPacket.getExchangeType();
                // The stock name and exchange type must both be non-blank. Only then is the name
                // overlaid on the code field, the code text set and the quote requested. Otherwise
                // a toast appears and focus moves to the price field, while stock and exchangeType
                // keep the values just set.
                if (activity.codeQueryPacket.getStockName().trim().length() > 0 && activity.exchangeType.trim().length() > 0) {
                    activity.codeEdit.setOverlayText(activity.codeQueryPacket.getStockName());
                    activity.codeEdit.setText(activity.codeQueryPacket.getCode());
                    activity.requestStockDetails();
                    return;
                }
                activity.showToast("无此代码");
                activity.priceEdit.requestFocus();
                return;
            }
            // With several rows, the drop-down takes a quarter of the screen height, e.g. 480 px
            // on a 1920 px screen.
            if (count > 1) {
                activity.codeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                StockInfoRequest2 packet = activity.codeQueryPacket;
                // The map is keyed by stock name, so rows sharing a name keep only the last one.
                // The items array keeps every row in reply order as "code-name".
                HashMap<String, TokenPacket> map = new HashMap<>(packet.getRowCount());
                String[] items = new String[packet.getRowCount()];
                packet.rewind();
                while (packet.nextRow()) {
                    TokenPacket namedCode = new TokenPacket(packet.getCode(), (short) (int) packet.getCodeType());
                    namedCode.setName(packet.getStockName());
                    map.put(namedCode.getName(), namedCode);
                    items[index] = packet.getCode() + "-" + StringUtils.formatStockName(packet.getStockName().trim());
                    index++;
                }
                CodeTipAdapter adapter = new CodeTipAdapter(activity, map, items);
                // The adapter is filtered with the current code text before it is attached. The
                // pre-draw listener then shows the drop-down once layout is ready.
                adapter.getFilter().filter(activity.codeEdit.getText());
                activity.codeEdit.setAdapter(adapter);
                activity.codeEdit.getViewTreeObserver().addOnPreDrawListener(new DropDownShowListener(activity));
                return;
            }
            // Zero rows shows a "code does not exist" toast.
            if (activity.codeQueryPacket.getRowCount() <= 0) {
                activity.showToast("输入的代码不存在！");
            }
        }
    }

    /** Handles the combined quote response: fills prices, limits and the transfer type of the stock. */
    static void onQuoteResponse(NeeqBaseBuySellActivity activity, ResponseMessage event) {
        // Refreshes the push subscription for every reply, whatever its function id.
        PushManager.update(activity);
        // Only batch replies (function 36862) are handled, and only while a stock is selected.
        if (event.getFunctionId() == 36862) {
            if (activity.stock == null) {
                return;
            }
            QuoteBatch combinedPacket = new QuoteBatch(event.getMessageBody());
            int packetCount = combinedPacket.getPacketCount();
            if (packetCount > 0) {
                PrevCloseReport prevClose = null;
                QuoteStatistics statistics = null;
                // Each packet is decoded by MessageFactory and handled according to its type. A
                // StockQuote is used only if it contains the selected stock's identifier.
                for (int i = 0; i < packetCount; i++) {
                    BaseMarketData packet = MessageFactory.create(combinedPacket.getPacketData(i));
                    if (packet instanceof StockQuote) {
                        StockQuote quote = (StockQuote) packet;
                        if (quote != null && quote.getItems() != null && quote.selectKey(activity.stock.getProduct()) && activity.stock != null) {
                            quote.reset();
                            if (activity.baseThreePriceView != null) {
                                activity.baseThreePriceView.updateFutureQuote(activity.stock, quote);
                                // The refer prices, limits, display name and market are read only
                                // when the three-price view exists. Otherwise those fields keep
                                // their earlier values.
                                activity.firstReferPrice = quote.formatNetValue();
                                activity.secondReferPrice = quote.formatTurnover();
                                // The two raw values are divided by 1000, e.g. 12345 becomes
                                // "12.345".
                                activity.upLimitPrice = "" + quote.getLastPrice() / 1000.0F;
                                activity.downLimitPrice = "" + quote.getChangeRate() / 1000.0F;
                                activity.stock.setStockName(quote.getDisplayName());
                                activity.stock.setMarket(quote.getName5());
                            }
                        }
                    } else if (packet instanceof QuoteStatistics) {
                        // The statistics packet is loaded for the stock, and its pre-close value
                        // becomes the stock's buy price. If there are several, the last one wins.
                        statistics = (QuoteStatistics) packet;
                        if (activity.stock != null) {
                            statistics.load(activity.stock.getProduct());
                            activity.stock.setBuyPrice(statistics.getPreClose());
                        }
                    } else if (packet instanceof PrevCloseReport) {
                        prevClose = (PrevCloseReport) packet;
                    }
                }
                // The previous-close packet, if present, sets the stock's current price.
                if (prevClose != null) {
                    prevClose.select(activity.stock.getProduct());
                    activity.stock.setCurrentPrice(prevClose.getPrevClose());
                }
                Identifier codeInfo = activity.stock.getProduct();
                // These four strings are empty when no statistics packet arrived. Parsing an empty
                // string then throws inside the try below, so no price is filled, but the limits
                // are still set after the catch.
                String price = statistics != null ? StringUtils.formatPrice(codeInfo, statistics.getLastPrice()) : "";
                String sellPrice = statistics != null ? StringUtils.formatPrice(codeInfo, statistics.getCurrentRatio()) : "";
                String newPrice = statistics != null ? StringUtils.formatPrice(codeInfo, statistics.getPreClose()) : "";
                String openPrice = statistics != null ? StringUtils.formatPrice(codeInfo, statistics.getHighLimit()) : "";
                String prevClosePrice = StringUtils.formatPrice(codeInfo, activity.stock.getEffectivePrice());
                // A blank text counts as empty here, so the price and the limits are filled on every quote.
                if (StringUtils.isBlank(" ")) {
                    try {
                        // a sell order starts from the buy price, any other order from the sell price
                        float priceValue = Float.parseFloat(sellPrice);
                        // With direction "2", the last-price string is both tested and written.
                        // With any other direction, the string is replaced by sellPrice to match
                        // the value already parsed.
                        if (activity.entrustBs.equals("2")) {
                            priceValue = Float.parseFloat(price);
                        } else {
                            price = sellPrice;
                        }
                        float newPriceValue = Float.parseFloat(newPrice);
                        float openPriceValue = Float.parseFloat(openPrice);
                        float prevCloseValue = Float.parseFloat(prevClosePrice);
                        // The first candidate above 1e-05 wins. Example: a price of 0.00 and a
                        // newPrice of 3.50 writes "3.50" through formatPrice.
                        if (!StringUtils.isEmpty((CharSequence) price) && priceValue > 1e-05) {
                            activity.formatPrice(price);
                        } else if (!StringUtils.isEmpty((CharSequence) newPrice) && newPriceValue > 1e-05) {
                            activity.formatPrice(newPrice);
                        } else if (!StringUtils.isEmpty((CharSequence) openPrice) && openPriceValue > 1e-05) {
                            activity.formatPrice(openPrice);
                        } else if (!StringUtils.isEmpty((CharSequence) prevClosePrice) && prevCloseValue > 1e-05) {
                            activity.formatPrice(prevClosePrice);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The limits are shown with three decimals, the upper one in the red colour
                    // resource and the lower one in the green one.
                    activity.upLimitView.setText(NumberFormatter.formatScale(activity.upLimitPrice, 3));
                    activity.upLimitView.setTextColor(activity.getResources().getColor(R.color._f24957));
                    activity.downLimitView.setText(NumberFormatter.formatScale(activity.downLimitPrice, 3));
                    activity.downLimitView.setTextColor(activity.getResources().getColor(R.color._07a75a));
                }
                // Moves focus to the amount field after the price has been filled.
                activity.amountEdit.requestFocus();
                if (statistics != null) {
                    if (activity.baseThreePriceView != null) {
                        activity.baseThreePriceView.updateQuote(activity.stock, statistics);
                    }
                    Holding current = activity.stock;
                    String transType = null;
                    // The product type picks a transfer-type label. Types not listed leave the
                    // label as it was.
                    switch (current.getProductType()) {
                        case 7168:
                            transType = "股转指数";
                            break;
                        case 7173:
                            transType = "协议转让";
                            break;
                        case 7176:
                            transType = "集合竞价";
                            break;
                        case 7169:
                            transType = "连续竞价";
                            break;
                        case 7174:
                            transType = "做市转让";
                            break;
                        case 7175:
                            transType = "限价买卖";
                            break;
                        case 7180:
                            transType = "优先股";
                            break;
                        case 7183:
                            transType = "其他转让方式";
                            break;
                        default:
                            break;
                    }
                    if (transType != null) {
                        activity.codeNameWidget.getTransTypeView().setText(transType);
                    }
                    // The layer text is the market value taken from the quote earlier in this
                    // method.
                    activity.codeNameWidget.getTransLayerView().setText(current.getMarket());
                    activity.referPriceLayout.updatePrices(current, activity.firstReferPrice, activity.secondReferPrice);
                    // For the six listed activity ids only, field -29 is requested for the stock.
                    // onTradeResponse turns its value into the ratio text.
                    if (activity.getActivityId().equals("1-21-30-1-4") || activity.getActivityId().equals("1-21-30-1-5")
                            || activity.getActivityId().equals("1-21-30-1-6")
                            || activity.getActivityId().equals("1-21-30-1-7")
                            || activity.getActivityId().equals("1-21-30-1-2")
                            || activity.getActivityId().equals("1-21-30-1-3")) {
                        Holding requested = activity.stock;
                        ArrayList<Identifier> list = new ArrayList<>();
                        list.add(new Identifier(requested.getProductName(), requested.getProductType()));
                        TradeRequests.requestFields(list, new byte[]{-29}, activity.responseHandler, null);
                    }
                }
            }
        }
    }
}
