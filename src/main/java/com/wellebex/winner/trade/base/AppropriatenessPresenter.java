/*
 * Runs the appropriateness check for one fund order and holds the state the handler shares with
 * it. startMatch stores the order and sends either an age query or the client risk-profile query.
 * The handler then calls back into queryRiskLevel, submitMatchRequest, buildMatchInfo,
 * submitOperInfo or onEligibilityResult as replies come in. Each request picks its first packet
 * argument from the current account type: 103 for professional and 112 for category three.
 * Outcomes include the callback's onFinish, a stop toast, a navigation jump, or a launch of the
 * match activity, which receives this presenter through a static field.
 */
package com.wellebex.winner.trade.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public final class AppropriatenessPresenter implements AppropriatenessContract {

    /**
     * Set to "0" or "1" by onEligibilityResult, depending on whether an eligibility agreement type
     * came back.
     */
    private String agreedFlag;
    String corpRiskLevelName;
    /**
     * Set by startMatch; buildMatchInfo and submitMatchRequest read it, so startMatch must run
     * first.
     */
    FundOrderInfo params;
    /**
     * Set by the handler from a 300 or 431 reply; submitOperInfo reads its four flags.
     */
    AppropriatenessInfo matchInfo;
    /**
     * Return value of sendRequestResult for the operator-info request, compared with reply event
     * ids.
     */
    int submitResult;
    /**
     * Filled from 300, 431 or 28040 replies and sent back by submitOperInfo.
     */
    String instrBatchNo;
    AppropriatenessCallback callback;
    Handler handler;
    Context context;

    AccountInfo clientInfo;

    ConfigManager dictionary;

    public AppropriatenessPresenter(Context context, AppropriatenessCallback callback) {
        // The handler keeps a reference to this presenter, so replies update these fields.
        handler = new AppropriatenessHandler(this);
        this.context = context;
        this.callback = callback;
        clientInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        dictionary = WinnerApplication2.getInstance().getPreferences();
    }

    @Override
    public void startMatch(FundOrderInfo orderInfo) {
        this.params = orderInfo;
        // Flagged orders go straight to the risk-profile query. Others from branches 0100, 0101 or
        // 0102 first send function 415, whose reply checks the client's age.
        if (params.isFlagged()) {
            WinnerApplication2.getInstance().getConnectionManager();
            queryRiskLevel();
        } else {
            String branch = clientInfo.getBranchNo();
            if (branch.equals("0100") || branch.equals("0101") || branch.equals("0102")) {
                RequestPacket rp = null;
                if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isProfessional()) {
                    rp = new RequestPacket(103, 415);
                } else if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryThree()) {
                    rp = new RequestPacket(112, 415);
                }
                TradeRequests.sendRequestResult(rp, handler);
                return;
            } else {
                // Other branches tag the order remark by the calling screen before the profile
                // query: "L" for FundShengouActivity and "0L" for FundRengouActivity.
                if (context instanceof FundShengouActivity) {
                    orderInfo.setRemark("L");
                } else if (context instanceof FundRengouActivity) {
                    orderInfo.setRemark("0L");
                }
                queryRiskLevel();
            }
        }
    }

    public void submitMatchRequest() {
        RequestPacket rp = null;
        // Flagged orders send function 300, carrying exchange type, account, code and remark in
        // the order's startDate, endDate, fundCode and remark. Here category three is checked
        // before professional.
        if (params.isFlagged()) {
            if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryThree()) {
                rp = new RequestPacket(112, 300);
            } else if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isProfessional()) {
                rp = new RequestPacket(103, 300);
            }
            rp.putString("exchange_type", params.getStartDate());
            rp.putString("stock_account", params.getEndDate());
            rp.putString("stock_code", params.getFundCode());
            rp.putString("entrust_prop", params.getRemark());
            TradeRequests.sendRequestResult(rp, handler);
        } else {
            if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isProfessional()) {
                rp = new RequestPacket(103, 431);
            } else if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryThree()) {
                rp = new RequestPacket(112, 431);
            }
            // Unflagged orders send 431; type 0, 1 or 2 chooses which code pair is added, and any
            // other type adds none.
            if (params.getType() == 0) {
                rp.putString("stock_code", params.getFundCode());
                rp.putString("exchange_type", params.getStartDate());
            } else if (params.getType() == 1) {
                rp.putString("fund_code", params.getFundCode());
                rp.putString("fund_company", params.getName());
            } else if (params.getType() == 2) {
                rp.putString("prod_code", params.getFundCode());
                rp.putString("prodta_no", params.getOriginalName());
            }
            TradeRequests.sendRequestResult(rp, handler);

        }
    }

    /**
     * Its reply is handled by the handler's 272 branch, which decides whether submitMatchRequest
     * runs.
     */
    public void queryRiskLevel() {
        RequestPacket rp = null;
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        if (account.isCategoryThree()) {
            rp = new RequestPacket(112, 272);
        } else if (account.isProfessional()) {
            rp = new RequestPacket(103, 272);
        }
        TradeRequests.sendRequestResult(rp, handler);
    }

    public void onEligibilityResult(RequestPacket rp) {

        // An empty agreement type sets the flag to "0" and finishes. Otherwise the flag is "1". An
        // unregistered investor (registed_flag "0") gets the activity, with type 0 when the
        // agreement type is "0" and type 1 for any other value, and the method returns without
        // calling back. A registered investor finishes at once.
        String eligType = rp.getString("elig_agree_type");
        if (TextUtils.isEmpty(eligType)) {
            agreedFlag = "0";
        } else {

            AppropriatenessMatchActivity.currentRecord = this;
            Intent intent = new Intent(context, AppropriatenessMatchActivity.class);
            String registedFlag = rp.getString("registed_flag");//合格投资者是否已登记标志
            agreedFlag = "1";
            if (registedFlag.equals("0")) {
                intent.putExtra("isInside", true);
                intent.putExtra("type", eligType.equals("0") ? 0 : 1);
                intent.putExtra("eligAgreeType", eligType);
                ((Activity) context).startActivity(intent);
                return;
            }
        }
        notifyCallback();
    }


    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onReset() {

    }


    public AppropriatenessInfo buildMatchInfo(RequestPacket rp) {
        AppropriatenessInfo info = new AppropriatenessInfo();
        info.setDeficitRateFlag(rp.getString("elig_deficitrate_flag"));
        info.setInvestKindFlag(rp.getString("elig_investkind_flag"));
        info.setRiskFlag(rp.getString("elig_risk_flag"));
        info.setTermFlag(rp.getString("elig_term_flag"));
        //顶点投资品种
        String ding_dian_invest_kind = rp.getString("en_invest_kind");
        String value = dictionary.getValue("invest_kind_dingdian");
        info.setInvestKindDingdian(StringUtils.getMappedValue(value, ding_dian_invest_kind));
        //顶点投资期限
        String ding_dian_invest_term = rp.getString("en_invest_term");
        String value2 = dictionary.getValue("invest_term_dingdian");
        info.setInvestTermDingdian(StringUtils.getMappedValue(value2, ding_dian_invest_term));
        //顶点投资亏损率
        String ding_dian_deficit_rate = rp.getString("en_maxdeficit_rate");
        String value3 = dictionary.getValue("invest_deficit_dingdian");
        info.setInvestDeficitDingdian(StringUtils.getMappedValue(value3, ding_dian_deficit_rate));
        //机构风险等级
        String expAbility = "corp_risk_level_name";
        // Falls back to the level name saved from the 272 reply when this reply has none.
        String risk = TextUtils.isEmpty(rp.getString(expAbility)) ? corpRiskLevelName : rp.getString(expAbility);
        info.setCorpRiskLevelName(risk);
        //投资亏损率
        String expAbility2 = "maxdeficit_rate";
        // Both maxDeficitRate and investTerm are mapped with the same dictionary entries used for
        // the Dingdian fields.
        String deficitRate = StringUtils.getMappedValue(dictionary.getValue("invest_deficit_dingdian"), rp.getString(expAbility2));
        info.setMaxDeficitRate(deficitRate);
        //产品风险等级
        String value4 = "prodrisk_level_name";
        info.setProdRiskLevelName(rp.getString(value4));
        //投资期限
        String int_invest_term = "en_invest_term";
        String hs_invest_term = StringUtils.getMappedValue(dictionary.getValue("invest_term_dingdian"), rp.getString(int_invest_term));
        info.setInvestTerm(hs_invest_term);
        //投资品种
        String int_invest_kind = "finance_type";
        String hs_invest_kind = rp.getString(int_invest_kind);
        String financeType = StringUtils.getMappedValue(dictionary.getValue("invest_kind_dingdian") , hs_invest_kind);
        info.setFinanceType(financeType);
        info.setFundName(rp.getString("fund_name"));
        // The code comes from the order, so buildMatchInfo needs params to be set.
        info.setStockCode(params.getFundCode());
        info.setStockName(rp.getString("stock_name"));
        info.setProdName(rp.getString("prod_name"));
        return info;
    }


    @Override
    public FundOrderInfo getOrderParams() {
        return params;
    }

    @Override
    public AppropriatenessInfo getMatchInfo() {
        return matchInfo;
    }

    @Override
    public String getInstrBatchNo() {
        return instrBatchNo;
    }

    /**
     * Called by onEligibilityResult when no activity is needed.
     */
    @Override
    public void notifyCallback() {
        callback.onFinish();
    }


    /**
     * Sends the batch number with a disclosure text holding one line per flag equal to "0", in the
     * order term, risk, kind, deficit rate. Example: term "0", risk "1", kind "1" and deficit rate
     * "0" give two lines. The return value becomes submitResult.
     */
    public int submitOperInfo() {
        RequestPacket rp = null;
        if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isProfessional()) {
            rp = new RequestPacket(103, 28033);
        } else if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryThree()) {
            rp = new RequestPacket(112, 28033);
        }
        rp.putString("instr_batch_no", instrBatchNo);
        StringBuffer stringBuffer = new StringBuffer();
        if (matchInfo.getTermFlag().equals("0")) {
            stringBuffer.append("已向客户揭示投资周期不匹配信息，经客户确认同意后继续委托。\n");
        }
        if (matchInfo.getRiskFlag().equals("0")) {
            stringBuffer.append("已向客户揭示风险不匹配信息，经客户确认同意后继续委托。\n");
        }
        if (matchInfo.getInvestKindFlag().equals("0")) {
            stringBuffer.append("已向客户揭示投资品种不匹配信息，经客户确认同意后继续委托。\n");
        }
        if (matchInfo.getDeficitRateFlag().equals("0")) {
            stringBuffer.append("已向客户揭示亏损率不匹配信息，经客户确认同意后继续委托。\n");
        }
        rp.putString("oper_info", String.valueOf(stringBuffer));

        return TradeRequests.sendRequestResult(rp, handler);
    }

}
