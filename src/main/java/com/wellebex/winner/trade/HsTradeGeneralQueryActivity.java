/*
 * Generic trade query screen: a factory picks a data source by activity id, and that source builds
 * one request packet that the screen fills with dates, configured parameters and a stock code
 * before sending it. Replies reach QueryResponseHandler, which fills the list adapter.
 * DateChangeListener, PullRefreshListener and the query and refresh buttons all change that same
 * request and re-send it through query() or reload(). In local mode the TradeQueryController binds
 * the list and drives loading itself, calling back through QueryCallback. Row taps go to
 * ItemActionListener, which opens detail or contract-cancel dialogs.
 */
package com.wellebex.winner.trade;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.OnDateRangeSelectedListener;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class HsTradeGeneralQueryActivity extends TradeAbstractActivity implements OnClickListener {

    public String searchCode;
    private boolean dateSearchEnabled;
    private   TradeDateSearchView dateSearchView;
    private String extraParam;
    private String todayDate;
    /**
     * Created in onWellebexCreate; when it is a TradeQueryController it also supplies the date and
     * local flags, the position map and the query type.
     */
    TradeQueryDataSource queryHandler;
    /**
     * Taken from the intent; the response handler compares it with "fen_type" to decide whether to
     * filter rows.
     */
    public String queryFlag;
    private EditText stockCodeInput;
    private String prodCode;
    TitleListView titleListView;
    TitleListAdapter listAdapter;
    /**
     * Set from the controller's config flag; when true the controller binds the list and handles
     * replies instead of this activity's adapter.
     */
    boolean isLocalQuery;
    /**
     * One-shot guard consumed by DateChangeListener and set back to true on every onResume.
     */
    public boolean skipDateChange = true;
    /**
     * Rows per page: PullRefreshListener moves pageOffset by this amount, and a reply that leaves
     * fewer adapter rows than this marks reachedEnd.
     */
    static int pageSize = 20;
    /**
     * Moved by pull-to-refresh and reset to 0 after a successful cancel.
     */
    int pageOffset = 0;
    boolean reachedEnd = false;
    /**
     * Single packet built once by the data source and changed in place by every parameter step; it
     * stays null when the function is not configured, and onResume then sends nothing.
     */
    RequestPacket request;
    /**
     * Last non-local reply body wrapped as a MultiRecordResponse; the item listener moves its row
     * cursor to read the tapped record.
     */
    RequestPacket resultSet;
    /**
     * Function id for which market_flag is set to defaultMarketFlag during setup.
     */
    private final int functionIdMarket = 333;
    private final String defaultMarketFlag = "1";
   
    private Button queryButton;
  private Button refreshButton;
  DetailWindowDialog  detailDialog;

    /**
     * Runs once: it wires the views and listeners, builds the request and, when the source is a
     * TradeQueryController, applies that controller's date flag, local flag, parameters and query
     * type.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_general_query_activity);
        LinearLayout topRefresh = (LinearLayout) findViewById(R.id.top_refresh);
        // The top refresh bar is made visible only for this one activity id; every other screen
        // keeps the layout's visibility.
        if (getActivityId().equals("1-21-21-1-2")) {

            topRefresh.setVisibility(View.VISIBLE);
        }
        queryFlag = getIntent().getStringExtra("query_flag");
        searchCode = getIntent().getStringExtra("search_code");
        dateSearchView = (TradeDateSearchView) findViewById(R.id.date_search);
        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        titleListView.setFilter(itemListener);
        dateSearchView.setDateRangeListener(dateChangeListener);
         queryButton = (Button) findViewById(R.id.query);
         refreshButton = (Button) findViewById(R.id.refresh);
         stockCodeInput= (EditText) findViewById(R.id.stock_code);
         queryButton.setOnClickListener(this);
         refreshButton.setOnClickListener(this);
        

        // The source is chosen by activity id, and its request is the one packet every later query
        // reuses.
        queryHandler = TradeFactory.createQueryPage(getActivityId());
        request = queryHandler.buildRequest();
        // With no configured request the setup stops here, so no pull-refresh listener is attached
        // and onResume and the date listener send nothing.
        if (request == null) {
            StringUtils.showToast("功能号未配置或配置有误~");
            return;
        }
        // For these two function ids the date picker's range is reset before fillParams copies any
        // dates into the request.
        if (request.getFunctionId() == 414
                || request.getFunctionId() == 406) {
            dateSearchView.resetDateRange();

        }
        // Only a TradeQueryController supplies these flags, parameters and a query type; other
        // sources leave them false or null, and the request goes out as the source built it.
        if (queryHandler instanceof TradeQueryController) {
            // 是否有日期控制
            dateSearchEnabled = ((TradeQueryController) queryHandler).isShowDate();
            // 是否是本地查询
            isLocalQuery = ((TradeQueryController) queryHandler).isConfigFlag();
            if (dateSearchEnabled) {
                dateSearchView.setVisibility(View.VISIBLE);
                dateSearchView.setFocusable(true);
                dateSearchView.setFocusableInTouchMode(true);
                dateSearchView.requestFocus();
            } else {
                dateSearchView.setVisibility(View.GONE);
            }
            // 查询参数
            fillParams();
            // 查询市场标志
            if (request.getFunctionId() == functionIdMarket) {
                // Overwrites any market_flag the position map may have set, because fillParams has
                // already run.
                request.putString("market_flag", defaultMarketFlag);
            }
            // An intent-supplied search code takes precedence; only without one does function 7766
            // get stock_account from the current session, looked up by the configured
            // exchange_type.
            if (searchCode != null) {
                request.putString("stock_code", searchCode);
            }
            else if (request.getFunctionId() == 7766) {
                Map<String, String> m = ((TradeQueryController) queryHandler).getPositionMap();
                if (m != null && m.containsKey("exchange_type")) {
                    request.putString(
                            "stock_account",
                            WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccount(
                                    m.get("exchange_type")));
                }
            }
            // A non-null query type switches query() and reload() to sendRequestWithSession, which
            // skips fillParams and every per-activity parameter.
            extraParam = ((TradeQueryController) queryHandler).getQueryType();
        }
        // Attached only after setup succeeds, so pull gestures never act on a null request.
        titleListView.setRefreshListener(new PullRefreshListener(this));
    }

    
    
    /**
     * Copies the controller's position map into the request and takes the date keys from the
     * picker. A start_date or begin_date entry gets the picker's begin date, or today for all
     * three date keys when its value is the text "end_date". An end_date entry gets the picker's
     * end date, and every other entry is copied as is. For example, {begin_date: x, end_date: y,
     * fund_code: F} gives begin_date and start_date the picker's begin date, end_date the picker's
     * end date and fund_code F. An end_date entry visited after the today case overrides today's
     * end date.
     */
    private void fillParams() {
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // Today is recomputed on each call in yyyyMMdd form, which matches the dash-stripped
        // picker dates.
        todayDate = dateFormat.format(today);
        // A source that is not a controller yields no map, so the request keeps the values it
        // already holds.
        Map<String, String> m = queryHandler instanceof TradeQueryController
                ? ((TradeQueryController) queryHandler).getPositionMap() : null;

        if (m != null) {
            for (Map.Entry<String, String> entry : m.entrySet()) {
                if (!entry.getKey().equals("start_date")
                        && !entry.getKey().equals("begin_date")) {
                    if (entry.getKey().equals("end_date")) {
                        request.putString("end_date", dateSearchView
                        .getEndDate().replace("-", ""));
                    } else {
                        request.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    if (entry.getValue().equals("end_date")) {
                        request.putString("start_date", todayDate);
                        request.putString("begin_date", todayDate);
                        request.putString("end_date", todayDate);
                    } else {
                        String startDate = dateSearchView.getBeginDate().replace("-", "");
                        request.putString("start_date", startDate);
                        request.putString("begin_date", startDate);
                    }
                }
            }

        }
    }

    /**
     * Each resume builds a new adapter and sends the first query, unless the request is missing,
     * the date range is invalid, or the controller runs in local mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // For this function id, serial_no and prod_code are emptied and query_type is set to "0"
        // on every resume, before anything is sent.
        if (request != null && request.getFunctionId() == 10454) {
            request.putString("serial_no", "");
            request.putString("prod_code", "");
            request.putString("query_type", "0");

        }
        // Re-armed so the first date-range callback after resuming sends no request of its own.
        skipDateChange = true;
        if (request != null) {
            // A fresh adapter on every resume drops the rows from the previous visit before the
            // new reply arrives.
            listAdapter = new TitleListAdapter(this);
            titleListView.setAdapter(listAdapter);

            // An invalid picker range shows a tip and sends nothing, so the list stays empty.
            if (dateSearchEnabled && !dateSearchView.isDateRangeValid()) {
                StringUtils.showToast(UrlConstants.INVALID_DATE_RANGE_TIP);
                return;
            } else {
                // In local mode the controller owns the list: it is bound with the row listener
                // and given a QueryCallback, so it can ask for more through query().
                if (isLocalQuery) {
                    ((TradeQueryController) queryHandler).bindListView(titleListView, itemListener);
                    ((TradeQueryController) queryHandler).setLoadCallback(new QueryCallback(this));
                } else {
                    query();
                }
            }
        }
    }

    /**
     * Sends the shared request, and the reply comes back through responseHandler. With a query
     * type set, the request goes out with that type through the session call and nothing is
     * refilled. Otherwise the dates and configured parameters are refilled first. Then either the
     * controller adds its own parameters (local mode) or the per-activity keys are added before
     * sending.
     */
    public final void query() {
        if (extraParam != null) {
            TradeRequests.sendRequestWithSession(request, responseHandler, true, extraParam);
        } else {
            fillParams();
            if (isLocalQuery) {
                ((TradeQueryController) queryHandler).fillRequestParams(request);
            } else {
                if (getActivityId().equals("1-21-5-7")) {
                    request.putString("action_in", "0");
                }
                if (getActivityId().equals("1-21-17-1")) {
                	request.putString("ofund_type", "m");
                }
                if (getActivityId().equals("1-21-21-1-2")) {
                	// prodCode is the stock code text captured on the last query button tap, and
                	// it is null before any tap.
                	request.putString("prod_code", prodCode);
                }
                System.out.println("!!!!! KEY_BEGINDATE ==" + request.getString("begin_date"));
                System.out.println("!!!!! KEY_STARTDATE ==" + request.getString("start_date"));
                System.out.println("!!!!! KEY_ENDDATE ==" + request.getString("end_date"));
            }
            TradeRequests.sendRequest(request, responseHandler, true);
        }
    }
    
    /**
     * Re-sends like query(), but only refills the dates and configured parameters and skips the
     * controller and per-activity keys; pull-to-refresh and a successful cancel use it.
     */
    public final void reload(){
        if (extraParam != null) {
            TradeRequests.sendRequestWithSession(request, responseHandler, true, extraParam);
        } else {
        	 fillParams();
        	  TradeRequests.sendRequest(request, responseHandler, true);
        }
    }

    /**
     * Field initializers run before onWellebexCreate, so these listener objects already exist when
     * setup attaches them to the views.
     */
    private OnDateRangeSelectedListener dateChangeListener = new DateChangeListener(this);

    /**
     * One handler is shared by query(), reload(), the date listener and the cancel listener, so
     * every reply lands in QueryResponseHandler.
     */
    @SuppressLint("HandlerLeak")
    ResponseHandler responseHandler = new QueryResponseHandler(this);

    @Override
    public void onClick(View v) {
        // The query button captures the stock code text for prod_code and clears the rows first;
        // refresh re-sends with the previous prodCode and keeps the old rows until the reply
        // replaces them.
        int id = v.getId();
        if (id == R.id.query) {
        	prodCode = stockCodeInput.getText().toString();
        	listAdapter.setItems(null);
            query();
        }
        if (id == R.id.refresh) {
            query();
        }
    }
    private ListItemClickListener itemListener = new ItemActionListener(this);

    /**
     * Builds the cancel confirmation. The configured prompt is shown under one title, and when
     * that preference is empty a built-in title and question are used. The negative button goes to
     * CancelDialogListener, and the positive button sends the cancel for the row the caller
     * selected in data.
     */
    static void showContractCancelDialog(HsTradeGeneralQueryActivity activity, MultiRecordResponse data) {
        String message = WinnerApplication2.getInstance().getPreferences().getValue("econtract_cancel_prompt");
        String title = "解约协议";
        if (StringUtils.isEmpty(message)) {
            title = "合同解约";
            message = "确认进行合同解约？";
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", new CancelDialogListener(activity))
                .setPositiveButton("确定", new ContractCancelListener(activity, data)).create()
                .show();
    }
}
