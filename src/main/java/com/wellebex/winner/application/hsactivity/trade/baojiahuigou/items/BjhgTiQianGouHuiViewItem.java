/*
 * A list row for early repurchase. bind reads the row's flags from a multi-row request packet,
 * decides whether the single action button shows and which action and label it carries, and hands
 * the shared click listener to the base class. On a click, the listener either sends a nonzero
 * actionType straight to the handler or, when actionType is 0, opens a popup. That popup is filled
 * by createButton, whose button ids are string resource ids the listener matches.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 提前购回表格列表中的每个列表项
 */
public class BjhgTiQianGouHuiViewItem extends SixTradeButtonView {

	protected String advanceBuyFlag;
	protected String appTermFlag;
	protected String prevStatus;
	protected String appTermDay;// 购回天数
	protected String exchangeType;// 提前购回市场
	public int position;
	protected Handler handler;
	public int actionType;
	protected PopupWindow popupWindow;
	private final OnClickListener clickListener;

	/**状态: 可提前购回时为 1**/
	public int state;

	public BjhgTiQianGouHuiViewItem(Context context) {
		super(context);
		state = 0;
		// One listener instance serves the row button and every popup button this item creates.
		clickListener = new TiQianGouHuiClickListener(this);
	}

	public final void bind(RequestPacket request, int index, Handler handler1) {
		String text;

		position = index;
		handler = handler1;
		// Setting the row index first makes every getString call below read this row of the
		// packet.
		request.setRowIndex(index);// 定位到该行
		advanceBuyFlag = request.getString("advance_buy_flag");
		appTermFlag = request.getString("appterm_flag");
		prevStatus = request.getString("prev_status");
		appTermDay = request.getString("appterm_day");
		exchangeType = request.getString("exchange_type");
		// An empty flag is normalized to "-1", which both this method and the listener treat as
		// not eligible.
		if (StringUtils.isEmpty(advanceBuyFlag)) {
			advanceBuyFlag = "-1";
		}
		text = "操作";
		actionType = 0;
		// Visibility is reset on every bind because the ineligible branch below hides the button.
		button.setVisibility(View.VISIBLE);
		OnClickListener listener;
		if ("1".equals(advanceBuyFlag)) {
			state = 1;
			// 表示提前购回标志为1，可提前购回
			if(exchangeType.equals("1")){
				// 提前购回市场为 1，显示全部购回
				actionType = 1;
				text = "全部\n购回";
			}else if (exchangeType.equals("2")) {
				// 提前购回市场为 2，显示购回
				actionType = 4;
				text = "购回";
			}
			// If the market is neither "1" nor "2", actionType stays 0 and the label stays
			// generic, so a click opens the popup menu instead of sending directly.
			listener = clickListener;

		} else {
			// Ineligible rows hide the button and pass no listener.
			button.setVisibility(View.GONE);
			listener = null;
		}

		// bind button
		super.bindButton(request, index, text, listener);
	}

	/**
	 * The button id is the string resource id, and the click listener uses it to tell which
	 * operation was picked.
	 */
	Button createButton(int i) {
		// Weight 1 makes several buttons share the horizontal popup row evenly.
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		layoutparams.gravity = Gravity.CENTER;
		layoutparams.topMargin = 6;
		layoutparams.leftMargin = 2;
		layoutparams.rightMargin = 2;
		layoutparams.bottomMargin = 3;
		Button button1 = new Button(getContext());
		button1.setPadding(1, 6, 1, 6);
		button1.setText(i);
		button1.setId(i);
		button1.setTextColor(Color.WHITE);
		button1.setBackgroundResource(R.drawable.s_trade_operate);
		button1.setLayoutParams(layoutparams);
		button1.setSingleLine(true);
		button1.setOnClickListener(clickListener);
		return button1;
	}



}
