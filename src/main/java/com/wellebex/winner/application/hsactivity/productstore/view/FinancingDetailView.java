package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * Detail of a financing product (product detail type "1" and the default): the 729002 reply for
 * its code fills the yearly rate, term, amount, status and description. It can only be read here,
 * so the submit button stays hidden.
 */
public class FinancingDetailView extends LinearLayout {
	TextView topValue;
	TextView productExplain, msg1, msg2, msg3, msg4, msg5;
	String productCode;

	public FinancingDetailView(Context context) {
		super(context);
		initViews();
	}

	public FinancingDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.product_service_detail_view, this, true);
		topValue = (TextView) findViewById(R.id.top_value);
		((TextView) findViewById(R.id.top_name)).setText("年利率");
		((TextView) findViewById(R.id.top_unit)).setText("%");
		productExplain = (TextView) findViewById(R.id.product_explain);
		msg1 = (TextView) findViewById(R.id.msg_1);
		msg2 = (TextView) findViewById(R.id.msg_2);
		msg3 = (TextView) findViewById(R.id.msg_3);
		msg4 = (TextView) findViewById(R.id.msg_4);
		msg5 = (TextView) findViewById(R.id.msg_5);
		findViewById(R.id.submit).setVisibility(View.GONE);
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

	public final void loadDetail(String productCode) {
		RequestPacket data = new RequestPacket(115, 729002);
		data.putString("prod_code", productCode);
		this.productCode = productCode;
		ConnectionManager.sendPacket(data, handler);
	}

	final void showDetail(RequestPacket response) {
		if (response.getRowCount() == 0) {
			return;
		}
		response.setRowIndex(0);
		topValue.setText(NumberFormatter.formatScale(response.getString("prod_year_yield_rate"), 3));
		msg1.setText(StringUtils.nullToEmpty(response.getString("prod_name")));
		msg2.setText(StringUtils.wrapText(response.getString("prod_term"), "限期", "天"));
		String scale = response.getString("prod_scale");
		msg3.setText(TextUtils.isEmpty(scale) ? "--" : StringUtils.formatAmount(scale, 2));
		msg4.setText(StringUtils.wrapText(StringUtils.getRiskLevelName(response.getString("prod_risk_level")), "", "风险"));
		msg5.setText(StringUtils.getStatusText(StringUtils.nullToEmpty(response.getString("prod_status"))));
		String explain = response.getString("prod_desc");
		productExplain.setText(TextUtils.isEmpty(explain) ? "暂无说明" : explain);
	}
}
