/*
 * Early repurchase screen for a single record: it takes a pending record handed over by index and
 * shows its name, code, date, rates and entrusted balance. The user enters an amount with a custom
 * soft keyboard bound to the input field. validateAmount checks the entered amount, and
 * showConfirmDialog builds a confirmation whose OK button uses EntrustConfirmClickListener.
 * submitEntrust sends a request whose reply goes to handler. The check box and confirm button
 * listeners are separate classes that hold this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class BjhgEarlyPurchaseActivity extends TradeAbstractActivity {
    private CheckBox allPurchaseBox;
    private Button confirmButton;
    /**
     * Record supplied by the caller; every label, the maximum allowed amount and the serial number
     * sent on submit are read from it.
     */
    RequestPacket dataSet;
    TextView dateView;
    TextView entrustMoneyView;
    EditText amountInput;
    TextView interestView;
    TextView redeemRateView;
    TextView stockCodeView;
    TextView stockNameView;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        setContentView(R.layout.bjhg_early_purchase_layout);
        // The index comes from the dataset_index extra, defaulting to 0 when absent;
        // BjhgQuoteQueryBusiness puts the table row index there.
        this.dataSet = ActivityJumper.takePendingNode(getIntent().getIntExtra("dataset_index", 0));
        this.stockNameView = (TextView) findViewById(R.id.stock_name);
        this.stockCodeView = (TextView) findViewById(R.id.stock_code);
        this.dateView = (TextView) findViewById(R.id.att_date);
        this.interestView = (TextView) findViewById(R.id.att_radio);
        this.redeemRateView = (TextView) findViewById(R.id.ear_puchase_radio);
        this.entrustMoneyView = (TextView) findViewById(R.id.entrust_money);
        this.amountInput = (EditText) findViewById(R.id.purchase_money);
        this.allPurchaseBox = (CheckBox) findViewById(R.id.is_all_purchase);
        this.subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        this.subSoftKeyBoard.bindEditText(this.amountInput);
        // checkedListener and handler are field initialisers, so they are already set when the
        // activity is constructed, before this method runs.
        this.allPurchaseBox.setOnCheckedChangeListener(this.checkedListener);
        this.confirmButton = (Button) findViewById(R.id.comfrim_btn);
        this.confirmButton.setOnClickListener(new EarlyPurchaseClickListener(this));
        this.stockNameView.setText(this.dataSet.getString("stock_name"));
        this.stockCodeView.setText(this.dataSet.getString("stock_code"));
        this.interestView.setText(this.dataSet.getString("expire_year_rate"));
        this.redeemRateView.setText(this.dataSet.getString("preend_year_rate"));
        this.entrustMoneyView.setText(this.dataSet.getString("entrust_balance"));
        this.dateView.setText(this.dataSet.getString("date_back"));
    }

    /**
     * Returns true only for a non-empty amount greater than 0 and not above entrust_balance;
     * otherwise it shows one toast and returns false. Example: with a balance of 1000, an amount
     * of 1000 passes, while 1200 and 0 are rejected. Double.parseDouble throws
     * NumberFormatException for text that is not a number.
     */
    public final boolean validateAmount() {
        String message;
        String amountText = this.amountInput.getText().toString();
        if (StringUtils.isEmpty(amountText)) {
            message = "回购金额不能为空";
        } else if (Double.parseDouble(amountText) <= 0.0d) {
            message = "回购金额应该大于0";
        } else if (!(Double.parseDouble(amountText) > Double.parseDouble(this.dataSet.getString("entrust_balance")))) {
            return true;
        } else {
            message = "回购金额大于最大可购金额";
        }
        StringUtils.showToast(message);
        return false;
    }

    /**
     * The request carries just the record's serial_no; the reply is delivered to handler.
     */
    public final void submitEntrust() {
        RequestPacket requestPacket = new RequestPacket(103, 7721);
        requestPacket.putString("serial_no", this.dataSet.getString("serial_no"));
        TradeRequests.submitRequest(requestPacket, this.handler);
    }

    CompoundButton.OnCheckedChangeListener checkedListener = new CopyBalanceCheckListener(this);
    Handler handler = new EarlyPurchaseResultHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        return "提前回购";
    }

    /**
     * Builds the confirmation from the texts currently shown, including the typed amount, in a
     * vertical layout. The negative button has a null listener, so it only closes the dialog; the
     * positive button runs EntrustConfirmClickListener.
     */
    static void showConfirmDialog(BjhgEarlyPurchaseActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("\u786e\u5b9a", new EntrustConfirmClickListener(activity)).setNegativeButton("\u53d6\u6d88", null)
                .setIcon(android.R.drawable.ic_menu_agenda);
        String message = "\u4e70\u5356\u65b9\u5411\uff1a\u4e70\u5165\n\u8bc1\u5238\u540d\u79f0\uff1a" + activity.stockNameView.getText();
        message = message + "\n\u54c1\u79cd\u4ee3\u7801\uff1a" + activity.stockCodeView.getText();
        message = message + "\n\u5230\u671f\u65f6\u95f4\uff1a" + activity.dateView.getText();
        message = message + "\n\u5230\u671f\u6536\u76ca\uff1a" + activity.interestView.getText();
        message = message + "\n\u63d0\u524d\u8d2d\u56de\u6536\u7387\uff1a" + activity.redeemRateView.getText();
        message = message + "\n\u53ef\u56de\u8d2d\u91d1\u989d\uff1a" + activity.amountInput.getText();
        message = message + "\n\u786e\u5b9a\u8981\u53d1\u51fa\u8be5\u59d4\u6258\u5417?";
        LinearLayout contentLayout = new LinearLayout(activity);
        // Weight 1.0 with MATCH_PARENT fills the dialog's custom view area; the margins and
        // padding are raw pixel values, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        params.setMargins(5, 5, 5, 5);
        contentLayout.setLayoutParams(params);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(20, 10, 10, 0);
        // The message scales with the user's font size setting.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        messageView.setTextColor(-460552);
        contentLayout.addView(messageView);
        builder.setView(contentLayout);
        builder.show();
    }
}
