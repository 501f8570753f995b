/*
 * Stock order entry form that collects account, security code, price and amount, resolves a typed
 * code through a query, and reports results to an EntrustItemCallback. sendRequest issues a typed
 * query with networkListener as its handler. handleResponse either resolves a reply with function
 * number 217 into currentStock and stockCode or fills the code drop-down with the matches.
 * Resolution loads the accounts for the stock's exchange type and notifies the callback. The
 * notifying flag blocks price callbacks while the form resets its own fields, and isInputValid
 * checks account, code, price and then amount, showing a toast for the first failure.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.QuantityPicker;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeNormalEntrustView extends FrameLayout implements EntrustDisplay {

    /**
     * Handler passed along with each typed query from sendRequest.
     */
    public ResponseHandler networkListener = new EntrustResultHandler(this);
    /**
     * Stock type, as text, that handleResponse looks for when a lookup does not return exactly one
     * row; set by setTargetCode.
     */
    protected String selectedCode;
    protected EntrustItemCallback callback;
    protected TextView accountLabel;
    protected TextView codeLabel;
    protected TextView nameLabel;
    protected TextView priceLabel;
    protected TextView availableAmountLabel;
    protected TextView amountLabel;
    protected AutoCompleteTextView codeEdit;
    protected EditText priceEdit;
    protected EditText amountEdit;
    /**
     * Starts as "-1" until applyStockInfo copies innovation_flag from a response.
     */
    protected String innovationFlag = "-1";// 科创板标志
    /**
     * Holds sub_stock_type as key and stock_type as value from applyStockInfo; clear sets it to
     * null and getAccountInfo returns it.
     */
    protected KeyValue tradeInfo;
    /**
     * When true, a resolved code calls onQueryStock instead of filling in the name and loading
     * accounts.
     */
    public boolean autoQuery = false;
    /**
     * Security resolved by the last lookup. reset and clear set it to null, and while it is null
     * notifyPriceChanged does nothing. getPriceStep needs it to be set.
     */
    Holding currentStock;
    /**
     * Re-entry guard: while it is true, notifyPriceChanged returns at once. reset and clear raise
     * it around their field changes.
     */
    boolean notifying;
    // 保存反查返回的查询结果
    StockInfoRequest2 resultSet;
    AlertDialog dialog;
    String[] entrustPropNames;
    protected Spinner accountSpinner;
    /**
     * Account text to select the next time loadAccountList runs; it is used once and then set to
     * null.
     */
    private String pendingCode;
    private ValidatingTextWatcher priceWatcher = new ValidatingTextWatcher(4,
            100);
    private ValidatingTextWatcher legacyPriceWatcher = new ValidatingTextWatcher(
            10, 100);

    /**
     * Maximum length given to the code watcher; initViews sets it to 6 again before building that
     * watcher.
     */
    int maxLength = 6;
    boolean codeLookupPending = false;
    /**
     * A reply with function number 217 resolves a stock only while this is true; otherwise the
     * reply just refreshes the drop-down.
     */
    boolean nameLookupPending = false;
    boolean priceFlag = false;
    /**
     * Holds the exchange type from the resolving reply. getMarketCode returns it and
     * onStockResolved loads accounts with it.
     */
    public String stockCode;
    public TextView nameEdit;
    public TextView availableAmount;
    protected QuantityPicker percentButtons;
    private View.OnClickListener priceButtonListener = new PriceStepClickListener(
            this);
    DialogInterface.OnClickListener dialogListener = new StockSelectDialogListener(
            this);

    /**
     * Each constructor inflates and wires the layout at once, so all child views exist as soon as
     * construction returns.
     */
    public TradeNormalEntrustView(Context context) {
        super(context);
        initView(context);
    }

    public TradeNormalEntrustView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public TradeNormalEntrustView(Context context, AttributeSet attr,
            int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    /**
     * 设置委托回调
     */
    @Override
    public final void onEvent(EntrustItemCallback callback) {
        this.callback = callback;
    }

    protected void initView(Context context) {
        inflate(context, R.layout.trade_normal_entrust_view, this);
        initViews();
    }

    /**
     * Binds the child views, attaches watchers and listeners, and loads the account list last.
     */
    protected void initViews() {
        accountLabel = (TextView) findViewById(R.id.account_label);
        accountSpinner = (Spinner) findViewById(R.id.account_sp);
        accountSpinner.setOnItemSelectedListener(new NormalEntrustSpinnerListener(this));
        codeLabel = (TextView) findViewById(R.id.code_label);
        codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
        codeEdit.setOnItemClickListener(new StockItemClickListener(this));

        nameLabel = (TextView) findViewById(R.id.name_label);
        nameEdit = (TextView) findViewById(R.id.name_et);
        priceEdit = (EditText) findViewById(R.id.price_et);
        priceLabel = (TextView) findViewById(R.id.price_label);
        // The price step buttons are optional in the layout, so each is wired only if found; both
        // share priceButtonListener.
        View present = findViewById(R.id.price_add);
        if (present != null) {
            present.setOnClickListener(priceButtonListener);
        }
        present = findViewById(R.id.price_sub);
        if (present != null) {
            present.setOnClickListener(priceButtonListener);
        }
        availableAmountLabel = (TextView) findViewById(R.id.enableamouunt_label);
        availableAmount = (TextView) findViewById(R.id.enableamouunt_tv);
        amountLabel = (TextView) findViewById(R.id.amount_label);
        amountEdit = (EditText) findViewById(R.id.amount_et);

        availableAmount.setText("--");
        codeEdit.setThreshold(1);// 设置输入一个字符 提示，默认为2
        codeEdit.setDropDownHeight(TradeRouter.mode / 4);

        ValidatingTextWatcher amountWatcher = new ValidatingTextWatcher(1, 20);
        amountWatcher.setCallback(new EmptyTextWatcher(this));
        amountEdit.addTextChangedListener(amountWatcher);
        // Each fraction button is bound with 4, 3, 2 or 1 against the available-amount view and
        // the amount field. The multiplier starts at 1 and onStatusChanged changes it later.
        percentButtons = new QuantityPicker();
        percentButtons.bindButton(this, R.id.trade_one_four_btn, 4);
        percentButtons.bindButton(this, R.id.trade_one_third_btn, 3);
        percentButtons.bindButton(this, R.id.trade_half_btn, 2);
        percentButtons.bindButton(this, R.id.trade_all_btn, 1);
        percentButtons.bindPriceView(availableAmount);
        percentButtons.bindQuantityView(amountEdit);
        percentButtons.setMultiplier(1);
        findViewById(R.id.clear_code_img).setOnClickListener(
                new ClearInputClickListener(this));

        // Both price watchers are removed before priceWatcher is added, so running initViews again
        // still leaves a single price watcher on the field.
        priceEdit.removeTextChangedListener(priceWatcher);
        priceEdit.removeTextChangedListener(legacyPriceWatcher);
        priceWatcher.setCallback(new ForwardingTextWatcher(this));
        priceEdit.addTextChangedListener(priceWatcher);

        maxLength = 6;
        ValidatingTextWatcher codeWatcher = new ValidatingTextWatcher(3, maxLength);
        codeWatcher.setCallback(new StockCodeTextWatcher(this));
        codeWatcher.setListener(new MinusSignWatcher(this));
        codeEdit.addTextChangedListener(codeWatcher);

        loadAccounts();
    }

    @Override
    public final String getInnovationFlag() {
        return innovationFlag;
    }

    @Override
    public final boolean isPriceVisible() {
        return priceEdit.isShown();
    }

    @Override
    public final boolean isPriceEnabled() {
        return priceEdit.isEnabled();
    }

    /**
     * Returns the selected text after its first '-', for example "A-123" gives "123". The text is
     * kept whole when '-' is first, missing or last. Returns null when nothing is selected, which
     * isInputValid treats as a missing account.
     */
    @Override
    public final String getSelectedAccount() {
        String account = null;
        if (accountSpinner.getSelectedItem() != null) {
            account = accountSpinner.getSelectedItem().toString();
            if (account.indexOf("-") > 0
                    && account.length() > account.indexOf("-") + 1) {
                account = account.substring(account.indexOf("-") + 1);
            }
        }
        return account;
    }

    @Override
    public final String getCode() {
        return String.valueOf(codeEdit.getText());
    }

    @Override
    public final String getCodeName() {
        return String.valueOf(nameEdit.getText());
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: account, code,
     * price through checkPrice, then amount through validateAmount. A non-zero validateAmount
     * result is shown as a string resource id.
     */
    @Override
    public final boolean isInputValid() {
        boolean validation = true;
        if (getSelectedAccount() == null) {
            validation = false;
            StringUtils.showToast("股东帐号不允许为空！");
        }
        if (validation) {
            if (TextUtils.isEmpty(getCode())) {
                validation = false;
                showMessage(R.string.codeisnull);
            }

            if (validation && checkPrice()) {
                int reason = AmountValidator.validateAmount(amountEdit
                        .getText().toString());
                if (reason != 0) {
                    validation = false;
                    showMessage(reason);
                }
                return validation;
            }
        }
        return false;
    }

    /**
     * validatePrice returns 0 for acceptable text; any other value is shown as a string resource
     * id and fails the check.
     */
    public boolean checkPrice() {
        int reason = AmountValidator.validatePrice(priceEdit.getText().toString());
        if (reason != 0) {
            showMessage(reason);
            return false;
        }
        return true;
    }

    /**
     * 加载帐户列表
     */
    public final void loadAccounts() {
        // When TradeHelper has no adapter yet, this registers a refresh callback and disables the
        // spinner. The null adapter is still set, which leaves the spinner empty until the
        // refresh.
        ArrayAdapter<CharSequence> adapter = TradeHelper
                .createSpinnerAdapter(getContext());
        // 更新下拉框状态
        if (adapter == null) {
            TradeHelper.registerListener(new NormalEntrustRefreshCallback(this));
            accountSpinner.setEnabled(false);
        } else {
            accountSpinner.setEnabled(true);
        }
        accountSpinner.setAdapter(adapter);
    }

    /**
     * 发送自动查询
     */
    protected void sendRequest(CharSequence requiredCode) {
        // Sends query type 4 for the entered code with networkListener as the handler.
        TradeRequests.sendTypedQuery(networkListener, 4, requiredCode.toString());
    }

    /**
     * 价格改变回调
     */
    protected final void notifyPriceChanged(CharSequence price) {
        // Forwards the price only when a stock is resolved and no forwarding or internal reset is
        // in progress. The flag stays raised during the callback, so a price change the callback
        // itself causes is not forwarded again.
        if (notifying) {
            return;
        } else if (currentStock == null) {
            return;
        }
        notifying = true;
        if (callback != null) {
            callback.onPriceSelected(String.valueOf(price));
        }
        notifying = false;
    }

    @Override
    public void setKeyboard(MySoftKeyBoard keyboard) {
        keyboard.bindEditText(codeEdit);
        keyboard.bindEditText(priceEdit);
        keyboard.bindEditText(amountEdit);
    }

    /**
     * Works like clear(false) but keeps the account list and tradeInfo. availableAmount is set to
     * "0" and then emptied by clearText, so it ends up blank.
     */
    public final void reset() {
        percentButtons.reset();
        notifying = true;
        currentStock = null;
        clearText(priceEdit);
        clearText(amountEdit);
        availableAmount.setText("0");
        clearText(nameEdit);
        clearText(availableAmount);
        notifying = false;
    }

    /**
     * Raises notifying around the field resets so that clearing the price is not forwarded. The
     * code field is emptied only when clearCode is true, accounts are reloaded, and tradeInfo is
     * dropped after the flag is lowered.
     */
    @Override
    public void clear(boolean clearCode) {
        // 重置百分比按钮
        percentButtons.reset();

        notifying = true;
        currentStock = null;
        if (clearCode) {
            clearText(codeEdit);
        }
        clearText(priceEdit);
        clearText(amountEdit);
        availableAmount.setText("0");
        clearText(nameEdit);
        clearText(availableAmount);
        loadAccounts();
        notifying = false;
        tradeInfo = null;
    }

    /**
     * Sets empty text only when the field has content, so empty fields do not fire their text
     * watchers again.
     */
    public static void clearText(TextView target) {
        if (!TextUtils.isEmpty(target.getText())) {
            target.setText("");
        }
    }

    /**
     * Returns the exchange type stored when a stock was resolved; null before any stock is
     * resolved.
     */
    @Override
    public final String getMarketCode() {
        return stockCode;
    }

    /**
     * 设置交易比例
     */
    @Override
    public final void onStatusChanged(int percent) {
        // Applies the new multiplier and passes the current stock, which may be null, to the
        // picker again.
        percentButtons.setMultiplier(percent);
        percentButtons.setStockInfo(currentStock);
    }

    @Override
    public final void setCode(String code) {
        codeEdit.setText(code);
    }


    /**
     * Kept until loadAccountList next runs, which selects the first account whose text contains
     * it.
     */
    @Override
    public final void setPendingAccount(String pendingCode) {
        this.pendingCode = pendingCode;
    }

    /**
     * 设置委托价格
     */
    @Override
    public final void setFormattedPrice(String formatted) {
        // With a resolved product, the text is parsed and reformatted for that product; if parsing
        // fails, nothing is written. Without a stock, the text is written as given.
        if (currentStock != null && currentStock.getProduct() != null) {
            try {
                double price = Double.parseDouble(formatted.trim());
                formatted = StringUtils.formatPrice(currentStock.getProduct(),
                        price);
            } catch (Exception e) {
                return;
            }
        }
        priceEdit.setText(formatted);
    }

    /**
     * Posts the update to the view's message queue, so it runs after the current UI work instead
     * of at once.
     */
    @Override
    public final void setPriceText(String name) {
        post(new SetTextFocusRunnable(this, name));
    }

    /**
     * Returns null, not an empty string, when the price field is empty.
     */
    @Override
    public String getPrice() {
        if (StringUtils.isEmpty(priceEdit.getText())) {
            return null;
        }
        return priceEdit.getText().toString();
    }

    /**
     * 设置可用数量的文字标签
     */
    @Override
    public final void setEnableLabel(String availableLabel) {
        availableAmountLabel.setText(availableLabel);
        percentButtons.bindPriceView(availableAmount);
    }

    /**
     * 设置可用数量
     */
    @Override
    public final void setAvailableAmount(String amount) {
        // Non-empty numeric input is formatted with formatAmount(0, ...); anything else, null
        // included, is shown as "0".
        String value;
        TextView target;
        if (!StringUtils.isEmpty(amount) && StringUtils.isNumeric(amount)) {
            value = StringUtils.formatAmount(0, amount);
            target = availableAmount;
        } else {
            target = availableAmount;
            value = "0";
        }
        target.setText(value);
    }

    @Override
    public final String getAmount() {
        return String.valueOf(amountEdit.getText());
    }

    /**
     * Fills the spinner with the accounts for the given type. It then selects pendingCode once and
     * clears it, or else the first value from getValuesForKey; with no values, no selection is
     * made.
     */
    public void loadAccountList(String type) {
        ArrayList<String> hds = TradeHelper.getValuesForKey(type);
        ArrayAdapter<CharSequence> adapter = TradeHelper.createReorderedAdapter(getContext(), type);
        accountSpinner.setAdapter(adapter);
        if (hds.size() > 0) {
            if (!TextUtils.isEmpty(pendingCode)) {
                selectAccount(pendingCode);
                pendingCode = null;
            } else {
                selectAccount(hds.get(0));
            }
        }
    }

    /**
     * 按小数位数计算的最小价格变动单位
     */
    protected final double getPriceStep() {
        // Returns 0.1 raised to the product's number of decimals, for example 2 decimals give
        // 0.01.
        return Math.pow(0.1, SecurityInfoTable.decimalsOf(currentStock.getProduct()));
    }

    /**
     * 尝试查找账号
     */
    public final void selectAccount(String code) {
        // Selects the first item whose text contains the given string, so "123" also matches
        // "A-91234"; with no match, the selection stays as it was.
        SpinnerAdapter adapter = accountSpinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            int len = String.valueOf(adapter.getItem(i)).contains(code) ? 1 : 0;
            if (len != 0) {// 股东代码
                accountSpinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * 证券选择完毕
     */
    protected void onStockResolved() {
        // Loads accounts for the resolved exchange type first. The callback and the percentage
        // picker are updated only when a callback is registered.
        loadAccountList(stockCode);
        if (callback != null) {
            callback.onStockSelected(currentStock);
            if (percentButtons != null) {
                percentButtons.setStockInfo(currentStock);
            }
        }
    }

    /**
     * 更新下拉框数据
     */
    private void fillCodeDropdown(StockInfoRequest2 set) {
        // Builds one "code-name" entry per row plus a map from stock name to TokenPacket. The set
        // is rewound first because an earlier scan may have moved its cursor. Rows that share a
        // name keep only the last packet in the map.
        HashMap<String, TokenPacket> items = new HashMap<String, TokenPacket>(
                set.getRowCount());

        String[] dropdownText = new String[set.getRowCount()];
        set.rewind();
        int count = 0;
        while (set.nextRow()) {
            TokenPacket info = new TokenPacket(set.getStockCode(),
                    (short) set.getStockType());
            info.setToken(StringUtils2.extractStockName(set));
            // Keyed by the token, which is the stock name, not the code.
            items.put(info.getToken(), info);
            dropdownText[count] = set.getStockCode()
                    + "-"
                    + StringUtils.formatName(StringUtils2.extractStockName(set).trim());
            count++;
        }

        CodeTipAdapter adapter = new CodeTipAdapter(getContext(), items, dropdownText);
        adapter.getFilter().filter(codeEdit.getText());
        codeEdit.setAdapter(adapter);
        try {
            codeEdit.showDropDown();
        } catch (Exception e) {
        }
    }

    /**
     * 主处理入口
     */
    protected final void handleResponse(ResponseMessage message) {
        // Only replies with function number 217 are handled here; all other messages go to
        // onMessage. Without a pending name lookup, such a reply only fills the drop-down, and
        // only when it has rows.
        if (message == null) {
            return;
        }
        // 请求反查
        if (message.getFunctionNo() == 217) {
            resultSet = new StockInfoRequest2(message.getPayload());
            if (resultSet == null || resultSet.getRawResultSet() == null) {
                return;
            }
            int count = resultSet.getRowCount();
            StockInfoRequest2 set = resultSet;
            // With a pending lookup, one row resolves directly. Otherwise a stock type given
            // through setTargetCode is searched for, several rows fill the drop-down, and no rows
            // give a not-found toast. The flag is cleared after any of these.
            if (nameLookupPending) {
                // Resolving builds a Holding from the code and the type and stores the exchange
                // type. It shows the name unless autoQuery is set.
                if (count == 1) {
                    currentStock = new Holding();
                    currentStock.setProduct(new Identifier(resultSet
                            .getStockCode(), (short) resultSet.getStockType()));
                    currentStock
                            .setStockCode(StringUtils2.extractStockName(resultSet));
                    stockCode = resultSet.getExchangeType();
                    if (!autoQuery) {
                        nameEdit.setText(StringUtils2.extractStockName(resultSet));
                    }
                    // A blank name or exchange type counts as not found and shows a toast, unless
                    // autoQuery is set, in which case onQueryStock runs either way.
                    if (resultSet.getStockName().trim().length() <= 0
                            || stockCode.trim().length() <= 0) {
                        if (autoQuery) {
                            onQueryStock();
                        } else {
                            StringUtils.showToast("无此证券代码");
                        }
                    } else {
                        if (autoQuery) {
                            onQueryStock();
                        } else {
                            onStockResolved();
                        }
                    }
                } else if (selectedCode != null) {
                    // Rewinds and stops at the first row whose type text equals selectedCode; a
                    // miss shows not-found, clears the flag and returns.
                    set.rewind();
                    boolean matched = false;
                    while (set.nextRow()) {
                        if (("" + set.getStockType()).equals(selectedCode)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        StringUtils.showToast("无此证券代码");
                        nameLookupPending = false;
                        return;
                    }
                    currentStock = new Holding();
                    // set and resultSet are the same object, so the values read here come from the
                    // matched row.
                    currentStock.setProduct(new Identifier(resultSet
                            .getStockCode(), (short) resultSet.getStockType()));
                    currentStock
                            .setStockCode(StringUtils2.extractStockName(resultSet));
                    stockCode = resultSet.getExchangeType();
                    if (!autoQuery) {
                        nameEdit.setText(StringUtils2.extractStockName(resultSet));
                    }
                    if (resultSet.getStockName().trim().length() <= 0
                            || stockCode.trim().length() <= 0) {
                        if (autoQuery) {
                            onQueryStock();
                        } else {
                            StringUtils.showToast("无此证券代码");
                        }
                    } else {
                        if (autoQuery) {
                            onQueryStock();
                        } else {
                            onStockResolved();
                        }
                    }

                } else if (count > 1) {
                    codeEdit.setDropDownHeight(TradeRouter.mode / 4);
                    fillCodeDropdown(set);
                } else if (resultSet.getRowCount() <= 0) {
                    StringUtils.showToast("输入的代码不存在！");
                } else {
                    return;
                }

                nameLookupPending = false;
            } else if (count > 0) {
                // Without a pending lookup, any rows are only offered as suggestions.
                fillCodeDropdown(set);
            }
        } else {
            onMessage(message);
        }
    }

    /**
     * Receives every reply whose function number is not 217; it does nothing here.
     */
    protected void onMessage(ResponseMessage message) {

    }

    /**
     * 应用股份信息
     */
    public final void applyStockInfo(RequestPacket set) {
        // Replaces tradeInfo instead of updating it, and takes innovationFlag from the same
        // response.
        tradeInfo = new KeyValue();
        String subType = set.getString("sub_stock_type");
        tradeInfo.setKey(subType);
        String type = set.getString("stock_type");
        tradeInfo.setValue(type);
        innovationFlag = set.getString("innovation_flag");
    }

    /**
     * 显示消息
     */
    public final void showMessage(int id) {
        StringUtils.showToast(getResources().getString(id));
    }

    /**
     * 显示通知
     */
    public static void showToast(String text) {
        StringUtils.showToast(text);
    }

    /**
     * The name label is always printed, left empty when there is no name, and the price and amount
     * lines are always included.
     */
    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append("股东代码：").append(getSelectedAccount());
        sb.append("\n");
        sb.append("证券名称：");
        if (!(StringUtils.isEmpty(getCodeName()))) {
            sb.append(getCodeName());
        }
        sb.append("\n证券代码：").append(getCode())
                .append("\n委托价格：").append(getPrice())
                .append("\n委托数量：").append(getAmount());
        return sb.toString();
    }

    public String getDefaultTitle() {
        return "";
    }

    public void requestStockInfo() {

    }

    /**
     * 查询证券
     */
    public void onQueryStock() {

    }

    /**
     * Always TradeConstants.codeZero as text in this form.
     */
    @Override
    public final String getOrderType() {
        return TradeConstants.codeZero.toString();
    }

    @Override
    public final KeyValue getAccountInfo() {
        return tradeInfo;
    }

    /**
     * Sets the stock type that handleResponse searches for when a lookup does not return exactly
     * one row.
     */
    @Override
    public final void setTargetCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
}
