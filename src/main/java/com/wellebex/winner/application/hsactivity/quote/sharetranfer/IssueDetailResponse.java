/*
 * Gson target for a 560 reply: IssueInfoHandler parses the reply into this and passes it to
 * IssueInfoActivity.showIssueInfo.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

public class IssueDetailResponse {
    @SerializedName("issue_detail_data")
    private IssueDetail issueDetailData;
    @SerializedName("stock_type")
    private int stockType;

    public final int getStockType() {
        return this.stockType;
    }

    public final IssueDetail getIssueDetailData() {
        return this.issueDetailData;
    }
}
