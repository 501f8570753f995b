/*
 * Shows pending OTC buy and sell orders, one row per row of a shared RequestPacket cursor. getView
 * moves the packet to the row, shows either the buy or the sell button depending on trans_type,
 * and tags that button with the row position. It also formats the price, amount and ratio. A
 * single OtcTransClickListener serves all rows and reads the position back from the tag.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 场外交易 待买待卖 List Adapter
 */
public final class OtcTransListAdapter extends BaseAdapter {

	Context context = null;
	RequestPacket data = null;
	
	/**
	 * Built while the adapter is constructed, and shared by all rows, because the row is worked
	 * out from each clicked view's tag.
	 */
	View.OnClickListener clickListener = new OtcTransClickListener(this);

	/**
	 * 场外交易 待买待卖 构造器
	 * @param context	上下文
	 * @param packet	服务器返回数据集
	 */
	public OtcTransListAdapter(Context context, RequestPacket packet) {
		this.context = context;
		this.data = packet;
	}

	@Override
	public int getCount() {
		return data.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		data.setRowIndex(position);
		// Only moves the cursor and returns null; callers must read fields from data afterwards.
		return null;
	}

	public void setData(RequestPacket data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		OtcTransViewHolder holder = null;
		// Must come before the reads below, or another row's fields would be shown.
		data.setRowIndex(position);

		if (convertView == null) {
			holder = new OtcTransViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.otc_trans_list_view, null);
			
			holder.codeView = (TextView) convertView.findViewById(R.id.otc_code);
			holder.priceView = (TextView) convertView.findViewById(R.id.otc_price);
			holder.amountView = (TextView) convertView.findViewById(R.id.otc_amount);
			holder.radioView = (TextView) convertView.findViewById(R.id.otc_radio);
			holder.typeView = (TextView) convertView.findViewById(R.id.otc_type);
			
			holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.otc_trans_cjmr);
			// Set once, when the row is inflated, because the shared listener needs no per-row
			// state; the position travels in the tag set further down.
			holder.buyLayout.setOnClickListener(clickListener); 
			holder.sellLayout = (LinearLayout) convertView.findViewById(R.id.otc_trans_cjmc);
			holder.sellLayout.setOnClickListener(clickListener); 
			
			convertView.setTag(holder);
		} else {
			holder = (OtcTransViewHolder) convertView.getTag();
		}
		
		// An "OB" order shows only the sell button and an "OS" order only the buy button. With any
		// other type neither branch runs, so a reused row keeps the visibility and tag it had
		// before.
		if (data.getString("trans_type").equals("OB")) {
			holder.sellLayout.setVisibility(View.VISIBLE);
			holder.sellLayout.setTag(position);
			holder.buyLayout.setVisibility(View.GONE);
		} else if (data.getString("trans_type").equals("OS")) {
			holder.buyLayout.setVisibility(View.VISIBLE);
			holder.buyLayout.setTag(position);
			holder.sellLayout.setVisibility(View.GONE);
		}
				
		holder.codeView.setText(data.getString("prod_code"));	//代码
		holder.priceView.setText(data.getString("entrust_price"));
		
		if (!TextUtils.isEmpty(data.getString("entrust_amount"))) {
			// Parses the amount as a double and cuts off the fraction: "100.75" shows "100". An
			// empty value shows "--".
			holder.amountView.setText(String.valueOf((int)Double.parseDouble(data.getString("entrust_amount"))));
		} else {
			holder.amountView.setText("--");
		}
		
		if (!TextUtils.isEmpty(data.getString("income_ratio"))) {
			// Formats the ratio through StringUtils.formatDecimal with 2 as the argument and adds
			// "%"; an empty value shows "--".
			holder.radioView.setText(StringUtils.formatDecimal(data.getString("income_ratio"), 2) + "%");
		} else {
			holder.radioView.setText("--");
		}
		
		holder.typeView.setText(data.getString("trans_type_name"));
		
		return convertView;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

}
