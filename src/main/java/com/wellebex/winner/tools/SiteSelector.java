/*
 * Chooses server sites by latency. selectSites collects addresses from three comma-separated
 * config values and starts speed requests to all of them or to a random subset. It then blocks the
 * calling thread, polling every 100 ms, until SiteSpeedCallback has counted every selected site or
 * SiteTimeoutTask, posted to the main looper, fires after 5 seconds. It sorts the entries and
 * returns their raw addresses joined by commas, fastest first, emptying the list. Other methods
 * store, lock or clear the saved current site.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.network.ConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

public final class SiteSelector
{
	private static SiteSelector			ssa;

	Handler					mainHandler		= new Handler(Looper.getMainLooper());
	/**
	 * Filled by addSitesFromConfig and drained by selectSites through poll.
	 */
	LinkedList<SiteEntry>	sites			= new LinkedList<SiteEntry>();

	int						cnt				= 0;														// 尚未返回结果的站点数

	/**
	 * 参与测速的站点
	 */
	ArrayList<ServerAddress>	selectedSites;
	/**
	 * Written by the callback and by the timeout task, and read by the polling loop.
	 */
	volatile boolean		bDetectionOver	= false;													// 是否已完成站点检测

	volatile boolean		bTimeout		= false;													// 测速超时

	private boolean			canceled		= false;													// 是否已清除站点选择
	private boolean			sitelock		= false;													// 站点锁

	private String			currentSite		= null;

	private PreferenceStore		userInfo;

	private DatabaseStore	config;

	private Runnable		cancel			= new SiteTimeoutTask(this);
	private SendCallback	listener		= new SiteSpeedCallback(this);

	private SiteSelector()
	{
	}

	public static SiteSelector getInstance()
	{
		if (ssa == null)
		{
			ssa = new SiteSelector();
		}
		return ssa;
	}

	/**
	 * 站点选择.
	 * 
	 * @param k
	 *            --如果大于0, 第一个站点必选, 其余站点中随机挑选部分站点参与测速. 如果k=0,
	 *            所有站点都参与测速.
	 * @return 测出的站点列表, 以','相隔;
	 */
	public final String selectSites(int k)
	{
		// The channel name is saved before measuring and put back after sorting.
		this.currentSite = NetworkConfig.getInstance().getChannelName();

		addSitesFromConfig("site_cm");
		addSitesFromConfig("site_ct");
		addSitesFromConfig("site_un");

		// Clears the flags so that a previous run cannot end this wait early.
		bTimeout = bDetectionOver = false;

		// 设定超时
		mainHandler.postDelayed(cancel, 5000);
		// With a single site there is nothing to compare, so the timeout is cancelled and
		// detection is done at once.
		if (sites.size() == 1)
		{
			mainHandler.removeCallbacks(cancel);
			bDetectionOver = true;
		}
		else
		{ // 筛选最优站点
			selectedSites = new ArrayList<ServerAddress>();

			if (k == 0)
			{
				for (SiteEntry se : sites)
				{
					selectedSites.add(se.getSite());
				}
			}
			else
			{
				// The first site is always included and k is capped at sites.size() - 1, counting
				// that first site. For example, with 5 sites k=3 gives the first site plus 2
				// distinct random others, and k=5 gives 4 sites.
				selectedSites.add(sites.get(0).getSite());
				Random r = new Random(System.currentTimeMillis());
				k = Math.min(k, sites.size() - 1);
				for (int i = 0; i < k - 1; ++i)
				{
					// Draws from indices 1 to size-1, so index 0 is never drawn again.
					int num = r.nextInt(sites.size() - 1) + 1;
					ServerAddress site = sites.get(num).getSite();

					if (selectedSites.contains(site))
					{
						// A repeated pick doesn't count; the same slot is drawn again.
						--i;
						continue;
					}
					else
					{
						selectedSites.add(sites.get(num).getSite());
					}
				}
			}

			// Set before the requests start so that the callbacks count down from the full number.
			cnt = selectedSites.size();

			NetworkUtil.startRequests(selectedSites, listener);
		}

		// The 5-second timeout runs on the main looper, so while this loop sleeps on the main
		// thread only the callbacks can end it.
		while ((!bDetectionOver) && (!bTimeout))
		{
			Logger.log("siteOffer", "get in！");
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				ThrowableExtension.printStackTrace(e);
			}
		}

		// Sorts every entry, including unselected ones, which keep Integer.MAX_VALUE and end up
		// last.
		Collections.sort(sites);

		// 设回当前站点.
		NetworkConfig.getInstance().setChannelName(this.currentSite);

		StringBuilder ret = new StringBuilder();
		SiteEntry se;
		// Polling empties sites, so the next call starts again from configuration.
		while ((se = sites.poll()) != null)
		{
			ret.append(se.getSite().getRawAddress() + ",");
		}
		// Drops the trailing comma; with no sites the result is "".
		if (ret.length() > 0)
		{
			return ret.substring(0, ret.length() - 1);
		}
		else
		{
			return "";
		}
	}

	/**
	 * A missing key adds nothing, unparsable addresses are skipped, and addresses repeated across
	 * keys are added again.
	 */
	private void addSitesFromConfig(String key)
	{
		String v;
		/*
		 * 读取以','相隔的站点列表
		 */
		if ((v = readConfigValue(key)) != null)
		{
			String[] splited = v.split(",");
			for (String s : splited)
			{
				try
				{
					ServerAddress site = new ServerAddress(s);
					sites.add(new SiteEntry(this, site));
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	private Properties	prop;

	/**
	 * Lookup order: app preferences, the user-info store, DatabaseStore, then the bundled
	 * winner_config properties; the first non-null value wins.
	 */
	private String readConfigValue(String name)
	{
		// 先从内存中取得已经读过的东西
		Context context = WinnerApplication2.getInstance().getContext();
		String r = WinnerApplication2.getInstance().getPreferences().getValue(name);
		// 从SharedPreferences中取得已经读过的东西
		if (r == null)
		{
			if (userInfo == null)
			{
				userInfo = PreferenceStore.getInstance(context);
			}
			r = userInfo.getString(name, null);
		}
		if (r == null)
		{
			if (config == null)
			{
				config = DatabaseStore.getInstance(context);
			}
			r = config.getValue(name);
		}
		// 配置文件里
		if (r == null)
		{
			if (prop == null)
			{
				// Loaded at most once and then reused.
				prop = new Properties();
				InputStream propIs = null;
				try
				{
					propIs = CryptoUtil.openRawResource(context, R.raw.winner_config);
					prop.load(propIs);
				}
				catch (Exception e)
				{
					ThrowableExtension.printStackTrace(e);
				}
				finally
				{
					if (propIs != null)
					{
						try
						{
							propIs.close();
						}
						catch (IOException e)
						{
							ThrowableExtension.printStackTrace(e);
						}
					}
				}
			}
			r = prop.getProperty(name);
			if (r != null)
			{
				try
				{
					// Properties.load decodes text as ISO-8859-1, so the bytes are decoded again
					// as UTF-8 to recover non-Latin text; if that fails the raw value stays.
					r = new String(r.getBytes("ISO8859-1"), "UTF-8");
				}
				catch (Exception e)
				{
				}
			}
		}

		return r == null ? null : r;
	}

	/**
	 * 缓存当前站点. 注意,如果站点已经锁定, 此项调用无效.
	 */
	public final void saveCurrentSite()
	{
		if (sitelock)
		{// 已经锁定站点, 无需操作
			return;
		}
		else
		{
			// Stores the session key under "site_current"; a null key leaves the stored value as
			// it was.
			String site = ConnectionManager.getSessionKey();
			if (site == null)
			{
				return;
			}
			WinnerApplication2.getInstance().getSettingsStore().putSetting("site_current", site);
		}
	}

	/**
	 * 锁定用户选址,本地不保存当前站点.
	 */
	public final void lockSelection()
	{
		sitelock = true;
	}

	/**
	 * 清除缓存的站点地址.
	 */
	public final void clearSelection()
	{
		// Also sets the lock, so later saveCurrentSite calls return without saving.
		sitelock = true;
		canceled = true;
		WinnerApplication2.getInstance().getSettingsStore().putSetting("site_current", null);
	}

	/**
	 * 是否已清除站点选择.
	 * 
	 * @return true after clearSelection() was called, false otherwise.
	 */
	public final boolean isCancelled()
	{
		return canceled;
	}
}
