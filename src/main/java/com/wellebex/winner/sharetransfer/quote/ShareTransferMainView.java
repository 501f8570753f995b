/*
 * Runs the share-transfer quote home screen: it builds the tabs, the shortcut buttons, the index
 * view and a three-group rank list, and sends the quote requests that fill them. selectTab turns a
 * tab key into either a layer marker with a market list or a single market type. It records the
 * choice in useMarketList and calls requestQuotes; openRankList reads the same fields when it
 * broadcasts a full rank request. startRefresh sends the first requests, and stopRefresh cancels
 * the timer and the pending handler work. updateRefreshTimer starts or stops a periodic
 * RefreshTimerTask according to the refresh flag and trading hours.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.protocol.request.BaseRequest;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.trade.holder.TradeRecord;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.widget.SlidingTabLayout;
import com.wellebex.winner.application.hsactivity.base.widget.TabItem;
import com.wellebex.winner.application.hsactivity.quote.main.view.AbstractQuoteView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.ResponseHandler;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

public class ShareTransferMainView extends AbstractQuoteView {
    private SlidingTabLayout tabLayout;
    RadioGroup titleGroup;
    //主行情列表
    ShareTransferMainQuoteExpandList expandList;
    //标签页集合
    List<TabItem> tabItems;

    //listview内字段集合
    protected byte[] fieldCodes = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72};
    //市场id集合
    protected List<Short> marketList;
    //层级
    protected long marker;

    //市场列表类型列表请求类型
    protected int sequenceId = 10057;
    /**
     * selectTab puts these in marketList or marketType: A for the continuous-auction keys, B for
     * call auction, C for market making, D for 两网及退市 and E for 优先股.
     */
    short marketCodeA = 7169;
    short marketCodeB = 7176;
    short marketCodeC = 7174;
    short marketCodeD = 7175;
    short marketCodeE = 7180;
    /**
     * Used only while useMarketList is false; marketList and marker are used otherwise.
     */
    protected short marketType;

    final String risingTitle = "涨幅榜";
    final String turnoverTitle = "成交额榜";
    final String fallingTitle = "跌幅榜";
    /**
     * Filled in the order rising, falling, turnover. That order matches the groupEnabled indices
     * 0, 1 and 2 that requestQuotes checks for the up, down and turnover requests.
     */
    List<String> rankTitles;

    //当前行情数据map
    Map<String, ResponseMessage> quoteMap = new HashMap<String, ResponseMessage>();

    private boolean paused = false;//暂停
    /**
     * Replaced with a new Timer by startRefresh and by updateRefreshTimer, since a cancelled Timer
     * cannot be reused.
     */
    Timer timer;
    /**
     * The period in milliseconds for both the timer task and the DateUpdateRunnable posts; it is
     * read from preferences, with 5000 as the fallback.
     */
    int refreshTime;
    /**
     * Only the exact string "false" stops the timer; null or any other value falls through to the
     * trading-time check.
     */
    String refreshFlag;

    /**
     * Replaced by openButtonPage on each press of the first two buttons, just before request 656
     * is sent.
     */
    Bundle bundle;
    int pageIndex = 0;

    //listview刷新按钮
    RadioButton[] titleButtons;
    //行情请求id
    int upRequestId, turnoverRequestId, downRequestId;
    //是否已经开启了刷新计时器
    boolean timerRunning;

    //指数列表
    ShareTransferZhiShuQutoView indexView;

    //按钮点击事件监听
    private View.OnClickListener buttonClickListener = new TabClickListener(this);
    Context context;
    /**
     * Receives the reply to requestAgreementList, while quote replies go to handler.
     */
    private ResponseHandler requestCallback = new MainViewMessageHandler(this);
    private RadioGroup.OnCheckedChangeListener titleCheckListener = new RadioCheckedListener(this);
    //定时刷新实体
    Handler handler = new MainViewHandler(this);
    //是否按分层市场列表请求
    boolean useMarketList = true;

    public ShareTransferMainView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ShareTransferMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * The group titles set below create the groupEnabled flags that requestQuotes reads, so
     * requestQuotes must not run before this point.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.share_transfer_quote_main_layout, this);
        //按钮跳转
        View firstButton = findViewById(R.id.first_button);
        View increaseButton = findViewById(R.id.increase_button);
        View offerButton = findViewById(R.id.offer_button);
        View issueButton = findViewById(R.id.issue_button);
        firstButton.setOnClickListener(buttonClickListener);
        increaseButton.setOnClickListener(buttonClickListener);
        offerButton.setOnClickListener(buttonClickListener);
        issueButton.setOnClickListener(buttonClickListener);
        //指数列表
        indexView = (ShareTransferZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
        indexView.setFocusable(true);
        indexView.setFocusableInTouchMode(true);
        indexView.requestFocus();
        //行情列表
        expandList = (ShareTransferMainQuoteExpandList) findViewById(R.id.main_expand_list);
        indexView.initLayout();
        //列表刷新按钮
        titleGroup = (RadioGroup) findViewById(R.id.second_title);
        // Exactly four buttons; showTitleButtons writes all four labels by index.
        titleButtons = new RadioButton[4];
        titleButtons[0] = (RadioButton) findViewById(R.id.title1);
        titleButtons[1] = (RadioButton) findViewById(R.id.title2);
        titleButtons[2] = (RadioButton) findViewById(R.id.title3);
        titleButtons[3] = (RadioButton) findViewById(R.id.title4);
        titleGroup.setOnCheckedChangeListener(titleCheckListener);
        //标签页
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab);
        //标签页标签集合
        tabItems = new ArrayList<TabItem>();
        tabItems.add(new TabItem(0, "精选"));
        tabItems.add(new TabItem(1, "创新"));
        tabItems.add(new TabItem(2, "基础"));
        tabItems.add(new TabItem(3, "连续竞价"));
        tabItems.add(new TabItem(4, "集合竞价"));
        tabItems.add(new TabItem(5, "做市"));
        tabItems.add(new TabItem(6, "两网及退市"));
        tabLayout.setTabItems(tabItems);

        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        //排行榜标题
        rankTitles = new ArrayList<String>();
        rankTitles.add(risingTitle);
        rankTitles.add(fallingTitle);
        rankTitles.add(turnoverTitle);
        //设置分组标题
        expandList.setGroupTitles(rankTitles);
        expandList.setQuoteBytes(new byte[]{0, 1, 2, 4, 7});
        //设置listview代理
        expandList.setListener(new IndexChangeForwarder(this));
        //设置listview刷新时间
        refreshTime = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
        // A missing or non-positive setting falls back to 5 s.
        if (refreshTime <= 0) {
            refreshTime = 5000;
        }
        // Runs last, after the list titles, listeners and refresh time are in place.
        tabLayout.setCurrentTab(0);
    }

    final void requestAgreementList() {
        // Packet 656 goes on the main channel with requestCallback as the receiver of its reply.
        ConnectionManager.sendOnMainChannel(new BaseRequest(656), requestCallback);
    }

    /**
     * 标签选择监听
     *
     * @param key 标签名
     */
    public final void selectTab(String key) {
        // Works in two steps: the key becomes a position, then the position sets the request
        // state. An unknown key returns here, so no state changes and no request is sent. For
        // example, "创新做市" gives 8, which sets marketList to [marketCodeC], marker to 131072L and
        // useMarketList to true before requestQuotes.
        int position;
        //将字符串类型的key转为int类型
        switch (key) {
            case "基础全部":
                position = 1;
                break;
            case "基础做市":
                position = 4;
                break;
            case "基础连续竞价":
                position = 2;
                break;
            case "基础集合竞价":
                position = 3;
                break;
            case "精选全部":
                position = 9;
                break;
            case "精选做市":
                position = 12;
                break;
            case "精选连续竞价":
                position = 10;
                break;
            case "精选集合竞价":
                position = 11;
                break;
            case "创新全部":
                position = 5;
                break;
            case "创新做市":
                position = 8;
                break;
            case "创新连续竞价":
                position = 6;
                break;
            case "创新集合竞价":
                position = 7;
                break;
            case "优先股":
                position = 16;
                break;
            case "连续竞价全部":
                position = 13;
                break;
            case "集合竞价全部":
                position = 14;
                break;
            case "做市全部":
                position = 15;
                break;
            case "两网及退市":
                position = 0;
                break;
            default:
                return;
        }
        //选择不同标签所做的处理
        switch (position) {
            // Only marketType and the flag change; marketList and marker keep their earlier
            // values, and requestQuotes ignores them.
            case 0: //两网
                marketType = marketCodeD;
                useMarketList = false;
                break;
            case 1: //基础层
                // Whatever loadLayerData finds or misses, execution still reaches requestQuotes
                // below.
                loadLayerData("基础层");
                break;
            case 2: //基础连续
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeA);
                marker = 65536L;
                useMarketList = true;
                break;
            case 3: //基础集合
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeB);
                marker = 65536L;
                useMarketList = true;
                break;
            case 4: //基础做市
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeC);
                marker = 65536L;
                useMarketList = true;
                break;
            case 5: //创新层
                loadLayerData("创新层");
                break;
            case 6: //创新连续
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeA);
                marker = 131072L;
                useMarketList = true;
                break;
            case 7: //创新集合
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeB);
                marker = 131072L;
                useMarketList = true;
                break;
            case 8: //创新做市
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeC);
                marker = 131072L;
                useMarketList = true;
                break;
            case 9: //精选层
                loadLayerData("精选层");
                break;
            case 10: //精选连续
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeA);
                marker = 4503599627370496L;
                useMarketList = true;
                break;
            case 11: //精选集合
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeB);
                marker = 4503599627370496L;
                useMarketList = true;
                break;
            case 12: //精选做市
                marketList = new ArrayList<Short>();
                marketList.add(marketCodeC);
                marker = 4503599627370496L;
                useMarketList = true;
                break;
            case 13: //连续全部
                marketType = marketCodeA;
                useMarketList = false;
                break;
            case 14: //集合全部
                marketType = marketCodeB;
                useMarketList = false;
                break;
            case 15: //做市全部
                marketType = marketCodeC;
                useMarketList = false;
                break;
            case 16: //优先股
                marketType = marketCodeE;
                useMarketList = false;
                break;
            default:
                return;
        }
        // Every position from 0 to 16 reaches this call.
        requestQuotes();
    }

    /**
     * 加载层级数据
     *
     * @param markerName 层级名
     */
    private void loadLayerData(String markerName) {
        // If there is no marker map, nothing changes, and selectTab still requests with the
        // previous state, including the old useMarketList.
        Map<String, TradeRecord> markers = MarkerMapResponse.getMarkers();
        if (markers == null) {
            return;
        }
        // With no record for the name, marketList and marker keep their previous values, but
        // useMarketList is still set to true below.
        TradeRecord record = markers.get(markerName);
        if (record != null) {
            List<Short> codes = record.getCodes();
            if (null != codes) {
                // The codes are copied into a new list, so marketList is never the record's own
                // list object; null codes keep the old marketList while the marker still updates.
                marketList = new ArrayList<Short>(codes.size());
                marketList.addAll(codes);
            }
            marker = record.getSequenceNo();
        }
        useMarketList = true;
    }

    @Override
    public final void startRefresh() {
        // Resetting the flag lets the next updateRefreshTimer call during trading hours schedule a
        // fresh task. The Timer made here schedules nothing itself.
        timerRunning = false;
        //刷新时间
        refreshTime = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
        // A missing or non-positive setting falls back to 5 s.
        if (refreshTime <= 0) {
            refreshTime = 5000;
        }
        timer = new Timer();
        //发送行情请求
        requestQuotes();
        indexView.requestQuotes();
        //发送指数行情请求
        StockMinuteHistoryReport request = new StockMinuteHistoryReport();
        // Assumes the index view has at least one code; the minute-history reply goes to handler.
        request.update(indexView.getCodes().get(0));
        ConnectionManager.sendOnMainChannel(request, handler);
    }

    //刷新行情列表数据
    public final void refreshList() {
        // The same quoteMap object is handed over on every call, then the adapter is created or
        // notified.
        expandList.setQuoteDataMap(quoteMap);
        expandList.refreshAdapter();
    }

    @Override
    public final void stopRefresh() {
        // Needs startRefresh or updateRefreshTimer to have run first, because only they create the
        // timer. timerRunning is left as it is, and startRefresh resets it.
        PushManager.remove(indexView);
        timer.cancel();
        timer.purge();
        // A null token removes every pending message and callback, including queued
        // DateUpdateRunnable posts.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 发送行情请求
     */
    final void requestQuotes() {
        //使用的是分层列表类型
        if (useMarketList) {
            // Each enabled group sends one request, and its returned id replaces that group's
            // stored id. Up and down differ only in the byte 1 or 0; turnover uses packet 10067
            // with byte 1. This branch passes the packet number through
            // ErrorCodeMapper.mapErrorCode first.
            final boolean[] enabled = expandList.groupEnabled;
            if (enabled[0]) {
                upRequestId = TradeRequests.sendRawPacket(fieldCodes, (short) 0, (short) 10, ErrorCodeMapper.mapErrorCode(10057), (byte) 1, marker, marketList, handler);
            }
            if (enabled[1]) {
                downRequestId = TradeRequests.sendRawPacket(fieldCodes, (short) 0, (short) 10, ErrorCodeMapper.mapErrorCode(10057), (byte) 0, marker, marketList, handler);
            }
            if (!enabled[2]) {
                // Turnover is the last request, so this return skips only that one. With flags
                // {true, false, false}, only upRequestId changes and the other two ids keep their
                // old values.
                return;
            }
            turnoverRequestId = TradeRequests.sendRawPacket(fieldCodes, (short) 0, (short) 10, ErrorCodeMapper.mapErrorCode(10067), (byte) 1, marker, marketList, handler);
        } else {
            //使用的是市场列表类型
            final boolean[] enabled = expandList.groupEnabled;
            if (enabled[0]) {
                // This branch selects by the single marketType and passes packet numbers as they
                // are.
                upRequestId = TradeRequests.sendRawPacketByType(marketType, (short) 0, (short) 10, 10057, (byte) 1, fieldCodes, null, handler);
            }
            if (enabled[1]) {
                downRequestId = TradeRequests.sendRawPacketByType(marketType, (short) 0, (short) 10, 10057, (byte) 0, fieldCodes, null, handler);
            }
            if (!enabled[2]) {
                return;
            }
            turnoverRequestId = TradeRequests.sendRawPacketByType(marketType, (short) 0, (short) 10, 10067, (byte) 1, fieldCodes, null, handler);
        }
    }

    /**
     * 按钮跳转
     *
     * @param index 按钮序号
     */
    static void openButtonPage(ShareTransferMainView view, int index) {
        // Cases 0 and 1 only store the bundle and send request 656; no page opens here. Cases 2
        // and 3 load activities by name. A missing class is printed and nothing opens.
        switch (index) {
            case 0:
                // Each press replaces the previous bundle; the two cases differ only in
                // market_name and market_type.
                view.bundle = new Bundle();
                view.bundle.putString("to_activity", "1-48");
                view.bundle.putString("market_name", "首日挂牌");
                view.bundle.putBoolean("GZ", true);
                view.bundle.putInt("market_type", 7409);
                view.requestAgreementList();
                return;
            case 1:
                view.bundle = new Bundle();
                view.bundle.putString("to_activity", "1-48");
                view.bundle.putString("market_name", "增发挂牌");
                view.bundle.putBoolean("GZ", true);
                view.bundle.putInt("market_type", 7410);
                view.requestAgreementList();
                return;
            case 2:
                try {
                    Intent intent = new Intent(view.getContext(),
                            Class.forName("com.wellebex.winner.application.hsactivity.quote.sharetranfer.AgmtInfoListActivity"));
                    view.getContext().startActivity(intent);
                    return;
                } catch (ClassNotFoundException e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    return;
                }
            case 3:
                try {
                    Intent intent = new Intent(view.getContext(),
                            Class.forName("com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueInfoListActivity"));
                    view.getContext().startActivity(intent);
                    return;
                } catch (ClassNotFoundException e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * 显示二级标题按钮
     */
    static void showTitleButtons(ShareTransferMainView view, String title1, String title2, String title3, String title4) {
        // Shows the radio group and labels its four buttons in order.
        view.titleGroup.setVisibility(View.VISIBLE);
        view.titleButtons[0].setText(title1);
        view.titleButtons[1].setText(title2);
        view.titleButtons[2].setText(title3);
        view.titleButtons[3].setText(title4);
    }

    /**
     * 打开排行榜列表
     *
     * @param title 排行榜标题
     */
    static void openRankList(ShareTransferMainView view, String title) {
        // Uses the same pairs as requestQuotes. Rising gives 10057 with 1, falling keeps the
        // defaults of 10057 with 0, and turnover gives 10067 with 1. Any other title returns
        // without sending a broadcast.
        int upDownType = 0;
        int packetId = 10057;
        if ("涨幅榜".equals(title)) {
            upDownType = 1;
        } else if (!"跌幅榜".equals(title)) {
            if (!"成交额榜".equals(title)) {
                return;
            }
            packetId = 10067;
            upDownType = 1;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("sequenceId", packetId);
        bundle.putByte("upDownType", (byte) upDownType);
        bundle.putString("to_activity", "1-21-31-1");
        bundle.putString("shareTitle", title);
        bundle.putBoolean("GZ", true);
        bundle.putString("market_name", title);
        // Carries the same request state that requestQuotes uses. marketList can still be null
        // when no layer tab has set it.
        if (view.useMarketList) {
            bundle.putBoolean("isAcross", true);
            bundle.putLong("marker", view.marker);
            bundle.putSerializable("marketList", (Serializable) view.marketList);
        } else {
            bundle.putInt("market_type", view.marketType);
        }
        Intent intent = new Intent("shareTransferMainView");
        intent.putExtras(bundle);
        // LocalBroadcastManager delivers only inside this process, to receivers registered for the
        // "shareTransferMainView" action.
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent);
    }

    /**
     * 根据时间开启或停止刷新计时器
     */
    static void updateRefreshTimer(ShareTransferMainView view, Date date) {
        new SimpleDateFormat("MM-dd HH:mm").setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Under the "false" flag, a running timer is cancelled; nothing is posted in this branch,
        // so no further DateUpdateRunnable is queued from here.
        if (view.refreshFlag != null && view.refreshFlag.equals("false")) {
            if (view.timerRunning) {
                view.timer.cancel();
                view.timer.purge();
                view.timerRunning = false;
                return;
            }
        } else {
            // The trading-time check uses the first index code, so the index view needs at least
            // one code.
            if (!StringUtils.isInTradingTime(date, (Identifier) view.indexView.getCodes().get(0))) {
                if (view.timerRunning) {
                    view.timer.cancel();
                    view.timer.purge();
                    view.timerRunning = false;
                }
            } else if (!view.timerRunning) {
                // The flag is set before scheduling, so later calls during trading hours do not
                // start a second task.
                view.timerRunning = true;
                // A cancelled Timer cannot schedule again, so a new one is made. refreshTime is
                // always positive here.
                view.timer.cancel();
                view.timer = new Timer();
                // The first run comes after one period, then runs repeat every refreshTime
                // milliseconds with fixed delay.
                view.timer.schedule(new RefreshTimerTask(view), view.refreshTime, view.refreshTime);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MILLISECOND, view.refreshTime);
            // Posted both during and outside trading hours, one period later, carrying the date
            // moved forward by refreshTime; 10:00:00.000 with 5000 becomes 10:00:05.000.
            view.handler.postDelayed(new DateUpdateRunnable(view, calendar), view.refreshTime);
        }
    }
}
