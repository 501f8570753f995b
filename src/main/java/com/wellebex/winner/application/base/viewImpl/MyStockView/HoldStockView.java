/*
 * Shows the signed-in account's stock holdings as a pull-to-refresh list and shares stockList and
 * quoteList with its HoldStockHandler. initialize compares the current fund account with
 * lastAccountId. On a change, it clears both lists and calls onEditModeChanged(true), which sends
 * a holdings query chosen by account category and records the account; the handler's replies then
 * fill the lists. refreshFinancialProduct uses canRefresh to choose between that path and a prompt
 * shown in the footer view, which also serves as the list's empty view and as a tap target that
 * navigates to other pages.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.trade.request.fund.OptionHoldingResponse;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

public final class HoldStockView extends MyStockBaseView {

    private TextView emptyHintView;
    private String lastAccountId;
    /**
     * Created together with the view, so the queries sent in onEditModeChanged deliver their
     * replies to this page.
     */
    public Handler handler = new HoldStockHandler(this);

    public HoldStockView(Context context, MyStockView stockView) {
        super(context, stockView);
    }

    @Override
    public final View createView() {
        rootView = View.inflate(context, R.layout.quote_my_stock_hold_list, null);
        listView = ((PullToRefreshListView) findView(R.id.myhold_listView));
        View footer = new View(context);
        // A blank footer row is added to the inner list; the hold-empty layout is used as the
        // empty view further down instead.
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        listView.getRefreshableView().addFooterView(footer);
        valueView = ((TextView) findView(R.id.tv_title_name));
        errorView = findView(R.id.ll_title_name);
        valueView.setText("持仓");
        firstTabText = ((TextView) findView(R.id.title_newPrice));
        loadingView = findView(R.id.ll_title_newPrice);
        secondTabText = ((TextView) findView(R.id.title_change));
        emptyView = findView(R.id.ll_title_change);
        firstTabIcon = ((ImageView) findView(R.id.iv_change_state));
        secondTabIcon = ((ImageView) findView(R.id.iv_newPrice_state));
        footerView = findView(R.id.ll_hold_empty);
        bannerImage = ((ImageView) findView(R.id.iv_my_stock_financial_product));
        // The banner is hidden in the simple and lite builds; other builds keep the visibility set
        // by the layout.
        if (StringUtils.isSimpleVersion() || StringUtils.isLiteVersion()) {
            bannerImage.setVisibility(View.GONE);
        }
        emptyHintView = ((TextView) findView(R.id.tv_empty));
        listView.setEmptyView(footerView);
        adapter = new MyStockAdapter(this);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        clickListener = new TabClickListener(this);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        loadFinancialProduct();
        errorView.setOnClickListener(this.clickListener);
        loadingView.setOnClickListener(this.clickListener);
        emptyView.setOnClickListener(this.clickListener);
        footerView.setOnClickListener(this.clickListener);
        this.listView.getRefreshableView().setOnTouchListener(new HoldTouchListener(this));
    }

    @Override
    protected final void onViewClick(View v) {
        // Only footerView reacts. When user info must be completed, a user_active_mode preference
        // of 1 opens UserLoginActivity directly and any other value navigates to page 1-3, both
        // with 1-21-1 as the next page; otherwise 1-21-1 opens at once.
        if (v == footerView) {
            Intent intent = new Intent();
            intent.putExtra("isAccountEnable", true);
            intent.putExtra("my_hold_page", true);
            WinnerApplication.getInstance().getSettingsStore();
            if (RuntimeConfig.needPerfectUserInfo()) {
                intent.putExtra("next_activity_id", "1-21-1");
                if (WinnerApplication.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                    intent.setClass(v.getContext(), UserLoginActivity.class);
                    ActivityJumper.startIntentDirect(v.getContext(), intent);
                } else {
                    ActivityNavigator.navigate(v.getContext(), "1-3", intent);
                }
            } else {
                ActivityJumper.navigate(context, "1-21-1", intent);
            }
        }
    }

    @Override
    public final Handler getMessageHandler() {
        return handler;
    }

    // Reloads the holdings when the logged-in fund account has changed.
    @Override
    final void initialize() {
        WinnerApplication2 app = WinnerApplication.getInstance();
        // A null lastAccountId forces a reload, so clearing it makes the next call query again;
        // calling this twice for the same account sends only one query.
        if ((lastAccountId == null) || !lastAccountId.equals(app.getConnectionManager().getAccountInfo().getFundAccount())) {
            stockList.clear();
            quoteList.clear();
            onEditModeChanged(true);
        }
    }

    @Override
    public final void refreshFinancialProduct() {
        super.refreshFinancialProduct();
        sortType = 0;
        // canRefresh is true when the account is in none of the queried categories. Then the lists
        // are emptied, lastAccountId is reset, and the footer shows the click_add_hold_stock text
        // and becomes clickable.
        if (canRefresh()) {
            stockList.clear();
            quoteList.clear();
            lastAccountId = null;
            emptyHintView.setText(context.getString(R.string.click_add_hold_stock));
            footerView.setOnClickListener(clickListener);
        } else {
            initialize();
            // For queried accounts the footer is not clickable. Its text is empty_hold_stock when
            // the list is empty, for example right after an account change cleared it, and
            // is_loading otherwise.
            if (stockList.size() == 0)
                emptyHintView.setText(context.getString(R.string.empty_hold_stock));
            else
                emptyHintView.setText(context.getString(R.string.is_loading));
            footerView.setOnClickListener(null);
        }
        TitleBarManager.getInstance().setEyesMode(Boolean.valueOf(true));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean canRefresh() {
        AccountInfo account = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
        // A missing account counts as refreshable, which sends refreshFinancialProduct down the
        // prompt branch.
        if (account != null) {
            return !account.isCategoryThree() && !account.isProfessional() && !account.isCategoryFour();
        }
        return true;
    }

    @Override
    public final void loadData() {
        TitleBarManager.getInstance().setEyesMode(Boolean.valueOf(true));
    }

    @Override
    public final void onEditModeChanged(boolean editModeEnabled) {
        // Returns early when editing is being turned off or no account exists; lastAccountId then
        // stays as it was, so a later initialize retries.
        if (!editModeEnabled) {
            return;
        }
        AccountInfo account = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
        if (account == null) {
            return;
        }
        // Category-three and professional accounts get a holdings query whose flag tells which of
        // the two it is, and category-four accounts get an option holdings request. Any other
        // account sends nothing but is still recorded below.
        if (account.isCategoryThree() || account.isProfessional()) {
            TradeRequests.sendHoldingQuery(handler, null, account.isCategoryThree());
        } else if (account.isCategoryFour()) {
            TradeRequests.sendRequest(new OptionHoldingResponse(), handler, true);
        }
        lastAccountId = account.getFundAccount();
    }

    @Override
    public final void onFlagChanged(Boolean isAmountHidden) {
        this.isAmountHidden = isAmountHidden;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean isTabEnabled(int index) {
        Identifier stock = quoteList.remove(index);
        quoteList.add(0, stock);
        return true;
    }
}
