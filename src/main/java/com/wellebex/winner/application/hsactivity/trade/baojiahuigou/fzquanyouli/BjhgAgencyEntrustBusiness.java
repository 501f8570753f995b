/*
 * Drives the three-tab agency entrust page. entrustType, read from the viewtab tag on each tab
 * change, selects register (0), modify (1) or cancel (2), and that value decides the list query,
 * list columns, confirm text and which request sendPacket builds. A single-row 7700 reply supplies
 * the stock name and the exchangeType reused by later requests, and a 405 reply fills the
 * available balance. Registering first opens a protocol dialog, while the other types send at
 * once. Successful 255, 256 or 257 replies refresh the view, funds and list, and 255 and 256 also
 * send a follow-up request.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.a.c.a.a.k.client.ClientAuthRequest;
import com.wellebex.a.c.a.a.k.client.ClientStockRequest;
import com.wellebex.a.c.a.a.k.client.ReserveStockRequest;
import com.wellebex.a.c.a.a.k.client.ClientAuthExRequest;
import com.wellebex.a.c.a.a.k.client.StockQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListParam;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class BjhgAgencyEntrustBusiness extends BjhgAgencyBusiness implements AgencyQueryProvider {
    /**
     * Latest registration protocol dialog; it is replaced on every registration submit.
     */
    AlertDialog confirmDialog;

    /**
     * Exchange type from the last single-row 7700 reply. It stays null until such a reply arrives
     * and is then sent with register and modify requests.
     */
    private String exchangeType;
    /**
     * 0 register, 1 modify, 2 cancel, matching the button labels set on tab change; it starts at
     * 0.
     */
    protected int entrustType = 0;

    public BjhgAgencyEntrustBusiness(BjhgAgencyPage bjhgAgencyPage) {
        super(bjhgAgencyPage);
        this.title = "泉购通";
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new BjhgAgencyEntrustView(getContext());
    }

    @Override
    public RequestPacket onListQuery() {
        // The register tab lists through StockQueryRequest; the modify and cancel tabs both list
        // through ClientAuthExRequest.
        return this.entrustType == 0 ? new StockQueryRequest() : new ClientAuthExRequest();
    }

    @Override
    public String getListParam() {
        return "stock_code";
    }

    @Override
    public String getEntrustConfirmMsg() {
        // Example: on the modify tab (1) the text has code, name, available funds and
        // trigger-state lines, then the confirm question. Only the cancel tab (2) adds the
        // reserved amount line.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("证券代码:" + getEntrustPage().getFieldText(EntrustField.code));
        stringBuffer.append("\n");
        stringBuffer.append("证券名称:" + getEntrustPage().getFieldText(EntrustField.name));
        stringBuffer.append("\n");
        stringBuffer.append("可用资金:" + getEntrustPage().getFieldText(EntrustField.enable_balance));
        stringBuffer.append("\n");
        if (this.entrustType == 2) {
            stringBuffer.append("预留金额:" + getEntrustPage().getFieldText(EntrustField.amount));
            stringBuffer.append("\n");
        }
        if (this.entrustType == 1) {
            stringBuffer.append("触发状态:" + getEntrustPage().getFieldText(EntrustField.state));
            stringBuffer.append("\n");
        }
        stringBuffer.append("确定委托？");
        return stringBuffer.toString();
    }

    @Override
    protected void sendPacket() {
        Handler handler;
        TradeRequest tradeRequest = null;
        // Any type other than 0, 1 or 2 leaves tradeRequest null, so nothing is sent.
        if (this.entrustType == 0) {
            ReserveStockRequest reserveStockRequest = new ReserveStockRequest();
            // The selected stock account, passed through getAccountValue, is sent as the fund
            // account for registration.
            reserveStockRequest.setFundAccount(StringUtils.getAccountValue(getEntrustPage().getFieldSelected(EntrustField.stockaccount)));
            reserveStockRequest.setStockCode(getEntrustPage().getFieldText(EntrustField.code));
            reserveStockRequest.setReserveBalance(getEntrustPage().getFieldText(EntrustField.amount));
            reserveStockRequest.setExchangeType(this.exchangeType);
            tradeRequest = reserveStockRequest;
            handler = getHandler();
        } else if (this.entrustType == 1) {
            ClientStockRequest modifyRequest = new ClientStockRequest();
            modifyRequest.setStockAccount(StringUtils.getAccountValue(getEntrustPage().getFieldSelected(EntrustField.stockaccount)));
            modifyRequest.setStockCode(getEntrustPage().getFieldText(EntrustField.code));
            // The state field's display text is converted to its status value before it is sent.
            modifyRequest.setCbpagentacctStatus(StringUtils.toStatusValue(getEntrustPage().getFieldText(EntrustField.state)));
            modifyRequest.setReserveBalance(getEntrustPage().getFieldText(EntrustField.amount));
            modifyRequest.setExchangeType(this.exchangeType);
            tradeRequest = modifyRequest;
            handler = getHandler();
        } else if (this.entrustType == 2) {
            // Cancellation sends a bare ClientAuthRequest with no page fields set.
            tradeRequest = new ClientAuthRequest();
            handler = getHandler();
        } else {
            handler = null;
        }
        if (tradeRequest != null) {
            TradeRequests.sendRequest(tradeRequest, handler);
        }
    }

    @Override
    public void onSubmit() {
        if (this.entrustType == 0) {
            // Only registration opens the protocol dialog. The method returns without calling
            // sendPacket, leaving any sending to the dialog's button listeners.
            LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.bjhg_qly_dialog, null);
            ((TextView) linearLayout.findViewById(R.id.bjhg_qly_content)).setText(AgencyProtocolDialog.readFileContent("url_agency_business_protocol"));
            CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.qly_check);
            checkBox.setOnCheckedChangeListener(new DialogCheckListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("泉购通");
            builder.setView(linearLayout);
            builder.setNegativeButton("取消", new CancelEntrustListener(this));
            builder.setPositiveButton("确定", new ConfirmEntrustListener(this, checkBox));
            builder.setCancelable(false);
            this.confirmDialog = builder.create();
            this.confirmDialog.show();
            // The confirm button stays disabled until the protocol box is checked.
            this.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            return;
        }
        // Modify and cancel skip the dialog and send directly.
        sendPacket();
    }

    @Override
    public void onEntrustViewAction(EntrustAction entrustAction) {
        if (entrustAction == EntrustAction.VIEW_INIT) {
            // Requests fund data when the view first appears; handleEvent fills enable_balance
            // from 405 replies.
            TradeRequests.queryFund("0", getHandler());
        } else if (entrustAction == EntrustAction.QUERY_CODE) {
            // The cancel tab needs no code lookup, so code queries are dropped there.
            if (this.entrustType == 2) {
                return;
            }
            StockQueryRequest stockQueryRequest = new StockQueryRequest();
            // The typed code is sent as-is; a 7700 reply is handled by processBjhgCodery7700.
            stockQueryRequest.setStockCode(getEntrustPage().getFieldView(EntrustField.code).getText().toString());
            TradeRequests.sendRequest(stockQueryRequest, getHandler());
        } else if (entrustAction == EntrustAction.VIEW_TAB_CHANGED) {
            TradeRequests.queryFund("0", getHandler());
            // The viewtab view's tag must be an Integer, or this cast throws.
            this.entrustType = ((Integer) getEntrustPage().getFieldView(EntrustField.viewtab).getTag()).intValue();
            // A type outside 0 to 2 keeps the default 登记 label.
            String str = "登记";
            if (this.entrustType == 0) {
                str = "登记";
            } else if (this.entrustType == 1) {
                str = "修改";
            } else if (this.entrustType == 2) {
                str = "取消";
            }
            getEntrustPage().actionButton.setText(str);
            BjhgAgencyPage entrustPage = getEntrustPage();
            int type = this.entrustType;
            // Clamp the tab index to the last available child.
            int index = type > entrustPage.tabContainer.getChildCount() - 1 ? entrustPage.tabContainer.getChildCount() - 1 : type;
            // Example: with two tabs and entrustType 2, the index becomes 1, so the last tab is
            // clicked.
            entrustPage.tabContainer.getChildAt(index).performClick();
        }
    }

    @Override
    public void handleEvent(ResponseMessage responseMessage) {
        // Replies are dispatched by function id; ids not listed here are ignored.
        if (405 == responseMessage.getFunctionId()) {
            AssetBalanceRequest assetBalanceRequest = new AssetBalanceRequest(responseMessage.getData());
            getEntrustPage().setFieldText(EntrustField.enable_balance, assetBalanceRequest.getEnableBalance());
        } else if (7700 == responseMessage.getFunctionId()) {
            processBjhgCodery7700(responseMessage);
        } else if (255 == responseMessage.getFunctionId() || 257 == responseMessage.getFunctionId() || 256 == responseMessage.getFunctionId()) {
            TradeRequest tradeRequest = new TradeRequest(responseMessage.getData());
            // An empty or "0" error number counts as success.
            if (StringUtils.isEmpty((CharSequence) tradeRequest.getErrorNo()) || "0".equals(tradeRequest.getErrorNo())) {
                StringUtils.showMessage(getContext(), "委托成功，委托序号：" + tradeRequest.getString("serial_no"));
                getEntrustPage().refreshMainView();
                TradeRequests.queryFund("0", getHandler());
                getEntrustPage().initListView();
                // After a 256 success, a 103/226 request with account_data_char "P" follows. After
                // a 255 success, a 225 request with "P" follows. A 257 success gets no follow-up.
                if (256 == responseMessage.getFunctionId()) {
                    TradeRequest tradeRequest2 = new TradeRequest(103, 226);
                    tradeRequest2.putString("account_data_char", "P");
                    TradeRequests.sendRequest(tradeRequest2, getHandler());
                }
                if (255 == responseMessage.getFunctionId()) {
                    TradeRequest tradeRequest3 = new TradeRequest(225);
                    tradeRequest3.putString("account_data_char", "P");
                    TradeRequests.sendRequest(tradeRequest3, getHandler());
                    return;
                }
                return;
            }
            // The failure text ends with the reply's getName value.
            StringUtils.showMessage(getContext(), "委托失败。" + tradeRequest.getName());
        }
    }

    private void processBjhgCodery7700(ResponseMessage responseMessage) {
        String str;
        StockQueryRequest stockQueryRequest = new StockQueryRequest(responseMessage.getData());
        int rowCount = stockQueryRequest.getRowCount();
        // With no rows the method shows the "does not exist" toast. Two or more rows show the
        // "not unique" toast.
        if (rowCount <= 0) {
            StringUtils.showToast("输入的股票代码不存在！");
            return;
        }
        // Here rowCount is at least 2, so the inner check always picks the not-unique message.
        if (rowCount != 1) {
            if (stockQueryRequest.getRowCount() <= 0) {
                str = "输入的股票代码不存在！";
            } else {
                str = "输入的股票代码不唯一！";
            }
            StringUtils.showToast(str);
            return;
        }
        // exchangeType is stored before the blank checks, so a row with a blank name still
        // replaces the previous value.
        this.exchangeType = stockQueryRequest.getExchangeType();
        // Name and exchange type must both be non-blank. Otherwise the no-such-code toast shows
        // and the page fields stay unchanged.
        if (stockQueryRequest.getStockName().trim().length() > 0 && this.exchangeType.trim().length() > 0) {
            getEntrustPage().setFieldText(EntrustField.name, stockQueryRequest.getStockName());
            // The stock account selector is set to the index that TradeHelper maps from the
            // exchange type.
            getEntrustPage().setFieldValue(EntrustField.stockaccount, TradeHelper.indexOfKey(this.exchangeType));
            return;
        }
        StringUtils.showToast("无此证券代码");
    }

    @Override
    public ArrayList<Integer> getRadioQuery() {
        // Two query options in a fixed order: product query first, then application query.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.string.bjhg_agency_product_query));
        arrayList.add(Integer.valueOf(R.string.bjhg_agency_apply_query));
        return arrayList;
    }

    @Override
    public ArrayList<ListParam> getListParams() {
        ArrayList<ListParam> arrayList = new ArrayList<>();
        // Maps page fields to reply columns for each tab. Cancel uses all four columns, and any
        // other type yields an empty list.
        if (this.entrustType == 0) {
            arrayList.add(new ListParam(EntrustField.code, "stock_code"));
            arrayList.add(new ListParam(EntrustField.name, "stock_name"));
            arrayList.add(new ListParam(EntrustField.amount, "reserve_balance"));
        } else if (this.entrustType == 1) {
            arrayList.add(new ListParam(EntrustField.code, "stock_code"));
            arrayList.add(new ListParam(EntrustField.name, "stock_name"));
            arrayList.add(new ListParam(EntrustField.state, "cbpagentacct_status"));
        } else if (this.entrustType == 2) {
            arrayList.add(new ListParam(EntrustField.code, "stock_code"));
            arrayList.add(new ListParam(EntrustField.name, "stock_name"));
            arrayList.add(new ListParam(EntrustField.amount, "reserve_balance"));
            arrayList.add(new ListParam(EntrustField.state, "cbpagentacct_status"));
        }
        return arrayList;
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }
}
