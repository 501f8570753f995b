/*
 * Base screen for LOF fund entrusts. It binds the form views and watches the code field, and
 * typing a new six-character code sends a code query whose reply goes to this activity's handler.
 * showFundInfo selects the matching shareholder account, shows the name and requests a quote. It
 * then calls submitEntrust at once when autoQuery is set. submitEntrust resolves the account from
 * the spinner and builds the request from businessType. The fields stockCode, exchangeType,
 * stockAccount and stockInfo hold the state of the current lookup, and subclasses supply submit
 * and resetForm, which are empty here.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.entrust.EntrustBalanceRequest;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class LofFundBaseActivity extends TradeAbstractActivity implements View.OnClickListener {

    /**
     * 股东账号区
     */
    public Spinner accountSpinner;

    public EditText stockCodeEdit;

    /**
     * Used by showFundInfo to pick the spinner entry and sent with each request; cleared whenever
     * the code is not six characters long.
     */
    public String exchangeType;

    public TextView stockNameView;

    /**
     * Set by showFundInfo; the LFT/LFM/LFP and LFS/LFC branches of submitEntrust read its code, so
     * it must be set before those run.
     */
    public Identifier stockInfo;

    /**
     * Chooses which request submitEntrust builds; values outside the five handled codes make it
     * send nothing.
     */
    public String businessType;

    public EditText priceEdit;

    public TextView enableMoneyView;

    public TextView enableMergeView;

    /**
     * The last code queried; comparing against it keeps a repeat of the same code from sending
     * another query.
     */
    public String stockCode;

    public Button purchaseButton;

    public String stockAccount = "";

    String appType = WinnerApplication.getInstance().getAppType();


    /**
     * Receives the replies to every request this class sends, and cancelRequest cancels by this
     * handler.
     */
    protected Handler handler = new LofFundHandler(this);

    private QueryResultListener progressListener = new QueryProgressListener(this);

    TokenPacket queryInfo;

    public TableRow maxCountRow;

    public TableRow entrustMoneyRow;

    public String entrustType;

    /**
     * When true, a successful lookup in showFundInfo goes straight on to submitEntrust.
     */
    public boolean autoQuery = false;

    /**
     * 往交易服务器发送请求，查询输入代码的股票名称。长度不为6时清除名称。
     *
     * @param text 输入的字符串
     */
    protected final void onStockCodeChanged(CharSequence text) {

        // Only a full six-character code triggers a lookup; any other length resets the lookup
        // state.
        if (text.length() == 6) {

            String code = stockCodeEdit.getText().toString();
            // A query is sent only when the code differs from the last one. For example, with
            // stockCode null, typing "123456" queries; editing it back to "123456" after it was
            // stored does not.
            if ((stockCode == null && code != null && code.length() == 6)
                    || (stockCode != null && !stockCodeEdit.getText().toString().equals(stockCode))) {

                stockCode = stockCodeEdit.getText().toString();
                showProgressDialog();
                // Passing true keeps exchangeType and stockAccount, since the code is about to be
                // looked up again.
                clearInputs(true);
                TradeRequests.sendCodeQuery(this.handler, 0, stockCode);
            }
        } else {
            stockCode = null;
            clearInputs(false);
        }
    }

    /**
     * Always clears the name, price and merge display. When bLinkage is false it also drops
     * exchangeType, stockCode and stockAccount, so the next submit has no account until one is
     * resolved again.
     */
    private void clearInputs(boolean bLinkage) {

        stockNameView.setText("");
        priceEdit.setText("");

        if (enableMergeView != null) {
            enableMergeView.setText("");
        }

        if (!bLinkage) {

            this.exchangeType = null;
            this.stockCode = null;
            stockAccount = null;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
            this.submit();
        }
    }

    public final void initViews() {

        accountSpinner = (Spinner) findViewById(R.id.loffund_stockAccount_SP);
        stockCodeEdit = (EditText) this.findViewById(R.id.loffund_stockCode_ET);
        stockNameView = (TextView) this.findViewById(R.id.loffund_stockName_TV);
        priceEdit = (EditText) this.findViewById(R.id.loffund_entrustPrices_ET);
        entrustMoneyRow = (TableRow) findViewById(R.id.lfp_entrustMoney_row);

        ValidatingTextWatcher vtw = new ValidatingTextWatcher(1, 6);
        // Code edits are reported to progressListener through the validating watcher.
        vtw.setListener(progressListener);
        stockCodeEdit.addTextChangedListener(vtw);

        purchaseButton = (Button) this.findViewById(R.id.ot_loffund_purchase_entrust_Btn);
        purchaseButton.setOnClickListener(this);

        maxCountRow = (TableRow) this.findViewById(R.id.lfp_entrustMaxCount_row);

        // Counter type 7 hides the entrust money row.
        if (WinnerApplication.getInstance().getPreferences().getInt("counter_type") == 7) {
            if (entrustMoneyRow != null)
                entrustMoneyRow.setVisibility(View.GONE);
        }

        // This runs after the counter-type check, so these two app types end with the row visible
        // whatever the counter type.
        if ("xsdzq".equals(appType) || "sxzq".equals(appType)) {
            entrustMoneyRow.setVisibility(View.VISIBLE);
        }
    }

    public void setupKeyboard() {

        ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setContainer(sv);
        softKeyBoard.bindEditText(stockCodeEdit);
        softKeyBoard.bindEditText(priceEdit);
        softKeyBoard.bindEditText(stockCodeEdit);
    }

    public final void loadStockAccounts() {

        // Row 0 holds the exchange types (showFundInfo matches them against exchangeType) and row
        // 1 the account numbers that become stockAccount; both are indexed in the same order.
        CharSequence[][] obj = WinnerApplication.getInstance().getConnectionManager().getAccountManager().getStockAccounts();

        // With no accounts cached, a typed query 1 is sent and the spinner stays unfilled until a
        // reply is handled.
        if (obj == null) {
            this.showProgressDialog();
            TradeRequests.sendTypedQuery(this.handler, 1);

        } else {
            CharSequence[] arrString = new CharSequence[obj[0].length];
            for (int i = 0; i < arrString.length; i++) {
                // Each entry reads as the formatted exchange type, a dash, then the account, e.g.
                // "<type>-<account>".
                arrString[i] = StringUtils.formatText(obj[0][i]).toString() + "-" + obj[1][i];
            }
            ArrayAdapter<CharSequence> aAdapter = new ArrayAdapter<CharSequence>(this,
                    R.layout.spinner_item_mktbuy, arrString);
            aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(aAdapter);
        }

        if ("xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
            autoQuery = true;
        }
    }

    public void resetForm() {
    }

    public final void cancelRequest() {
        TradeRequests.cancelRequests(handler);
    }

    public void submit() {
    }

    /**
     * Resolves the account, then sends one of three request kinds. If accounts are not cached, it
     * starts a fetch and sends nothing.
     */
    public final void submitEntrust() {

        String code = stockCodeEdit.getText().toString();

        CharSequence[][] obj = WinnerApplication.getInstance().getConnectionManager().getAccountManager().getStockAccounts();

        if (obj == null) {
            this.showProgressDialog();
            TradeRequests.sendTypedQuery(this.handler, 1);
            return;
        }
        if (obj[0].length >= 0) {

            // An empty account list ends the call without a message.
            if (obj[0].length == 0) {
                return;
            }
            // The spinner position indexes row 1 directly, which works because loadStockAccounts
            // filled the adapter in the same order.
            int idx = accountSpinner.getSelectedItemPosition();
            stockAccount = obj[1][idx].toString();
        }

        // For this app type a balance request is sent instead, and businessType is passed as the
        // entrust property.
        if ("xsdzq".equals(WinnerApplication.getInstance().getPreferences().getString("app_type"))) {
            EntrustBalanceRequest req = new EntrustBalanceRequest();
            req.setExchangeType(exchangeType);
            req.setStockAccount(stockAccount);
            req.setEntrustProp(businessType);
            req.setStockCode(code);
            TradeRequests.sendTradeRequest(req, handler);
            return;
        }

        RequestPacket req = null;

        // These three business types use function 7800 with a fixed entrust price of "1".
        if ("LFT".equals(this.businessType) || "LFM".equals(this.businessType) || "LFP".equals(this.businessType)) {

            req = new MultiRecordResponse(103, 7800);
            req.putString("exchange_type", this.exchangeType);
            req.putString("stock_account", this.stockAccount);
            req.putString("entrust_price", "1");
            req.putString("stock_code", this.stockInfo.getCode());
        }
        else if ("LFS".equals(this.businessType) || "LFC".equals(this.businessType)) {

            // Subscription and redemption use function 301 with the exchange type fixed to "1"
            // rather than the looked-up one, plus fixed price and direction.
            req = new RequestPacket(103, 301);
            req.putString("exchange_type", "1");
            req.putString("stock_account", this.stockAccount);
            req.putString("stock_code", this.stockInfo.getCode());
            req.putString("entrust_price", "1");
            req.putString("entrust_bs", "1");
        } else {
            return;
        }

        TradeRequests.sendPacket(req, handler);
    }

    /**
     * Shows a plain notice that cannot be cancelled; the OK button has no listener and only closes
     * it.
     */
    public static void showTipDialog(Activity activityContext, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle("温馨提示");
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * 根据代码查询结果选中对应的股东账号，显示基金名称并请求行情。
     */
    final void showFundInfo(TokenPacket info) {

        // The spinner is moved before the null check, so even a failed lookup selects the account
        // that matches the current exchangeType.
        CharSequence[][] obj = WinnerApplication.getInstance().getConnectionManager().getAccountManager().getStockAccounts();
        if (obj != null) {
            for (int i = 0; i < obj[0].length; i++) {
                if (obj[0][i].equals(exchangeType)) {
                    accountSpinner.setSelection(i);
                    break;
                }
            }
        }

        if (info == null) {
            showToast("基金代码错误,请重新输入!");
            return;
        }

        stockNameView.setText(info.getStockName());
        ArrayList<Identifier> list = new ArrayList<Identifier>();
        // The stored identifier is what submitEntrust later reads the code from.
        stockInfo = new Identifier(info.getStockCode(), info.getCodeType());
        list.add(stockInfo);
        // Sends a quote request for this single fund with a one-byte field list.
        TradeRequests.sendQuoteQuery(list, new byte[]{49}, handler);

        if (autoQuery) {
            submitEntrust();
        }
    }
}
