/*
 * Builds a company-action declaration form for the user's "S" stock account. onWellebexCreate
 * first fills actionNames and actionItems, which depend on the app type and the counter_type
 * preference. It then sets the layout, binds the three input fields to a soft keyboard, and wires
 * the list view, the business-type spinner and the declare button. For counter type 2 it also
 * sends a query whose reply goes to ActionResponseHandler. checkInputs validates the fields before
 * a declaration and reports the first failure in a dialog, and clearInputs empties them again.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class SHCompanyActionDeclarationActivity extends TradeAbstractActivity {

    protected MultiRecordResponse request;
    /**
     * Spinner labels; null until onWellebexCreate fills them, and every branch there sets them
     * before the adapter is built.
     */
    private String[] actionNames = null;

    protected TradeQueryDataSource tradeQuery;
    protected TitleListAdapter titleListAdapter;
    protected TitleListView titleListView;

    EditText companyCodeEdit, securityCodeEdit, declareCountEdit;

    Spinner businessTypeSpinner;

    Button declareButton;

    String shAccount;

    /**
     * Each item pairs a label with a code ("0", "3" or "1") and a group code such as "SGBG". Items
     * are added in the same order as actionNames in every branch, so a spinner position also
     * indexes the matching item.
     */
    ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

    /**
     * Receives the reply to the request sent at the end of onWellebexCreate when counter_type is
     * 2.
     */
    ResponseHandler responseHandler = new ActionResponseHandler(this);
    private ListItemClickListener listViewListener = new CompanyActionItemClickListener(
            this);

    @SuppressWarnings("unchecked")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        tradeQuery = TradeFactory.createQueryPage("");
        // For the "dfzq" app type, each of four groups (SGBG, H64, PGRG, QPSB) gets three rows,
        // with code "0" for the declare label, "3" for cancel and "1" for query, which gives
        // twelve rows.
        if ("dfzq".equals(WinnerApplication.getInstance().getAppType())) {
            actionNames = new String[]{"公司收购申报业务", "公司收购撤销申报", "公司收购查询申报",
                    "公开招股申报业务", "公开招股撤销申报", "公开招股查询申报", "供股行权申报业务",
                    "供股行权撤销申报", "供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报",
                    "红利现金选择权查询申报"};

            actionItems.add(new ActionItem(this, "公司收购申报业务", "0", "SGBG"));
            actionItems.add(new ActionItem(this, "公司收购撤销申报", "3", "SGBG"));
            actionItems.add(new ActionItem(this, "公司收购查询申报", "1", "SGBG"));
            actionItems.add(new ActionItem(this, "公开招股申报业务", "0", "H64"));
            actionItems.add(new ActionItem(this, "公开招股撤销申报", "3", "H64"));
            actionItems.add(new ActionItem(this, "公开招股查询申报", "1", "H64"));
            actionItems.add(new ActionItem(this, "供股行权申报业务", "0", "PGRG"));
            actionItems.add(new ActionItem(this, "供股行权撤销申报", "3", "PGRG"));
            actionItems.add(new ActionItem(this, "供股行权查询业务", "1", "PGRG"));
            actionItems.add(new ActionItem(this, "红利现金选择权申报", "0", "QPSB"));
            actionItems.add(new ActionItem(this, "红利现金选择权撤销申报", "3", "QPSB"));
            actionItems.add(new ActionItem(this, "红利现金选择权查询申报", "1", "QPSB"));
        } else {
            actionItems.add(new ActionItem(this, "收购保管", "0", "SGBG"));
            actionItems.add(new ActionItem(this, "红利选择权申报", "0", "QPSB"));
            actionItems.add(new ActionItem(this, "配股认购", "0", "PGRG"));
            if (WinnerApplication.getInstance().getPreferences()
                    .getInt("counter_type") != 3) {
                actionNames = new String[]{"收购保管", "红利选择权申报", "配股认购"};
            } else {
                actionNames = new String[]{"收购保管", "红利选择权申报", "配股认购", "公开招股"};
                actionItems.add(new ActionItem(this, "公开招股", "0", "H64"));
            }
        }

        // The layout is set before the superclass setup and before every findViewById lookup
        // below.
        setContentView(R.layout.trade_stock_hk_company_action_vote_layout);
        super.onWellebexCreate(savedInstanceState);
        // A missing "S" account becomes an empty string, so later code can read shAccount without
        // a null check.
        shAccount = WinnerApplication.getInstance().getSession().getCurrentUser()
                .getStockAccount("S");

        if (shAccount == null) {
            shAccount = "";
        }

        // The inherited soft keyboard scrolls inside the form's ScrollView, and all three input
        // fields are bound to it.
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));

        companyCodeEdit = (EditText) findViewById(R.id.trade_hk_company_code_et);

        securityCodeEdit = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);

        declareCountEdit = (EditText) findViewById(R.id.trade_hk_declaration_count_et);

        subSoftKeyBoard.bindEditText(companyCodeEdit);
        subSoftKeyBoard.bindEditText(securityCodeEdit);
        subSoftKeyBoard.bindEditText(declareCountEdit);

        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        // The adapter and the click listener are attached only when the layout contains the title
        // list.
        if (titleListView != null) {
            titleListAdapter = new TitleListAdapter(this);
            titleListView.setAdapter(titleListAdapter);
            titleListView.setFilter(listViewListener);
        }
        // The list is made visible only for counter type 2, which is the same case in which the
        // request below is sent.
        if (WinnerApplication.getInstance().getPreferences()
                .getInt("counter_type") == 2) {
            titleListView.setVisibility(View.VISIBLE);
        }

        businessTypeSpinner = (Spinner) findViewById(R.id.business_type);

        // The spinner rows come straight from actionNames, so the row count is twelve, three or
        // four depending on the branch taken above.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_mktbuy, actionNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        businessTypeSpinner.setAdapter(adapter);

        declareButton = (Button) findViewById(R.id.declaration);
        declareButton.setOnClickListener(new DeclareClickListener(this));
        if (WinnerApplication.getInstance().getPreferences()
                .getInt("counter_type") == 2) {

            // This local request shadows the field of the same name, so the field stays unset
            // here.
            MultiRecordResponse request = new MultiRecordResponse(103, 124);
            request.putString("exchange_type", "S");
            TradeRequests.sendRequest(request, responseHandler, true);
        }
    }

    /**
     * The cancelable argument only decides whether a cancel button appears; that button's null
     * listener just dismisses the dialog. The dialog's own cancel flag is left at its default.
     */
    final void showConfirmDialog(String title, String message,
                                 DialogInterface.OnClickListener onClickListener, boolean cancelable) {
        AlertDialog dlg = null;
        if (cancelable) {
            dlg = new AlertDialog.Builder(this).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", onClickListener)
                    .setNegativeButton("取消", null).create();
        } else {
            dlg = new AlertDialog.Builder(this).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", onClickListener).create();
        }
        dlg.show();
    }

    // 清空输入框
    void clearInputs() {
        companyCodeEdit.setText("");
        securityCodeEdit.setText("");
        declareCountEdit.setText("");
    }

    // 校验输入，不通过时弹出提示并返回 false
    boolean checkInputs() {
        // The checks run in order and only the first failure sets the message. For example, an
        // empty company code together with an empty count reports only the company code. The zero
        // check is an exact string match, so "00" is not caught by it.
        String message = "";
        if ("".equals(companyCodeEdit.getText().toString().trim())) {
            message = "公司行为代码不能为空";
        } else if ("".equals(securityCodeEdit.getText().toString().trim())) {
            message = "证券代码不能为空";
        } else if ("".equals(declareCountEdit.getText().toString().trim())) {
            message = "申报数量不能为空";
        } else if ("0".equals(declareCountEdit.getText().toString().trim())) {
            message = "申报数量不能为零";
        }
        // "".endsWith(message) is true only when message is still empty, which means every check
        // passed.
        if ("".endsWith(message)) {
            return true;
        }
        // The dialog has only the confirm button, which is handled by AlertConfirmListener, and
        // the method then reports failure to its caller.
        showConfirmDialog("提示", message, new AlertConfirmListener(this), false);
        return false;
    }
}
