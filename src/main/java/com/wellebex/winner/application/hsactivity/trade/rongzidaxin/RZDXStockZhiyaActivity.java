/*
 * Drives a pledge form whose loan term comes from a date-limit spinner. onSubmitCheck resets the
 * form and queries rates with kind 1 and funder 1, and onStockInfoResponse fills the spinner with
 * one "days name" item per returned row. getActivityTitle sends margin-info requests whose
 * srp_kind_days is the selected item's days. The first request has no amount and today's date, and
 * its first row fills the maximum, borrowable and date-back fields; later requests carry the typed
 * amount, and their rows fill the pledge quantity. initPending and firstLoad hold this order and
 * are reset in onSubmitCheck and clearInputs; a submit is validated, confirmed in a dialog, and
 * its entrust reply is reported.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.a.c.a.a.k.reply.MarginInfoQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXStockZhiyaActivity extends RZDXTradeBaseActivity {
    /**
     * True until the first margin-info request is sent; while true, that request omits the amount
     * and carries today's date.
     */
    boolean initPending = true;
    /**
     * True until the first margin-info row is handled; that row alone fills the maximum,
     * borrowable and date-back texts.
     */
    boolean firstLoad = true;
    String pendingAmount = "";

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_zhiya_activity);
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
	protected final void initViews() {
        super.initViews();
        bsSpinner = (Spinner) findViewById(R.id.zijin_use_sp);
        stockCodeList.add("新股申购");
        fillSpinner(stockCodeList, bsSpinner);
        // Only one purpose is listed, so index 0 is the single choice.
        bsSpinner.setSelection(0);
        accountSpinner = (Spinner) findViewById(R.id.datelimit_sp);
        fillSpinner(accountList, accountSpinner);
        priceEdit = (EditText) findViewById(R.id.number_et);
        subSoftKeyBoard.bindEditText(priceEdit);
        clearButtonImage = (ImageView) findViewById(R.id.price_sub);
        refreshImage = (ImageView) findViewById(R.id.price_add);
        clearButtonImage.setOnClickListener(secondClickListener);
        refreshImage.setOnClickListener(secondClickListener);
        priceText = (TextView) findViewById(R.id.zhiya_number);
        availableText = (TextView) findViewById(R.id.gouhui);
        maxVolumeText = (TextView) findViewById(R.id.max_zhiya_number);
        profitText = (TextView) findViewById(R.id.able_jiekuan);

        priceEdit.addTextChangedListener(new ZhiyaTextWatcher(this));
        subSoftKeyBoard.bindEditText(priceEdit);

        accountSpinner.setOnItemSelectedListener(new ZhiyaDaysSelectedListener(this));
    }

    @Override
	protected final void getActivityTitle() {
        MarginInfoQuery p = new MarginInfoQuery();
        p.setExchangeType(currentStockName);
        p.setStockCode(selectedStock.getProductName());
        p.setFunderNo("1");
        p.putString("action_in", "1");
        p.setJoinContractId("");
        // 下拉项格式为“天数 名称”，取天数
        p.putString("srp_kind_days", accountList.get(accountSpinner.getSelectedItemPosition()).split(" ")[0]);
        if (!initPending) {
            p.setEntrustBalance(priceEdit.getText().toString());
        }

        // The first call sends regardless of the amount and clears initPending; later calls send
        // only when the amount field holds text, e.g. an amount of 3000 goes out as the entrust
        // balance.
        if (initPending) {
            initPending = false;
            p.setDateBack(StringUtils.getCurrentDate());
            TradeRequests.sendRequest(p, networkCallback, false);
        } else {
            if (priceEdit.getText().length() > 0 && !initPending) {
                TradeRequests.sendRequest(p, networkCallback, false);
            }
        }
    }

    @Override
	protected final void onSubmitCheck() {
        initPending = true;
        firstLoad = true;
        priceEdit.setText("");
        priceEdit.requestFocus();
        priceText.setText("");
        maxVolumeText.setText("");
        profitText.setText("");
        // Old term options are removed and the spinner refilled before the new query, because
        // onStockInfoResponse appends to accountList and would otherwise mix old terms with the
        // new ones.
        accountList.clear();
        fillSpinner(accountList, accountSpinner);
        SrpInfoRecord p = new SrpInfoRecord();
        p.setExchangeType(currentStockName);
        p.setSrpKind("1");
        p.setFunderNo("1");
        TradeRequests.sendQueryRequest(p, networkCallback);
    }

    @Override
	protected final void refreshData() {
        if (!checkInput()) {
            return;
        }
        new AlertDialog.Builder(this).setTitle("交易确认")
                .setMessage(getTradeType())
                .setPositiveButton("确定", new ZhiyaConfirmClickListener(this))
                .setNegativeButton("取消", new ZhiyaCancelListener(this)).show();
    }

    @Override
	protected final String getTradeType() {
        String result = "资金用途:";
        // Builds the confirmation text from purpose, stock, name, amount and pledge quantity; it
        // dereferences selectedStock, so a stock must be set.
        result += stockCodeList.get(bsSpinner.getSelectedItemPosition());
        result += "\n股票代码:" + selectedStock.getProductName().toString();
        result += "\n股票名称:" + nameText.getText().toString();
        result += "\n借款金额:" + priceEdit.getText().toString();
        result += "\n质押数量:" + priceText.getText().toString();
        return result;
    }

    @Override
	protected final void clearInputs() {
        // Clears the stock, resets both flags and empties the term spinner, so a new stock starts
        // again from the first-load request with freshly loaded terms.
        super.clearInputs();
        codeEdit.requestFocus();
        selectedStock = null;
        initPending = true;
        firstLoad = true;
        accountList.clear();
        fillSpinner(accountList, accountSpinner);
        priceEdit.setText("");
        priceText.setText("");
        profitText.setText("");
        maxVolumeText.setText("");
        availableText.setText("");
    }

    @Override
	protected final boolean checkInput() {
        if (super.checkInput()) {
            // A null or empty amount fails with the empty-amount toast. Otherwise the amount must
            // be numeric and its formatDecimal(0, …) result must end in 00, and then the pledge
            // quantity must be present and not 0. For example, 2000 passes the amount checks and
            // 2050 does not.
            if (priceEdit != null && priceEdit.getText().toString().length() > 0) {
                if (StringUtils.isNumeric(priceEdit.getText().toString())) {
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
                if (priceText.getText().toString().length() == 0) {
                    StringUtils.showToast("质押数量不能为空");
                    return false;
                } else if (priceText.getText().toString().equals("0")) {
                    StringUtils.showToast("质押数量不正确");
                    return false;
                } else {
                    return true;
                }
            } else {
                StringUtils.showToast("输入金额不能为空");
                return false;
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
        while (query.nextRow()) {
            // Only the first row after a reset fills the three summary texts; every row after it,
            // in this reply or later ones, overwrites the pledge quantity, so the last row wins.
            if (firstLoad) {
                if (maxVolumeText != null) {
                    maxVolumeText.setText(StringUtils.formatDecimal(
                            0, query
                                    .getEnableAmount()));
                }
                if (profitText != null) {
                    profitText.setText(query.getEntrustBalance());
                }
                if (availableText != null) {
                    availableText.setText(query.getDateBack());
                }
                firstLoad = false;
            } else {
                if (priceText != null) {
                    priceText.setText(StringUtils.formatDecimal(
                            0, query
                                    .getString("entrust_amount")));
                }
            }
        }
    }

    // 交易委托结果返回
    @Override
	protected final void onEntrustResponse(ResponseMessage message) {
        // An empty or "0" error number counts as success: the entrust number is shown and
        // clearInputs resets the form. Any other error number shows the failure text with
        // tres.getName().
        TradeRequest tres = new TradeRequest(message.getData());
        if (StringUtils.isEmpty((CharSequence) tres.getErrorNo())
                || "0".equals(tres.getErrorNo())) {
            StringUtils.showMessage(this, "委托成功，委托编号："
                    + tres.getString("entrust_no") + "。");
            clearInputs();
        } else {
            StringUtils.showMessage(this, "委托失败。" + tres.getName());
        }
    }

    @Override
	protected final void onStockInfoResponse(ResponseMessage message) {
        SrpInfoRecord p = new SrpInfoRecord(message.getData());
        // days is sized by getRowCount and filled in row order, with each row adding one "days
        // name" item to accountList.
        String[] days = new String[p.getRowCount()];
        p.rewind();
        int index = 0;
        while (p.nextRow()) {
            days[index] = p.getSrpKindDays();
            accountList.add(days[index] + " " + p.getSrpKindName());
            index++;
        }
        // Only the spinner is refilled here; unlike the rate handling in onSubmitCheck's flow
        // elsewhere, no margin-info request is sent from this reply.
        fillSpinner(accountList, accountSpinner);
    }
}
