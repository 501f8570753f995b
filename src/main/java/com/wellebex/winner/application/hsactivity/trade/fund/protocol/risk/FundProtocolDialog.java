/*
 * A full-screen dialog that loads a fund's protocol PDF from the configured protocol domain plus a
 * relative path. The user can go back, cancel or confirm. Confirming sends a 29012 request that
 * records the sign time, fund code, title and full PDF URL. ProtocolSignCallback handles the reply
 * and, on success, calls the listener's onConfirm. Cancel goes straight to the listener's cancel,
 * and the back arrow only dismisses.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.PDFViewUtil;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 基金协议
 */
public final class FundProtocolDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Default title. onCreate replaces it with fundName when that is not empty, and the final
     * value also goes into the signed-record text.
     */
    private  String title = "基金产品资料概要";

    public FundProtocolDialog(Activity activity, String fundCode, String fundName, String pdfPath, RiskDialogActions listener) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.pdfPath = pdfPath;
        this.listener = listener;
    }

    Activity activity;
    private String fundCode;
    private String fundName;
    private String pdfPath;
    RiskDialogActions listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mutual_fund_risk_layout);

        // The window is stretched to fill the screen and its dim amount is zero, so nothing behind
        // it is darkened.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setDimAmount(0);
        }

        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.title_name);
        title = StringUtils.isEmpty(fundName) ? title : fundName;
        titleView.setText(title);

        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        pdfViewer = (PDFViewUtil) findViewById(R.id.pdfViewUtil);
        String url = pdfPath;
        // The config value public_fund_protocol_domain_url is joined to pdfPath with no separator
        // added. For example, domain D/ and path x.pdf give D/x.pdf.
        String ip = WinnerApplication2.getInstance().getPreferences().getConfig("public_fund_protocol_domain_url");
        pdfViewer.loadUrl(ip + url);
    }

    @Override
    public void dismiss() {
        // pdfViewer is assigned only in onCreate, so recycle needs the dialog to have been created
        // before dismiss is called.
        super.dismiss();
        pdfViewer.recycle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.dismiss();
        } else if (id == R.id.btn_cancel) {
            listener.cancel();
        } else if (id == R.id.btn_confirm) {
            //发送请求
            TradeRequest rsp = new TradeRequest(103, 29012);
            String url = pdfPath;
            String ip = WinnerApplication2.getInstance().
                    getPreferences().getConfig("public_fund_protocol_domain_url");
            url = ip + url;
            String currentDate = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getCurrentDate();
            String currentTime = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getCurrentTime();
            // With date D, time T, fund code C and title N, the text is "D T 已签署《CN》 " followed by
            // the URL; code and title are joined with no space.
            String hint = currentDate + " " + currentTime + " 已签署《" + fundCode + title + "》 " + url;
            rsp.putString("risk_remind_info", hint);
            // Nothing here dismisses the dialog after sending. On a successful reply, the reply
            // path calls listener.onConfirm.
            TradeRequests.sendRequest(rsp, callback);
        }
    }

    /**
     * Set by a field initialiser, so one callback instance serves every confirm tap on this
     * dialog.
     */
    private ResponseHandler callback = new ProtocolSignCallback(this);

    private PDFViewUtil pdfViewer;
}
