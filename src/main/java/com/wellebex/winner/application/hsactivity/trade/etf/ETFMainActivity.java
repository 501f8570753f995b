package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFAbstractView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * Base of the ETF order screens (认购, 申购, 赎回, 股份换购, 现金认购, money ETF 申购/赎回). The
 * subclass sets its layout, which holds the ETF entrust view (tradenormalentrustview) and the submit
 * button (trade_ok_btn), builds the order packet in buildRequest and may read the reply itself in
 * handleResponse; the generic reply handling here shows the result for the screens that do not.
 */
public abstract class ETFMainActivity extends TradeAbstractActivity {

    /** Name of the business ("认购", "申购" ...), used in the confirmation and result texts. */
    protected String tradeName = "";

    /** When true, the order is confirmed in a dialog with the view's summary before it is sent. */
    protected boolean needConfirm = true;

    protected TradeETFAbstractView entrustView;

    protected Button submitButton;

    /** Set by showResultMessage: the reply at hand has had its result shown already. */
    private boolean resultShown = false;

    ResponseHandler entrustHandler = new ETFEntrustHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        entrustView = (TradeETFAbstractView) findViewById(R.id.tradenormalentrustview);
        submitButton = (Button) findViewById(R.id.trade_ok_btn);
        submitButton.setOnClickListener(new ETFSubmitClickListener(this));

        softKeyBoard = new MySoftKeyBoard(this, 0);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        if (sv != null) {
            softKeyBoard.setContainer(sv);
        }
        entrustView.setKeyboard(softKeyBoard);
    }

    @Override
    public CharSequence getCustomeTitle() {
        // A configured title for the menu id wins; otherwise the business name.
        String title = getWinnerApplication().getConfigManager().getActivityTitle(getActivityId());
        if (title != null) {
            return title;
        }
        return tradeName;
    }

    /**
     * The order packet of this screen, built from the entrust view.
     */
    public abstract RequestPacket buildRequest();

    /**
     * Checks the input and sends the order, after the confirmation when needConfirm is set.
     */
    final void submit() {
        if (!entrustView.isInputValid()) {
            return;
        }
        RequestPacket request = buildRequest();
        if (needConfirm) {
            String summary = entrustView.getSummary();
            new AlertDialog.Builder(this).setTitle(tradeName + "确认")
                    .setMessage(summary == null ? "" : summary)
                    .setPositiveButton(android.R.string.ok, new ETFConfirmListener(this, request))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            sendRequest(request);
        }
    }

    final void sendRequest(RequestPacket request) {
        setSubmitEnabled(false);
        onProgressChanged(true);
        showProgressDialog();
        TradeRequests.sendRequest(request, entrustHandler, false);
    }

    /**
     * The order reply. Screens that read the reply themselves show their result first and then
     * call this; for the others the result is read here: an empty or "0" error number is
     * success.
     */
    protected boolean handleResponse(ResponseMessage response) {
        if (!resultShown) {
            dismissProgressDialog();
            RequestPacket result = new RequestPacket(response.getData());
            String errorNo = result.getString("error_no");
            String text;
            if (StringUtils.isEmpty((CharSequence) errorNo) || "0".equals(errorNo)) {
                text = tradeName + "委托提交成功！";
                String entrustNum = getEntrustNo(response);
                if (!StringUtils.isEmpty((CharSequence) entrustNum)) {
                    text += " 委托号：" + entrustNum;
                }
                refreshAfterSubmit(result);
            } else {
                text = StringUtils.isEmpty((CharSequence) result.getErrorInfo()) ? "委托失败！" : result.getErrorInfo();
            }
            showResultMessage(text);
            setSubmitEnabled(true);
        }
        resultShown = false;
        onProgressChanged(false);
        return true;
    }

    /**
     * After a successful order: the form is emptied and the balances are read again.
     */
    protected void refreshAfterSubmit(RequestPacket response) {
        clearInput();
        refreshData();
        reset();
    }

    protected String getEntrustNo(ResponseMessage response) {
        RequestPacket result = new RequestPacket(response.getData());
        return result.getString("entrust_no");
    }

    /** Empties the entrust view, code included. */
    protected final void clearInput() {
        entrustView.clear(true);
    }

    /** Reads the available balance of the view again. */
    protected final void refreshData() {
        entrustView.refreshBalance();
    }

    /** Puts the screen back to its starting state: nothing pending, submit usable. */
    public void reset() {
        resultShown = false;
        setSubmitEnabled(true);
    }

    protected final void showResultMessage(String text) {
        resultShown = true;
        StringUtils.showDialog(this, text);
    }

    protected final void setSubmitEnabled(boolean enabled) {
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    /** The request is out (true) or its reply has been handled (false). */
    protected void onProgressChanged(boolean visibility) {
    }

    /**
     * ETF kind of the screen, from the ETF menu group it was opened from ("1-21-13-G-n"): 1 single
     * market, 2 cross market, 3 cross border, 4 money ETF.
     */
    protected final String getEtfCodeType() {
        String id = getActivityId();
        if (id != null && id.startsWith("1-21-13-")) {
            String[] parts = id.split("-");
            if (parts.length > 3) {
                return parts[3];
            }
        }
        return "";
    }
}
