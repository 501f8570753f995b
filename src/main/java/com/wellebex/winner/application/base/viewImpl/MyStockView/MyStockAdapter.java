/*
 * Binds the watchlist rows held in the owner view's stockList and launches trades for them. Each
 * bound row gets fresh click listeners that capture its index, so buy, sell, pin, delete and
 * detail actions all refer back to this adapter and its owner. Binding a row also refreshes the
 * owner's sort header and keeps two maps in step, from view holder to holding and from holding to
 * view holder. The owner then uses these maps and bindStockView to fill in prices.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.FlagIconHelper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade2.TradeHomeController;

import java.util.HashMap;
import java.util.List;

/**
 * 自选股列表适配器
 */
final class MyStockAdapter extends BaseAdapter {

    final MyStockBaseView owner;

    MyStockAdapter(MyStockBaseView view) {
        owner = view;
    }

    @Override
    public final int getCount() {
        return owner.stockList.size();
    }

    @Override
    public final Object getItem(int index) {
        return owner.stockList.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // A holder is built only for a new view and is stored as its tag. Recycled views reuse it,
        // so the findViewById lookups run once per view.
        if (convertView == null) {
            StockIndexViewHolder holder = new StockIndexViewHolder(owner);
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.quote_mystock_list_item, null);
            holder.rootView = convertView.findViewById(R.id.ll_mystock_list_item_content);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.priceText = (TextView) convertView.findViewById(R.id.code);
            holder.updownText = (TextView) convertView.findViewById(R.id.newPrice);
            holder.updownPercentText = (TextView) convertView.findViewById(R.id.list_change);
            holder.contentFrame = (FrameLayout) convertView.findViewById(R.id.fl_list_change);
            holder.flagContainer = (LinearLayout) convertView.findViewById(R.id.flag_container);
            holder.divider = convertView.findViewById(R.id.RL_right_root);
            holder.headerText = (TextView) convertView.findViewById(R.id.tv_swipe_name);
            holder.subHeaderText = (TextView) convertView.findViewById(R.id.tv_swipe_new_price);
            holder.tagText = (TextView) convertView.findViewById(R.id.tv_swipe_change);
            holder.actionText = (TextView) convertView.findViewById(R.id.tv_buy);
            holder.actionSubText = (TextView) convertView.findViewById(R.id.tv_sell);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_first_top);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_delete_my_stock);
            // Rows in a HoldStockView never show the delete icon.
            if ((owner instanceof HoldStockView)) {
                holder.iconView.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        }
        StockIndexViewHolder indexHolder = (StockIndexViewHolder) convertView.getTag();
        // Listeners are recreated on every bind because a recycled view can move to a different
        // index. A listener from an earlier bind would act on the wrong row.
        indexHolder.actionText.setOnClickListener(new BuyClickListener(this, index));
        indexHolder.actionSubText.setOnClickListener(new SellClickListener(this, index));
        indexHolder.arrowIcon.setOnClickListener(new TopClickListener(this, index));
        indexHolder.iconView.setOnClickListener(new DeleteClickListener(this, index));
        indexHolder.contentFrame.setOnClickListener(new ChangeClickListener(this));
        indexHolder.divider.setOnClickListener(new RightRootClickListener(this));
        indexHolder.rootView.setOnClickListener(new StockItemClickListener(this, index));
        // The inflated layout's root must be a HorizontalSwipeView, or this cast throws.
        HorizontalSwipeView swipeView = (HorizontalSwipeView) convertView;
        swipeView.setSwipeListener(new SwipeStateListener(this));
        swipeView.setInterceptCallback(new InterceptChecker(this));
        // Rows with an invalid code get their listeners and are detached from the holder maps,
        // but skip the header update and price binding.
        if (StringUtils.isInvalidCode(owner.stockList.get(index).getStockCode())) {
            // Detaching this recycled holder stops later updates for its former holding from
            // reaching this row.
            Holding staleHolding = owner.holderToStock.remove(indexHolder);
            if (staleHolding != null && owner.stockToHolder.get(staleHolding) == indexHolder) {
                owner.stockToHolder.remove(staleHolding);
            }
            return convertView;
        }
        int color;
        int iconRes;
        // A nonzero sortOrder sets the title bar text to "取消排序" (cancel sort). A zero sortOrder
        // calls owner.loadData instead, once for each bound row.
        if (owner.sortOrder != 0) {
            TitleBarManager.getInstance().setEditStockTitle("取消排序", Boolean.valueOf(false));
        } else {
            owner.loadData();
        }
        // All three branches pick the arrow icon from sortOrder the same way: -1 gives down, 1
        // gives up, anything else gives normal. They differ in which tab icon is set and which
        // color is used. Column 0 sets both icons and uses the unselected color, column 1 sets
        // only the second icon in red, and any other column sets only the first icon in red.
        if (owner.sortColumn == 0) {
            owner.firstTabText.setText("最新价");
            if (owner.sortOrder == -1) {
                iconRes = R.drawable.mystock_down;
            } else if (owner.sortOrder == 1) {
                iconRes = R.drawable.mystock_up;
            } else {
                iconRes = R.drawable.mystock_normal;
            }
            owner.secondTabIcon.setImageResource(iconRes);
            owner.firstTabIcon.setImageResource(iconRes);
            // quoteMode must be a valid index into sortLabels.
            owner.secondTabText.setText(owner.sortLabels[owner.quoteMode]);
            // The enabled flag decides which tab text receives the color: the first tab when true,
            // the second when false.
            TextView tabTextView = owner.enabled ? owner.firstTabText : owner.secondTabText;
            color = owner.context.getResources().getColor(R.color.tab_line_no_select);
            tabTextView.setTextColor(color);
        } else if (owner.sortColumn == 1) {
            owner.firstTabText.setText("最新价");
            if (owner.sortOrder == -1) {
                iconRes = R.drawable.mystock_down;
            } else if (owner.sortOrder == 1) {
                iconRes = R.drawable.mystock_up;
            } else {
                iconRes = R.drawable.mystock_normal;
            }
            owner.secondTabIcon.setImageResource(iconRes);
            owner.secondTabText.setText(owner.sortLabels[owner.quoteMode]);
            TextView tabTextView2 = owner.enabled ? owner.firstTabText : owner.secondTabText;
            color = owner.context.getResources().getColor(R.color.tab_line_red);
            tabTextView2.setTextColor(color);
        } else {
            owner.firstTabText.setText("最新价");
            owner.secondTabText.setText(owner.sortLabels[owner.quoteMode]);
            if (owner.sortOrder == -1) {
                iconRes = R.drawable.mystock_down;
            } else if (owner.sortOrder == 1) {
                iconRes = R.drawable.mystock_up;
            } else {
                iconRes = R.drawable.mystock_normal;
            }
            owner.firstTabIcon.setImageResource(iconRes);
            TextView tabTextView3 = owner.enabled ? owner.firstTabText : owner.secondTabText;
            color = owner.context.getResources().getColor(R.color.tab_line_red);
            tabTextView3.setTextColor(color);
        }
        Holding holding = owner.stockList.get(index);
        // Before the holder is linked to its new holding, its old link is dropped. The reverse
        // entry is removed only if it still points at this holder, since another view may have
        // taken over that holding. For example, if holding A moved from holder H1 to H2, rebinding
        // H1 leaves the entry A→H2 in place.
        Holding removedHolding = owner.holderToStock.remove(indexHolder);
        if (removedHolding != null && owner.stockToHolder.get(removedHolding) == indexHolder) {
            owner.stockToHolder.remove(removedHolding);
        }
        owner.stockToHolder.put(holding, indexHolder);
        owner.holderToStock.put(indexHolder, holding);
        // bindStockView runs only after both maps point at this holding.
        owner.bindStockView(indexHolder, holding);
        return convertView;
    }

    /**
     * Chooses an account and a default trade type, then calls TradeHomeController.openTrade. The
     * buy flag is passed through unchanged.
     */
    public final void openTrade(Holding holding, boolean buy) {
        boolean optional = false;
        AccountManager connMgr = WinnerApplication2.getInstance().getConnectionManager();
        AccountInfo accountInfo = connMgr.getCurrent();
        // With no current account, the first listed account becomes current, if there is one.
        if (accountInfo == null && connMgr.getAccounts().size() > 0) {
            accountInfo = connMgr.getAccounts().get(0);
            connMgr.setCurrent(accountInfo);
        }
        HashMap<String, String> stockParams = null;
        // A missing account, a professional account or a blank product type all save trade type
        // "1" and open with the optional flag set to true.
        if (accountInfo == null || accountInfo.isProfessional() || StringUtils.isBlankType(holding.getProductType())) {
            WinnerApplication2.getInstance().getPreferences().saveValue("hs_setting_default_trade_type", "1");
            TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", true, buy, null);
        } else if (!accountInfo.isCategoryThree()) {
            List accounts = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
            // With a single account, the trade opens as-is, without changing the saved trade type
            // or the current account.
            if (accounts.size() == 1) {
                TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", true, buy, null);
                return;
            }
            int lookupIndex = -1;
            // The current account is skipped. The first professional account in list order wins at
            // once and becomes current with type "1". Otherwise the last category-three account
            // found is used. For example, with [current, B category-three, C professional], C is
            // chosen. With [current, B category-three, D category-three], lookupIndex ends at 2
            // and D is chosen.
            for (int i = 0; i < accounts.size(); i++) {
                if (accountInfo != accounts.get(i)) {
                    if (((AccountInfo) accounts.get(i)).isProfessional()) {
                        WinnerApplication2.getInstance().getPreferences().saveValue("hs_setting_default_trade_type", "1");
                        WinnerApplication2.getInstance().getConnectionManager().setCurrent((AccountInfo) accounts.get(i));
                        TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", true, buy, null);
                        return;
                    } else if (((AccountInfo) accounts.get(i)).isCategoryThree()) {
                        lookupIndex = i;
                    }
                }
            }
            // If no other professional or category-three account exists, the trade opens without
            // extra parameters and without changing the current account.
            if (lookupIndex == -1) {
                TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", optional, buy, null);
            } else {
                // The "rong" parameter is added only for holdings that carry the rong flag.
                // Otherwise stockParams stays null.
                if (FlagIconHelper.isRongFlag(holding.getTimestamp())) {
                    stockParams = new HashMap<>();
                    stockParams.put("rong", "true");
                }
                WinnerApplication2.getInstance().getPreferences().saveValue("hs_setting_default_trade_type", "3");
                WinnerApplication2.getInstance().getConnectionManager().setCurrent((AccountInfo) accounts.get(lookupIndex));
                TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", optional, buy, stockParams);
            }
        } else {
            // A current account that is already category three keeps being used. It gets type "3"
            // and the same rong handling as an account switched to above.
            if (FlagIconHelper.isRongFlag(holding.getTimestamp())) {
                stockParams = new HashMap<>();
                stockParams.put("rong", "true");
            }
            WinnerApplication2.getInstance().getPreferences().saveValue("hs_setting_default_trade_type", "3");
            TradeHomeController.getInstance().openTrade(owner.context, holding.getProductName(), holding.getProductType() + "", optional, buy, stockParams);
        }
    }
}
