/*
 * Shows a list of over-the-counter products, one row per row of a single RequestPacket that works
 * like a cursor. The packet has one current row, and getString reads only that row. So getItem,
 * getView and the click listener each move the row index before they read any field. getView
 * inflates a row or reuses one, fills its text from the current row, and picks a subscribe or
 * purchase label from the en_allow_busin flags. It then gives the trade text a new
 * OtcProductClickListener. setData swaps in a new packet and redraws the list.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 场外交易——产品列表
 */
public final class OtcProductAdapter extends BaseAdapter {
	/**
	 * Package-private so that OtcProductClickListener can read the context and packet directly;
	 * the packet must be set before the list asks for a count.
	 */
	Context context = null;
	RequestPacket data = null;

	/**
	 * 场外交易产品信息adapter
	 * 
	 * @param context
	 *            上下文
	 * @param packet
	 *            服务器返回数据集
	 */
	public OtcProductAdapter(Context context, RequestPacket packet) {
		this.context = context;
		this.data = packet;
	}

	@Override
	public int getCount() {
		return data.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the shared packet itself, positioned at this row, so the result points at a
		// different row as soon as any other call moves the index.
		data.setRowIndex(position);
		return data;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setData(RequestPacket data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OtcProductHolder holder = null;

		// Must come before any getString call, or the fields of whichever row was last selected
		// would be shown.
		data.setRowIndex(position);

		// Inflates a row and caches its views in a holder only the first time; a reused row brings
		// its holder back through the tag.
		if (convertView == null) {
			holder = new OtcProductHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.otc_list_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.otc_list_tile);
			holder.percentView = (TextView) convertView
					.findViewById(R.id.otc_list_precent);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.otc_list_money);
			holder.remainMoneyView = (TextView) convertView
					.findViewById(R.id.otc_remain_money);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.otc_list_starttime);
			holder.endTimeView = (TextView) convertView
					.findViewById(R.id.otc_list_endtime);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.otc_list_code);
			holder.tradeTextView = (TextView) convertView
					.findViewById(R.id.otc_list_trade_tv);
			holder.tradeImageView = (ImageView) convertView
					.findViewById(R.id.otc_list_trade_iv);
			convertView.setTag(holder);
		} else {
			holder = (OtcProductHolder) convertView.getTag();
		}

		holder.codeView.setText(data.getString("prod_code"));
		String title = data.getString("prod_name");
		String precent = "";
		String money1 = data.getString("min_share");
		String time1 = "开始日:" + data.getString("ipo_begin_date");
		String time2 = "";
		System.out.println("prodrisk_level_name......"
				+ data.getString("prodrisk_level_name"));

		// Type "1" shows a formatted ratio with "%" and the end date, type "3" shows the nav value
		// and risk level name, and any other type leaves both texts empty.
		if (data.getString("income_type").equals("1")) {
			precent = StringUtils.formatRatio(data.getString("prodpre_ratio")) + "%";
			time2 = "结束日:" + data.getString("ipo_end_date");
		} else if (data.getString("income_type").equals("3")) {
			precent = data.getString("nav");
			time2 = "风险等级:" + data.getString("prodrisk_level_name");
		}

		holder.titleView.setText(title);
		holder.percentView.setText(precent);
		holder.moneyView.setText(StringUtils.formatMoney(money1) + "起购");
		holder.remainMoneyView.setText("剩余可投");
		holder.startTimeView.setText(time1);
		holder.endTimeView.setText(time2);

		String allowBusin =  data.getString("en_allow_busin");
		// The flag string needs at least five characters, and position 4 is checked before
		// position 2. Example: flags "FFTFT" show 认购, and "FFTFF" show 申购.
		if ('T' == allowBusin.charAt(4)) {
			holder.tradeImageView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.otc_trans_cjmr));
			holder.tradeTextView.setText("认购");
		} else if ('T' == allowBusin.charAt(2)) {
			holder.tradeImageView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.otc_trans_cjmr));
			holder.tradeTextView.setText("申购");
		} else {
			// A reused row would otherwise keep the label and image of the row it showed before.
			holder.tradeTextView.setText("");
			holder.tradeImageView.setImageDrawable(null);
		}

		// Makes a new listener on every bind so that a reused row's click carries this row's
		// position and flags rather than old ones.
		holder.tradeTextView.setOnClickListener(new OtcProductClickListener(
				this, position, allowBusin));

		return convertView;
	}

}
