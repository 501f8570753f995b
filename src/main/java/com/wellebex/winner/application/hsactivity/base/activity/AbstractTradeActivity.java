/*
 * Base for trade screens. onCreate registers the activity in ActivityStack and builds a shell
 * layout whose inner upLayout receives every subclass setContentView. It then requests the window
 * title feature and calls the subclass hook onWellebexCreate before wiring the title bar, whose
 * buttons share one listener that calls back into overridable handle methods. Numbered dialogs are
 * built once in onCreateDialog and refreshed in onPrepareDialog from hook methods that subclasses
 * override for titles, message, button listeners and date listener. The progress dialog, the two
 * soft keyboards and the idle lock timer are state touched across lifecycle callbacks, and finish
 * removes the activity from the stack it joined in onCreate.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomeTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.MyRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseBucangActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseReturnEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseZhanqiActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.ActivityStructProvider;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.CrashHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;
import com.dorvalia.countly.CountlyAgent;

import java.util.Calendar;

/**
 * 交易界面基类。直接继承自Activity,而不是AbstractActivity。
 * 所有的交易界面需要继承这个类,而不是AbstractActivity。
 */
public abstract class AbstractTradeActivity extends Activity implements
		ActivityStructProvider {
	public AbstractTradeActivity() {
	}

	/**
	 * Menu id taken from the "activity_id" intent extra in onCreate; it keys the title lookup in
	 * getCustomeTitle and the menu struct in getActivityStruct, and is null when the extra is
	 * absent.
	 */
	public String activityId;

	public String getActivityId() {
		return activityId;
	}

	public TextView helpBtn;

	public RelativeLayout titleWidget;

	public static final int DIALOG_RECEIVE_DATA = 0;

	/**
	 * Static, so shared by every trade activity and overwritten with the default display size each
	 * time any of them is created.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	public static final int DIALOG_MORE_MENU = 1;

	public static final int DIALOG_SEARCHs_STOCK = 2;

	/**
	 * 警告对话框
	 */
	public static final int DIALOG_WARNING = 3;

	public static final int DIALOG_DATE = 4;

	/** 确认对话框 */
	public static final int DIALOG_CONFIRM = 5;

	/** 卖出或者买入确认对话框 */
	public static final int DIALOG_SELL_OR_BUY = 6;

	/** 股票自选操作 */
	public static final int DIALOG_ZIXUANPAIXU = 7;

	/** 时间选择 */
	public static final int DIALOG_TIME = 8;

	/** 跌价备付金 */
	public static final int DIALOG_DIEJIA = 9;

	/** 参数化 */
	public static final int DIALOG_SELF_DEFINE = 10;

	/** 板块选择 */
	public static final int DIALOG_BANKUAI = 11;

	/** 删除选中的某个股票 */
	public static final int DIALOG_DELETE_STOCK = 12;

	/** 股票交易提示框 */
	public static final int DIALOG_SINGLE_DEFINE = 13;

	public static final int DELAY_SHOWPROGRESS = 0;

	/**
	 * Second keyboard, checked alongside softKeyBoard when hiding on pause and on the back key;
	 * dismissSoftKeyBoard hides it only when softKeyBoard is not showing.
	 */
	public MySoftKeyBoard subSoftKeyBoard;

	/**
	 * Message for the confirm, warning and single-button dialogs, read through
	 * getWaringDialogMessage; the warning dialog re-reads it in onPrepareDialog on every show,
	 * while the confirm and single dialogs take it only when first created.
	 */
	public String WaringDialogMessage = "提示";

	public MySoftKeyBoard softKeyBoard;

	public LinearLayout upLayout;

	/**
	 * Field whose text, or whose String tag for dates, seeds the date and time pickers in
	 * onPrepareDialog.
	 */
	public EditText dateEditText;

	public LinearLayout mainLayout;

	public ImageButton leftBackButton;

	protected ImageButton messageButton;

	protected ImageButton searchButton;

	protected ImageButton closeButton;

	protected ImageButton settingButton;

	public TextView titleText;

	protected TextView titleChild;

	public TextView editMyStock;

	protected InputMethodManager inputMethodManager;

	public ScrollMenuBar scrollMenuBar;

	/**
	 * Subclass setup hook, run inside onCreate after the window feature is requested and before
	 * initTitleBar, so any content it sets exists when the title bar views are looked up, but the
	 * title bar fields are still unset while it runs.
	 */
	public abstract void onWellebexCreate(Bundle savedInstanceState);

	/**
	 * One listener instance shared by the back, close, search, setting and help buttons.
	 */
	protected View.OnClickListener buttonClickListener = new TradeButtonClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When a crash marker is present the activity does not start: the app-icon notification is
		// cancelled and the whole process is killed.
		if (CrashHandler.hasCrashMarker(getApplicationContext())) {
			((NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE))
					.cancel(R.drawable.app_icon);
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		Intent intent = getIntent();
		activityId = intent.getStringExtra("activity_id");
		// Paired with removeActivity in finish.
		ActivityStack.getInstance().addActivity(this);
		LayoutInflater inflater = getLayoutInflater();
		// These two layouts must exist before onWellebexCreate, because the setContentView
		// overrides put the subclass content into upLayout inside mainLayout.
		mainLayout = (LinearLayout) inflater.inflate(
				R.layout.abstract_activity_main_layout, null);
		upLayout = (LinearLayout) mainLayout.findViewById(R.id.main_up_layout);
		// A window feature must be requested before any content is set, so this comes before
		// onWellebexCreate. Keep the repurchase list in step with the one in initTitleBar.
		if (this instanceof WebHomeTradeActivity) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			if (!(this instanceof RepurchaseReturnEntrustPage
					||this instanceof RepurchaseZhanqiActivity
					||this instanceof RepurchaseBucangActivity
					||this instanceof MyRepurchaseActivity
					)) {
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			}
		}
		onWellebexCreate(savedInstanceState);
		initTitleBar();
		// leftBackButton and searchButton are assigned in initTitleBar; both setters ignore null,
		// which occurs when the title bar is hidden or the layout lacks the view.
		setLeftHomeButtonText(leftBackButton);
		setRightHomeButtonText(searchButton);
		Display display = this.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		this.inputMethodManager = (InputMethodManager) this
				.getSystemService("input_method");
		// When no table instance exists, one is built from the bytes decoded from the stored
		// "quote_init_data" preference; an empty value skips this, and any decode or parse failure
		// is swallowed so the screen still opens.
		if (SecurityInfoTable.getInstance() == null) {
			String quoteInitDataStr = this.getWinnerApplication()
					.getPreferences().get("quote_init_data");
			if (!TextUtils.isEmpty(quoteInitDataStr)) {
				try {
					byte[] bytes = StringUtils.decodeBytes(quoteInitDataStr);
					new SecurityInfoTable(bytes);
				} catch (Exception e) {
					// ignored
				}
			}
		}

		// initTitleBar already hides the search button; this repeats the hide when the subclass
		// turns search off or the file manager marks search hidden.
		if (searchButton != null && (!showSearch()||WinnerApplication2.getInstance().getFileManager().isSearchHidden())) {
			searchButton.setVisibility(View.GONE);
		}
		// Subclasses returning true from showCloseBtn swap the back button for the close button;
		// both views must exist in the title layout.
		if (showCloseBtn()) {
			leftBackButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Override to return true to skip initTitleBar entirely, leaving every title bar field null.
	 */
	protected boolean isTitleBarHidden() {
		return false;
	}

	/**
	 * Installs the title layout and looks up the title bar views by id; any lookup can yield null
	 * when the layout lacks that view.
	 */
	protected void initTitleBar() {
		if (isTitleBarHidden())
			return;
		int titleWidgetId = R.layout.winner_title;
		// Must match the repurchase list in onCreate: these four pages did not request a custom
		// title there, so setting the feature layout is skipped for them.
		if (this instanceof RepurchaseReturnEntrustPage
				||this instanceof RepurchaseZhanqiActivity
				||this instanceof RepurchaseBucangActivity
				||this instanceof MyRepurchaseActivity
				) {

		} else {
			getWindow().setFeatureInt(7, titleWidgetId);
		}
		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		int opId = TradeRouter.getInstance().getPendingOp();
		// A pending op value other than -1 is applied directly as the title background colour.
		if (-1 != opId && titleWidget != null) {
			titleWidget.setBackgroundColor(opId);
		}
		if (titleWidget != null) {
			String tag = this.getWinnerApplication().getPreferences()
					.get("app_type");
			// For the "gszq" app type a drawable background replaces any colour set just above.
			if ("gszq".equals(tag)) {
				titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
			}
		}
		titleText = (TextView) findViewById(R.id.title_text);
		scrollMenuBar = (ScrollMenuBar) findViewById(R.id.top_bar);
		// For the "1-21-1" activity id the scroll menu bar replaces the plain title text.
		if (getActivityId() != null
				&& getActivityId().equals("1-21-1")) {
			scrollMenuBar.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
		}
		titleChild = (TextView) findViewById(R.id.title_child);
		messageButton = (ImageButton) findViewById(R.id.message_button);
		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		closeButton = (ImageButton) findViewById(R.id.close_button);
		editMyStock = (TextView) findViewById(R.id.edit_my_stock);
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(buttonClickListener);
		}
		if (closeButton != null) {
			closeButton.setOnClickListener(buttonClickListener);
		}
		searchButton = (ImageButton) findViewById(R.id.search_button);
		if (searchButton != null) {
			searchButton.setOnClickListener(buttonClickListener);
			searchButton.setVisibility(View.GONE);
		}

		settingButton = (ImageButton) findViewById(R.id.set_button);
		if (settingButton != null) {
			settingButton.setOnClickListener(buttonClickListener);
		}
		helpBtn = (TextView) findViewById(R.id.help_button);
		if (helpBtn != null) {
			helpBtn.setOnClickListener(buttonClickListener);
		}

		// Title source order: the "title" intent extra, else getCustomeTitle, trimmed.
		if (titleText != null) {
			String title = this.getIntent().getStringExtra("title");
			if (title != null) {
				titleText.setText(title);
			}
			else {
				titleText.setText(getCustomeTitle().toString().trim());
			}
		}
	}

	/**
	 * The layout is inflated into upLayout, cleared first, and the window shows mainLayout, so the
	 * shell from onCreate wraps every subclass layout; upLayout must already exist, which onCreate
	 * ensures before onWellebexCreate.
	 */
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater mInflater = LayoutInflater.from(this);
		upLayout.removeAllViews();
		mInflater.inflate(layoutResID, upLayout);
		super.setContentView(mainLayout);
	}

	/**
	 * Unlike the resource overload this does not clear upLayout, so repeated calls stack views
	 * inside it.
	 */
	@Override
	public void setContentView(View view) {
		upLayout.addView(view);
		super.setContentView(mainLayout);

	}

	public WinnerApplication2 getWinnerApplication() {
		return WinnerApplication2.getInstance();
	}

	protected final View.OnClickListener getButtonClickListener() {
		return buttonClickListener;
	}

	@Override
	protected void onPause() {
		// Both keyboards are hidden so their layout changes are undone before the screen leaves;
		// clearing softKeyBoard makes handleRightHomeButton build a new keyboard on the next
		// search press.
		CountlyAgent.getInstance().onPause(this);
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.hideAndRestoreLayout();
		}
		if (subSoftKeyBoard != null && subSoftKeyBoard.isShowing()) {
			subSoftKeyBoard.hideAndRestoreLayout();
		}
		softKeyBoard = null;
		super.onPause();
	}

	/**
	 * 设置顶部标题
	 */
	public void setCustomeTitle(final String title) {

		runOnUiThread(new TitleUpdateRunnable(this, title));

	}

	/**
	 * Lookup order: the config manager title for activityId, then the menu entry's title, then the
	 * app_name string; with no config manager it goes straight to app_name.
	 */
	public CharSequence getCustomeTitle() {
		Resources resources = null;
		if (WinnerApplication2.getInstance().getConfigManager() != null) {
			String title = WinnerApplication2.getInstance().getConfigManager()
					.getTitle(getActivityId());
			if (title != null) {
				return title;
			}
			ActivityStruct ac = MenuManager.getInstance().getMenu(
					getActivityId());
			if (ac != null) {
				title = ac.getTitle();
				if (title != null) {
					return title;
				}

			}
			resources = getResources();
		} else {
			resources = getResources();
		}
		return resources.getString(R.string.app_name);
	}

	/**
	 * 创建对话框
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog calls this once per id and caches the result, and onPrepareDialog updates it
		// before each show; ids with no dialog here (more menu, search, delete stock, sort) yield
		// null.
		Dialog dialog = null;
		AlertDialog.Builder builder;

		switch (id) {
		case DIALOG_MORE_MENU:
		case DIALOG_SEARCHs_STOCK:
			break;
		case DIALOG_RECEIVE_DATA:
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage("加载数据,请稍候……");
			progress.setIndeterminate(true);
			progress.setCancelable(true);
			progress.setButton("关闭", new DialogCancelListener(this));
			// Kept so showProgressDialog, isProgressDialogShowing and dismissProgressDialog can
			// check it without calling showDialog.
			progressDialog = progress;
			return progress;
		case DIALOG_CONFIRM:
			builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(getConfirmDialogTitle())
					.setMessage(getWaringDialogMessage());
			DialogInterface.OnClickListener l = getPositiveButtonOnClickListener();
			if (l != null) {
				builder.setPositiveButton(android.R.string.ok, l);
			}
			l = getNegativeButtonOnClickListener();
			if (l != null) {
				builder.setNegativeButton(android.R.string.cancel, l);
			}
			dialog = builder.create();
			break;

		case DIALOG_WARNING:
			builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(getWarningDialogTitle())
					.setMessage(getWaringDialogMessage());
			// Overrides the setCancelable(true) in the chain, so the warning dialog closes only
			// through its buttons.
			builder.setCancelable(false);
			l = getPositiveButtonOnClickListener();
			if (l != null) {
				builder.setPositiveButton(android.R.string.ok, l);
			}
			l = getNegativeButtonOnClickListener();
			if (l != null) {
				builder.setNegativeButton(android.R.string.cancel, l);
			}
			dialog = builder.create();
			break;

		// Same as the confirm dialog but with only the positive button.
		case DIALOG_SINGLE_DEFINE:
			builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(getConfirmDialogTitle())
					.setMessage(getWaringDialogMessage());
			l = getPositiveButtonOnClickListener();
			if (l != null) {
				builder.setPositiveButton(android.R.string.ok, l);
			}
			dialog = builder.create();
			break;
		case DIALOG_DATE:
			// The fixed initial date is replaced in onPrepareDialog before every show.
			DatePickerDialog dateDialog = new DatePickerDialog(this,
					getDateSetListener(), 2010, 0, 1);
			// Relabels the positive button; passing the dialog as its own listener keeps its
			// default handling, which reports the date to getDateSetListener.
			dateDialog.setButton("确定", dateDialog);
			dialog = dateDialog;
			break;
		case DIALOG_TIME:
			// No time-set listener is given, so the chosen time is not reported; the fixed start
			// time is replaced in onPrepareDialog.
			TimePickerDialog timeDialog = new TimePickerDialog(this, null, 9,
					30, true);
			dialog = timeDialog;
			break;
		case DIALOG_DELETE_STOCK:
		case DIALOG_ZIXUANPAIXU:
			break;
		case DIALOG_SELF_DEFINE:
			dialog = new AlertDialog.Builder(this).setCancelable(true).create();
			break;

		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	/**
	 * 准备对话框
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Zero means no usable value and triggers the current-date fallback below.
		int defYear = 0;
		int defMonth = 0;
		int defDay = 0;
		String tempDate;
		switch (id) {
		// The confirm dialog is not refreshed, so its title, message and buttons stay as first
		// built.
		case DIALOG_CONFIRM:
			break;
		case DIALOG_WARNING:
			AlertDialog alertDialog = (AlertDialog) dialog;
			alertDialog.setTitle(getWarningDialogTitle());
			alertDialog.setMessage(getWaringDialogMessage());
			DialogInterface.OnClickListener ds = getPositiveButtonOnClickListener();
			if (ds != null) {
				// Listeners are re-read on every show, so a subclass can change them between
				// shows; a null listener leaves any previously set button in place.
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
						getResources().getString(android.R.string.ok), ds);
			}
			ds = getNegativeButtonOnClickListener();
			if (ds != null) {
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						getResources().getString(android.R.string.cancel), ds);
			}
			break;
		case DIALOG_DATE:
			DatePickerDialog datePickerDialog = (DatePickerDialog) dialog;
			// 重新设置输入框没有数据的问题
			if (dateEditText != null) {
				tempDate = dateEditText.getText().toString();
				// A tag wins over the visible text; it must be a String or this cast throws.
				if (dateEditText.getTag() != null) {
					tempDate = (String) dateEditText.getTag();
				}
				// Only an 8-character yyyyMMdd value is parsed; month digits 03 become index 2
				// because DatePicker months are zero-based, and anything unparsable resets all
				// three to zero.
				if (tempDate.length() == 8) {
					try {
						defYear = Integer.parseInt(tempDate.substring(0, 4));
						defMonth = Integer.parseInt(tempDate.substring(4, 6)) - 1;
						defDay = Integer.parseInt(tempDate.substring(6));
					} catch (Exception e) {
						defYear = 0;
						defMonth = 0;
						defDay = 0;
					}
				}
			}
			// Empty, malformed or year-zero input falls back to today's date.
			if (defYear == 0) {
				Calendar calendar = Calendar.getInstance();
				defYear = calendar.get(Calendar.YEAR);
				defMonth = calendar.get(Calendar.MONTH);
				defDay = calendar.get(Calendar.DAY_OF_MONTH);
			}

			datePickerDialog.updateDate(defYear, defMonth, defDay);
			break;
		case DIALOG_TIME:
			TimePickerDialog timePickerDialog = (TimePickerDialog) dialog;
			int defHour = 0, defMinute = 0;
			// Expects "H:mm"-style text; a missing colon or non-numeric parts end in the catch
			// with a zero hour.
			if (dateEditText != null
					&& dateEditText.getText().toString().trim().length() != 0) {
				tempDate = dateEditText.getText().toString();
				try {
					defHour = Integer.parseInt(tempDate.split(":")[0].trim());
					defMinute = Integer.parseInt(tempDate.split(":")[1].trim());
				} catch (Exception e) {
					defHour = 0;
					defMinute = 0;
				}
			}
			// An hour of 0, parsed or defaulted, is treated as unset and replaced by the current
			// hour and minute.
			if (defHour == 0) {
				Calendar calendar = Calendar.getInstance();
				defHour = calendar.get(Calendar.HOUR_OF_DAY);
				defMinute = calendar.get(Calendar.MINUTE);
			}
			timePickerDialog.updateTime(defHour, defMinute);
			break;
		case DIALOG_DELETE_STOCK:
		case DIALOG_ZIXUANPAIXU:
			break;
		}
	}

	public int getConfirmDialogTitle() {
		return R.string.confirm_title;
	}

	public int getWarningDialogTitle() {
		return R.string.dialog_title_waring_defalut;
	}

	/**
	 * The default null gives a date picker that reports nothing when a date is set.
	 */
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return null;
	}

	/**
	 * Returning null, the default, omits the cancel button from the confirm and warning dialogs;
	 * the positive hook below works the same way for the OK button.
	 */
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return null;
	}

	public String getWaringDialogMessage() {
		return WaringDialogMessage;
	}

	ProgressDialog progressDialog;
	public Handler handler = new Handler();
	/**
	 * Its pending callbacks are removed in dismissProgressDialog.
	 */
	Runnable dismissProgressTask = new ShowDialogRunnable(this);

	/**
	 * showDialog runs onCreateDialog only on the first call, which assigns progressDialog; later
	 * calls reuse it, and the isShowing check avoids showing it twice. Exceptions are printed, not
	 * thrown.
	 */
	public void showProgressDialog() {
		try {
			if (progressDialog == null || !progressDialog.isShowing()) {
				showDialog(DIALOG_RECEIVE_DATA);
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	public boolean isProgressDialogShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		}
		return false;
	}

	public void showProgressDialog(
			DialogInterface.OnCancelListener cancelListener) {
		try {
			if (progressDialog == null || !progressDialog.isShowing()) {
				showDialog(DIALOG_RECEIVE_DATA);
			}
			// The listener is attached after showDialog, which builds the dialog on the first call.
			if (progressDialog != null) {
				progressDialog.setOnCancelListener(cancelListener);
			}
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	public void dismissProgressDialog() {
		handler.removeCallbacks(dismissProgressTask);
		// dismissDialog keeps the dialog cached for the next showProgressDialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			dismissDialog(DIALOG_RECEIVE_DATA);
		}
	}

	public void showToast(final int resId) {
		StringUtils.showToast(resId);
	}

	public void showToast(String message) {
		StringUtils.showToast(message);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed to hide whichever keyboard is open, so the activity finishes only on a
		// back press with no keyboard showing.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& ((softKeyBoard != null && softKeyBoard.isShowing()) || (subSoftKeyBoard != null && subSoftKeyBoard
						.isShowing()))) {
			dismissSoftKeyBoard();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void onExitSoftBoard() {

	}

	/**
	 * 隐藏软键盘
	 */
	public final void dismissSoftKeyBoard() {
		// The main keyboard is preferred; the sub keyboard is hidden only when the main one is
		// absent or hidden, so one call closes at most one keyboard.
		MySoftKeyBoard d = softKeyBoard != null && softKeyBoard.isShowing() ? softKeyBoard
				: subSoftKeyBoard;
		if (d != null && d.isShowing()) {
			d.hideAndRestoreLayout();

		}
	}

	public void disposeKeyBoard() {
		dismissSoftKeyBoard();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public ActivityStruct getActivityStruct() {
		return MenuManager.getInstance().getMenu(activityId);
	}

	public void onShowSoftKeyboard() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch counts as activity for the idle lock while connected, unless the connection
		// disables auto lock.
		if (WinnerApplication2.getInstance().getConnectionManager().isConnected()
				&& !WinnerApplication2.getInstance().getConnectionManager()
						.getConnection().isAutoLockDisabled()) {
			IdleLockTimer.getInstance().restart();
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onResume() {
		// The stored scaled density is written into the display metrics before the screen resumes,
		// so text sizing follows the app setting.
		float sacleSize = WinnerApplication2.getInstance().getSettingsStore()
				.getScaledDensity();
		this.getResources().getDisplayMetrics().scaledDensity = sacleSize;
		CountlyAgent.getInstance().onResume(this);
		ActivityJumper.showLockScreen(this);
		// The login screen neither restarts the idle timer nor clears its locked flag.
		if (!(this instanceof LoginActivity)) {
			IdleLockTimer.getInstance().restart();
			IdleLockTimer.getInstance().locked = false;
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (softKeyBoard != null) {
			softKeyBoard.release();
		}
		super.onDestroy();
	}

	public void setLeftHomeButtonText(ImageButton left) {
		if (left != null)
			left.setImageResource(R.drawable.home_title_btn_back);
	}

	public void refresh() {

	}

	public void handleLeftHomeButton() {
		this.finish();
	}

	public void setRightHomeButtonText(ImageButton search) {
		if (search != null)
			search.setImageResource(R.drawable.home_title_search);
	}

	public boolean showSearch() {
		return true;
	}

	public boolean showCloseBtn() {
		return false;
	}

	public void handRightHelpButton() {

	}

	/**
	 * Search button handler: shows softKeyBoard with keyboard type 1, creating it on first use,
	 * and does nothing while it is already showing.
	 */
	public void handleRightHomeButton() {
		if (softKeyBoard == null) {
			softKeyBoard = new MySoftKeyBoard(this, 1);
			softKeyBoard.show2();

		} else {
			if (softKeyBoard.isShowing()) {
				return;
			}
			softKeyBoard.setKeyboardType(1);
			softKeyBoard.show2();

		}
	}

	public void handlesetButton() {
		// The setting button navigates to menu id "1-20".
		ActivityJumper.navigate(this, "1-20");
	}

	/**
	 * Every finish removes the activity from ActivityStack, undoing the add in onCreate;
	 * onBackPressed and handleLeftHomeButton both come through here.
	 */
	@Override
	public void finish() {
		ActivityStack.getInstance().removeActivity(this);
		super.finish();
	}
}
