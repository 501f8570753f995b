/*
 * Lets the user split a fund after market close. The user picks a shareholder account from a
 * spinner built from the session's stock accounts and types a fund code and an amount. Code-field
 * events go to the FundSplit listener classes, and queryAvailableAmount sends a MergeRequest whose
 * reply goes to FundSplitHandler. Submitting runs checkAndConfirm, which validates the fields, may
 * show a structured-fund warning, then opens the confirm dialog; submitSplit sends an
 * EntrustCancelRequest to the same handler. Results come back through showQueryResult and
 * showTradeResult, which post their UI work to the main thread. State such as shareholderAccount,
 * structuredFundInfo, confirmed and queryInProgress sits in package-private fields, within reach
 * of those helper classes.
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

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.trade.EntrustCancelRequest;
import com.wellebex.a.c.a.a.k.trade.MergeRequest;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.trades.R;

public class FundSplitActivity extends TradeAbstractActivity {
    EditText availableAmountEdit;
    EditText amountEdit;
    boolean confirmed = false;
    EditText fundNameEdit;
    TradeAutoCompleteTextView fundCodeEdit;
    private String marketCode;
    String shareholderAccount;
    private Button submitButton;
    boolean queryInProgress = false;
    private Spinner shareholderSpinner;
    StockInfoRequest2 resultInfo;
    TokenPacket structuredFundInfo;

    private View.OnClickListener submitClickListener = new FundSplitSubmitListener(this);

    protected Handler handler = new FundSplitHandler(this);

    /**
     * Sets the confirmed flag and always returns true.
     */
    static boolean markConfirmed(FundSplitActivity activity) {
        activity.confirmed = true;
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_fund_split_activity);
        super.onWellebexCreate(bundle);
        this.shareholderSpinner = (Spinner) findViewById(R.id.fund_split_shareholder_sp);
        this.fundCodeEdit = (TradeAutoCompleteTextView) findViewById(R.id.fundcode_et);
        this.fundNameEdit = (EditText) findViewById(R.id.fundname_et);
        this.availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
        this.amountEdit = (EditText) findViewById(R.id.amount_et);
        // The name and available-amount fields take no focus and show no cursor, so the user
        // cannot type into them. Only code sets their text, as resetFields does.
        this.availableAmountEdit.setCursorVisible(false);
        this.availableAmountEdit.setFocusable(false);
        this.availableAmountEdit.setFocusableInTouchMode(false);
        this.fundNameEdit.setCursorVisible(false);
        this.fundNameEdit.setFocusable(false);
        this.fundNameEdit.setFocusableInTouchMode(false);
        this.amountEdit.addTextChangedListener(new FundSplitInputWatcher(this));
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this.submitClickListener);
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        // The custom soft keyboard serves only the code and amount fields and uses the scroll view
        // as its container.
        this.subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        this.subSoftKeyBoard.setContainer(scrollView);
        this.subSoftKeyBoard.bindEditText(this.fundCodeEdit);
        this.subSoftKeyBoard.bindEditText(this.amountEdit);
        ValidatingTextWatcher validatingTextWatcher = new ValidatingTextWatcher(1, 6);
        validatingTextWatcher.setCallback(new FundSplitCodeListener(this));
        validatingTextWatcher.setListener(new FundSplitInputListener(this));
        this.fundCodeEdit.addTextChangedListener(validatingTextWatcher);
        this.fundCodeEdit.setOnItemClickListener(new FundSplitItemClickListener(this));
        // getStockAccounts gives parallel rows: t[0][i] goes to getMarketName and t[1][i] follows
        // a hyphen, so entry i reads "<market name>-<t[1][i]>". If the array or its first row is
        // null, no adapter is set and the spinner stays empty.
        CharSequence[][] t = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        if (t != null && t[0] != null) {
            CharSequence[] strArr = new CharSequence[t[0].length];
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = StringUtils.getMarketName(t[0][i]) + "-" + t[1][i];
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, strArr);
            arrayAdapter.setDropDownViewResource(17367049);
            this.shareholderSpinner.setAdapter(arrayAdapter);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "基金盘后分拆";
    }

    /**
     * With z true the fund code is cleared as well. Otherwise only the name, amount and available
     * amount are reset, with "--" standing for an unknown available amount.
     */
    protected final void resetFields(boolean z) {
        if (z) {
            this.fundCodeEdit.setText("");
        }
        this.fundNameEdit.setText("");
        this.availableAmountEdit.setText("--");
        this.amountEdit.setText("");
    }

    /**
     * The dialog text lists the code, name and amount from the current fields.
     * FundSplitDialogListener handles the positive choice, and no negative listener is given.
     */
    final void showConfirmDialog() {
        String str = "\n基金代码:" + this.fundCodeEdit.getText().toString();
        String str2 = "\n基金名称：" + this.fundNameEdit.getText().toString();
        String str3 = "\n基金分拆数量:" + this.amountEdit.getText().toString();
        StringUtils.showConfirmDialog(this, "基金分拆" + str + str2 + str3, new FundSplitDialogListener(this), null);
    }

    final String getFundCode() {
        return this.fundCodeEdit.getText().toString();
    }

    /**
     * Takes the piece after the first hyphen of the selected entry, so "<market name>-A100" yields
     * "A100". Returns null when nothing is selected, as when no adapter was set.
     */
    final String getShareholderCode() {
        Object selectedItem = this.shareholderSpinner.getSelectedItem();
        return selectedItem != null ? selectedItem.toString().split("-")[1] : null;
    }

    /**
     * Finds the first row whose t[0] value equals str, selects that spinner position and stores
     * its t[1] value in marketCode. The loop bound is the adapter's count, which equals
     * t[0].length when the adapter comes from onWellebexCreate. With no adapter or no match, the
     * previous marketCode, initially null, is returned unchanged.
     */
    protected final String selectShareholder(String str) {
        if (this.shareholderSpinner.getAdapter() != null) {
            int count = this.shareholderSpinner.getAdapter().getCount();
            CharSequence[][] t = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
            for (int i = 0; i < count; i++) {
                if (t[0][i].equals(str)) {
                    this.shareholderSpinner.setSelection(i);
                    this.marketCode = t[1][i].toString();
                    break;
                }
            }
        }
        return this.marketCode;
    }

    /**
     * Sends nothing unless both the fund code and shareholderAccount are non-blank.
     * shareholderAccount goes in as the exchange type, and the spinner's account goes in as the
     * stock account.
     */
    static void queryAvailableAmount(FundSplitActivity activity) {
        if (!StringUtils.isBlank((CharSequence) activity.getFundCode())) {
            if (StringUtils.isBlank((CharSequence) activity.shareholderAccount)) {
                return;
            }
            MergeRequest queryPacket = new MergeRequest();
            queryPacket.setStockCode(activity.getFundCode());
            queryPacket.setStockAccount(activity.getShareholderCode());
            queryPacket.setExchangeType(activity.shareholderAccount);
            TradeRequests.send(queryPacket, activity.handler);
        }
    }

    /**
     * Checks run in order: empty fund code, then a null or empty shareholder, then an empty
     * amount. The first failure shows its own warning and stops, and only when all pass is the
     * warning or confirm dialog reached.
     */
    static void checkAndConfirm(FundSplitActivity activity) {
        String message;
        if (StringUtils.isEmpty(activity.fundCodeEdit.getText().toString())) {
            message = "基金代码不能为空！";
        } else {
            String shareholderCode = activity.getShareholderCode();
            if (shareholderCode != null && !StringUtils.isEmpty(shareholderCode)) {
                message = "请输入委托数量！";
                try {
                    if (StringUtils.isEmpty(activity.amountEdit.getText().toString())) {
                        FundPanHouZhuanHuanActivity.showWarning("请输入委托数量!", activity);
                        return;
                    }
                } catch (Exception e) {
                    FundPanHouZhuanHuanActivity.showWarning(message, activity);
                    return;
                }
                // 名称含“*”的基金先弹出风险警示
                if (StringUtils.isNotNull(activity.structuredFundInfo) && activity.structuredFundInfo.getStockName().contains("*")) {
                    // A configured message may contain "####", which is replaced by the fund's
                    // code; for example "基金####风险" becomes "基金150001风险". When no message is
                    // configured, the built-in resource text is used unchanged.
                    String warning = WinnerApplication2.getInstance().getPreferences().getValue("structured_fund_warning_message");
                    if (TextUtils.isEmpty(warning)) {
                        warning = activity.getResources().getString(R.string.warning_message);
                    } else if (warning.contains("####")) {
                        warning = warning.replace("####", activity.structuredFundInfo.getStockCode());
                    }
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    StringUtils.showCustomDialog(activity, dialog, R.layout.common_warning_dialog, null, warning,
                            Boolean.valueOf(false)).findViewById(R.id.btn_ok)
                            .setOnClickListener(new FundSplitConfirmListener(activity, dialog));
                    // The confirm dialog is not opened here, so a warned fund proceeds only
                    // through FundSplitConfirmListener.
                    return;
                }
                activity.showConfirmDialog();
                return;
            }
            message = "股东账号不能为空！";
        }
        FundPanHouZhuanHuanActivity.showWarning(message, activity);
    }

    /**
     * Takes the field text as it stands, with no checks of its own. The account and exchange type
     * come from the same sources as in queryAvailableAmount.
     */
    static void submitSplit(FundSplitActivity activity) {
        EntrustCancelRequest splitPacket = new EntrustCancelRequest();
        splitPacket.setStockCode(activity.fundCodeEdit.getText().toString());
        splitPacket.setAmount(activity.amountEdit.getText().toString());
        splitPacket.setStockAccount(activity.getShareholderCode());
        splitPacket.setExchangeType(activity.shareholderAccount);
        TradeRequests.send(splitPacket, activity.handler);
    }

    /**
     * Posts the result to the UI thread through FundSplitAdapterRunnable, so callers on any thread
     * can use it.
     */
    static void showQueryResult(FundSplitActivity activity, StockInfoRequest2 result) {
        activity.runOnUiThread(new FundSplitAdapterRunnable(activity, result));
    }

    /**
     * The dialog is built on the calling thread but shown through ShowDialogRunnable on the UI
     * thread. Its OK button has no listener, so it only closes the dialog.
     */
    static void showTradeResult(FundSplitActivity activity, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果").setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        activity.runOnUiThread(new ShowDialogRunnable(activity, builder));
    }
}
