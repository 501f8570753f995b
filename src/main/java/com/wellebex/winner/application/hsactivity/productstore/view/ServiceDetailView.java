/*
 * Detail panel for one service product. loadDetail records the product code and sends a 729002
 * request with prod_kind "s"; ServiceHandler receives the reply and posts a ServiceDetailUpdater
 * that fills the fields and the submit button, and ServiceClickListener sends productCode when
 * that button is pressed.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.ConnectionManager;

public class ServiceDetailView extends LinearLayout {

	TextView topValue;

	TextView productExplain;

	TextView msg1;
	TextView msg2;
	TextView msg3;
	TextView msg4;
	TextView msg5;
	Button submitButton;

	/**
	 * Set by loadDetail before the request is sent, so the submit button uses the code last
	 * requested even before its reply arrives.
	 */
	String productCode;

	public ServiceDetailView(Context context) {
		super(context);
		initViews();
	}

	public ServiceDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Field initializers run before the constructor bodies call initViews, so clickListener is
	 * ready for the submit button, and handler exists before any loadDetail call.
	 */
	private OnClickListener clickListener = new ServiceClickListener(this);

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this
				.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_service_detail_view, this, true);
		this.topValue = (TextView) this.findViewById(R.id.top_value);
		this.productExplain = (TextView) this
				.findViewById(R.id.product_explain);
		
		TextView unit = (TextView) this.findViewById(R.id.top_unit);
		// The top value is labelled with a fixed per-month unit.
		unit.setText("元/月");
		
		this.msg1 = (TextView) this.findViewById(R.id.msg_1);
		this.msg2 = (TextView) this.findViewById(R.id.msg_2);
		this.msg3 = (TextView) this.findViewById(R.id.msg_3);
		this.msg4 = (TextView) this.findViewById(R.id.msg_4);
		this.msg5 = (TextView) this.findViewById(R.id.msg_5);
		this.submitButton = (Button) this.findViewById(R.id.submit);
		this.submitButton.setOnClickListener(clickListener);
	}

	Handler handler = new ServiceHandler(this);

	public final void loadDetail(String productCode) {
		// 729002 is the function id ServiceHandler matches when the reply arrives.
		RequestPacket request = new RequestPacket(115, 729002);
		request.putString("prod_code", productCode);
		request.putString("prod_kind", "s");
		this.productCode = productCode;
		ConnectionManager.sendPacket(request, this.handler);
	}
}
