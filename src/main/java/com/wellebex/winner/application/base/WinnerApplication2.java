/*
 * Holds the application-wide components in one eagerly created singleton, reached through
 * getInstance. init(Context) must run before the getters return non-null objects. It builds the
 * configuration, account, service and quote objects, sets up the network configuration and records
 * screen metrics in static fields. AppMessageHandler writes server replies back into marketPacket,
 * firstResult and secondResult, and four readiness flags track startup steps. exit saves state,
 * stops services and ends the process, and the long run of alias getters returns the same few
 * objects under other names.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.impl.util.TaskExecutor;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteConfigLoader;
import com.wellebex.winner.application.hsactivity.quote.base.items.ServiceUrlManager;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteTab;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.data.ServiceManager;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.data.product.TradeFunctionConfig;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.RequestSender;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.CrashHandler;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.SiteSelector;

import java.util.ArrayList;
import java.util.List;

public class WinnerApplication2
{
  /**
   * Site names from the 232 replies. An empty string means not yet received, and requestSessionIds
   * re-sends both requests while either is empty.
   */
  public static String firstResult = "";
  public static String secondResult = "";
  public static boolean enabled = true;
  /**
   * Screen metrics stay at these defaults (-1, density 1.0, 160 dpi) until init runs.
   */
  public static int screenWidth = -1;
  public static int screenHeight = -1;

  /** Address of the trade site and of the quote site in use (for the keyboard's site help). */
  public static String tradeSite = "";
  public static String quoteSite = "";
  /**
   * Starts equal to screenHeight and is replaced by the hidden-method value when that call
   * succeeds.
   */
  public static int realScreenHeight = -1;
  /**
   * realScreenHeight minus the status bar height, or all of realScreenHeight when that height
   * cannot be read.
   */
  public static int viewHeight = -1;
  public static float density = 1.0F;

  public static int densityDpi = 160;
  /**
   * Created during class initialization, which also constructs messageHandler.
   */
  private static WinnerApplication2 instance = new WinnerApplication2();
  private Context context;
  public TradeFunctionConfig configManager;
  /**
   * The last 5006 reply, stored by AppMessageHandler.
   */
  ResponseMessage marketPacket;
  ConfigManager preferences;
  private AccountManager connectionManager;
  private RequirementsConfig fileManager;
  private QuoteConfigLoader quoteItems;
  private ServiceUrlManager quoteIndexItems;
  private AppStartupData dataHolder;
  private String userId;
  private ServiceManager serviceManager;
  private RuntimeConfig settingsStore = null;
  private byte[] lock = new byte[0];
  private boolean initialized = false;
  /**
   * Ids of the two pending init requests. A value of -1 means none is pending, and
   * AppMessageHandler resets each id after matching its reply.
   */
  int firstRequestId = -1;
  int secondRequestId = -1;
  private boolean quoteReady = false;
  private boolean configReady = false;
  private boolean networkReady = false;
  /**
   * Unlike the other three flags, this one starts true, and resetReady sets it back to true.
   */
  private boolean dataReady = true;
  /**
   * Built with no looper argument, so it is bound to the looper of the thread that first loads
   * this class.
   */
  Handler messageHandler = new AppMessageHandler(this);

  public final Context getContext()
  {
    return this.context;
  }

  /**
   * Creation order matters: preferences comes before settingsStore and connectionManager, which
   * take it, and loadConfig runs before network_timeout is read. Screen metrics are recorded next,
   * then configManager is loaded and the old credentials are moved.
   */
  public final void init(Context paramContext)
  {
    this.context = paramContext;
    Logger.log("WinnerApplication", "***START***");
    DatabaseStore.getInstance(paramContext).init();
    CrashHandler.init(paramContext);
    this.dataHolder = new AppStartupData();
    this.preferences = new ConfigManager(paramContext);
    this.fileManager = new RequirementsConfig(paramContext);
    this.settingsStore = new RuntimeConfig(paramContext, this.preferences);
    this.connectionManager = new AccountManager(this.preferences);
    this.fileManager.load();
    this.fileManager.prepare();
    this.preferences.loadConfig();
    this.settingsStore.load();
    this.serviceManager = new ServiceManager(paramContext);
    this.serviceManager.start();
    this.quoteItems = new QuoteConfigLoader(paramContext);
    this.quoteIndexItems = new ServiceUrlManager(paramContext);
    NetworkConfig.getInstance().setContext(this.context);
    NetworkConfig.getInstance().setConnectTimeout(this.preferences.getIntValue("network_timeout"));
    NetworkConfig.getInstance().setSecondaryAddress("Aph");
    NetworkConfig.getInstance().setPrimaryAddress("5.7.3.2");
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    // "window" is the Context.WINDOW_SERVICE name.
    Display localDisplay = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
    localDisplay.getMetrics(localDisplayMetrics);
    screenWidth = localDisplayMetrics.widthPixels;
    screenHeight = localDisplayMetrics.heightPixels;
    density = localDisplayMetrics.density;
    densityDpi = localDisplayMetrics.densityDpi;
    realScreenHeight = screenHeight;
    int i = Build.VERSION.SDK_INT;
    // The real screen height is only reachable through hidden Display methods
    try
    {
      // API 13 uses getRealHeight and later versions use getRawHeight. Any reflection failure is
      // swallowed and leaves realScreenHeight at screenHeight.
      if (i == 13)
        realScreenHeight = ((Integer)localDisplay.getClass().getMethod("getRealHeight", new Class[0]).invoke(localDisplay, new Object[0])).intValue();
      else if (i > 13)
        realScreenHeight = ((Integer)localDisplay.getClass().getMethod("getRawHeight", new Class[0]).invoke(localDisplay, new Object[0])).intValue();
    }
    catch (Exception localException)
    {
    }
    // Example: a real height of 1920 with a 72 px status bar gives 1848. If the bar height cannot
    // be read, it is 0 and viewHeight is 1920.
    viewHeight = realScreenHeight - getStatusBarHeight();
    initConfigManager();
    DatabaseStore localDatabaseStore = DatabaseStore.getInstance(this.context);
    String str1 = localDatabaseStore.getString("op_station");
    String str2 = localDatabaseStore.getString("VC-CERT");
    // Both values must be present. They are then copied from DatabaseStore to the singleton's
    // user_telephone and user_cert settings and removed from the old store, so the move happens
    // once.
    if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2)))
    {
      instance.settingsStore.setConfigValue("user_telephone", str1);
      localDatabaseStore.remove("op_station");
      instance.settingsStore.setConfigValue("user_cert", str2);
      localDatabaseStore.remove("VC-CERT");
    }
    // When this debug preference is true, SSL is switched on in the network config; exit switches
    // it off again.
    if (this.preferences.getBoolean("dtk_log_packet_debug"))
      NetworkConfig.getInstance().setSslEnabled(true);
  }

  public final ServiceManager getServiceManager()
  {
    return this.serviceManager;
  }

  /**
   * Replaces the holdings list in the startup data holder, which init creates.
   */
  public final void setStockList(List<Holding> paramList)
  {
    this.dataHolder.models = paramList;
  }

  public final AppStartupData getDataHolder()
  {
    return this.dataHolder;
  }

  public static WinnerApplication2 getInstance()
  {
    return instance;
  }

  public final QuoteConfigLoader getQuoteItems()
  {
    return this.quoteItems;
  }

  public final ServiceUrlManager getQuoteIndexItems()
  {
    return this.quoteIndexItems;
  }

  public static void preload()
  {
  }

  /**
   * Sends both init requests, true then false, whenever either result is missing, and keeps their
   * ids so AppMessageHandler can tell which reply fills which field. Example: with firstResult set
   * and secondResult empty, both requests are sent again.
   */
  public final void requestSessionIds()
  {
    if ((firstResult.equals("")) || (secondResult.equals("")))
    {
      this.firstRequestId = RequestSender.sendInitRequest(this.messageHandler, true);
      this.secondRequestId = RequestSender.sendInitRequest(this.messageHandler, false);
    }
  }

  /**
   * Writes through the singleton, so init must have run first.
   */
  public static void putSetting(String paramString1, String paramString2)
  {
    instance.settingsStore.setConfigValue(paramString1, paramString2);
  }

  public final RuntimeConfig getSettingsStore()
  {
    return this.settingsStore;
  }

  public final ConfigManager getPreferences()
  {
    return this.preferences;
  }

  public final AccountManager getConnectionManager()
  {
    return this.connectionManager;
  }

  public final RequirementsConfig getFileManager()
  {
    return this.fileManager;
  }

  /**
   * Reloads the trade function config on every call through initConfigManager.
   */
  public final TradeFunctionConfig getConfigManager()
  {
    initConfigManager();
    return this.configManager;
  }

  /**
   * Creates the config on first use and reloads it on every call, including the first.
   */
  public final void initConfigManager()
  {
    if (this.configManager == null)
      this.configManager = new TradeFunctionConfig(this.context);
    this.configManager.loadConfig();
  }

  /**
   * A first call only constructs the manager and returns; later calls reload it with load.
   */
  public final void refreshQuoteIndexItems()
  {
    if (this.quoteIndexItems == null)
    {
      this.quoteIndexItems = new ServiceUrlManager(this.context);
      return;
    }
    this.quoteIndexItems.load();
  }

  /**
   * A null loader is only constructed. Otherwise, after the tabs load, the first tab whose code is
   * 1-48 triggers a keep-alive request and makes messageHandler the ConnectionManager response
   * handler; with no such tab, neither happens.
   */
  public final void refreshQuoteItems()
  {
    if (this.quoteItems == null)
    {
      this.quoteItems = new QuoteConfigLoader(this.context);
      return;
    }
    this.quoteItems.loadTabs();
    for (QuoteTab localItem : this.quoteItems.getTabs())
    {
      if ("1-48".equals(localItem.getCode()))
      {
        RequestSender.sendKeepAlive(this.messageHandler);
        ConnectionManager.setResponseHandler(this.messageHandler);
        return;
      }
    }
  }

  public final void setQuoteReady()
  {
    this.quoteReady = true;
  }

  public final void setConfigReady()
  {
    this.configReady = true;
  }

  public final void setNetworkReady()
  {
    this.networkReady = true;
  }

  public final void setDataReady(boolean paramBoolean)
  {
    this.dataReady = paramBoolean;
  }

  public final void resetReady()
  {
    this.networkReady = false;
    this.configReady = false;
    this.quoteReady = false;
    this.dataReady = true;
  }

  public final void setAllReady()
  {
    this.networkReady = true;
    this.configReady = true;
    this.quoteReady = true;
    this.dataReady = true;
  }

  /**
   * True only when all four flags are set. setAllReady sets all four at once, while resetReady
   * clears the first three.
   */
  public final boolean isAllReady()
  {
    if ((this.quoteReady) && (this.configReady) && (this.networkReady) && (this.dataReady))
      return true;
    return false;
  }

  /**
   * Sends these ten function ids, in this order, through RequestSender; replies go to the given
   * handler.
   */
  public static void startPush(Handler paramHandler)
  {
    List<Short> localArrayList = new ArrayList<Short>();
    localArrayList.add(Short.valueOf((short)4096));
    localArrayList.add(Short.valueOf((short)8192));
    localArrayList.add(Short.valueOf((short)16384));
    localArrayList.add(Short.valueOf((short)20480));
    localArrayList.add(Short.valueOf((short)21248));
    localArrayList.add(Short.valueOf((short)-32768));
    localArrayList.add(Short.valueOf((short)-28672));
    localArrayList.add(Short.valueOf((short)28672));
    localArrayList.add(Short.valueOf((short)12288));
    localArrayList.add(Short.valueOf((short)24576));
    RequestSender.sendFunctionIds(localArrayList, paramHandler);
  }

  /**
   * Returns the value just stored.
   */
  public final String setUserId(String paramString)
  {
    this.userId = paramString;
    return this.userId;
  }

  public final String getUserId()
  {
    return this.userId;
  }

  /**
   * Order matters: activities are finished and state is saved before the services, push and task
   * executor stop, and the process ends last.
   */
  public static void exit()
  {
    NetworkConfig.getInstance().setSslEnabled(false);
    ActivityStack.getInstance().finishAllActivities();
    WinnerApplication2 localWinnerApplication2 = instance;
    Log.d(WinnerApplication2.class.getSimpleName(), "onDestroy");
    SiteSelector.getInstance().saveCurrentSite();
    localWinnerApplication2.connectionManager.clearAccounts();
    // flow_history grows by the connection queue size; for example, 100 stored plus 5 queued saves
    // "105".
    long l = localWinnerApplication2.settingsStore.getIntConfig("flow_history") + ConnectionManager.getQueueSize();
    localWinnerApplication2.settingsStore.setConfigValue("flow_history", String.valueOf(l));
    localWinnerApplication2.settingsStore.setConfigValue("first_time", "false");
    localWinnerApplication2.settingsStore.saveRecentStocks();
    localWinnerApplication2.settingsStore.persistConfig();
    localWinnerApplication2.preferences.saveAll();
    localWinnerApplication2.serviceManager.stop();
    PushManager.shutdown();
    TaskExecutor.getInstance();
    TaskExecutor.shutdown();
    Runtime.getRuntime().runFinalization();
    System.exit(0);
    Process.killProcess(Process.myPid());
  }

  /**
   * Reads the status_bar_height id from the platform's internal dimension class by reflection and
   * resolves it to pixels; any failure is logged and gives 0.
   */
  private int getStatusBarHeight()
  {
    try
    {
      Class<?> localClass1 = Class.forName("com.android.internal.R$dimen");
      Object localObject = localClass1.newInstance();
      int i = Integer.parseInt(localClass1.getField("status_bar_height").get(localObject).toString());
      return this.context.getResources().getDimensionPixelSize(i);
    }
    catch (Exception localException)
    {
      ThrowableExtension.printStackTrace(localException);
      return 0;
    }
  }

  /**
   * Value of the app_type preference; getBrokerId returns the same value.
   */
  public final String getAppType()
  {
    return this.preferences.getValue("app_type");
  }

  /*
   * The screens reach the same components under other names as well: the trade session manager
   * is the AccountManager, the parameter/app settings are the ConfigManager, the local user
   * settings are the RuntimeConfig, the function switches are the RequirementsConfig and the
   * registry of menu ids is the MenuManager.
   */

  public final AccountManager getTradeManager()
  {
    return this.connectionManager;
  }

  public final AccountManager getTradeCenter()
  {
    return this.connectionManager;
  }

  public final AccountManager getTradeSessions()
  {
    return this.connectionManager;
  }

  public final AccountManager getTradeSessionManager()
  {
    return this.connectionManager;
  }

  public final AccountManager getSessionManager()
  {
    return this.connectionManager;
  }

  public final AccountManager getAccountManager()
  {
    return this.connectionManager;
  }

  public final AccountManager getSession()
  {
    return this.connectionManager;
  }

  public final ConfigManager getParamConfig()
  {
    return this.preferences;
  }

  public final ConfigManager getTradeConfig()
  {
    return this.preferences;
  }

  public final ConfigManager getAppConfig()
  {
    return this.preferences;
  }

  public final ConfigManager getConfig()
  {
    return this.preferences;
  }

  public final ConfigManager getUserSettings()
  {
    return this.preferences;
  }

  public final ConfigManager getInfoStore()
  {
    return this.preferences;
  }

  public final RuntimeConfig getLocalConfig()
  {
    return this.settingsStore;
  }

  public final RuntimeConfig getRuntimeConfig()
  {
    return this.settingsStore;
  }

  public final RuntimeConfig getUserInfo()
  {
    return this.settingsStore;
  }

  public final RuntimeConfig getDeviceInfo()
  {
    return this.settingsStore;
  }

  public final RequirementsConfig getFunctionManager()
  {
    return this.fileManager;
  }

  public final RequirementsConfig getFeatureManager()
  {
    return this.fileManager;
  }

  public final RequirementsConfig getMenuConfig()
  {
    return this.fileManager;
  }

  public final MenuManager getFunctionRegistry()
  {
    return MenuManager.getInstance();
  }

  public final MenuManager getFunctionConfig()
  {
    return MenuManager.getInstance();
  }

  public final ServiceManager getConfigHolder()
  {
    return this.serviceManager;
  }

  /**
   * The broker the app is built for (the app_type setting, e.g. "sczq").
   */
  public final String getBrokerId()
  {
    return getAppType();
  }

  /**
   * Stocks offered by the search keyboard, shared between the keyboard and the screen it serves.
   */
  private List<?> candidateList;

  public final void setCandidateList(List<?> paramList)
  {
    this.candidateList = paramList;
  }

  public final List<?> getCandidateList()
  {
    return this.candidateList;
  }

  /** The app user (its user id) for the screens that ask the session for it. */
  public final com.wellebex.winner.model.UserSession getUserSession()
  {
    return new com.wellebex.winner.model.UserSession(getUserId());
  }
}
