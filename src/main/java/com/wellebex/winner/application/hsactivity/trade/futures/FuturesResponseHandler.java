/*
 * Handles one network reply for the ordinary futures entrust screen, reached through the owner
 * handler's activity. A reply with a nonzero error number only closes the progress dialog and
 * shows its error text as a toast. Otherwise the dialog is closed and, when a body is present, the
 * function id selects how the body is parsed and which screen fields or session data it updates.
 * Code lookups fill the contract code autocomplete, an entrust confirmation clears the inputs and
 * asks for holdings again, and quote batches update prices for the screen's contract.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.password.EnableBalanceRequest;
import com.wellebex.trade.password.FuturesContractRequest;
import com.wellebex.trade.password.FuturesEntrustRequest;
import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

import java.util.HashMap;

/**
 * The wrapped Message's obj must be a ResponseMessage; the cast in run throws ClassCastException
 * for anything else.
 */
final class FuturesResponseHandler implements Runnable {
    final FuturesPuTongWeiTuoHandler owner;
    final Message message;

    FuturesResponseHandler(FuturesPuTongWeiTuoHandler activityHolder, Message message) {
        this.owner = activityHolder;
        this.message = message;
    }

    @Override
    public final void run() {
        // i serves two cases: the 217 case uses it as the write index into the code array and the
        // 36862 case as the batch item index; each case returns, so they never share a value.
        int i = 0;
        ResponseMessage event = (ResponseMessage) this.message.obj;
        // On error the body and function id are never read, so no field is touched besides the
        // dialog.
        if (event.getErrorNo() != 0) {
            this.owner.activity.dismissProgressDialog();
            Toast.makeText(this.owner.activity, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        int messageType = event.getFunctionId();
        byte[] body = event.getBody();
        this.owner.activity.dismissProgressDialog();
        // A null body skips every case, leaving only the dialog dismissed.
        if (body != null) {
            switch (messageType) {
                case 217:
                    // Only code replies to the activity's latest code query (pendingMode) are used; other
                    // 217 replies are ignored.
                    if (event.getEventId() == this.owner.activity.pendingMode) {
                        StockInfoRequest2 stockInfoRequest2 = new StockInfoRequest2(body);
                        if (stockInfoRequest2.getRawResultSet() != null) {
                            // Map and array are sized by the row count; each row goes into the map
                            // under its display name, so two rows with the same name keep only the
                            // later one in the map while the array still holds both codes.
                            HashMap<String, TokenPacket> hashMap = new HashMap<>(stockInfoRequest2.getRowCount());
                            String[] strArr = new String[stockInfoRequest2.getRowCount()];
                            while (stockInfoRequest2.nextRow()) {
                                // The stock type is narrowed through int to short, so a value
                                // outside the short range wraps.
                                TokenPacket tokenPacket = new TokenPacket(stockInfoRequest2.getStockCode(), (short) ((int) stockInfoRequest2.getStockType()));
                                tokenPacket.setToken(StringUtils2.readName(stockInfoRequest2));
                                hashMap.put(tokenPacket.getToken(), tokenPacket);
                                // The code is written at index i before i advances, which relies
                                // on nextRow giving no more rows than getRowCount reported.
                                int i2 = i + 1;
                                strArr[i] = stockInfoRequest2.getStockCode();
                                i = i2;
                            }
                            CodeTipAdapter codeTipAdapter = new CodeTipAdapter(this.owner.activity.getApplicationContext(), hashMap, strArr);
                            // The adapter is filtered with the text already typed before it is
                            // attached, so the suggestion list matches the current input at once.
                            codeTipAdapter.getFilter().filter(this.owner.activity.contractCodeView.getText());
                            this.owner.activity.contractCodeView.setAdapter(codeTipAdapter);
                            // a full 5 or 6 character code was entered: load the contract details
                            if ((this.owner.activity.contractCodeView.getText().toString().length() == 5 || this.owner.activity.contractCodeView.getText().toString().length() == 6) && (codeTipAdapter.getCount() == 0 || this.owner.activity.contractFromIntent || this.owner.activity.isDirty)) {
                                // Clearing contractFromIntent means a contract passed in by intent
                                // forces this load only once; isDirty is left as it is.
                                this.owner.activity.contractFromIntent = false;
                                FuturesPuTongWeiTuoActivity.loadContract(this.owner.activity);
                                // PushManager.add is called with the activity only after
                                // loadContract has run for the entered code.
                                PushManager.add(this.owner.activity);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 1004:
                    // Reply to an entrust order.
                    FuturesEntrustRequest futuresEntrustRequest = new FuturesEntrustRequest(body);
                    if (futuresEntrustRequest.getRawResultSet() != null) {
                        String entrustNo = futuresEntrustRequest.getEntrustNo();
                        // A null or blank entrust number shows the bare success text; otherwise
                        // the number is appended after the success text, so a number 123 ends the
                        // message with 123.
                        if (entrustNo == null || entrustNo.trim().length() <= 0) {
                            entrustNo = "委托成功";
                        } else {
                            entrustNo = "委托成功,委托编号：" + entrustNo;
                        }
                        new AlertDialog.Builder(this.owner.activity).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda).setMessage(entrustNo).show();
                        // Clearing amount and price readies the form for the next order, and the
                        // 1503 query it then sends comes back through the 1503 case below to
                        // refresh holdings.
                        this.owner.activity.entrustAmountView.setText("");
                        this.owner.activity.priceView.setText("");
                        TradeRequests.sendQuery1503(this.owner.activity.networkHandler);
                        return;
                    }
                    return;
                case 1500:
                    SeatPositionRequest seatPositionRequest = new SeatPositionRequest(body);
                    if (seatPositionRequest.getRawResultSet() != null) {
                        // Seat positions go into the connection manager's session store, which the
                        // whole application shares, not into the screen.
                        WinnerApplication2.getInstance().getConnectionManager().getSessionStore().setSeatPosition(seatPositionRequest);
                        return;
                    }
                    return;
                case 1503:
                    MultiRecordResponse multiRecordResponse = new MultiRecordResponse(body);
                    if (multiRecordResponse.getRawResultSet() != null) {
                        this.owner.activity.updateHoldings(multiRecordResponse);
                        return;
                    }
                    return;
                case 1508:
                    EnableBalanceRequest enableBalanceRequest = new EnableBalanceRequest(body);
                    // At least one row is needed; the balance passes through
                    // StringUtils.formatAmount while the client risk text is shown as received.
                    if (enableBalanceRequest.getRawResultSet() != null && enableBalanceRequest.getRowCount() > 0) {
                        this.owner.activity.availableAmountView.setText(StringUtils.formatAmount(enableBalanceRequest.getEnableBalance()));
                        this.owner.activity.riskAmountView.setText(enableBalanceRequest.getClientRisk());
                        return;
                    }
                    return;
                case 1510:
                    FuturesContractRequest futuresContractRequest = new FuturesContractRequest(body);
                    // Exactly one contract row is required; zero or several rows leave the price step
                    // (defaultPrice) and the exchange key (accountKey) unchanged. A price step that is not a decimal number throws
                    // NumberFormatException out of run.
                    if (futuresContractRequest.getRawResultSet() != null && futuresContractRequest.getRowCount() == 1) {
                        this.owner.activity.defaultPrice = Double.parseDouble(futuresContractRequest.getFutuPriceStep());
                        this.owner.activity.accountKey = futuresContractRequest.getFutuExchType();
                        return;
                    }
                    return;
                case 36862:
                    // Quote batch: each item is turned into a market data object by
                    // MessageFactory, and null items or items without raw data are skipped.
                    QuoteBatch quoteBatch = new QuoteBatch(body);
                    if (quoteBatch.getPayload() != null) {
                        int count = quoteBatch.getCount();
                        while (i < count) {
                            BaseMarketData create = MessageFactory.create(quoteBatch.getItem(i));
                            if (create != null && create.getRawData() != null) {
                                if (create instanceof PrevCloseReport) {
                                    PrevCloseReport prevCloseReport = (PrevCloseReport) create;
                                    // Only a previous-close report for the screen's contract
                                    // product counts; like FuturesRefreshRunnable it writes the
                                    // contract's current price from a previous close, so whichever
                                    // runs last sets the value.
                                    if (prevCloseReport != null && prevCloseReport.getRawData() != null && prevCloseReport.select(this.owner.activity.contract.getProduct())) {
                                        this.owner.activity.contract.setCurrentPrice(prevCloseReport.getPrevClose());
                                        this.owner.activity.lastCloseView.setText(prevCloseReport.getPrevCloseText());
                                    }
                                } else if (create instanceof QuoteStatistics) {
                                    QuoteStatistics quoteStatistics = (QuoteStatistics) create;
                                    if (quoteStatistics != null && quoteStatistics.getRawData() != null && quoteStatistics.load(this.owner.activity.contract.getProduct())) {
                                        // Statistics that load for the contract product redraw the
                                        // quote through the same refreshQuote used by
                                        // FuturesRefreshRunnable.
                                        FuturesPuTongWeiTuoActivity.refreshQuote(this.owner.activity, quoteStatistics);
                                    }
                                }
                            }
                            // i advances for every item, including skipped ones, so the loop
                            // always ends after count items.
                            i++;
                        }
                        return;
                    }
                    return;
                // Any other function id is ignored after the dialog has been closed.
                default:
                    return;
            }
        }
    }
}
