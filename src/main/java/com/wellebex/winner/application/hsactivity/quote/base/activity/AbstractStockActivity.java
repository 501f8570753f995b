/*
 * Base for single-stock quote screens: it reads the selected Holding from the intent, records it
 * as a recent stock, builds the custom title bar and keeps it in sync, and lets the user move
 * between stocks in the shared list or between the page ids 1-6-1 to 1-6-3. Title buttons go
 * through TitleClickListener and horizontal scrolls through SwipeGestureListener, and both call
 * back into this class. Subclasses supply loadNextStock, loadPrevStock and onShow, and must call
 * initGestureDetector for swipes to work. Before each onStart, a stock must arrive through
 * onWellebexCreate or onNewIntent, or onRestart must run, or onStart throws.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockHolder;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStockActivity extends AbstractActivity {
    /**
     * Current stock, taken from the stock_key extra; it may be null, but getStockCodeLabel,
     * handleMenuItem and isStockChanged dereference it and so need it set.
     */
    public Holding stock;
    public TextView statusText;
    public TextView timeText;
    protected LinearLayout titleDownLayout;

    protected View titleViewA;

    protected View titleViewB;

    protected View titleViewC;

    protected ImageButton leftButton;
    protected ImageButton rightButton;

    /**
     * Shared by the search, previous, next and title views; the back button gets
     * getButtonClickListener() instead.
     */
    protected View.OnClickListener clickListener = new TitleClickListener(this);

    /**
     * Page ids that swipe navigation cycles through, in order; updateStock fills it, and the
     * lookups search it for this screen's own getActivityId().
     */
    private List<String> activityIds = new ArrayList<String>();

    /**
     * Null until a subclass calls initGestureDetector; dispatchTouchEvent skips swipe handling
     * while it is null.
     */
    public GestureDetector gestureDetector;
    protected GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener(this);

    // Set by onWellebexCreate/onNewIntent/onRestart and checked in onStart
    private boolean superCalled;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // A missing extra leaves stock null; updateStock then returns early and the page id list
        // stays empty, so swipes find no neighbour page.
        stock = (Holding) this.getIntent().getSerializableExtra("stock_key");
        updateStock(stock);
        superCalled = true;
    }

    @Override
    protected boolean isTitleHidden() {
        // Installs the custom title layout in the window; every findViewById below depends on that
        // layout being in place.
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.abstract_stock_winner_title);
        titleWidget = (RelativeLayout) findViewById(R.id.screen);
        titleText = (TextView) findViewById(R.id.title_text);
        childTitleText = (TextView) findViewById(R.id.title_child);
        titleViewA = findViewById(R.id.title_a);
        titleViewB = findViewById(R.id.title_b);
        titleViewC = findViewById(R.id.title_c);
        statusText = (TextView) findViewById(R.id.TV_status);
        timeText = (TextView) findViewById(R.id.TV_time);
        titleDownLayout = (LinearLayout) findViewById(R.id.LL_title_down);
        leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
        leftBackButton.setOnClickListener(getButtonClickListener());
        searchButton = (ImageButton) findViewById(R.id.search_button);
        searchButton.setOnClickListener(clickListener);

        titleWidget = (RelativeLayout) findViewById(R.id.screen);
        // Only one app type swaps in a different title background; all others keep the layout's
        // own.
        String appType = WinnerApplication2.getInstance().getPreferences().getValue("app_type");
        if ("gszq".equals(appType))
            titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);

        leftButton = (ImageButton) findViewById(R.id.left_button);
        rightButton = (ImageButton) findViewById(R.id.right_button);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        findViewById(R.id.title).setOnClickListener(clickListener);

        // A title extra on the intent takes priority over getCustomeTitle(), but the refresher
        // posted below overwrites titleText with the stock's display name whenever a stock is set.
        String customerTitle = getIntent().getStringExtra("title");
        if (customerTitle != null) {
            titleText.setText(customerTitle);
        } else {
            titleText.setText(getCustomeTitle().toString().trim());
        }

        updateTitle();
        return true;
    }

    public void updateTitle() {
        // runOnUiThread runs the refresher at once on the UI thread and posts it otherwise, so
        // this can be called from background callbacks.
        runOnUiThread(new StockTitleRefresher(this));
    }

    protected final String getStockCodeLabel() {
        // Needs a non-null stock; a product name X yields (X), which becomes the child title.
        return "(" + stock.getProductName() + ")";
    }

    /**
     * On null, returns before touching the recent list or activityIds, so the ids built for the
     * previous stock stay. Otherwise the stock is recorded as recent (except inside
     * StockBlockDetailActivity), stored, and the page ids are rebuilt; each branch adds 1-6-1,
     * 1-6-2, 1-6-3 in that order.
     */
    private void updateStock(Holding stock) {
        if (stock == null) return;
        if (!(this instanceof StockBlockDetailActivity)) {
            WinnerApplication2.getInstance().getSettingsStore().addRecentStock(stock);
        }
        this.stock = stock;


        // Cleared first so repeated calls on new intents do not append duplicate ids, which would
        // throw off the indexOf-based page lookups.
        activityIds.clear();
        if (this.stock == null) return;
        if (StringUtils.isSpecialCode(this.stock.getProduct().getCode())) {
            activityIds.add("1-6-1");
            activityIds.add("1-6-2");
            activityIds.add("1-6-3");
        } else if (16384 == this.stock.getProduct().getCodeType() && WinnerApplication2.getInstance().getFileManager().isFeatureEnabled()) {
            activityIds.add("1-6-1");
            activityIds.add("1-6-2");
            activityIds.add("1-6-3");
        } else {
            activityIds.add("1-6-1");
            activityIds.add("1-6-2");
            activityIds.add("1-6-3");
        }
    }

    protected abstract void loadNextStock(Holding stock);

    protected abstract void loadPrevStock(Holding stock);

    /**
     * Finds the current stock in the shared list by product match and steps back with wrap-around:
     * with 5 stocks and the match at index 0, (0 + 5 - 1) % 5 picks index 4. If nothing matches,
     * index stays 0 and the last stock is chosen; a null list does nothing.
     */
    protected void goToPreviousStock() {
        List<Holding> codeInfos = WinnerApplication2.getInstance().getDataHolder().models;
        if (null != codeInfos) {
            int index = 0;
            if (stock != null) {
                for (int i = 0; i < codeInfos.size(); i++) {
                    if (codeInfos.get(i).getProduct().matches(stock.getProduct())) {
                        index = i;
                        break;
                    }
                }
            }
            index = (index + codeInfos.size() - 1) % codeInfos.size();
            Holding code = codeInfos.get(index);
            loadPrevStock(code);
        }
    }

    /**
     * Same search as goToPreviousStock, but steps forward: index 4 of 5 wraps to (4 + 1) % 5 = 0,
     * and an unmatched or null stock starts from 0, loading index 1, or index 0 when the list
     * holds one stock.
     */
    protected void goToNextStock() {
        List<Holding> codeInfos = WinnerApplication2.getInstance().getDataHolder().models;
        int index = 0;
        if (codeInfos != null && stock != null) {
            for (int i = 0; i < codeInfos.size(); i++) {
                if (codeInfos.get(i).getProduct().matches(stock.getProduct())) {
                    index = i;
                    break;
                }
            }
        }
        if (codeInfos != null) {
            Holding code = codeInfos.get((index + 1) % codeInfos.size());
            loadNextStock(code);
        }
    }


    /**
     * Finishes this screen before opening the neighbour page with the same stock, so pages replace
     * one another instead of stacking; SwipeGestureListener checks the id is non-null before
     * calling.
     */
    protected final void openPreviousPage() {
        this.finish();
        Log.d("guaji", "startRightActivity");
        if (getPreviousActivityId() != null) {
            Log.d("AbstractStockActivity", "leftId=" + getPreviousActivityId());
        }
        ActivityNavigator.navigateWithStock(AbstractStockActivity.this, getPreviousActivityId(), stock);
    }

    /**
     * Mirror of openPreviousPage for the following page id.
     */
    protected final void openNextPage() {
        this.finish();
        Log.d("guaji", "startLeftActivity");
        if (getNextActivityId() != null) {
            Log.d("AbstractStockActivity", "rightId=" + getNextActivityId());
        }
        ActivityNavigator.navigateWithStock(AbstractStockActivity.this, getNextActivityId(), stock);
    }


    /**
     * Static so the 500 ms swipe throttle carries over to the newly opened page instance, which
     * stops one continued scroll from running through several pages.
     */
    static long lastSwipeTime = 0;

    // Walks the page ids backwards, skipping ids the config marks as desktop functions
    protected final String getPreviousActivityId() {
        int currentIndex = activityIds.indexOf(this.getActivityId());
        // Null when this screen's id is not in the list, for example when no stock was loaded;
        // callers treat that as having no neighbour.
        if (currentIndex == -1)
            return null;

        RequirementsConfig config = WinnerApplication2.getInstance().getFileManager();
        while (true) {
            // Adding the size before subtracting keeps the index non-negative: with 3 ids and the
            // current one at 0, (0 + 3 - 1) % 3 = 2, the last id.
            currentIndex = (currentIndex + activityIds.size() - 1) % activityIds.size();
            String step01 = activityIds.get(currentIndex);
            if (!config.isDesktopFunction(step01)) {
                return step01;
            }
        }
    }

    // Walks the page ids forwards, skipping ids the config marks as desktop functions
    protected final String getNextActivityId() {
        int currentIndex = activityIds.indexOf(this.getActivityId());
        if (currentIndex == -1)
            return null;

        RequirementsConfig config = WinnerApplication2.getInstance().getFileManager();
        while (true) {
            // Forward wrap: from index 2 of 3, (2 + 3 + 1) % 3 = 0 returns the first id.
            currentIndex = (currentIndex + activityIds.size() + 1) % activityIds.size();
            String step01 = activityIds.get(currentIndex);
            if (!config.isDesktopFunction(step01)) {
                return step01;
            }
        }
    }

    /**
     * SwipeGestureListener switches pages only while this returns true.
     */
    protected abstract boolean onShow();

    protected final void initGestureDetector() {
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch before normal dispatch, so horizontal scrolls are caught
        // even when child views consume them; its result is ignored and normal dispatch still
        // runs. Swipes are off unless TradeConstants.sdkSupported is set.
        if (TradeConstants.sdkSupported && gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected final boolean handleMenuItem(View anchor, ContextMenuItem item) {
        // Switches on the item's title resource: each recognised item opens its screen for this
        // stock and returns true, mt_FenShi and mt_KXian return true with no action, and any other
        // item returns false.
        switch (item.titleResId) {
            case R.string.menu_dde:
                ActivityNavigator.openStockDdeForActivity(this, stock);
                return true;
            case R.string.mt_GeZi:
                ActivityNavigator.openStockInformation(this, stock);
                return true;
            case R.string.mt_MaiRu:
                ActivityNavigator.openTradeOrder(this, stock, true, stock.getBuyPrice());
                return true;
            case R.string.mt_MaiChu:
                ActivityNavigator.openTradeOrder(this, stock, false, stock.getBuyPrice());
                return true;
            case R.string.mt_StockBlock:
                ActivityNavigator.openStockBlock(this, stock);
                return true;
            case R.string.mt_MingXi:
                ActivityNavigator.openTickDetail(this, stock);
                return true;
            case R.string.mt_composite:
                ActivityNavigator.openStockDetail(this, stock);
                return true;
            case R.string.mt_F10:
                ActivityNavigator.openF10Quote(this, stock);
                return true;
            case R.string.mt_FenShi:
            case R.string.mt_KXian:
                return true;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // The new intent replaces stock even when it lacks stock_key, leaving it null while
        // updateStock keeps the old page ids; the title is then refreshed for the new stock.
        stock = (Holding) intent.getSerializableExtra("stock_key");
        updateStock(stock);
        updateTitle();

        superCalled = true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // A restart keeps the current stock, so only the flag is set for the onStart check.
        superCalled = true;
    }

    /**
     * Each start needs a fresh set of superCalled from onWellebexCreate, onNewIntent or onRestart,
     * because the flag is cleared after every check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!superCalled)
            throw new RuntimeException("must call super.onHundunCreate() or super.onNewIntent()");
        superCalled = false;
    }

    /**
     * True when the quote model shared through ColligateHeadView holds no stock, or holds one
     * whose product name or product type differs from this screen's stock; needs stock non-null.
     */
    protected final boolean isStockChanged() {
        StockHolder holder = ColligateHeadView.getQuoteModel();
        return holder.getStock() == null || !holder.getStock().getProductName().equals(stock.getProductName()) || holder.getStock().getProductType() != stock.getProductType();
    }

}
