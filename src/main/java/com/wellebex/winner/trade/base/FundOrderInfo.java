/*
 * Holds one fund order row in one of two shapes chosen by constructor. The unflagged shape carries
 * a type, fund code and name, optionally with a net value. The flagged shape carries a fund code,
 * start and end dates and a remark, optionally with an id. Fields the chosen constructor doesn't
 * set stay null, 0 or false, and isFlagged tells callers which shape they hold.
 */
package com.wellebex.winner.trade.base;

public final class FundOrderInfo {
    private String endDate;
    private String fundCode;
    private String id;
    private boolean isFlagged;
    private String name;
    private String netValue;
    private String originalName;
    private String remark;
    private String startDate;
    private int type;

    /**
     * originalName starts equal to name, and since name has no setter the two stay equal.
     */
    public FundOrderInfo(int paramInt, String fund, String fundName) {
        isFlagged = false;
        type = paramInt;
        fundCode = fund;
        name = fundName;
        originalName = name;
    }

    /**
     * The second argument is stored as netValue despite its parameter name.
     */
    public FundOrderInfo(int paramInt, String fundDate, String fund, String fundName) {
        isFlagged = false;
        type = paramInt;
        netValue = fundDate;
        fundCode = fund;
        name = fundName;
        originalName = name;
    }

    /**
     * In the flagged shape, name, originalName, netValue and type stay unset, so getName returns
     * null and getType returns 0.
     */
    public FundOrderInfo(String orderId, String fund, String fundDate, String endTime, String orderTime) {
        isFlagged = true;
        id = orderId;
        fundCode = fund;
        startDate = fundDate;
        endDate = endTime;
        remark = orderTime;
    }

    /**
     * This is the same as the five-argument flagged form except that id stays null.
     */
    public FundOrderInfo(String fund, String startTime, String endTime, String orderTime) {
        isFlagged = true;
        fundCode = fund;
        startDate = startTime;
        endDate = endTime;
        remark = orderTime;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getFundCode() {
        return fundCode;
    }

    public final String getId() {
        return id;
    }

    public final boolean isFlagged() {
        return isFlagged;
    }

    public final String getName() {
        return name;
    }

    public final String getNetValue() {
        return netValue;
    }

    public final String getOriginalName() {
        return originalName;
    }

    public final String getRemark() {
        return remark;
    }

    /**
     * remark is the only field that can change after construction.
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final int getType() {
        return type;
    }

}
