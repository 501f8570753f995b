/*
 * Routes each trade reply for an appropriateness check by its function id and drives the next step
 * on the shared presenter, whose fields it both reads and writes. A typical chain runs from
 * function 415 (age check, for some branches) or directly from 272 (client risk profile) to 300 or
 * 431 (product match). It then ends in the match activity, the finish callback or a stop toast.
 * Function 28040 records a batch number and sends the operator-info request, whose returned id is
 * compared when a 28033 reply arrives.
 */
package com.wellebex.winner.trade.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class AppropriatenessHandler extends ResponseHandler {

    /**
     * Shared state holder: every branch reads order params and account info here and writes match
     * results back.
     */
    final AppropriatenessPresenter presenter;

    AppropriatenessHandler(AppropriatenessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResult(ResponseMessage msg) {
        super.handleResult(msg);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMessageReceived(Message msg) {
        // A message without a reply object is dropped.
        ResponseMessage message = (ResponseMessage) msg.obj;
        if (message == null)
            return;
        RequestPacket rp;
        // Functions 300 and 431 are the product-match replies; they share parsing and differ only
        // in which flags count and where a match leads.
        if (message.getFunctionId() == 431 || message.getFunctionId() == 300) {
            rp = new RequestPacket(message.getData());
            String forceRiskAppropriatenessFlag = rp.getString("enable_flag");//启用标志
            String needVedioFlag = rp.getString("need_video_flag");//需要录音录像标志
            String riskMarkFlag = rp.getString("risk_mark_flag");//风险标识匹配启用标志
            String subRiskFlag = rp.getString("sub_risk_flag");//需要提交风险揭示的标志
            // Kept on the presenter so the match activity and the operator-info request can send
            // it back.
            presenter.instrBatchNo = rp.getString("instr_batch_no");

            presenter.matchInfo = presenter.buildMatchInfo(rp);
            // When the reply lacks names, the order's net value and id fill in the fund name and
            // stock name.
            if (TextUtils.isEmpty(presenter.matchInfo.getFundName()) && !TextUtils.isEmpty(presenter.params.getNetValue())) {
                presenter.matchInfo.setFundName(presenter.params.getNetValue());
            }
            if (TextUtils.isEmpty(presenter.matchInfo.getStockName()) && !TextUtils.isEmpty(presenter.params.getId())) {
                presenter.matchInfo.setStockName(presenter.params.getId());
            }

            // For orders that are not flagged, a product risk level of "5" ends the flow with a
            // toast before any flag is looked at.
            if (!presenter.params.isFlagged() && rp.getString("prodrisk_level").equals("5")) {
                StringUtils.showToast("尊敬的投资者，此产品需要进行录音录像，请您到我司就近营业部现场办理！");
                return;
            }

            // true when none of the checked flags reports a mismatch
            boolean matched = false;
            // Function 300 checks risk, kind and term; 431 also requires the deficit-rate flag.
            // Example: a 431 reply with risk "1", kind "1", term "1" and deficit rate "0" gives
            // matched false and takes the mismatch path.
            if (message.getFunctionId() == 300) {
                matched = !(presenter.matchInfo).getRiskFlag().equals("0")
                        && !(presenter.matchInfo).getInvestKindFlag().equals("0")
                        && !(presenter.matchInfo).getTermFlag().equals("0");
            } else if (message.getFunctionId() == 431) {
                matched = !(presenter.matchInfo).getDeficitRateFlag().equals("0")
                        && !(presenter.matchInfo).getInvestKindFlag().equals("0")
                        && !(presenter.matchInfo).getRiskFlag().equals("0")
                        && !(presenter.matchInfo).getTermFlag().equals("0");
            }
            if (matched) {
                // On a 300 match the activity opens only when a batch number came back and
                // sub_risk_flag is "0"; otherwise the order finishes at once. A 431 match always
                // opens the activity, without the isInside extra.
                if (message.getFunctionId() == 300) {
                    if (!TextUtils.isEmpty(presenter.instrBatchNo)) {
                        if (subRiskFlag.equals("0")) {
                            // Static hand-off set before each launch so the activity can reach
                            // this presenter.
                            AppropriatenessMatchActivity.currentRecord = presenter;
                            Intent intent = new Intent(presenter.context, AppropriatenessMatchActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("isInside", presenter.params.isFlagged());
                            presenter.context.startActivity(intent);
                        } else {
                            presenter.callback.onFinish();
                        }
                    } else {
                        presenter.callback.onFinish();
                    }
                } else {
                    AppropriatenessMatchActivity.currentRecord = presenter;
                    Intent intent = new Intent(presenter.context, AppropriatenessMatchActivity.class);
                    intent.putExtra("type", 0);
                    presenter.context.startActivity(intent);
                }
            } else {
                // Mismatch path: unflagged orders from branches 0100, 0101 or 0102 stop here with
                // a toast.
                if (!presenter.params.isFlagged()) {
                    String branch = presenter.clientInfo.getBranchNo();
                    if (branch.equals("0100") || branch.equals("0101") || branch.equals("0102")) {
                        StringUtils.showToast("尊敬的投资者，此产品请您到我司就近营业部现场办理！");
                        return;
                    }
                }

                // min_rank_flag was stored on the account by the 272 reply; a value of "1" stops
                // the order.
                if (presenter.clientInfo.getMinRankFlag().equals("1")) {
                    StringUtils.showToast("终止委托");
                    return;
                }
                // Type 1 is sent on the mismatch path, type 0 on the match path.
                if (subRiskFlag.equals("0")) {
                    AppropriatenessMatchActivity.currentRecord = presenter;
                    Intent intent = new Intent(presenter.context, AppropriatenessMatchActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("isInside", presenter.params.isFlagged());
                    presenter.context.startActivity(intent);
                } else {
                    presenter.callback.onFinish();
                }
            }

        } else if (message.getFunctionId() == 28033) {
            // submitResult holds the id returned when the operator-info request was sent. A reply
            // with another event id reopens the activity as type 1, while the matching reply sends
            // a bare 28033 request with the account-type prefix.
            if (message.getEventId() != presenter.submitResult) {
                AppropriatenessMatchActivity.currentRecord = presenter;
                Intent intent = new Intent(presenter.context, AppropriatenessMatchActivity.class);
                intent.putExtra("type", 1);
                ((Activity) presenter.context).startActivity(intent);
            } else {
                AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
                rp = null;
                if (account.isProfessional()) {
                    rp = new RequestPacket(103, 28033);
                } else if (account.isCategoryThree()) {
                    rp = new RequestPacket(112, 28033);
                }
                TradeRequests.sendRequestResult(rp, presenter.handler);
            }
        } else if (message.getFunctionId() == 28040) {
            // Stores the batch number before submitOperInfo, which sends it in its request.
            rp = new RequestPacket(message.getData());
            presenter.instrBatchNo = rp.getString("instr_batch_no");
            presenter.submitResult = presenter.submitOperInfo();
        } else if (message.getFunctionId() == 415) {
            rp = new RequestPacket(message.getData());
            // client_age is parsed as an integer: 70 continues to the risk query, while 71 stops
            // with a toast.
            if (Integer.parseInt(rp.getString("client_age")) > 70) {
                StringUtils.showToast("终止委托");
            } else {
                presenter.queryRiskLevel();
            }

        } else if (message.getFunctionId() == 28033) {
            rp = new RequestPacket(message.getData());
            presenter.onEligibilityResult(rp);

        } else if (message.getFunctionId() == 272) {
            rp = new RequestPacket(message.getData());
            String profFlag = rp.getString("prof_flag");
            String minRankFlag = rp.getString("min_rank_flag");


            // Kept for buildMatchInfo, which falls back to it when a match reply lacks
            // corp_risk_level_name.
            presenter.corpRiskLevelName = rp.getString("corp_risk_level_name");

            //顶点投资品种
            String ding_dian_invest_kind = rp.getString("en_invest_kind");
            // Investment kind and deficit rate are mapped through dictionary entries before the
            // check, while the term is checked as received.
            String value = presenter.dictionary.getValue("invest_kind_dingdian");
            String hs_invest_kind = StringUtils.getMappedValue(value, ding_dian_invest_kind);
            //顶点投资期限
            String ding_dian_invest_term = rp.getString("en_invest_term");//顶点投资期限数值
            //顶点投资亏损率
            String ding_dian_deficit_rate = rp.getString("en_maxdeficit_rate");
            String value3 = presenter.dictionary.getValue("invest_deficit_dingdian");
            String hs_deficit_rate = StringUtils.getMappedValue(value3, ding_dian_deficit_rate);

            String corpRiskLevel = rp.getString("corp_risk_level");
            // Stored on the presenter's account object; the mismatch path later reads
            // min_rank_flag from it.
            presenter.clientInfo.setProfFlag(profFlag);
            presenter.clientInfo.setCorpRiskLevel(corpRiskLevel);
            presenter.clientInfo.setMinRankFlag(minRankFlag);
            // A prof_flag of "1" finishes at once. Otherwise all four profile values must be
            // non-empty and not "0" to request the product match; if any fails, the user is sent
            // to the given navigation target.
            if (profFlag.equals("1")) {
                presenter.callback.onFinish();
            } else if (!TextUtils.isEmpty(corpRiskLevel)
                    && !corpRiskLevel.equals("0")
                    && !TextUtils.isEmpty(hs_invest_kind)
                    && !hs_invest_kind.equals("0")
                    && !TextUtils.isEmpty(ding_dian_invest_term)
                    && !ding_dian_invest_term.equals("0")
                    && !TextUtils.isEmpty(hs_deficit_rate)
                    && !hs_deficit_rate.equals("0")) {

                presenter.submitMatchRequest();
            } else {
                ActivityJumper.navigate(presenter.context, "1-21-4-27-1");
            }
        }

    }


}
