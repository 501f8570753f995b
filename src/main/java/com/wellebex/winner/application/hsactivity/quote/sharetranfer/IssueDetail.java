/*
 * Gson model for one issue record, filled from snake_case keys into plain fields with getters
 * only. All date, price and quantity values are kept as raw long numbers exactly as sent, with no
 * scaling or date parsing in this class. Any key missing from the JSON leaves its field at 0 or
 * null, which cannot be told apart from a real 0.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

public final class IssueDetail {
    /**
     * Dates are whatever integer the JSON holds; nothing here converts them to calendar values.
     */
    @SerializedName("end_date")
    private long endDate;
    /**
     * Prices are kept unscaled; a reader that shows them must apply its own divisor, as
     * TransferAdapter does for agreement prices.
     */
    @SerializedName("inquiry_down_price")
    private long inquiryDownPrice;
    @SerializedName("inquiry_max_num")
    private long inquiryMaxNum;
    @SerializedName("inquiry_min_num")
    private long inquiryMinNum;
    @SerializedName("inquiry_quantity")
    private long inquiryQuantity;
    @SerializedName("inquiry_up_price")
    private long inquiryUpPrice;
    @SerializedName("issue_date")
    private long issueDate;
    @SerializedName("issue_down_price")
    private long issueDownPrice;
    @SerializedName("issue_price")
    private long issuePrice;
    @SerializedName("purchase_max_num")
    private long purchaseMaxNum;
    @SerializedName("purchase_min_num")
    private long purchaseMinNum;
    @SerializedName("start_date")
    private long startDate;
    /**
     * sz_code and sz_name are stored as strings as received.
     */
    @SerializedName("sz_code")
    private String szCode;
    @SerializedName("sz_name")
    private String szName;
    /**
     * type is held as a bare int; no value of it is interpreted in this class.
     */
    @SerializedName("type")
    private int type;

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getInquiryDownPrice() {
        return this.inquiryDownPrice;
    }

    public final long getInquiryMaxNum() {
        return this.inquiryMaxNum;
    }

    public final long getInquiryMinNum() {
        return this.inquiryMinNum;
    }

    public final long getInquiryQuantity() {
        return this.inquiryQuantity;
    }

    public final long getInquiryUpPrice() {
        return this.inquiryUpPrice;
    }

    public final long getIssueDate() {
        return this.issueDate;
    }

    public final long getIssueDownPrice() {
        return this.issueDownPrice;
    }

    public final long getIssuePrice() {
        return this.issuePrice;
    }

    public final long getPurchaseMaxNum() {
        return this.purchaseMaxNum;
    }

    public final long getPurchaseMinNum() {
        return this.purchaseMinNum;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final String getSzCode() {
        return this.szCode;
    }

    public final String getSzName() {
        return this.szName;
    }

    public final int getType() {
        return this.type;
    }
}
