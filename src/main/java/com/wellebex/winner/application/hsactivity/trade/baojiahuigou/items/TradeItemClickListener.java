/*
 * Handles clicks from a quote-repurchase entrust row and from its popup buttons. After any open
 * popup is dismissed, a row with a nonzero actionType sends that action directly. A view id equal
 * to one of four action string resources sends renew 1, change 2, terminate 3 or cancel order 4,
 * and anything else builds a popup of the actions the row's flags allow. When the popup would come
 * too close to the screen bottom, message 101 goes to the handler and a dismiss listener is
 * attached; operation messages carry the row index and type in a Bundle.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 *报价回购界面表格中行内按钮点击的监听器 
 */
final class TradeItemClickListener implements View.OnClickListener {

	
	final BjhgTradeViewItem bjhgViewTool;
	TradeItemClickListener(BjhgTradeViewItem bjhgTactics) {
		super();
		bjhgViewTool = bjhgTactics;
	}

	@Override
	public final void onClick(View view) {
		if (bjhgViewTool.popupWindow != null && bjhgViewTool.popupWindow.isShowing())
			bjhgViewTool.popupWindow.dismiss();
		// These values match what bind assigns: 1 renew, 2 change, 3 terminate, 4 cancel order.
		if (bjhgViewTool.actionType != 0) {
			// 续约,变更，终止 or 撤单
			if (bjhgViewTool.handler != null) {
				Message message= new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("index", bjhgViewTool.position);
				bundle.putInt("operation_type", bjhgViewTool.actionType);
				message.setData(bundle);
				bjhgViewTool.handler.sendMessage(message);
			}
			return;
		}
		int i = view.getId();
		Message msg;
		Bundle data;
		if (i ==  R.string.bjhg_xuyue_btn) {
			//续约
			if (bjhgViewTool.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", bjhgViewTool.position);
				data.putInt("operation_type", 1);
				msg.setData(data);
				bjhgViewTool.handler.sendMessage(msg);
			}
		} else if (i == R.string.bjhg_change_btn) {
			// 变更
			if (bjhgViewTool.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", bjhgViewTool.position);
				data.putInt("operation_type", 2);
				msg.setData(data);
				bjhgViewTool.handler.sendMessage(msg);
			}
		} else if (i == R.string.bjhg_cancel_btn) {
			// 终止
			if (bjhgViewTool.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", bjhgViewTool.position);
				data.putInt("operation_type", 3);
				msg.setData(data);
				bjhgViewTool.handler.sendMessage(msg);
			}
		}else if (i == R.string.bjhg_chedan_btn) {
			// 撤单
			if (bjhgViewTool.handler != null) {
				msg = new Message();
				data = new Bundle();
				data.putInt("index", bjhgViewTool.position);
				data.putInt("operation_type", 4);
				msg.setData(data);
				bjhgViewTool.handler.sendMessage(msg);
			}
		} else {
			//显示菜单
			if (bjhgViewTool.button == null || !bjhgViewTool.button.isShown())
				return;
			if ("-1".equals(bjhgViewTool.canPostponeFlag)) {
				return;
			}
			if (StringUtils.isEmpty(bjhgViewTool.canPostponeFlag.trim()))
				return;

			LinearLayout linearlayout = new LinearLayout(bjhgViewTool.getContext());
			// -2 and -1 are the WRAP_CONTENT and MATCH_PARENT constants, so the row wraps its
			// width and fills its height.
			android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(
					-2, -1, 1.0F);
			layoutparams.setMargins(0, 0, 0, 0);
			linearlayout.setLayoutParams(layoutparams);
			linearlayout.setGravity(Gravity.CENTER_HORIZONTAL);
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);

			// The flag is scanned digit by digit with contains, so "13" adds both the renew and
			// terminate buttons; the cancel button depends on the cancel flag alone.
			if (bjhgViewTool.canPostponeFlag.contains("1"))
				linearlayout.addView(bjhgViewTool.createButton( R.string.bjhg_xuyue_btn ));
			if (bjhgViewTool.canPostponeFlag.contains("2"))
				linearlayout.addView(bjhgViewTool.createButton(R.string.bjhg_change_btn));
			if (bjhgViewTool.canPostponeFlag.contains("3"))
				linearlayout.addView(bjhgViewTool.createButton(R.string.bjhg_cancel_btn));
			if ("1".equals(bjhgViewTool.cancelFlag))
				linearlayout.addView(bjhgViewTool.createButton(R.string.bjhg_chedan_btn));
			// A flag with no matching digit, for example "5", leaves the layout empty, and no
			// popup is shown.
			if (linearlayout.getChildCount() == 0)
				return;
			
			bjhgViewTool.popupWindow = new PopupWindow(linearlayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			bjhgViewTool.popupWindow.setBackgroundDrawable(bjhgViewTool.getResources()
					.getDrawable(R.drawable.s_background2));
			bjhgViewTool.popupWindow.getBackground().setAlpha(245);
			int ai[] = new int[2];
			view.getLocationInWindow(ai);
			
			// This is the space left below the button after a 70 dip margin. With a 1920 px
			// screen, a button top of 1700, a height of 100 and a margin converting to 210 px, the
			// result is 1920-1700-100-210 = -90.
			int extraHeight = bjhgViewTool.screenHeight - ai[1] - view.getHeight() - StringUtils.dipToPx(70.0F);
			if (extraHeight < 0) {
				//内容太多,布局高过屏幕时，列表需要向上滚动
				Message.obtain(bjhgViewTool.handler, 101, -extraHeight, 0).sendToTarget();
				
				bjhgViewTool.popupWindow
						.setOnDismissListener(new MenuDismissListener(bjhgViewTool, extraHeight));
			}
			
			// The popup is anchored just below the clicked view, starting at its right edge (x
			// plus width) in window coordinates.
			bjhgViewTool.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() + ai[0] - 0,
					ai[1] + view.getHeight());
		}
	}

	
	
}
