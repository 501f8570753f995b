/*
 * Sells one stock by splitting the order over the seats that hold it. startSellQuery clears the
 * per-seat counts and sends a query. The position reply (function 403) fills holdingCounts with
 * each seat's sellable amount plus a total under "can_sell_count", and posts that total to the UI.
 * planSplit then turns a requested quantity into sellPlan, and configure or configureWithPriceType
 * sends the first sell request. Each successful entrust reply, and each failure reported through
 * showResultMessage, sends the next planned seat, with a completion or failure task posted once
 * the plan is empty; the calls must come in this order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.trade.request5.PositionRequest;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.RefreshListener;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 按持仓席位拆分卖出委托
 */
public class MultiSeatSeller extends ResponseHandler {
    EntrustDisplay owner;
    /**
     * branch holds the branch given to startSellQuery until configure replaces it with the price,
     * which sendNextSellRequest then sends as the entrust price.
     */
    String account, market, branch, holder;
    private String stockCode;
    private String priceType = "0";
    /**
     * When set, only position rows of this seat are counted; it is cleared after the last reply of
     * a sell sequence.
     */
    private String seatFilter;

    Context context;
    Handler uiHandler;
    /**
     * Read at construction and again in configure; startSellQuery uses whichever value is current.
     */
    boolean isNewProtocol = WinnerApplication2.getInstance().getConnectionManager().getAccountManager().isNewProtocolEnabled();

    /**
     * Seat to sellable amount, plus the total under the "can_sell_count" key; filled by the 403
     * reply.
     */
    protected HashMap<String, BigDecimal> holdingCounts = new HashMap<String, BigDecimal>();
    /**
     * Seat to amount still to be sent; an entry is removed as its request goes out, so the size
     * counts the requests remaining.
     */
    private HashMap<String, BigDecimal> sellPlan = new HashMap<String, BigDecimal>();
    private RefreshListener callback = null;

    /**
     * Gains one line per entrust reply; nothing in this class clears it.
     */
    String log = "";

    public MultiSeatSeller(Context context) {
        this.context = context;
    }

    public final void setSeatFilter(String seatFilter) {
        this.seatFilter = seatFilter;
    }

    public final void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    // 处理查询持仓或者委托的请求
    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage rm = (ResponseMessage) msg.obj;
        int funcId = rm.getFunctionId();
        byte[] data = rm.getPayload();

