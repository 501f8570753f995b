/*
 * Describes the client-information message for function 415 as a read-only UserParamResponse
 * subtype. Address, client name, ID document fields, mobile number, phonecode and risk_info each
 * come from the inherited resultSet.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.UserParamResponse;

/**
 * 客户信息
 */
public final class ClientInfoRequest extends UserParamResponse {

    /** 地址 */
    public final String getAddress() {
        // Every getter here returns "" when resultSet is null. Otherwise it hands back getString's
        // result for its column unchanged.
        return ((resultSet != null) ? resultSet.getString("address") : "");
    }

    /** 客户名 */
    public final String getClientName() {
        return ((resultSet != null) ? resultSet.getString("client_name") : "");
    }

    /** 证件地址 */
    public final String getIdAddress() {
        return ((resultSet != null) ? resultSet.getString("id_address") : "");
    }

    /** 证件类型 */
    public final String getIdKind() {
        return ((resultSet != null) ? resultSet.getString("id_kind") : "");
    }

    /** 证件号码 */
    public final String getIdNo() {
        return ((resultSet != null) ? resultSet.getString("id_no") : "");
    }

    /** 手机号码 */
    public final String getMobiletelephone() {
        return ((resultSet != null) ? resultSet.getString("mobiletelephone") : "");
    }

    public final String getPhonecode() {
        return ((resultSet != null) ? resultSet.getString("phonecode") : "");
    }

    /** 风险信息 */
    public final String getRiskInfo() {
        return ((resultSet != null) ? resultSet.getString("risk_info") : "");
    }

    public ClientInfoRequest() {
        super(415);
    }

    /**
     * Built from bytes, then given function number 415.
     */
    public ClientInfoRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(415);
    }

}
