/*
 * Login and registration screen whose pages come from preferences. onWellebexCreate turns each
 * configured type code into a RegisterView, adding a tab and a page for it in step and wiring each
 * to the shared soft keyboard and one PhoneLoginCallback. Tab selection flips pages through
 * PageChangeListener. When a page reports success, navigateNext uses the next_activity_id extra to
 * pick where to go. The back key first closes an open soft keyboard, and dialog 5 serves as a
 * warning or, while exitConfirm is set, as an exit prompt handled by ExitClickListener.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.register.views.IfsLoginView;
import com.wellebex.winner.application.hsactivity.register.views.IfsRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.QuickRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;
import com.wellebex.winner.application.hsactivity.register.views.RegisterView;
import com.wellebex.winner.application.hsactivity.register.views.SMSRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.ThirdPartyLoginView;
import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class PhoneNumLoginActivity extends AbstractTradeActivity {
	/**
	 * Stays null when the launching intent lacks the extra; navigateNext treats null and empty
	 * differently.
	 */
	private String nextActivityId = null; //注册完成或登录完成后跳转到的目标activity id

	/**
	 * 页面面板
	 */
    ViewAnimator registerPages;

	/**
	 * Pages that onDestroy resets. The IfsLoginView page added after a type 7 page goes into
	 * registerPages and the tab bar but not into this list.
	 */
	private ArrayList<RegisterView> registerViews = new ArrayList<RegisterView>();
	private HsTabView4NinePatch tabView;
	/**
	 * When set, dialog 5 asks whether to quit, the negative-button getter returns the exit
	 * listener, and a positive press exits. ExitClickListener clears it after any press.
	 */
	boolean exitConfirm = false;
	DialogInterface.OnClickListener exitListener = new ExitClickListener(this);
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return exitListener;
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		if (!exitConfirm) {
			return null;
		} else {
			return exitListener;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: it hides whichever soft keyboard is showing, and otherwise
		// defers to handleLeftHomeButton. Other keys return false here without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 判断软键盘是否弹出，若弹出收回键盘
			if ((softKeyBoard != null && softKeyBoard.isShowing())
					|| (subSoftKeyBoard != null && subSoftKeyBoard.isShowing())) {
				dismissSoftKeyBoard();
				return true;
			} else {
				handleLeftHomeButton();
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Hides the inherited search button each time the screen starts, not just on creation.
		searchButton.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (registerViews != null && registerViews.size() > 0) {
			for (int i = 0; i < registerViews.size(); i++) {
				registerViews.get(i).reset();
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.register_activity);
		tabView = (HsTabView4NinePatch) findViewById(R.id.tabview);
		registerPages = (ViewAnimator) findViewById(R.id.register_viewpage);
		// 放在setContentView之后，需要获取ScrollView
		final ScrollView sv = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard = new MySoftKeyBoard(PhoneNumLoginActivity.this, 0);
		subSoftKeyBoard.setContainer(sv);

		// reg_support is a colon-separated list of type codes, used only when
		// reg_support_with_title is empty. For example, "1:4" yields an SMS tab followed by a
		// quick-register tab.
		String[] reg_spt = getWinnerApplication().getPreferences().getValue("reg_support").split(":");

		String reg_spt_nt = getWinnerApplication().getPreferences().getValue("reg_support_with_title");
		registerViews.clear();

		// reg_support_with_title holds colon-separated "type,title" entries with optional titles;
		// an empty title falls back to a string resource. Codes 1 and 5 both build an
		// SMSRegisterView and differ only in default title, and any other code, such as 3, adds
		// nothing.
		if(!StringUtils.isEmpty((CharSequence)reg_spt_nt)){

			 String[] reg_spts = reg_spt_nt.split(":");

			 for(String item:reg_spts) {
				 String[] it = item.split(",");
				 String type = it[0];
				 String title = it.length > 1 ? it[1] : "";
				 RegisterView regv = null;
				 if(type.equals("1")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_sms);
					 regv = new SMSRegisterView(this);
				 }else if(type.equals("2")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_verify);
					 regv = new VerifyCodeRegisterView(this);
				 }else if(type.equals("4")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_quick);
					 regv = new QuickRegisterView(this);
				 }else if(type.equals("5")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_tel);
					 regv = new SMSRegisterView(this);
				 }else if(type.equals("6")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_third_party);
					 regv = new ThirdPartyLoginView(this);
				 }else if(type.equals("7")) {
					 if(StringUtils.isEmpty((CharSequence)title))
						 title=getResources().getString(R.string.reg_tel);
					 regv = new IfsRegisterView(this);
				 }

				 // The tab and page are added together, so a tab's index equals its page's index
				 // in registerPages.
				 if(regv != null) {
					 tabView.addTab(title,14.0F,Color.WHITE);
					 regv.setCallback(registerCallback);
					 regv.bindSoftKeyBoard(subSoftKeyBoard);
					 registerPages.addView(regv);
					 registerViews.add(regv);

					 // Type 7 also gets an IfsLoginView tab whose title reuses the entry's title.
					 // So "7,Phone" gives two tabs both named Phone, while a bare "7" gives the
					 // reg_tel and reg_third_party titles.
					 if(type.equals("7")) {
						 String title2 = it.length > 1 ? it[1] : "";
						 if(StringUtils.isEmpty((CharSequence)title2))
							 title2=getResources().getString(R.string.reg_third_party);

						 regv = new IfsLoginView(this);
						 tabView.addTab(title2,14.0F,Color.WHITE);
						 regv.setCallback(registerCallback);
						 regv.bindSoftKeyBoard(subSoftKeyBoard);
						 registerPages.addView(regv);
					 }
				 }

			 }

		}else{

			 // Fallback path where titles always come from resources; because title starts empty
			 // here, the emptiness checks for codes 6 and 7 always pass.
			 for(String ig:reg_spt) {
				 String title = "";
				 RegisterView regv=null;

		         if(ig.equals("1")) {
		        	 title=getResources().getString(R.string.reg_sms);
		        	 regv = new SMSRegisterView(this);
		         }else if(ig.equals("2")) {
		        	 title=getResources().getString(R.string.reg_verify);
		        	 regv = new VerifyCodeRegisterView(this);
		         }else if(ig.equals("4")) {
		        	 title=getResources().getString(R.string.reg_quick);
		        	 regv = new QuickRegisterView(this);
		         }else if(ig.equals("5")) {
		        	 title=getResources().getString(R.string.reg_tel);
		        	 regv = new SMSRegisterView(this);
		         }else if(ig.equals("6")) {
		        	 if(StringUtils.isEmpty((CharSequence)title))
		        		 title=getResources().getString(R.string.reg_third_party);
		        	 regv = new ThirdPartyLoginView(this);
		         }else if(ig.equals("7")) {
		        	 if(StringUtils.isEmpty((CharSequence)title))
		        		 title=getResources().getString(R.string.reg_tel);
		        	 regv = new IfsRegisterView(this);
		         }

		         if(regv != null) {
		        	 tabView.addTab(title,14.0F,Color.WHITE);
		        	 regv.setCallback(registerCallback);
		        	 regv.bindSoftKeyBoard(subSoftKeyBoard);
		        	 registerPages.addView(regv);
		        	 registerViews.add(regv);

		        	 if(ig.equals("7")) {
		        		 String title2 = getResources().getString(R.string.reg_third_party);

		        		 regv = new IfsLoginView(this);
		        		 tabView.addTab(title2,14.0F,Color.WHITE);
		        		 regv.setCallback(registerCallback);
		        		 regv.bindSoftKeyBoard(subSoftKeyBoard);
		        		 registerPages.addView(regv);
		        	 }
		          }

			 }
		}

		// With zero or one page there is nothing to switch between, so the tab bar is hidden.
		if (tabView.getTabCount() <= 1) {
			tabView.setVisibility(View.GONE);
		}
		tabView.setNormalBackgrounds(R.drawable.noselect_tab, R.drawable.noselect_tab, R.drawable.noselect_tab);
		tabView.setSelectedBackgrounds(R.drawable.s_select_tab, R.drawable.s_select_tab, R.drawable.s_select_tab);
		tabView.setTextColor(getResources().getColor(R.color.home_text_color));
		tabView.setOnTabSelectListener(new PageChangeListener(this));
		tabView.refresh();

		// 获取跳转到activity
		Intent activityIntent = getIntent();
		nextActivityId = activityIntent.getStringExtra("next_activity_id");
	}

	private ResponseHandler handler21 = new ActivityHandler(this);

	/**
	 * Field initializers run when the activity is constructed, so this callback exists before
	 * onWellebexCreate hands it to each page, even though it is declared later.
	 */
	private RegisterCallback registerCallback = new PhoneLoginCallback(this);

	/**
	 * 导航到下个activity
	 */
	public final void navigateNext() {
		// Outcomes by id. A null id finishes the activity, first opening MainActivity with type 1
		// and the stored user_telephone when the intent's zhangting flag is true. An empty id
		// finishes, and "1-7-1" only finishes. Any other id not starting with "1-21" navigates
		// there and leaves this activity open.
		String id = nextActivityId;
		if (id != null) {
			if (!TextUtils.isEmpty(id)) {
				// For ids starting with "1-21" the activity finishes first. Exactly "1-21-1"
				// without my_hold_page opens home, and any other such id, for example "1-21-3",
				// goes through navigateChecked with this intent.
				if (id.startsWith("1-21")) {
					finish();
					boolean my_hold_page = getIntent().getBooleanExtra("my_hold_page", false);
					if (id.equals("1-21-1") && !my_hold_page) {
						ActivityJumper.openHome(this);
					} else {
						ActivityJumper.navigateChecked(this, nextActivityId, getIntent());
					}
					return;
				} else if ("1-7-1".equals(id)) {
					// 仅结束当前页面
				} else {
					ActivityJumper.navigate(this, id);
					return;
				}
			}
		}else{
		     if(getIntent()!=null&&getIntent().getBooleanExtra("zhangting",false)){
		    	Intent intent = new Intent(PhoneNumLoginActivity.this, MainActivity.class);
		    	int type = 1;
		    	intent.putExtra("type",type);
		    	RuntimeConfig runtimeConfig = WinnerApplication2.getInstance().getSettingsStore();
		    	intent.putExtra("mobileNo",WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_telephone"));
		    	startActivity(intent);
		     }
		}
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case 5:
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setCancelable(true)
						.setTitle(getWarningDialogTitle())
						.setMessage(getWaringDialogMessage());
				// This later setCancelable(false) is the value that sticks, so the back key cannot
				// dismiss this dialog.
				builder.setCancelable(false);
				// Only a positive button is attached, and its listener is always exitListener,
				// whose exit steps run only while exitConfirm is set.
				DialogInterface.OnClickListener l = getPositiveButtonOnClickListener();
				if (l != null)
					builder.setPositiveButton(android.R.string.ok, l);

				return builder.create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public String getWaringDialogMessage() {
		// The exit question includes the app name from resources; otherwise the inherited warning
		// text is shown.
		if (exitConfirm)
			return "确定退出" + getResources().getString(R.string.app_name)+"?";
		else
			return WaringDialogMessage;
	}
}
