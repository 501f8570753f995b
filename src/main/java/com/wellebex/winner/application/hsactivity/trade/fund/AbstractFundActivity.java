/*
 * Base screen for fund trades that ties a fund-code field, an optional dividend spinner and an OK
 * button to a chain of network lookups. Typing a code, or passing one in the intent, goes through
 * FundCodeWatcher. Each fund-info response reaches onFundInfoReceived. That method copies the
 * response's fields into the protected fields that later dialogs and requests read. It then either
 * queries the fund again or prompts for a risk test, and always sends a stock-account request.
 * Listeners and handlers are built in field initializers, so they exist before onWellebexCreate
 * attaches them. Subclasses supply handleMessage, handleClick and onRiskChecked, and may override
 * the empty hooks.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk.FundRiskDisclosure;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessContract;
import com.wellebex.winner.trade.base.AppropriatenessInfo;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

public abstract class AbstractFundActivity extends TradeAbstractActivity implements
        AppropriatenessContract {

    protected ContractSignHelper dataHolder;
    protected FundRiskChecker checkTask;
    /**
     * Never assigned in this class; FundRiskChecker receives whatever value it holds when
     * onWellebexCreate runs.
     */
    protected Handler handler;

    protected String extraFileUrl;
    public String serialNo;

    public String outsideFlag;
    public String outsideSerialNo;
    public String outsideCode;

    /**
     * Replaced by every response that onFundInfoReceived gets, including one with no rows.
     */
    protected FundInfoResponse fundInfo;

    private Spinner bonusSpinner;
    private AppropriatenessInfo tradeInfo;
    private String fundCode;
    private String companyCode;

    /**
     * Read only by getInstrBatchNo, which returns null while this is unset.
     */
    RequestPacket batchResult;

    protected String subRiskUrl;
    protected String fileDir;
    protected String fundCompany;
    protected String agencyNo;
    protected String transAccount;
    protected String riskLevelName;
    protected String chargeType;
    protected String endDate;
    protected String fundRiskLevel;
    protected String contractType;
    protected String fundType;
    /**
     * Written by onError with the error text and by onActivityResult from the returned extras, and
     * emptied by clearSerialNo.
     */
    protected String serialNoValue;
    /**
     * Set to the input text only after a lookup returns at least one row, so it holds the last
     * code that matched a fund.
     */
    protected String lastCode = "";
    /**
     * One-shot flag: the next successful onFundInfoReceived calls onRiskChecked and then clears
     * it.
     */
    protected boolean pendingRefresh = false;
    /**
     * Only values 1 and 2 make onFundInfoReceived pick an investor-type field from the response.
     */
    protected int riskMode = 0;
    protected EditText codeInput;
    protected TextView fundNameView;
    protected TextView fundNavView;
    protected Button okButton;

    protected void clearInputs() {
        fundNameView.setText("");
        fundNavView.setText("");
    }

    /**
     * Only the exact config value "1" enables dividends; "0" and every other value disable them.
     */
    protected static boolean isFundDividendEnabled() {
        String flag = WinnerApplication.getInstance().getPreferences()
                .getConfig("fund_dividend_flag");
        if (flag.equals("0")) {
            return false;
        } else if (flag.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new AbstractFundConfirmListener(this);
    }

    /**
     * The layout holding these ids must already be set, since each view is looked up directly and
     * codeInput and okButton are used without null checks.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        codeInput = (EditText) findViewById(R.id.fund_code);
        fundNameView = (EditText) findViewById(R.id.fund_name);
        fundNavView = (EditText) findViewById(R.id.fund_nav);
        okButton = (Button) findViewById(R.id.fund_ok_button);
        bonusSpinner = (Spinner) findViewById(R.id.fund_bonus);

        // A layout without the spinner skips this block; with dividends off, the whole bonus row
        // is hidden.
        if (bonusSpinner != null) {
            if (isFundDividendEnabled()) {
                // Item order matters: position 0 is reinvestment and position 1 is cash, which
                // getBonusType maps to "0" and "1".
                String[] choices = {getString(R.string.zaitouzi), "现金分红"};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, choices);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                bonusSpinner.setAdapter(adapter);
            } else {
                findViewById(R.id.fund_bonus_table).setVisibility(View.GONE);
            }
        }

        ValidatingTextWatcher watcher = new ValidatingTextWatcher(10, 6);
        watcher.setCallback(new FundCodeWatcher(this));
        codeInput.addTextChangedListener(watcher);

        // The watcher is attached before the preset code is set, so a code passed in the intent
        // fires FundCodeWatcher just like typed input.
        Intent intent = getIntent();
        String presetCode = intent.getStringExtra("fund_code");
        if (presetCode != null) {
            codeInput.setText(presetCode);
        }

        okButton.setOnClickListener(clickListener);

        // The risk check runs only in subclasses that override needsRiskCheck, and is skipped when
        // the account attribute is_choice is exactly "true".
        if (needsRiskCheck()) {
            AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
            String isChoice = info.getAttributes().get("is_choice");

            checkTask = new FundRiskChecker(this, handler);
            if (isChoice == null || !isChoice.equals("true")) {
                checkTask.checkRisk();
            }
        }

        fundCompany = intent.getStringExtra("fund_company");
        TradeRequests.setEventHandler(messageHandler);

        // When the contract-sign config is "1" and the account has no etcconvention_rights value,
        // one request is sent to learn whether the electronic agreement is signed.
        if (WinnerApplication.getInstance().getPreferences()
                .getConfig("trade_etc_contract_sign_type").equals("1")) {
            AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
            String etcRights = info.getAttributes().get("etcconvention_rights");
            if (StringUtils.isEmpty((CharSequence) etcRights)) {
                TradeRequest request = new TradeRequest(28594);
                Logger.log("电子合同流程1需求通过28594查是否签约电子约定书fid:" + request.getFunctionId(), "etcRights:" + etcRights);
                TradeRequests.send(request, networkCallback);
            }
        }
    }

    /**
     * Maps "1" to "5" onto "4" to "8", e.g. "3" gives "6"; any other code returns null. The codes
     * are distinct, so at most one branch assigns.
     */
    protected static String mapRiskLevel(String code) {
        String result = null;
        if (code.equals("3")) {
            result = "6";
        }
        if (code.equals("2")) {
            result = "5";
        }
        if (code.equals("1")) {
            result = "4";
        }
        if (code.equals("5")) {
            result = "8";
        }
        if (code.equals("4")) {
            result = "7";
        }
        return result;
    }

    /**
     * Uses fundCode and companyCode, which are null until onFundInfoReceived has copied them from
     * a response.
     */
    private void requestFundInfo() {
        RequestPacket query = new RequestPacket(103, 431);
        query.putString("fund_code", fundCode);
        query.putString("fund_company", companyCode);
        TradeRequests.send(query, networkCallback);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new AbstractFundNoopListener(this);
    }

    @Override
    public void notifyCallback() {
    }

    /**
     * Empty hooks that subclasses override; this class calls onOutsideConfirmed and onSerialResult
     * from onActivityResult.
     */
    public void onRiskDone() {
    }

    protected void onOutsideCode(String code) {
    }

    public void onOutsideConfirmed() {
    }

    public void onSerialResult(String serial) {
    }

    /**
     * Passes the agency and transaction account values that onFundInfoReceived stored, so it needs
     * a successful lookup first.
     */
    public final void openFundSubscribe() {
        FundRiskDisclosure dialog = new FundRiskDisclosure();
        dialog.queryFundProspectus(this, fundCode, companyCode,
                agencyNo, transAccount, true);
    }

    public final void clearSerialNo() {
        serialNoValue = "";
    }

    protected final void onFundInfoReceived(
            FundInfoResponse response) {
        fundInfo = response;
        // On an empty result the toast is shown and nothing else changes: name, NAV and the stored
        // fund fields keep their previous values.
        if (response.getRowCount() <= 0) {
            showToast(R.string.nullsuchfund);
            return;
        }

        // Selects the first row so every getString below reads from it.
        response.setRowIndex(0);
        lastCode = codeInput.getText().toString();
        fundNameView.setText(response.getString("fund_name"));
        fundNavView.setText(response.getString("nav"));

        AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
        String probeFlag = info.getOrganFlag();
        // An organ flag of "0" or blank selects person_invest; any other non-null value selects
        // mach_invest.
        if (riskMode == 1 || riskMode == 2) {
            if (probeFlag != null) {
                String field = "person_invest";
                if (!"0".equals(probeFlag) && probeFlag.trim().length() > 0) {
                    field = "mach_invest";
                }
                response.getString(field);
            }
        }

        subRiskUrl = response.getString("sub_risk_url");
        fileDir = response.getString("file_dir");
        fundCompany = response.getString("fund_company");
        agencyNo = response.getString("agency_no");
        transAccount = response.getString("trans_account");
        riskLevelName = response.getString("ofund_risklevel_name");
        chargeType = response.getString("charge_type");
        endDate = response.getString("end_date");
        fundRiskLevel = response.getString("fund_risklevel");
        contractType = response.getString("contract_type");
        fundType = response.getString("ofund_type");

        fundCode = response.getFundCode();
        companyCode = response.getFundCompany();

        // Runs after the fund fields are refreshed so onRiskChecked sees the new fund.
        if (pendingRefresh) {
            onRiskChecked();
            pendingRefresh = false;
        }

        // With the new risk levels on, the account level is parsed as an integer: "12" sends
        // another fund query, while blank or "3" shows the test dialog. A non-numeric level throws
        // NumberFormatException.
        if (StringUtils.isNewRiskLevelEnabled()) {
            AccountInfo accountInfo = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
            String testResult = accountInfo.getCorpRiskLevel();
            if (!StringUtils.isBlank(testResult)
                    && Integer.valueOf(testResult).intValue() >= 10) {
                requestFundInfo();
            } else {
                showRiskTestDialog();
            }
        } else {
            requestFundInfo();
        }

        // Sent on every non-empty response, whichever branch ran above, using the company just
        // read from the response.
        StockAccountRequest stockRequest = new StockAccountRequest();
        stockRequest.setFundCompany(fundCompany);
        TradeRequests.send(stockRequest, networkCallback);
    }

    public final void showRiskTestDialog() {
        String message = "尊敬的投资者，根据中国证监会的适当性要求，你还未做过新的风险测评，请重新进行风险评测，马上去测评?";
        StringUtils.showConfirmDialog(this, message, new AbstractFundHelpListener(this),
                new AbstractFundCancelListener(this));
    }

    /**
     * No spinner, or any selection other than position 1, gives "0".
     */
    public final String getBonusType() {
        if (bonusSpinner == null) {
            return "0";
        }
        int position = bonusSpinner.getSelectedItemPosition();
        if (position == 1) {
            return "1";
        }
        return "0";
    }

    public final void showRiskTestPrompt() {
        // A corp_valid_flag of "2" changes only the title; the message stays the same.
        Object validFlag = TradeHelper.getCorpInfo().get("corp_valid_flag");

        CharSequence title = "风险测评过期";
        if ("2".equals(validFlag)) {
            title = "风险测评提示";
        }

        CharSequence message = "您尚未进行风险承受能力评测或评测结果已过期，请先进行评测！";

        DialogInterface.OnClickListener positive = new AbstractFundEtcContractListener(this, this);

        // The "否" button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setNegativeButton("否", null)
                .setPositiveButton("是", positive).show();
    }

    /**
     * Picks a message by comparing account and product levels, e.g. account "5" with product "3"
     * gives the "低于" text. Both levels are parsed as integers only when the account level is set.
     */
    public final void showRiskWarning(String riskLevel) {
        AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
        String rtn = info.getCorpRiskLevel();
        String riskName = info.getCorpRisklevelName();

        // Falls back to a name derived from the numeric level when the account carries no level
        // name.
        if (TextUtils.isEmpty(riskName)) {
            riskName = StringUtils.getRiskLevelName(rtn);
        }

        String message;
        // Branch order matters: the "lower" test runs before the "equal" test, and every case not
        // matched falls through to the "higher" wording. The two comparison branches also require
        // risk comparison to be enabled.
        if (StringUtils.isBlank(rtn) && StringUtils.isProductRiskNameUsed()) {
            message = "产品风险等级：" + riskLevelName + ",高于账户风险等级："
                    + riskName + "是否确定购买？";
        } else if (!StringUtils.isBlank(rtn) && Integer.valueOf(rtn) > Integer.valueOf(riskLevel)
                && StringUtils.isRiskCompareEnabled()) {
            message = "产品风险等级：" + StringUtils.getRiskLevelName(riskLevel)
                    + ",低于账户风险等级：" + riskName + "是否确定购买？";
        } else if (!StringUtils.isBlank(rtn) && Integer.valueOf(rtn) == Integer.valueOf(riskLevel)
                && StringUtils.isRiskCompareEnabled()) {
            message = "产品风险等级：" + StringUtils.getRiskLevelName(riskLevel) + ",等于账户风险等级："
                    + riskName + "是否确定购买？";
        } else if (StringUtils.isProductRiskNameUsed()) {
            message = "产品风险等级：" + riskLevelName + ",高于账户风险等级："
                    + riskName + "是否确定购买？";
        } else {
            message = "产品风险等级：" + StringUtils.getRiskLevelName(riskLevel) + ",高于账户风险等级："
                    + riskName + "是否确定购买？";
        }

        String title = "风险提示";
        DialogInterface.OnClickListener positive = new AbstractFundDismissListener(this);
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled and recolored on every resume, so a button disabled during a submit is usable
        // again after returning. A client profile request is sent each time.
        okButton.setEnabled(true);
        okButton.setBackgroundColor(StockColors
                .getColorById(R.color._f24957));

        ClientProfileRequest request = new ClientProfileRequest();
        TradeRequests.send(request, networkCallback);
    }

    @Override
    public final void onError(String msg) {
        serialNoValue = msg;
    }

    @Override
    public final String getInstrBatchNo() {
        if (batchResult == null) {
            return null;
        }
        return batchResult.getString("instr_batch_no");
    }

    protected abstract void onRiskChecked();

    @Override
    public final AppropriatenessInfo getMatchInfo() {
        // All four appropriateness flags are fixed at "0"; only code and name come from the form,
        // trimmed.
        AppropriatenessInfo info = new AppropriatenessInfo();
        info.setDeficitRateFlag("0");
        info.setInvestKindFlag("0");
        info.setRiskFlag("0");
        info.setTermFlag("0");
        info.setStockCode(codeInput.getText().toString().trim());
        info.setStockName(fundNameView.getText().toString().trim());
        tradeInfo = info;
        return info;
    }

    @Override
    public final FundOrderInfo getOrderParams() {
        return new FundOrderInfo(1, null, null, null);
    }

    @Override
    public final void startMatch(FundOrderInfo orderInfo) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 888 with RESULT_OK is handled. Missing extras leave the flag false and
        // route to onSerialResult(""). An isOutSide of true routes to onOutsideConfirmed instead.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            boolean flag = false;
            if (extras != null) {
                serialNoValue = extras.getString("serial_no");
                flag = extras.getBoolean("isOutSide");
            }
            if (flag) {
                onOutsideConfirmed();
            } else {
                onSerialResult("");
            }
        }
    }

    @Override
    public final void onReset() {
    }

    /**
     * Default keeps onWellebexCreate from creating a FundRiskChecker.
     */
    protected boolean needsRiskCheck() {
        return false;
    }

    protected abstract void handleMessage(Message msg);

    protected abstract void handleClick(View v);

    /**
     * Field initializers run when the object is built, so these listeners exist before
     * onWellebexCreate registers them.
     */
    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new FundMessageHandler(this);

    public boolean submitted = false;

    @SuppressLint("HandlerLeak")
    private ResponseHandler networkCallback = new AbstractFundMessageHandler(this);

    private View.OnClickListener clickListener = new AbstractFundClickListener(this);
}