        // Position reply: only rows of stockCode are counted, and only rows of seatFilter when
        // that is set.
        if (403 == funcId) {
            PositionRequest resultSet = new PositionRequest(data);
            resultSet.rewind();
            BigDecimal canSellCount = new BigDecimal(0);

            WinnerApplication2.getInstance()
                    .getConnectionManager().getAccountManager()
                    .getDefaultSeat(account, holder);

            // A null stockCode skips every row and reports a total of 0.
            while (stockCode != null && resultSet.nextRow()) {
                String seatClz = resultSet.getStockCode();

                // 只处理查询的证券
                if (stockCode.equals(seatClz)) {
                    String seat = resultSet.getSeat();
                    if (null != seatFilter && !seatFilter.equals(seat)) {
                        continue;
                    }
                    // A row whose enable amount does not parse is skipped: it adds nothing to the
                    // total and gets no map entry. If a seat appears in two rows, the map keeps
                    // the later amount while the total counts both.
                    try {
                        BigDecimal seatDq = new BigDecimal(
                                resultSet.getEnableAmount());
                        canSellCount = canSellCount.add(seatDq);
                        holdingCounts.put(seat, seatDq);
                    } catch (Exception e) {
                    }
                }
            }
            // 最后一个作为合计
            holdingCounts.put("can_sell_count", canSellCount);
            // Hands the total to the UI through a posted task.
            this.post(new CanSellCountTask(this, String.valueOf(canSellCount)));
        } else if (302 == funcId) {

            TradeRequest result = null;
            // The reply is parsed with the request class that matches the protocol flag, so the
            // flag must not change between sending a request and receiving its reply.
            if (isNewProtocol) {
                result = new ConfirmOrderRequest(data);
            } else {
                result = new EntrustOrderRequest(data);
            }

            // A reply without a result set ends handling here, and no next request is sent.
            if (result.getRawResultSet() != null) {
                String no = result.getErrorNo();
                // A non-empty error number other than "0" stops the sequence: the remaining plan
                // entries stay in sellPlan and no completion task is posted.
                if (!StringUtils.isEmpty(no) && !"0".equals(no)) // 委托发生错误
                {

                    this.showNoData();
                    String warning = result.getName();
                    StringUtils.showToast("委托失败. "
                            + ((warning == null) ? "" : warning));
                    return;
                }

                // The refresh callback runs after every successful split, not only the last one.
                if (callback != null)
                    callback.onRefresh();

                String msg2 = "委托成功\n";
                String no2 = null;
                if (isNewProtocol) {
                    no2 = ((ConfirmOrderRequest) result).getEntrustNo();
                } else {
                    no2 = ((EntrustOrderRequest) result).getEntrustNo();
                }

                if ((no2 != null) && (no2.trim().length() > 0)) {
                    msg2 = msg2 + " 委托编号：" + no2;
                }
                log = log + " " + msg2 + "\n";
            } else {
                return;
            }
            // 还有未发送的拆分委托时继续发送
            if (sendNextSellRequest()) {
                return;
            }
            // The sequence finishes only when no planned seat remains; then the completion task is
            // posted and the seat filter is cleared for the next query.
            this.showNoData();
            this.post(new SellCompleteTask(this));
            seatFilter = null;

        }

    }

    @Override
    protected final void showResultMessage(ResponseMessage rm) {
        // A failed entrust is logged and, like a success, moves on to the next seat. SellFailTask
        // is posted when the last request fails, even if earlier ones succeeded.
        if (rm.getFunctionId() == 302) {
            log = log + " 委托失败," + rm.getErrorMessage() + "\n";
            if (sendNextSellRequest()) {
                return;
            }

            int funcId = rm.getFunctionId();
            this.showNoData();
            this.post(new SellFailTask(this));
            seatFilter = null;
        } else {
            // Other function ids use the base class handling.
            super.showResultMessage(rm);
        }// end funcId
    }

    /**
     * Stores the sell parameters and sends the first planned request. planSplit must have run
     * first; with an empty plan nothing is sent. The price argument is stored in branch.
     */
    public final void configure(String account, String stockCode,
                                String market, String price, String holder) {
        this.account = account;
        this.stockCode = stockCode;
        this.market = market;
        this.branch = price;
        this.holder = holder;
        isNewProtocol = WinnerApplication2.getInstance().getConnectionManager().getAccountManager().isNewProtocolEnabled();
        sendNextSellRequest();
    }

    /**
     * True when the plan covers more than one seat; meaningful after planSplit and before
     * configure starts using up entries.
     */
    public final boolean hasPendingSplit() {
        return sellPlan.size() > 1;
    }

    /**
     * An empty stockCode returns after the counts are cleared and priceType is set, without
     * sending a query.
     */
    public final void startSellQuery(Handler handler,
                                     EntrustDisplay entrustDisplay, String stockCode,
                                     String holder, String account, String priceType, String branch) {
        if (this.holdingCounts.size() > 0) {
            holdingCounts.clear();
        }
        this.priceType = priceType;
        if (StringUtils.isEmpty(stockCode)) {
            return;
        }

        this.owner = entrustDisplay;

        this.stockCode = stockCode;
        this.account = account;
        this.branch = branch;
        this.holder = holder;
        this.priceType = priceType;
        this.uiHandler = handler;
        // With the trade_more_seat preference on, the reply comes to this object and
        // onMessageReceived handles it. Otherwise the reply goes straight to uiHandler and no
        // per-seat counts are collected.
        boolean isMoreSeat = WinnerApplication2.getInstance().getPreferences()
                .isEnabled("trade_more_seat");
        TradeRequests
                .sendEntrustWithSeat(isMoreSeat,
                        isMoreSeat ? this : this.uiHandler, stockCode, holder,
                        isNewProtocol, account, priceType, branch);
    }

    /**
     * Sends one request for the next planned seat and returns true, or returns false when nothing
     * is left. The entry is removed before sending, so a later reply never resends it; entries
     * whose amount prints as "0" are dropped without a request.
     */
    private boolean sendNextSellRequest() {
        if (sellPlan == null || sellPlan.size() == 0) {
            return false;
        }

        Set<String> keys = sellPlan.keySet();
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            String seat = it.next();
            BigDecimal dq = sellPlan.get(seat);
            it.remove();
            if (!dq.toString().equals("0")) {
                // Both protocol variants send the same fields: sell flag "2", the price stored in
                // branch, priceType as the entrust property, and the seat number.
                if (isNewProtocol) {
                    ConfirmOrderRequest request = new ConfirmOrderRequest();
                    request.setExchangeType(account);
                    request.setStockCode(stockCode);
                    request.setEntrustAmount(dq.toString());
                    // 价格
                    request.setEntrustPrice(branch);
                    // 买卖标志
                    request.setEntrustBs("2");
                    // 委托属性
                    request.setEntrustProp(priceType);
                    request.setStockAccount(holder);
                    request.setSeatNo(seat);
                    request.putString("query_flag", "A");
                    TradeRequests.sendSellEntrust(request, this);
                } else {
                    EntrustOrderRequest request = new EntrustOrderRequest();
                    request.setExchangeType(account);
                    request.setStockCode(stockCode);
                    // 委托数量
                    request.setEntrustAmount(dq.toString());
                    // 委托价格
                    request.setEntrustPrice(branch);
                    // 买卖标志
                    request.setEntrustBs("2");
                    request.setStockAccount(holder);
                    request.setEntrustProp(priceType);
                    request.setSeatNo(seat);
                    request.putString("query_flag", "A");
                    TradeRequests.sendSellEntrust(request, this);
                }

                return true;
            } // end dq
        }
        return false;
    }

    public final void configureWithPriceType(String priceType, String account, String stockCode, String market, String price,
                                             String holder) {
        this.priceType = priceType;
        configure(account, stockCode, market, price, holder);
    }

    public final void setCallback(RefreshListener callback) {
        this.callback = callback;
    }

    /**
     * Non-default seats are used first, in HashMap iteration order, until their total reaches
     * count; the default seat takes any remainder, even beyond its own holding. Example: seats
     * A=300 and B=500 visited in that order with count 600 give A=300 and B=600-800+500=300. With
     * count 2000 they give A=300, B=500 and the default seat 1200. count must parse as a decimal,
     * or new BigDecimal throws NumberFormatException.
     */
    public final void planSplit(String count) {
        if (sellPlan.size() > 0) {
            sellPlan.clear();
        }
        BigDecimal sellCount = new BigDecimal(count);
        String defaultSeat = WinnerApplication2.getInstance()
                .getConnectionManager().getAccountManager()
                .getDefaultSeat(account, holder);
        Iterator<String> it = holdingCounts.keySet().iterator();
        BigDecimal totalCount = new BigDecimal(0);
        while (it.hasNext()) {
            String seat = it.next();
            // The total key and the default seat are skipped here; the default seat only receives
            // the remainder below.
            if (seat.equals(defaultSeat) || seat.equals("can_sell_count")) {
                continue;
            }
            BigDecimal dq = holdingCounts.get(seat);
            // Seats holding zero get no plan entry.
            if (dq.signum() == 0) {
                continue;
            }
            totalCount = totalCount.add(dq);
            if (totalCount.compareTo(sellCount) >= 0) {
                // Takes only the part of this seat needed to reach exactly count.
                BigDecimal lastCount = sellCount.subtract(totalCount).add(dq);
                sellPlan.put(seat, lastCount);
                break;
            }
            sellPlan.put(seat, dq);
        }

        // Nothing is added to the default seat when the other seats already cover count.
        if (totalCount.compareTo(sellCount) < 0) {
            sellPlan.put(defaultSeat, sellCount.subtract(totalCount));
        }
    }

    /**
     * Hook called when a sequence ends or an entrust error arrives; empty here.
     */
    protected void showNoData() {
    }

    @Override
    public final void onComplete() {
    }

}
