/*
 * Gson target for a 567 reply, which AggregateHandler passes to InfoListLoader.onPageLoaded; the
 * list is null when its key is absent.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueStockListResponse {
    @SerializedName("issue_detail_data_base_stock_list")
    private List<IssueBaseStock> baseStockList;

    public final List<IssueBaseStock> getBaseStockList() {
        return this.baseStockList;
    }
}
