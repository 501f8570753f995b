/*
 * Confirms an IPO subscription and sends it as one order or as a batch. Callers pass the stocks to
 * setStockList, choose the mode with setBatchMode, then call show, which builds one row for each
 * stock that has a purchase amount. ConfirmClickListener calls submitPurchase on confirm. Replies
 * go to PurchaseHandler, which passes single-order results back to onEntrustResult. selectAccount
 * picks a shareholder account per exchange type, and the constructor starts account loading, which
 * PurchaseRetryCallback repeats once if the accounts are not yet available.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

/**
 * IPO申购确认对话框
 * Displays a list of stocks selected for purchase and allows the user to confirm
 * or cancel the purchase. Handles both single and batch purchase requests.
 */
@SuppressLint("InflateParams")
public final class PurchaseConfirmDialog extends Dialog {

    /** List of stocks selected for purchase */
    private List<IpoPurchaseItem> stockList;

    /** Whether this is a batch purchase */
    private boolean batchMode = false;

    /** Dialog context */
    Context context;

    /** Confirm button */
    private Button confirmButton;

    /** Cancel button */
    private Button cancelButton;

    /** Shareholder account number */
    private String shareholderAccount;

    /** Container for the stock list display items */
    private LinearLayout contentLayout;

    /** Flag to ensure account request is only sent once */
    boolean accountRequested = false;

    /** Click listener for dialog buttons */
    View.OnClickListener clickListener = new ConfirmClickListener(this);

    /** Network response handler for purchase results */
    Handler responseHandler = new PurchaseHandler(this);

