/*
 * Shows a fund's risk disclosure document and records that the client signed it. On create, the
 * fund code, document path, title and an out-of-market flag come from intent extras. The document
 * is loaded into a PDF view from a domain held in preferences joined with that path. Both buttons
 * share FundRiskTipsClickListener. sendSignRecord and showMessageDialog are static helpers that
 * take the activity, and the sign request's reply goes to FundRiskTipsHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.PDFViewUtil;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundRiskTipsActivity extends AbstractTradeActivity {
    private Button cancelButton;
    private Button confirmButton;
    boolean outMarket;
    private PDFViewUtil pdfView;
    String mutualRiskUrl;
    String mutualRiskTitle;
    String riskTipText;
    // 外层传入基金代码和风险提示文件地址
    String stockCode;
    /**
     * Both listeners hold this activity and are created as instance fields, so they already exist
     * when onWellebexCreate attaches them to the buttons.
     */
    View.OnClickListener clickListener = new FundRiskTipsClickListener(this);
    ResponseHandler networkCallback = new FundRiskTipsHandler(this);

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.fund_risk_tips_layout);
        View findViewById = findViewById(R.id.pdfView);
        this.pdfView = (PDFViewUtil) findViewById;
        findViewById = findViewById(R.id.btn_cancel);
        this.cancelButton = (Button) findViewById;
        findViewById = findViewById(R.id.btn_confirm);
        this.confirmButton = (Button) findViewById;
        this.cancelButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        Intent intent = getIntent();
        this.stockCode = intent.getStringExtra("stock_code");
        this.mutualRiskUrl = intent.getStringExtra("mutual_risk_url");
        this.mutualRiskTitle = intent.getStringExtra("mutual_risk_title");
        this.outMarket = intent.getBooleanExtra("outMarket", false);
        this.pdfView.loadUrl(WinnerApplication2.getInstance().getPreferences().getValue("public_fund_protocol_domain_url") + this.mutualRiskUrl);
    }

    @Override
    public CharSequence getCustomeTitle() {
        // A null or empty title extra falls back to the generic "风险揭示书". sendSignRecord applies
        // the same fallback, so the record matches the screen title.
        return StringUtils.isEmpty(this.mutualRiskTitle) ? "风险揭示书" : this.mutualRiskTitle;
    }

    // 上报客户已签署风险揭示书的记录
    static void sendSignRecord(FundRiskTipsActivity activity) {
        TradeRequest packet = new TradeRequest(103, 29012);
        String title = StringUtils.isEmpty(activity.mutualRiskTitle) ? "风险揭示书" : activity.mutualRiskTitle;
        // Rebuilt the same way as in onWellebexCreate, so the record names the same address that
        // was displayed.
        String url = WinnerApplication2.getInstance().getPreferences().getValue("public_fund_protocol_domain_url") + activity.mutualRiskUrl;
        // The record is one string: client id, a space, client name, then 已签署《 with the fund code
        // and title run together, then 》 and the full URL. For code 000001 and the default title
        // it reads "<id> <name> 已签署《000001风险揭示书》 <url>".
        packet.putString("risk_remind_info",
                WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getClientId() + " "
                + WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getClientName() + " 已签署《" + activity.stockCode + title
                + "》 " + url);
        TradeRequests.send(packet, activity.networkCallback);
    }

    /**
     * The only button is "关闭", handled by FundRiskTipsDismissListener.
     */
    static void showMessageDialog(FundRiskTipsActivity activity, String message) {
        new AlertDialog.Builder(activity).setNegativeButton("关闭", new FundRiskTipsDismissListener(activity)).setTitle("提示")
                .setMessage(message).show();
    }

}
