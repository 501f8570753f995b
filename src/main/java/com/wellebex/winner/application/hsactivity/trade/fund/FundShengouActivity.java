/*
 * Runs the fund purchase screen on top of AbstractFundActivity. The user enters a fund code and an
 * amount; on OK, handleClick applies app-type-dependent risk gating. That path leads either to
 * onRiskDone, which validates input and shows a confirmation warning, or to showRiskWarning. After
 * the contract and risk checks, onRiskChecked either asks the user to complete missing outside
 * information or calls openFundSubscribe. onSerialResult then sends either a cash-product purchase
 * or a fund purchase. handleMessage dispatches replies by function id: 7413 for fund info, 7402
 * for the purchase result, 405 for available funds and 7475 for the cash-product result.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.OfcashTransferRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.FundTransferRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;
import com.wellebex.winner.trades.R;

@SuppressLint("HandlerLeak")
public class FundShengouActivity extends AbstractFundActivity {

    private EditText amountEdit;
    private TextView availableFundsView;

    /**
     * Despite the name, this holds the fund risk level from the latest 7413 reply;
     * onOutsideConfirmed maps it through mapRiskLevel. It stays null until such a reply arrives.
     */
    private String fundcode2;

    @Override
    protected final void clearInputs() {
        super.clearInputs();
        this.amountEdit.setText("");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout is shared with trade_fund_rengou_activity, so its price label is relabelled
        // here as the purchase-amount label.
        setContentView(R.layout.trade_fund_rengou_activity);
        ((TextView) findViewById(R.id.fund_price_label)).setText(R.string.shengoubalance_label);
        this.amountEdit = (EditText) findViewById(R.id.balance);
        this.amountEdit.setHint("请输入申购金额");
        this.availableFundsView = (TextView) findViewById(R.id.keyongzijin);
        this.riskMode = 2;
        handler = new ShengouMessageHandler(this);
        super.onWellebexCreate(savedInstanceState);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The keyboard binds codeInput, so this has to come after super.onWellebexCreate.
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(sv);
        subSoftKeyBoard.bindEditText(this.amountEdit);
        subSoftKeyBoard.bindEditText(this.codeInput);
    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_shengou;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getText(R.string.ft_shengou);
    }

    @Override
    protected final void handleClick(View view) {
        if (view.getId() == R.id.fund_ok_button) {
            // Any app type other than "htzq" and "xsdzq" takes this branch. When a risk test is
            // required, a numeric client risk level of 10 or more goes straight to onRiskDone; for
            // example "12" passes, while "3" or an empty level shows the risk test dialog. When no
            // test is required, onRiskDone runs directly.
            if (!"htzq".equals(WinnerApplication.getInstance().getAppType())
                    && !"xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
                if (StringUtils.isRiskTestRequired()) {
                    String riskLevelString = WinnerApplication.getInstance().getConnectionManager()
                            .getCurrentUser().getRiskLevel();
                    // The level must be numeric text, because Integer.valueOf parses it.
                    if (!StringUtils.isEmpty(riskLevelString) && Integer.valueOf(riskLevelString).intValue() >= 10) {
                        onRiskDone();
                        return;
                    }
                    showRiskTestDialog();
                    return;
                }
                onRiskDone();
                return;
            }
            // For htzq and xsdzq, an unverified risk test only gets the risk-test prompt. A valid
            // one needs a non-empty fundRiskLevel before the warning is shown.
            if(TradeHelper.isCorpUnverified()){
                showRiskTestPrompt();
                return;
            }
            // An empty fundRiskLevel stops here with a message and no warning dialog.
            if(StringUtils.isEmpty(fundRiskLevel)){
                StringUtils.showMessage("基金代码不能为空！");
                return;
            }
            showRiskWarning(fundRiskLevel);
        }
    }

    @Override
    protected final void onRiskChecked() {
        // When the contract-rights check returns false, nothing further happens in this method.
        if (!ContractSignHelper.checkRightsAndWarn(this, this.fundInfo)) {
            return;
        }
        // If the submitted flag is set and any of outsideFlag, outsideCode or outsideSerialNo is
        // empty, the user is sent to complete the information; otherwise the subscription opens
        // directly.
        if (this.submitted
                && (StringUtils.isEmpty(this.outsideFlag)
                || StringUtils.isEmpty(this.outsideCode) || StringUtils
                .isEmpty(this.outsideSerialNo))) {
            String remindMsg = "尊敬的投资者,你还有信息未完善，马上去完善?";
            String buttonPositiveLabel = "去完善";
            // When serialNo is "1", the dialog shows a single OK button and tells the institution
            // to complete its details at the branch. Any other value adds a cancel button and a
            // "go complete" action.
            boolean needsCancel = !serialNo.equals("1");
            if (!needsCancel) {
                remindMsg = "贵机构的基本信息未完善，请到营业部完善信息";
                buttonPositiveLabel = "确定";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_waring_defalut)
                    .setMessage(remindMsg);
            if (needsCancel) {
                builder.setNegativeButton("取消", new ShengouDismissListener(this));
            }
            // The listener receives needsCancel, so it can tell which of the two dialog variants
            // was confirmed.
            builder.setPositiveButton(buttonPositiveLabel, new ShengouLoginDialogListener(this, needsCancel));
            builder.show();
        } else {
            openFundSubscribe();
        }
    }

    @Override
    public final void onOutsideConfirmed() {
        // An empty mapped risk level opens the appropriateness screen as type 9 with the
        // rights-notice title. Otherwise the mapped text is parsed as the type; for example "3"
        // opens type 3 with the product-risk disclosure title. Both paths register this activity
        // as currentRecord and use request code 888.
        if(StringUtils.isEmpty(mapRiskLevel(fundcode2))){
            AppropriatenessMatchActivity.currentRecord = this;
            Intent intent = new Intent(this, AppropriatenessMatchActivity.class);
            intent.putExtra("type", 9);
            intent.putExtra("title", "权益须知");
            startActivityForResult(intent, 888);
        }else{
            AppropriatenessMatchActivity.currentRecord = this;
            Intent intent = new Intent(this, AppropriatenessMatchActivity.class);
            intent.putExtra("type", Integer.parseInt(mapRiskLevel(fundcode2)));
            intent.putExtra("title", "产品风险揭示书");
            startActivityForResult(intent, 888);
        }
    }

    @Override
    public final void onSerialResult(String result) {
        showProgressDialog();
        String strBonusType = null;
        // The bonus type is sent only when dividend selection is enabled; otherwise null goes to
        // purchaseFund.
        if (this.isFundDividendEnabled()) {
            strBonusType = this.getBonusType();
        }
        // The cash-product path needs both the preference "trade_cash_product_type" equal to "0"
        // and a fundType of "m", compared without regard to case. This request omits charge type,
        // serial result, bonus type and risk level.
        if (WinnerApplication.getInstance().getPreferences()
                .getValue("trade_cash_product_type").equals("0")
                && !TextUtils.isEmpty(fundType) && fundType.equalsIgnoreCase("m")) {
            TradeRequests.purchaseCashProduct(this.codeInput.getText().toString(),
                    this.fundCompany, this.amountEdit.getText().toString(), this.messageHandler);
        } else {
            TradeRequests.purchaseFund(this.codeInput.getText().toString(),
                    this.fundCompany, this.amountEdit.getText().toString(),
                    this.chargeType, result, strBonusType, fundRiskLevel, this.serialNoValue, this.messageHandler);
        }
        // The serial number is cleared once the request has been sent, whichever path was taken.
        this.clearSerialNo();
    }

    @Override
    protected final boolean needsRiskCheck() {
        // Risk checking is tied to whether function "1-21-5-13" is configured; the same id
        // controls the risk lines in the confirmation text.
        return WinnerApplication.getInstance().getFileManager().hasFunction("1-21-5-13");
    }

    @Override
    protected final void handleMessage(Message msg) {
        // Messages that are not ResponseMessage are ignored. The progress dialog is dismissed
        // before the success check, so it also closes when the request has failed.
        if (msg.obj instanceof ResponseMessage) {
            dismissProgressDialog();
            ResponseMessage message = (ResponseMessage) msg.obj;
            byte[] response = message.getData();
            if (!ConnectionManager.isSuccess(message)) {
                this.showToast(message.getErrorInfo());
                return;
            }
            switch (message.getFunctionId()) {
                case 7413: {
                    // A 7413 reply with no data only shows a "no such fund" toast and leaves the
                    // fund fields as they were.
                    if (response == null) {
                        this.showToast(R.string.nullsuchfund);
                        return;
                    }
                    FundInfoResponse fd = new FundInfoResponse(response);
                    // The risk level is kept before the shared fund-info handling runs.
                    fundcode2 = fd.getFundRisklevel();
                    this.onFundInfoReceived(fd);
                    break;
                }
                case 7402: {
                    FundTransferRequest packet = new FundTransferRequest(response);
                    String retCode = packet.getErrorNo();
                    String txtInfo = null;
                    // A return code of "0" or an empty one counts as success. In that case the
                    // inputs are cleared, focus returns to the code field and available funds are
                    // queried again. On failure, the packet's name text is shown as the message.
                    if ("0".equals(retCode)
                            || StringUtils.isEmptyText((CharSequence) retCode)) {
                        txtInfo = "基金申购已提交,合同号:" + packet.getSerialNo();
                        this.amountEdit.setText("");
                        this.codeInput.setText("");
                        this.fundNameView.setText("");
                        this.fundNavView.setText("");
                        this.codeInput.requestFocus();
                        TradeRequests.queryAvailableFunds(messageHandler);
                    } else {
                        txtInfo = packet.getName();
                    }
                    new AlertDialog.Builder(FundShengouActivity.this)
                            .setTitle(R.string.ft_shengou)
                            .setNegativeButton("确定", null)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage(txtInfo).show();
                    break;
                }
                case 405: {
                    // 查询可用资金
                    MultiRecordResponse mrr = new MultiRecordResponse(response);
                    // Only the first row's enable_balance is shown. A missing result set leaves
                    // the previous value on screen.
                    if (mrr.getResultSet() != null) {
                        mrr.setRowIndex(0);
                        String funds = mrr.getString("enable_balance");
                        availableFundsView.setText(funds);
                    }
                    break;
                }
                case 7475: {
                    // OfcashTransfer
                    OfcashTransferRequest packet = new OfcashTransferRequest(response);
                    String retCode = packet.getErrorNo();
                    String txtInfo = null;
                    // Here only "0" counts as success; unlike 7402, an empty return code is
                    // reported as a failure.
                    if ("0".equals(retCode)) {
                        txtInfo = "委托成功,流水序号:" + packet.getSerialNo();
                        StringUtils.showAlert(this, txtInfo);
                    } else {
                        txtInfo = "委托失败,错误信息："+packet.getErrorInfo();
                        StringUtils.showAlert(this, txtInfo);
                    }

                    break;
                }
            }
        }
    }

    @Override
    public final void onRiskDone() {
        String code = this.codeInput.getText().toString();
        if (code.length() == 0) {
            this.showToast(R.string.codeisnull);
            return;
        }
        String balance = amountEdit.getText().toString();
        if (balance.length() == 0) {
            this.showToast(R.string.balanceisnull);
            return;
        }

        // More than one '.' is rejected before splitting; for example "1.2.3" fails at this point.
        if (balance.indexOf('.') != balance.lastIndexOf('.')) {
            this.showToast("申购金额错误");
            return;
        }

        // Each piece around the dot must be numeric. "12.5" splits into "12" and "5" and passes,
        // while "5." splits into just "5", because split drops trailing empty strings.
        String[] balances = balance.split("\\.");
        for (int i = 0; i < balances.length; i++) {
            if (!StringUtils.isNumeric(balances[i])) {
                this.showToast("申购金额错误");
                return;
            }
        }
        StringUtils.normalizeName(this.fundNameView.getText().toString());

        StringBuilder sb = new StringBuilder();
        sb.append("基金名称：");
        sb.append(this.fundNameView.getText());
        sb.append("\n");
        sb.append("基金代码：");
        sb.append(code);
        sb.append("\n");
        sb.append("申购金额：");
        sb.append(balance);
        sb.append("\n");
        sb.append("基金净值：");
        sb.append(this.fundNavView.getText());
        sb.append("\n");
        // The risk level lines are included only when function "1-21-5-13" is configured.
        if (WinnerApplication.getInstance().getFileManager().hasFunction("1-21-5-13")) {
            sb.append("基金风险等级：");
            sb.append(riskLevelName);
            sb.append("\n");
            sb.append("客户风险等级：");
            sb.append(FundRiskChecker.getClientRiskLevelName());
            sb.append("\n");
        }
        // The text is stored in the inherited warning-message field before the warning dialog is
        // requested.
        WaringDialogMessage = sb.toString();
        showDialog(DIALOG_WARNING);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void notifyCallback() {
        // Unless the contract sign type preference is "2", the flow goes through
        // ContractSignHelper, which is created once and then reused by reloading it with the
        // current fundInfo. With type "2" the helper is skipped.
        if (!WinnerApplication.getInstance().getPreferences()
                .getValue("trade_etc_contract_sign_type").equals("2")) {
            if (this.dataHolder == null) {
                this.dataHolder = new ContractSignHelper(this,
                        new ShengouRequestCallback(this), fundInfo);
            } else {
                this.dataHolder.loadFundInfo(this.fundInfo);
            }
        } else {
            // With risk checking enabled, the code, the company and "20" are submitted to the
            // check task. Otherwise onSerialResult runs at once with an empty serial result.
            if (this.needsRiskCheck()) {
                this.checkTask.submitRiskInfo(this.codeInput.getText()
                        .toString(), fundCompany, "20");
            } else {
                onSerialResult("");
            }
        }
    }
}
