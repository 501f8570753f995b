/*
 * Shows a tab page listing orders from a WithdrawDataSource and lets the user withdraw one after
 * confirming it. onCreatePage inflates the list and creates the data source; requestPageFocus
 * sends the data source's query through the shared handler and installs a fresh adapter. Replies
 * come back to handleResult, which refreshes the list for most function ids and reports any parsed
 * TradeResult. Tapping a row goes through WithdrawItemListener to showConfirmDialog, whose
 * positive button gets a WithdrawConfirmListener bound to that row. The data source is null until
 * onCreatePage runs, and handleResult, withdraw and requestPageFocus do nothing while it is.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.result.TradeResult;
import com.wellebex.winner.trade.views.EntrustConfirmView;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.SubItem;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.PageEventListener;

import java.util.List;

public class TradeWithdrawPage extends TabPage {

    protected TitleListView listView;
    protected TitleListAdapter adapter;
    protected List<SubItem> items;
    /**
     * Receives the replies to both the list query and the withdraw requests, and hands each one to
     * handleResult.
     */
    public ResponseHandler handler = new WithdrawHandler(this);

    /**
     * Installed as the list view's filter in onCreatePage, so row taps reach the confirm dialog.
     */
    protected ListItemClickListener listener2 = new WithdrawItemListener(this);

    /**
     * Called from onCreatePage; a subclass can override it to supply a different query.
     */
    protected void createDataSource() {
        dataSource = TradeFactory.createWithdrawQuery("1-21-4-5");
    }

    public WithdrawDataSource dataSource;
    /**
     * Runs for each reply that handler delivers, and relies on requestPageFocus having already
     * created adapter. For ids outside the listed set, it parses rows, gives every parent row the
     * same sub-item list, pushes the rows to the adapter and rebinds the headers. Every reply is
     * then checked for a trade result: code "0" shows a dialog, and any other code shows a toast.
     */
    protected final void handleResult(ResponseMessage response) {
        if(dataSource == null){
            return;
        }

        // the list is only refreshed for responses other than these function ids
        if (response.getFunctionId() != 304 &&
                response.getFunctionId() != 7765 &&
                response.getFunctionId() != 719 &&
                response.getFunctionId() != 9995 &&
                response.getFunctionId() != 719 &&
                response.getFunctionId() != 10314 &&
                response.getFunctionId() != 7715
            ) {

            List<TitleItem> data = dataSource.parseResponse(response);

            if (data != null) {
                for (TitleItem item : data) {
                    item.setSubItems(items);
                }
                adapter.setItems(data);
                adapter.notifyDataSetChanged();
            }
            // Columns are rebound even when parsing returned null, so the headers stay in place
            // after an empty reply.
            adapter.setColumns(dataSource.getHeaderInfo());
            listView.bindTitles(adapter);
        }

        // This check runs for every reply, including those whose ids skip the list refresh.
        TradeResult result = dataSource.parseResult(response);
        if (result != null) {
            if (result.getCode().equals("0")) {
                StringUtils.showDialog(getContext(), result.getMessage(), new WithdrawSuccessListener(this));
            } else {
                StringUtils.showToast(result.getMessage());
            }
        }
    }

    /**
     * Builds an EntrustConfirmView from the row's fields, and any empty field hides its row. The
     * positive button's listener carries index so it knows which row was chosen; the negative
     * button has no listener and only closes the dialog.
     */
    protected void showConfirmDialog(int index, String title, String code, String name, String prop, String bs, String price, String amount, String account) {
        EntrustConfirmView view = new EntrustConfirmView(getContext());
        view.setAccount(account);
        view.setCode(code);
        view.setName(name);
        view.setProp(prop);
        view.setBs(bs);
        view.setPrice(price);
        view.setAmount(amount);
        new AlertDialog.Builder(getContext()).setTitle(title).setView(view).setPositiveButton("确定", new WithdrawConfirmListener(this, index)).setNegativeButton("取消", null).show();
    }

    public TradeWithdrawPage(Context context, PageEventListener pageListener) {
        super(context, pageListener);
    }

    public TradeWithdrawPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onCreatePage() {
        inflate(getContext(), R.layout.trade_title_listview, this);
        listView = (TitleListView) findViewById(R.id.trade_titlelist);
        listView.setFilter(listener2);
        createDataSource();
    }


    /**
     * Asks the data source to send a withdraw for the row at index; the reply returns through
     * handler to handleResult.
     */
    public final void withdraw(int index) {
        if (dataSource != null) {
            dataSource.requestWithdraw(index, handler);
        }
    }

    @Override
    protected void requestPageFocus() {
        if (dataSource != null) {
            RequestPacket rp = dataSource.buildRequest();
            if (rp != null) {
                TradeRequests.sendRequest(rp, handler, true);
            }

            listView.setAdapter(null);

            adapter = new TitleListAdapter(getContext());
            listView.setAdapter(adapter);
        }

    }
}
