/*
 * Decides whether the home screen should show a notice popup, and shows it. When fetchType is 2,
 * checkAndShow fetches the notice over HTTP and hands the reply to NoticeFetchCallback. Otherwise
 * it reads the homeaffiche or homeaffiche_ex preference and applies a force flag, the notice
 * switch, a date check and the shownNotices map. The popup is a PopupWindow built once by
 * initPopup, with a WebView for URLs and a TextView for plain text, and it appears through
 * showPopup when a page finishes loading or after a 1500 ms delay. checkAndShow must run first,
 * since it stores the activity that initPopup and showPopup use.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public final class HomeNoticeManager
{
  Activity activity;
  /**
   * Maps a notice id to a flag and is restored from the key_home_notice_indexs JSON. An id missing
   * from the map counts as showable, while a present id is showable only when its flag is true.
   */
  HashMap<String, Boolean> shownNotices = new HashMap<String, Boolean>();
  /**
   * Set at construction when homeaffiche_ex is non-blank; the extended notice then replaces the
   * plain one, and shownNotices is not loaded.
   */
  private boolean hasExtraNotice = false;
  /**
   * Read from platform_data_fetch_type. A value of 2 switches checkAndShow to the HTTP query, and
   * 1 selects the yyyy-MM-dd format in isDateInRange, while any other value selects yyyyMMdd.
   */
  private int fetchType = 1;
  /**
   * Holds the id of the last plain notice shown, taken from StringUtils.getNoticeId.
   */
  private String currentUrl;

  private DownloadListener downloadListener = new NoticeDownloadListener(this);
  private Button closeButton;
  /**
   * Created with no looper argument, so it posts to the looper of the thread that built the
   * manager; NoticeFetchCallback uses it to move the display step off the network callback.
   */
  Handler handler = new Handler();
  PopupWindow popupWindow;
  private WebView webView;
  /**
   * Set on the first showing; while it stays true, showPopup does nothing.
   */
  boolean popupShown;
  private TextView noticeText;

  /**
   * fetchType must be known before isDateInRange runs, and the shown-id map is loaded only when
   * there is no extended notice.
   */
  public HomeNoticeManager()
  {
    this.fetchType = WinnerApplication2.getInstance().getPreferences().getIntValue("platform_data_fetch_type");
    String str = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche_ex");
    if ((str == null) || (StringUtils.isEmpty(str.trim())))
    {
      loadShownNotices();
      return;
    }
    this.hasExtraNotice = true;
  }

  /**
   * Parses the stored JSON object into shownNotices. The map is cleared only after the text
   * parses, so malformed JSON leaves it unchanged and is just logged, and an empty setting does
   * nothing.
   */
  private void loadShownNotices()
  {
    String str1 = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("key_home_notice_indexs");
    if (!StringUtils.isEmpty(str1))
    {
      try
      {
        JSONObject localJSONObject = new JSONObject(str1);
        Iterator<String> localIterator = localJSONObject.keys();
        this.shownNotices.clear();
        while (localIterator.hasNext())
        {
          String str3 = localIterator.next();
          this.shownNotices.put(str3, (Boolean)localJSONObject.get(str3));
        }
      }
      catch (JsonException localJsonException)
      {
        ThrowableExtension.printStackTrace(localJsonException);
      }
    }
  }

  /**
   * Returns without showing anything unless the preferences report isUpdated.
   */
  public final void checkAndShow(Activity paramActivity)
  {
    this.activity = paramActivity;
    if (!WinnerApplication2.getInstance().getPreferences().isUpdated())
      return;
    if (this.fetchType == 2)
    {
      // Asks for one entry; NoticeFetchCallback makes the decision to show later.
      HttpUtils.getWithParam(UserInfoUrls.pressReleaseQueryUrl, "limit", "1", new NoticeFetchCallback(this));
      return;
    }
    // The extended notice takes precedence; its show flag sits at index 2, the plain notice's at index 1
    String str = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche_ex");
    int flagIndex;
    if ((str != null) && (!StringUtils.isEmpty(str.trim())))
    {
      flagIndex = 2;
    }
    else
    {
      str = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche");
      flagIndex = 1;
    }
    boolean forced = false;
    if (str != null)
    {
      // The chosen value must split into exactly four comma fields; with fewer or more, the force
      // flag stays false. Example: for the plain notice, a value such as a,Y,c,d has Y at
      // flagIndex 1, which forces display past the switch, date and id checks.
      String[] arrayOfString = str.trim().split("\\,");
      if (arrayOfString.length == 4)
      {
        if ("y".equals(arrayOfString[flagIndex].toLowerCase()))
          forced = true;
        else
          "n".equals(arrayOfString[flagIndex].toLowerCase());
      }
    }
    if (!forced)
    {
      // Every notice that is not forced needs the common notice switch open.
      if (!isNoticeSwitchOpen())
        return;
      if (this.hasExtraNotice)
      {
        // The extended notice's first two fields are its begin and end dates. When the first
        // segment has fewer than four fields, getExtraNotice yields null and nothing is shown.
        String str2 = getExtraNotice();
        if ((str2 == null) || (!isDateInRange(StringUtils.getField(str2, 0), StringUtils.getField(str2, 1))))
          return;
      }
      else
      {
        // Only show a notice dated today
        String str4 = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche");
        boolean isToday = false;
        if (str4 != null)
        {
          String str5 = StringUtils.getField(str4, 0);
          if (str5 != null)
          {
            String[] arrayOfString3 = str5.split("\\-");
            Calendar localCalendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the +1; the stored date must have exactly
            // three dash-separated parts.
            isToday = (arrayOfString3.length == 3)
                && (localCalendar.get(Calendar.YEAR) == Integer.parseInt(arrayOfString3[0]))
                && (localCalendar.get(Calendar.MONTH) + 1 == Integer.parseInt(arrayOfString3[1]))
                && (localCalendar.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(arrayOfString3[2]));
          }
        }
        if (!isToday)
          return;
        String str6 = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche");
        // The day that showNotice recorded when a plain notice was last shown.
        String str7 = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("previous_notice_day");
        boolean show = true;
        if (str6 != null)
        {
          String str8 = StringUtils.getField(str6, 0);
          String str9 = StringUtils.getNoticeId(str6);
          // Is the notice date later than the day a notice was last shown?
          boolean isNewer = false;
          if ((str8 != null) && (str7 != null))
          {
            String[] arrayOfString1 = str8.split("\\-");
            String[] arrayOfString2 = str7.split("\\-");
            // Compares year, then month, then day, numerically. Example: notice parts 7-3-9
            // against stored parts 7-2-20 have equal years and month 3 > 2, so the notice is
            // newer; equal dates are not newer.
            isNewer = (arrayOfString1.length == 3) && (arrayOfString2.length == 3)
                && ((Integer.parseInt(arrayOfString1[0]) > Integer.parseInt(arrayOfString2[0]))
                || ((Integer.parseInt(arrayOfString1[0]) == Integer.parseInt(arrayOfString2[0]))
                && ((Integer.parseInt(arrayOfString1[1]) > Integer.parseInt(arrayOfString2[1]))
                || ((Integer.parseInt(arrayOfString1[1]) == Integer.parseInt(arrayOfString2[1]))
                && (Integer.parseInt(arrayOfString1[2]) > Integer.parseInt(arrayOfString2[2]))))));
          }
          if (isNewer)
          {
            // A newer notice day forgets every recorded id, so the notice is shown.
            this.shownNotices.clear();
          }
          else
          {
            boolean noticeFlag;
            // Without an id, the notice cannot be matched and is not shown.
            if (str9 != null)
            {
              noticeFlag = true;
              for (String key : this.shownNotices.keySet())
              {
                if (str9.equals(key))
                {
                  noticeFlag = this.shownNotices.get(key).booleanValue();
                  break;
                }
              }
            }
            else
            {
              noticeFlag = false;
            }
            if (!noticeFlag)
              show = false;
          }
        }
        else
        {
          show = false;
        }
        if (!show)
          return;
      }
    }
    // Reached for a forced notice, or for one that passed every check above.
    showNotice(this.hasExtraNotice);
  }

  private void showNotice(boolean paramBoolean)
  {
    // initPopup must run first because it creates webView.
    initPopup();
    if (paramBoolean)
    {
      showContent(null);
      return;
    }
    // Cleared while a notice is being shown; NoticeCloseListener and NoticeFetchCallback set it
    // back to true.
    HomeConfigView.showHitDialog = false;
    String str1 = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche");
    String str2 = StringUtils.getField(str1, 0);
    this.currentUrl = StringUtils.getNoticeId(str1);
    String str3 = StringUtils.getNoticeUrl(str1);
    // Records the id and the notice day so the next checkAndShow can compare against them; the
    // popup then appears from NoticeWebViewClient once the page loads.
    this.shownNotices.put(this.currentUrl, Boolean.TRUE);
    WinnerApplication2.getInstance().getSettingsStore().setConfigValue("previous_notice_day", str2);
    this.webView.loadUrl(str3);
  }

  /**
   * Returns the part of homeaffiche_ex before the first '|' when it has at least four comma
   * fields, else null. A value made only of '|' characters splits to an empty array, which is the
   * zero-length case.
   */
  private static String getExtraNotice()
  {
    String[] arrayOfString = WinnerApplication2.getInstance().getPreferences().getValue("homeaffiche_ex").split("\\|");
    if (arrayOfString.length <= 0)
      return null;
    if (arrayOfString[0].split("\\,").length < 4)
      return null;
    return arrayOfString[0];
  }

  /**
   * Static entry point that lets NoticeFetchCallback reach the private showContent.
   */
  static void showContentFor(HomeNoticeManager manager, String content)
  {
    manager.showContent(content);
  }

  /**
   * An empty argument falls back to the extended notice's URL field.
   */
  private void showContent(String paramString)
  {
    HomeConfigView.showHitDialog = false;
    if (TextUtils.isEmpty(paramString))
      paramString = StringUtils.getNoticeUrl(getExtraNotice());
    if ((!paramString.startsWith("http://")) && (!paramString.startsWith("https://")))
    {
      // Plain text notice
      if (this.noticeText != null)
      {
        this.noticeText.setVisibility(View.VISIBLE);
        this.noticeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.noticeText.setText(paramString);
      }
      this.webView.setVisibility(View.GONE);
      new Handler().postDelayed(new ShowNoticeTask(this), 1500L);
      return;
    }
    // A URL can request the popup twice, from NoticeWebViewClient on page finish and from the
    // delayed task below; the guards in showPopup keep it to one showing.
    this.webView.setVisibility(View.VISIBLE);
    this.webView.loadUrl(paramString);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setDefaultTextEncodingName("utf-8");
    this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    if (this.popupWindow.isShowing())
      return;
    new Handler().postDelayed(new DelayedShowTask(this), 1500L);
  }

  /**
   * Builds the popup once, and later calls reuse it. The activity must already be set, because the
   * layout is inflated from it.
   */
  public final void initPopup()
  {
    if (this.popupWindow == null)
    {
      View localView = LayoutInflater.from(this.activity).inflate(R.layout.home_notice_view, null);
      this.webView = ((WebView)localView.findViewById(R.id.notice_web_view));
      this.closeButton = ((Button)localView.findViewById(R.id.BTN_close));
      this.noticeText = ((TextView)localView.findViewById(R.id.notice_tv));
      this.webView.setWebViewClient(new NoticeWebViewClient(this));
      this.webView.setDownloadListener(this.downloadListener);
      this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
      this.webView.removeJavascriptInterface("accessibility");
      this.webView.removeJavascriptInterface("accessibilityTraversal");
      this.closeButton.setOnClickListener(new NoticeCloseListener(this));
      this.popupWindow = new PopupWindow(localView);
      // Using one value for both width and height gives a square popup.
      int i = StringUtils.dipToPx(300.0F);
      this.popupWindow.setWidth(i);
      this.popupWindow.setHeight(i);
      this.popupWindow.setOutsideTouchable(false);
      this.popupWindow.setClippingEnabled(false);
      this.popupWindow.setFocusable(true);
      // Dismissal restores the window alpha through NoticeDismissListener.
      this.popupWindow.setOnDismissListener(new NoticeDismissListener(this));
    }
  }

  /**
   * If either bound is empty, there is no limit and the method returns true. Otherwise both bounds
   * must parse, begin must not be after end, and now must fall between begin and end plus 86400000
   * ms. Example: with fetchType 1, a midday check on the end day is end plus twelve hours, under
   * the one-day margin, so it passes. A parse failure is logged and returns false.
   */
  final boolean isDateInRange(String paramString1, String paramString2)
  {
    if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)))
      return true;
    SimpleDateFormat localSimpleDateFormat;
    if (this.fetchType == 1)
      localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    else
      localSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    Date beginDate;
    try
    {
      beginDate = localSimpleDateFormat.parse(paramString1);
    }
    catch (Exception localException)
    {
      ThrowableExtension.printStackTrace(localException);
      beginDate = null;
    }
    Date endDate;
    try
    {
      endDate = localSimpleDateFormat.parse(paramString2);
    }
    catch (Exception localException)
    {
      ThrowableExtension.printStackTrace(localException);
      endDate = null;
    }
    Date now = new Date(System.currentTimeMillis());
    // The notice stays valid through the whole end day
    if ((endDate == null) || (beginDate == null) || (endDate.getTime() + 86400000L < now.getTime())
        || (beginDate.getTime() > now.getTime()) || (endDate.getTime() < beginDate.getTime()))
      return false;
    return true;
  }

  /**
   * Reads the is_common_notice_switch_open setting; checkAndShow and NoticeFetchCallback both use
   * it.
   */
  static boolean isNoticeSwitchOpen()
  {
    return WinnerApplication2.getInstance().getSettingsStore().getBooleanConfig("is_common_notice_switch_open");
  }

  /**
   * Sets the activity window's alpha: 0.5 while the popup shows and 1.0 after dismissal.
   * FLAG_DIM_BEHIND is added on every call and never removed here.
   */
  public final void setWindowAlpha(float paramFloat)
  {
    Window localWindow = this.activity.getWindow();
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    localLayoutParams.alpha = paramFloat;
    localWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    localWindow.setAttributes(localLayoutParams);
  }

  /**
   * Shared by the delayed tasks and the web view client. It does nothing when there is no popup,
   * while one is showing, or once one has been shown.
   */
  static void showPopup(HomeNoticeManager manager)
  {
    if (manager.popupWindow != null)
    {
      if (manager.popupWindow.isShowing())
        return;
      if (!manager.popupShown)
      {
        // Dimming comes before showAtLocation, so the page is already faded when the popup
        // appears.
        manager.setWindowAlpha(0.5F);
        // The popup is placed relative to the activity's R.id.title view.
        manager.popupWindow.showAtLocation((View) manager.activity.findViewById(R.id.title), Gravity.CENTER, 0, 0);
        manager.popupShown = true;
      }
    }
  }
}
