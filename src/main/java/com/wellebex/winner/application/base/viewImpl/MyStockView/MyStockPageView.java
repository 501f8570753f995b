/*
 * Shows the user's saved stocks in a pull-to-refresh list, together with an empty-state panel,
 * title tabs, a login/sync button and a banner. createView inflates the layout and binds the
 * views; initListeners then wires clicks, pull-to-refresh and touch handling.
 * refreshFinancialProduct reloads the stock list from the settings store and keeps entries that
 * were already loaded. canRefresh decides whether the login button shows and, after a
 * registration, starts a server sync by raising syncPending; MyStockHandler merges the reply and
 * clears the flag. The upDownType preference is re-read on each createView and canRefresh, and the
 * value "2" turns sync off.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StockDefendHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.List;

public final class MyStockPageView extends MyStockBaseView {
    /**
     * Raised by canRefresh before the server list is requested, and cleared by MyStockHandler once
     * it has merged that reply.
     */
    boolean syncPending;
    /**
     * Shown instead of the list while there is no saved stock; a tap adds one.
     */
    View textLayout;
    /**
     * "2" hides the login button and makes canRefresh do nothing; "1" lets the sync, merge and
     * pull-to-refresh paths send server requests.
     */
    String upDownType = "1";
    /**
     * Built together with the page, so it already exists before createView; it is handed to
     * StockDefendHelper so that replies arrive here.
     */
    public Handler handler = new MyStockHandler(this);

    public MyStockPageView(Context context, MyStockView parentView) {
        super(context, parentView);
    }

    @Override
    final void initialize() {
        // Appends one Holding per stored stock, with its list index as direction; stockList is not
        // cleared here, so a reload must clear it first, as refreshFinancialProduct does.
        quoteList = WinnerApplication2.getInstance().getSettingsStore().getMyStockList();

        int i = 0;
        while (i < quoteList.size()) {
            Holding holding = new Holding(quoteList.get(i));
            holding.setDirection(i);
            stockList.add(holding);
            ++i;
        }
    }

    @Override
    public final View createView() {
        // Reading the preference here keeps the button's visibility matched to the setting each
        // time the view is rebuilt.
        this.upDownType = WinnerApplication2.getInstance().getPreferences().getString("mystock_up_down_type");
        this.rootView = View.inflate(this.context, R.layout.quote_my_stock_all_list, null);
        this.listView = (PullToRefreshListView) this.findView(R.id.mystock_listView);
        // An empty full-width footer is appended below the last row.
        View listFooter = new View(this.context);
        listFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.listView.getRefreshableView().addFooterView(listFooter);
        this.valueView = (TextView) this.findView(R.id.tv_title_name);
        this.errorView = this.findView(R.id.ll_title_name);
        this.firstTabText = (TextView) this.findView(R.id.title_newPrice);
        this.loadingView = this.findView(R.id.ll_title_newPrice);
        this.secondTabText = (TextView) this.findView(R.id.title_change);
        this.emptyView = this.findView(R.id.ll_title_change);
        this.firstTabIcon = (ImageView) this.findView(R.id.iv_change_state);
        this.secondTabIcon = (ImageView) this.findView(R.id.iv_newPrice_state);
        this.actionButton = (Button) this.findView(R.id.btn_login);
        if (this.upDownType.equals("2")) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            this.actionButton.setVisibility(View.VISIBLE);
        }

        this.textLayout = this.findView(R.id.ll_all_empty);
        this.bannerImage = (ImageView) this.findView(R.id.iv_my_stock_financial_product);
        boolean isTB = StringUtils.isMiniVersion();
        // The banner is hidden in mini and lite builds.
        if (isTB || StringUtils.isLiteVersion()) {
            this.bannerImage.setVisibility(View.GONE);
        }

        // With no rows the list shows textLayout, and a click on it opens the parent's keyboard.
        this.listView.setEmptyView(this.textLayout);
        this.adapter = new MyStockAdapter(this);
        this.listView.setAdapter(this.adapter);
        return this.rootView;
    }

    @Override
    public final void refreshFinancialProduct() {
        super.refreshFinancialProduct();
        // Resets the sort type and re-checks the login button and pending sync before the list is
        // rebuilt.
        this.sortType = 0;
        this.canRefresh();
        // Indexes the current holdings by product so that their loaded data carries over; if a
        // product appears twice, only the later holding is kept.
        ArrayMap map = new ArrayMap();

        int i = 0;
        while (i < this.stockList.size()) {
            map.put(this.stockList.get(i).getProduct(), this.stockList.get(i));
            ++i;
        }

        // Example: old [X, Y] and stored list now [Y, Z] give [Y, Z], where position 0 is the old
        // Y object with direction reset to 0 and Z is a new Holding.
        this.stockList.clear();
        this.initialize();
        i = 0;

        // Reuse the previously loaded entries so their quote data survives the reload
        while (i < this.stockList.size()) {
            if (map.containsKey(this.stockList.get(i).getProduct())) {
                Identifier identifier = this.stockList.get(i).getProduct();
                ((Holding) map.get(identifier)).setDirection(i);
                ((List) this.stockList).set(i, map.get(identifier));
            }
            ++i;
        }

        // An empty list sets the edit title with false; otherwise eyes mode is switched off.
        if (this.quoteList == null || this.quoteList.size() == 0) {
            TitleBarManager.getInstance().setEditStockTitle("编辑", false);
        } else {
            TitleBarManager.getInstance().setEyesMode(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean canRefresh() {
        // Re-read on every call so that a settings change applies without rebuilding the view;
        // with "2" the method returns false and leaves the button alone.
        this.upDownType = WinnerApplication2.getInstance().getPreferences().getString("mystock_up_down_type");
        if (!this.upDownType.equals("2")) {
            WinnerApplication2 application = WinnerApplication2.getInstance();
            application.getSettingsStore();
            // The login button is shown while the user still has to log in before my stocks can be synced
            if (!(RuntimeConfig.needPerfectUserInfo() ||
                    "1".equals(DatabaseStore.getInstance(WinnerApplication2.getInstance().getContext()).getString("mystockdefendtype"))
                            && TextUtils.isEmpty((application.getUserSession().getCurrentUser() != null) ? application.getUserSession().getCurrentUser().getUserId() : null))) {
                // Login is not required here. The register flag triggers a one-time sync: the flag
                // is reset, the button is hidden, the banner margin is set to 55dp, and
                // syncPending is raised.
                if (WinnerApplication2.getInstance().getPreferences().getBoolean("key_is_register_unsyn_my_stock")) {
                    WinnerApplication2.getInstance().getPreferences().putString("key_is_register_unsyn_my_stock", "false");
                    if (this.actionButton.getVisibility() == View.VISIBLE) {
                        this.actionButton.setVisibility(View.GONE);
                        this.actionButton.setOnClickListener(null);
                        ((RelativeLayout.LayoutParams) this.bannerImage.getLayoutParams()).setMargins(0, 0, 0, StringUtils.dpToPx(55.0F));
                    }

                    this.syncPending = true;
                    // syncPending stays raised even when no request is sent here, so the next
                    // server-list reply is merged.
                    if ("1".equals(this.upDownType)) {
                        StockDefendHelper.requestDefendQuotes(this.handler);
                    }
                }
            } else if (this.actionButton.getVisibility() == View.GONE) {
                // Login is required, so the button is shown, wired to clickListener, and the
                // banner margin is set to 25dp; true is returned whether or not the button was
                // already visible.
                this.actionButton.setVisibility(View.VISIBLE);
                this.actionButton.setOnClickListener(this.clickListener);
                ((RelativeLayout.LayoutParams) this.bannerImage.getLayoutParams()).setMargins(0, 0, 0, StringUtils.dpToPx(25.0F));
                return true;
            } else {
                return true;
            }
        }

        // Reached when upDownType is "2" or no login is needed, including after a sync has been
        // started.
        return false;
    }

    @Override
    public final void loadData() {
        TitleBarManager.getInstance().setEditStockTitle("编辑", false);
    }

    @Override
    public final Handler getMessageHandler() {
        return this.handler;
    }

    @Override
    public final void initListeners() {
        // Created before the other wiring; canRefresh attaches this same listener when it shows
        // the login button.
        this.clickListener = new TabClickListener(this);
        this.listView.setOnRefreshListener(new RefreshListener(this));
        this.loadFinancialProduct();
        this.errorView.setOnClickListener(this.clickListener);
        this.loadingView.setOnClickListener(this.clickListener);
        this.emptyView.setOnClickListener(this.clickListener);
        this.textLayout.setOnClickListener(this.clickListener);
        this.listView.getRefreshableView().setOnTouchListener(new TouchListener(this));
    }

    @Override
    protected final void onViewClick(View view) {
        if (view == this.actionButton) {
            String defendType = DatabaseStore.getInstance(WinnerApplication2.getInstance().getContext()).getString("mystockdefendtype");
            WinnerApplication2.getInstance().getSettingsStore();
            Intent intent;
            // When user info must be completed, active mode 1 opens the login screen directly and
            // any other mode navigates to "1-3"; otherwise only defend type "1" navigates, and
            // other types do nothing.
            if (RuntimeConfig.needPerfectUserInfo()) {
                intent = new Intent();
                if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                    intent.setClass(this.context, UserLoginActivity.class);
                    ActivityJumper.startIntentDirect(view.getContext(), intent);
                } else {
                    ActivityNavigator.navigate(this.context, "1-3");
                }
            } else if ("1".equals(defendType)) {
                ActivityNavigator.navigateDefault(this.context);
            }
        } else if (view == this.textLayout) {
            this.parentView.showKeyBoard();
        }

    }

    @Override
    public final void onEditModeChanged(boolean mode) {
        // Runs only while the change flag is "true" and resets it afterwards, so each change
        // triggers a single refresh.
        if (WinnerApplication2.getInstance().getSettingsStore().getConfigValue("mystock_change_jug").equals("true")) {
            this.parentView.refreshStocks();
            this.adapter.notifyDataSetChanged();
            WinnerApplication2.getInstance().getSettingsStore().setConfigValue("mystock_change_jug", "false");
        }

    }

    @Override
    public final boolean isTabEnabled(int position) {
        // Returns whatever the settings store's moveMyStockToTop reports for this position.
        return WinnerApplication2.getInstance().getSettingsStore().moveMyStockToTop(position);
    }
}
