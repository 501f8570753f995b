/*
 * Drives a pledge-financing form in two phases. onSubmitCheck resets the form and sends a rate
 * query with kind 1 and funder 2. onStockInfoResponse reads the rate and term days from that reply
 * and calls getActivityTitle, whose first margin-info request has no amount; the first reply row
 * fills the maximum, borrowable and margin-ratio fields. Later requests carry the typed amount,
 * and their rows fill the pledge quantity. The initPending and firstLoad flags hold this order and
 * are set back to true in onSubmitCheck and clearInputs, so the next request and reply count as
 * the first again.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.a.c.a.a.k.reply.MarginInfoQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXStockInitActivity extends RZDXTradeBaseActivity {
    /**
     * True until the first margin-info request is sent; while true, that request omits the amount
     * and uses srpKindDays as its date-back value.
     */
    boolean initPending = true;
    /**
     * True until the first margin-info row is handled; that row fills the maximum, borrowable and
     * ratio fields, and every later row fills only the pledge quantity.
     */
    boolean firstLoad = true;
    String pendingAmount = "";
    /**
     * Term days copied from the rate reply; stays empty until such a reply has rows.
     */
    String srpKindDays = "";
    /**
     * Date-back value copied from each non-first margin-info row, so the last such row wins.
     */
    String gouhuiNo = "";

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_init_activity);
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
	protected final void initViews() {
        super.initViews();
        bsSpinner = (Spinner) findViewById(R.id.zijin_use_sp);
        stockCodeList.add("新股申购");
        stockCodeList.add("用途不限");
        fillSpinner(stockCodeList, bsSpinner);
        // Index 1 is 用途不限 (unrestricted use), which becomes the default purpose; index 0 is 新股申购
        // (new-share subscription).
        bsSpinner.setSelection(1);
        priceEdit = (EditText) findViewById(R.id.price_et);
        clearButtonImage = (ImageView) findViewById(R.id.price_sub);
        refreshImage = (ImageView) findViewById(R.id.price_add);
        clearButtonImage.setOnClickListener(secondClickListener);
        refreshImage.setOnClickListener(secondClickListener);
        priceText = (TextView) findViewById(R.id.zhiya_number);
        priceEdit.addTextChangedListener(new InitTextWatcher(this));
        subSoftKeyBoard.bindEditText(priceEdit);
        maxVolumeText = (TextView) findViewById(R.id.max_zhiya_number);
        profitText = (TextView) findViewById(R.id.able_jiekuan);
        amountText = (TextView) findViewById(R.id.rongzi_rate);
        feeText = (TextView) findViewById(R.id.lvyue_rate);
    }

    @Override
	protected final void onSubmitCheck() {
        // Resetting both flags makes the next margin-info exchange start from the first-load phase
        // again, and the old amount and results are blanked first.
        initPending = true;
        firstLoad = true;
        priceEdit.setText("");
        priceEdit.requestFocus();
        priceText.setText("");
        maxVolumeText.setText("");
        profitText.setText("");
        SrpInfoRecord p = new SrpInfoRecord();
        p.setExchangeType(currentStockName);
        p.setSrpKind("1");
        p.setFunderNo("2");
        TradeRequests.sendQueryRequest(p, networkCallback);
    }

    @Override
	protected final void getActivityTitle() {
        MarginInfoQuery p = new MarginInfoQuery();
        p.setExchangeType(currentStockName);
        p.setStockCode(selectedStock.getProductName());
        p.setFunderNo("2");
        p.putString("action_in", "1");
        p.putString("srp_kind_days", srpKindDays);
        p.setJoinContractId("");
        // An amount is sent only after the first request; for example, with 5000 typed, a later
        // call sets an entrust balance of 5000.
        if (!initPending) {
            p.setEntrustBalance(priceEdit.getText().toString());
        }

        // The first call always sends, even with an empty amount, and clears initPending; later
        // calls send only when the amount field holds text, so an empty field sends nothing.
        if (initPending) {
            initPending = false;
            p.setDateBack(srpKindDays);
            TradeRequests.sendRequest(p, networkCallback, false);
        } else {
            if (priceEdit.getText().length() > 0 && !initPending) {
                TradeRequests.sendRequest(p, networkCallback, false);
            }
        }
    }

    @Override
	protected final void clearInputs() {
        super.clearInputs();
        // Dropping selectedStock and resetting both flags means the next stock begins again with
        // the first-load request.
        selectedStock = null;
        initPending = true;
        firstLoad = true;
        codeEdit.requestFocus();
        priceEdit.setText("");
        priceText.setText("");
        profitText.setText("");
        amountText.setText("");
        feeText.setText("");
        maxVolumeText.setText("");
    }

    @Override
	protected final String getTradeType() {
        String result = "资金用途:";
        // Builds the confirmation text from purpose, stock, name, amount and pledge quantity; it
        // dereferences selectedStock, so it needs a stock to be set.
        result += stockCodeList.get(bsSpinner.getSelectedItemPosition());
        result += "\n股票代码:" + selectedStock.getProductName().toString();
        result += "\n股票名称:" + nameText.getText().toString();
        result += "\n借款金额:" + priceEdit.getText().toString();
        result += "\n质押数量:" + priceText.getText().toString();
        return result;
    }

    @Override
	protected final void refreshData() {
        // The dialog opens only when checkInput passes; the confirm and cancel actions are handled
        // by the listener classes.
        if (!checkInput()) {
            return;
        }
        new AlertDialog.Builder(this).setTitle("交易确认")
                .setMessage(getTradeType())
                .setPositiveButton("确定", new InitConfirmClickListener(this))
                .setNegativeButton("取消", new InitCancelListener(this)).show();
    }

    @Override
	protected final boolean checkInput() {
        if (super.checkInput()) {
            // Checks run in order: amount present, amount numeric, the formatDecimal(0, …) result
            // ending in 00, then a pledge quantity that is present and not 0. The first failure
            // shows a toast and returns false; e.g. 1500 passes the amount checks, while 1550 or
            // 15a0 gets the 100-yuan message.
            if (priceEdit.getText().toString().length() <= 0) {
                StringUtils.showToast("输入金额不能为空");
                return false;
            } else if (StringUtils.isNumeric(priceEdit.getText().toString())) {
                String priceDe = StringUtils.formatDecimal(0, priceEdit
                        .getText().toString());
                if (!priceDe.endsWith("00")) {
                    StringUtils.showToast("最小变动单位为100元");
                    return false;
                }
            } else {
                StringUtils.showToast("最小变动单位为100元");
                return false;
            }
            // priceText is written only from margin-info rows, so an empty value or 0 means no
            // usable pledge quantity has arrived for the current amount.
            if (priceText.getText().toString().length() == 0) {
                StringUtils.showToast("质押数量不能为空");
                return false;
            } else if (priceText.getText().toString().equals("0")) {
                StringUtils.showToast("质押数量不正确");
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
	protected final void refreshView() {
        // stockInfoFunctionId is set to 403 before the holdings query is sent with an empty first
        // argument.
        stockInfoFunctionId = 403;
        TradeRequests.sendHoldingQuery(networkCallback, "", false);
    }

    // 首行为可质押数量等信息，其后为质押数量
    @Override
	protected final void onCancelResponse(ResponseMessage message) {
        MarginInfoQuery query = new MarginInfoQuery(message.getData());
        query.rewind();
        // firstLoad turns false after the first row of the first reply, so any further rows in
        // that reply and every row of later replies take the else branch.
        while (query.nextRow()) {
            if (firstLoad) {
                if (maxVolumeText != null) {
                    maxVolumeText.setText(StringUtils.formatDecimal(0, query.getEnableAmount()));
                }
                if (profitText != null) {
                    profitText.setText(query.getEntrustBalance());
                }
                if (feeText != null) {
                    Double value = Double.parseDouble(query.getMarginRatio());
                    feeText.setText(StringUtils.formatRate(value));
                }
                firstLoad = false;
            } else {
                if (priceText != null) {
                    priceText.setText(StringUtils.formatDecimal(
                            0, query
                                    .getString("entrust_amount")));
                }
                gouhuiNo = query.getDateBack();
            }
        }
    }

    @Override
	protected final void onStockInfoResponse(ResponseMessage message) {
        SrpInfoRecord p = new SrpInfoRecord(message.getData());
        p.rewind();
        // Each row overwrites the rate text and srpKindDays, so the last row wins; with no rows,
        // srpKindDays keeps its earlier value.
        while (p.nextRow()) {
            Double value = Double.parseDouble(p.getSrpInterestRatio());
            amountText.setText(StringUtils.formatRate(value));
            srpKindDays = p.getSrpKindDays();
        }
        // Always follows with the margin-info request, which uses the srpKindDays just read.
        getActivityTitle();
    }
}
