/*
 * LOF fund merge screen. It fixes businessType to "LFM" and turns autoQuery on, so every
 * successful code lookup calls submitEntrust straight away. submit checks the form, resolves the
 * shareholder account from the spinner and builds a confirmation dialog. Before showing it, submit
 * disables the purchase button and passes the code, exchange type and price to
 * MergeConfirmListener. sendMergeEntrust sends the order with the count field as amount, a fixed
 * price of "1" and the account resolved in submit.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class LofFundMergeActivity extends LofFundBaseActivity {

    private EditText entrustCountEdit;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.loffund_merge_activity);
        // Both fields must be set before the form is used, because submitEntrust branches on
        // businessType and showFundInfo checks autoQuery.
        this.businessType = "LFM";
        this.autoQuery = true;
        initViews();

        // These views are bound after initViews, and clearInputs tolerates enableMergeView being
        // null before this point.
        enableMoneyView = (TextView) this.findViewById(R.id.loffund_enableMoney_TV);
        enableMergeView = (TextView) this.findViewById(R.id.loffund_enableMerge_TV);

        this.entrustCountEdit = (EditText) this.findViewById(R.id.loffund_entrustCount_ET);

        WinnerApplication.getInstance().getPreferences().getInt("counter_type");
        // This runs after initViews, which had made the row visible for this app type, so here it
        // ends up hidden.
        if ("xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
            this.findViewById(R.id.lfp_entrustMoney_row).setVisibility(View.GONE);
        }

        // Must follow the assignment of entrustCountEdit, since the overridden setupKeyboard binds
        // that field.
        setupKeyboard();
        loadStockAccounts();
    }

    @Override
    public final void resetForm() {

        // A full reset: unlike clearInputs, it also clears the code field, stockInfo and the merge
        // count.
        stockCodeEdit.setText("");
        stockNameView.setText("");
        priceEdit.setText("");

        stockCode = null;
        exchangeType = null;
        stockInfo = null;

        enableMergeView.setText("");
        this.stockAccount = null;

        entrustCountEdit.setText("");
    }

    /**
     * Uses this.stockAccount as last resolved from the spinner, and businessType "LFM" as the
     * entrust property.
     */
    protected final void sendMergeEntrust(String code, String exchangeType) {

        EntrustOrderRequest req = new EntrustOrderRequest();
        req.setStockCode(code);
        req.setExchangeType(exchangeType);

        req.setStockAccount(this.stockAccount);
        req.setEntrustProp(businessType);
        req.setEntrustAmount(entrustCountEdit.getText().toString());
        req.setEntrustPrice("1");

        TradeRequests.sendTradeRequest(req, handler);
    }

    @Override
    public final void submit() {
        String code = stockCodeEdit.getText().toString();
        String price = priceEdit.getText().toString();
        // This local copy is what the checks test, so an account must already have been resolved,
        // e.g. by submitEntrust after a lookup.
        String stockAccount = this.stockAccount;


        // 开始验证数据合法性
        boolean validateResult = true;
        // Checks run in order: code, then account, then count, and only the first failure is
        // shown.
        if (code == null || code.trim().length() <= 0) {
            showToast("代码不能为空!");
            validateResult = false;
        } else if (stockAccount == null || stockAccount.trim().length() <= 0) {
            showToast("股东账号不能为空!");
            validateResult = false;
        } else if (StringUtils.isEmpty(entrustCountEdit.getText().toString()) || "0".equals(entrustCountEdit.getText().toString())) {
            showToast("委托数量不能为空或0");
            validateResult = false;
        }

        if (validateResult) {
            // Captured now and handed to the confirm listener, so later lookups do not change the
            // exchange type of this order.
            String eType = exchangeType;
            CharSequence[][] obj = getWinnerApplication().getConnectionManager()
                    .getAccountManager().getStockAccounts();

            // If accounts are missing, a fetch is started and the dialog does not open.
            if (obj == null) {
                this.showProgressDialog();
                TradeRequests.sendTypedQuery(handler, 1);
            }
            if (obj == null || obj[0].length == 0) {
                showToast("股东账号获取错误！");
                return;
            } else {
                // Re-reads the account from the spinner, so the dialog shows the one currently
                // selected even if it differs from the value checked above.
                int idx = accountSpinner.getSelectedItemPosition();
                this.stockAccount = obj[1][idx].toString();
            }
            CharSequence accountText = getResources().getString(R.string.loffund_stockaccount) + "  :  " + this.stockAccount;
            CharSequence nameText = getResources().getString(R.string.lof_fund_name) + "  :  " + stockNameView.getText().toString();
            CharSequence codeText = getResources().getString(R.string.lof_fund_code) + "  :  " + code;
            CharSequence priceText = getResources().getString(R.string.lof_entrust_price) + "  :  " + price;
            CharSequence mergeText = "合并数量" + "  :  " + entrustCountEdit.getText().toString();
            LinearLayout ll = new LinearLayout(this);
            ScrollView sv = new ScrollView(this);
            LinearLayout layout = new LinearLayout(this);
            TextView textStockAccount = new TextView(getApplicationContext());
            textStockAccount.setText(accountText);
            textStockAccount.setTextColor(Color.WHITE);
            textStockAccount.setTextSize(16);
            TextView textStockCode = new TextView(getApplicationContext());
            textStockCode.setText(codeText);
            textStockCode.setTextColor(Color.WHITE);
            textStockCode.setTextSize(16);
            TextView textStockName = new TextView(getApplicationContext());
            textStockName.setText(nameText);
            textStockName.setTextColor(Color.WHITE);
            textStockName.setTextSize(16);
            TextView textPrice = new TextView(getApplicationContext());
            textPrice.setText(priceText);
            textPrice.setTextColor(Color.WHITE);
            textPrice.setTextSize(16);
            TextView textMergeEntrustCount = new TextView(getApplicationContext());
            textMergeEntrustCount.setText(mergeText);
            textMergeEntrustCount.setTextColor(Color.WHITE);
            textMergeEntrustCount.setTextSize(16);
            TextView tipText = new TextView(getApplicationContext());
            tipText.setText("确定要发出委托吗?");
            tipText.setTextColor(Color.WHITE);
            tipText.setTextSize(16);
            layout.setPadding(10, 10, 10, 10);
            layout.addView(textStockAccount);
            layout.addView(textStockCode);
            layout.addView(textStockName);
            // The price line is left out for this app type, matching the hidden money row.
            if (!"xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
                layout.addView(textPrice);
            }
            layout.addView(textMergeEntrustCount);
            layout.addView(tipText);
            layout.setOrientation(LinearLayout.VERTICAL);
            sv.addView(layout);
            ll.addView(sv);

            // The button is disabled before the dialog appears, so it cannot start another submit
            // while the dialog is open.
            this.purchaseButton.setEnabled(false);

            MergeConfirmListener listener = new MergeConfirmListener(this, code, eType, price);
            final MergeCancelListener cancelListener = new MergeCancelListener(this);

            AlertDialog ad = new AlertDialog.Builder(this)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, cancelListener)
                    .setIcon(android.R.drawable.ic_dialog_alert).setView(ll)
                    .create();
            // Back or outside dismissal is routed to the cancel listener as a negative click, so
            // it behaves like pressing Cancel.
            ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            ad.setTitle("LOF基金合并");
            ad.show();
            ad.show();
        }
    }

    @Override
    public final void setupKeyboard() {
        // The base method binds the code and price fields; the merge count field is added after
        // them.
        super.setupKeyboard();
        this.softKeyBoard.bindEditText(entrustCountEdit);
    }

}
