/*
 * Gson model for one base stock in an issue list reply: its code, code type, name and nested
 * IssueDetail, read from the matching snake_case keys.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

public final class IssueBaseStock {
    @SerializedName("base_code")
    private String baseCode;
    @SerializedName("base_code_type")
    private int baseCodeType;
    @SerializedName("base_name")
    private String baseName;
    /**
     * Null when the reply has no issue_detail_data object for this stock.
     */
    @SerializedName("issue_detail_data")
    private IssueDetail issueDetail;

    public final String getBaseCode() {
        return this.baseCode;
    }

    public final int getBaseCodeType() {
        return this.baseCodeType;
    }

    public final String getBaseName() {
        return this.baseName;
    }

    public final IssueDetail getIssueDetail() {
        return this.issueDetail;
    }
}
