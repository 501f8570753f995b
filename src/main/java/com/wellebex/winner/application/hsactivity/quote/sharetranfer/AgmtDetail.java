/*
 * Gson model for one entry of agmt_detail_data_list: the base stock's code, code type and name
 * plus its nested AgreementInfo. TransferAdapter reads all four to fill a row and to build the
 * Holding opened on click.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.google.gson.annotations.SerializedName;

public final class AgmtDetail {
    @SerializedName("agmt_detail_data")
    private AgreementInfo agmtDetail;
    @SerializedName("base_code")
    private String baseCode;
    /**
     * Stays 0 when the key is absent; TransferAdapter uses it both to look up a price divisor and
     * to build the Identifier.
     */
    @SerializedName("base_code_type")
    private int baseCodeType;
    @SerializedName("base_name")
    private String baseName;

    public final AgreementInfo getAgmtDetail() {
        return this.agmtDetail;
    }

    public final String getBaseCode() {
        return this.baseCode;
    }

    public final int getBaseCodeType() {
        return this.baseCodeType;
    }

    public final String getBaseName() {
        return this.baseName;
    }
}
