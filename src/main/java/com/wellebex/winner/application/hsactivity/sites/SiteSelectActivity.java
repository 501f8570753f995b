/*
 * Screen for choosing which server site the app connects to. On creation it gathers addresses from
 * three config keys, each looked up through a chain of stores, and builds one row per address with
 * a radio button and a ping text. The current choice comes from the connection's session key, or
 * from the saved site_current setting after a switch in this process. Helper classes share its
 * package-private fields: the row listener sets selectedSite, the button listener saves it or
 * starts pinging, and ping callbacks fill pingResults and post refreshTask.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.PreferenceStore;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SiteSelectActivity extends AbstractActivity {

    /** The site items. */
    List<ServerAddress> siteItems = new ArrayList<ServerAddress>();
    /** The sites list. */
    LinearLayout sitesList;
    /** The velocimetry button. */
    Button velocimetryButton;
    /** The confirm button. */
    Button confirmButton;

    /** 用户选中的站点 */
    String selectedSite;

    /** 站点的Ping值 */
    HashMap<String, String> pingResults = new HashMap<String, String>();

    /** 最快的站点速度 */
    long minLatency = -1;

    /** 最快的地址 */
    String fastestSite;

    /**
     * Built when the activity is constructed, so tasks posted from ping callbacks on other threads
     * run on the thread that created the screen.
     */
    Handler uiHandler = new Handler();

    /** 站点是否发生了切换 */
    static boolean siteSwitched = false;
    /** 测速线程 */
    Thread pingThread;

    /** 测速的站点 */
    String velocimetrySite = null;

    private PreferenceStore configStore;

    private DatabaseStore fileStore;

    /**
     * Loaded lazily by readSiteValue and set back to null at the end of onWellebexCreate, so the
     * parsed properties are not kept after setup.
     */
    private Properties winnerConfig;

    /**
     * One listener instance serves both buttons.
     */
    private View.OnClickListener buttonClickListener2 = new SiteButtonClickListener(this);

    SendCallback pingCallback = new SitePingCallback(this);

    Runnable refreshTask = new SitePingRefresher(this);

    private View.OnClickListener siteItemClickListener = new SiteItemClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.siteselect_activity);

        sitesList = (LinearLayout) findViewById(R.id.sites_list);

        velocimetryButton = (Button) findViewById(R.id.sites_velocimetry);
        velocimetryButton.setOnClickListener(buttonClickListener2);

        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(buttonClickListener2);

        // The order of these calls sets the row order: all site_cm addresses, then site_ct, then
        // site_un.
        loadSiteList("site_cm");
        loadSiteList("site_ct");
        loadSiteList("site_un");

        // Without a session key no rows are built and no refresh is posted.
        if (ConnectionManager.getSessionKey() == null) {
            return;
        }
        String[] currentSessionKey = ConnectionManager.getSessionKey().split(",");
        // After a switch confirmed in this process, the saved order is used instead of the live
        // session key, so the newly chosen site shows as checked.
        if (siteSwitched) {
            currentSessionKey = WinnerApplication2.getInstance().getSettingsStore().getValue("site_current").split(",");
        }
        if (currentSessionKey.length > 0) {
            // The first entry of the list counts as the current site.
            selectedSite = currentSessionKey[0];
        }

        if (sitesList.getChildCount() > 0) {
            sitesList.removeAllViews();
        }

        for (int i = 0; i < siteItems.size(); i++) {
            ServerAddress serverAddress = siteItems.get(i);
            LayoutInflater inflater = getLayoutInflater();
            LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.siteselect_sitelist_item, null);
            RadioButton rb = (RadioButton) itemView.findViewById(R.id.site_radiobtn);
            TextView siteName = (TextView) itemView.findViewById(R.id.site_name);
            TextView divider = (TextView) itemView.findViewById(R.id.site_divider);

            // If nothing is selected yet, the first site becomes the default. Otherwise only the
            // row whose address equals selectedSite is checked, and if no row matches, none is
            // checked.
            if (selectedSite == null && i == 0) {
                selectedSite = serverAddress.getRawAddress();
                rb.setChecked(true);
            } else if (selectedSite != null && selectedSite.equals(serverAddress.getRawAddress())) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
            siteName.setText(serverAddress.getPath());
            itemView.setOnClickListener(siteItemClickListener);
            // Checking is left to the row listener, which keeps exactly one button checked.
            rb.setClickable(false);
            // Both tags hold the raw address. The row's tag keys pingResults in the refresher, and
            // the button's tag becomes selectedSite.
            itemView.setTag(serverAddress.getRawAddress());
            rb.setTag(serverAddress.getRawAddress());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (getResources().getDimension(R.dimen.site_item_height)));
            itemView.setLayoutParams(lp);

            // Gives 10 dp of horizontal padding on each side, converted to pixels.
            int margin = StringUtils.dipToPx(10.0F);
            itemView.setPadding(margin, 0, margin, 0);
            itemView.setGravity(Gravity.CENTER_VERTICAL);

            sitesList.addView(itemView);

            // Only the last row hides its divider.
            if (i == siteItems.size() - 1) {
                divider.setVisibility(View.GONE);
            }
        }
        
        // Queued rather than run now, so it runs after this method returns and shows whatever
        // pingResults holds by then.
        uiHandler.post(refreshTask);
        
        // Releases the parsed properties once setup is done; a later readSiteValue call would load
        // them again.
        winnerConfig = null;
    }

    /**
     * 加载站点列表
     */
    private void loadSiteList(String type) {
        // A null value adds nothing.
        String siteValue = readSiteValue(type);
        if (siteValue != null) {
            String[] sites = siteValue.split(",");
            for (String site : sites) {
                // An entry whose ServerAddress constructor throws is skipped silently, so one bad
                // entry does not drop the rest of the list.
                try {
                    ServerAddress serverAddress = new ServerAddress(site);
                    siteItems.add(serverAddress);
                } catch (Exception e) {
                }
            }
        }
    }
    
    /**
     * 读取站点配置值
     * 
     * @param key - 站点的键
     */
    private String readSiteValue(String key) {
        // Lookup order is app preferences, PreferenceStore, DatabaseStore, then the bundled
        // winner_config properties. The first non-null value wins, and the stores and properties
        // are created lazily.
        String value = null;

        value = WinnerApplication2.getInstance().getPreferences().getString(key);

        if (value == null) {
            if (configStore == null) {
                configStore = PreferenceStore.getInstance(getApplicationContext());
            }
            value = configStore.getString(key, null);
        }
        if (value == null) {
            if (fileStore == null) {
                fileStore = DatabaseStore.getInstance(getApplicationContext());
            }
            value = fileStore.getString(key);
        }

        if (value == null) {
            // The file is read only while winnerConfig is null. A failed read still leaves an
            // empty Properties, so later keys fall through to null.
            if (winnerConfig == null) {
                winnerConfig = new Properties();
                InputStream in = null;
                try {
                    in = CryptoUtil.openRawResource(this, com.wellebex.winner.common.R.raw.winner_config);
                    winnerConfig.load(in);
                } catch (Exception e2) {
                    ThrowableExtension.printStackTrace(e2);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e3) {
                            ThrowableExtension.printStackTrace(e3);
                        }
                    }
                }
            }
            String property = winnerConfig.getProperty(key);
            if (property != null) {
                try {
                    // Properties.load decodes the stream as ISO 8859-1, so the raw bytes are
                    // re-decoded as UTF-8 to recover non-Latin text. If that conversion fails,
                    // value stays null.
                    value = new String(property.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception e) {
                }
            }
        }

        if (value == null)
            return value;
        return value;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only this screen and consumes the event; other keys return false without
        // reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "站点选择";
    }

}
