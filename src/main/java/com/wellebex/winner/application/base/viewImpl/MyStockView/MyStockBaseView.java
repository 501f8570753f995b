/*
 * Shared base for the watch-list screens: it keeps the list of holdings, the maps between holdings
 * and their row holders, the sort state and the financial-product banner, while subclasses build
 * the view and load the data. Quote packets reach updateQuotes, which copies prices into the
 * matching holdings. StockItemUpdater pushes one holding's change into its row, either posted to
 * the UI thread by refreshStockOnUi or run directly by bindStockView. Tab clicks go through
 * updateSortState, which sets the sortColumn and sortOrder that StockComparator reads, then hands
 * the re-sort to RefreshListTask on a background executor. The banner is filled by
 * loadFinancialProduct, and refreshFinancialProduct reloads it only when its config counter has
 * changed.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.ResourceManage.ResourceManager;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.picture.PictureConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.AdvertiseHelper;
import com.wellebex.winner.tools.AmountFormatter;
import com.wellebex.winner.tools.ExecutorHolder;
import com.wellebex.winner.tools.StockFlagUtils;
import com.wellebex.winner.tools.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyStockBaseView {
    /**
     * The comparator reads sortOrder, sortColumn and quoteMode from this view on every compare, so
     * changing those fields changes the result of the next sort.
     */
    protected StockComparator comparator;
    protected Context context;
    protected MyStockView parentView;
    /**
     * When true, bindHoldingView masks the amount and hold text so that only their last character
     * shows.
     */
    protected boolean isAmountHidden;
    protected BaseAdapter adapter;
    protected View rootView;
    /**
     * StockItemUpdater finds a holding's row through this map; a holding with no entry gets its
     * model updated but no view changes.
     */
    protected Map<Holding, StockIndexViewHolder> stockToHolder;
    protected Map<StockIndexViewHolder, Holding> holderToStock;
    protected TabClickListener clickListener;
    ImageView bannerImage;
    TextView firstTabText;
    TextView secondTabText;
    ImageView firstTabIcon;
    ImageView secondTabIcon;
    /**
     * Zero means no sort column; StockComparator sorts column 1 by buy price and any other column
     * by the value that quoteMode selects.
     */
    int sortColumn;
    /**
     * Holds -1, 0 or 1 and is multiplied into the comparator result; 0 makes StockComparator order
     * by direction instead of by value.
     */
    byte sortOrder;
    String talkingDataEnabled;
    View emptyView;
    View loadingView;
    List<Identifier> quoteList;
    List<Holding> stockList;
    Button actionButton;
    boolean enabled;
    PullToRefreshListView listView;
    View errorView;
    View footerView;
    String[] sortLabels;
    int sortType;
    /**
     * Chooses the third column: 0 shows the ratio text, 1 the formatted profit, and any other
     * value the market value; the comparator uses the same choice.
     */
    int quoteMode;
    /**
     * Row whose swipe menu is open; it is set to null once the menu is closed through this class.
     */
    HorizontalSwipeView swipeMenu;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    byte[] typeCodes;
    Intent intent;
    AdvertiseItem pageInfo;
    public Handler messageHandler;
    /**
     * Banner config counter last shown; -1 means none yet, so the first refreshFinancialProduct
     * reloads for any counter value other than -1.
     */
    private int productVersion = -1;

    public MyStockBaseView(Context context, MyStockView parentView) {
        this.comparator = new StockComparator(this);
        this.intent = new Intent();
        this.sortLabels = new String[]{"涨跌幅", "涨跌值", "总市值"};
        this.sortType = 0;
        this.stockList = new ArrayList();
        this.typeCodes = new byte[]{1, 49, 2, 8};
        this.quoteList = new ArrayList();
        this.enabled = true;
        this.stockToHolder = new HashMap<Holding, StockIndexViewHolder>();
        this.holderToStock = new HashMap<StockIndexViewHolder, Holding>();
        // The handler is created before context is stored, which works because it reads
        // view.context and view.pageInfo only when a message arrives.
        this.messageHandler = new MyStockMessageHandler(this);
        this.context = context;
        this.parentView = parentView;
        this.talkingDataEnabled = WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
        // createView runs after every field above is set, so subclass code can use them; fields
        // that a subclass initialises in its own declarations are still unset at this point.
        this.rootView = this.createView();
        // Listeners are attached only after rootView exists, so findView works inside
        // initListeners.
        this.initListeners();
    }

    public final View getRootView() {
        return this.rootView;
    }

    protected final View findView(int id) {
        return this.rootView.findViewById(id);
    }

    public abstract View createView();

    public void initListeners() {
    }

    public void onPause() {
        this.closeSwipeMenu();
    }

    /**
     * Closes the open swipe menu and drops the reference; a menu that is already closed keeps its
     * reference.
     */
    public final void closeSwipeMenu() {
        if (this.swipeMenu != null && this.swipeMenu.isOpen()) {
            this.swipeMenu.closeMenu();
            this.swipeMenu = null;
        }

    }

    /**
     * Same as closeSwipeMenu, but returns whether a menu was actually closed.
     */
    public final boolean closeSwipeMenuIfOpen() {
        if (this.swipeMenu != null && this.swipeMenu.isOpen()) {
            this.swipeMenu.closeMenu();
            this.swipeMenu = null;
            return true;
        } else {
            return false;
        }
    }

    public boolean canRefresh() {
        return false;
    }

    public abstract void loadData();

    public abstract Handler getMessageHandler();

    public final boolean resetSortState() {
        // Acts only while a sort is active and returns false otherwise; both sortOrder and
        // sortColumn go back to 0.
        if (this.sortOrder != 0) {
            this.sortOrder = 0;
            int previousColumn = this.sortColumn;
            this.sortColumn = 0;
            // With no stocks there is nothing to re-sort, so only the tab text colour and icon are
            // reset; which pair is reset depends on the column that was sorted before.
            if (this.stockList.size() == 0) {
                if (previousColumn == 2) {
                    this.secondTabText.setTextColor(this.context.getResources().getColor(R.color.tab_line_no_select));
                    this.firstTabIcon.setImageResource(R.drawable.mystock_normal);
                } else {
                    this.firstTabText.setTextColor(this.context.getResources().getColor(R.color.tab_line_no_select));
                    this.secondTabIcon.setImageResource(R.drawable.mystock_normal);
                }
            } else {
                // With stocks present, the list is re-sorted off the UI thread in the new unsorted
                // (direction) order.
                ExecutorHolder.getExecutor().execute(new RefreshListTask(this));
            }

            return true;
        } else {
            return false;
        }
    }

    // Clicking the same column cycles descending -> ascending -> unsorted
    protected final void updateSortState(int clickedIndex, boolean refresh) {
        // Example: with sortColumn 0, clicking 1 gives column 1 and order -1; clicking 1 again
        // gives order 1, and a third click gives 0/0; clicking 2 while column 1 is active switches
        // to column 2 with order -1; clicking 0 always clears the sort.
        if (refresh) {
            if (clickedIndex == 0) {
                this.sortColumn = clickedIndex;
                this.sortOrder = 0;
            } else if (this.sortColumn == 0) {
                this.sortColumn = clickedIndex;
                this.sortOrder = -1;
            } else if (this.sortColumn == clickedIndex) {
                if (this.sortOrder == -1) {
                    this.sortOrder = 1;
                } else if (this.sortOrder == 1) {
                    this.sortOrder = 0;
                    this.sortColumn = 0;
                } else {
                    this.sortOrder = -1;
                }
            } else {
                this.sortColumn = clickedIndex;
                this.sortOrder = -1;
            }
        } else {
            // With refresh false the sort state is kept; column 2 triggers a full re-sort, and any
            // other column only redraws the rows in their current order.
            if (this.sortColumn == 2) {
                this.refreshList();
            } else {
                this.adapter.notifyDataSetChanged();
            }

            return;
        }

        this.refreshList();
    }

    public boolean isTabEnabled(int tabIndex) {
        return true;
    }

    abstract void initialize();

    protected void onViewClick(View target) {
    }

    public void onEditModeChanged(boolean editModeActive) {
    }

    public void onFlagChanged(Boolean flag) {
    }

    /**
     * The context must be an Activity, because the update is posted to its UI thread.
     */
    public final void refreshStockOnUi(Holding stock) {
        ((Activity) this.context).runOnUiThread(new StockItemUpdater(this, stock));
    }

    /**
     * Walks the quoteCount records in the packet; a count of 0 does nothing.
     */
    protected final void updateQuotes(StockQuote quote, int quoteCount) {
        if (quoteCount != 0) {
            int position = 0;

            for (Identifier quoteKey; position < quoteCount; position = position + 1) {
                // Selecting the position and then the key makes the packet's getters below read
                // this record's fields.
                quote.select(position);
                quoteKey = quote.getCurrentKey();
                quote.selectKey(quoteKey);
                int stockIndex = -1;

                // Linear search in which the first holding whose product matches the key wins; the
                // cost grows with list size for each quote.
                for (int search = 0; search < this.stockList.size(); search++) {
                    if (this.stockList.get(search).getProduct().matches(quoteKey)) {
                        stockIndex = search;
                        break;
                    }
                }

                // The parent view gets every quote, including quotes for keys that have no holding
                // in this list.
                this.parentView.updateIndexQuote(quote, quoteKey);
                if (stockIndex != -1) {
                    this.stockList.get(stockIndex).setStockCode(quote.getDisplayName());
                    this.stockList.get(stockIndex).setStockName(quote.getCode());
                    this.stockList.get(stockIndex).setMarket(quote.getName5());
                    this.stockList.get(stockIndex).setTimestamp(quote.getTimestamp());

                    float price;
                    try {
                        // Futures and options put the total volume into the fallback price, and
                        // every other type puts the display price into the current price;
                        // StockComparator reads the same pair.
                        if (!StringUtils.isFuturesType(this.stockList.get(stockIndex).getProductType()) && !StringUtils.isOptionType(this.stockList.get(stockIndex).getProductType())) {
                            price = quote.getDisplayPrice();
                            this.stockList.get(stockIndex).setCurrentPrice(price);
                        } else {
                            price = quote.getTotalVolume();
                            this.stockList.get(stockIndex).setFallbackPrice(price);
                        }

                        price = quote.getAveragePrice();
                        this.stockList.get(stockIndex).setBuyPrice(price);
                        // Example: a spread of 0.0123 stores 123, and for market type 8192 the
                        // extra factor of 100 stores 12300.
                        price = 10000.0F * quote.getSpread();
                        if (this.stockList.get(stockIndex).getProduct().getMarketType() == 8192) {
                            price *= 100.0F;
                        }

                        this.stockList.get(stockIndex).setQuantity(price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * The 2 dp left padding separates consecutive badges in the flag container.
     */
    final ImageView createFlagIcon(int drawableRes) {
        ImageView flagIcon = new ImageView(this.context);
        flagIcon.setPadding(StringUtils.dpToPx(2.0F), 0, 0, 0);
        flagIcon.setImageResource(drawableRes);
        return flagIcon;
    }

    public void refreshFinancialProduct() {
        // Only the platform fetch type 2 keeps a config counter; other types leave the banner as
        // loadFinancialProduct set it.
        if (2 == WinnerApplication2.getInstance().getPreferences().getInt("platform_data_fetch_type")) {
            try {
                int counter = PictureConfigManager.getInstance().getCounter("my_stock_financial_product").get();
                // Reloads only when the counter differs from the one last shown; productVersion is
                // stored after showFinancialProduct, so a failed load retries on the next call.
                if (counter != this.productVersion) {
                    List<AdvertiseItem> products = ResourceManager.loadAdvertiseItems("my_stock_financial_product", new int[]{R.drawable.my_stock_financial_product});
                    this.showFinancialProduct(products);
                    this.productVersion = counter;
                }
            } catch (Exception e) {
                // a failed banner refresh is ignored
            } finally {
                // Runs on every call of this branch, including when the counter was unchanged or
                // loading threw.
                ResourceManager.updateResourceState(23, "my_stock_financial_product");
            }

        }
    }

    /**
     * Static so that StockItemUpdater can share it; it sets the change background and the tag text
     * colour together so the two always agree.
     */
    static void bindPriceColors(StockIndexViewHolder holder, Holding stock) {
        int textColor = -6579300;
        int bgRes = R.drawable.btn_mystock_balance;

        // The neutral style stays when either the buy price or the profit is zero; otherwise the
        // sign of the profit picks up or down.
        if (stock.getBuyPrice() != 0.0F && stock.getProfit() != 0.0F) {
            if (stock.getProfit() > 0.0F) {
                bgRes = R.drawable.btn_mystock_up;
                textColor = -898729;
            } else {
                bgRes = R.drawable.btn_mystock_down;
                textColor = -16275622;
            }
        }

        holder.updownPercentText.setBackgroundResource(bgRes);
        holder.tagText.setTextColor(textColor);
    }

    /**
     * Binds one watch-list row: the name (the field-list answer keeps it as the stock code, see
     * updateQuotes) and the code, then the price, change and colours the way a price update sets
     * them (StockItemUpdater), so the row and later pushes agree.
     */
    final void bindStockView(StockIndexViewHolder holder, Holding stock) {
        holder.nameText.setText(stock.getStockCode());
        holder.priceText.setText(stock.getProductName());
        holder.headerText.setText(stock.getStockCode());
        new StockItemUpdater(this, stock).run();
    }

    /**
     * Fills the amount, hold, price and change texts, the extra views and the market badges of one
     * holding row.
     */
    void bindHoldingView(StockIndexViewHolder holder, Holding stock) {
        String amountStr = AmountFormatter.format(stock.getProductType(), stock.getQuantity(), stock.getHoldValue());
        String holdStr = stock.getHoldText();
        // Hidden amounts show only their last character
        if (this.isAmountHidden) {
            // Both strings must be non-empty here; for example "1,234.50" becomes "****0".
            String amountTail = amountStr.substring(amountStr.length() - 1, amountStr.length());
            String holdTail = holdStr.substring(holdStr.length() - 1, holdStr.length());
            amountStr = "****" + amountTail;
            holdStr = "****" + holdTail;
        }

        holder.amountText.setText(amountStr);
        holder.amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcAmountTextSize(16, 6, amountStr));
        holder.largeAmountText.setText(amountStr);
        holder.largeAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcAmountTextSize(20, 6, amountStr));
        holder.holdText.setText(holdStr);

        String priceStr = stock.getFormattedBuyPrice();
        holder.updownText.setText(priceStr);
        holder.subHeaderText.setText(priceStr);
        holder.updownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 8, priceStr));

        String rateStr;
        // Each mode puts the same text into updownPercentText and tagText, so both always show the
        // same value.
        if (this.quoteMode == 0) {
            // States 1 and 2 show the 停牌 label instead of a value; a positive profit adds a
            // leading "+".
            if (stock.getState() != 1 && stock.getState() != 2) {
                rateStr = stock.getRatioText();
                if (stock.getProfit() > 0.0F) {
                    rateStr = "+" + rateStr;
                }

                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
            } else {
                rateStr = "停牌";
                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
            }

            holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 7, rateStr));
        } else if (this.quoteMode == 1) {
            if (stock.getState() != 1 && stock.getState() != 2) {
                rateStr = stock.getFormattedProfit();
                if (stock.getProfit() > 0.0F) {
                    rateStr = "+" + rateStr;
                }

                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
            } else {
                rateStr = "停牌";
                holder.updownPercentText.setText(rateStr);
                holder.tagText.setText(rateStr);
            }

            holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 7, rateStr));
        } else if (stock.getState() != 1 && stock.getState() != 2) {
            rateStr = stock.getFormattedMarketValue();
            holder.updownPercentText.setText(rateStr);
            holder.tagText.setText(rateStr);
            holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 6, rateStr));
        } else {
            rateStr = "停牌";
            holder.updownPercentText.setText(rateStr);
            holder.tagText.setText(rateStr);
            holder.updownPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StringUtils.calcTextSize(18, 6, rateStr));
        }

        // Index product types hide both extra views; all other types show them again, which
        // matters when a holder is bound more than once.
        if (StringUtils.isIndexCode(stock.getProductType())) {
            holder.firstExtraView.setVisibility(View.GONE);
            holder.secondExtraView.setVisibility(View.GONE);
        } else {
            holder.firstExtraView.setVisibility(View.VISIBLE);
            holder.secondExtraView.setVisibility(View.VISIBLE);
        }

        bindPriceColors(holder, stock);
        // Some row layouts have no flag container, and those rows get no badges.
        if (holder.flagContainer != null) {
            // Old badges are removed first, so binding the same holder again does not add icons
            // twice.
            holder.flagContainer.removeAllViews();
            long flags = stock.getStockFlags();
            if (StringUtils.isHongKong(stock.getProductType())) {
                // With show_all_hkcode set to "1", the connect badges come from the product type;
                // otherwise they come from the stock's flag bits.
                if (WinnerApplication2.getInstance().getPreferences().getString("show_all_hkcode").equals("1")) {
                    if (StringUtils.isShenzhenConnect(stock.getProductType())) {
                        holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_shen_gang_gu_c));
                    }
                    if (StringUtils.isShanghaiConnect(stock.getProductType())) {
                        holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_hu_gang_gu_c));
                    }
                } else {
                    if (StockFlagUtils.isShenzhenConnect(flags)) {
                        holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_shen_gang_gu_c));
                    }
                    if (StockFlagUtils.isShanghaiConnect(flags)) {
                        holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_hu_gang_gu_c));
                    }
                }
                if (StringUtils.needsHkFlag(stock.getProductType())) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_hk_c));
                }
            } else {
                // Mainland badges are added in this fixed order, so their left-to-right order on
                // screen follows these checks.
                if (StockFlagUtils.isRegistration(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_zhu_c));
                }
                if (stock.getProductType() == 4358) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_ke_c));
                }
                // The CDR badge also appears when the four flag bits selected by the mask equal
                // the given constant.
                if (StockFlagUtils.isCdr(flags) || (0xf000000000000L & flags) == 562949953421312L) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_cdr_c));
                }
                if (StockFlagUtils.hasEisFlag(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_eis_c));
                }
                if (StockFlagUtils.isMarginTrading(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_rong_c));
                }
                if (StockFlagUtils.isStockConnect(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_tong_c));
                }
                if (StockFlagUtils.hasQFlag(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_q_c));
                }
                if (StockFlagUtils.hasOFlag(flags)) {
                    holder.flagContainer.addView(this.createFlagIcon(R.drawable.icon_flag_o_c));
                }
            }
        }
    }

    protected final void refreshList() {
        // Sorting and the list update happen in RefreshListTask on the shared executor, not on the
        // calling thread.
        ExecutorHolder.getExecutor().execute(new RefreshListTask(this));
    }

    protected final void loadFinancialProduct() {
        List<AdvertiseItem> products;
        if (2 == WinnerApplication2.getInstance().getPreferences().getInt("platform_data_fetch_type")) {
            // The counter is stored before loading, so the next refreshFinancialProduct skips
            // reloading until the counter moves.
            this.productVersion = PictureConfigManager.getInstance().getCounter("my_stock_financial_product").get();
            products = ResourceManager.loadAdvertiseItems("my_stock_financial_product", new int[]{R.drawable.my_stock_financial_product});
        } else {
            // Other fetch types take the products from AdvertiseHelper, and no counter is kept for
            // them.
            AdvertiseHelper advertiseHelper = AdvertiseHelper.getInstance(NetworkConfig.getInstance().getContext());
            products = advertiseHelper.getMyStockProducts();
        }

        this.showFinancialProduct(products);
    }

    private void showFinancialProduct(List<AdvertiseItem> products) {
        // For app_type "sczq" the banner stays hidden whatever the products are.
        if ("sczq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type"))) {
            this.bannerImage.setVisibility(View.GONE);
        } else if (products != null && products.size() > 0) {
            // Even when the banner is hidden here, the image, tag and listener below are still
            // set.
            if (!StringUtils.isBannerDisabled() && !"xsdzq".equals(WinnerApplication2.getInstance().getPreferences().getString("custumer_type_flag"))) {
                this.bannerImage.setVisibility(View.VISIBLE);
            } else {
                this.bannerImage.setVisibility(View.GONE);
            }

            // Only the first product is shown.
            AdvertiseItem product = products.get(0);
            StringUtils.adjustImageSize(this.context, this.bannerImage);
            if (!TextUtils.isEmpty(product.getImageUrl())) {
                // The image is either a drawable id or a URL
                try {
                    // A numeric value loads as a drawable resource; when parsing throws, the value
                    // loads as a URL instead.
                    int imageRes = Integer.valueOf(product.getImageUrl());
                    Picasso.with(this.context).load(imageRes).into(this.bannerImage);
                } catch (Exception e) {
                    Picasso.with(this.context).load(product.getImageUrl()).into(this.bannerImage);
                }
            }

            // The click listener gets the banner view, and the view's tag carries the product that
            // was clicked.
            this.bannerImage.setTag(product);
            this.bannerImage.setOnClickListener(this.clickListener);
        } else {
            this.bannerImage.setVisibility(View.GONE);
        }

    }
}
