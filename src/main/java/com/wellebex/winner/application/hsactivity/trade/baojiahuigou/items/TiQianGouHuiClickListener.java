/*
 * Handles clicks from an early-repurchase row and from the buttons of its popup menu. Any open
 * popup is dismissed first. A nonzero actionType on the row is then sent directly; a view id
 * matching one of three action string resources sends that fixed operation; any other click builds
 * a popup of the actions the row's flags allow. Each send posts a Message to the row's handler,
 * with the row index and operation type in its Bundle, and is skipped when the handler is null.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.winner.trades.R;

/**
 *提前购回按钮点击的监听器  
 */
final class TiQianGouHuiClickListener implements View.OnClickListener {

	final BjhgTiQianGouHuiViewItem item;
	TiQianGouHuiClickListener(BjhgTiQianGouHuiViewItem item) {
		super();
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Dismissing first closes the menu when one of its own buttons is tapped and keeps a
		// second popup from stacking on the first.
		if (item.popupWindow != null && item.popupWindow.isShowing())
			item.popupWindow.dismiss();
		// A row bound with action 1 or 4 never reaches the menu; the popup only appears for
		// actionType 0.
		if (item.actionType != 0) {
			// 直接按当前操作类型发送
			if (item.handler != null) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", item.position);
				bundle.putInt("operation_type", item.actionType);
				message.setData(bundle);
				item.handler.sendMessage(message);
			}
			return;
		}
		boolean flag = false;
		// Popup buttons carry their string resource id as the view id, which selects the
		// operation: immediate repurchase 1, scheduled 2, cancel schedule 3.
		int i = view.getId();
		Message msg;
		Bundle data;
		if (i == com.wellebex.winner.trades.R.string.bjhg_lijigouhui_btn) {
			// 立即购回
			if (item.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", item.position);
				data.putInt("operation_type", 1);
				msg.setData(data);
				item.handler.sendMessage(msg);
			}
		} else if (i == com.wellebex.winner.trades.R.string.bjhg_yuyuegouhui_btn) {
			// 预约购回
			if (item.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", item.position);
				data.putInt("operation_type", 2);
				msg.setData(data);
				item.handler.sendMessage(msg);
			}
		} else if (i == com.wellebex.winner.trades.R.string.bjhg_quxiaoyuyue_btn) {
			// 取消预约购回
			if (item.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", item.position);
				data.putInt("operation_type", 3);
				msg.setData(data);
				item.handler.sendMessage(msg);
			}
		}else {
			// 显示菜单

			LinearLayout linearlayout = new LinearLayout(item.getContext());
			// A horizontal row holds one button per allowed action.
			android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
			layoutparams.setMargins(0, 0, 0, 0);
			linearlayout.setLayoutParams(layoutparams);
			linearlayout.setGravity(Gravity.CENTER_HORIZONTAL);
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);

			// Each flag adds its button independently; for example, advance flag "1" with previous
			// status "4" gives the immediate and cancel-schedule buttons. If none apply, flag
			// stays false and no popup is shown.
			if ("1".equals(item.advanceBuyFlag)) {
				linearlayout.addView(item.createButton(com.wellebex.winner.trades.R.string.bjhg_lijigouhui_btn));
				flag = true;
			}
			if ("1".equals(item.appTermFlag)){
				linearlayout.addView(item.createButton(com.wellebex.winner.trades.R.string.bjhg_yuyuegouhui_btn));
				flag = true;
			}
			if ("4".equals(item.prevStatus)){
				linearlayout.addView(item.createButton(com.wellebex.winner.trades.R.string.bjhg_quxiaoyuyue_btn));
				flag = true;
			}
			if(flag){

				// The popup is focusable, and alpha 245 of 255 leaves its background nearly
				// opaque.
				item.popupWindow = new PopupWindow(linearlayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				item.popupWindow.setBackgroundDrawable(item.getResources().getDrawable(R.drawable.s_background2));
				item.popupWindow.getBackground().setAlpha(245);
				int ai[] = new int[2];
				view.getLocationInWindow(ai);
				// The offsets are window coordinates, placing the menu just below the
				// clicked view's left edge.
				item.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, ai[0], ai[1] + view.getHeight());
			}
			}
	
	}

   }
