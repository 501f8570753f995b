/*
 * Builds the home screen's row of shortcut buttons and routes their clicks. attachTo makes one
 * button per menu entry, and createFunctionButton gives each an icon and a Bundle tag holding its
 * jump id, title and any page arguments. onClick reads that tag back and opens a registered page,
 * a configured web page or the MainActivity account flow, sends a quote request, or hands the id
 * to ActivityNavigator. After MainActivity is started for 1-62, SaveUserListener stores the
 * credentials passed to saveUser in userName, password and sessionInfo, which createLoginAccount
 * later uses to build an AccountInfo.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.ServiceUrlManager;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.UrlPlaceholders;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeFunctionButtons extends BaseComponent implements View.OnClickListener  {
	/**
	 * Credentials stored by SaveUserListener.saveUser; createLoginAccount copies them into
	 * account_content and password.
	 */
	String userName;
	String password;
	/**
	 * Session data first built by SaveUserListener with fixed defaults, then replaced by
	 * createLoginAccount from the login response body.
	 */
	LoginInfoResponse sessionInfo;
	/**
	 * The hosting Activity; the 1-21-4-6 and 1-21-17-9 branches cast it to HsMainActivity.
	 */
	Context context;
	String titleName;
	/**
	 * Set to false for 1-67 and true for 1-69 right after the same request is sent; it is the only
	 * difference between those two branches.
	 */
	boolean pendingFlag;
	TradeMenuClickListener jumpCallback = new TradeMenuClickListener(new ButtonJumpCallback(this));

	/**
	 * Buttons from the latest attachTo, keyed by menu entry id.
	 */
	private Map<String, Button> buttonMap = null;
	private LinearLayout buttonContainer;
	/**
	 * Chooses icon placement in createFunctionButton; false here and not changed in this class.
	 */
	private boolean iconAboveText = false;

	/**
	 * Passed as the reply handler for the 1-67 and 1-69 quote request and for the pre-check sent
	 * by SaveUserListener.
	 */
	public Handler handler = new ResponseHandler(this);

	public HomeFunctionButtons(Activity activity, Handler handler) {
		super(activity, handler);
		context = activity;
	}

	@Override
	public void attachTo(ViewGroup viewContainer) {
		// Inflates the layout into viewContainer and keeps its function_buttons row, to which each
		// built button is added.
		LinearLayout componentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_functionbuttons_layout, viewContainer);
		buttonContainer = (LinearLayout) componentView.findViewById(R.id.function_buttons);

		LinearLayout buttonContainer = this.buttonContainer;
		// One button per menu entry, labelled with the entry's title and keyed by its id.
		HashMap<String, MenuConfigEntry> entries = WinnerApplication2.getInstance().getFileManager().getMenuEntries();
		Iterator<String> iterator = entries.keySet().iterator();

		// Starts from an empty map so buttonMap holds only buttons made in this call.
		if (buttonMap == null)
			buttonMap = new HashMap<String, Button>();
		else
			buttonMap.clear();

		while (iterator.hasNext()) {
			String id = iterator.next();
			MenuConfigEntry entry = entries.get(id);
			Button button = createFunctionButton(id, entry.getTitle());
			if (button != null) {
				buttonMap.put(id, button);
				buttonContainer.addView(button);
			}
		}
	}

	/**
	 * Picks an icon from the id, and for the kcb page id also from the title, adds page arguments
	 * to the tag Bundle for some ids, then inflates a button from getItemLayoutId. Unknown ids get
	 * the home_trade icon; -1 means no icon. Example: the kcb id with title 沪港通 gets index 1,
	 * market_name 沪港通 and the shconnection icon.
	 */
	protected final Button createFunctionButton(String lable, String title) {
		int drawableResId = -1;
		Bundle bundle = new Bundle();
		if (lable.equals("1-7")) {
			drawableResId = R.drawable.icon_home_mystock;
		} else if (lable.equals(PageRegistry.kcbPageId)) {
			if (title.equals("沪深")) {
				drawableResId = R.drawable.icon_home_hsquote;
			} else if (title.equals("沪港通")) {
				bundle.putInt("index", 1);
				bundle.putString("market_name", title);
				drawableResId = R.drawable.icon_home_shconnection;
			} else {
				// Titles other than these two leave the button without an icon.
				drawableResId = -1;
			}

		} else if (lable.equals(PageRegistry.hkShPageId)) {
			drawableResId = R.drawable.icon_home_shconnection;
		} else if (lable.equals("trade")) {
			drawableResId = R.drawable.icon_home_trade;
		} else if (lable.equals("1-14")) {
			// HKMainBordView lists the board its bundle names: the main board of hk_market (主板-0x2103)
			bundle.putString("market_name", title);
			bundle.putInt("market_type", 0x2103);
			drawableResId = R.drawable.home_trade;
		} else if (lable.equals(PageRegistry.regionPageId)) {
			bundle.putString("market_name", title);
			bundle.putInt("market_type", 42244);
			drawableResId = R.drawable.icon_home_industry_plate;
		} else if (lable.equals(PageRegistry.quoteListPageId)) {
			bundle.putString("market_name", title);
			bundle.putByte("upDownType", (byte) 1);
			bundle.putInt("sequenceId", 10057);
			bundle.putInt("market_type", 4865);
			drawableResId = R.drawable.icon_home_uplist;
		} else if (lable.equals("1-18")) {
			drawableResId = R.drawable.icon_home_comprehensive_info;
		} else if (lable.equals("1-19")) {
			drawableResId = R.drawable.icon_home_help;
		} else if (lable.equals(PageRegistry.indexPageId)) {
			drawableResId = R.drawable.icon_home_da_pan;
		} else if (lable.equals(PageRegistry.rankPageId)) {
			drawableResId = R.drawable.icon_home_uplist;
		} else if (lable.equals("1-35")) {
			drawableResId = R.drawable.hs_newfutures_marketed;
		} else if (lable.equals("1-17")) {
			drawableResId = R.drawable.hs_newfound_market;
		} else if (lable.equals("1-21-52")) {
			drawableResId = R.drawable.icon_home_newstock;
		} else if (lable.equals("1-20")) {
			drawableResId = R.drawable.icon_home_setting;
		} else if (lable.equals("1-22")) {
			drawableResId = R.drawable.icon_home_news_center;
		} else if (lable.equals("1-13")) {
			drawableResId = R.drawable.icon_home_qihuo;
		} else if (lable.equals("1-27")) {
			drawableResId = R.drawable.icon_home_delisting;
		} else if (lable.equals("1-48")) {
			drawableResId = R.drawable.icon_home_rank_gz;
		} else if (lable.equals("1-18-6")) {
			drawableResId = R.drawable.icon_home_comprehensive_info;
		} else if (lable.equals("1-63")) {
			drawableResId = R.drawable.icon_home_app_integration;
		} else if (lable.equals("1-1-6")) {
			drawableResId = R.drawable.hot_icon;
		} else if (lable.equals("1-1-5")) {
			drawableResId = R.drawable.new_icon;
		} else {
			drawableResId = R.drawable.home_trade;
		}
		// adds icon considering styles
		Button button = (Button) activity.getLayoutInflater().inflate(getItemLayoutId(), null);
		button.setText(title);
		if (drawableResId != -1) {
			// With iconAboveText true the drawable goes in the left slot, otherwise in the top
			// slot.
			if (iconAboveText)
				button.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
			else
				button.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
		}
		// 15 dp on both sides and 12 dp at the bottom, converted to pixels; the top stays 0.
		int padding = StringUtils.dpToPx(15.0F);
		button.setPadding(padding, 0, padding, StringUtils.dpToPx(12.0F));
		// attaches jump information
		bundle.putString("jumpId", lable);
		bundle.putString("title_name", title);
		button.setTag(bundle);
		button.setOnClickListener(this);

		return button;
	}




	/**
	 * These BaseComponent hooks are left empty: the buttons have nothing to load, receive or
	 * release here.
	 */
	@Override
	public void requestData() {

	}

	@Override
	public void onReceive(ResponseMessage message) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}

	/**
	 * Dispatches on the clicked button's jumpId. Ids present in PageRegistry.getPages() are tested
	 * first, so a registered id never reaches the specific branches below; other ids are matched
	 * in order, and the final else navigates with no extras.
	 */
	@Override
	public void onClick(View v) {

		Bundle target = (Bundle) v.getTag();
		String activityId = ((Bundle) v.getTag()).getString("jumpId");
		titleName = ((Bundle) v.getTag()).getString("title_name");
		// Analytics events are sent only when this preference is "1".
		String isTalkingData = WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
		PageRegistry.getInstance();
		if (PageRegistry.getPages().containsKey(activityId)) {
			if (activityId.equals("1-7") && isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}
			// target is the view's own tag, so the index written here stays on the button for
			// later clicks. Example: a registered 1-68 opens page 1-21-31 with index 2.
			if (activityId.equals("1-36")) {
				target.putInt("index", 1);
				activityId = "1-21-31";
			} else if (activityId.equals("1-68")) {
				target.putInt("index", 2);
				activityId = "1-21-31";
			} else if (activityId.equals("1-21-31")) {
				target.putInt("index", 0);
				activityId = "1-21-31";
			}
			PageNavigator.getInstance().open(activityId, target);
			return;
		} else if (activityId.equals("1-21-52")) {
			Intent intent = new Intent();

			intent.putExtra("tradeType", 1);
			intent.putExtra("isAccountEnable", true);
			RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
			if (RuntimeConfig.needPerfectUserInfo()) {
				intent.putExtra("next_activity_id", "1-21-1");
				ActivityNavigator.navigate(v.getContext(), "1-3", intent);

			} else {
				if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() == null) {
					activityId = "1-21-1";
					intent.putExtra("next_activity_id", "1-21-4-14-7");
				} else
					activityId = "1-21-4-14-7";
				ActivityNavigator.navigate(activity, activityId, intent);
			}
			return;
		} else if (activityId.equals("1-21-4-6")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}
			Intent intent = new Intent();
			intent.putExtra("tradeType", 1);
			intent.putExtra("index", 3);
			ActivityJumper.navigateChecked(activity, "1-21-4", intent);
			((HsMainActivity) this.context).switchTab("trade");
			return;
		} else if ("1-18-6".equals(activityId)) {
			activityId = "1-18";
			ActivityNavigator.navigate(v.getContext(), activityId);
			return;
		} else if (activityId.equals("1-64")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100006");
			}
			ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
			Bundle b = new Bundle();
			b.putBoolean("isShow", true);
			// isShow is set but isNoWinnerTitle is not, so openWebPageWithExtras stays on page
			// 1-65.
			openWebPageWithExtras(serviceUrlManager.getUrl("new_stock_calendar_url"), "", false, b);
			return;
		} else if (activityId.equals("1-65")) {

			ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
			openWebPage(serviceUrlManager.getUrl("select_stock_url"), "", false);
			return;
		} else if (activityId.equals("1-66")) {

			ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
			openWebPage(serviceUrlManager.getUrl("stock_school_url"), "", false);
			return;
		} else if (activityId.equals("1-63")) {

			ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
			// Only this web button passes its own title; the others pass an empty one.
			openWebPage(serviceUrlManager.getUrl("app_integration_url"), target.getString("title_name"), false);
			return;
		}

		else if (activityId.equals("2-38")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}
			ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
			Bundle b = new Bundle();
			b.putBoolean("isNoWinnerTitle", true);
			// isNoWinnerTitle makes openWebPageWithExtras use page 2-38 instead of 1-65, with the
			// fixed title 商城.
			openWebPageWithExtras(serviceUrlManager.getUrl("store_list_url"), "商城", false, b);
			return;
		} else if (activityId.equals("1-67")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
				TCAgent.onEvent(activity, "100007", titleName);
			}

			StockMinuteHistoryReport request = new StockMinuteHistoryReport();
			request.update(new Identifier("4352-1A0001"));
			// The reply goes to handler; no page is opened here.
			ConnectionManager.sendOnMainChannel(request, handler);
			pendingFlag = false;
			return;
		} else if (activityId.equals("1-69")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}

			StockMinuteHistoryReport request = new StockMinuteHistoryReport();
			request.update(new Identifier("4352-1A0001"));
			ConnectionManager.sendOnMainChannel(request, handler);
			pendingFlag = true;
			return;
		} else if (activityId.equals("1-60")) {

			// For the "htzq" app type, MainActivity is started here and the checks below are
			// skipped.
			if ("htzq".equals(WinnerApplication2.getInstance().getAppType())) {
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("type", 0);
				RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
				intent.putExtra("mobileNo", settings.getString("user_telephone"));
				activity.startActivity(intent);
				return;
			} else {
				if (isTalkingData.equals("1")) {
					TCAgent.onEvent(activity, "100005", titleName);
				}
			}

			RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
			// When the app type is not htzq: no user-info requirement and an activated user gives
			// MainActivity type 0; no requirement, not activated and is_forbidden_reg set also
			// gives MainActivity; every other case falls through to page 1-3.
			if (!RuntimeConfig.needPerfectUserInfo()) {
				if (!(WinnerApplication2.getInstance().getSettingsStore().isUserActivated())) {

					if (WinnerApplication2.getInstance().getPreferences().getBoolean("is_forbidden_reg") || "htzq".equals(WinnerApplication2.getInstance().getAppType())) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("type", 0);
						RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
						intent.putExtra("mobileNo", settingsStore.getString("user_telephone"));
						activity.startActivity(intent);
						return;
					}
				} else {

					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("type", 0);
					RuntimeConfig settings1 = WinnerApplication2.getInstance().getSettingsStore();
					intent.putExtra("mobileNo", settings1.getString("user_telephone"));
					activity.startActivity(intent);
					return;
				}
			}

			// Reached when user info must be completed, or when the user is not activated and
			// registration is allowed.
			Intent intent2 = new Intent();
			intent2.putExtra("kaihu", "true");

			ActivityNavigator.navigate(activity, "1-3", intent2);
			return;
		} else if (activityId.equals("1-62")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}
			RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
			if (RuntimeConfig.needPerfectUserInfo()) {
				Intent intent2 = new Intent();
				intent2.putExtra("zhangting", true);
				if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") != 1) {
					ActivityJumper.navigate(activity, "1-3", intent2);
				} else {
					intent2.setClass(v.getContext(), UserLoginActivity.class);
					ActivityJumper.startIntentDirect(activity,intent2);
				}
				return;
			} else {
				// Sets the default trade type to "1" and prefers a level-1 account. Credentials
				// are passed only when a current account exists and is level 1.
				WinnerApplication2.getInstance().getPreferences().putString("hs_setting_default_trade_type", "1");
				// Runs before getCurrentAccount so that a level-1 account, if one exists, is the
				// one whose credentials are passed.
				selectDefaultAccount();
				AccountInfo defaultAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
				Intent intent = new Intent(activity, MainActivity.class);
				if (defaultAccount != null && defaultAccount.getClientCategory().getLevel() == 1) {
					intent.putExtra("username", defaultAccount.getAccountContent());
					intent.putExtra("password", defaultAccount.getPassword());
				}
				intent.putExtra("type", 1);

				RuntimeConfig settingsStore = WinnerApplication2.getInstance().getSettingsStore();
				intent.putExtra("mobileNo", settingsStore.getString("user_telephone"));
				activity.startActivity(intent);
				// Credentials reported later through saveUser go to SaveUserListener, which stores
				// them here and starts the pre-check.
				MainActivity.setOnCRHBaseEventListener(new SaveUserListener(this));

			}
			return;
		} else if (activityId.equals("1-70")) {
			activityId = "1-70";
			// Navigates with no extras, as the final else would.
			ActivityNavigator.navigate(activity, activityId);
			return;
		} else if (activityId.equals("1-21-17-9")) {
			if (isTalkingData.equals("1")) {
				TCAgent.onEvent(activity, "100005", titleName);
			}
			Intent intent = new Intent();
			intent.putExtra("tradeType", 1);
			ActivityJumper.navigateChecked(activity, "1-21-17-9", intent);
			((HsMainActivity) this.context).switchTab("trade");
		} else if (activityId.equals("1-1-5") || activityId.equals("1-1-6")) {
			Intent intent = new Intent();
			// Copies every tag entry as a String extra; for these ids the tag holds only jumpId
			// and title_name.
			for (String key : target.keySet()) {
				intent.putExtra(key, target.get(key).toString());
			}
			ActivityNavigator.navigate(context, activityId, intent);
			return;
		} else {
			// Unmatched ids navigate with a null intent.
			ActivityNavigator.navigate(context, activityId, null);
		}
	}

	/**
	 * Does nothing when the account list is null or empty, or when the current account is already
	 * level 1. If no level-1 account exists, the current one stays.
	 */
	private static void selectDefaultAccount() {
		// switches to the first account of level 1 when there is no current account or it is of another level
		List<AccountInfo> accounts = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
		AccountInfo current = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
		if (accounts != null && accounts.size() > 0 && (current == null || current.getClientCategory().getLevel() != 1)) {
			for (int i = 0, size = accounts.size(); i < size; i++) {
				AccountInfo info = accounts.get(i);
				// The first match in list order wins: levels [2, 1, 1] select the account at index
				// 1.
				if (1 == accounts.get(i).getClientCategory().getLevel()) {
					WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(info);
					break;
				}
			}
		}
	}

	// builds a trade account from the login response, or returns null
	AccountInfo createLoginAccount(ResponseMessage message) {
		// Only function id 200 is handled; any other message returns null without a toast.
		if (message.getFunctionId() == 200) {
			RequestPacket packet = new RequestPacket(message.getMessageBody());
			String fundAccount = packet.getString("fund_account");
			// A null or blank fund_account shows a toast and returns null.
			if (fundAccount != null && fundAccount.trim().length() > 0) {
				Map<String, String> fields = new HashMap<String, String>();
				fields.put("fund_account", fundAccount);
				String branchNo = packet.getString("branch_no");
				// A missing branch_no falls back to 1001 for both branch_no and op_branch_no, the
				// same branch SaveUserListener sets.
				if (branchNo != null && branchNo.trim().length() > 0) {
					fields.put("branch_no", branchNo);
					fields.put("op_branch_no", branchNo);
				} else {
					fields.put("branch_no", "1001");
					fields.put("op_branch_no", "1001");
				}
				fields.put("client_id", packet.getString("client_id"));
				fields.put("init_date", packet.getString("init_date"));
				fields.put("login_date", TradeHelper.joinNonEmpty(packet.getString("login_date"), packet.getString("login_time")));
				fields.put("client_rights", packet.getString("client_rights"));
				// Also replaces the sessionInfo field as a side effect.
				sessionInfo = new LoginInfoResponse(message.getMessageBody());
				fields.put("SessionNo", sessionInfo.getSessionNo());
				fields.put("UserCode", sessionInfo.getUserCode());
				fields.put("UserParam1", sessionInfo.getUserParam1());
				fields.put("UserParam2", sessionInfo.getUserParam2());
				fields.put("UserParam3", sessionInfo.getUserParam3());
				fields.put("corp_end_date", sessionInfo.getCorpEndDate());
				String riskLevel = sessionInfo.getCorpRiskLevel();
				fields.put("corp_risk_level", sessionInfo.getCorpRiskLevel());
				String riskLevelName = sessionInfo.getCorpRiskLevelName();
				// The name is derived from the level only when the name is blank and the level is
				// not; otherwise the returned name is kept, even if blank.
				String levelName = StringUtils.isTrimEmpty(riskLevelName) && !StringUtils.isTrimEmpty(riskLevel)
						? AccountInfo.getRiskLevelName(riskLevel) : riskLevelName;
				fields.put("corp_valid_flag", sessionInfo.getCorpValidFlag());
				fields.put("corp_risklevel_name", levelName);
				fields.put("input_content", "1");
				fields.put("content_type", "0");
				// userName and password come from saveUser; if it has not run, both are null here.
				fields.put("account_content", userName);
				fields.put("password", password);
				fields.put("entrust_safety", "1");
				AccountInfo account = new AccountInfo();
				account.init(fields);
				// Relies on a first client category being present; its copy is renamed and set to
				// level 1, the level selectDefaultAccount prefers.
				Business category = WinnerApplication2.getInstance()
						.getConnectionManager().getClientCategories().get(0).copy();
				packet.getString("asset_type");
				category.setName("普通交易");
				category.setLevel(1);
				account.setClientCategory(category);
				account.setInputContent("1");
				account.setInputContentName("资金账号");
				return account;
			}
			Toast.makeText(context, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
		}
		return null;
	}

	/**
	 * Replaces placeholders in url, then opens page 1-65; no_title is added only when noTitle is
	 * true, and noTitle must not be null because it is unboxed.
	 */
	final void openWebPage(String url, String title, Boolean noTitle) {
		Intent intent = new Intent();
		intent.putExtra("url", UrlPlaceholders.replaceBasicPlaceholders(context, url));
		intent.putExtra("title_name", title);
		if (noTitle)
			intent.putExtra("no_title", noTitle);
		ActivityJumper.navigate(activity, "1-65", intent);
	}

	/**
	 * Like openWebPage, but merges extras after url and title so its keys win on a clash, and
	 * opens page 2-38 when extras set isNoWinnerTitle true, otherwise 1-65.
	 */
	private void openWebPageWithExtras(String url, String title, Boolean noTitle, Bundle extras) {
		Intent intent = new Intent();
		intent.putExtra("url", UrlPlaceholders.replaceBasicPlaceholders(context, url));
		intent.putExtra("title_name", title);
		if (noTitle)
			intent.putExtra("no_title", noTitle);
		intent.putExtras(extras);
		boolean boolean1 = intent.getExtras().getBoolean("isNoWinnerTitle");
		if (Boolean.valueOf(boolean1))
			ActivityJumper.navigate(activity, "2-38", intent);
		else
			ActivityJumper.navigate(activity, "1-65", intent);
	}

	/**
	 * Subclasses can override this to inflate another item layout; its root must be a Button,
	 * since createFunctionButton casts it.
	 */
	protected int getItemLayoutId() {
		return R.layout.home_function_button_item;
	}

}
