/*
 * Lists the configured server sites for selection, under a header row for the preferred site whose
 * time and unit fields are hidden. initData builds siteList from three config keys, site_cm,
 * site_ct and site_un. Each key holds a comma-separated list of site specs read through
 * readSiteConfig's fallback chain, and specs that ServerAddress rejects are skipped. The header's
 * select icon is shown only when site_random_count is positive. Speed tests run on a PingThread,
 * with at most one alive at a time, and speedListener holds the PingResultListener for results.
 * resetSiteSelection delegates to AddSiteActivity.resetSiteVersions.
 */
package com.wellebex.winner.userinfo.setting;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.PreferenceStore;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class AddressSelectActivity extends UserInfoAbstractActivity {
	
	String lastSite,currentSite;
	private View headerView;
	/**
	 * Created when the activity is constructed, so it already exists when initData sets it on the
	 * list view.
	 */
	AddressSelectAdapter siteAdapter = new AddressSelectAdapter(this);
	ImageView selectIcon;
	Thread speedTestThread;

	/** 是否已经测试过速度 */
	boolean speedTested = false;

	/**
	 * Filled in load order, first site_cm, then site_ct, then site_un; entries repeated across
	 * keys are all kept.
	 */
	List<ServerAddress> siteList = new ArrayList<ServerAddress>();
	HashMap<String, String> siteMap = new HashMap<String, String>();
	private PreferenceStore configCache;
	private Properties configProps;
	private DatabaseStore siteStore;

	long lastTime = -1;
	Handler handler = new Handler();
	int randomCount = 0;
	private ListView siteListView;
	
	SendCallback speedListener = new PingResultListener(this);
	
	@Override
	protected final void initLayout(){
		setContentView(R.layout.address_select_layout);
		siteListView = (ListView) findViewById(R.id.lv_general);
		headerView = LayoutInflater.from(this).inflate(R.layout.address_list_item, null);
		View headerTimeView = headerView.findViewById(R.id.TV_time);
		headerTimeView.setVisibility(View.INVISIBLE);
		View headerTimeUnit = headerView.findViewById(R.id.unite);
		headerTimeUnit.setVisibility(View.INVISIBLE);
		// The header is given a fixed 45dp height converted to pixels, and spans the full width.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (int) StringUtils.dip2px(45.0F)));
		selectIcon = (ImageView) headerView.findViewById(R.id.IV_select);

	}

	@Override
	protected final void initData() {
		loadSites("site_cm");
		loadSites("site_ct");
		loadSites("site_un");

	if (ConnectionManager.getSessionKey()!=null)
	{
		ConnectionManager.getSessionKey().split(",");
	    // currentSite is set only when a session key exists. It is the first comma-separated entry
	    // of site_current, so "a,b" gives "a".
	    String[] currentSiteTable = WinnerApplication2.getInstance().getSettingsStore().getSetting("site_current").split(",");
	    if (currentSiteTable.length > 0)
		      currentSite = currentSiteTable[0];
	}

		((TextView) headerView.findViewById(R.id.TV_name)).setText("优选主站");
		// The header is added before setAdapter, which older Android versions require for header
		// views.
		siteListView.addHeaderView(headerView);
		// randomCount keeps the configured value; any value above zero shows the select icon on
		// the header.
		randomCount = WinnerApplication2.getInstance().getPreferences().getConfigInt("site_random_count");
		if (randomCount > 0)
			selectIcon.setVisibility(View.VISIBLE);
		else
			selectIcon.setVisibility(View.INVISIBLE);
	titleTextView.setText("站点选择");
	rightTextView.setText("测速");
	rightTextView.setVisibility(View.VISIBLE);
	siteListView.setAdapter(siteAdapter);
	}

	private void loadSites(String serversId) {
		// A key with no config anywhere leaves siteList unchanged. Otherwise each comma-separated
		// part is parsed on its own.
		String serverAddressDesc = readSiteConfig(serversId);
		if (serverAddressDesc != null) {
			String[] sidSpecStrs = serverAddressDesc.split(",");
			for (String sidSpecStr : sidSpecStrs) {
				try {
					ServerAddress serverAddress = new ServerAddress(sidSpecStr);
					siteList.add(serverAddress);
				} catch (Exception e) {
					continue; // 跳过非法的site配置
				}
			}
		}
	}

	/**
	 * Lookup order is app config, then PreferenceStore, then DatabaseStore, then the bundled
	 * winner_config resource. The first non-null value wins. The stores are created lazily and
	 * kept for later calls.
	 */
	private String readSiteConfig(String serverType) {
		String siteStr = WinnerApplication2.getInstance().getPreferences().getConfig(serverType);
		if (siteStr == null) {
			if (configCache == null)
				configCache = PreferenceStore.getInstance(this.getApplicationContext());
			siteStr = configCache.getString(serverType, null);
		}
		if (siteStr == null) {
			if (siteStore == null)
				siteStore = DatabaseStore.getInstance(this.getApplicationContext());
			siteStr = siteStore.getValue(serverType);
		}
		if (siteStr == null) {
			// Properties are loaded at most once. If loading throws, the empty Properties object
			// is still kept, so later calls do not retry the resource.
			if (configProps == null) {
				InputStream in = null;
				configProps = new Properties();
			try {
				in = CryptoUtil.openRawResource(this, com.wellebex.winner.common.R.raw.winner_config);
				configProps.load(in);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			}
		}
			String enc = configProps.getProperty(serverType);
			if(enc != null){
				try {
					// Properties.load reads streams as ISO 8859-1, so re-encoding the value to
					// those bytes and decoding them as UTF-8 restores UTF-8 text from the file. If
					// the conversion fails, siteStr stays null.
					siteStr = new String(enc.getBytes("ISO8859-1"),"UTF-8");
				} catch (Exception e) {
				}
			}
		}
		
		if (siteStr == null) {
			return null;
		} else {
			return siteStr;
		}
	}

	// 测速线程未运行时启动新的测速线程
	static void startSpeedTest(AddressSelectActivity activity) {
		// A new thread starts only when none exists or the previous one has finished; requests
		// made while a test is running are ignored.
		if (activity.speedTestThread == null || !activity.speedTestThread.isAlive()) {
			activity.speedTestThread = new PingThread(activity);
			activity.speedTestThread.start();
		}
	}

	@Override
	protected final void initListeners() {
		rightTextView.setOnClickListener(new AddressRefreshClickListener(this));
		siteListView.setOnItemClickListener(new SiteItemClickListener(this));
		headerView.setOnClickListener(new SiteRefreshClickListener(this));
	}

	/**
	 * 选择站点后清除缓存的配置并重置站点版本号, so the next start loads the site data again.
	 */
	static void resetSiteSelection(AddressSelectActivity activity) {
		AddSiteActivity.resetSiteVersions(activity);
	}
}
