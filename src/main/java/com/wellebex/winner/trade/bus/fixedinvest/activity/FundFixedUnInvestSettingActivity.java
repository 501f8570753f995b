/*
 * Form for creating a fixed-investment plan, or for modifying one when fromActivity is "1-21-54-2"
 * and the plan's values arrive as intent extras. Its static helpers take the activity and read or
 * write its fields: checkDates validates the dates, requestFundInfo queries fund data whose reply
 * reaches onFundInfoReceived, showConfirm summarises the input, and submit sends a modify or
 * create request. All network replies go to the ResultHandler in handler, and onSubmitDone gates
 * submission on a rights check and contract signing.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.ContractSignHelper;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestEntrustView;
import com.wellebex.winner.trades.R;

/**
 * 基金定投设置
 */
public class FundFixedUnInvestSettingActivity extends EntrustActivity {
    String                    fromActivity;
    String                    fundCode;
    String                    fundName;
    protected ContractSignHelper agreementHelper;
    Button                    confirmButton;
    FundInfoResponse          fundInfo;
    FundFixedInvestEntrustView          entrustView;
    private String            entryTag;
    private ScrollView        scrollView;
    String                    settingTag;
    private View.OnClickListener confirmClickListener = new TradeOkClickListener(this);
    ResponseHandler           handler              = new ResultHandler(this);
    String                    allotNo;
    String                    startDate;
    String                    endDate;
    String                    navValue;
    String                    lastRationValue;
    /**
     * This guard makes onResume copy the intent's values into the form only once, so later resumes
     * don't overwrite the user's edits.
     */
    private boolean           modifyFormFilled;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_fixed_uninvest_setting_activity);
        super.onWellebexCreate(savedInstanceState);
        // getExtras must be non-null here; allotNo is only used by submit's modify branch.
        entryTag = getIntent().getExtras().getString("TAG");
        fundCode = getIntent().getExtras().getString("fund_code");
        fromActivity = getIntent().getExtras().getString("fromActivity");
        allotNo = getIntent().getExtras().getString("allotno");
        scrollView = (ScrollView) findViewById(R.id.sv);

        entrustView = (FundFixedInvestEntrustView) findViewById(R.id.tradenormalentrustview);
        entrustView.setFuncId(fromActivity);
        entrustView.setCode(fundCode);
        confirmButton = (Button) findViewById(R.id.trade_ok_btn);
        confirmButton.setOnClickListener(confirmClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        if ("1-21-54-2".equals(fromActivity) && !modifyFormFilled) {
            modifyFormFilled = true;
            setCustomeTitle("修改定投设置");
            confirmButton.setText("变约定投");
            entrustView.payDateEdit.setText(getIntent().getStringExtra("en_fund_date"));
            entrustView.balanceEdit.setText(getIntent().getStringExtra("balance"));
            // flag selects the ration type spinner entry and which limit field gets the carried
            // value; for example, flag 1 selects entry 1 and fills uplimitPriceEdit with
            // max_ration_balance.
            int flag = getIntent().getIntExtra("flag", 0);
            entrustView.rationTypeSpinner.setSelection(flag, true);
            if (flag == 0) {
                entrustView.endDateEdit.setText(getIntent().getStringExtra("end_date"));
            } else if (flag == 1) {
                entrustView.uplimitPriceEdit.setText(getIntent().getStringExtra("max_ration_balance"));
            } else if (flag == 2) {
                entrustView.countLimitEdit.setText(getIntent().getStringExtra("max_ration_times"));
            }
        }
    }

    @Override
    protected final void onSubmitDone() {
        // Nothing further happens when ContractSignHelper's rights check on fundInfo fails.
        if (!ContractSignHelper.checkRightsAndWarn(this, fundInfo)) {
            return;
        }

        // Unless the stored contract sign type is "2", one ContractSignHelper is created with
        // SubmitCallback and later reused by loading the new fundInfo; with type "2" this method
        // does nothing more.
        if (!WinnerApplication.getInstance().getPreferences().getString("trade_etc_contract_sign_type").equals("2")) {
            if (agreementHelper == null) {
                agreementHelper = new ContractSignHelper(this, new SubmitCallback(this), fundInfo);// 基金协议签署
            } else {
                agreementHelper.loadFundInfo(fundInfo);
            }
        }
    }

    @Override
    public final void setLoading(boolean paramBoolean) {
        // The loading change is posted through handler, so LoadingRunnable runs on the handler's
        // thread rather than the caller's.
        handler.post(new LoadingRunnable(this, paramBoolean));
    }

    /**
     * Stores the trimmed start and end text in startDate and endDate, then returns true when they
     * pass. A hidden end-date row, or an empty start or end, passes; a visible row with an empty
     * end fails. Otherwise both are parsed as integers and end must be strictly greater, so start
     * "100" with end "100" fails and end "101" passes. A failure shows a toast; non-numeric text
     * makes parseInt throw NumberFormatException.
     */
    static boolean checkDates(FundFixedUnInvestSettingActivity activity) {
        activity.startDate = activity.entrustView.startDateText.getText().toString().trim();
        activity.endDate = activity.entrustView.endDateEdit.getText().toString().trim();
        String message;
        if (activity.entrustView.agencyEndDateLayout.getVisibility() == View.VISIBLE && activity.endDate.length() == 0) {
            message = "结束日期不能为空";
        } else {
            if (activity.entrustView.agencyEndDateLayout.getVisibility() != View.VISIBLE
                    || activity.startDate.trim().length() <= 0 || activity.endDate.trim().length() <= 0) {
                return true;
            }
            int start = Integer.parseInt(activity.startDate);
            if (Integer.parseInt(activity.endDate) > start) {
                return true;
            }
            message = "结束日期不能早于起始日期！";
        }
        activity.showToast(message);
        return false;
    }

    /**
     * Sends the fund query for a company and code; the reply comes back to the activity's handler.
     */
    static void requestFundInfo(FundFixedUnInvestSettingActivity activity, String company, String code) {
        FundBusinessRequest query = new FundBusinessRequest();
        query.setFundCompany(company);
        query.setFundCode(code);
        TradeRequests.send(query, activity.handler);
    }

    /**
     * Builds a tab-aligned summary with exactly one limit line chosen by investType (0 end date, 1
     * amount cap, 2 count cap, and none for other values). The summary is shown in a confirm
     * dialog whose listener is ResetDialogListener.
     */
    static void showConfirm(FundFixedUnInvestSettingActivity activity, String name, String nav, String payDay,
            String balance, String start, String end, String maxBalance, String maxTimes) {
        int rationType = activity.entrustView.investType;
        StringBuilder builder = new StringBuilder();
        builder.append("\t\t基金代码:\t\t" + activity.entrustView.getCode() + "\n\n");
        builder.append("\t\t基金名称:\t\t" + name + "\n\n");
        builder.append("\t\t基金净值:\t\t" + nav + "\n\n");
        builder.append("\t\t扣款日期:\t\t每月" + payDay + "日\n\n");
        builder.append("\t\t申购金额:\t\t" + balance + "\n\n");
        builder.append("\t\t起始日期:\t\t" + start + "\n\n");
        if (rationType == 0) {
            builder.append("\t\t结束日期:\t\t" + end + "\n\n");
        } else if (rationType == 1) {
            builder.append("\t\t金额上限:\t\t" + maxBalance + "\n\n");
        } else if (rationType == 2) {
            builder.append("\t\t次数上限:\t\t" + maxTimes + "\n\n");
        }
        StringUtils.showActionDialog(activity, "确认", builder.toString(), "确定", new ResetDialogListener(activity));
    }

    /**
     * Shows progress, then sends 7433 with the stored allotNo when modifying, or 7432 otherwise.
     * Both requests carry the same form fields plus only the limit field that matches investType,
     * and the reply goes to handler.
     */
    static void submit(FundFixedUnInvestSettingActivity activity) {
        activity.showProgressDialog();
        RequestPacket packet;
        if ("1-21-54-2".equals(activity.fromActivity)) {
            packet = new RequestPacket(103, 7433);
            packet.putString("allotno", activity.allotNo);
        } else {
            packet = new RequestPacket(103, 7432);
        }
        int rationType = activity.entrustView.investType;
        packet.putString("fund_code", activity.entrustView.getCode());
        packet.putString("ration_type", String.valueOf(rationType));
        packet.putString("nav", activity.entrustView.navEdit.getText().toString().trim());
        packet.putString("balance", activity.entrustView.balanceEdit.getText().toString().trim());
        packet.putString("start_date", activity.entrustView.startDateText.getText().toString().trim());
        packet.putString("en_fund_date", activity.entrustView.payDateEdit.getText().toString().trim());
        // 0: 结束日期, 1: 金额上限, 2: 次数上限
        if (rationType == 0) {
            packet.putString("end_date", activity.entrustView.endDateEdit.getText().toString().trim());
        } else if (rationType == 1) {
            packet.putString("max_ration_balance", activity.entrustView.uplimitPriceEdit.getText().toString().trim());
        } else if (rationType == 2) {
            packet.putString("max_ration_times", activity.entrustView.countLimitEdit.getText().toString().trim());
        }
        TradeRequests.send(packet, activity.handler);
    }

    /**
     * Hands the fund query reply to RiskCheckRunnable, which runs on the UI thread.
     */
    static void onFundInfoReceived(FundFixedUnInvestSettingActivity activity, FundBusinessRequest query) {
        activity.runOnUiThread(new RiskCheckRunnable(activity, query));
    }
}
