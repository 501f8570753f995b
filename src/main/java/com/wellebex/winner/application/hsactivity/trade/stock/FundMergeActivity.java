/*
 * Drives the fund merge screen: the shareholder spinner is filled from the session's account table
 * and the fund code field is watched by separate helper classes, which call the static methods
 * below with the activity. queryFundInfo sends a merge query for the typed code once userToken is
 * set; submitMerge validates the form and shows either a warning for a name marked with an
 * asterisk or a confirmation dialog; sendMergeRequest sends the entrust order. Both requests are
 * sent with resultHandler, and showTradeResult and showStockInfo move their UI work onto the main
 * thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.trade.MergeRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.trades.R;

public class FundMergeActivity extends TradeAbstractActivity {

    private Spinner shareholderSpinner;
    TradeAutoCompleteTextView fundCodeEdit;
    EditText fundNameEdit;
    EditText availableAmountEdit;
    EditText amountEdit;
    private Button submitButton;
    StockInfoRequest2 queryResult;
    /**
     * Packet for the current fund; submitMerge reads its name and code for the asterisk check and
     * the warning text.
     */
    TokenPacket fundInfo;
    /**
     * Account number used by sendMergeRequest; set by submitMerge from the spinner label or by
     * selectShareholder.
     */
    String shareholderCode;
    /**
     * Sent as the exchange type in both requests; queryFundInfo sends nothing while it is empty.
     */
    String userToken;
    boolean confirmed = false;
    boolean merged = false;

    private View.OnClickListener submitClickListener = new FundMergeSubmitListener(
            this);
    protected Handler resultHandler = new FundMergeHandler(this);

    /**
     * Lets helper classes raise the merged flag; it returns true in every case.
     */
    static boolean markMerged(FundMergeActivity activity) {
        activity.merged = true;
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_merge_activity);
        super.onWellebexCreate(savedInstanceState);
        shareholderSpinner = (Spinner) findViewById(R.id.fund_merge_shareholder_sp);
        fundCodeEdit = (TradeAutoCompleteTextView) findViewById(R.id.fundcode_et);
        fundNameEdit = (EditText) findViewById(R.id.fundname_et);
        availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);
        // Available amount and fund name are display-only: no cursor and no focus by touch or key.
        availableAmountEdit.setCursorVisible(false);
        availableAmountEdit.setFocusable(false);
        availableAmountEdit.setFocusableInTouchMode(false);
        fundNameEdit.setCursorVisible(false);
        fundNameEdit.setFocusable(false);
        fundNameEdit.setFocusableInTouchMode(false);
        amountEdit.addTextChangedListener(new FundMergeTextWatcher(this));
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this.submitClickListener);
        ScrollView sv = (ScrollView)findViewById(R.id.sv);
        softKeyBoard = new MySoftKeyBoard(this,0);
        softKeyBoard.setContainer(sv);
        softKeyBoard.bindEditText(fundCodeEdit);
        softKeyBoard.bindEditText(amountEdit);
        // The code watcher reports to one listener and one callback object, both bound to this
        // activity.
        ValidatingTextWatcher validatingTextWatcher = new ValidatingTextWatcher(
                1, 6);
        validatingTextWatcher
                .setListener(new FundMergeCodeWatcher(this));
        validatingTextWatcher
                .setCallback(new FundMergeInputListener(this));
        this.fundCodeEdit.addTextChangedListener(validatingTextWatcher);
        this.fundCodeEdit
                .setOnItemClickListener(new FundMergeItemClickListener(this));

        CharSequence[][] shareholderList = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        // Builds the spinner only when the table and its exchange column exist; otherwise the
        // spinner has no adapter, getSelectedShareholder returns null and submitMerge reports a
        // missing account.
        if (null != shareholderList && null != shareholderList[0]) {
            CharSequence[] showList = new CharSequence[shareholderList[0].length];
            for (int i = 0; i < shareholderList[0].length; i++) {
                // Label format is exchange name, dash, account number; getSelectedShareholder
                // takes the part after the first dash, so a label such as "X-123" yields "123".
                showList[i] = StringUtils
                        .getExchangeName(shareholderList[0][i]) + "-"
                        + shareholderList[1][i];
            }
            ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, showList);
            arrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shareholderSpinner.setAdapter(arrayAdapter);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "基金盘后合并";
    }

    /**
     * Selects the first spinner row whose exchange code equals the argument and stores its account
     * number; with no adapter or no match it returns the previously stored shareholderCode
     * unchanged. The adapter count matches the table length because both come from the same
     * session table.
     */
    protected final String selectShareholder(final String shareholderAccount) {
        if (shareholderSpinner.getAdapter() != null) {
            int size = shareholderSpinner.getAdapter().getCount();
            CharSequence[][] shareholderList = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
            for (int i = 0; i < size; i++) {
                if (shareholderList[0][i].equals(shareholderAccount)) {
                    shareholderSpinner.setSelection(i);
                    shareholderCode = shareholderList[1][i].toString();
                    break;
                }
            }
        }
        return shareholderCode;
    }

    /**
     * Clears the name and amounts, and the code only when asked; the available amount shows "--"
     * rather than empty.
     */
    protected final void resetForm(boolean resetCode) {
        if (resetCode){
            fundCodeEdit.setText("");
        }
        fundNameEdit.setText("");
        availableAmountEdit.setText("--");
        amountEdit.setText("");
    }

    final String getFundCode() {
        return this.fundCodeEdit.getText().toString();
    }

    /**
     * Returns null when the spinner has no selected item, for example when it has no adapter.
     */
    final String getSelectedShareholder() {
        Object selectedItem = this.shareholderSpinner
                .getSelectedItem();
        String stockAccount = null;
        if (selectedItem != null)
            stockAccount = selectedItem.toString().split("-")[1];
        return stockAccount;
    }

    public final void showConfirmDialog(String text, Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(text)
                .setPositiveButton("确定", new FundMergeConfirmListener(this))
                .setNegativeButton("取消", new FundMergeCancelListener(this))
                .create().show();
    }

    /**
     * Sends the merge query only when both the fund code and userToken are non-empty; otherwise it
     * returns without a request.
     */
    static void queryFundInfo(FundMergeActivity activity) {
        if (!StringUtils.isEmpty(activity.getFundCode())) {
            if (StringUtils.isEmpty(activity.userToken)) {
                return;
            }
            MergeRequest request = new MergeRequest();
            request.setStockCode(activity.getFundCode());
            request.setStockAccount(activity.getSelectedShareholder());
            request.setExchangeType(activity.userToken);
            TradeRequests.sendTradeRequest(request, activity.resultHandler);
        }
    }

    /**
     * Checks run in order: blank code, then blank account, then blank amount, each ending in a
     * warning. A valid form with a fund name containing "*" gets the warning dialog and stops
     * there; any other valid form gets the confirmation dialog.
     */
    static void submitMerge(FundMergeActivity activity) {
        String message;
        if (StringUtils.isBlank(activity.fundCodeEdit.getText().toString())) {
            message = "基金代码不能为空！";
        } else {
            String stockAccount = activity.getSelectedShareholder();
            // The account is stored before validation, so sendMergeRequest later uses the same
            // value that was checked here.
            activity.shareholderCode = stockAccount;
            if (stockAccount != null && !StringUtils.isBlank(stockAccount)) {
                activity.availableAmountEdit.getText().toString();
                String amount = activity.amountEdit.getText().toString();
                message = "请输入委托数量！";
                try {
                    if (StringUtils.isBlank(amount)) {
                        FundPanHouZhuanHuanActivity.showWarning("请输入委托数量!", activity);
                        return;
                    }
                } catch (Exception e) {
                    FundPanHouZhuanHuanActivity.showWarning(message, activity);
                    return;
                }
                // structured funds are marked with "*" in their name and need a warning first
                if (StringUtils.isNotNull(activity.fundInfo) && activity.fundInfo.getStockName().contains("*")) {
                    // The configured text wins when present and has each "####" replaced by the
                    // fund code, so "Fund #### ..." with code 123456 reads "Fund 123456 ..."; an
                    // empty value falls back to the built-in resource text.
                    String warning = WinnerApplication2.getInstance().getParamConfig().getValue("structured_fund_warning_message");
                    if (TextUtils.isEmpty(warning)) {
                        warning = activity.getResources().getString(R.string.warning_message);
                    } else if (warning.contains("####")) {
                        warning = warning.replace("####", activity.fundInfo.getStockCode());
                    }
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // The custom dialog's OK button gets a listener holding both the activity and
                    // this dialog.
                    StringUtils.showCustomDialog(activity, dialog, R.layout.common_warning_dialog, null, warning,
                            Boolean.valueOf(false)).findViewById(R.id.btn_ok)
                            .setOnClickListener(new StructuredFundWarningOkListener(activity, dialog));
                    return;
                }
                // The confirmation lists code, name and amount on separate lines, read from the
                // fields at this moment.
                activity.showConfirmDialog("基金合并\n基金代码:" + activity.getFundCode()
                        + "\n基金名称:" + activity.fundNameEdit.getText().toString()
                        + "\n基金合并数量:" + activity.amountEdit.getText().toString(), activity);
                return;
            }
            message = "股东账号不能为空！";
        }
        FundPanHouZhuanHuanActivity.showWarning(message, activity);
    }

    /**
     * Builds the order from the current code and amount text plus the stored shareholderCode and
     * userToken, so it relies on submitMerge having stored the account first.
     */
    static void sendMergeRequest(FundMergeActivity activity) {
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setStockCode(activity.getFundCode());
        request.setAmount(activity.amountEdit.getText().toString());
        request.setStockAccount(activity.shareholderCode);
        request.setExchangeType(activity.userToken);
        TradeRequests.sendTradeRequest(request, activity.resultHandler);
    }

    /**
     * The builder is made on the calling thread, and only showing the dialog is posted to the UI
     * thread, so callers off the main thread can use it.
     */
    static void showTradeResult(FundMergeActivity activity, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果").setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        activity.runOnUiThread(new FundMergeShowDialogRunnable(activity, builder));
    }

    /**
     * Hands the stock info to a task run on the UI thread, so callers off the main thread can use
     * it.
     */
    static void showStockInfo(FundMergeActivity activity, StockInfoRequest2 stockInfo) {
        activity.runOnUiThread(new FundMergeQueryTask(activity, stockInfo));
    }

}
