/*
 * Shows the details of one OTC transfer order passed in through the intent, and lets the user act
 * on it. onWellebexCreate fills the order fields from the OtcProduct and styles the action button
 * by transaction type. Every onResume then queries the product by code; updateNavInfo fills in the
 * product name and current net value from the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OtcTransactionTransferNavDetailActivity extends TradeAbstractActivity {
	private TextView   conferNo, //交易对手订单号
					   entrustAmount, //委出基金份额
					   entrustPrice, //委出份额净值
					   phoneCode, //开放日代码
					   prodCode,
					   recordStatus,  //是否撮合状态
					   relationName, //关联订单
					   reportTime,  //申报时间
					   serialNo, //申报订单号
					   transTypeName, //持仓类别代码+持仓类别代码名称
					   unitCode,//收益方式
					   validDate,//有效日期
					   incomeRatio;//七日年化
	TextView		   navValue,//当前基金净值
					   prodName;
	private Button okButton;
	/**
	 * Receives the replies to the product query sent in onResume; it is built in the constructor
	 * and gets a reference to this activity.
	 */
	private ResponseHandler requestCallback;
	OtcProduct product;

	
	public OtcTransactionTransferNavDetailActivity(){
		requestCallback = new NavDetailHandler(this);
	}
	
	@Override
	public void onWellebexCreate(Bundle arg0) {
		super.onWellebexCreate(arg0);
		setContentView(R.layout.otc_trans_tranfer_detail_activity);
		// The "otc_product" extra must be present; the lines below read it without a null check.
		product = (OtcProduct)getIntent().getSerializableExtra("otc_product");
		prodName = (TextView) findViewById(R.id.prod_name);
		prodCode = (TextView) findViewById(R.id.prod_code);
		incomeRatio = (TextView) findViewById(R.id.income_ratio);
		navValue = (TextView) findViewById(R.id.nav_value);
		transTypeName = (TextView) findViewById(R.id.trans_type_name);
		entrustAmount = (TextView) findViewById(R.id.entrust_amount);
		entrustPrice = (TextView) findViewById(R.id.entrust_price);
		validDate = (TextView) findViewById(R.id.valid_date);
		conferNo = (TextView) findViewById(R.id.confer_no);
		relationName = (TextView) findViewById(R.id.relation_name);
		phoneCode = (TextView) findViewById(R.id.phonecode);
		recordStatus = (TextView) findViewById(R.id.record_status);
		serialNo = (TextView) findViewById(R.id.serial_no);
		unitCode = (TextView) findViewById(R.id.unit_code);
		reportTime = (TextView) findViewById(R.id.report_time);
		
		okButton = (Button)findViewById(R.id.otc_transfer_ok_btn);
		OtcProduct item = product;
		prodCode.setText(item.getProdCode());
		// An empty income ratio shows "--"; otherwise the value is formatted to two decimals and a
		// percent sign is added.
		incomeRatio.setText(TextUtils.isEmpty(item.getIncomeRatio())?"--":StringUtils.formatDecimal(item.getIncomeRatio(),2) + "%");
		entrustPrice.setText(item.getEntrustPrice());
		entrustAmount.setText(item.getEntrustAmount());
		transTypeName.setText(item.getTransTypeName());
		validDate.setText(item.getValidDate());
		conferNo.setText(item.getConferNo());
		relationName.setText(item.getRelationName());
		phoneCode.setText(item.getPhoneCode());
		recordStatus.setText(item.getRecordStatus()
				);
		serialNo.setText(item.getSerialNo());
		unitCode.setText(item.getUnitCode());
		reportTime.setText(item.getReportTime());
		
		// Types HB and HS have no action button. OB gets a deal-sell label in the down colour, and
		// OS gets a deal-buy label in the up colour. Any other type keeps the button visible with
		// its layout text and colour.
		if("HB".equals(product.getTransType()) || "HS".equals(product.getTransType())){
			okButton.setVisibility(View.GONE);
		}else{
			okButton.setVisibility(View.VISIBLE);
			if("OB".equals(product.getTransType())){
				okButton.setText("成交卖出");
				okButton.setBackgroundColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.stock_down_color));
			}else if("OS".equals(product.getTransType())){
				okButton.setText("成交买入");
				okButton.setBackgroundColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.stock_up_color));
			}
		}
		okButton.setOnClickListener(new NavDetailClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Queries the product by code on every resume, so name and net value are refreshed each
		// time the screen returns.
		MultiRecordResponse request = new MultiRecordResponse(5003, 10400);
		request.putString("prod_code", product.getProdCode());
		// The progress dialog is shown before sending; dismissing it is left to the reply
		// handling.
		showProgressDialog();
		TradeRequests.sendPacket(request, requestCallback);
	}

	/**
	 * 显示查询到的产品名称和当前净值
	 */
	static void updateNavInfo(OtcTransactionTransferNavDetailActivity activity, MultiRecordResponse response) {
		activity.prodName.setText(response.getString("prod_name"));
		String nav = response.getString("nav");
		// An empty net value shows "--"; otherwise it is formatted to two decimals with no percent
		// sign.
		activity.navValue.setText(TextUtils.isEmpty(nav)?"--":StringUtils.formatDecimal(nav,2));
	}

}
