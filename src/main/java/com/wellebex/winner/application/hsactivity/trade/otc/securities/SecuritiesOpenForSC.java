/*
 * An activity for opening a trading account. On create it shows an optional protocol link, then
 * sends four queries whose replies all go to one ResponseHandler: fund accounts, product info,
 * client info on subsystem 103, and the client's agreement of type o. The OK button checks the
 * agreement state and the protocol checkbox, then either confirms at once or first sends an
 * agreement operation. Confirming in the dialog builds the open request from the client fields as
 * they stand at that moment.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.biz.trade.message.repurchase.AgreementRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.OperationRequest;
import com.wellebex.trade.request.product.ClientInfoRequest;
import com.wellebex.product.request.FundAccountInfoRequest;
import com.wellebex.product.request.ProdHolderRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 证券交易账户开户页
 *
 */
public class SecuritiesOpenForSC extends TradeAbstractActivity implements View.OnClickListener {
	boolean agreed = true;
private String prodCode;//产品代码
String accountFlag;
String idKind;//证件类型
String idNo ;//证件号码
String mobileTelephone;//移动电话
String phoneCode;
String address;//地址
String clientName;//客户姓名
String signStatus;
CheckBox protocolCheck;
Button okButton;
String organFlag;//机构标志
String protocolTag = "";
String prodtaNo;
private String protocolContent;
String idAddress;//身份地址
String agreementState;//协议签署状态
TextView agreementStatusView;
/**
 * Built with this activity and given every request sent here, including the open request from
 * getDetailData.
 */
@SuppressLint("HandlerLeak")
ResponseHandler networkCallback = new SecuritiesOpenForScHandler(this);

    /**
     * Dismisses the dialog on any button and finishes the activity only on the positive one.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;

            }
        }
    };

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.securities_open_layout);
        // The preference holds a protocol name and URL separated by a pipe. For example, Name|url
        // gives the label Name and the tag url; when the preference is empty, no protocol row is
        // added.
        protocolContent = WinnerApplication2.getInstance().getPreferences().getConfig("otc_risk_protocol_content");
        LinearLayout protocolLinearLayout = (LinearLayout)this.findViewById(R.id.cash_register_protocol_linear);
        prodCode = getIntent().getStringExtra("prod_code");//产品代码

        if (!StringUtils.isEmpty((CharSequence) protocolContent)) {
            final LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout linView = (LinearLayout) layoutInflater.inflate(R.layout.cash_register_protocol_layout, null);
            TextView protocolNameTxt = (TextView) linView.findViewById(R.id.cash_register_protocol_tv);
            String protocolName = protocolContent.split("\\|")[0];
            protocolNameTxt.setText(protocolName);

            String protocolUrl = protocolContent.split("\\|")[1];
            protocolNameTxt.setTag(protocolUrl);
            protocolNameTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The click reads the URL back from the view tag and opens it only when it is
            // non-empty.
            protocolNameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String) view.getTag();
                    if(StringUtils.isEmpty((CharSequence) url) == false) {
                        StringUtils.openUrl(SecuritiesOpenForSC.this, url, view.getId());
                    }
                }
            });
            protocolLinearLayout.addView(linView);
        }
        agreementStatusView = (TextView) findViewById(R.id.agreement_status);
		protocolCheck = (CheckBox) findViewById(R.id.cash_register_check);
		okButton = (Button) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);

        // The four queries go out back to back without waiting on each other, and nothing here
        // orders their replies.
        FundAccountInfoRequest accountRequest = new FundAccountInfoRequest();
        TradeRequests.sendPacket(accountRequest, networkCallback);

        ProdInfoRequest request = new ProdInfoRequest();
        // Without a prod_code extra, the product query is sent with no code set.
        if (prodCode != null) {
            request.setProdCode(prodCode);
        }
        TradeRequests.sendPacket(request, networkCallback);//产品信息查询
        
        //查询客户信息
        ClientInfoRequest clientInfoRequest = new ClientInfoRequest();
        clientInfoRequest.setSubSystemNo(103);
        TradeRequests.sendPacket(clientInfoRequest, networkCallback);

		//查询客户协议
		AgreementRequest agreementRequest = new AgreementRequest();
		agreementRequest.setAgreementType("o");
		TradeRequests.sendPacket(agreementRequest, networkCallback);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "交易账户开户";
    }


    /**
     * Only the positive button submits. The negative listener does nothing, and the dialog closes
     * either way.
     */
    void showOpenConfirmDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(SecuritiesOpenForSC.this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确定开户？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getDetailData();

            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }
    /**
     * 提交开户信息
     */
    private void getDetailData(){
		// Fixed values and the client fields go into one packet on subsystem 103, the same
		// subsystem as the client info query; the reply goes to networkCallback.
		ProdHolderRequest request = new ProdHolderRequest();
		request.setSubSystemNo(103);
		request.putString("csfc_account_type", "0000");
		request.putString("square_branch", "1");
		request.putString("settle_style", "1");
		request.putString("money_type", "0");
		request.putString("client_name", clientName);
		request.putString("address", address);
		request.putString("id_no", idNo);
		request.putString("phone_code", phoneCode);
		request.putString("mobile_telephone", mobileTelephone);
		request.putString("id_address", idAddress);
		request.putString("id_kind", idKind);
		request.putString("organ_flag", organFlag);
		request.putString("prodta_no", prodtaNo);
		request.putString("dividend_flag", "1");
		TradeRequests.sendRequest(request, networkCallback, false);
    }

	@Override
	public void onClick(View view) {
		if (R.id.ok_btn == view.getId()) {
            // An agreement state of 1 skips the checkbox entirely and goes straight to
            // confirmation.
            if(("1").equals(agreementState)){
                showOpenConfirmDialog();//显示开户确认弹框
                return ;
            }
			// Tested before isChecked, so a box the user cannot change leads to confirmation even
			// when it is unchecked.
			boolean pc = !protocolCheck.isEnabled()|| !protocolCheck.isClickable();//UI编辑关闭
            if(pc){
                this.showOpenConfirmDialog();
                return;
            }
            if (!protocolCheck.isChecked()) {
                this.showToast("请查看并同意协议书内容");
                return;
            }
            // Otherwise a checked box sends an operation of type "1" on agreement "o"; the open
            // confirmation follows its reply.
            OperationRequest request = new OperationRequest();
            request.setAgreementType("o");
            request.setOpType("1");//上送操作请求包
            TradeRequests.sendPacket(request, networkCallback);
		}
	}
}
