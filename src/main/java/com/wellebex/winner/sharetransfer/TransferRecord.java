/*
 * Mutable holder for one row of the transfer list. ShareTransferHandler fills it from a
 * StockStatusRequest row using setters whose names differ from the source columns; for example,
 * the date holds the up price and the amount holds the relative code. The loaded flag and the
 * stock reference are set separately by callers.
 */
package com.wellebex.winner.sharetransfer;

import com.wellebex.winner.model.AccountFields;

public final class TransferRecord
{
    private String amount;
    private String date;
    /**
     * Starts false and can only be switched on by markLoaded; nothing resets it.
     */
    private boolean loaded = false;
    private String market;
    private String orderNo;
    private String remark;
    /**
     * Not set by the list parser, so it stays null until setStock is called.
     */
    private AccountFields stock;
    private String stockCode;
    private String stockName;
    private String status;
    private String time;
    private String transferId;

    public final String getAmount()
    {
        return this.amount;
    }

    public final String getDate()
    {
        return this.date;
    }

    public final String getMarket()
    {
        return this.market;
    }

    public final String getOrderNo()
    {
        return this.orderNo;
    }

    public final AccountFields getStock()
    {
        return this.stock;
    }

    public final String getStockCode()
    {
        return this.stockCode;
    }

    public final String getStockName()
    {
        return this.stockName;
    }

    public final String getStatus()
    {
        return this.status;
    }

    public final String getTime()
    {
        return this.time;
    }

    public final String getTransferId()
    {
        return this.transferId;
    }

    public final boolean isLoaded()
    {
        return this.loaded;
    }

    /**
     * A one-way switch; calling it again has no further effect.
     */
    public final void markLoaded()
    {
        this.loaded = true;
    }

    public final void setAmount(String amount)
    {
        this.amount = amount;
    }

    public final void setDate(String date)
    {
        this.date = date;
    }

    public final void setMarket(String market)
    {
        this.market = market;
    }

    public final void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public final void setRemark(String remark)
    {
        this.remark = remark;
    }

    public final void setStatus(String status)
    {
        this.status = status;
    }

    public final void setStock(AccountFields stock)
    {
        this.stock = stock;
    }

    public final void setStockCode(String stockCode)
    {
        this.stockCode = stockCode;
    }

    public final void setStockName(String stockName)
    {
        this.stockName = stockName;
    }

    public final void setTime(String time)
    {
        this.time = time;
    }

    public final void setTransferId(String transferId)
    {
        this.transferId = transferId;
    }
}
