/*
 * Runs the app's main screen, where pages are swapped into one layout area by the page navigator
 * and the title bar and bottom bar follow as its observers. onCreate sends the user to the splash
 * screen when there is no session key, then wires the navigator, the bars and a local broadcast
 * receiver. onAttachedToWindow opens the first page. onResume shows the privacy dialog when
 * required, and otherwise resumes the current page. The class also handles back and menu keys,
 * managed dialogs by numeric id, custom keyboards, and loading and toast helpers posted to the UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionLadderView;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.application.manager.page.BottomBar;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.service.ProtectService;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.CrashHandler;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.SplashAdHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.setting.PrivacyPolicyDialog;
import com.wellebex.winner.userinfo.setting.PrivacyTipsDialog;
import com.wellebex.winner.userinfo.view.UserInfoWebView;
import com.dorvalia.countly.CountlyAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HsMainActivity extends BaseActivity
{
  /**
   * Top of the window's visible display frame, recorded on each onPause; it is static, so it holds
   * the value from the last pause of any instance.
   */
  public static int visibleFrameTop;
  /**
   * When non-null at onResume, the trade page is opened and this is cleared; its value itself is
   * not used.
   */
  private String pendingActivityId;
  /**
   * Static, so it outlives the instance; onResume checks it so a second privacy dialog is never
   * stacked, and onDestroy clears it.
   */
  private static PrivacyPolicyDialog privacyDialog = null;
  /**
   * Assigned by SettingCallbackListener when the tips dialog appears; onResume will not open a
   * privacy dialog while it is showing.
   */
  static PrivacyTipsDialog settingDialog = null;
  /**
   * Source text for the date (id 4) and time (id 8) pickers, read in onPrepareDialog; a date needs
   * yyyyMMdd and a time needs HH:mm.
   */
  protected EditText dateInput = null;
  /**
   * Used as the message of alert dialogs 3, 5 and 13.
   */
  public String dialogTitle = "提示";
  /**
   * Created while the activity is built on the main thread, so every task posted to it runs on the
   * UI thread.
   */
  Handler handler = new Handler();
  /**
   * Set when dialog 0 is created; showLoading and dismissLoading test whether it is showing.
   */
  ProgressDialog loadingDialog;
  /**
   * Posted by showLoading and removed again by dismissLoading, so a show still waiting in the
   * queue can be cancelled.
   */
  Runnable showLoadingTask = new ShowLoadingTask(this);
  /**
   * Created lazily by showSoftKeyBoard and set to null in onPause, so the next show builds a fresh
   * keyboard.
   */
  protected MySoftKeyBoard softKeyBoard;
  /**
   * Checked alongside softKeyBoard by back handling, hideSoftKeyBoard and onPause, but not set to
   * null in onPause.
   */
  protected MySoftKeyBoard stockSoftKeyBoard;
  protected GridView moreMenuGrid = null;
  /**
   * Set in onCreate so that the first onResume after creation returns before forwarding onResume
   * to the current page. The pending-id branch returns before this flag is read, so in that case
   * the flag stays set.
   */
  private boolean skipNextResume = false;
  protected InputMethodManager inputMethodManager;
  private LinearLayout upLayout;
  /**
   * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so only
   * broadcasts sent inside this process reach it.
   */
  private BroadcastReceiver homeReceiver = new HomeBroadcastReceiver(this);

  public final void setPendingActivityId(String paramString) {
    this.pendingActivityId = paramString;
  }

  public final LinearLayout getUpLayout() {
    return this.upLayout;
  }

  /**
   * Shows the page with this id (a bottom-bar tab such as "trade") in the page area; the title bar
   * and bottom bar follow through their observers.
   */
  public final void switchTab(String id) {
    PageNavigator.getInstance().open(id, null);
  }

  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    // The protection service is started only if it is not already running, and onDestroy stops it
    // again.
    if (!StringUtils2.isServiceRunning(ProtectService.class, this))
      startService(new Intent(this, ProtectService.class));
    // Without a session key the splash screen takes over; returning here skips all setup,
    // including the broadcast registration.
    if (ConnectionManager.getSessionKey() == null) {
      ActivityNavigator.startSplash(this);
      finish();
      return;
    }

    ActivityStack.getInstance().addActivity(this);
    // A crash marker cancels the notification posted under the app icon id and kills this process,
    // so the screen never builds.
    if (CrashHandler.hasCrashMarker(getApplicationContext())) {
      ((NotificationManager)getSystemService("notification")).cancel(R.drawable.app_icon);
      Process.killProcess(Process.myPid());
      return;
    }
    // It must be requested before setContentView, or the platform
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.hs_main_activity_layout);

    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    IdleLockTimer.getInstance();

    // When the security info table is missing, it is rebuilt from the quote_init_data string
    // stored in preferences; an empty value skips this.
    if (SecurityInfoTable.getInstance() == null) {
      String str = WinnerApplication2.getInstance().getPreferences().getString("quote_init_data");
      if (!TextUtils.isEmpty(str)) {
        // The new table is not kept here, and any conversion or parse error is swallowed so
        // startup goes on.
        try {
          byte[] paramBundleAb = StringUtils.toBytes(str);
          new SecurityInfoTable(paramBundleAb);
        } catch (Exception localException) {
        }
      }
    }
    this.upLayout = ((LinearLayout)findViewById(R.id.main_up_layout));
    // Pages are placed into main_up_layout, so the container must be set before any page opens.
    PageNavigator.getInstance().setContainer(this.upLayout);
    TitleBarManager.getInstance().init(this);
    BottomBar.getInstance().attach(this);
    PageNavigator.getInstance().setActivity(this);
    // Both bars are added as observers only after their own setup, so every page opened from here
    // on updates them.
    PageNavigator.getInstance().addObserver(TitleBarManager.getInstance());
    PageNavigator.getInstance().addObserver(BottomBar.getInstance());
    Logger.log(HsMainActivity.class, "home has created");
    this.skipNextResume = true;
    List<String> filters = new ArrayList<String>();
    filters.add("com.wellebex.hsnet.maidanbao.local.homeiconjump");
    filters.add("shareTransferMainView");
    if (filters.size() > 0) {
      IntentFilter intentFilter = new IntentFilter();
      for (String filter : filters) {
        intentFilter.addAction(filter);
      }
      // A local broadcast registration: only senders inside the app can trigger
      // HomeBroadcastReceiver.
      LocalBroadcastManager.getInstance(this).registerReceiver(homeReceiver,intentFilter);
    }

    // Splash ad data handed over by the launching intent is handled as soon as the screen is
    // built.
    WebRequest request = (WebRequest)getIntent().getSerializableExtra("splash_ad_data");
    if(request!=null){
      SplashAdHandler.handle(request, HsMainActivity.this);
    }
  }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log(HsMainActivity.class, "home has created");
        // The first page is the one named in the toActivityId extra, or page 1-4 when that extra
        // is absent.
        String activityId = getIntent().getStringExtra("toActivityId");
        if(activityId == null){
            PageNavigator.getInstance().open("1-4",null);
        }else{
            PageNavigator.getInstance().open(activityId,null);
        }
    }

    // The back key is handled in onKeyDown.
    @Override
    public void onBackPressed() {

    }

    /**
     * Every touch restarts idle-lock tracking before the event is dispatched.
     */
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
    resetSessionState();
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  /**
   * Acts only while logged in with an unlocked session: it resumes the idle timer and clears its
   * locked flag.
   */
  private static void resetSessionState() {
    if ((WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) && (!WinnerApplication2.getInstance().getConnectionManager().getSession().isLocked())) {
      IdleLockTimer.getInstance().resumeIfNotLocked();
      IdleLockTimer.getInstance().locked = false;
    }
  }

  protected void onResume() {
	  
	 // scaledDensity is forced to the stored font size, so sp text follows the user's setting; for
	 // example, a setting of 2.0 renders 14sp text at 28 px.
	 float baseFontSize = WinnerApplication2.getInstance().getSettingsStore().getFontSize();
	 float baseDensity = this.getResources().getDisplayMetrics().scaledDensity;
	 if (baseDensity != baseFontSize) {
		this.getResources().getDisplayMetrics().scaledDensity = baseFontSize;
	 }

    // The idle lock state is reset before super.onResume, just as on touch.
    resetSessionState();

    super.onResume();
    
    // The privacy dialog is used when the key_ystk setting is true and the privacy_policy
    // preference is not empty; otherwise normal resume runs.
    boolean isShowPrivacyDialog = WinnerApplication2.getInstance().getSettingsStore().getBoolean("key_ystk");
    String isAccept = WinnerApplication2.getInstance().getPreferences().getString("privacy_policy");
    if (isShowPrivacyDialog && !StringUtils.isEmpty(isAccept)) {
      SettingCallbackListener listener = new SettingCallbackListener();
      // A new privacy dialog opens only if neither it nor the tips dialog is already showing;
      // onResume ends here without resuming the page.
      if ((settingDialog == null || !settingDialog.isShowing()) && (privacyDialog == null || !privacyDialog.isShowing())) {
        privacyDialog = new PrivacyPolicyDialog(this, listener);
        privacyDialog.show();
      }
    } else {
      // The page-start analytics event pairs with onPageEnd in onPause; the lock screen is shown
      // before any page work.
      CountlyAgent.getInstance().onPageStart("hsMainActivity");
      ActivityJumper.showLockScreen(this);
      // A pending id always leads to the trade page, whatever id was stored.
      if (this.pendingActivityId != null) {
        PageNavigator.getInstance().open("trade", null);
        this.pendingActivityId = null;
        return;
      }
      BasePage basePage = PageNavigator.getInstance().getCurrentPage();
      if (this.skipNextResume) {
        this.skipNextResume = false;
        return;
      }
      // Only these page types get onResume forwarded; for any other page, or a null one, nothing
      // is resumed.
      if (basePage != null && 
            (basePage.getClass() == QuoteFunctionGuideView.class || (basePage instanceof MyStockView) || (basePage instanceof HomeConfigView) || (basePage instanceof UserInfoWebView) || (basePage instanceof TradeHomeView) || (basePage instanceof NewTradeHomeView) || (basePage instanceof AbstractSinglePageHListView) || (basePage instanceof AbstractBaseHListView) || (basePage instanceof StockOptionLadderView)))
      	basePage.onResume();
    }
  }

  protected void onStop()
  {
    super.onStop();
  }

  protected void onPause() {
    // Ends the analytics page session begun in onResume.
    CountlyAgent.getInstance().onPageEnd("hsMainActivity");
    // The visible frame is measured before the keyboards are hidden below.
    Rect localRect = new Rect();
    getWindow().getDecorView()
      .getWindowVisibleDisplayFrame(localRect);
    visibleFrameTop = localRect.top;
    // Showing keyboards are hidden and the layout they changed is restored, so the page is not
    // left shifted on return.
    if ((this.softKeyBoard != null) && 
      (this.softKeyBoard.isShowing()))
      this.softKeyBoard.hideAndRestoreLayout();

    if ((this.stockSoftKeyBoard != null) && 
      (this.stockSoftKeyBoard.isShowing())) {
      this.stockSoftKeyBoard.hideAndRestoreLayout();
    }

    this.softKeyBoard = null;
    super.onPause();
    // The current page pauses after the activity.
    PageNavigator.getInstance().getCurrentPage().onPause();
  }

  /**
   * Managed dialogs by id: 0 loading, 1 more menu, 3 warning, 4 date, 5 and 13 confirm, 8 time, 10
   * empty alert. Any other id, 12 included, yields null. The platform builds each id once and
   * calls onPrepareDialog before every show.
   */
  protected Dialog onCreateDialog(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return null;
    case 0:
      // Indeterminate and cancelable; its close button cancels it through CancelOnClickListener.
      ProgressDialog localProgressDialog = new ProgressDialog(this);
      localProgressDialog.setMessage("加载数据,请稍候……");
      localProgressDialog.setIndeterminate(true);
      localProgressDialog.setCancelable(true);
      localProgressDialog.setButton("关闭", new CancelOnClickListener(this));
      this.loadingDialog = localProgressDialog;
      return localProgressDialog;
    case 4:
      // Starts at 2010, month 0, day 1 with no date listener; onPrepareDialog replaces the date
      // before each show, and the picker itself handles its button.
      DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, 2010, 0, 1);
      datePickerDialog.setButton("确定", datePickerDialog);
      return datePickerDialog;
    case 8:
      // Starts at 9:30 in 24-hour mode; onPrepareDialog replaces the time before each show.
      return new TimePickerDialog(this, null, 9, 30, true);
    case 1:
      this.moreMenuGrid = ((GridView)LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null));
      Dialog localDialog = new Dialog(this, R.style.menuDialog);
      Window localWindow = localDialog.getWindow();
      // y lifts the menu 3 px above the bottom bar's height.
      localWindow.setGravity(Gravity.BOTTOM);

      WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();

      // For example, a bottom bar 120 px high puts the menu 123 px above the bottom edge.
      localLayoutParams.y = (3 + BottomBar.getInstance().getHeight());
      localWindow.setAttributes(localLayoutParams);

      localDialog.setCancelable(true);
      localDialog.setCanceledOnTouchOutside(true);
      LinearLayout localLinearLayout = new LinearLayout(this);
      localLinearLayout.addView(this.moreMenuGrid);
      // The width is the display width minus 20.
      localDialog.addContentView(localLinearLayout, new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 20, LinearLayout.LayoutParams.WRAP_CONTENT));

      return localDialog;
    case 3:

      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(R.string.dialog_title_waring_defalut).setMessage(this.dialogTitle);

      // This overrides the earlier setCancelable(true), so the warning cannot be dismissed with
      // back.
      localBuilder.setCancelable(false);

      return localBuilder.create();
    case 10:
      return new AlertDialog.Builder(this).setCancelable(true).create();
    case 5:
      // Dialogs 5 and 13 keep the message given at creation, since onPrepareDialog refreshes only
      // dialog 3.
      return new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(R.string.confirm_title).setMessage(this.dialogTitle).create();
    case 13:
      return new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(R.string.confirm_title).setMessage(this.dialogTitle).create();
    case 12:
    }
    return null;
  }

  /**
   * Runs before every show of a managed dialog, so each show picks up current field values.
   */
  protected void onPrepareDialog(int id, Dialog dialog)
  {
    switch (id)
    {
    default:
      return;
    case 1:
      return;
    case 3:

      // dialogTitle is reapplied so each show displays the latest message.
      AlertDialog alertDialog = (AlertDialog)dialog;
      alertDialog.setTitle(R.string.dialog_title_waring_defalut);

      alertDialog.setMessage(this.dialogTitle);
      return;
    case 4:
      // index holds the year, month the zero-based month and year the day of month (yyyyMMdd input)
      int index;
      int year;
      int month;
      if (this.dateInput != null)
      {
        String todate = this.dateInput.getText().toString();
        // A tag on the input overrides its visible text.
        if (this.dateInput.getTag() != null)
        {
          todate = (String)this.dateInput.getTag();
        }

        if (todate.length() == 8)
        {
          index = 0;
          year = 0;
          month = 0;
          // index is assigned last, so any parse failure leaves it at 0 and the picker falls back
          // to today.
          try
          {
            int parsedYear = Integer.parseInt(todate.substring(0, 4));
            month = Integer.parseInt(todate.substring(4, 6)) - 1;
            year = Integer.parseInt(todate.substring(6));
            index = parsedYear;
          }
          catch (Exception localException)
          {
          }
        
        }
        else
        {
          year = 0;
          month = 0;
          index = 0;
        }
      }
      else
      {
        year = 0;
        month = 0;
        index = 0;
      }

      // Missing, short or unparsable input, and a year of 0, all fall back to the current date.
      if (index == 0)
      {
        Calendar calendar = Calendar.getInstance();
        index = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.DAY_OF_MONTH);
      }

      DatePickerDialog datePickerDialog = (DatePickerDialog)dialog;
      datePickerDialog.updateDate(index, month, year);
      return;
    case 8:

      int hour = 0;
      int minute = 0;
      // For example, 14:05 gives hour 14 and minute 5; a blank input keeps hour 0.
      if ((this.dateInput != null) && (this.dateInput.getText().toString().trim().length() != 0))
      {
          String todate = this.dateInput.getText().toString();
          hour = Integer.parseInt(todate.split(":")[0].trim());
          minute = Integer.parseInt(todate.split(":")[1].trim());

      }

      // Hour 0 means no usable time, so 00:30 also shows the current time instead.
      if (hour == 0)
      {
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
      }

      TimePickerDialog timePickerDialog = (TimePickerDialog)dialog;

      timePickerDialog.updateTime(hour, minute);
      return;
    }
  }

  /**
   * Posts a show only if the dialog is missing or hidden, so repeated calls do not queue extra
   * shows.
   */
  public final void showLoading()
  {
    if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing()))
      this.handler.post(this.showLoadingTask);
  }

  public final void dismissLoading()
  {
    // A show that is queued but not yet run is cancelled first; the dismiss is posted only when
    // the dialog is actually showing.
    this.handler.removeCallbacks(this.showLoadingTask);
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.handler.post(new DismissLoadingTask(this));
  }

  public final void showToast(String paramString)
  {
    // Posting lets callers on any thread show a toast.
    this.handler.post(new ToastTask(this, paramString));
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    // Repeats are ignored, and the key is consumed even when the layout has no
    // context_menu_ll and no menu opens.
    if ((paramInt == KeyEvent.KEYCODE_MENU) && (paramKeyEvent.getRepeatCount() == 0)) {
      if (findViewById(R.id.context_menu_ll) == null) {
        return true;
      }
      showDialog(1);
      return true;
    }

    // Back first closes a showing custom keyboard, and on MyStockView it also
    // collapses the current page.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (((this.softKeyBoard != null) && (this.softKeyBoard.isShowing())) || ((this.stockSoftKeyBoard != null) && (this.stockSoftKeyBoard.isShowing())))) {
      hideSoftKeyBoard();
      if (PageNavigator.getInstance().getCurrentPage()
              .getClass() == MyStockView.class) {
        ((MyStockView)PageNavigator.getInstance().getCurrentPage())
                .collapseCurrentPage();
        return true;
      }
      return true;
    }

    // Back handling runs in order: a region page goes back, a CpscHomeView may consume the key,
    // and then the title bar decides.
    if (paramInt == KeyEvent.KEYCODE_BACK) {
      if (PageNavigator.getInstance().getCurrentPage().getClass() == RegionView.class) {
        return PageNavigator.getInstance().back();
      }
      if ((PageNavigator.getInstance().getCurrentPage()
              .getClass() == CpscHomeView.class) && (true == 
        PageNavigator.getInstance().getCurrentPage().onKeyDown(paramInt, paramKeyEvent)))
      {
        return true;
      }

      // When the title bar reports the back as handled, page 1-4 asks to confirm exit, and any
      // other page switches to the first bottom tab.
      if (TitleBarManager.getInstance().handleBack()) {
        if (PageNavigator.getInstance().getCurrentPage()
                .getId().equals("1-4")) {
          if (((this.softKeyBoard != null) && (this.softKeyBoard.isShowing())) || ((this.stockSoftKeyBoard != null) && (this.stockSoftKeyBoard.isShowing())))
          {
            hideSoftKeyBoard();
            return true;
          }

          // The exit prompt's OK button exits through LogoutClickListener.
          AlertDialog alertDialog = new AlertDialog.Builder(this).create();

          StringUtils.showCustomDialog(this, alertDialog, R.layout.alert_dialog_default, "确定退出" + getResources().getString(R.string.app_name) + "?", null, Boolean.valueOf(false))
                  .findViewById(R.id.btn_ok).setOnClickListener(new LogoutClickListener(this, alertDialog));

          return true;
        }

        // After the tab switch, control falls through to super.onKeyDown.
        BottomBar.getInstance().clickFirst();
      }
    }

    // For back, the default result only leads to the empty onBackPressed, so back never finishes
    // this activity by the default path.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * Hides at most one keyboard, and softKeyBoard takes priority.
   */
  private void hideSoftKeyBoard() {
    if ((this.softKeyBoard != null) && (this.softKeyBoard.isShowing())) {
      this.softKeyBoard.hideAndRestoreLayout();
    } else if ((this.stockSoftKeyBoard != null) && (this.stockSoftKeyBoard.isShowing())) {
      this.stockSoftKeyBoard.hideAndRestoreLayout();
    }
  }

  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
  }
  /**
   * Undoes the onCreate work: the stack entry, the receiver, the static dialog references and the
   * protection service.
   */
  protected void onDestroy() {
    ActivityStack.getInstance().removeActivity(this);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(homeReceiver);
    privacyDialog = null;
    settingDialog = null;

    stopService(new Intent(this, ProtectService.class));
    // The idle timer is marked locked, then restarted unlocked only if the user is still logged
    // in.
    IdleLockTimer.getInstance().locked = true;
    if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) {
      IdleLockTimer.getInstance().restart();
      IdleLockTimer.getInstance().locked = false;
    }
    super.onDestroy();
    // The activity stack is cleaned up after super.onDestroy.
    ActivityStack.getInstance().cleanUp();
  }

  public final void showSoftKeyBoard() {
    BasePage currentPage = PageNavigator.getInstance().getCurrentPage();
    // No keyboard opens on a MyStockView page whose current page is locked.
    if (((currentPage instanceof MyStockView)) && (((MyStockView)currentPage).isCurrentPageLocked())) {
      return;
    }

    // A newly built keyboard is shown with its own default type; only a reused hidden keyboard is
    // switched to type 1, and one already showing is left alone.
    if (this.softKeyBoard == null)	{
      this.softKeyBoard = new MySoftKeyBoard(this, new SoftKeyBoardCallback(this));
      this.softKeyBoard.show2();
      return;
    } else if(!this.softKeyBoard.isShowing()){
    	this.softKeyBoard.setKeyboardType(1);
    	this.softKeyBoard.show2();
    }
    return;

  }
}
