/*
 * Drives the buy side of an order-entry screen: when the price changes it asks how much can be
 * bought, and from the replies it fills in the available amount and the stock's plate details,
 * which then decide how a submission goes. sendEntrust stores the packet to submit in
 * pendingResponse. When feature "1-27" is on and the plate is "Z" or "S", it shows a notice dialog
 * instead of submitting. The protocol checks and the reply handling in handleMessage later submit
 * that same stored packet through the parent's sendEntrust. Quote updates prefill the price field,
 * and showConvertBondDialog may show a reminder before afterConvertBondCheck continues the flow.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.BatchOrderRequest;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.request2.SessionSetupRequest;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request.product.ExchangeAmountRequest;
import com.wellebex.trade.request5.BatchEntrustRequest;
import com.wellebex.trade.request5.BatchInfoRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

/**
 * 委托买入基类
 */
public class BuyEntrustActivity extends EntrustActivity {
    /**
     * Text appended to the plate notice dialogs in sendEntrust. It is filled by loadStockInfo and
     * set to empty by resetStock.
     */
    protected String warningInfo;
    /**
     * Last trading day shown in the "Z" plate dialog, taken from the "delist_date" column of a
     * query reply.
     */
    protected String delistDate;
    protected String residualDays;
    /**
     * Plate code from the "stock_plate" column. sendEntrust compares it with "Z" and "S" to choose
     * a dialog, and any other value, including empty, goes straight to submission.
     */
    protected String stockPlate;
    /**
     * Set by handleQueryResponse from every type-one reply, including replies that carry an error.
     */
    protected String entrustNo;
    /**
     * The packet held back by sendEntrust so that a later dialog answer or query reply can submit
     * it without the caller passing it again.
     */
    protected RequestPacket pendingResponse;
    /**
     * While true, onPriceChanged returns at once, so no available-amount query is sent during a
     * submission.
     */
    public boolean submitting = false;

    /**
     * Copies the plate fields from the first row of a reply. A reply with no rows leaves the
     * previous values in place rather than blanking them.
     */
    protected final void loadStockInfo(RequestPacket response) {
        if(response.getRowCount()<=0) return;
        this.stockPlate = response.getString("stock_plate");
        this.delistDate = response.getString("delist_date");
        this.residualDays = response.getString("residual_days");
        this.warningInfo = response.getString("warning_info");
    }

    /**
     * Blanks all four plate fields before the parent resets the stock, so a newly chosen stock
     * does not reuse the last stock's plate dialog.
     */
    @Override
    protected void resetStock(boolean keepPrice) {
        this.stockPlate = "";
        this.delistDate = "";
        this.residualDays = "";
        this.warningInfo = "";
        super.resetStock(keepPrice);
    }

