/*
 * Cash repayment screen for a lending debt: the user types an amount, may pick a repayment
 * contract, confirms in a dialog, and a repayment request is sent. Setup decides once, through
 * setRepaymentVisible, whether the pay-type and contract rows are shown; that sets
 * enableSelectContract, which later gates the spinner setup and the contract query. Every query
 * and the submit use the one handler field, so all replies land in XianJinRQResponseHandler.
 * Helper listener classes receive this activity and reach back into its package-level methods and
 * static helpers, such as the amount check, the confirmation dialog and the request builder.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request2.BalanceChangeRequest;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class XianJinHaiKuanRQActivity extends TradeAbstractActivity {
    /**
     * Holds the serial numbers from the latest contract result with rows; a result with no rows
     * leaves the previous adapter in place.
     */
    ArrayAdapter<String> adapter;
    EditText balanceText;
    Spinner contractNoSpinner;
    /**
     * Set only by setRepaymentVisible; it gates both setupRepaymentSpinner and queryContracts.
     */
    private boolean enableSelectContract = false;
    /**
     * Passed to every request sent from this screen, so every reply arrives in
     * XianJinRQResponseHandler.
     */
    Handler handler = new XianJinRQResponseHandler(this);
    TextView rongziAmountTv;
    TextView rongziChargeTv;
    TextView rongziRateTv;

    private Button okButton;

    private LinearLayout choose_payment_lin;

    private LinearLayout contractNoRow;

    Spinner payTypeSpinner;

    String payType;

    TextView repayable;

    /**
     * Its text is also copied into the confirmation dialog.
     */
    TextView available;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_securities_xjhk_activity);
        this.balanceText = ((EditText) findViewById(R.id.balance_et));
        this.repayable = ((TextView) findViewById(R.id.yinhuan_tv));

        ((TextView) findViewById(R.id.rongzi_amount_label)).setText("融券金额");
        this.available = ((TextView) findViewById(R.id.kehuan_tv));

        this.rongziAmountTv = ((TextView) findViewById(R.id.rongzi_amount_tv));


        ((TextView) findViewById(R.id.rongzi_charge_label)).setText("融券费用");
        this.rongziChargeTv = ((TextView) findViewById(R.id.rongzi_charge_tv));
        ((TextView) findViewById(R.id.rongzi_rate_tv_label)).setText("融券利息");
        this.rongziRateTv = ((TextView) findViewById(R.id.rongzi_rate_tv));

        // The repayable row stays hidden, though resetAndQueryFunds still writes "--" into its
        // text view.
        findViewById(R.id.yinhuan_row).setVisibility(View.GONE);

        this.okButton = ((Button) findViewById(R.id.ok_button));
        findViewById(R.id.rongzi_amount_row).setVisibility(View.GONE);
        findViewById(R.id.rongzi_charge_row).setVisibility(View.GONE);
        // The preference check below can hide the rate row again.
        findViewById(R.id.rongzi_rate_row).setVisibility(View.VISIBLE);
        this.choose_payment_lin = ((LinearLayout) findViewById(R.id.repayment_row));
        this.payTypeSpinner = ((Spinner) findViewById(R.id.repayment_sp));

        this.contractNoRow = ((LinearLayout) findViewById(R.id.contract_no_row));
        this.contractNoSpinner = ((Spinner) findViewById(R.id.contract_no_sp));
        this.contractNoSpinner.setPrompt("选择合约号");
        // Both branches call setupRepaymentSpinner, but only after setRepaymentVisible has set
        // enableSelectContract, so the pay-type spinner gets its options only when contract
        // repayment is enabled.
        if (StringUtils.isContractRepaymentEnabled(0)) {
            setRepaymentVisible(true);
            setupRepaymentSpinner();
        } else {
            setRepaymentVisible(false);
            setupRepaymentSpinner();
        }

        ScrollView mainSc = (ScrollView) findViewById(R.id.sv);
        this.softKeyBoard = new MySoftKeyBoard(this, 0);

        this.softKeyBoard.setContainer(mainSc);
        // Amount entry goes through this soft keyboard, using the scroll view as its container.
        this.softKeyBoard.bindEditText(this.balanceText);

        // With the margin_rate_charge preference off, the rate row set VISIBLE above is hidden
        // again.
        if (!WinnerApplication.getInstance().getPreferences().getBoolean("margin_rate_charge")) {
            findViewById(R.id.rongzi_charge_row).setVisibility(View.GONE);
            findViewById(R.id.rongzi_rate_row).setVisibility(View.GONE);
        }
        if(StringUtils.useAvailableFunds()){
            ((TextView)findViewById(R.id.kehuan_lable)).setText("可用资金");
        }
        // The typed query 3 goes out only when the session holds no holder accounts yet; the reply
        // goes to handler.
        if (WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getHolderAccounts() == null)
            TradeRequests.sendTypedQuery(this.handler, 3);
        this.okButton.setOnClickListener(new XianJinRQOkClickListener(this));
        if(StringUtils.useAvailableFunds()){
            TradeRequests.queryAvailableFunds(handler);
        }
    }

    /**
     * Adds the auto option first and the custom option second, so position 0 is auto; while
     * enableSelectContract is false the spinner gets no adapter at all.
     */
    private void setupRepaymentSpinner() {
        if (this.enableSelectContract) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.add(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
            adapter.add(getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
            this.payTypeSpinner.setAdapter(adapter);


            this.payTypeSpinner.setOnItemSelectedListener(new XianJinRQAccountSelectListener(this));
        }
    }

    /**
     * Builds the contract list from a query reply: each row's serial_no is added in row order, the
     * spinner is enabled and given a listener that holds the whole packet. Zero rows disable the
     * spinner, which makes isContractSelectable false and so sends submitRepayment down the pay
     * type 0 path.
     */
    protected final void onContractQueryResult(ResponseMessage paramWinnerMessage) {
        RequestPacket localWinnerPacket = new RequestPacket(paramWinnerMessage.getBody());
        if (localWinnerPacket.getRowCount() > 0) {
            this.adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);

            this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            for (int i = 0; i < localWinnerPacket.getRowCount(); i++) {
                // Moves the packet to row i so the getString below reads that row.
                localWinnerPacket.setRowIndex(i);
                this.adapter.add(localWinnerPacket.getString("serial_no"));
            }
            this.contractNoSpinner.setEnabled(true);
            this.contractNoSpinner.setOnItemSelectedListener(new XianJinRQDetailSelectListener(this, localWinnerPacket));
            runOnUiThread(new XianJinRQRestoreSelectionTask(this));
        } else {
            this.contractNoSpinner.setEnabled(false);
        }

    }

    /**
     * Returns true whether or not a request was sent, so the result says nothing about
     * enableSelectContract.
     */
    public final boolean queryContracts() {
        if (this.enableSelectContract) {
            // contract list query (function 706)
            MultiRecordResponse localWinnerRequest = new MultiRecordResponse(112, 706);

            localWinnerRequest.putString("query_type", "0");
            TradeRequests.sendRequest(localWinnerRequest, this.handler, false);
        }
        return true;
    }

    /**
     * Keeps the flag and both rows in step: the pay-type row and the contract row are shown or
     * hidden together.
     */
    private void setRepaymentVisible(boolean paramBoolean) {
        this.enableSelectContract = paramBoolean;
        if (paramBoolean) {
            this.choose_payment_lin.setVisibility(View.VISIBLE);
            this.contractNoRow.setVisibility(View.VISIBLE);
        } else {
            this.choose_payment_lin.setVisibility(View.GONE);
            this.contractNoRow.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with money type 0 and pay type 0; only a shown and enabled contract spinner switches
     * it to pay type 1 with the chosen serial number. Contract repayment therefore needs an
     * earlier contract reply with at least one row.
     */
    public final void submitRepayment() {
        BalanceChangeRequest localWinnerRequest = new BalanceChangeRequest();

        // The amount goes out as typed, not parsed: "12.50" is sent as that string.
        localWinnerRequest.setOccurBalance(this.balanceText.getText().toString());
        localWinnerRequest.setMoneyType("0");
        localWinnerRequest.setPayType("0");
        CharSequence[][] localObject = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getStockAccountTable();

        // Row 0 of the table supplies the exchange type and row 1 the stock account, column 0 of
        // each; a first row of length 0 leaves both fields unset.
        if ((localObject != null) && (localObject[0].length > 0)) {
            localWinnerRequest.setExchangeType(localObject[0][0].toString());
            localWinnerRequest.setStockAccount(localObject[1][0].toString());
        }
        if (isContractSelectable()) {
            localWinnerRequest.setPayType("1");
            localWinnerRequest.setSerialNo((String) this.contractNoSpinner.getSelectedItem());
        }
        TradeRequests.sendCashRepayment(localWinnerRequest, this.handler);
    }

    final boolean isContractSelectable() {
        // isShown is false when the spinner or any ancestor is not visible, so a hidden contract
        // row makes this false even for an enabled spinner.
        if ((this.contractNoSpinner.isShown()) && (this.contractNoSpinner.isEnabled())) {
            return true;
        }
        return false;
    }

    /**
     * Checks in order and stops at the first problem, showing it as a toast and returning false:
     * "" gives the empty message, "abc" throws in parseDouble and gives the digits-only message,
     * "0" or "-5" gives the greater-than-0 message, and "12.5" passes.
     */
    final boolean validateAmount() {
        String str = this.balanceText.getText().toString();

        boolean bool = StringUtils.isEmpty(str);
        String localObject = null;

        if (bool) {
            localObject = "还款金额不能为空";
        } else {
            try {
                Double localDouble = Double.valueOf(Double.parseDouble(str));
                if (localDouble.doubleValue() <= 0.0D) {
                    localObject = "还款金额必须大于0！";
                }
            } catch (Exception localException) {
                localObject = "还款金额只能是数字！";
            }
        }
        if (localObject != null) {
            showToast(localObject);
            return false;
        }
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.rr_xjhk);
    }

    /**
     * Contracts are queried again only when the spinner is shown and enabled; a spinner disabled
     * by an empty reply stays so across refreshes.
     */
    public final void refreshData() {

        if (isContractSelectable())
            queryContracts();
        FundBalanceResponse localFundBalanceResponse = new FundBalanceResponse();

        localFundBalanceResponse.setMoneyType("0");
        TradeRequests.sendFundQuery(localFundBalanceResponse, this.handler);
        // The separate available-funds query runs only when that label mode is on, as in setup.
        if(StringUtils.useAvailableFunds()){
            TradeRequests.queryAvailableFunds(handler);
        }
    }

    protected final void clearBalance() {
        this.balanceText.setText("");
    }

    /**
     * Puts "--" in the fund fields until the new fund query answers; when available funds come
     * from their own query, that field keeps its current value.
     */
    static void resetAndQueryFunds(XianJinHaiKuanRQActivity activity) {
        activity.repayable.setText("--");
        if (!StringUtils.useAvailableFunds()) {
            activity.available.setText("--");
        }
        FundBalanceResponse fundQuery = new FundBalanceResponse();
        fundQuery.setMoneyType("0");
        TradeRequests.sendFundQuery(fundQuery, activity.handler);
    }

    // Builds and shows the repayment confirmation dialog.
    static AlertDialog showConfirmDialog(XianJinHaiKuanRQActivity activity) {
        String payTypeText;
        // Without a pay-type adapter, which happens when contract repayment is off,
        // getSelectedItem is null and the auto option's label is shown.
        if (activity.payTypeSpinner.getSelectedItem() != null) {
            payTypeText = activity.getResources().getString(R.string.rr_huan_kuan_fang_shi) + "  :  "
                    + activity.payTypeSpinner.getSelectedItem().toString();
        } else {
            payTypeText = activity.getResources().getString(R.string.rr_huan_kuan_fang_shi) + "  :  "
                    + activity.getResources().getString(R.string.rr_huan_kuan_fang_shi_auto);
        }
        // Picks the same label as the one set on kehuan_lable during setup, so the dialog matches
        // the screen.
        String availableText = (StringUtils.useAvailableFunds() ? "可用资金" : "可还资金") + "  :  "
                + activity.available.getText().toString();
        String amountText = "还款金额  :  " + activity.balanceText.getText().toString();
        LinearLayout dialogLayout = new LinearLayout(activity);
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout contentLayout = new LinearLayout(activity);
        TextView payTypeView = new TextView(activity.getApplicationContext());
        payTypeView.setText(payTypeText);
        payTypeView.setTextColor(Color.WHITE);
        payTypeView.setTextSize(16.0F);
        TextView availableView = new TextView(activity.getApplicationContext());
        availableView.setText(availableText);
        availableView.setTextColor(Color.WHITE);
        availableView.setTextSize(16.0F);
        TextView amountView = new TextView(activity.getApplicationContext());
        amountView.setText(amountText);
        amountView.setTextColor(Color.WHITE);
        amountView.setTextSize(16.0F);
        contentLayout.setPadding(10, 10, 10, 10);
        if (!payTypeText.equals("")) {
            contentLayout.addView(payTypeView);
        }
        contentLayout.addView(availableView);
        contentLayout.addView(amountView);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);
        dialogLayout.addView(scrollView);
        XianJinRQConfirmClickListener confirmListener = new XianJinRQConfirmClickListener(activity);
        XianJinRQDismissClickListener cancelListener = new XianJinRQDismissClickListener(activity);
        // OK goes to XianJinRQConfirmClickListener and Cancel to XianJinRQDismissClickListener,
        // both built with this activity.
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, confirmListener)
                .setNegativeButton(android.R.string.cancel, cancelListener).setIcon(android.R.drawable.ic_dialog_alert)
                .setView(dialogLayout).create();
        dialog.setTitle("现金还款");
        dialog.show();
        return dialog;
    }

    /**
     * Static counterpart of clearBalance for callers that hold only the activity reference.
     */
    static void clearBalanceInput(XianJinHaiKuanRQActivity activity) {
        activity.balanceText.setText("");
    }
}
