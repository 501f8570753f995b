/*
 * Gson target for a 568 reply; the list stays null when the key is missing, which
 * handleListResponse treats like a failed reply.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgmtDetailListResponse {
    @SerializedName("agmt_detail_data_list")
    private List<AgmtDetail> agmtDetailList;

    public final List<AgmtDetail> getAgmtDetailList() {
        return this.agmtDetailList;
    }
}
