/*
 * A row of the day's quote-repurchase entrust list. bind reads the row's postpone flag, cancel
 * flag and entrust type. It picks one direct action (renew 1, change 2, terminate 3, cancel order
 * 4) or none, hides the button when nothing applies, and passes the shared click listener to the
 * base class. canShowButton reports the visibility that bind chose. createButton builds the popup
 * buttons that the listener shows when actionType is 0, and the screen height taken at
 * construction lets the listener detect a popup running off the bottom.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 报价回购当日委托列表中的每个单元
 */
public class BjhgTradeViewItem extends SixTradeButtonView {

	protected Handler handler;
	/**
	 * "-1" means no flag; bind overwrites these with raw packet values, which may be null until
	 * normalized.
	 */
	protected String canPostponeFlag = "-1";
	protected String cancelFlag = "-1";
	protected String entrustType = "-1";
	public int position;
	public int actionType;
	protected PopupWindow popupWindow;
	/**各操作类型对应的按钮文字**/
	private Map<Integer, String> statusMap = new HashMap<Integer, String>(5);

	/**
	 * Read once from the default display; TradeItemClickListener compares the popup's position
	 * against it.
	 */
	int screenHeight = 0;
	
	private final OnClickListener clickListener;

	public BjhgTradeViewItem(Context context) {
		super(context);
		WindowManager wm = (WindowManager) context.getSystemService(
        Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
		clickListener = new TradeItemClickListener(this);
	}

	public final void bind(RequestPacket request, int index, Handler handler1) {
		String text;
		position = index;
		handler = handler1;
		// Positions the packet on this row so the following reads refer to it.
		request.setRowIndex(index);
		
		//用于生成按钮text
		canPostponeFlag = request.getString("can_postpone_flag");
		cancelFlag = request.getString("cancel_flag");
		entrustType = request.getString("entrust_type");
		text = "操作";
		// Cancel-order entries, whether coded "2" or labelled with the cancel text, get no button
		// and an empty label.
		if (entrustType != null && ( entrustType.equals("2") || entrustType.equals("撤单"))) {
			button.setVisibility(View.GONE);
			text = "";
		}else {
			// Blank or non-numeric postpone flags, and blank cancel flags, become "-1", meaning
			// none.
			if (isBlank(canPostponeFlag) || !StringUtils.isNumeric(canPostponeFlag))
				canPostponeFlag = "-1";
			if (isBlank(cancelFlag))
				cancelFlag = "-1";
			actionType = 0;
			// With no cancel permission, a single-digit postpone flag picks the direct action; for
			// example, "2" gives actionType 2 and the change label. A multi-digit flag such as
			// "12" leaves actionType 0, so the click opens a menu offering each digit present.
			if ("-1".equals(cancelFlag) || "0".equals(cancelFlag)) {
				if (!"-1".equals(canPostponeFlag)) {
					if ("1".equals(canPostponeFlag)) {
						actionType = 1;
						text = "续约";
					} else if ("2".equals(canPostponeFlag)) {
						// 变更
						actionType = 2;
						text = "变更";
					} else if ("3".equals(canPostponeFlag)) {
						actionType = 3;
						text = "终止";
						// A non-empty label supplied through setStatusMap replaces the default
						// terminate text; a null map is tolerated.
						if(statusMap != null && !StringUtils.isEmpty(statusMap.get(actionType))){
							text = statusMap.get(actionType);
						}
					}
				}
			} else if ("1".equals(cancelFlag)) {
				// A cancellable order with no postpone option gets the direct cancel action 4. If
				// a postpone option also exists, actionType stays 0 and the menu offers both
				// renewal-type actions and cancel order.
				if ("-1".equals(canPostponeFlag)
						|| StringUtils.isEmpty(canPostponeFlag.trim())) {
					actionType = 4;
					text = "撤单";
				}
			}
			// 无可用操作，或证券代码对应值为 0 时隐藏按钮
			if ("-1".equals(canPostponeFlag) && ("-1".equals(cancelFlag) || "0".equals(cancelFlag)) ||
			"0".equals(ContractHelper.getSecondaryValue(request.getString("stock_code")))) {
				button.setVisibility(View.GONE);
				text = "";
			} else {
				button.setVisibility(View.VISIBLE);
			}
		}
		
		// The listener is passed even when the button is hidden; canShowButton returns the
		// visibility decided above.
		super.bindButton(request, index, text, clickListener);
	}

	@Override
	protected final boolean canShowButton(RequestPacket request) {
		return button.getVisibility() == View.VISIBLE;
	}

	private static boolean isBlank(String s) {
		return s == null || StringUtils.isEmpty(s.trim());
	}

	/**
	 * Like the early-repurchase builder but without padding; the id equals the string resource id
	 * that the click listener compares against.
	 */
	Button createButton(int i) {
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		layoutparams.gravity = Gravity.CENTER;
		layoutparams.topMargin = 6;
		layoutparams.leftMargin = 2;
		layoutparams.rightMargin = 2;
		layoutparams.bottomMargin = 3;
		Button button1 = new Button(getContext());
		button1.setText(i);
		button1.setId(i);
		button1.setTextColor(Color.WHITE);
		button1.setBackgroundResource(R.drawable.s_trade_operate);
		button1.setLayoutParams(layoutparams);
		button1.setOnClickListener(clickListener);
		button1.setSingleLine(true);
		return button1;
	}

	/**设置各操作类型对应的按钮文字**/
	public final void setStatusMap(Map<Integer, String> statu) {
		// The map is kept by reference and read on each bind, and only its entry for action 3 is
		// ever consulted.
		statusMap = statu;
	}
}
