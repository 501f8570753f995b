/*
 * Composite view with two tabs: a holdings panel (three header cells and a list) and a
 * TradeFenshiView chart. Construction inflates the layout, wires the tab clicks and touch
 * listeners, and builds the gesture detector. It then calls refreshData, which shows the holdings
 * panel and sends the holdings query with dataCallback as the handler. showFenshi switches
 * visibility and tab highlights the other way. handleTouch passes events to the detector only when
 * TradeConstants.sdkSupported is true.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeFenshiChiCangView extends LinearLayout {
    /**
     * Created at the end of initViews; handleTouch checks for null before using it.
     */
    protected GestureDetector gestureDetector;
    ImageButton fenshiTab;
    ImageButton chiCangTab;
    ListView listView;
    TradeFenshiView fenshiView;
    LinearLayout chiCangLayout;
    TextView[] headerTextViews;
    TradeFenshiView chiCangPanel;
    private View.OnClickListener tabClickListener;
    protected GestureDetector.OnGestureListener gestureListener;
    /**
     * Handler for the responses to the holdings query sent in refreshData.
     */
    private ResponseHandler dataCallback;

    public TradeFenshiChiCangView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Listeners are created before initViews because it attaches them to the inflated views.
        this.tabClickListener = new ChiCangClickListener(this);
        this.gestureListener = new ChiCangGestureListener(this);
        this.dataCallback = new ChiCangMessageHandler(this);
        this.initViews();
    }

    public TradeFenshiChiCangView(Context context) {
        super(context);
        this.tabClickListener = new ChiCangClickListener(this);
        this.gestureListener = new ChiCangGestureListener(this);
        this.dataCallback = new ChiCangMessageHandler(this);
        this.initViews();
    }

    private void initViews() {
        // Full width, content height, zero weight.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
        // Inflates into this layout, so the ids below are found among its children.
        View.inflate(this.getContext(), R.layout.trade_chicang_fenshi_item, this);
        (this.fenshiTab = (ImageButton)this.findViewById(R.id.fenshi_tab)).setOnClickListener(this.tabClickListener);
        (this.chiCangTab = (ImageButton)this.findViewById(R.id.chicang_tab)).setOnClickListener(this.tabClickListener);
        this.listView = (ListView)this.findViewById(R.id.chicang_lie_biao);
        this.chiCangLayout = (LinearLayout)this.findViewById(R.id.chicang_linearlayout);
        (this.headerTextViews = new TextView[3])[0] = (TextView)this.findViewById(R.id.leftview);
        this.headerTextViews[1] = (TextView)this.findViewById(R.id.centerview);
        this.headerTextViews[2] = (TextView)this.findViewById(R.id.rightview);
        (this.fenshiView = (TradeFenshiView)this.findViewById(R.id.fenshi_view)).setOnTouchListener(new FenshiTouchListener(this));
        this.chiCangLayout.setOnTouchListener(new ChiCangTouchListener(this));
        this.listView.setOnTouchListener(new ListTouchListener(this));
        // Uses gestureListener, which both constructors set before calling initViews.
        this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
        // The view therefore starts on the holdings tab with a query already sent.
        this.refreshData();
    }

    /**
     * Returns false without consuming the event when the flag is off or no detector exists;
     * otherwise returns the detector's answer.
     */
    public final boolean handleTouch(final MotionEvent motionEvent) {
        return TradeConstants.sdkSupported && this.gestureDetector != null && this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Switches back to the holdings tab and sends the holdings query
     * again.
     */
    final void refreshData() {
        this.chiCangLayout.setVisibility(View.VISIBLE);
        this.fenshiView.setVisibility(View.GONE);
        // This state uses the _main radio drawables, while showFenshi uses the plain ones.
        this.fenshiTab.setBackgroundResource(R.drawable.btn_radio_off_main);
        this.chiCangTab.setBackgroundResource(R.drawable.btn_radio_on_main);
        boolean credit;
        // Credit mode is true only when a session exists and its account trade type equals 3;
        // without a session it is false.
        if (WinnerApplication.getInstance().getConnectionManager().getCurrentSession() != null) {
            if (WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getAccountInfo().getTradeType() == 3) {
                credit = true;
            }
            else {
                credit = false;
            }
        }
        else {
            credit = false;
        }
        TradeRequests.queryHoldings(this.dataCallback, null, credit);
    }

    /**
     * Passes the text straight to StringUtils.showMessage.
     */
    public static void logMessage(final String s) {
        StringUtils.showMessage(s);
    }

    /**
     * Hides the holdings panel, shows the chart and flips the tab highlight; no data request is
     * made.
     */
    static void showFenshi(final TradeFenshiChiCangView view) {
        view.chiCangLayout.setVisibility(View.GONE);
        view.fenshiView.setVisibility(View.VISIBLE);
        view.fenshiTab.setBackgroundResource(R.drawable.btn_radio_on);
        view.chiCangTab.setBackgroundResource(R.drawable.btn_radio_off);
    }
}
