/*
 * Runs a warrant exercise form. The user picks a shareholder account, types a rights code and an
 * amount, and confirms in a dialog whose positive-button listener receives the code and amount.
 * Account data comes from the session as a two-row array: row 0 holds the values matched against
 * stockAccount, and row 1 holds the shareholder codes read by spinner position. On create the
 * spinner is filled from that array; when the session has none, a progress dialog opens and a
 * query goes to resultHandler instead. An asset balance query is sent either way, and static
 * helpers reselect the account and send a code query for it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class QuanZhengActivity extends TradeAbstractActivity {
    EditText rightsCodeEdit = null;// 权证代码
    EditText amountEdit = null;// 行权数量
    TableRow amountRow = null;
    Button okButton = null;

    /**
     * market and stockAccount are passed to the rights code query in queryStockCode; stockAccount
     * is also the value selectStockAccount looks for in row 0.
     */
    String market = null;
    TextView amountEnableView = null;

    /**
     * Read only by submitRights; when it is null the confirmation dialog leaves out the warrant
     * name line.
     */
    TokenPacket warrantInfo;

    String shareholderCode; // 获取当前的股东代码
    String stockAccount;
    Spinner accountSpinner; // 股东账户下拉列表
    EditText availableFundsEdit; // 可用资金

    /**
     * One handler receives the replies to every query this class sends: the account query, the
     * asset balance query and the rights code query.
     */
    Handler resultHandler = new QuanZhengHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_quanzhengxingquan_activity);

        accountSpinner = (Spinner) findViewById(R.id.quanzheng_stockAccount_SP);
        rightsCodeEdit = (EditText) findViewById(R.id.quanzheng_code_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);
        availableFundsEdit = (EditText) findViewById(R.id.keyongzijin_et);
        amountRow = (TableRow) findViewById(R.id.amountableRow);
        okButton = (Button) findViewById(R.id.ok_button);
        amountEnableView = (TextView) findViewById(R.id.amount_enable_value);
        amountEnableView.setOnClickListener(new CopyTextClickListener(this));

        // The watcher's listener is built with this activity, so changes to the rights code can
        // reach the activity's fields and static helpers.
        final ValidatingTextWatcher tw = new ValidatingTextWatcher(1, 6);
        tw.setListener(new AccountCodeWatcher(this));
        rightsCodeEdit.addTextChangedListener(tw);

        okButton.setOnClickListener(new QuanZhengActionClickListener(this));

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // One soft keyboard serves both input fields, with the scroll view passed as its
        // container.
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(sv);
        subSoftKeyBoard.bindEditText(rightsCodeEdit);
        subSoftKeyBoard.bindEditText(amountEdit);

        CharSequence[][] stockAccounts = WinnerApplication.getInstance()
                .getConnectionManager().getSession().getStockAccounts();
        // Accounts are not loaded yet, so the spinner is left empty here and the query reply
        // arrives on resultHandler.
        if (null == stockAccounts) {
            showProgressDialog();
            TradeRequests.sendTypedQuery(resultHandler, 1);
        } else {
            // 将股东字段添加到下拉列表中。
            CharSequence[] accountItems = new CharSequence[stockAccounts[0].length];
            // Each spinner item joins row 0 and row 1 of the same column with a dash, e.g. values
            // "A1" and "0099" give "A1-0099"; safeString is applied only to the row 0 value.
            for (int i = 0; i < accountItems.length; i++) {
                accountItems[i] = StringUtils
                        .safeString(stockAccounts[0][i]).toString()
                        + "-" + stockAccounts[1][i];
            }
            ArrayAdapter adapterSpinner = new ArrayAdapter<CharSequence>(
                    QuanZhengActivity.this, R.layout.spinner_item_mktbuy,
                    accountItems);
            adapterSpinner
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapterSpinner);
        }

        // Sent in both branches, after any account query.
        TradeRequests.sendAssetBalanceQuery(new AssetBalanceRequest(),
                resultHandler);

    }

    /**
     * Resets the form to its empty state: both inputs are cleared, the amount row is hidden and
     * the enabled amount shows "0".
     */
    public final void clearInputs() {
        rightsCodeEdit.setText("");
        amountEdit.setText("");
        amountRow.setVisibility(View.GONE);
        amountEnableView.setText("0");
    }

    @Override
    public CharSequence getCustomeTitle() {
        return this.getResources().getString(R.string.st_quanzhengxingquan);
    }

    /**
     * Validates the form and opens the confirmation dialog; every failure path ends in a single
     * toast instead. Checks run in order: empty code or amount, missing session accounts, empty
     * account list, then the shareholder code. For example, code "580001" with an empty amount
     * gives the "请确认行权代码和数量" toast and no dialog.
     */
    protected final void submitRights() {
        String message = null;
        String amount = this.amountEdit.getText().toString();
        String code = this.rightsCodeEdit.getText().toString();

        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(code)) {
            message = "请确认行权代码和数量";
        } else {
            CharSequence[][] stockAccounts = getWinnerApplication()
                    .getConnectionManager().getSession().getStockAccounts();
            if (null == stockAccounts || null == stockAccounts[0]) {
                message = "无股东账号！";
            } else {
                // An empty account list shows a toast and stops, so no dialog opens.
                if (0 == stockAccounts[0].length) {
                    showToast("股东账号获取错误！");
                    return;
                } else {
                    // The spinner was filled column by column from the same array, so its selected
                    // position indexes the matching shareholder code in row 1.
                    shareholderCode = stockAccounts[1][accountSpinner
                            .getSelectedItemPosition()].toString();
                }
                if (shareholderCode != null) {
                    TokenPacket auth = warrantInfo;
                    String type = null;
                    if (auth != null) {
                        type = auth.isSpecialType();
                    }

                    // The dialog text lists the shareholder code, the optional warrant name, the
                    // code and the amount, one per line.
                    String codeMessage = "股东代码：" + shareholderCode;
                    if (type != null) {
                        codeMessage += "\n权证名称：" + type;
                    }
                    codeMessage += "\n行权代码：" + code;
                    codeMessage += "\n行权数量：" + amount;

                    // Disabled before the dialog opens, so repeated taps cannot stack confirmation
                    // dialogs while this one is up.
                    this.okButton.setEnabled(false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                            .setTitle("确认行权")
                            .setMessage(codeMessage)
                            .setIcon(android.R.drawable.ic_dialog_alert);

                    // The listener gets the code and amount strings as read at this moment, so
                    // later edits to the fields do not change what it receives.
                    dialog.setPositiveButton(android.R.string.ok,
                            new QuanZhengQueryClickListener(
                                    this, code, amount
                            )
                    );
                    dialog.setNegativeButton(android.R.string.cancel,
                            new QuanZhengDismissClickListener(this));
                    dialog.show();
                    // Returning here skips the toast at the end, which only the failure paths
                    // reach.
                    return;
                }
                // Reached only when the shareholder code is null.
                message = "股东代码不存在!";
            }
        }
        showToast(message);
    }

    // 按当前市场选中对应的股东账户
    static void selectStockAccount(QuanZhengActivity activity) {
        // Scans row 0 for the first entry equal to stockAccount and selects that spinner position;
        // with no match or no session accounts, the selection stays as it is.
        CharSequence[][] stockAccounts = WinnerApplication.getInstance()
                .getConnectionManager().getSession().getStockAccounts();
        if (stockAccounts != null) {
            for (int i = 0; i < stockAccounts[0].length; i++) {
                if (stockAccounts[0][i].equals(activity.stockAccount)) {
                    activity.accountSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    // 用选中的股东代码查询行权代码信息
    static void queryStockCode(QuanZhengActivity activity) {
        // Stores the selected account's shareholder code on the activity, then sends the rights
        // code query; nothing is sent when the session has no accounts.
        CharSequence[][] stockAccounts = WinnerApplication.getInstance()
                .getConnectionManager().getSession().getStockAccounts();
        if (stockAccounts != null) {
            // The code is read only after the row 0 length check, so an empty list (spinner
            // position -1) reads no row.
            if (stockAccounts[0].length != 0) {
                activity.shareholderCode = stockAccounts[1][activity.accountSpinner
                        .getSelectedItemPosition()].toString();
                if (activity.shareholderCode == null) {
                    activity.showToast("股东代码不存在!");
                    return;
                }
                // The query carries the activity's market and stockAccount alongside the code, and
                // its reply goes to the same resultHandler as the other queries.
                TradeRequests.sendStockCodeQuery(activity.market,
                        activity.stockAccount, activity.shareholderCode, "P",
                        activity.resultHandler);
            }
        }
    }
}
