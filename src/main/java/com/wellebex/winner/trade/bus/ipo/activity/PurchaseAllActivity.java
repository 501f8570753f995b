/*
 * Batch IPO subscription screen. On create it reads the items passed under purchase_all. If there
 * are none, it sends a stock-list query and stops. Otherwise it inflates one row per item, with an
 * account spinner, a check box and an amount editor, and then sends one pre-check or order request
 * per item, keeping the request ids by stock code. Check boxes share one listener, and
 * submitSubscription reads the chosen rows from selectedIndexes, copies their amounts into the
 * items and leads to the batch confirm dialog. parseStockList maps a stock-list reply into items.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.purchase.PurchaseConfirmDialog;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseAllActivity extends TradeAbstractActivity {
    private Context context;
    /**
     * Row i of amountViews and itemCheckBoxes belongs to item i here, because all three are filled
     * in the same loop.
     */
    List<IpoPurchaseItem> purchaseList;
    private LinearLayout purchaseContainer;
    private TextView purchaseButton;
    CheckBox checkAllBox;
    private String accountCode;
    PurchaseConfirmDialog confirmDialog;
    /**
     * Positions in purchaseList of the rows chosen for submitting. They are read in stored order.
     */
    List<Integer> selectedIndexes = new ArrayList();
    private List<PurchaseAmountNumber> amountViews = new ArrayList();
    List<CheckBox> itemCheckBoxes = new ArrayList();
    /**
     * Request id per stock code. A duplicate code keeps only the id of its last request.
     */
    Map<String, Integer> resultCodes = new HashMap();
    /**
     * Stock code mapped to the item's market value. parseStockList fills that value from
     * high_amount. This map is filled only on the 1-21-70-1-1 screen, where it prefills amounts.
     */
    Map<String, String> defaultAmounts = new HashMap();
    CompoundButton.OnCheckedChangeListener checkChangeListener = new PurchaseCheckedListener(this);
    View.OnClickListener purchaseClickListener = new PurchaseAllClickListener(this);
    Handler responseHandler = new PurchaseAllHandler(this);
    /**
     * -1 until the stock-list query is sent, then the id of that query.
     */
    int requestId = -1;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ipo_purchase_all);
        this.softKeyBoard = new MySoftKeyBoard(this, 0);
        this.context = this;
        Bundle bundle = getIntent().getExtras();
        this.purchaseList = (List) bundle.get("purchase_all");
        this.purchaseContainer = (LinearLayout) findViewById(R.id.purchase_more);
        this.purchaseButton = (TextView) findViewById(R.id.purchase_btn);
        this.purchaseButton.setOnClickListener(this.purchaseClickListener);
        this.checkAllBox = (CheckBox) findViewById(R.id.check_all);
        this.checkAllBox.setOnCheckedChangeListener(this.checkChangeListener);
        this.softKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));
        // Called last, because the rows use checkChangeListener and softKeyBoard, which are set up
        // above.
        populatePurchaseList();
    }

    final void populatePurchaseList() {
        // With no items, only the stock-list query is sent, and the method returns without
        // building any rows.
        if (this.purchaseList == null || this.purchaseList.size() == 0) {
            MultiRecordResponse request;
            boolean isOpenOnlyCombined;
            // Account type 3 picks function 112. Any other type, or no logged-in user, picks 103.
            // Both use 107 as the second argument.
            if (WinnerApplication.getInstance().getConnectionManager().getCurrentUser() == null) {
                isOpenOnlyCombined = false;
            } else if (WinnerApplication.getInstance().getConnectionManager().getCurrentUser().getUserAccount().getAccountType() != 3) {
                isOpenOnlyCombined = false;
            } else {
                isOpenOnlyCombined = true;
            }
            if (isOpenOnlyCombined) {
                request = new MultiRecordResponse(112, 107);
            } else {
                request = new MultiRecordResponse(103, 107);
            }
            request.putString("position_str", "");
            request.putString("collect_date", WinnerApplication.getInstance().getPreferences().getString("quote_init_date"));
            // The query's id is kept in requestId, and replies go to responseHandler.
            this.requestId = TradeRequests.sendRequest(request, this.responseHandler, true);
            return;
        }
        for (int i = 0; i < this.purchaseList.size(); i++) {
            IpoPurchaseItem item = this.purchaseList.get(i);
            LinearLayout view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.purcahse_item_layout, null);
            Spinner spinner = (Spinner) view.findViewById(R.id.account_sp);
            // The spinner lists accounts filtered by the item's limit value, its exchange type.
            // The entry selected at build time is stored on the item through setDate, or an empty
            // string is stored when nothing is selected.
            spinner.setAdapter(TradeHelper.createFilteredAdapter(this, item.getLimit()));
            Object selectItem =  spinner.getSelectedItem();
            String account = "";
            if (selectItem != null) {
                account = selectItem.toString().trim();
                account = StringUtils.extractAccount(account, "-");
            }
            item.setDate(account);
            spinner.setOnItemSelectedListener(new PurchaseItemSelectedListener(this, item));
            CheckBox check = (CheckBox) view.findViewById(R.id.ipo_check);
            check.setOnCheckedChangeListener(this.checkChangeListener);
            // The row index is stored as a string tag here and on amountView.
            check.setTag(String.valueOf(i));
            this.itemCheckBoxes.add(check);
            ((TextView) view.findViewById(R.id.stock_name)).setText(item.getName());
            ((TextView) view.findViewById(R.id.stock_code)).setText(item.getCode());
            ((TextView) view.findViewById(R.id.stock_price)).setText(item.getPrice());
            PurchaseAmountNumber amountView = (PurchaseAmountNumber) view.findViewById(R.id.purchase_amount);
            this.softKeyBoard.bindEditText(amountView.getAmountEdit());
            this.amountViews.add(amountView);
            amountView.setTag(String.valueOf(i));
            // Outside the 1-21-70-1-1 screen, the amount step follows the limit value. "1" gives a
            // step of 500 when the remark is e or g and 1000 otherwise, including a null remark.
            // "2" gives 500. Any other value keeps the view's own step. On that screen the step is
            // 10 and the amount is prefilled.
            if (!"1-21-70-1-1".equals(getActivityId())) {
                boolean z;
                if (item.getLimit().equals("1")) {
                    if (item.getRemark() == null || !(item.getRemark().equals("e") || item.getRemark().equals("g"))) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        amountView.setStep(500);
                    } else {
                        amountView.setStep(1000);
                    }
                } else if (item.getLimit().equals("2")) {
                    amountView.setStep(500);
                }
            } else {
                amountView.setStep(10);
                this.defaultAmounts.put(item.getCode(), item.getMarket());
                // The first item with this code is at this row or an earlier one, and both are
                // already in amountViews and itemCheckBoxes, so the index lookup inside succeeds.
                applyDefaultAmount(item.getCode());
            }
            amountView.setSmallTextSize();
            this.purchaseContainer.addView(view);
            // Each row is followed by a divider view.
            View div = new View(this.context);
            // The height comes from the list divider dimension.
            div.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) this.context.getResources().getDimension(R.dimen.list_div_height)));
            div.setBackgroundResource(R.drawable.list_div);
            this.purchaseContainer.addView(div);
        }
        // Requests go out only after every row is built. If no account is found for an item, a
        // toast is shown and no request is sent for that item.
        for (int j = 0; j < this.purchaseList.size(); j++) {
            IpoPurchaseItem entry = this.purchaseList.get(j);
            ArrayList<String> arrayList = TradeHelper.getValuesForKey(entry.getLimit());
            if (arrayList.size() == 0) {
                StringUtils.showToast("股东账号错误");
                continue;
            } else {
                // The first account found for the exchange type is used, not the spinner's
                // selection.
                this.accountCode = arrayList.get(0);
                arrayList.get(0);
            }
            this.resultCodes.put(entry.getCode(), Integer.valueOf(sendPurchaseRequest(entry.getCode(), entry.getPrice(),
                    entry.getLimit(), this.accountCode)));
        }
    }

    /**
     * Sends one entrust-style request for a single stock with prop "0" and bs "1". Type-one
     * trading sends an EligibilityQueryRequest. Otherwise, type-three trading sends an
     * OrderRequest. Type one is checked first, so it wins when both are true. Under neither type
     * nothing is sent and 0 is returned.
     */
    public final int sendPurchaseRequest(String stockCode, String price, String exchangeType, String account) {
        if (TradeHelper.isTypeOneTrade()) {
            EligibilityQueryRequest request = new EligibilityQueryRequest();
            request.setStockAccount(account);
            request.setExchangeType(exchangeType);
            request.setStockCode(stockCode);
            request.setEntrustPrice(price);
            request.setEntrustProp("0");
            request.setEntrustBs("1");
            return TradeRequests.sendEntrustRequest(request, this.responseHandler);
        } else if (!TradeHelper.isTypeThreeTrade()) {
            return 0;
        } else {
            OrderRequest request2 = new OrderRequest();
            request2.setStockAccount(account);
            request2.setExchangeType(exchangeType);
            request2.setStockCode(stockCode);
            request2.setEntrustPrice(price);
            request2.setEntrustProp("0");
            request2.setEntrustBs("1");
            return TradeRequests.sendEntrustRequest(request2, this.responseHandler);
        }
    }

    /**
     * Prefills the amount of the first row whose code matches, dropping everything from the last
     * '.' onward: "1500.00" becomes "1500" and "2000" stays "2000". The row is checked
     * automatically unless the text read back is "" or "0". A matching row needs an entry in
     * defaultAmounts, because the string is dereferenced.
     */
    public final void applyDefaultAmount(String stockCode) {
        String sAmount = this.defaultAmounts.get(stockCode);
        for (int i = 0; i < this.purchaseList.size(); i++) {
            IpoPurchaseItem item = this.purchaseList.get(i);
            if (item.getCode().equals(stockCode)) {
                if (-1 == sAmount.lastIndexOf(".")) {
                    sAmount = sAmount.substring(0, sAmount.length());
                } else {
                    sAmount = sAmount.substring(0, sAmount.lastIndexOf("."));
                }
                this.amountViews.get(i).setAmountText(sAmount);
                // The item's market gets the stored value as it was, with any decimals kept.
                item.setMarket(this.defaultAmounts.get(stockCode));
                if (!(this.amountViews.get(i).getAmountText().equals("") || this.amountViews.get(i).getAmountText().equals("0"))) {
                    this.itemCheckBoxes.get(i).setChecked(true);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Checks the chosen rows and copies each row's amount text into its item. With nothing chosen,
     * a selection prompt is shown. With auto-fill on, amounts are copied without checks. Otherwise
     * the first empty or "0" amount stops the submit with a toast, and items earlier in the list
     * keep the amounts already copied. A non-empty newstock_subscribe_remind_content is shown as a
     * confirmation first. Without it, showConfirmDialog runs directly.
     */
    public final void submitSubscription() {
        String warningMessage;
        if (this.selectedIndexes.size() == 0) {
            warningMessage = "请选择要申购的代码";
        } else {
            int i = 0;
            while (i < this.selectedIndexes.size()) {
                if (StringUtils.isAutoFill()) {
                    this.purchaseList.get(this.selectedIndexes.get(i).intValue())
                            .setAmount(this.amountViews.get(this.selectedIndexes.get(i).intValue())
                                    .getAmountText());
                } else {
                    if (this.amountViews.get(this.selectedIndexes.get(i).intValue())
                            .getAmountText().equals("")
                            || this.amountViews.get(this.selectedIndexes.get(i).intValue())
                                    .getAmountText().equals("0")) {
                        warningMessage = "请输入申购数量";
                        StringUtils.showToast(warningMessage);
                        return;
                    }
                    this.purchaseList.get(this.selectedIndexes.get(i).intValue())
                            .setAmount(this.amountViews.get(this.selectedIndexes.get(i).intValue())
                                    .getAmountText());
                }
                i++;
            }
            String disclaimerText = WinnerApplication.getInstance().getPreferences()
                    .getString("newstock_subscribe_remind_content");
            if (disclaimerText == null || disclaimerText.equals("")) {
                showConfirmDialog();
                return;
            } else {
                StringUtils.showConfirm(this.context, disclaimerText, new SubmitConfirmListener(this));
                return;
            }
        }
        // Reached only when no row is chosen; the other paths return earlier.
        StringUtils.showToast(warningMessage);
    }

    /**
     * The confirm dialog lists only chosen items whose amount is neither "" nor "0", which can
     * happen when auto-fill skipped the check. The list can therefore be shorter than
     * selectedIndexes.
     */
    public final void showConfirmDialog() {
        this.confirmDialog = new PurchaseConfirmDialog(this);
        this.confirmDialog.setBatchMode(true);
        List<IpoPurchaseItem> list = new ArrayList();
        for (int i = 0; i < this.selectedIndexes.size(); i++) {
            if (!(this.purchaseList.get(this.selectedIndexes.get(i).intValue())
                    .getAmount().equals("")
                    || this.purchaseList.get(this.selectedIndexes.get(i).intValue())
                            .getAmount().equals("0"))) {
                list.add(this.purchaseList.get(this.selectedIndexes.get(i).intValue()));
            }
        }
        this.confirmDialog.setStockList(list);
        // A true result means a dialog was already shown, either the bond notice or the confirm
        // dialog itself, so nothing more is shown here.
        if (showConvertBondDialog(list).booleanValue()) {
            return;
        }
        this.confirmDialog.show();
    }

    /**
     * Only the first item with mode "3" is looked at. If both the kcb_convert_bond_submit_dialog
     * preference and the kcb_convert_bond_dialog setting are true, a notice dialog is shown.
     * Otherwise the confirm dialog is shown directly. Either way true is returned. False means no
     * item has mode "3".
     */
    private Boolean showConvertBondDialog(List<IpoPurchaseItem> list) {
        for (IpoPurchaseItem model : list) {
            if ("3".equals(model.getMode())) {
                Boolean isShow = Boolean.valueOf(WinnerApplication.getInstance().getPreferences().getBoolean("kcb_convert_bond_submit_dialog"));
                Boolean isRemind = WinnerApplication.getInstance().getSettingsStore()
                        .getBoolean("kcb_convert_bond_dialog");
                if (isShow.booleanValue() && isRemind.booleanValue()) {
                    Dialog dialog = new Dialog(this, R.style.common_dialog);
                    String msg = WinnerApplication.getInstance().getPreferences()
                            .getString("kcb_convert_bond_submit_dialog_message");
                    // The cancel button, relabelled as a do-not-remind option, appears only when
                    // this preference is true. Otherwise a layout without cancel is used.
                    if (Boolean.valueOf(WinnerApplication.getInstance().getPreferences()
                            .getBoolean("kcb_convert_bond_show_noremind_button")).booleanValue()) {
                        dialog.setContentView(R.layout.alert_dialog_default);
                        ((Button) dialog.findViewById(R.id.btn_cancel)).setText("不再提示");
                        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ConvertBondCancelListener(this, dialog));
                    } else {
                        dialog.setContentView(R.layout.alert_dialog_nocancel);
                    }
                    ((TextView) dialog.findViewById(R.id.tv_title)).setText("温馨提示");
                    ((TextView) dialog.findViewById(R.id.tv_content)).setVisibility(View.VISIBLE);
                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
                    ((Button) dialog.findViewById(R.id.btn_ok)).setTextColor(getResources().getColor(R.color._E3454B));
                    dialog.setCancelable(true);
                    // The back key can close the notice, but a touch outside it cannot.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new ConvertBondConfirmListener(this, dialog));
                    Window window = dialog.getWindow();
                    // The window is sized to wrap its content and centred. A null window or
                    // attributes skips this step.
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        if (params != null) {
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;
                        }
                    }
                    dialog.show();
                    return Boolean.valueOf(true);
                }
                this.confirmDialog.show();
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Maps each record to an item. exchange_type goes to limit, stock_type to remark,
     * innovation_flag to mode and high_amount to market. The price is last_price formatted to 2
     * decimals, and it stays "--" when formatting throws. The response's row cursor is left on the
     * last row.
     */
    protected static List<IpoPurchaseItem> parseStockList(MultiRecordResponse response) {
        List<IpoPurchaseItem> result = new ArrayList();
        for (int i = 0; i < response.getRowCount(); i++) {
            response.setRowIndex(i);
            IpoPurchaseItem model = new IpoPurchaseItem();
            model.setName(response.getString("stock_name"));
            model.setCode(response.getString("stock_code"));
            String rp = response.getString("last_price");
            String price = "--";
            try {
                price = StringUtils.formatPrice(rp, 2);
            } catch (Exception e) {
            }
            model.setMarket(response.getString("high_amount"));
            model.setPrice(price);
            model.setLimit(response.getString("exchange_type"));
            model.setRemark(response.getString("stock_type"));
            model.setMode(response.getString("innovation_flag"));
            result.add(model);
        }
        return result;
    }
}