    public PurchaseConfirmDialog(Context context) {
        // requestWindowFeature has to run before any content view is set, and show sets the
        // content view later.
        super(context, R.style.centerDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        // Account loading starts at construction, so the accounts can arrive before the user
        // confirms.
        loadShareholderAccount();
    }

    @Override
    public final void show() {
        // The layout is inflated anew on each show, so the rows come only from the current
        // stockList. setStockList must be called first, because stockList is null until then.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.ipo_confirm_purchase, null);
        confirmButton = (Button) dialogView.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);
        cancelButton = (Button) dialogView.findViewById(R.id.cancle_btn);
        cancelButton.setOnClickListener(clickListener);
        contentLayout = (LinearLayout) dialogView.findViewById(R.id.purchase_content);

        for (int i = 0; i < stockList.size(); i++) {
            IpoPurchaseItem item = stockList.get(i);
            // Stocks with a null or empty amount get no row, but they stay in stockList.
            if (item.getAmount() == null || item.getAmount().equals("") || item.getAmount().equals("")) {
                // Skip items with empty purchase amount
            } else {
                LinearLayout row = new LinearLayout(context);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);
                // Each row is tagged with the item's index in stockList, not with its position
                // among the shown rows. With the second of three items skipped, the tags are 0 and
                // 2.
                row.setTag(i);

                LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Left column: stock name + stock code
                LinearLayout nameColumn = new LinearLayout(context);
                nameColumn.setGravity(Gravity.CENTER);
                nameColumn.setOrientation(LinearLayout.VERTICAL);
                // The two columns get zero width and weights 1 and 2, so the name column takes one
                // third of the row and the value column two thirds.
                LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(0, wrapParams.height);
                weightParams.weight = 1.0f;
                nameColumn.setLayoutParams(weightParams);

                TextView nameTextView = new TextView(context);
                nameTextView.setText(item.getName());
                nameTextView.setLayoutParams(wrapParams);
                nameTextView.setTextColor(StockColors.getColorById(R.color._454545));
                nameColumn.addView(nameTextView);
                TextView codeTextView = new TextView(context);
                codeTextView.setText(item.getCode());
                codeTextView.setLayoutParams(wrapParams);
                nameColumn.addView(codeTextView);

                // Right column: quantity + price
                LinearLayout valueColumn = new LinearLayout(context);
                valueColumn.setGravity(Gravity.CENTER);
                valueColumn.setOrientation(LinearLayout.VERTICAL);
                weightParams = new LinearLayout.LayoutParams(0, wrapParams.height);
                weightParams.weight = 2.0f;
                valueColumn.setLayoutParams(weightParams);

                TextView quantityTextView = new TextView(context);
                quantityTextView.setText(item.getAmount());
                quantityTextView.setTextColor(StockColors.getColorById(R.color._454545));
                quantityTextView.setLayoutParams(wrapParams);
                valueColumn.addView(quantityTextView);
                TextView priceTextView = new TextView(context);
                priceTextView.setText(item.getPrice());
                priceTextView.setLayoutParams(wrapParams);
                priceTextView.setTextColor(StockColors.getColorById(R.color._454545));
                valueColumn.addView(priceTextView);

                row.addView(nameColumn);
                row.addView(valueColumn);
                contentLayout.addView(row);

                // Divider row
                View divider = new View(context);
                // A divider of height list_div_height follows each shown row, including the last
                // one.
                divider.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        (int) context.getResources().getDimension(R.dimen.list_div_height)));
                divider.setBackgroundResource(R.drawable.list_div);
                contentLayout.addView(divider);
            }
        }

        // Set dialog width to 3/4 of screen width, WRAP_CONTENT height
        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(
                TradeRouter.maxRetries * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content width is three quarters of TradeRouter.maxRetries with integer division, so
        // 1080 gives 810; the height wraps the rows.
        setContentView(dialogView, dialogParams);
        super.show();
    }

    /**
     * Sets the list of IPO purchase items to display
     */
    public final void setStockList(List<IpoPurchaseItem> stockList) {
        // The items are copied into a new list, so later adds or removes on the caller's list do
        // not change what the dialog shows or submits. The item objects themselves are shared.
        this.stockList = new ArrayList<IpoPurchaseItem>();
        this.stockList.addAll(stockList);
    }

    /**
     * Sets whether this is a batch purchase
     */
    public final void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    /**
     * Submits the IPO purchase request for confirmed stocks
     */
    public final void submitPurchase() {
        // functionId becomes 112 only for client category type 3 and stays 103 otherwise; only the
        // batch request uses it.
        int functionId = 103;
        com.wellebex.winner.application.base.WinnerApplication2 app = WinnerApplication.getInstance();
        AccountInfo account = app.getConnectionManager().getCurrentAccount();
        if (account != null
                && WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() != 1
                && WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() == 3) {
            functionId = 112;
        }

        RequestPacket request = null;
        if (batchMode) {
            request = new RequestPacket(functionId, 1731);
            // 组装批量委托信息
            String batchInfo = "";
            // Each stock becomes one comma-separated record: exchange type (the item's limit),
            // shareholder account, code, 1, price, amount, 0. Records are joined with semicolons
            // and the trailing one is dropped, so two stocks give
            // "limA,acctA,codeA,1,priceA,amtA,0;limB,acctB,codeB,1,priceB,amtB,0".
            for (int i = 0; i < stockList.size(); i++) {
                IpoPurchaseItem item = stockList.get(i);
                // selectAccount runs before each record, so shareholderAccount holds the account
                // for that stock's exchange type when the record is built.
                selectAccount(item.getLimit());
                batchInfo += item.getLimit() + "," + shareholderAccount + "," + item.getCode() + ",1," + item.getPrice() + "," + item.getAmount() + ",0;";
            }
            request.putString("batch_entrust_info", batchInfo.endsWith(";") ? batchInfo.substring(0, batchInfo.length() - 1) : batchInfo);
            request.putString("query_flag", "A");
        } else {
            // Single mode submits only the first item in stockList.
            IpoPurchaseItem item = stockList.get(0);
            // Category type 1 sends an EntrustOrderRequest and type 3 a ConfirmOrderRequest. Both
            // get the same fields, including setEntrustBs("1"), setEntrustProp("0") and query_flag
            // "A".
            if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() == 1) {
                EntrustOrderRequest entrustRequest = new EntrustOrderRequest();
                entrustRequest.setExchangeType(item.getLimit());
                selectAccount(item.getLimit());
                entrustRequest.setStockCode(item.getCode());
                entrustRequest.setEntrustAmount(item.getAmount());
                entrustRequest.setEntrustPrice(item.getPrice());
                entrustRequest.setEntrustBs("1");
                entrustRequest.setEntrustProp("0");
                entrustRequest.putString("query_flag", "A");
                entrustRequest.setStockAccount(shareholderAccount);
                request = entrustRequest;
            } else if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() == 3) {
                ConfirmOrderRequest confirmRequest = new ConfirmOrderRequest();
                confirmRequest.setExchangeType(item.getLimit());
                selectAccount(item.getLimit());
                confirmRequest.setStockCode(item.getCode());
                confirmRequest.setEntrustAmount(item.getAmount());
                confirmRequest.setEntrustPrice(item.getPrice());
                confirmRequest.setEntrustBs("1");
                confirmRequest.setStockAccount(shareholderAccount);
                confirmRequest.setEntrustProp("0");
                confirmRequest.putString("query_flag", "A");
                request = confirmRequest;
            }
        }
        TradeRequests.sendEntrustRequest(request, responseHandler);
    }

    /**
     * 委托结果回调方法
     */
    protected final void onEntrustResult(ResponseMessage responseMessage) {
        // The reply data is read through EntrustOrderRequest whichever single-order type was sent.
        EntrustOrderRequest entrustResult = new EntrustOrderRequest(responseMessage.getData());
        String errorNo = entrustResult.getErrorNo();
        String message = "";
        // An error number that is non-empty and not "0" means failure. The toast then quotes the
        // reply's name field when it has one, and a fixed failure text otherwise. An empty or "0"
        // error number counts as success.
        if (!StringUtils.isEmpty((CharSequence) errorNo) && !"0".equals(errorNo)) {
            if (!StringUtils.isEmpty((CharSequence) entrustResult.getName())) {
                errorNo = entrustResult.getName();
                message = "委托失败. " + (errorNo == null ? "" : errorNo);
            } else {
                message = "委托失败！";
                message = "委托失败. " + message;
            }
            StringUtils.showToast(message);
        } else {
            // On success the entrust number is added to the message when the reply has one, and
            // EntrustResultListener handles the alert's button.
            message = !StringUtils.isEmpty((CharSequence) entrustResult.getEntrustNo())
                    ? "委托提交成功！ 委托号：" + entrustResult.getEntrustNo()
                    : "委托提交成功！";
            StringUtils.showAlertDialog(context, message, new EntrustResultListener(this));
        }
    }

    /**
     * 加载股东账号信息
     */
    final void loadShareholderAccount() {
        // When createSpinnerAdapter returns null, a PurchaseRetryCallback is registered to call
        // this method again on refresh. Its accountRequested check limits that to one retry per
        // dialog.
        if (TradeHelper.createSpinnerAdapter(PurchaseConfirmDialog.this.getContext()) == null) {
            TradeHelper.registerListener(new PurchaseRetryCallback(this));
        }
    }

    private void selectAccount(String storageKey) {
        ArrayList<String> accounts = TradeHelper.getValuesForKey(storageKey);
        // When there is no account for the key, a toast is shown and shareholderAccount keeps
        // whatever value it held before.
        if (accounts.size() == 0) {
            StringUtils.showToast("股东账号不存在");
            return;
        }
        // Only the first account found for the exchange type is used.
        shareholderAccount = accounts.get(0);
    }
}
