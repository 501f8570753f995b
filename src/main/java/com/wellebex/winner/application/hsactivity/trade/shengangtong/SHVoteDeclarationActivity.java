/*
 * Screen for declaring votes on motions. In onWellebexCreate it binds six inputs to the custom
 * soft keyboard. When counter_type is 2, it shows the list and sends a 9981 query, whose reply
 * VoteListUpdater shows and keeps in request. A row click fills the announcement, motion and stock
 * fields and asks for the enabled amount. VoteSubmitListener validates and confirms the form, and
 * VoteConfirmListener sends it. All replies reach VoteDeclarationHandler through responseHandler,
 * which also turns the declare button back on.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

/**
 * The helper listeners and handlers in this package read and write these package-private fields
 * directly.
 */
public class SHVoteDeclarationActivity extends TradeAbstractActivity {
    /**
     * Holds the last list reply set by VoteListUpdater. VoteItemClickListener reads fields from it
     * by row index, and it stays null until a list reply arrives.
     */
    protected MultiRecordResponse request;
    EditText stockCodeEdit, announcementIdEdit, motionIdEdit, prosCountEdit,
            oppositionCountEdit, abstainingCountEdit;
    /**
     * Holds the session's stock account for "S", or "" when there is none. VoteConfirmListener
     * sends it as the stock account.
     */
    String exchangeType;
    /**
     * VoteConfirmListener disables it on submit. VoteDeclarationHandler enables it again.
     */
    Button declareButton;
    protected TitleListView titleListView;
    protected TitleListAdapter titleListAdapter;
    protected TradeQueryDataSource tradeQuery;
    /**
     * One handler serves the list query, the amount query and the submission.
     */
    ResponseHandler responseHandler = new VoteDeclarationHandler(this);
    private ListItemClickListener listViewListener = new VoteItemClickListener(this);

    @Override
    public void onWellebexCreate(final Bundle bundle) {
        // Created before any reply can arrive, because VoteListUpdater parses list replies with
        // it.
        tradeQuery = TradeFactory.createQueryPage("");
        setContentView(R.layout.trade_stock_hk_vote_declaration_layout);
        super.onWellebexCreate(bundle);
        exchangeType = WinnerApplication.getInstance().getConnectionManager().getCurrentSession()
                .getStockAccount("S");
        // Keeps the account value non-null for the request built later.
        if (exchangeType == null) {
            exchangeType = "";
        }
        softKeyBoard = new MySoftKeyBoard(this, 0);
        softKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));
        findViewById(R.id.stock_code_layout).setVisibility(View.VISIBLE);
        stockCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);
        announcementIdEdit = (EditText) findViewById(R.id.trade_hk_announcement_id_et);
        motionIdEdit = (EditText) findViewById(R.id.trade_hk_motion_id_et);
        prosCountEdit = (EditText) findViewById(R.id.trade_hk_pros_count_et);
        oppositionCountEdit = (EditText) findViewById(R.id.trade_hk_opposition_count_et);
        abstainingCountEdit = (EditText) findViewById(R.id.trade_hk_abstaining_count_et);
        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        // The list view may be absent from the layout. The adapter is then never created, and
        // VoteListUpdater skips binding.
        if (titleListView != null) {
            titleListAdapter = new TitleListAdapter(this);
            titleListView.setAdapter(titleListAdapter);
            titleListView.setFilter(listViewListener);
        }

        // The list is made visible only when the stored counter_type preference equals 2.
        if (WinnerApplication.getInstance().getPreferences().getInt(
                "counter_type") == 2) {
            titleListView.setVisibility(View.VISIBLE);
        }

        softKeyBoard.bindEditText(stockCodeEdit);
        softKeyBoard.bindEditText(announcementIdEdit);
        softKeyBoard.bindEditText(motionIdEdit);
        softKeyBoard.bindEditText(prosCountEdit);
        softKeyBoard.bindEditText(oppositionCountEdit);
        softKeyBoard.bindEditText(abstainingCountEdit);

        declareButton = (Button) findViewById(R.id.declaration);
        // Pressing the button only validates and asks for confirmation. Nothing is sent until the
        // dialog's OK.
        declareButton.setOnClickListener(new VoteSubmitListener(this));

        // The list query, 103/9981 with request_num "500", is sent under the same counter_type 2
        // condition that shows the list. Its reply reaches VoteDeclarationHandler as function id
        // 9981.
        if (WinnerApplication.getInstance().getPreferences()
                .getInt("counter_type") == 2) {
            MultiRecordResponse multiRecordResponse = new MultiRecordResponse(103, 9981);
            multiRecordResponse.putString("exchange_type", "S");
            multiRecordResponse.putString("request_num", "500");
            TradeRequests.sendRequest(multiRecordResponse, responseHandler, true);
        }
    }

    /**
     * 展示消息。
     */
    final void showConfirmDialog(String tile, String message, DialogInterface.OnClickListener positiveButtonListener, boolean cancelable) {
        AlertDialog alertDialog;
        // "cancelable" only adds a 取消 button with a null listener, which just closes the dialog.
        // setCancelable is not called in either branch.
        if (cancelable) {
            alertDialog = new AlertDialog.Builder(this).setTitle(tile)
                    .setMessage(message).setPositiveButton("确定", positiveButtonListener)
                    .setNegativeButton("取消", null).create();
        } else {
            alertDialog = new AlertDialog.Builder(this).setTitle(tile)
                    .setMessage(message).setPositiveButton("确定", positiveButtonListener)
                    .create();
        }
        alertDialog.show();
    }
}
