/*
 * Drives fund subscription: the user enters a fund code and an amount, then the request passes
 * through risk, contract and appropriateness checks. handleClick picks between a risk warning path
 * for two app types, a risk test, and onRiskDone. onRiskDone validates code, name and amount, then
 * requests the warning dialog with a summary. onRiskChecked and onOutsideConfirmed decide whether
 * info must be completed first or an appropriateness page must be opened. Otherwise they end in
 * requestFundInfo, which goes through ContractSignHelper, the risk submit or straight to
 * onSerialResult. onSerialResult sends either a cash or a fund subscription, and handleMessage
 * decodes every reply by function id.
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

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.OfcashTransferRequest;
import com.wellebex.a.c.a.a.k.trade.DividendSettingRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;
import com.wellebex.winner.trades.R;

@SuppressLint("HandlerLeak")
public class FundRengouActivity extends AbstractFundActivity {

    private EditText balanceEdit;
    private TextView availableFundsView;

    /**
     * Holds the fund risk level from the latest 7413 reply. It stays null until one arrives, and
     * onOutsideConfirmed maps it through mapRiskLevel.
     */
    private String fundType2;


    @Override
    protected final void clearInputs() {
        super.clearInputs();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_rengou_activity);

        // riskMode and handler are assigned before super.onWellebexCreate, so base setup sees
        // them.
        this.riskMode = 1;
        this.balanceEdit = (EditText) findViewById(R.id.balance);
        this.availableFundsView = (TextView) findViewById(R.id.keyongzijin);

        this.handler = new RengouMessageHandler(this);
        super.onWellebexCreate(savedInstanceState);


        ScrollView scroll = (ScrollView) findViewById(R.id.sv);
        // The keyboard is bound after the super call, because codeInput is inherited and must
        // already be assigned when it is bound here.
        subSoftKeyBoard = new MySoftKeyBoard(this,0);
        subSoftKeyBoard.setContainer(scroll);
        subSoftKeyBoard.bindEditText(this.balanceEdit);
        subSoftKeyBoard.bindEditText(this.codeInput);

    }

    @Override
    protected final boolean needsRiskCheck() {
        return WinnerApplication.getInstance().getFileManager().isSupported("1-21-5-13");
    }

    @Override
    protected final void handleClick(View view) {
        if (view.getId() == R.id.fund_ok_button) {

            // For these two app types the branch always returns early, so the risk assessment
            // check below never runs for them. An unverified corp gets the risk test prompt.
            // Otherwise a blank fundRiskLevel shows a message instead of the warning.
            if ("htzq".equals(WinnerApplication.getInstance().getAppType()) || "xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
                if (!TradeHelper.isCorpUnverified()) {
                    if (!StringUtils.isBlank(this.fundRiskLevel)) {
                        showRiskWarning(this.fundRiskLevel);
                    } else {
                        StringUtils.showMessage("基金代码不能为空");
                    }
                } else {
                    showRiskTestPrompt();
                }
                return;
            }
            if (StringUtils.needsRiskAssessment()) {
                String clientRisk = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getClientRiskLevel();
                // 客户风险等级为空或低于10时先做风险测评
                if (StringUtils.isBlank(clientRisk) || Integer.valueOf(clientRisk).intValue() < 10) {
                    showRiskTestDialog();
                } else {
                    this.onRiskDone();
                }
            } else {
                this.onRiskDone();
            }
        }
    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_rengou;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ft_rengou);
    }

    @Override
    protected final void onRiskChecked() {
        Logger.log("HS", "en_other_flag:"+this.fundInfo.getString("en_other_flag"));
        // Nothing further happens unless checkRightsAndWarn returns true.
        if (ContractSignHelper.checkRightsAndWarn(this, this.fundInfo)) {
            // The prompt appears only after a submit when any of the three outside fields is
            // blank. With all three filled, the flow goes straight to openFundSubscribe.
            if (this.submitted
                    && (StringUtils.isBlank(this.outsideFlag) || StringUtils.isBlank(this.outsideCode) || StringUtils
                    .isBlank(this.outsideSerialNo))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_waring_defalut);
                String message = "尊敬的投资者,你还有信息未完善，马上去完善?";
                String buttonName = "去完善";
                boolean shouldDisplayCancelButton = false;
                // A serialNo of "1" shows only an OK button with the branch message. Any other
                // value adds Cancel and a "去完善" button. RengouLoginDialogListener is told which
                // layout was used.
                if (this.serialNo.equals("1")) {
                    message = "贵机构的基本信息未完善，请到营业部完善信息";
                    buttonName = "确定";
                } else {
                    shouldDisplayCancelButton = true;
                }
                builder.setMessage(message);
                if (shouldDisplayCancelButton) {
                    builder.setNegativeButton("取消", new RengouDismissListener(this));
                }
                builder.setPositiveButton(buttonName, new RengouLoginDialogListener(this, shouldDisplayCancelButton));
                builder.show();
            } else {
                openFundSubscribe();
            }
        }
    }

    @Override
    public final void onOutsideConfirmed() {

        // Applies only to activity id "1-21-5-1" when no appropriateness flag is set. In that case
        // it returns without calling requestFundInfo.
        if (getActivityId().equals("1-21-5-1") && StringUtils.isBlank(StringUtils.getAppropriatenessFlag())) {

            if (StringUtils.isBlank(mapRiskLevel(this.fundType2))) {

                // The launched activity reaches this instance through the static currentRecord,
                // which is set just before each startActivity.
                AppropriatenessMatchActivity.currentRecord = this;
                Intent intent = new Intent(this,
                        AppropriatenessMatchActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("title",
                        "权益须知");
                startActivity(intent);

            } else {
                AppropriatenessMatchActivity.currentRecord = this;
                Intent intent = new Intent(this,
                        AppropriatenessMatchActivity.class);
                // Integer.parseInt requires the mapped level to be an integer string. For example,
                // a mapped level of "3" opens type 3, and a blank one opens type 9 in the branch
                // above.
                intent.putExtra("type",
                        Integer.parseInt(mapRiskLevel(this.fundType2))
                );

                intent.putExtra("title",
                        "产品风险揭示书");
                startActivity(intent);
            }
            return;

        }

        // Reached when the appropriateness step does not apply. notifyCallback also leads here.
        requestFundInfo();
    }

    @Override
    public final void notifyCallback() {
        requestFundInfo();
    }

    private void requestFundInfo() {
        // For any config value except "2", ContractSignHelper is built on the first call and
        // reused after that with loadFundInfo. With "2", the risk submit runs with "20" when
        // needed, otherwise onSerialResult("").
        if (!WinnerApplication.getInstance().getPreferences().getConfig("trade_etc_contract_sign_type").equals("2")) {
            if (this.dataHolder ==  null) {
                this.dataHolder = new ContractSignHelper(this, new RengouRequestCallback(this), this.fundInfo);
            } else {
                this.dataHolder.loadFundInfo(this.fundInfo);
            }
        } else {
            if (this.needsRiskCheck()) {
                this.checkTask.submitRiskInfo(this.codeInput.getText().toString(),this.fundCompany,
                        "20");
            } else {
                onSerialResult("");
            }
        }
    }

    @Override
    public final void onSerialResult(String riskFlag) {
        // The progress dialog is closed in handleMessage when a ResponseMessage arrives.
        showProgressDialog();
        // Stays null unless fund dividend setting is enabled, so the request then carries no
        // dividend method.
        String dividendMethod = null;
        if (isFundDividendEnabled()) {
            dividendMethod = getBonusType();
        }
        if(WinnerApplication.getInstance().getPreferences().getConfig("trade_cash_product_type").equals("0")){
            // 现金管理类产品走单独的接口
            if ( !TextUtils.isEmpty(this.fundType) && this.fundType.equalsIgnoreCase("m") ){
                TradeRequests.sendCashSubscribe(this.codeInput.getText().toString(),
                        this.fundCompany, this.balanceEdit.getText().toString(),
                        this.messageHandler);
            } else {
                TradeRequests.sendFundSubscribe(this.codeInput.getText().toString(), this.fundCompany,
                        this.balanceEdit.getText().toString(), this.chargeType, riskFlag,
                        dividendMethod, this.fundRiskLevel, this.serialNoValue, this.messageHandler);
            }
        }else{
            TradeRequests.sendFundSubscribe(this.codeInput.getText().toString(), this.fundCompany,
                    this.balanceEdit.getText().toString(), this.chargeType, riskFlag,
                    dividendMethod, this.fundRiskLevel, this.serialNoValue, this.messageHandler);
        }
        // Called right after the send, once serialNoValue has already been passed to the request.
        clearSerialNo();
    }

    @Override
    protected final void handleMessage(Message msg) {

        String code = this.codeInput.getText().toString();

        // Runs for every message, before its type is checked. The amount is cleared whenever the
        // code differs from lastCode.
        if (!this.lastCode.equals(code)) {
            this.balanceEdit.setText("");
        }

        if (msg.obj instanceof ResponseMessage) {

            // Dismissed before the success check, so a failed reply also closes the progress
            // dialog.
            dismissProgressDialog();

            ResponseMessage responseMessage = (ResponseMessage) msg.obj;
            byte[] buffer = responseMessage.getData();

            // A failed reply shows only its error text and skips all handling by function id.
            if (!ConnectionManager.isSuccess(responseMessage)) {
                showToast(responseMessage.getErrorMessage());
                return;
            }

            DividendSettingRequest request;
            OfcashTransferRequest request5;
            FundInfoResponse fundInfoResponse;
            MultiRecordResponse response;

            switch (responseMessage.getFunctionId()) {
                case 7413:
                    if (buffer == null) {
                        showToast(R.string.nullsuchfund);
                    } else {
                        fundInfoResponse = new FundInfoResponse(buffer);
                        // fundType2 is recorded before the rest of the fund info is applied by
                        // onFundInfoReceived.
                        this.fundType2 = fundInfoResponse.getFundRisklevel();
                        this.onFundInfoReceived(fundInfoResponse);
                    }
                    break;
                case 405:
                    response = new MultiRecordResponse(buffer);
                    if (response.getResultSet() != null) {
                        // Reads enable_balance from row index 1, and only when a result set came
                        // back. Otherwise the view keeps its old text.
                        response.setRowIndex(1);
                        String balance = response.getString("enable_balance");
                        this.availableFundsView.setText(balance);
                    }

                    break;

                case 7401:// 认购
                    request = new DividendSettingRequest(buffer);

                    String result = request.getErrorNo();
                    String msg7 = "基金认购已提交!委托编号:";
                    // Both "0" and an empty error number count as success. For example, "-1" shows
                    // the error info, while "" shows the serial number and resets the form.
                    if (!"0".equals(result) && !StringUtils.isEmpty(result)) {
                        msg7 = request.getErrorInfo();
                    } else {
                        msg7 += request.getSerialNo();
                        this.balanceEdit.setText("");
                        this.codeInput.setText("");
                        this.fundNameView.setText("");
                        this.fundNavView.setText("");
                        this.codeInput.requestFocus();
                        // After a successful subscription the balance is queried again, with the
                        // reply going to messageHandler.
                        TradeRequests.queryBalance(this.messageHandler);
                    }

                    Logger.log("返回fid:7401", msg7);
                    new AlertDialog.Builder(this).setTitle(R.string.ft_rengou)
                            .setNegativeButton("确定", null)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage(msg7).show();

                    break;
                case 7475:// 现金处理
                    request5 = new OfcashTransferRequest(buffer);
                    // Despite its name, this holds the error number. Only "0" counts as success,
                    // so an empty or null value is treated as failure here, unlike the 7401 case.
                    String rowCount = request5.getErrorNo();

                    if (!"0".equals(rowCount)) {
                        StringUtils.showAlert(this,
                                "委托失败,错误信息：" + request5.getErrorInfo()
                        );
                        Logger.log("返回fid:7475", request5.getErrorInfo());
                    } else {
                        StringUtils.showAlert(this, "委托成功,流水序号:" + request5.getSerialNo()
                        );
                    }

                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public final void onRiskDone() {
        String fundInt = this.codeInput.getText().toString();
        // 先判断代码，然后判断名称，最后判断金额
        if (fundInt.length() != 0) {
            if (!StringUtils.isEmpty(this.fundNameView.getText().toString())) {
                String mybalance = this.balanceEdit.getText().toString();
                // Non-numeric text is rejected, and the amount must be above zero.
                // Each dot-separated part must also be digits only. For example, "12.50" passes,
                // but "1e3" parses as 1000 and then fails the digit check.
                if (mybalance.length() != 0
                        && !(parseAmount(mybalance) <= 0)) {
                    // The split is on a literal dot. Trailing empty parts are dropped, so "12."
                    // splits to ["12"].
                    String[] parts = mybalance.split("\\.");
                    boolean isGo = true;
                    for (int i = 0; i < parts.length; i++) {
                        boolean valid = StringUtils.isDigits(parts[i]);
                        if (!valid) {
                            isGo = false;
                            break;
                        }
                    }
                    if (isGo) {
                        String feildName = this.fundNameView.getText().toString();
                        StringUtils.checkFundName(feildName);
                        StringBuilder message = new StringBuilder();

                        message.append("基金名称：");
                        message.append(this.fundNameView.getText());
                        message.append("\n");

                        message.append("基金代码：");
                        message.append(fundInt);
                        message.append("\n");

                        message.append("认购金额：");
                        message.append(mybalance);
                        message.append("\n");

                        message.append("基金净值：");
                        message.append(this.fundNavView.getText());
                        message.append("\n");

                        // The fund and client risk lines are added only when feature "1-21-5-13"
                        // is supported.
                        if (WinnerApplication.getInstance().getFileManager().isSupported("1-21-5-13")) {

                            message.append("基金风险等级：");
                            message.append(this.riskLevelName);
                            message.append("\n");

                            message.append("客户风险等级：");
                            message.append(FundRiskChecker.getClientRiskLevelName());
                            message.append("\n");
                        }

                        // The summary is stored in the inherited message field, then the warning
                        // dialog is requested by id.
                        this.WaringDialogMessage = message.toString();
                        this.showDialog(DIALOG_WARNING);
                    } else {
                        showToast("认购金额错误");
                    }
                } else {
                    showToast(R.string.rengou_balanceisnull);
                }
            } else {
                showToast("名称不能为空！");
            }

        } else {
            showToast(R.string.codeisnull);
        }
    }

    /**
     * Returns 0 for text Double.valueOf cannot parse, so callers treat bad input the same as zero.
     * Exponent forms such as "1e3" parse as 1000.
     */
    private static double parseAmount(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
