/*
 * Builds the fund conversion form, which moves shares out of one fund code into another. The out
 * code, in code and amount fields are read only at submit time. validateAndSubmit checks them in
 * order and hands a FundOrderInfo to transferHelper. startSubmit either routes through riskChecker
 * or calls submitOrder directly. submitOrder packs the form together with the fundTypeCode,
 * fundRiskGrade, dividendMethod and fundRiskLevel fields into a TransferRequest. It sends that
 * request with networkHandler as the reply target. The static helpers give the package's listener
 * classes a way into the private submit path and show simple dialogs.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.k.trade.TransferRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

public class FundPanHouZhuanHuanActivity extends TradeAbstractActivity {
    EditText outCodeEdit;
    EditText inCodeEdit;
    TextView availableAmountView;
    EditText amountEdit;
    protected Handler handler;
    String fundTypeCode;
    String dividendMethod;
    String fundRiskGrade;
    String fundRiskLevel;
    private Button submitButton;
    protected FundRiskChecker riskChecker;
    /**
     * Built during field initialisation, before onWellebexCreate, so it already exists when
     * submitOrder passes it as the reply target.
     */
    protected Handler networkHandler = new ZhuanHuanResponseCallback(this);
    private View.OnClickListener submitClickListener = new ZhuanHuanSubmitClickListener(this);
    /**
     * Starts as an empty string, so FundOrderInfo and submitRiskInfo receive "" rather than null
     * unless something reassigns it. No shown method does.
     */
    String fundCode = "";
    AppropriatenessCheck transferHelper;
    /**
     * Holds -1 when no special dialog is pending. Only the value 5 makes
     * getPositiveButtonOnClickListener return a listener.
     */
    private int dialogType = -1;

    /**
     * Static bridge that lets the package's listener classes reach the private submitOrder with a
     * risk flag.
     */
    static void requestSubmitOrder(FundPanHouZhuanHuanActivity activity, String riskFlag) {
        activity.submitOrder(riskFlag);
    }

    /**
     * Builds and shows the dialog at once. The context must be able to host a dialog, such as this
     * Activity. The OK button only dismisses it.
     */
    public static void showTradeResult(String info, Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(true).setTitle("交易结果")
                .setMessage(info);

        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    /**
     * Same as showTradeResult but with the alert icon and a fixed title. validateAndSubmit uses it
     * for field errors.
     */
    public static void showWarning(String info, Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true).setTitle("提示")
                .setMessage(info);

        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    protected final void clearInputs() {
        this.outCodeEdit.setText("");
        this.inCodeEdit.setText("");
        // The available amount shows the placeholder "--" instead of being blanked like the
        // editable fields.
        this.availableAmountView.setText("--");
        this.amountEdit.setText("");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        this.handler = new ZhuanHuanMessageHandler(this);
        setContentView(R.layout.trade_fund_panhouzhuanhuan_activity);

        this.outCodeEdit = (EditText) findViewById(R.id.outcode_et);
        this.inCodeEdit = (EditText) findViewById(R.id.incode_et);
        this.availableAmountView = (TextView) findViewById(R.id.availableamount_et);
        this.amountEdit = (EditText) findViewById(R.id.amount_et);
        // The available amount is display only. With no cursor and no focus it cannot be edited or
        // take the keyboard.
        this.availableAmountView.setCursorVisible(false);
        this.availableAmountView.setFocusable(false);
        this.availableAmountView.setFocusableInTouchMode(false);
        this.amountEdit.addTextChangedListener(new DigitsOnlyTextWatcher(this));
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this.submitClickListener);

        ScrollView scroll = (ScrollView) findViewById(R.id.sv);
        // The app's own keyboard is tied to the three editable fields and scrolls inside the
        // ScrollView.
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(scroll);
        subSoftKeyBoard.bindEditText(this.outCodeEdit);
        subSoftKeyBoard.bindEditText(this.inCodeEdit);
        subSoftKeyBoard.bindEditText(this.amountEdit);

        // Both code watchers get the same arguments but different listeners. They are attached
        // only after both are built.
        ValidatingTextWatcher outCodeWatcher = new ValidatingTextWatcher(1, 6);
        outCodeWatcher.setListener(new FundCodeInputListener(this));

        ValidatingTextWatcher inCodeWatcher = new ValidatingTextWatcher(1, 6);
        inCodeWatcher.setListener(new FundCodeQueryListener(this));
        this.inCodeEdit.addTextChangedListener(inCodeWatcher);
        this.outCodeEdit.addTextChangedListener(outCodeWatcher);
        // Super runs after every view and watcher is wired. transferHelper is created only after
        // it returns.
        super.onWellebexCreate(savedInstanceState);
        // The risk checker exists only when feature "1-21-5-13" is supported at creation.
        // startSubmit relies on this, since it uses riskChecker under the same check. The
        // automatic checkRisk is skipped only when the login parameter is_choice is exactly
        // "true". A missing value counts as not true.
        if (isRiskCheckEnabled()) {
            String isChoice = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getLoginParams().get("is_choice");
            this.riskChecker = new FundRiskChecker(this, this.handler);
            if (isChoice == null || !isChoice.equals("true")) {
                this.riskChecker.checkRisk();
            }
        }
        // Creating transferHelper last means validateAndSubmit can only run once creation has
        // finished.
        this.transferHelper = new AppropriatenessCheck(this, new ZhuanHuanRefreshCallback(this));
    }

    /**
     * The client risk level is read from FundRiskChecker's shared model when the dialog is built.
     * Confirming goes to ZhuanHuanRetryListener, and cancelling has no listener.
     */
    public final void showConfirmDialog() {
        String confirmMsg = "转出代码：" + this.outCodeEdit.getText().toString() + "\n"
                + "转入代码：" + this.inCodeEdit.getText().toString() + "\n"
                + "转入份额：" + this.amountEdit.getText().toString() + "\n"
                + "客户风险等级：" +
                StringUtils.getRiskLevelName(FundRiskChecker.getRiskModel().getRiskLevel());
        StringUtils.showConfirm(this, confirmMsg, new ZhuanHuanRetryListener(this), null);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        // Any value other than 5 is reset to -1 and gives no listener, so the dialog's positive
        // button only dismisses.
        if (5 == this.dialogType) {
            return new SingleClickDialogListener(this);
        }
        this.dialogType = -1;
        return null;
    }

    static boolean isRiskCheckEnabled() {
        return WinnerApplication.getInstance().getFileManager().isSupported("1-21-5-13");
    }

    /**
     * The progress dialog is shown before the request is built and stays up until the reply is
     * handled.
     */
    private void submitOrder(String riskFlag) {
        showProgressDialog();
        TransferRequest request = new TransferRequest();

        request.setFundCode(this.outCodeEdit.getText().toString());
        request.setTransCode(this.inCodeEdit.getText().toString());
        request.setTransAmount(this.amountEdit.getText().toString());
        // setFundCompany receives fundRiskGrade and setChargeType receives fundTypeCode, exactly
        // as written. These fields are not assigned by the methods shown here.
        request.setFundCompany(this.fundRiskGrade);
        request.setChargeType(this.fundTypeCode);
        request.putString("dividendmethod", this.dividendMethod);
        // riskFlag is sent as given. startSubmit passes "" when risk checking is off.
        request.putString("risk_flag", riskFlag);
        // Same feature check as isRiskCheckEnabled. The risk levels are added only when it is
        // supported.
        if (WinnerApplication.getInstance().getFileManager().isSupported("1-21-5-13")){
            request.putString("client_risklevel", FundRiskChecker.getRiskModel().getRiskLevel());
            request.putString("fund_risklevel", this.fundRiskLevel);
        }
        TradeRequests.sendFundTransfer(request,this.networkHandler);

    }

    /**
     * Gives one toast for the first problem found and returns false. It returns true only for a
     * number at least 0.0001 away from zero on the positive side. For example, "" gives
     * amountisnull and "abc" gives amountiserror. "0.00005" counts as zero, "-0.0001" counts as
     * negative, and "5" passes.
     */
    final boolean validateAmount(String amountStr) {
        int promptMsg = 0;
        if (StringUtils.isEmpty(amountStr)) {
            promptMsg = R.string.amountisnull;
        } else {
            try {
                Double amount = Double.parseDouble(amountStr);

                // Values strictly between -0.0001 and 0.0001 count as zero, so tiny inputs are
                // rejected as zero rather than as negative.
                if (amount > -0.0001 && amount < 0.0001) {
                    promptMsg = R.string.amountiszero;
                } else if (amount <= -0.0001) {
                    promptMsg = R.string.amountisnegative;
                }
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
                promptMsg = R.string.amountiserror;
            }
        }

        if (promptMsg != 0) {
            showToast(promptMsg);
            return false;
        }

        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "基金转换";
    }

    // 校验转出代码、转入代码和转换数量，通过后做适当性检查
    static void validateAndSubmit(FundPanHouZhuanHuanActivity activity) {
        String message;
        // Fields are checked in order: out code, then in code, then amount. For example, a filled
        // out code with a blank in code gives "转入代码不能为空！".
        if (StringUtils.isBlank(activity.outCodeEdit.getText().toString())) {
            message = "转出代码不能为空！";
        } else {
            String inCode = activity.inCodeEdit.getText().toString();
            if (!StringUtils.isBlank(inCode)) {
                // This message is shown only if validateAmount throws. A normal failed check has
                // already shown its own toast and just returns.
                message = "请输入转换数量！";
                try {
                    if (!activity.validateAmount(activity.amountEdit.getText().toString())) {
                        return;
                    }
                } catch (Exception e) {
                    showWarning(message, activity);
                    return;
                }
                // After every check passes, the order goes to transferHelper.startMatch. No
                // request is sent from here.
                FundOrderInfo params = new FundOrderInfo(1, inCode, activity.fundCode);
                activity.transferHelper.startMatch(params);
                return;
            }
            message = "转入代码不能为空！";
        }
        showWarning(message, activity);
    }

    /**
     * When risk checking is enabled this uses riskChecker, which onWellebexCreate creates under
     * the same check. Otherwise it sends at once with an empty risk flag.
     */
    static void startSubmit(FundPanHouZhuanHuanActivity activity) {
        if (isRiskCheckEnabled()) {
            // The third argument here is "". FundRengouActivity passes "20" to its own risk
            // submit.
            activity.riskChecker.submitRiskInfo(activity.inCodeEdit.getText().toString(), activity.fundCode, "");
            return;
        }
        activity.submitOrder("");
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return null;
    }

}
