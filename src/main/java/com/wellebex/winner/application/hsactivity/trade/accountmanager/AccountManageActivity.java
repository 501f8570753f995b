/*
 * Shows the account management screen: the current account's text, the stored default trade type,
 * and buttons to switch account, pick the default type and log out. Every clickable view,
 * including the popup rows built here, shares one AccountManageClickListener. That listener reads
 * popupWindow, defAccountTypeView and tradeTypeNames directly, so those fields must be set in
 * onWellebexCreate before any click arrives. The default type is kept as an int preference, 1 or
 * 3, and is turned into a row name on creation. onResume hides the logout button when the
 * connection manager holds no accounts.
 */
package com.wellebex.winner.application.hsactivity.trade.accountmanager;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.List;

public class AccountManageActivity   extends AbstractTradeActivity {

	private View.OnClickListener clickListener;

	private TextView accountTextView;

	PopupWindow popupWindow;
	TextView defAccountTypeView;

	private View accountLayout;

	/**
	 * Index 0 pairs with stored type 1 and popup id 100, and index 1 pairs with type 3 and id 101;
	 * the listener relies on this order.
	 */
	String []tradeTypeNames = {"普通交易","融资融券"};

	@Override
	public void onWellebexCreate(Bundle icicle) {

		this.setContentView(R.layout.account_manage_layout);

		this.clickListener = new AccountManageClickListener(this);

		findViewById(R.id.account_change_layout).setOnClickListener(clickListener);
		findViewById(R.id.setting_def_trade).setOnClickListener(clickListener);

		accountTextView = (TextView)findViewById(R.id.changeTextView);
		defAccountTypeView = (TextView) findViewById(R.id.def_acount_type);
		accountLayout = findViewById(R.id.account_change_layout);

		if("gszq".equals(WinnerApplication2.getInstance().getPreferences().getValue("app_type"))){
			this.accountLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		}


		int type = WinnerApplication2.getInstance().getPreferences().getIntValue("hs_setting_default_trade_type");
		
		// Any stored value other than 1 or 3 leaves the label as the layout defines it.
		if(type==1){
			defAccountTypeView.setText(tradeTypeNames[0]);
		}else if(type==3){
			defAccountTypeView.setText(tradeTypeNames[1]);
		}


		AccountInfo infos = WinnerApplication2.getInstance().getConnectionManager()
		.getCurrentAccount();
		// With no current account the label is cleared rather than left with the layout's text.
		if (infos != null) {

			StringBuffer buffer = StringUtils.formatToBuffer(infos.getAccountContent());

			accountTextView.setText(buffer.toString());
		} else {
			accountTextView.setText("");
		}

		findViewById(R.id.logout_btn).setOnClickListener(clickListener);


		// The popup content is a full-screen transparent layer whose bottom gravity pushes the
		// gray row list to the foot of the screen.
		RelativeLayout menuLayout = new RelativeLayout(this);

		ViewGroup.LayoutParams rlParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		menuLayout.setLayoutParams(rlParams);

		menuLayout.setGravity(Gravity.BOTTOM);

		menuLayout.setBackgroundResource(R.color.transparent);

		LinearLayout containLayout = new LinearLayout(this);

		ViewGroup.LayoutParams linearParam1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		containLayout.setLayoutParams(linearParam1);
		containLayout.setOrientation(LinearLayout.VERTICAL);
		containLayout.setBackgroundResource(R.color.gray);

		for(int i=0;i<tradeTypeNames.length;i++){

			String name = tradeTypeNames[i];
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,StringUtils.dipToPx(46.0F));
			// The one-pixel gap below each row lets the gray container background show through as
			// a divider line.
			params.bottomMargin = 1;
			textView.setLayoutParams(params);
			textView.setText(name);
			textView.setTextSize(16);
			textView.setTypeface(Typeface.DEFAULT_BOLD);
			textView.setGravity(Gravity.CENTER);
			// The click listener compares against ids 100 and 101 to tell the rows apart.
			textView.setId(100+i);
			textView.setOnClickListener(clickListener);
			textView.setTextColor(getResources().getColor(R.color.black));

			containLayout.addView(textView);

		}

		menuLayout.addView(containLayout);

		popupWindow = new PopupWindow(this);
		popupWindow.setContentView(menuLayout);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// An alpha of 0xb0 on black dims the screen behind the rows.
		ColorDrawable transparent = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(transparent);
		
		// The popup is focusable, so it takes key events such as back while it is shown.
		popupWindow.setFocusable(true);

	}


	public void onResume() {
		super.onResume();
		List<AccountInfo> accountInfos = WinnerApplication2.getInstance()
		.getConnectionManager().getAccounts();
		// The button is only hidden here; nothing on this screen makes it visible again.
		if(accountInfos==null||accountInfos.size()==0){
			findViewById(R.id.logout_btn).setVisibility(View.GONE);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.account_manage);
	}	

}
