/*
 * Detail screen for one fixed-investment plan, identified by the fund code and list position in
 * its intent. Each resume sends two requests, and FundDetailHandler stores the replies in
 * fundDetail and investInfo and binds them to the detail and quote views. The cancel and modify
 * buttons act on whatever those fields hold. Cancel goes through a confirmation dialog to
 * cancel(); modify closes this screen and opens the settings page pre-filled from fundDetail.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.fixedinvest.items.FundFixedInvestQuoteView;
import com.wellebex.winner.trade.bus.fixedinvest.items.FundInvestListItemDetailView;
import com.wellebex.winner.trades.R;

public class FundFixedInvestDetailActivity extends TradeAbstractActivity implements View.OnClickListener {
    MultiRecordResponse      fundDetail;
    int                      position;
    FundFixedInvestQuoteView quoteView;
    FundInvestListItemDetailView detailView;
    MultiRecordResponse      investInfo;
    private int              remarkType;
    private String           fundCode;
    /**
     * This one handler receives the replies to all three request types and tells them apart by
     * function id.
     */
    private ResponseHandler  handler = new FundDetailHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.fund_fixed_invest_detail_activity);
        fundCode = getIntent().getExtras().getString("fund_code");
        // position is later passed to bindDetail together with the detail reply.
        position = getIntent().getExtras().getInt("position");
        quoteView = (FundFixedInvestQuoteView) findViewById(R.id.quote_view);
        detailView = (FundInvestListItemDetailView) findViewById(R.id.trade_detail_view);

        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.modify_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 请求定投详情
        RequestPacket detailRequest = new RequestPacket(103, 7431);
        detailRequest.putString("request_num", "20");
        detailRequest.putString("fund_code", fundCode);
        TradeRequests.sendRequest(detailRequest, handler, true);
        // 请求基金行情
        MultiRecordResponse quoteRequest = new MultiRecordResponse(103, 7413);
        quoteRequest.putString("request_num", "20");
        quoteRequest.putString("fund_code", fundCode);
        TradeRequests.sendRequest(quoteRequest, handler, true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            // Cancel is only offered after the 7413 reply has arrived with at least one row;
            // before that, or with no rows, a toast is shown instead.
            if (investInfo != null && investInfo.getRowCount() > 0) {
                StringUtils.showActionDialog(this, "您确定要取消本基金定投吗？",
                        "基金定投是兼具稳健和成长性的理财方式，取\t\t\t消后将不再继续自动申购。", "取消本基金定投", new CancelConfirmListener(this));
            } else {
                showToast("没有对应的基金");
            }
        } else if (id == R.id.modify_btn) {
            // Modify needs the 7431 reply, because allotno, the pay day, the balance and the
            // remark are all read from it.
            if (fundDetail == null) {
                showToast("没有对应的基金");
                return;
            }
            finish();
            Intent intent = new Intent();
            intent.putExtra("fromActivity", "1-21-54-2");
            intent.putExtra("fund_code", fundCode);// 代码
            intent.putExtra("allotno", fundDetail.getString("allotno"));// 申请编号
            intent.putExtra("en_fund_date", fundDetail.getString("en_fund_date"));// 扣款日
            intent.putExtra("balance", fundDetail.getString("balance"));// 金额
            // The remark text decides which limit is carried over and the flag value. Text
            // containing 开始日期 sends end_date with flag 0, text containing 金额 sends
            // max_ration_balance with flag 1, and text containing 次数 sends max_ration_times with
            // flag 2. A null or unmatched remark keeps remarkType's previous value, initially 0.
            String remark = fundDetail.getString("remark");
            if (remark != null) {
                if (remark.contains("开始日期")) {
                    intent.putExtra("end_date", fundDetail.getString("end_date"));
                    remarkType = 0;
                } else if (remark.contains("金额")) {
                    intent.putExtra("max_ration_balance", fundDetail.getString("max_ration_balance"));
                    remarkType = 1;
                } else if (remark.contains("次数")) {
                    intent.putExtra("max_ration_times", fundDetail.getString("max_ration_times"));
                    remarkType = 2;
                }
            }
            intent.putExtra("flag", remarkType);
            ActivityJumper.navigate(this, "1-21-54-3", intent);
        }
    }

    final void cancel() {
        // Sends the 7434 request for this plan's allotno; FundDetailHandler receives the reply and
        // shows success or failure.
        if (fundDetail == null) {
            showToast("没有对应的基金");
            return;
        }
        MultiRecordResponse request = new MultiRecordResponse(103, 7434);
        request.putString("allotno", fundDetail.getString("allotno"));
        request.putString("fund_code", fundCode);
        TradeRequests.send(request, handler);
    }
}
