/*
 * A page for the user's own stock list. It builds an index quote bar, a tappable index row, news,
 * notice and report buttons, and a frame showing one of two sub-pages, MyStockPageView or
 * HoldStockView, which switchPage cycles through. On resume it merges the current page's quoteList
 * with index codes read from preferences, sends one batch quote request through that page's
 * message handler, and subscribes to PushManager. Push reports are applied on the UI thread by
 * StockUpdateTask, and updateIndexQuote writes prices into the Holding models and redraws the
 * index row. onPause unsubscribes, dismisses the popup and pauses the page.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.main.view.ZhiShuQutoView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StringUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class MyStockView extends BasePage implements Subscriber {
    GridView indexGrid;

    private ZhiShuQutoView indexBar;

    private MySoftKeyBoard keyBoard;

    /**
     * Popup that onPause dismisses if it is showing and then sets to null.
     */
    PopupWindow popup;
    Button newsButton;
    Button noticeButton;
    Button reportButton;

    private FrameLayout contentFrame;
    /**
     * The sub-page now shown in contentFrame. Refresh, edit-mode and swipe calls are forwarded to
     * it.
     */
    MyStockBaseView currentPage;
    private List<MyStockBaseView> pages;
    /**
     * Position of currentPage in pages; it wraps to 0 past the last page.
     */
    private int pageIndex;
    private MyStockClickListener clickListener;

    View indexView;

    String talkingDataFlag;

    /**
     * Index codes parsed from preferences, merged into every batch quote request.
     */
    private ArrayList<Identifier> stockList;

    /**
     * Codes sent in the last batch request, read by getCodes and containsAnyCode. It stays null
     * until a refresh produces a non-empty list.
     */
    List<Identifier> stocks;
    /**
     * Holding models in the same order as stockList; pushed index quotes are written into them.
     */
    List<Holding> stockModels;

    Context context2;

    public MyStockView(Context context, String windowName, Bundle bundle) {
        super(context, windowName, bundle);
        context2 = context;
        this.initView();
    }

    @Override
    protected final void initView() {
        // 首次进入时显示操作引导
        if(WinnerApplication2.getInstance().getPreferences().getBoolean("is_show_my_stock_guide")) {
            // The flag is overwritten before the guide is shown, so the guide appears only while
            // the stored flag still reads true.
            WinnerApplication2.getInstance().getPreferences().putString("is_show_my_stock_guide","false");


            View guideView = View.inflate(context2, R.layout.my_stock_guide, null);
            final PopupWindow popup1 = new PopupWindow(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popup1.setBackgroundDrawable(new ColorDrawable());
            popup1.setFocusable(true);
            popup1.setOutsideTouchable(true);
            guideView.setOnClickListener(new GuideClickListener(this,popup1));

            Activity activity = (Activity) context2;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(point);
            } else {
                point.set(display.getWidth(), display.getHeight());
            }

            // The guide fills the screen below the status bar, whose height is the top of the
            // visible frame. A 1920-high screen with a 60 px bar gives a 1860-high popup at y 60.
            // With an immersive status bar the height shrinks by a further 2*60/3 + 60 = 100, to
            // 1760.
            int screenHeight = point.y;
            Rect rect = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = rect.top; // 状态栏高度
            int heightDifference = screenHeight - statusBarHeight;
            int y = heightDifference;

            // The popup is shown first because PopupWindow.update only resizes and moves a window
            // that is already showing.
            popup1.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            if(StringUtils.isImmersiveStatusBar()){
                y -= 2*statusBarHeight/3+statusBarHeight;
            }
            popup1.update(0, statusBarHeight, point.x, y);
        }



        talkingDataFlag = WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
        container = (ViewGroup) inflater.inflate(R.layout.quote_my_stock_main,
                null);

        newsButton = (Button) findView(R.id.btn_my_stock_news);
        noticeButton = (Button) findView(R.id.btn_my_stock_notice);
        reportButton = (Button) findView(R.id.btn_my_stock_report);

        indexBar = (ZhiShuQutoView) this.findView(R.id.zhi_shu_layout);

        indexBar.setFocusable(true);
        indexBar.setFocusableInTouchMode(true);
        indexBar.requestFocus();

        // The index bar gets three fixed codes, each with type bits parsed from a decimal string
        // by Short.decode.
        ArrayList<Identifier> list = new ArrayList<Identifier>();
        Identifier code = new Identifier();
        code.setCode("1A0001");
        code.setTypeBits(Short.decode("4352").shortValue());
        list.add(code);
        Identifier code2 = new Identifier();
        code2.setCode("2A01");
        code2.setTypeBits(Short.decode("4608").shortValue());
        list.add(code2);
        Identifier code3 = new Identifier();
        code3.setCode("399006");
        code3.setTypeBits(Short.decode("4608").shortValue());
        list.add(code3);
        indexBar.setQuotes(list);

        contentFrame = (FrameLayout) this.findView(R.id.fl_content_page);

        indexView = this.findView(R.id.rl_my_stock_index);
        // The PriceRequest here holds the index row's four TextViews and is stored as the row's
        // tag, where updateIndexQuote fetches it for bindIndexView.
        PriceRequest holder = new PriceRequest(this);
        holder.nameText = (TextView) this.findView(R.id.tv_my_stock_index_name);
        holder.priceText = (TextView) this.findView(R.id.tv_my_stock_index_price);
        holder.updownText = (TextView) this.findView(R.id.tv_my_stock_index_updown);
        holder.updownPercentText = (TextView) this.findView(R.id.tv_my_stock_index_updownprecent);
        indexView.setTag(holder);
        // Must run before any refresh, because refreshStocks and updateIndexQuote iterate the
        // lists it creates.
        this.loadIndexStocks();

        pages = new ArrayList<MyStockBaseView>();
        // MyStockPageView is index 0 and starts as currentPage, matching pageIndex 0;
        // HoldStockView is index 1.
        currentPage = new MyStockPageView(context2, this);
        pages.add(currentPage);
        pages.add(new HoldStockView(context2, this));

        contentFrame.addView(currentPage.getRootView());

        // One listener instance is shared by all four clickable views.
        clickListener = new MyStockClickListener(this);
        newsButton.setOnClickListener(clickListener);
        noticeButton.setOnClickListener(clickListener);
        reportButton.setOnClickListener(clickListener);
        indexView.setOnClickListener(clickListener);
    }

    //关闭侧滑菜单
    public final boolean isCurrentPageLocked() {
        // Acts on the current page only; the other page's swipe state is left untouched.
        return currentPage.closeSwipeMenuIfOpen();
    }

    //重置排序状态
    public final boolean isCurrentPageModified() {
        return currentPage.resetSortState();
    }

    private void loadIndexStocks() {
        stockList = new ArrayList<Identifier>();
        stockModels = new ArrayList<Holding>();

        // The preference holds comma-separated entries of the form type-code: "4352-1A0001" gives
        // code 1A0001 with type bits 4352.
        String indexString = WinnerApplication2.getInstance().getPreferences().getString("my_stock_indexs");
        String[] stockInfo = indexString.split(",");

        for (int i = 0; i < stockInfo.length; ++i) {
            String[] infoParts = stockInfo[i].split("-");
            // A malformed entry, such as one without a dash or with a non-numeric type, is logged
            // and skipped. A type outside the short range wraps through shortValue: 70000 becomes
            // 4464.
            try {
                Identifier stock = new Identifier(infoParts[1],
                        Integer.valueOf(infoParts[0]).shortValue());
                stockList.add(stock);
                stockModels.add(new Holding(stock));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void onResume() {
        TCAgent.onPageStart(context2,"自选");
        super.onResume();
        indexBar.requestQuotes();
        this.refreshStocks();
    }

    public final void refreshStocks() {
        // The page refreshes its own product data first. Its quoteList is then copied, so index
        // codes can be appended without changing it.
        currentPage.refreshFinancialProduct();
        List<Identifier> list = new ArrayList<Identifier>();
        list.addAll(currentPage.quoteList);

        // contains uses Identifier.equals, so an index already on the page is requested only once.
        for (Identifier stock : stockList) {
            if (!list.contains(stock)) {
                list.add(stock);
            }
        }

        // An empty merge sends nothing and leaves stocks holding the previous list.
        if (list.size() != 0) {
            stocks = list;

            list.size();

            TradeRequests.sendBatchPacket(list,
                    currentPage.getMessageHandler());
        }

        // Removing first makes each refresh re-register this subscriber instead of adding it on
        // top of an earlier registration.
        PushManager.remove(this);
        PushManager.add(this);
    }

    @Override
    public final void deliver(MainPushReport mainpushreport) {
        ((Activity) context2).runOnUiThread(new StockUpdateTask(this,
                mainpushreport));
    }

    public final void updateIndexQuote(StockQuote stockquote2, Identifier keyCode) {
        // Only the first Holding whose product matches keyCode is updated, and then the loop
        // stops. The index row is redrawn only when that match is at position 0, the first
        // configured index. A failure in the price setters is logged and the row is still redrawn.
        for(int i = 0; i <stockModels.size(); i++){
            Holding stock2 = stockModels.get(i);
            if (!stock2.getProduct().matches(keyCode)) {
                continue;
            }
            stock2.setPrevClosePrice(stockquote2.getDisplayPrice());

            try {
                if (StringUtils.isFundType(stock2.getCodeType())
                        || StringUtils
                        .isBondType(stock2.getCodeType())) {
                    stock2.setPreciseNewPrice(stockquote2.getAveragePrice());
                } else {
                    stock2.setNewPrice(stockquote2.getAveragePrice());
                }
                stock2.setTotalAmount(stockquote2.getTotalAmount());
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            if (i == 0) {
                bindIndexView(stock2, (PriceRequest) indexView.getTag());
            }
            break;
        }
    }

    /**
     * The sign of the up/down percent picks the colour and prefix. A positive value, for example
     * 1.5, adds + to both texts; a negative value keeps the texts as given; zero uses a third
     * colour.
     */
    static void bindIndexView(Holding holding, PriceRequest holder) {
        holder.nameText.setText(holding.getName());
        holder.updownPercentText.setText(holding.getUpdownPercentText());

        String updown = holding.getUpdownText();
        String updownPercent = holding.getUpdownPercentText();

        float percent = holding.getUpdownPercent();
        int color = -16275622;

        if (percent > 0) {
            updown = "+" + updown;
            updownPercent = "+" + updownPercent;
            color = -898729;
        } else if (percent < 0) {
            color = -16275622;
        } else {
            color = -6579300;
        }

        holder.priceText.setText(holding.getPriceText());
        holder.priceText.setTextColor(color);

        holder.updownText.setText(updown);
        holder.updownPercentText.setText(updownPercent);
    }

    @Override
    public final List<Identifier> getCodes() {

        // Returns null until a batch has been sent. Otherwise it returns a new list of the sent
        // codes without those StringUtils.isSpecialCode flags.
        List<Identifier> result = null;
        if (stocks != null) {
            result = new ArrayList<Identifier>();
            for (Identifier stock : stocks) {
                if (StringUtils.isSpecialCode(stock.getCode())) {
                    continue;
                }
                result.add(stock);
            }
        }

        return result;
    }

    public final void collapseCurrentPage() {
        currentPage.onEditModeChanged(false);
    }

    //获取所有自选股列表
    public final List<Identifier> getMyStockList() {
        // Returns HoldStockView's own quoteList reference, so changes made by callers affect that
        // page. It returns null only when no HoldStockView is in pages.
        for(MyStockBaseView page : pages){
            if(page instanceof HoldStockView){
                return page.quoteList;
            }
        }
        return null;
    }

    //添加或删除自选股所有事件都通过此方法
    public final void setCurrentPageEditable(Boolean flag) {
        currentPage.onEditModeChanged(flag);
    }

    /**
     * The grid popup is built only when null is passed in. The returned window is meant to be
     * passed back on later calls, so it is reused. It dims the activity to half alpha and is shown
     * at the index row's screen position.
     */
    public final PopupWindow showIndexPopup(Activity activity, PopupWindow popup) {
        if (popup == null) {
            indexGrid = (GridView) View.inflate(activity,
                    R.layout.my_stock_indexs, null);
            indexGrid.setAdapter(new StockIndexAdapter(this));
            popup = new PopupWindow(indexGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);

            popup.setOnDismissListener(new AccountDialogClickListener(this));
            indexGrid.setOnItemClickListener(new AccountLoadCallback(this));
        }

        int[] location = new int[2];
        indexView.getLocationOnScreen(location);
        dimWindow(0.5f);
        popup.showAtLocation(indexView, Gravity.NO_GRAVITY, location[0],
                location[1]);
        return popup;
    }

    public final void dimWindow(float f) {
        Window window = ((Activity) context2).getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Sets the window alpha and adds FLAG_DIM_BEHIND; the flag is never cleared in this
        // method.
        localLayoutParams.alpha = f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(localLayoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(context2,"自选");
        // Unsubscribing here stops deliver from queuing UI updates for a paused page.
        PushManager.remove(this);

        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        currentPage.onPause();

        popup = null;
    }

    public final void showKeyBoard() {
        if (keyBoard == null) {
            keyBoard = new MySoftKeyBoard((Activity) context2,
                    new MyStockCallback(this));
        }
        keyBoard.show2();
    }

    public final void switchPage() {
        // Cycles through the two pages, 0 to 1 and back to 0. The old page is paused and its view
        // swapped out before refreshStocks requests quotes for the new page's list.
        pageIndex++;
        if(pageIndex >= pages.size()){
            pageIndex = 0;
        }

        currentPage.onPause();
        currentPage = pages.get(pageIndex);
        contentFrame.removeAllViews();
        contentFrame.addView(currentPage.getRootView());

        this.refreshStocks();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    // 推送数据是否涉及当前订阅的代码
    static boolean containsAnyCode(MyStockView view, MainPushReport report) {
        // Returns true at the first code in stocks that the report contains, and false for a null
        // or empty stocks.
        if (view.stocks != null && view.stocks.size() > 0) {
            for (int i = 0; i < view.stocks.size(); i++) {
                if (report.contains(view.stocks.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
