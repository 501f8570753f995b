/*
 * Runs the ETF purchase or redemption screen: on create it fills the account spinner from the
 * session's account table, or requests that table when it is missing, and always queries holdings.
 * When the code field holds six characters, onStockCodeChanged sends a code query, and
 * onStockInfoReceived then selects the matching account, shows the name and asks for the available
 * funds or holdings through requestEnableInfo. Every request here is sent with networkHandler, and
 * the static helpers take the activity as an argument so the separate listener and handler classes
 * can drive it. The purchaseMode flag, fixed in onWellebexCreate, switches captions, requests and
 * dialog titles between purchase and redemption. submitOrder checks the form and hands the code,
 * exchange type and amount to a confirmation dialog's listener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ETFPurchaseRedemptActivity extends TradeAbstractActivity implements AdapterView.OnItemClickListener{
    /**
     * Exchange type sent with the eligibility request and the confirmation, and compared with the
     * exchange column of the account table to choose the spinner entry.
     */
    String accountCode;
    TextView enableMoneyValueView;
    TextView enablePurchaseUpLimitView;
    EditText purchaseBalanceEdit;
    TextView stockNameView;
    /**
     * Codes indexed by list row; onItemClick copies the clicked row's code into the code field
     * only while this array is non-null.
     */
    String[] stockCodeList;
    /**
     * Defaults to true and is reset in onWellebexCreate, so getCustomeTitle reports purchase until
     * then.
     */
    boolean purchaseMode = true;
    /**
     * Last code queried; a six-character input equal to it sends no new query.
     */
    String currentCode;
    /**
     * Set whenever an account query is sent because the session had no account table yet.
     */
    boolean pendingFlag = false;
    private Button submitButton = null;
    private ListView resultListView = null;
    private TextView[] titleViews;
    /**
     * Raised while the holdings query from onWellebexCreate is outstanding and lowered through
     * clearLoading.
     */
    boolean loading = false;
    /**
     * Account number taken from column 1 of the account table at the spinner position; it stays
     * empty until requestEnableInfo or submitOrder fills it, which is what submitOrder's
     * empty-account check tests.
     */
    String selectedAccount = "";
    boolean needAccountRetry;
    boolean queryPending = false;
    private TableRow upLimitRow;
    private TextView enableMoneyShowView, purchaseBalanceShowView;
    Spinner accountSpinner;
    EditText stockCodeEdit;
    private QueryResultListener queryListener = new EtfQueryListener(this);
    private View.OnClickListener submitClickListener = new EtfSubmitClickListener(this);
    Handler networkHandler = new EtfPurchaseHolder(this);

    /**
     * Lets the listener and handler classes lower the loading flag; the return value is false in
     * every case.
     */
    static boolean clearLoading(ETFPurchaseRedemptActivity activity) {
        activity.loading = false;
        return false;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(com.wellebex.winner.trades.R.layout.trade_etffund_purchase_activity);
        // Purchase mode needs both the intent flag, which defaults to true when absent, and an
        // activity id other than the redemption entry; for example a flag of true with that id
        // still gives redemption.
        purchaseMode = getIntent().getBooleanExtra("PurchaseRedeemFlag", true)
                && !"1-21-4-20".equals(getActivityId()); // the menu's ETF redemption
        // Three column headers that showQueryResult fills with title pairs.
        titleViews = new TextView[3];
        titleViews[0] = ((TextView) findViewById(com.wellebex.winner.trades.R.id.etfleftview));
        titleViews[1] = ((TextView) findViewById(com.wellebex.winner.trades.R.id.etfcenterview));
        titleViews[2] = ((TextView) findViewById(com.wellebex.winner.trades.R.id.etfrightview));

        upLimitRow = ((TableRow) findViewById(com.wellebex.winner.trades.R.id.lfp_enablepurchaseuplimit_row));
        accountSpinner = ((Spinner) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_stockAccount_SP));
        stockCodeEdit = ((EditText) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_stockCode_ET));
        stockNameView = ((TextView) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_stockName_TV));
        enableMoneyShowView = ((TextView) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_enableMoney_TV_show));
        enableMoneyValueView = ((TextView) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_enableMoney_TV_value));
        enablePurchaseUpLimitView = ((TextView) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV));
        purchaseBalanceShowView = ((TextView) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_purchaseBalance_TV_show));
        purchaseBalanceEdit = ((EditText) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_purchaseBalance_ET));
        submitButton = ((Button) findViewById(com.wellebex.winner.trades.R.id.ot_loffund_purchase_entrust_Btn));
        resultListView = ((ListView) findViewById(com.wellebex.winner.trades.R.id.etf_list));
        resultListView.setOnItemClickListener(this);
        submitButton.setOnClickListener(this.submitClickListener);
        // The code field's watcher reports to queryListener, which is the route by which typed
        // codes reach the query logic.
        ValidatingTextWatcher watcher = new ValidatingTextWatcher(1, 6);
        watcher.setListener(this.queryListener);
        stockCodeEdit.addTextChangedListener(watcher);

        // In redemption mode the row keeps its layout visibility, and only the
        // two captions switch to the redeem texts.
        if (purchaseMode) {
            // Only purchase mode forces the purchase up-limit row visible; redemption keeps the
            // captions' layout values apart from the two swapped texts.
            upLimitRow.setVisibility(View.VISIBLE);
        } else {
            enableMoneyShowView.setText(getResources().getString(com.wellebex.winner.trades.R.string.ot_loffund_redeem_enableRedeemAmount));
            purchaseBalanceShowView.setText(getResources().getString(com.wellebex.winner.trades.R.string.ot_loffund_redeem_redeemBalance));
        }
        ScrollView sv = (ScrollView)findViewById(R.id.sv);
        // One soft keyboard serves both editable fields and scrolls the shared container.
        softKeyBoard = new MySoftKeyBoard(this,0);
        softKeyBoard.setContainer(sv);
        softKeyBoard.bindEditText(stockCodeEdit);
        softKeyBoard.bindEditText(purchaseBalanceEdit);

        // Column 0 holds exchange codes and column 1 the matching account numbers, so index i of
        // both columns describes one account.
        CharSequence[][] accountList = WinnerApplication2.getInstance().getConnectionManager()
                .getCurrentSession().getStockAccounts();
        // Without an account table the spinner gets no adapter here and an account query is sent
        // instead.
        if (accountList == null){
            showProgressDialog();
            TradeRequests.sendTypedQuery(this.networkHandler,1);
        } else {
            // Each label is the exchange name, a dash and the account number, in table order, so
            // spinner position i maps back to column index i.
            CharSequence[] showList = new CharSequence[accountList[0].length];
            for (int i = 0; i < accountList[0].length; i++) {
                showList[i] = StringUtils
                        .getExchangeName(accountList[0][i]).toString() + "-"
                        + accountList[1][i];
            }
            ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_item_mktbuy, showList);
            arrayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(arrayAdapter);
        }
        // Runs in both branches, so a missing account table leaves two requests in flight; loading
        // tracks only the holdings one.
        showProgressDialog();
        loading = true;
        TradeRequests.queryHoldings(this.networkHandler, null, false);
    }



    /**
     * Acts only when the text is exactly six characters; shorter or longer input is ignored. The
     * old name, amounts and limit are cleared before the query so values from the previous code
     * are not shown beside the new one.
     */
    protected final void onStockCodeChanged(CharSequence text) {
        if (text.length() == 6){
            if (currentCode != null) {
                // A repeat of the last queried code returns early, so editing and restoring the
                // same six characters sends no duplicate query.
                if (stockCodeEdit.getText().toString().equals(currentCode))
                    return;
            } else {
                String code = stockCodeEdit.getText().toString();
                if (code == null || code.length() != 6)
                    return;
            }
            currentCode = stockCodeEdit.getText().toString();
            showProgressDialog();
            stockNameView.setText("");
            enableMoneyValueView.setText("");
            purchaseBalanceEdit.setText("");
            enablePurchaseUpLimitView.setText("");
            TradeRequests.sendCodeQuery(networkHandler, 4, currentCode);
        }
    }

    /**
     * Reads the current account from the spinner and asks for what can be traded: in purchase mode
     * a fund query plus an eligibility request for the code with price "1", in redemption mode a
     * holdings query for that code. With no account table it sends an account query and stops;
     * with an empty table it does nothing.
     */
    final void requestEnableInfo() {
        String stockCode = stockCodeEdit.getText().toString();
        CharSequence[][] stockAccounts = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        if (stockAccounts == null) {
            pendingFlag = true;
            showProgressDialog();
            TradeRequests.sendTypedQuery(this.networkHandler, 1);
            return;
        }
        if (stockAccounts[0].length == 0)
            return;

        // Relies on spinner positions lining up with the account table columns, as built in
        // onWellebexCreate from the same session table.
        selectedAccount = stockAccounts[1][accountSpinner.getSelectedItemPosition()].toString();
        if (purchaseMode) {
            showProgressDialog();
            TradeRequests.queryFund(this.networkHandler);
            EligibilityQueryRequest request = new EligibilityQueryRequest();
            request.setStockAccount(selectedAccount);
            request.setStockCode(stockCodeEdit.getText().toString());
            request.setEntrustPrice("1");
            request.setExchangeType(accountCode);
            TradeRequests.sendRequest(request, networkHandler);
        } else {
            showProgressDialog();
            TradeRequests.queryHoldings(networkHandler, stockCode, false);
        }
    }



    /**
     * Fills the three headers from the response's title rows and installs a list adapter over the
     * response; a response with zero or fewer rows returns before touching the headers or the
     * list.
     */
    protected final void showQueryResult(MultiRecordResponse optDealBatchQueryResponse) {
        if (optDealBatchQueryResponse.getRowCount() <= 0)
            return;
        else {
            // Seven slots start empty, so titles beyond those the response supplies stay empty,
            // and at most seven are read.
            String[] fieldTitles = {"", "", "", "", "", "", ""};
            int[] fundRowExists = optDealBatchQueryResponse
                    .getFundRows();
            if (fundRowExists == null) {
                showToast("标题信息返回异常");
            } else {
                for (int i = 0; i < fundRowExists.length; i++) {
                    if (i >= 7)
                        break;
                    fieldTitles[i] = optDealBatchQueryResponse
                            .getColumnTwo(fundRowExists[i]);
                }

                    // Titles are joined in pairs, 0 with 1, 2 with 3 and 4 with 5; for example
                    // "Code" and "Name" become "Code/Name".
                    titleViews[0].setText(fieldTitles[0] + "/"
                            + fieldTitles[1]);
                    titleViews[1].setText(fieldTitles[2] + "/" + fieldTitles[3]);

                    titleViews[2].setText(fieldTitles[4] + "/" + fieldTitles[5]);

                    // drop a trailing "/" when the second title is empty
                    for (int i = 0; i < titleViews.length; i++) {
                        String label = titleViews[i].getText().toString();

                        // Only a slash in the last position is cut: "Code/" becomes "Code" and a
                        // lone "/" becomes empty, while "/Name" keeps its leading slash.
                        if (label.length() - 1 == label.indexOf("/")) {
                            label = label.substring(0,
                                    label.indexOf("/"));
                            titleViews[i].setText(label);
                        }
                    }

            }
        }

        // Reached both after the headers are set and after a null title list, so the rows are
        // still shown when the headers were not updated.
        SelectableDataAdapter<SixInfoViewIncome> resultAdapter = new SelectableDataAdapter<SixInfoViewIncome>(
                this, SixInfoViewIncome.class);
        resultAdapter.setDataSet(optDealBatchQueryResponse);
        resultListView.setAdapter(resultAdapter);
    }


    /**
     * Only the submit button's id leads anywhere; other views are ignored.
     */
    protected final void onViewClick(View view) {
        if (view.getId() == com.wellebex.winner.trades.R.id.ot_loffund_purchase_entrust_Btn) {
            submitOrder();
        }
    }

    /**
     * Checks in order that the code field and the stored account are non-blank, showing one toast
     * for the first failure, then refreshes the account from the spinner and builds a confirmation
     * dialog of account, code, name and amount.
     */
    protected final void submitOrder() {
        String stockCode = stockCodeEdit.getText().toString();
        String purchaseBalance = purchaseBalanceEdit.getText().toString();
        String stockAccount = selectedAccount;
        boolean valid = true;
        if (stockCode == null || stockCode.trim().length() <= 0) {
            valid = false;
            String msg = "代码不能为空!";
            showToast(msg);
        } else if (stockAccount == null
                || stockAccount.trim().length() <= 0) {
            valid = false;
            String msg = "股东账号不能为空!";
            showToast(msg);
        }
        if (valid==true){
            String exchangeType = accountCode;
            CharSequence[][] stockAccounts = getWinnerApplication().getConnectionManager().getCurrentSession().getStockAccounts();

            // With no account table an account query is sent and an error toast shown, yet the
            // dialog below is still built with the previously stored account.
            if (stockAccounts == null) {
                pendingFlag = true;
                showProgressDialog();
                TradeRequests.sendTypedQuery(this.networkHandler, 1);
            }
            if (stockAccounts == null || stockAccounts[0].length == 0) {
                showToast("股东账号获取错误！");
            } else {
                selectedAccount = stockAccounts[1][accountSpinner.getSelectedItemPosition()].toString();
            }

            String stockAccountDisplay = this.getResources().getString(
                    com.wellebex.winner.trades.R.string.lof_fund_stockaccount)
                    + "  :  "
                    + selectedAccount;
            String stockNameDisplay = this.getResources().getString(
                    com.wellebex.winner.trades.R.string.lof_fund_name)
                    + "  :  "
                    + stockNameView.getText().toString();
            String stockCodeDisplay = this.getResources().getString(
                    com.wellebex.winner.trades.R.string.lof_fund_code)
                    + "  :  "
                    + stockCode;
            String purchaseBalanceDisplay = this
                    .getResources()
                    .getString(
                            purchaseMode ? com.wellebex.winner.trades.R.string.lof_fund_purchase_money
                                    : com.wellebex.winner.trades.R.string.ot_loffund_redeem_redeemBalance)
                    + "  :  " + purchaseBalance;

            // Margins are screen fractions; on a 1080 by 1920 display margin is 27, marginTop 38
            // and marginBottom 76 after truncation to int.
            Display display = getWindowManager().getDefaultDisplay();// 取得屏幕和默认格式的信息
            int width = display.getWidth();
            int height = display.getHeight();
            final int margin = (int) (0.025 * width);
            final int marginTop = (int) (0.02 * height);
            final int marginBottom = (int) (0.04 * height);


            LinearLayout linearLayout = new LinearLayout(this);
            ScrollView dialogView = new ScrollView(this);
            // The scroll area takes 95% of the width and 40% of the height, 1026 by 768 on that
            // display, so long rows scroll inside the dialog.
            linearLayout.addView(dialogView, (int) (width * 0.95), (int) (height * 0.4));
            LinearLayout dialogLayout = new LinearLayout(this);


            TextView stockAccountTextView = new TextView(
                    getApplicationContext());
            stockAccountTextView.setText(stockAccountDisplay);
            stockAccountTextView.setTextColor(Color.WHITE);
            stockAccountTextView.setTextSize(16);

            TextView stockCodeTextView = new TextView(getApplicationContext());
            stockCodeTextView.setText(stockCodeDisplay);
            stockCodeTextView.setTextColor(Color.WHITE);
            stockCodeTextView.setTextSize(16);

            TextView stockNameTextView = new TextView(getApplicationContext());
            stockNameTextView.setText(stockNameDisplay);
            stockNameTextView.setTextColor(Color.WHITE);
            stockNameTextView.setTextSize(16);

            TextView purchaseBalanceTextView = new TextView(
                    getApplicationContext());
            purchaseBalanceTextView.setText(purchaseBalanceDisplay);
            purchaseBalanceTextView.setTextColor(Color.WHITE);
            purchaseBalanceTextView.setTextSize(16);


            TextView countBalanceTextView = new TextView(
                    getApplicationContext());
            countBalanceTextView.setText("确定要发出委托吗?");
            countBalanceTextView.setTextColor(Color.WHITE);
            countBalanceTextView.setTextSize(16);

            stockAccountTextView.setPadding(margin, marginTop, margin, marginTop);
            stockCodeTextView.setPadding(margin, marginTop, margin, marginTop);
            stockNameTextView.setPadding(margin, marginTop, margin, marginTop);
            purchaseBalanceTextView.setPadding(margin, marginTop, margin, marginTop);
            // The closing question gets the larger bottom margin as its top padding, setting it
            // apart from the data rows above.
            countBalanceTextView.setPadding(margin, marginBottom, margin, marginTop);

            dialogLayout.setPadding(margin, marginTop, margin, marginTop);
            dialogLayout.addView(stockAccountTextView);
            dialogLayout
                    .addView(stockCodeTextView);
            dialogLayout.addView(stockNameTextView);
            dialogLayout.addView(purchaseBalanceTextView);
            dialogLayout.addView(countBalanceTextView);

            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            dialogView.addView(dialogLayout);
            // The confirm listener receives the code, exchange type and amount as read at this
            // moment, so later edits to the fields do not change what it gets.
            EtfQueryConfirmListener confirmListener = new EtfQueryConfirmListener(
                    this, stockCode, exchangeType, purchaseBalance);
            EtfCancelListener cancelListener = new EtfCancelListener(this);
            AlertDialog tradeDialog = new AlertDialog.Builder(ETFPurchaseRedemptActivity.this)
                    .setPositiveButton(android.R.string.ok, confirmListener)
                    .setNegativeButton(android.R.string.cancel, cancelListener)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setView(linearLayout).create();
            // The title is set on the built dialog and follows the same mode switch as
            // getCustomeTitle.
            tradeDialog
                    .setTitle(this
                            .getResources()
                            .getString(
                                    purchaseMode ? com.wellebex.winner.trades.R.string.stock_etf_purchase_title
                                            : com.wellebex.winner.trades.R.string.stock_etf_redemption_title));
            tradeDialog.show();
            tradeDialog.show();
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getString(purchaseMode ? com.wellebex.winner.trades.R.string.stock_etf_purchase_title
                : com.wellebex.winner.trades.R.string.stock_etf_redemption_title);
    }

    /**
     * Non-cancelable warning whose only button has no listener, so the button is the one way to
     * close it.
     */
    public static void showWarningDialog(Activity activity, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("温馨提示");
        dialog.setPositiveButton(R.string.dialog_ok_btn_text, null);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(null!=stockCodeList){
            stockCodeEdit.setText(stockCodeList[position]);
        }

    }

    /**
     * Handles a stock info reply: selects the first account whose exchange code equals
     * accountCode, rejects type 0 with a toast that calls it an index, and otherwise shows the
     * name and requests the tradable amounts.
     */
    static void onStockInfoReceived(ETFPurchaseRedemptActivity activity, TokenPacket stockInfo) {
        CharSequence[][] stockAccounts = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        if (stockAccounts != null) {
            // select the account whose exchange matches the queried stock
            for (int i = 0; i < stockAccounts[0].length; i++) {
                if (stockAccounts[0][i].equals(activity.accountCode)) {
                    activity.accountSpinner.setSelection(i);
                    break;
                }
            }
        }
        // The type check comes after the spinner update, so a rejected index still moves the
        // account selection, and queryPending is left as it was.
        if (stockInfo.getStockType() == 0) {
            activity.showToast("指数不能进行买卖,请重新输入!");
            return;
        }
        activity.stockNameView.setText(stockInfo.getStockName());
        // Runs after the spinner selection above so requestEnableInfo reads the account that
        // matches the queried code's exchange.
        activity.requestEnableInfo();
        activity.queryPending = false;
    }

    /**
     * Clears the code field as well as the dependent fields, unlike onStockCodeChanged, which
     * keeps the code it is querying.
     */
    static void clearForm(ETFPurchaseRedemptActivity activity) {
        activity.stockCodeEdit.setText("");
        activity.stockNameView.setText("");
        activity.enableMoneyValueView.setText("");
        activity.purchaseBalanceEdit.setText("");
        activity.enablePurchaseUpLimitView.setText("");
    }

}