    /**
     * Calls to the parent's sendEntrust elsewhere in this class skip these plate checks, so a
     * submission approved after a dialog does not loop back into this override.
     */
    @Override
    protected final void sendEntrust(RequestPacket response) {
        // Stored first, so the dialog listeners and query replies can reach the packet after this
        // method has returned.
        pendingResponse = response;
        if (WinnerApplication2.getInstance().getFeatureManager().isEnabled("1-27") && ("Z".equals(stockPlate))) { // 退市整理板块
            // With "trade_enable_delist" on, the dialog offers both cancel and OK. With it off,
            // only an OK button appears, alongside a message saying the order is not allowed.
            if(WinnerApplication2.getInstance().getTradeConfig().getBoolean("trade_enable_delist")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).
                		setTitle("退市股票通知").
                		setMessage("股票代码：" + stockInfo.getProductName() +
                                "\n股票名称：" + entrustView.getCodeName() +
                                "\n最后交易日：" + delistDate +
                                "\n" + warningInfo + ""
                		).
                		setNegativeButton("取消", 
                		new BuyEntrustPromptCancelListener(this)
                		).
                		setPositiveButton(android.R.string.ok,
                		new BuyEntrustExitListener(this)
                		);
                // The dialog cannot be dismissed with the back key, so the user must press one of
                // its buttons.
                builder.setCancelable(false);
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).
                        setTitle("退市股票通知").
                        setMessage("股票代码：" + stockInfo.getProductName() +
                                        "\n股票名称：" + entrustView.getCodeName() +
                                        "\n最后交易日：" + delistDate +
                        "\n不允许进行委托！"
                        ).
                        setCancelable(false).
                        setPositiveButton(android.R.string.ok,
                                new BuyEntrustPromptCloseListener(this)
                        );
                builder.show();
            }
        } else if (WinnerApplication2.getInstance().getFeatureManager().isEnabled("1-27") && ("S".equals(stockPlate))) { // 风险警示板
            new AlertDialog.Builder(this).
                    setTitle("风险警示股票通知").
                    setMessage("股票代码：" + stockInfo.getProductName() +
                                    "\n股票名称：" + entrustView.getCodeName() +
                                    "\n" + warningInfo
                    ).
                    setCancelable(false).
                    setNegativeButton("取消",
                            new BuyEntrustPromptOkListener(this)
                    ).
                    setPositiveButton(android.R.string.ok,
                            new BuyEntrustResetListener(this)
                    )
                    .show();
        } else {
            // Any plate other than "Z" or "S", or feature "1-27" being off, submits right away.
            super.sendEntrust(pendingResponse);
        }
    }

    /**
     * 风险警示协议签署检查
     */
    protected final void checkProtocolSign() {

        // If TradeHelper reports the option already set for this market and account, the order is
        // submitted with no dialog.
        if (TradeHelper.checkOption(this.entrustView.getMarketCode(), this.entrustView.getSelectedAccount())) {
            super.sendEntrust(pendingResponse);
        } else {
            // An empty "trade_forbidden_sign" config value means the sign dialog is shown. A
            // non-empty value is shown instead as a prompt text.
            String queryText = WinnerApplication2.getInstance().getTradeConfig().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty((CharSequence) queryText)) {
                String signContent = "";
                int code = stockInfo.getProductType();
                // Keeps only the second byte of the product type. For example, 0x1103 & 0xff00
                // gives 0x1100. Any value other than the two tested leaves signContent empty.
                int exchangeType = code & 0xff00;
                if (exchangeType == 0x1100) {
                    signContent = WinnerApplication2.getInstance().getTradeConfig().getString("special_block_sh_s");
                } else if (exchangeType == 0x1200) {
                    signContent = WinnerApplication2.getInstance().getTradeConfig().getString("special_block_sz_s");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("风险警示协议签署")
                    .setCancelable(false)
                    .setNegativeButton("取消", new BuyEntrustPromptDismissListener(this))
                    .setPositiveButton("确定", new BuyEntrustRetryListener(this));

                AlertDialog alertDialog = builder.create();
                // Content starting with "http" is loaded as a page in a WebView. Anything else,
                // including the empty default, is shown as plain message text.
                if (signContent.startsWith("http")) {
                    WebView webView = new WebView(this);
                    webView.setWebViewClient(new KcbConvertBondWebViewClient(this));
                    webView.loadUrl(signContent);
                    alertDialog.setView(webView);
                } else {
                    alertDialog.setMessage(signContent);
                }

                alertDialog.show();
            } else {
                setLoading(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("协议签署提示")
                    .setMessage(queryText)
                    .setPositiveButton("确定", new BuyEntrustPromptOkListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * 查询风险警示协议签署状态
     */
    protected final void queryStockInfo() {
        // Both branches send the same "marketCode,account" batch info, and only the request class
        // differs by trade type. The reply comes back through tradeCallback.
        TradeRequest request;

        if (TradeHelper.isTypeThreeTrade()) {
            request = new SessionSetupRequest();
            ((SessionSetupRequest) request).setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.sendQueuedRequest(request, tradeCallback);
        } else {
            request = new BatchInfoRequest();
            ((BatchInfoRequest) request).setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.sendQueuedRequest(request, tradeCallback);
        }
    }

    /**
     *  风险协议
     */
    protected final void checkRiskProtocolSign() {
        // Mirrors checkProtocolSign, but it checks TradeHelper.checkPermission and reads the "_z"
        // config keys. Its confirm button also uses a different listener.
        if (TradeHelper.checkPermission(this.entrustView.getMarketCode(), this.entrustView.getSelectedAccount())) {
            super.sendEntrust(pendingResponse);
        } else {
            String queryText = WinnerApplication2.getInstance().getTradeConfig().getString("trade_forbidden_sign");
            if (StringUtils.isEmpty((CharSequence) queryText)) {
                String signContent = "";
                int code = stockInfo.getProductType();
                // The second byte of the product type chooses between the "special_block_sh_z" and
                // "special_block_sz_z" texts. For example, 0x1201 masks to 0x1200.
                int exchangeType = code & 0xff00;
                if (exchangeType == 0x1100) {
                    signContent = WinnerApplication2.getInstance().getTradeConfig().getString("special_block_sh_z");
                } else if (exchangeType == 0x1200) {
                    signContent = WinnerApplication2.getInstance().getTradeConfig().getString("special_block_sz_z");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("风险协议签署")
                    .setCancelable(false)
                    .setNegativeButton("取消", new BuyEntrustPromptDismissListener(this))
                    .setPositiveButton("确定", new BuyEntrustSubmitListener(this));

                AlertDialog alertDialog = builder.create();
                if (signContent.startsWith("http")) {
                    WebView webView = new WebView(this);
                    webView.setWebViewClient(new KcbConvertBondWebViewClient(this));
                    webView.loadUrl(signContent);
                    alertDialog.setView(webView);
                } else {
                    alertDialog.setMessage(signContent);
                }
                alertDialog.show();
            } else {
                setLoading(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("协议签署提示")
                    .setMessage(queryText)
                    .setPositiveButton("确定",
                        new BuyEntrustPromptOkListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * 查询风险协议签署状态
     */
    protected final void queryTradeLimit() {
        // Like queryStockInfo, but it builds batch-entrust requests and applies the shared request
        // fields before queuing.
        TradeRequest request;
        if (TradeHelper.isTypeThreeTrade()) {
            request = new BatchOrderRequest();
            ((BatchOrderRequest) request).setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.applyCommonFields(request);
            TradeRequests.sendQueuedRequest(request, tradeCallback);
        } else {
            request = new BatchEntrustRequest();
            ((BatchEntrustRequest) request).setBatchInfo(entrustView.getMarketCode() + "," + entrustView.getSelectedAccount());
            TradeRequests.applyCommonFields(request);
            TradeRequests.sendQueuedRequest(request, tradeCallback);
        }

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The parent setup runs first, and only then are the buy label, submit button text and
        // view status set.
        super.onWellebexCreate(savedInstanceState);

        directionText = "委托买入";
        setSubmitButtonStyle(0, "买入");
        entrustView.onStatusChanged(100);
    }

    /**
     * Clears the price field, then fills it with the first quoted value greater than 0.00001,
     * checked in the order listed below. If none qualifies, the field stays empty.
     */
    @Override
    protected final void onQuoteUpdated(String newPrice, String buyPrice, String sellPrice, String buyVolume, String sellVolume) {
        super.onQuoteUpdated(newPrice, buyPrice, sellPrice, buyVolume, sellVolume);

        entrustView.setPriceText("");

        // An empty string counts as 0. A non-empty, non-numeric string makes Float.parseFloat
        // throw NumberFormatException.
        float buyPriceValue = 0f;
        float sellPriceValue = 0f;
        float buyVolumeValue = 0f;
        float sellVolumeValue = 0f;

        // 空值不解析，按0处理
        buyPriceValue = StringUtils.isEmpty((CharSequence) buyPrice) ? 0f : Float.parseFloat(buyPrice);
        sellPriceValue = StringUtils.isEmpty((CharSequence) sellPrice) ? 0f : Float.parseFloat(sellPrice);
        buyVolumeValue = StringUtils.isEmpty((CharSequence) buyVolume) ? 0f : Float.parseFloat(buyVolume);
        sellVolumeValue = StringUtils.isEmpty((CharSequence) sellVolume) ? 0f : Float.parseFloat(sellVolume);

        // The threshold treats zero and tiny values as missing. For example, buyPrice "0" and
        // sellPrice "10.5" give 0 and 10.5, so "10.5" is set. The raw string is passed on, not the
        // parsed float.
        if(!StringUtils.isEmpty((CharSequence)buyPrice) && buyPriceValue>0.00001) {
            entrustView.setFormattedPrice(buyPrice);
        } else if(!StringUtils.isEmpty((CharSequence)sellPrice) && sellPriceValue>0.00001) {
            entrustView.setFormattedPrice(sellPrice);
        } else if(!StringUtils.isEmpty((CharSequence)buyVolume) && buyVolumeValue>0.00001) {
            entrustView.setFormattedPrice(buyVolume);
        } else if(!StringUtils.isEmpty((CharSequence)sellVolume) && sellVolumeValue>0.00001) {
            entrustView.setFormattedPrice(sellVolume);
        }
    }

    /**
     * 处理查询应答，成功时更新可委托数量
     */
    protected void handleQueryResponse(EligibilityQueryRequest response) {
        entrustNo = response.getEntrustNo();
        if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
                || "0".equals(response.getErrorNo())) {
            entrustView.setAvailableAmount(response.getEnableAmount());
        } else {
            if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Dispatches replies by function id. Only the two 301 branches return true, and every other
     * id, handled or not, returns false.
     */
    @Override
    protected boolean handleMessage(ResponseMessage message) {
        if (message == null) {
            return false;
        }
        // A 301 reply is parsed by the trade type. If neither type one nor type three applies, it
        // falls through unhandled.
        if (301 == message.getFunctionId() && TradeHelper.isTypeOneTrade()) {
            EligibilityQueryRequest response = new EligibilityQueryRequest(message.getData());
            loadStockInfo((RequestPacket) response);
            handleQueryResponse(response);
            return true;
        } else if (301 == message.getFunctionId() && TradeHelper.isTypeThreeTrade()) {
            OrderRequest orderReq = new OrderRequest(message.getData());
            loadStockInfo(orderReq);

            // Uses the same success rule as handleQueryResponse: an empty or "0" error number.
            if (StringUtils.isEmpty((CharSequence) orderReq.getErrorNo6())
                    || "0".equals(orderReq.getErrorNo6())) {
                entrustView.setAvailableAmount(orderReq.getEnableAmount());
            } else {
                if (!StringUtils.isEmpty((CharSequence) orderReq.getErrorInfo())) {
                    showToast(orderReq.getErrorInfo());
                }
            }
            return true;
        } else if (262 == message.getFunctionId()) {// 风险协议签署查询
            BatchEntrustRequest response = new BatchEntrustRequest(message.getData());

            if (StringUtils.isEmpty((CharSequence) response.getErrorInfo())
                    && (StringUtils.isEmpty((CharSequence) response.getErrorNo10())
                    || response.getErrorNo10().equals("0"))) {
                // A sign flag of "0", or an empty one, sets the TradeHelper flag and submits the
                // held packet. Any other flag keeps the order and shows the sign message.
                if ("0".equals(response.getSignFlag())
                        || StringUtils.isEmpty((CharSequence) response.getSignFlag())) {
                    TradeHelper.setFlag(entrustView.getMarketCode(), entrustView.getSelectedAccount());
                    super.sendEntrust(pendingResponse);
                } else {
                    setLoading(true);
                    showToast(response.getSignMessage());
                }
            }
            TradeHelper.requestRefresh();
        } else if (264 == message.getFunctionId()) {// 风险警示协议签署查询
            BatchInfoRequest response = new BatchInfoRequest(message.getData());

            if ("0".equals(response.getSignFlag())
                    || StringUtils.isEmpty((CharSequence) response.getSignFlag())) {
                TradeHelper.clearFlag(entrustView.getMarketCode(), entrustView.getSelectedAccount());
                super.sendEntrust(pendingResponse);
            } else {
                setLoading(true);
                showToast(response.getSignMessage());
            }
            TradeHelper.requestRefresh();
        } else if (13001 == message.getFunctionId()) {// 最大可委托数量查询
            ExchangeAmountRequest response = new ExchangeAmountRequest(message.getData());
            loadStockInfo(response);
            if (StringUtils.isEmpty((CharSequence) response.getErrorNo())
                    || "0".equals(response.getErrorNo())) {
                entrustView.setAvailableAmount(response.getEnableAmount());
            } else {
                if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
        return false;
    }

    // 价格变动时查询可委托数量
    @Override
    protected void onPriceChanged(String orderPrice) {
    	// Returns quietly during submission or before a stock is chosen. A missing account, by
    	// contrast, gets a toast.
    	if(submitting) return;
        if (stockInfo == null) {
            return;
        }
        String exchangeType = entrustView.getMarketCode();
        String stockCode = stockInfo.getProductName();
        String stockAccount = entrustView.getSelectedAccount();

        if (stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
            return;
        }
        String entrustType = entrustView.getOrderType();
        // An empty or zero order type counts as a limit order and is normalised to the codeZero
        // string. A limit order needs a numeric price, or no query is sent.
        if (StringUtils.isEmpty((CharSequence) entrustType)
                || TradeConstants.codeZero.equals(entrustType)) {
            entrustType = TradeConstants.codeZero.toString();
           
            // 限价委托需要有效的价格
            if (StringUtils.isEmpty((CharSequence) orderPrice) || !StringUtils.isNumeric(orderPrice)) {
                return;
            }
        } else {
            // For any other order type the typed price is ignored, so "1" is what gets sent as the
            // entrust price.
            orderPrice = "1"; // 非限价默认把价格设置为1
        }
        // Type-one trades use the dedicated eligibility call, while type-three trades go through
        // the queued sender. If neither applies, nothing is sent.
        if (TradeHelper.isTypeOneTrade()) {
            EligibilityQueryRequest request = new EligibilityQueryRequest();
            request.setStockAccount(stockAccount);
            request.setExchangeType(exchangeType);
            request.setStockCode(stockCode);
            request.setEntrustPrice(orderPrice);

            request.setEntrustType(entrustType);
            request.setEntrustBs("1");
            TradeRequests.sendEligibilityQuery(request, tradeCallback);
        } else if (TradeHelper.isTypeThreeTrade()) {
            OrderRequest request = new OrderRequest();
            request.setStockAccount(stockAccount);
            request.setExchangeType(exchangeType);
            request.setStockCode(stockCode);
            request.setEntrustPrice(orderPrice);

            request.setEntrustType(entrustType);
            request.setEntrustBs("1");
            TradeRequests.sendQueuedRequest(request, tradeCallback);
        }

    }

    // 转债置换价提醒
    protected final void showConvertBondDialog() {
        // A null innovation flag becomes "-1". Only "3" maps to bizCode 0, and every other value
        // takes the default branch straight to afterConvertBondCheck.
        String businessType = "-1";
        if (entrustView.getInnovationFlag() != null) {
            businessType = entrustView.getInnovationFlag();
        }

        int bizCode = -1;
        switch (businessType) {
            case "3":
                bizCode = 0;
                break;
        }

        switch (bizCode) {
            case 0:
                Boolean keepShow = WinnerApplication2.getInstance().getTradeConfig().getBoolean("kcb_convert_bond_submit_dialog");
                Boolean supportNoRemind = WinnerApplication2.getInstance().getUserSettings().getBoolean("kcb_convert_bond_dialog");
                // The reminder shows only when both the config switch and the user setting are
                // true. If either is false, the flow continues with no dialog.
                if (!keepShow || !supportNoRemind) {
                    afterConvertBondCheck();
                    return;
                }
                final Dialog dialog = new Dialog(BuyEntrustActivity.this, R.style.common_dialog);

                // 转债置换价提醒
                String alertContent = WinnerApplication2.getInstance().getTradeConfig().getString("kcb_convert_bond_submit_dialog_message");
                Boolean enableCancelBtn = WinnerApplication2.getInstance().getTradeConfig().getBoolean("kcb_convert_bond_show_noremind_button");

                // The no-remind button exists only in the default layout, so its listener is
                // attached only in that branch.
                if (enableCancelBtn) {
                    dialog.setContentView(R.layout.alert_dialog_default);
                    Button button = (Button) dialog.findViewById(R.id.btn_cancel);
                    button.setText("不再提示");
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(new KcbConvertBondDeclineListener(BuyEntrustActivity.this, dialog));
                } else {
                    dialog.setContentView(R.layout.alert_dialog_nocancel);
                }

                ((TextView) dialog.findViewById(R.id.tv_title)).setText("温馨提示");
                ((TextView) dialog.findViewById(R.id.tv_content)).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tv_content)).setText(alertContent);
                ((Button) dialog.findViewById(R.id.btn_ok)).setTextColor(getResources().getColor(R.color._E3454B));
                // The back key can close the dialog, but a touch outside it cannot.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                dialog.findViewById(R.id.btn_ok).setOnClickListener(new KcbConvertBondAcceptListener(BuyEntrustActivity.this, dialog));

                // 调整大小
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window is sized to its content and centred before it is shown.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                    }
                }

                dialog.show();
                break;
            default:
                afterConvertBondCheck();
                break;
        }
    }

    /**
     * Does nothing here. showConvertBondDialog calls it whenever no reminder is shown, so a
     * subclass can override it to continue after the check.
     */
    protected void afterConvertBondCheck() {

    }
}
