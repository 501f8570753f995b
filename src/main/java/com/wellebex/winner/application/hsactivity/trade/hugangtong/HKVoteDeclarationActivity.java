/*
 * Lets the user file a vote declaration through six edit fields: stock code, announcement id,
 * motion id, and the for, against and abstain counts. All six fields are bound to a custom soft
 * keyboard. The declaration button hands off to HKVoteSubmitClickListener, checkInputs validates
 * the fields and clearInputs empties them. When counter_type is 2, the title list is shown and a
 * stock list query is sent, with replies going to HKVoteDeclarationHandler. showConfirmDialog
 * builds the alert dialogs used for prompts.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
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

public class HKVoteDeclarationActivity extends TradeAbstractActivity {

    EditText stockCodeEdit;
    EditText announcementIdEdit;
    EditText motionIdEdit;
    EditText prosCountEdit;
    EditText oppositionCountEdit;
    EditText abstainingCountEdit;
    Button declarationButton;
    /**
     * The session value for "G", or "" when the session has none.
     */
    String accountCode;
    protected TradeQueryDataSource queryHelper;
    protected MultiRecordResponse response;
    /**
     * Created when the field is initialized and bound to this activity, so it already exists when
     * onWellebexCreate sends the query.
     */
    ResponseHandler responseHandler = new HKVoteDeclarationHandler(this);
    protected TitleListAdapter titleListAdapter;

    protected TitleListView titleList;
    /**
     * Set as the title list's filter when the layout has a title list.
     */
    private ListItemClickListener titleListListener = new HKVoteItemClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // queryHelper is created with an empty key before the layout and super.onWellebexCreate
        // are set up.
        queryHelper = TradeFactory.createQueryPage("");
        this.setContentView(R.layout.trade_stock_hk_vote_declaration_layout);
        super.onWellebexCreate(savedInstanceState);

        accountCode = WinnerApplication2.getInstance().getConnectionManager().getSession().getValue("G");
        // Normalized here, so later readers of accountCode never see null.
        if (accountCode == null) accountCode = "";

        softKeyBoard = new MySoftKeyBoard(HKVoteDeclarationActivity.this, 0);
        // The keyboard's container is the ScrollView with id sv, and all six edit fields are bound
        // to this keyboard below.
        softKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));

        stockCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);

        announcementIdEdit = (EditText) findViewById(R.id.trade_hk_announcement_id_et);
        motionIdEdit = (EditText) findViewById(R.id.trade_hk_motion_id_et);
        prosCountEdit = (EditText) findViewById(R.id.trade_hk_pros_count_et);
        oppositionCountEdit = (EditText) findViewById(R.id.trade_hk_opposition_count_et);
        abstainingCountEdit = (EditText) findViewById(R.id.trade_hk_abstaining_count_et);

        titleList = (TitleListView) findViewById(R.id.trade_titlelist);
        // The adapter and filter are attached only when the layout contains the title list view.
        if (titleList != null) {
            titleListAdapter = new TitleListAdapter(this);
            titleList.setAdapter(titleListAdapter);
            titleList.setFilter(titleListListener);

        }

        if (WinnerApplication2.getInstance().getPreferences().getInt("counter_type") == 2) {
            titleList.setVisibility(View.VISIBLE);
        }

        softKeyBoard.bindEditText(stockCodeEdit);
        softKeyBoard.bindEditText(announcementIdEdit);
        softKeyBoard.bindEditText(motionIdEdit);
        softKeyBoard.bindEditText(prosCountEdit);
        softKeyBoard.bindEditText(oppositionCountEdit);
        softKeyBoard.bindEditText(abstainingCountEdit);

        declarationButton = (Button) findViewById(R.id.declaration);
        declarationButton.setOnClickListener(new HKVoteSubmitClickListener(this));

        if (WinnerApplication2.getInstance().getPreferences().getInt("counter_type") == 2) {
            // Sent only when counter_type is 2, with exchange_type "G" and request_num "500".
            // Replies go to HKVoteDeclarationHandler.
            MultiRecordResponse requestStockInfo = new MultiRecordResponse(103, 9981);
            requestStockInfo.putString("exchange_type", "G");
            requestStockInfo.putString("request_num", "500");
            TradeRequests.sendRequest(requestStockInfo, responseHandler, true);
        }
    }

    /**
     * With cancel true the dialog gets a second, negative button with no listener, which only
     * closes it. With cancel false it has just the positive button, which runs listener.
     */
    final void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener, boolean cancel) {
        Dialog alertDialog;
        if (cancel) {
            alertDialog = new AlertDialog.Builder(this).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("\u786E\u5B9A",
                            listener)
                    .setNegativeButton("\u53D6\u6D88", null).create();
        } else {
            alertDialog = new AlertDialog.Builder(this).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("\u786E\u5B9A",
                            listener).create();
        }
        alertDialog.show();
    }

    /**
     * Empties all six input fields; accountCode and the title list are left as they are.
     */
    static void clearInputs(HKVoteDeclarationActivity activity) {
        activity.stockCodeEdit.setText("");
        activity.announcementIdEdit.setText("");
        activity.motionIdEdit.setText("");
        activity.prosCountEdit.setText("");
        activity.oppositionCountEdit.setText("");
        activity.abstainingCountEdit.setText("");
    }

    // 校验输入，不通过时弹出提示
    static boolean checkInputs(HKVoteDeclarationActivity activity) {
        // Checks run in order, and the first failure sets the message. Only the quantity check
        // looks at all three counts together. For example, for "0", against "" and abstain "5"
        // passes, while all three empty or "0" fails.
        String message = "";
        if ("".equals(activity.stockCodeEdit.getText().toString().trim())) {
            message = "证券代码不能为空";
        } else if ("".equals(activity.announcementIdEdit.getText().toString().trim())) {
            message = "公告编号不能为空";
        } else if ("".equals(activity.motionIdEdit.getText().toString().trim())) {
            message = "议案编号不能为空";
        } else if (("".equals(activity.prosCountEdit.getText().toString().trim())
                || "0".equals(activity.prosCountEdit.getText().toString().trim()))
                && ("".equals(activity.oppositionCountEdit.getText().toString().trim())
                || "0".equals(activity.oppositionCountEdit.getText().toString().trim()))
                && ("".equals(activity.abstainingCountEdit.getText().toString().trim())
                || "0".equals(activity.abstainingCountEdit.getText().toString().trim()))) {
            message = "数量不能都为空或零";
        }
        // "".endsWith(message) is true only when message is still "", that is, when every check
        // passed.
        if ("".endsWith(message)) {
            return true;
        }
        // On failure the user sees a single-button prompt whose button runs
        // HKVoteCheckFailListener, and false is returned.
        activity.showConfirmDialog("提示", message, new HKVoteCheckFailListener(activity), false);
        return false;
    }
}
