/*
 * Serves as the shared base for screens. onCreate kills the process when a crash marker exists and
 * registers the screen in the activity stack. It then inflates a main layout, picks the window
 * title feature, hands off to the subclass through onWellebexCreate, and finally installs the
 * title bar and wires its buttons. setContentView places subclass layouts either under a generated
 * function bar, for ListViewCallback implementers, or into the upLayout slot of mainLayout.
 * Dialogs are created and refreshed by numeric id, with subclasses supplying titles, messages and
 * button listeners through overridable getters, and two soft keyboards are dismissed on back, on
 * pause and through disposeKeyBoard.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.hsactivity.home.ZhiGuActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.ActivityStructProvider;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.CrashHandler;
import com.wellebex.winner.tools.StringUtils;
import com.dorvalia.countly.CountlyAgent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Subclasses must implement onWellebexCreate, which onCreate calls after window features are
 * requested and before the title bar is installed; the ActivityStruct lookup is keyed by the
 * activity_id intent extra.
 */
public abstract class AbstractActivity extends BaseActivity implements
		ActivityStructProvider {

	public static final int DELAY_SHOWPROGRESS = 0;

	/**
	 * Dialog ids handled by onCreateDialog and onPrepareDialog; ids whose case only breaks get a
	 * null dialog from this class, so a subclass must override onCreateDialog to supply them.
	 */
	public static final int DIALOG_RECEIVE_DATA = 0;

	public static final int DIALOG_MORE_MENU = 1;

	public static final int DIALOG_SEARCHs_STOCK = 2;
	
	public static final int DIALOG_WARNING = 3;

	public static final int DIALOG_DATE = 4;
	
	public static final int DIALOG_CONFIRM = 5;

	public static final int DIALOG_SELL_OR_BUY = 6;

	public static final int DIALOG_ZIXUANPAIXU = 7;
	
	public static final int DIALOG_TIME = 8;

	public static final int DIALOG_DIEJIA = 9;
	public static final int DIALOG_SELF_DEFINE = 10;
	public static final int DIALOG_BANKUAI = 11;

	public static final int DIALOG_DELETE_STOCK = 12;
	public static final int DIALOG_SINGLE_DEFINE = 13;


	/**
	 * Message used by the warning, confirm and single-button dialogs through
	 * getWaringDialogMessage; callers may set it before showDialog, and onPrepareDialog rereads it
	 * for the warning dialog each time that dialog is shown.
	 */
	public String WaringDialogMessage = "提示";
	/**
	 * Created lazily by handleRightHomeButton, then dismissed and set to null in onPause, so the
	 * next search tap after a resume builds a new keyboard; released in onDestroy if still set.
	 */
	public MySoftKeyBoard softKeyBoard;

	// 左上角回退按钮
	protected ImageButton leftBackButton;
	// 中间标题
	public TextView titleText;
	public TextView childTitleText;
	// 消息按钮
	protected ImageButton messageButton;

	// 右上角查找按钮
	protected ImageButton searchButton;

	/**
	 * Built only in setContentView for ListViewCallback screens with more than one function title;
	 * stays null otherwise.
	 */
	protected FunctionBar functionBar;

	/**
	 * Passed to the function bar as its index, and read only while the bar is built, so it must be
	 * set before setContentView.
	 */
	protected int functionBarIndex = 0;

	protected ImageButton settingButton;

	protected TextView editMyStockView;

	/**
	 * Root view inflated in onCreate; non-list screens put their layout into upLayout and then use
	 * mainLayout as the content view.
	 */
	public LinearLayout mainLayout;

	public LinearLayout upLayout;

	// 标题条
	public RelativeLayout titleWidget;

	protected InputMethodManager inputMethodManager;

	/**
	 * Read from the activity_id extra in onCreate; it keys both the MenuRegistry entry and the
	 * configured title.
	 */
	private String activityIdentifier;

	public String getActivityId() {
		return activityIdentifier;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With a crash marker present, the notification keyed by the app icon resource id is
		// cancelled and the process is killed, so no screen starts after a crash; the return skips
		// the rest of onCreate.
		if (CrashHandler.hasCrashMarker(getApplicationContext())) {
			NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(R.drawable.app_icon);
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}

		Intent intent = getIntent();
		activityIdentifier = intent.getStringExtra("activity_id");

		// An isview extra equal to the string true marks a screen hosted as a view; such screens
		// are not pushed onto the activity stack and get no window feature or title bar.
		String isView = intent.getStringExtra("isview");

		if (!"true".equals(isView)) {
			// ActivityStack tracks only screens that have a MenuRegistry entry for their
			// activity_id.
			if (getActivityStruct() != null) {
				ActivityStack.getInstance().addActivity(this);
			}
		}

		// Inflated before onWellebexCreate, because the setContentView overloads the subclass
		// calls there write into upLayout and mainLayout.
		mainLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.abstract_activity_main_layout, null);
		upLayout = (LinearLayout) mainLayout.findViewById(R.id.main_up_layout);

		// Window features must be requested before any content is added, which is why this block
		// runs before onWellebexCreate, where subclasses set their content. Activities started with
		// "isview" = "true" are hosted as views, so they request no window feature and get no
		// title bar.
		if (!"true".equals(isView)) {
			// The no_title extra wins. The browser, F10 quote, information-more, FZInfo and
			// ZhiGuActivity screens get no title, and every other screen gets the custom title
			// that initTitleBar fills.
			if (getIntent().getBooleanExtra("no_title", false)) {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			} else if (!(this instanceof HybridBrowserActivity)
					&& !(this instanceof NewF10QuoteActivity)
					&& !(this instanceof StockInformationMoreActivity)
					&& !(this instanceof FZInfo)) {
				if (this instanceof ZhiGuActivity) {
					requestWindowFeature(Window.FEATURE_NO_TITLE);
				} else {
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				}
			} else {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			}
		}

		onWellebexCreate(savedInstanceState);

		if (!"true".equals(isView)) {
			// The custom title layout can only be installed after the content view exists, so
			// initTitleBar has to come after onWellebexCreate.
			initTitleBar();
		}
		// Runs for view-hosted screens too; both setters ignore a null button, which is what they
		// get when initTitleBar did not run or the layout lacks the view.
		setLeftHomeButtonText(leftBackButton);
		// For the app type "sczq", the search button keeps whatever image its layout gives it.
		if(!"sczq".equals(WinnerApplication.getInstance().getAppType())){
			setRightHomeButtonText(searchButton);
		}
		
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// The code table is built from the cached quote init data only when no instance exists
		// yet. The preference string is turned into bytes and passed to the constructor, and the
		// new object is not stored here. Any exception is swallowed, so a bad cache leaves startup
		// running.
		if (SecurityInfoTable.getInstance() == null) {

			String quoteDataBase = this.getWinnerApplication().getPreferences()
			.getString("quote_init_data");
			if (!TextUtils.isEmpty(quoteDataBase)) {
				try {
					// 用缓存的行情初始化数据创建码表
					byte[] byteKey = StringUtils.toByteArray(quoteDataBase);
					new SecurityInfoTable(byteKey);
				} catch (Exception ex) {
				}
			}
		}

		// Hidden when the subclass returns false from showSearch or the file manager disables
		// search; this check runs last in onCreate.
		if (searchButton != null && (!showSearch() || WinnerApplication.getInstance().getFileManager().isSearchDisabled())) {
			searchButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Touch中每次都获得最新的锁屏时间
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch restarts the idle lock timer only while the connection is up and the session is
		// unlocked; the event is passed on in every case.
		if (WinnerApplication.getInstance().getConnectionManager().isConnected()
				&& !WinnerApplication.getInstance().getConnectionManager()
						.getSession().isLocked()) {
			IdleLockTimer.getInstance().resumeIfNotLocked();
		}
		return super.dispatchTouchEvent(ev);
	}

	protected boolean isTitleHidden() {
		return false;
	}
	
	protected void initTitleBar() {
		// A subclass returning true from isTitleHidden skips the custom title, so every title view
		// field stays unset by this method.
		if (!isTitleHidden()) {
			// Installs the winner_title layout into the custom title area requested in onCreate;
			// each findViewById below may return null if the layout lacks that id.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
			titleWidget = (RelativeLayout) findViewById(R.id.screen);
			
			// 特定应用类型时设置标题栏背景
			if("gszq".equals(WinnerApplication.getInstance().getPreferences().getString("app_type")))
			{
				if(titleWidget!=null)
				titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
			};
			
			titleText = (TextView) findViewById(R.id.title_text);
			childTitleText = (TextView) findViewById(R.id.title_child);
			messageButton = (ImageButton) findViewById(R.id.message_button);
			leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
			editMyStockView = (TextView) findViewById(R.id.edit_my_stock);

			if (leftBackButton != null) {
				// The back, search and setting buttons share one listener, buttonClickListener.
				leftBackButton.setOnClickListener(this.buttonClickListener);
			}
			searchButton = (ImageButton) findViewById(R.id.search_button);

			if (searchButton != null) {
				searchButton.setOnClickListener(this.buttonClickListener);
			}
			settingButton = (ImageButton) findViewById(R.id.set_button);

			if (settingButton != null) {
				settingButton.setOnClickListener(this.buttonClickListener);
			}
			// A title extra in the intent overrides the configured title; getCustomeTitle is used
			// otherwise.
			String activityTitle = getIntent().getStringExtra("title");
			if (titleText != null) {
				if (activityTitle != null) {

					titleText.setText(activityTitle);                            //如果传入了就设置为传入的参数

				} else {
					titleText.setText(getCustomeTitle().toString().trim());

				}
			}
		}
	}

	/**
	 * getInterfaces lists only the interfaces this class declares directly, so a screen that gets
	 * ListViewCallback only through a superclass takes the plain path. List screens get a content
	 * layout from the callback, or a generated vertical layout. The layout resource is inflated
	 * into it, and the View overload adds it to upLayout.
	 */
	@Override
	public void setContentView(int layoutId) {

		boolean implementListViewCallback = false;
		for (Class<?> clazz : this.getClass().getInterfaces()) {
			if (ListViewCallback.class.isAssignableFrom((clazz))) {
				implementListViewCallback = true;
				break;
			}
		}
		if (implementListViewCallback) {
			ListViewCallback callback = (ListViewCallback) this;
			ViewGroup contentLayout = callback.getContentLayout();

			// 没有主动设置ContentView
			if (contentLayout == null) {
				FunctionBarFilter adapter = callback.getFunctionAdapter();
				String[] strArray = callback.getFunctionTitles();
				ArrayList<Integer> showTextColor = callback.getFunctionTextColors();
				LinearLayout functionLayout = new LinearLayout(this);

				// With one title or none, no function bar is built and the generated layout stays
				// empty with default params; getFunctionTitles must not return null, since its
				// length is read.
				if (strArray.length > 1) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT);
					layoutParams.setMargins(0, 0, 0, 0);
					functionLayout.setLayoutParams(layoutParams);
					functionLayout.setOrientation(LinearLayout.VERTICAL);
					/*
					 * 如果用Adapter，则生成功能栏并填充布局
					 */
					functionBar = new FunctionBar(this);
					functionBar.setIndex(this.functionBarIndex);
					functionBar.setItems(strArray, adapter, showTextColor);
					functionLayout.addView(functionBar);
					// A functionBarIndex of 0 adds a one-pixel line in quote_title_line_bg_color
					// under the bar; any other index adds none.
					if (this.functionBarIndex == 0) {
						ImageView imageLine = new ImageView(this);
						imageLine.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT, 1));
						imageLine.setBackgroundColor(this.getResources()
								.getColor(R.color.quote_title_line_bg_color));
						functionLayout.addView(imageLine);
					}
				}
				contentLayout = functionLayout;
			}

			// The resource is attached to contentLayout. The View overload then adds contentLayout
			// to upLayout and sets mainLayout as the content.
			getLayoutInflater().inflate(layoutId, contentLayout);
			setContentView(contentLayout);

		} else {
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			// Clearing upLayout first means a second call replaces the earlier layout rather than
			// stacking on it.
			upLayout.removeAllViews();
			layoutInflater.inflate(layoutId, upLayout);
			super.setContentView(mainLayout);

		}
	}

	@Override
	public void setContentView(View view) {
		// Each call adds to upLayout without clearing it, so repeated calls stack views.
		upLayout.addView(view);
		super.setContentView(mainLayout);
	}

	public WinnerApplication2 getWinnerApplication() {
		return WinnerApplication.getInstance();
	}

	@Override
	protected void onResume() {
		CountlyAgent.getInstance().onResume(this);
		// Applies the stored font scale by overwriting scaledDensity on this activity's display
		// metrics before super.onResume, so sp-sized text measured afterwards uses it.
		float f = WinnerApplication.getInstance().getSettingsStore().getFontScale();
		this.getResources().getDisplayMetrics().scaledDensity = f;
		super.onResume();

		ActivityJumper.showLockScreen(this);
	}

	protected final View.OnClickListener getButtonClickListener() {
		return this.buttonClickListener;
	}

	@Override
	protected void onPause() {
		CountlyAgent.getInstance().onPause(this);
		// Both keyboards are dismissed when leaving. Only the main one is dropped, so
		// handleRightHomeButton builds a fresh one after the resume while auxSoftKeyBoard is kept.
		if (softKeyBoard != null && softKeyBoard.isShowing()) {
			softKeyBoard.dismiss();
		}

		if (auxSoftKeyBoard != null && auxSoftKeyBoard.isShowing()) {
			auxSoftKeyBoard.dismiss();
		}

		softKeyBoard = null;

		super.onPause();

	}

	/**
	 * Subclass setup hook that onCreate calls after window features are requested and before
	 * initTitleBar; subclasses set their content here.
	 */
	public abstract void onWellebexCreate(Bundle savedInstanceState);

	public void setCustomeTitle(String text) {
		// Posted to the UI thread so that background threads may call it; ActivityTextSetter
		// applies the text.
		runOnUiThread(new ActivityTextSetter(this, text));
	}

	public void setChildTitle(String text) {
		if (childTitleText != null) {
			childTitleText.setText(text);
		}
	}

	/**
	 * 获取activity标题
	 */
	public CharSequence getCustomeTitle() {
		// Lookup order: the config manager title for the activity id, then the MenuRegistry
		// entry's title, then app_name; without a config manager, app_name is returned directly.
		if (WinnerApplication.getInstance().getConfigManager() != null) {
			String activityTitle = WinnerApplication.getInstance()
					.getConfigManager().getTitle(this.getActivityId());
			if (activityTitle == null) {
				ActivityStruct struct = MenuRegistry.getInstance().getEntry(
						this.getActivityId());
				if (struct != null) {
					activityTitle = struct.getTitle();
				}
				if (activityTitle == null) {
					return getResources().getString(R.string.app_name);
				} else {
					return activityTitle;
				}
			} else {
				return activityTitle;
			}
		} else {
			return getResources().getString(R.string.app_name);
		}
	}

	/**
	 * The receive-data case also stores its dialog in progressDialog, so the show and dismiss
	 * helpers can check isShowing; its close button uses ProgressCancelListener.
	 */
	@Override
	protected Dialog onCreateDialog(int dialogId) {
		ProgressDialog progressDialog = null;
		AlertDialog.Builder dialogBuilder = null;
		switch (dialogId) {
		case DIALOG_RECEIVE_DATA:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载数据,请稍候……");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setButton("关闭", new ProgressCancelListener(this));
			this.progressDialog = progressDialog;
			return progressDialog;
		case DIALOG_MORE_MENU:
			break;
		case DIALOG_SEARCHs_STOCK:
			break;
		case DIALOG_WARNING:
			dialogBuilder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(getWarningDialogTitle())
					.setMessage(getWaringDialogMessage());
			// This later call overrides the setCancelable(true) above, so the back key does not
			// dismiss the warning dialog.
			dialogBuilder.setCancelable(false);
			DialogInterface.OnClickListener positiveListener = getPositiveButtonOnClickListener();
			// Buttons appear only for listeners a subclass returns; with both getters left at
			// their null default, the dialog has no buttons.
			if (positiveListener != null) {
				dialogBuilder.setPositiveButton(android.R.string.ok,
						positiveListener);
			}
			DialogInterface.OnClickListener negativeListener = getNegativeButtonOnClickListener();
			if (negativeListener != null) {
				dialogBuilder.setNegativeButton(android.R.string.cancel,
						negativeListener);
			}
			return dialogBuilder.create();
			
		case DIALOG_CONFIRM:
			dialogBuilder = new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setCancelable(true).setTitle(getConfirmDialogTitle())
			.setMessage(getWaringDialogMessage());
			positiveListener = getPositiveButtonOnClickListener();
			if (positiveListener != null) {
				dialogBuilder.setPositiveButton(android.R.string.ok,
						positiveListener);
			}
			negativeListener = getNegativeButtonOnClickListener();
			if (negativeListener != null) {
				dialogBuilder.setNegativeButton(android.R.string.cancel,
						negativeListener);
			}
			return dialogBuilder.create();
		
		// Same as the confirm case, but with only the positive button.
		case DIALOG_SINGLE_DEFINE:
			dialogBuilder = new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setCancelable(true).setTitle(getConfirmDialogTitle())
			.setMessage(getWaringDialogMessage());
			positiveListener = getPositiveButtonOnClickListener();
			if (positiveListener != null) {
				dialogBuilder.setPositiveButton(android.R.string.ok,
						positiveListener);
			}
			return dialogBuilder.create();
		
		case DIALOG_DATE:
			ClearFocusDatePickerDialog dialog = new ClearFocusDatePickerDialog(this, this);				
			// The dialog serves as its own positive-button listener.
			dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定",dialog);			
			return dialog;
			
		case DIALOG_TIME:
			// getTimeSetListener returns null unless a subclass overrides it.
			return new ClearFocusTimePickerDialog(this, this,this.getTimeSetListener());
		case DIALOG_ZIXUANPAIXU:
			break;
		case DIALOG_SELL_OR_BUY:
			break;
		case DIALOG_DIEJIA:
			break;
		case DIALOG_BANKUAI:
			break;
		case DIALOG_SELF_DEFINE:
			// Gives an empty cancelable dialog for the caller to fill.
			return new AlertDialog.Builder(this).setCancelable(true).create();
		case DIALOG_DELETE_STOCK:
			break;
		}

		// Ids that break out of the switch, and unknown ids, return null.
		return null;
	}

	/**
	 * Builds a menu dialog anchored to the bottom that closes on an outside touch. The grid sits
	 * in a panel 20 pixels narrower than the display, for example 1060 on a 1080-pixel-wide
	 * screen.
	 */
	protected final Dialog createMenuDialog(GridView gridView) {
		Dialog dialog = new Dialog(this, R.style.menuDialog);
		Window win = dialog.getWindow();
		win.setGravity(Gravity.BOTTOM);
		LayoutParams params = win.getAttributes();
		win.setAttributes(params);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout contentpanel = new LinearLayout(this);
		contentpanel.addView(gridView);
		ViewGroup.LayoutParams p = new LinearLayout.LayoutParams(
				this.getWindowManager().getDefaultDisplay().getWidth() - 20,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.addContentView(contentpanel, p);

		return dialog;
	}

	/**
	 * Runs before each showing of a managed dialog, so the warning dialog's title, message and
	 * buttons and both pickers' values are refreshed from current state.
	 */
	@Override
	protected void onPrepareDialog(int dialogId, Dialog dialog) {
		String sTemp = "";
		int year, month, day;
		int hour, minute;
		year = 0;
		month = 0;
		day = hour = minute = 0;
		switch (dialogId) {
		case DIALOG_RECEIVE_DATA:
			break;
		case DIALOG_MORE_MENU:
			break;
		case DIALOG_SEARCHs_STOCK:
			break;
		case DIALOG_WARNING:
			AlertDialog warningDialog = (AlertDialog) dialog;
			warningDialog.setTitle(this.getWarningDialogTitle());
			warningDialog.setMessage(getWaringDialogMessage());
			DialogInterface.OnClickListener positiveListener = getPositiveButtonOnClickListener();
			if (positiveListener != null) {
				warningDialog
						.setButton(DialogInterface.BUTTON_POSITIVE,
								getResources().getString(android.R.string.ok),
								positiveListener);
			}
			DialogInterface.OnClickListener negativeListener = getNegativeButtonOnClickListener();

			if (negativeListener != null) {
				warningDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						getResources().getString(android.R.string.cancel),
						negativeListener);
			}
			break;
		case DIALOG_DATE:
			if (dateTimeInput != null) {
				sTemp = dateTimeInput.getText().toString();
				// A tag on dateTimeInput replaces its text as the date source; the tag must be a
				// String because it is cast.
				if (dateTimeInput.getTag() != null) {
					sTemp = (String) dateTimeInput.getTag();
				}
				try {
					// Only an eight-character yyyyMMdd value is parsed. The first four digits give
					// the year; the next two give the month less one, since Calendar months start
					// at 0, so 03 becomes 2; the rest give the day. Any other length, or a parse
					// failure, leaves year at 0.
					if (sTemp.length() == 8) {
						year = Integer.parseInt(sTemp.substring(0, 4));
						month = Integer.parseInt(sTemp.substring(4, 6)) - 1;
						day = Integer.parseInt(sTemp.substring(6));
					}
				} catch (Exception e) {
					year = 0;
				}
			}
			// Year 0 stands for no usable input, so today's date from Calendar is shown.
			if (year == 0) {
				Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
			}
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		case DIALOG_TIME:
			if (dateTimeInput != null) {
				// A blank field skips parsing. Text like 9:30 splits on the colon into hour 9 and
				// minute 30, and text with no colon throws, which sets hour to 0.
				if (dateTimeInput.getText().toString().trim().length()!=0) {
					sTemp = dateTimeInput.getText().toString();
					try {
						hour = Integer.parseInt(sTemp.split(":")[0].trim());
						minute = Integer.parseInt(sTemp.split(":")[1].trim());
					} catch (Exception e) {
						hour = 0;
					}
				} 
			}
			// Hour 0 counts as no value, whether it was parsed or set by a failure, so the current
			// hour and minute are shown; an input of 0:15 also ends up here.
			if (hour==0) {
				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
			}
			((TimePickerDialog) dialog).updateTime(hour, minute);
			break;
		case DIALOG_ZIXUANPAIXU:
			break;
		case DIALOG_SELL_OR_BUY:
			break;
		case DIALOG_SELF_DEFINE:
			break;
		case DIALOG_DELETE_STOCK:
			break;
		case DIALOG_BANKUAI:
			break;
		}
	}

	/**
	 * Handles only the mt_ZuiJin item, navigating to its action with type set to history; every
	 * other item returns false so subclasses can handle it.
	 */
	protected boolean handleMenuItem(View view, ContextMenuItem menuItem) {
		boolean handled = false;
		switch (menuItem.titleId) {
		case R.string.mt_ZuiJin:
			Intent intent = new Intent();
			intent.putExtra("type", "history");
			ActivityNavigator.navigate(this, menuItem.getActionId(), intent);
			handled = true;
			break;

		}
		return handled;
	}

	private BroadcastReceiver activityReceiver = new ExitBroadcastReceiver(this);

	/**
	 * Override this and the negative getter to give dialogs OK and Cancel buttons; both are read
	 * at creation, and again in onPrepareDialog for the warning dialog.
	 */
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return null;
	}

	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	public String getWaringDialogMessage() {
		return WaringDialogMessage;
	}

	public int getWarningDialogTitle() {
		return R.string.dialog_title_waring_defalut;
	}

	/**
	 * Assigned by onCreateDialog when the receive-data dialog is first created; null until then.
	 */
	ProgressDialog progressDialog;

	/**
	 * dismissProgressDialog removes any pending run of this task from handler.
	 */
	Runnable progressTimeoutTask = new ProgressTimeoutRunnable(this);

	/**
	 * Bound to the looper of the thread that constructs the activity.
	 */
	Handler handler = new Handler();

	public void showProgressDialog() {
		try {
			// showDialog reuses the dialog after its first creation; the check avoids reshowing
			// one already on screen, and any exception is only logged.
			if (progressDialog == null || !progressDialog.isShowing()) {
				this.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean isProgressDialogShowing() {
		if (progressDialog != null) {
			return progressDialog.isShowing();
		} else
			return false;
	}

	public void showProgressDialog(DialogInterface.OnCancelListener onCancelListener) {
		try {
			// An existing dialog gets the listener here. On a first show, onCreateDialog assigns
			// progressDialog during showDialog, so the second setOnCancelListener reaches the new
			// dialog.
			if (progressDialog != null) {
				progressDialog.setOnCancelListener(onCancelListener);
			}

			if (progressDialog == null || !progressDialog.isShowing()) {
				this.showDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
				progressDialog.setOnCancelListener(onCancelListener);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void dismissProgressDialog() {
		// The pending timeout is removed before the dialog is dismissed, so it cannot run after
		// the close.
		handler.removeCallbacks(progressTimeoutTask);
		if (progressDialog != null && progressDialog.isShowing()) {
			this.dismissDialog(AbstractActivity.DIALOG_RECEIVE_DATA);
		}
	}

	public void showToast(int resId) {
		StringUtils.showToast(resId);
	}

	public void showToast(String str) {
		StringUtils.showToast(str);

	}

	/**
	 * 退出activity时的行为
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// While either keyboard is showing, back closes it and consumes the event, so
		// onBackPressed and finish run only when neither keyboard is visible.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& ((softKeyBoard != null && softKeyBoard.isShowing()) || (auxSoftKeyBoard != null && auxSoftKeyBoard
						.isShowing()))) {
			this.onShow();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);// 确保系统处理
		}
	}

	/**
	 * Dismisses the main keyboard if it is showing, otherwise the auxiliary one; at most one
	 * keyboard closes per call.
	 */
	private void onShow() {
		MySoftKeyBoard softKeyBoard2 = this.softKeyBoard;
		if (softKeyBoard2 != null && softKeyBoard2.isShowing()) {
			softKeyBoard2.dismiss();
		} else if ((softKeyBoard2 = this.auxSoftKeyBoard) != null
				&& softKeyBoard2.isShowing()) {
			softKeyBoard2.dismiss();
		}
	}

	public void onExitSoftBoard() {

	}

	public void onShowSoftKeyboard() {

	}

	/**
	 * 切换按钮监听
	 */
	protected View.OnClickListener buttonClickListener = new HomeButtonClickListener(
			this);

	/**
	 * Public entry for closing whichever keyboard is visible.
	 */
	public void disposeKeyBoard() {
		this.onShow();

	}

	protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public ActivityStruct getActivityStruct() {
		// Returns the registry entry for activity_id; onCreate treats a null result as a screen to
		// leave off the activity stack.
		return MenuRegistry.getInstance().getEntry(activityIdentifier);
	}

	@Override
	protected void onDestroy() {
		// Releases only the main keyboard, which is already null here if onPause ran after it was
		// created.
		if (softKeyBoard != null) {
			softKeyBoard.release();
		}
		super.onDestroy();
	}

	public void setLeftHomeButtonText(ImageButton resId) {                         // 画图，当回退箭头
		if (resId != null) {  
			resId.setImageResource(R.drawable.home_title_btn_back);                 
		}
	}

	public void handleLeftHomeButton() {
		finish();
	}

	public void setRightHomeButtonText(ImageButton resId) {
		if (resId != null) {
			resId.setImageResource(R.drawable.home_title_search);
		}
	}

	/**
	 * The first tap builds the keyboard. Later taps do nothing while it is showing; otherwise they
	 * set keyboard type 1 before showing it again.
	 */
	public void handleRightHomeButton() {
		if (softKeyBoard == null) {
			softKeyBoard = new MySoftKeyBoard(this,
					new ActivityDialogCallback(this));
		} else if (softKeyBoard.isShowing()) {
			return;
		} else {
			softKeyBoard.setKeyboardType(1);

		}
		softKeyBoard.show2();
	}

	public void handlesetButton() {
		// Opens the screen registered under id 1-20.
		ActivityNavigator.navigate(this, "1-20");
	}

	public boolean showSearch() {
		return true;
	}

	public void refresh() {
	}

	@Override
	public void finish() {
		// If the current page's class is exactly MyStockView, not a subclass, it is collapsed
		// first. The screen is then removed from ActivityStack, which also happens for screens
		// that were never added.
		if(PageNavigator.getInstance().getCurrentPage()!=null
				&& PageNavigator.getInstance().getCurrentPage().getClass() == MyStockView.class){
			((MyStockView)PageNavigator.getInstance().getCurrentPage()).collapseCurrentPage();
		}
		ActivityStack.getInstance().removeActivity(this);
		super.finish();
	}

	protected static void emptyHook() {

	}

	public int getConfirmDialogTitle() {
		return R.string.confirm_title;
	}

	/**
	 * The date and time cases of onPrepareDialog read from this field; set it to the target
	 * EditText before showing DIALOG_DATE or DIALOG_TIME.
	 */
	public EditText dateTimeInput;
	/**
	 * Checked alongside softKeyBoard on back and on pause; unlike softKeyBoard, it is not set to
	 * null in onPause or released in onDestroy.
	 */
	protected MySoftKeyBoard auxSoftKeyBoard;

}
