/*
 * Extends the normal entrust form with an order-type spinner and an optional protective limit
 * price row. The spinner's adapter is rebuilt from the account info and the market code whenever
 * stock info is requested or account info arrives, unless auto-loading has been switched off. When
 * protective pricing is supported and the stock's product passes isSpecialProduct, the protective
 * price field takes the place of the normal price in getPrice, in validation and in the summary.
 * Validation asks for a valid normal price only when the selected order type, with its prefix
 * stripped, equals TradeConstants.codeZero.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trades.R;

public class TradeMarketEntrustView extends HsTradeNormalEntrustView {
    /**
     * 自动加载委托属性
     */
    protected boolean autoLoadEntrustProp = true;
    private LinearLayout priceProtectRow;
    protected EditText priceProtectEdit;
    protected LinearLayout entrustPropRow;
    protected Spinner entrustPropSpinner;
    /**
     * Together with isSpecialProduct on the stock's product, this decides whether the protective
     * price field is shown, read, validated and summarised.
     */
    protected boolean priceProtectSupported; // 是否支持保护限价
    /**
     * Read only when loadEntrustProps builds an adapter, so enabling it later affects only the
     * next reload.
     */
    protected boolean autoSelect;
    protected LinearLayout priceRow2;
    String savedText;
    /**
     * Last price written by setFormattedPrice while the price field was enabled; clear resets it
     * to null.
     */
    String lastPrice = null;

    public TradeMarketEntrustView(Context context) {
        super(context);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public final void disableAutoLoad() {
        autoLoadEntrustProp = false;
    }

    public final void enableAutoSelect() {
        autoSelect = true;
    }

    /**
     * Inflates the market layout into this view and then binds its children.
     */
    @Override
    protected void init(Context context) {
        inflate(context, R.layout.trade_market_entrust_view, this);
        bindViews();
    }

    /**
     * Looks up the protective price views before super.bindViews and the spinner after it. It then
     * gives the spinner an initial order-type adapter for the fixed market code "1", which later
     * loads replace, before attaching the selection listener.
     */
    @Override
    protected final void bindViews() {
        priceProtectRow = (LinearLayout) findViewById(R.id.price_protect_row);
        priceProtectEdit = (EditText) findViewById(R.id.price_protect);
        super.bindViews();
        entrustPropRow = (LinearLayout) findViewById(R.id.entrustPropRow);
        entrustPropSpinner = (Spinner) findViewById(R.id.entrustPropSpinner);
        loadEntrustProps("1");
        priceRow2 = (LinearLayout) findViewById(R.id.priceRow);
        entrustPropSpinner.setOnItemSelectedListener(new MarketEntrustSpinnerListener(this));
    }

    /**
     * 更新保护限价的显示
     */
    public final void updatePriceProtectRow() {
        // Without a stock model the row's visibility is left as it is.
        if (stockModel == null) {
            return;
        }

        if (priceProtectSupported && StringUtils2.isSpecialProduct(stockModel.getProduct())) {
            priceProtectRow.setVisibility(VISIBLE);
            // The hint follows the side: a label containing 买 (buy) asks for a maximum buy price,
            // and any other label asks for a minimum sell price.
            if (enableLabel.contains("买")) {
                priceProtectEdit.setHint("请输入最高买入价");
            } else {
                priceProtectEdit.setHint("请输入最低卖出价");
            }
        } else {
            priceProtectRow.setVisibility(GONE);
        }
    }

    @Override
    protected final void notifyPriceChanged(CharSequence price) {
        super.notifyPriceChanged(price);
    }

    /**
     * Precedence: the protective price text when it applies, then the normal price if the price
     * field is enabled, otherwise the string "0" for orders that take no price input.
     */
    @Override
    public final String getPrice() {
        if (stockModel != null && StringUtils2.isSpecialProduct(stockModel.getProduct())
                && priceProtectSupported) { // 获取保护限价
            return priceProtectEdit.getText().toString();
        }
        if (priceEdit.isEnabled()) {
            return super.getPrice();
        }
        return "0";
    }

    /**
     * Writes only while the price field is enabled, so a disabled price field is left untouched
     * and lastPrice keeps its previous value.
     */
    @Override
    public final void setFormattedPrice(String price) {
        if (priceEdit.isEnabled()) {
            priceEdit.setText(price);
            lastPrice = price;
        }
    }

    /**
     * 隐藏委托属性行
     */
    public final void hideEntrustPropRow() {
        entrustPropRow.setVisibility(View.GONE);
    }

    /**
     * 设置价格行的显示
     */
    public final void setPriceRowVisibility(int visible) {
        priceRow2.setVisibility(visible);
    }

    /**
     * Reloads order types for the current market code before the base request runs; this step is
     * skipped when auto-loading is disabled.
     */
    @Override
    protected final void requestStockInfo() {
        if (autoLoadEntrustProp) {
            loadEntrustProps(getMarketCode());
        }
        super.requestStockInfo();
    }

    /**
     * 加载委托类型
     */
    public final void loadEntrustProps(String marketCode) {
        // The adapter depends on the account info, the market code and autoSelect. Each call
        // replaces the previous adapter together with its selection.
        entrustPropSpinner.setAdapter(StringUtils.createEntrustPropAdapter(accountInfo, marketCode, getContext(), autoSelect)); // 委托方式适配器
    }

    /**
     * Reloads order types after the base has handled the account response, because the adapter is
     * built from account info.
     */
    @Override
    public final void handleAccountInfo(StockBaseRequest response) {
        super.handleAccountInfo(response);
        if (autoLoadEntrustProp) {
            loadEntrustProps(getMarketCode());
        }
    }

    public final void setEntrustPropAdapter(ArrayAdapter<CharSequence> entrustPropAdapter) {
        entrustPropSpinner.setAdapter(entrustPropAdapter);
    }

    /**
     * 获取委托方式
     */
    @Override
    public final String getOrderType() {
        // Returns the selected spinner text with stripPrefix applied, or null when there is no
        // spinner or no selection. isInputValid and clear compare this value with
        // TradeConstants.codeZero.
        String strEntPropName = null;
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            CharSequence content = entrustPropSpinner.getSelectedItem().toString();
            strEntPropName = StringUtils.stripPrefix(content);
        }
        return strEntPropName;
    }

    /**
     * 获取所选委托方式的名称
     */
    @Override
    public final String getOrderSide() {
        // Returns the full selected text with its prefix kept, for the summary line; null when
        // nothing is selected.
        String strEntPropName = null;
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            CharSequence content = entrustPropSpinner.getSelectedItem().toString();
            strEntPropName = content.toString();
        }
        return strEntPropName;
    }

    /**
     * Trimmed text of the protective price field.
     */
    public final String getBuyHint() {
        return priceProtectEdit.getText().toString().trim();
    }

    /**
     * When protective pricing is in force, validatePrice must return 0 for the protective price;
     * otherwise a message is shown and the whole check fails. The account, code and amount checks
     * then run in that order and stop at the first failure.
     */
    @Override
    public boolean isInputValid() {
        boolean validator = true;
        if (stockModel != null && StringUtils2.isSpecialProduct(stockModel.getProduct()) && priceProtectSupported) {
            if (validator = AmountValidator.validatePrice(priceProtectEdit.getText().toString()) == 0) {
            } else {
                validator = false;
                StringUtils.showMessage(getContext(), "保护限价价格不能为空");
            }
        }
        if (validator && checkAccount() && checkCode() && checkAmount()) {
            // An empty order type shows a toast and fails, codeZero additionally needs checkPrice
            // on the normal price, and any other type passes.
            String codeZero = getOrderType();

            if (StringUtils.isEmpty(codeZero)) {
                StringUtils.showToast("委托类型不正确！");
            } else if (TradeConstants.codeZero.equals(codeZero)) {
                return checkPrice();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the confirmation text one line at a time, adding optional lines only when their
     * conditions hold.
     */
    @Override
    public String getSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("股东代码：").append(getSelectedAccount());
        // Only for the "xsdzq" app type, an extra line picks the custom or the auto resource
        // string depending on isFlagSet(1).
        if ("xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
            if (StringUtils.isFlagSet(1)) {
                stringBuilder.append("\n").append(getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
            } else {
                stringBuilder.append("\n").append(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
            }
        }
        if (!(StringUtils.isEmpty(getCodeName()))) {
            stringBuilder.append("\n证券名称：").append(getCodeName());
        }
        stringBuilder.append("\n证券代码：").append(getCode());
        // The price line appears only when the price field is both visible and enabled, matching
        // when getPrice returns user input.
        if (isPriceVisible() && priceEdit.isEnabled())
            stringBuilder.append("\n委托价格：").append(getPrice());
        if (entrustPropRow.isShown() && entrustPropRow.isEnabled()) {
            stringBuilder.append("\n委托方式：").append(getOrderSide());
        }
        // The protective price line needs the same shown-and-enabled order-type row as the
        // order-type line, plus protective pricing being in force.
        if (StringUtils2.isSpecialProduct(stockModel.getProduct()) && priceProtectSupported && entrustPropRow.isShown() && entrustPropRow.isEnabled()) {
            stringBuilder.append("\n保护限价：").append(priceProtectEdit.getText().toString());
        }
        stringBuilder.append("\n委托数量：").append(getAmount());
        return stringBuilder.toString();
    }

    /**
     * Points the amountWatcher's callback at a MarketEntrustPriceWatcher and attaches the same
     * watcher to the protective price field, so edits there reach that callback too.
     */
    @Override
    protected final void resetPriceWatcher() {
        super.resetPriceWatcher();
        amountWatcher.setCallback(new MarketEntrustPriceWatcher(this));
        priceProtectEdit.addTextChangedListener(amountWatcher);
    }

    /**
     * Binds the protective price field to the soft keyboard as well as the base fields.
     */
    @Override
    public final void setKeyboard(MySoftKeyBoard keyboard) {
        super.setKeyboard(keyboard);
        keyboard.bindEditText(priceProtectEdit);
    }

    @Override
    public void clear(boolean clearCode) {
        lastPrice = null;
        if (entrustPropSpinner != null && entrustPropSpinner.getCount() > 0) {
            entrustPropSpinner.setSelection(0);
        }
        String codeZero = getOrderType();

        // Re-enables only when the field is currently disabled; an already enabled field is not
        // touched.
        if (!StringUtils.isEmpty(codeZero) && TradeConstants.codeZero.equals(codeZero) && !priceEdit.isEnabled()) {
            priceEdit.setEnabled(true);
        }
        if (priceProtectEdit != null) {
            clearText(priceProtectEdit);
        }
        super.clear(clearCode);
    }

    /**
     * Returns the account info that loadEntrustProps uses to build the order-type adapter.
     */
    @Override
    public KeyValue getAccountInfo() {
        return accountInfo;
    }
}
