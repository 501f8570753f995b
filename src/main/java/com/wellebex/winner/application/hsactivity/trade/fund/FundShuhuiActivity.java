/*
 * Runs the fund redemption screen on top of AbstractFundActivity. The user enters a code and a
 * share amount. When function "1-21-5-14" is enabled, a cancel/defer choice also appears for
 * excess redemption. On create, the screen attaches a title list with ShuhuiItemListener and asks
 * for the fund account list through handler24, which is separate from the inherited
 * messageHandler. handleClick validates the input and shows a warning, onRiskChecked sends
 * redeemFund with an option map, and handleMessage handles the redemption result (7403), fund info
 * (7413) and available shares (7411).
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.trade.FundAccountQueryRequest;
import com.wellebex.a.c.a.a.k.trade.FundAmountRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.util.HashMap;
import java.util.Map;

public class FundShuhuiActivity extends AbstractFundActivity {

    private EditText amountEdit;
    private TextView sharesView;
    private Spinner redeemSpinner;
    TradeQueryDataSource queryHelper;

    /**
     * Read once at creation. It controls both the visibility of the excess-redemption tab and the
     * exceedflag that is sent.
     */
    private boolean exceedEnabled = false;

    FundAccountQueryRequest request;

    ListItemClickListener titleListListener = new ShuhuiItemListener(this);
    /**
     * Replies to the fund account query made by requestFundInfo are delivered here rather than to
     * messageHandler.
     */
    Handler handler24 = new ShuhuiResponseHandler(this);

    TitleListView titleList;
    TitleListAdapter titleListAdapter;

    @Override
    protected final void clearInputs() {
        super.clearInputs();
        this.amountEdit.setText("");
        this.sharesView.setText("");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_fund_shuhui_activity);

        exceedEnabled = WinnerApplication.getInstance().getConfigManager()
                .isFunctionEnabled("1-21-5-14");
        ((TextView) findViewById(R.id.fund_price_label))
                .setText(R.string.shuhuiamount);
        this.amountEdit = (EditText) findViewById(R.id.balance);
        this.sharesView = (TextView) findViewById(R.id.fundtotalshare);
        redeemSpinner = (Spinner) findViewById(R.id.max_redeem_spinner);

        titleList = (TitleListView) findViewById(R.id.trade_titlelist);

        if (exceedEnabled) {
            findViewById(R.id.max_reddem_tab).setVisibility(View.VISIBLE);
        }

        // The two labels mean cancel and defer. onRiskChecked compares the selected label text, so
        // renaming "顺延" would change the flag that is sent.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_mktbuy, new String[]{"取消", "顺延"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        redeemSpinner.setAdapter(adapter);
        super.onWellebexCreate(savedInstanceState);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The keyboard binds codeInput, so it is created only after super.onWellebexCreate.
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(sv);
        subSoftKeyBoard.bindEditText(this.amountEdit);
        subSoftKeyBoard.bindEditText(this.codeInput);

        titleListAdapter = new TitleListAdapter(this);
        titleList.setAdapter(titleListAdapter);
        titleList.setFilter(titleListListener);
        queryHelper = TradeFactory.createQueryPage("");
        // The account list is loaded once at creation and again after each redemption reply.
        requestFundInfo();

    }

    @Override
    public int getWarningDialogTitle() {
        return R.string.ft_shuhui;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getText(R.string.ft_shuhui);
    }

    @Override
    protected final void handleClick(View view) {
        if (view.getId() == R.id.fund_ok_button) {
            String code = this.codeInput.getText().toString();
            if (code.length() == 0) {
                this.showToast(R.string.codeisnull);
                return;
            }
            int errorMessage;
            String balance = amountEdit.getText().toString();
            // Validation checks the amount in this order. An empty amount fails, then any value
            // within 1e-4 of zero counts as zero. A value at or below -1e-4 is negative, and
            // unparsable text is an error. For example "0.00005" is zero, "-0.5" is negative,
            // "abc" is an error and "10" passes with code 0.
            if (StringUtils.isEmptyText((CharSequence) balance)) {
                errorMessage = R.string.amountisnull;
            } else {
                double amount = 0;
                try {
                    amount = Double.parseDouble(balance);
                    if (amount > -1e-4 && amount < 1e-4) {
                        errorMessage = R.string.amountiszero;
                    } else if (amount <= -1e-4) {
                        errorMessage = R.string.amountisnegative;
                    } else {
                        errorMessage = 0;
                    }
                } catch (NumberFormatException e) {
                    ThrowableExtension.printStackTrace(e);
                    errorMessage = R.string.amountiserror;
                }
            }
            if (errorMessage != 0) {
                showToast(errorMessage);
                return;
            }
            StringUtils.normalizeName(this.fundNameView.getText()
                    .toString());
            StringBuilder sb = new StringBuilder();
            sb.append("基金名称：");
            sb.append(this.fundNameView.getText());
            sb.append("\n");
            sb.append("基金代码：");
            sb.append(code);
            sb.append("\n");
            sb.append("赎回数量：");
            sb.append(balance);
            sb.append("\n");
            sb.append("基金净值：");
            sb.append(this.fundNavView.getText());
            sb.append("\n");
            WaringDialogMessage = sb.toString();
            // Unlike the purchase screen, this path applies no client risk gating before the
            // warning dialog.
            showDialog(DIALOG_WARNING);
        }
    }

    @Override
    protected final void onOutsideCode(String code) {
        // Asks for the available shares of the given code through messageHandler.
        TradeRequests.queryFundShares(code, messageHandler);
    }

    @Override
    protected final void onRiskChecked() {
        this.showProgressDialog();
        Map<String, String> options = new HashMap<String, String>();
        options.put("fund_code", this.codeInput.getText().toString());
        options.put("fund_company", fundCompany);
        options.put("amount", this.amountEdit.getText().toString());
        options.put("charge_type", chargeType);
        // The flag is "1" only when the feature is enabled and "顺延" is selected; for example, with
        // the feature disabled it is always "0".
        options.put("exceedflag", exceedEnabled && redeemSpinner.getSelectedItem().toString().equals("顺延") ? "1" : "0");
        TradeRequests.redeemFund(options, this.messageHandler);
    }

    @Override
    protected final void handleMessage(Message msg) {
        if (msg.obj instanceof ResponseMessage) {
            // Every ResponseMessage closes the progress dialog. Failures are both toasted and
            // logged with their function id.
            this.dismissProgressDialog();
            ResponseMessage message = (ResponseMessage) msg.obj;
            byte[] response = message.getData();
            if (!ConnectionManager.isSuccess(message)) {
                this.showToast(message.getErrorInfo());
                Logger.log("fid：" + message.getFunctionId(), message.getErrorInfo());
                return;
            }
            switch (message.getFunctionId()) {
                case 7403: {
                    FundAmountRequest amountPacket = new FundAmountRequest(
                            response);
                    String retCode = amountPacket.getErrorNo();

                    String txtInfo = null;
                    // A return code of "0" or an empty one is success and clears the inputs;
                    // otherwise the packet's name text is shown.
                    if ("0".equals(retCode)
                            || StringUtils.isEmptyText((CharSequence) retCode)) {
                        txtInfo = "基金赎回已提交,合同号:" + amountPacket.getSerialNo();
                        this.amountEdit.setText("");
                        this.codeInput.setText("");
                        this.fundNameView.setText("");
                        this.fundNavView.setText("");
                        this.codeInput.requestFocus();
                    } else {
                        txtInfo = amountPacket.getName();
                    }
                    Logger.log("返回fid:7403", txtInfo);
                    new AlertDialog.Builder(FundShuhuiActivity.this)
                            .setTitle(R.string.ft_shuhui)
                            .setNegativeButton("确定", null)
                            .setIcon(android.R.drawable.ic_menu_agenda)
                            .setMessage(txtInfo)
                            .show();
                    // The account list is refreshed after every 7403 reply, whether it succeeded
                    // or failed.
                    requestFundInfo();
                }
                break;
                case 7413:
                    if (response == null) {
                        this.showToast(R.string.nullsuchfund);
                        return;
                    }
                    FundInfoResponse fd = new FundInfoResponse(response);
                    this.onFundInfoReceived(fd);
                    break;
                case 7411:
                    MultiRecordResponse mrr = new MultiRecordResponse(message.getData());
                    if (mrr.getRowCount() > 0) {
                        mrr.setRowIndex(1);
                        String shares = mrr.getString("enable_shares");
                        // A null enable_shares value leaves the previously shown shares unchanged.
                        if (shares != null) {
                            sharesView.setText(shares);
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestFundInfo() {
        // Goes through handler24 rather than messageHandler, so these replies bypass
        // handleMessage.
        TradeRequests.sendRequest(new FundAccountQueryRequest(), handler24, true);
    }

}
