package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * Detail of a fund (product detail type "3"): the 729002 reply for kind "1" fills the unit net
 * value, total net value, risk, status and description. Submit opens fund subscription (status
 * "0", "1-21-5-1") or purchase (status "1", "1-21-5-2") after the login check.
 */
public class FundDetailView extends LinearLayout {
	TextView topValue;
	TextView productExplain, msg1, msg2, msg3, msg4, msg5;
	Button submitButton;
	String productCode;
	String productId;
	String productStatus;

	public FundDetailView(Context context) {
		super(context);
		initViews();
	}

	public FundDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.product_service_detail_view, this, true);
		topValue = (TextView) findViewById(R.id.top_value);
		((TextView) findViewById(R.id.top_name)).setText("单位净值");
		((TextView) findViewById(R.id.top_unit)).setText("元");
		productExplain = (TextView) findViewById(R.id.product_explain);
		msg1 = (TextView) findViewById(R.id.msg_1);
		msg2 = (TextView) findViewById(R.id.msg_2);
		msg3 = (TextView) findViewById(R.id.msg_3);
		msg4 = (TextView) findViewById(R.id.msg_4);
		msg5 = (TextView) findViewById(R.id.msg_5);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String action = null;
				if ("0".equals(productStatus)) {
					action = "1-21-5-1";
				} else if ("1".equals(productStatus)) {
					action = "1-21-5-2";
				}
				if (action == null) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("fund_code", productCode);
				ActivityNavigator.navigateWithLoginCheck(getContext(), action, intent);
			}
		});
	}

	Handler handler = new ResponseHandler() {
		@Override
		public void onMessageReceived(Message message) {
			ResponseMessage responseMessage = (ResponseMessage) message.obj;
			if (responseMessage.getFunctionId() == 729002) {
				final RequestPacket response = new RequestPacket(responseMessage.getData());
				post(new Runnable() {
					@Override
					public void run() {
						showDetail(response);
					}
				});
			}
		}

		@Override
		public void onComplete() {
		}
	};

	public final void loadDetail(String productCode, String productId) {
		RequestPacket data = new RequestPacket(115, 729002);
		data.putString("prod_code", productCode);
		data.putString("prod_kind", "1");
		if (!StringUtils.isBlank(productId)) {
			data.putString("prod_id", productId);
		}
		this.productCode = productCode;
		this.productId = productId;
		ConnectionManager.sendPacket(data, handler);
	}

	final void showDetail(RequestPacket response) {
		if (response.getRowCount() == 0) {
			return;
		}
		response.setRowIndex(0);
		topValue.setText(NumberFormatter.formatScale(response.getString("prod_nav"), 4));
		msg1.setText(StringUtils.wrapText(StringUtils.getRiskLevelName(response.getString("prod_risk_level")), "", "风险"));
		msg2.setText("累计净值 " + StringUtils.nullToEmpty(NumberFormatter.formatScale(response.getString("prod_nav_total"), 4)));
		msg3.setText(StringUtils.nullToEmpty(response.getString("prod_nav_date")));
		String startBalance = StringUtils.nullToEmpty(response.getString("prod_start_balance"));
		msg4.setText(TextUtils.isEmpty(startBalance) ? "--" : startBalance);
		productStatus = StringUtils.nullToEmpty(response.getString("prod_status"));
		msg5.setText(StringUtils.getStatusText(productStatus));
		String explain = response.getString("prod_desc");
		productExplain.setText(TextUtils.isEmpty(explain) ? "暂无说明" : explain);
		submitButton.setText(StringUtils.getActionText(productStatus));
		submitButton.setEnabled(productStatus.equals("0") || productStatus.equals("1"));
	}
}
