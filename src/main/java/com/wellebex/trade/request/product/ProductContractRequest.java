/*
 * Builds the function 28385 request on the message-layer TradeRequest. prod_code, prodta_no and
 * prod_type are written into the first row of resultSet. fund_account, client_id, econtract_id and
 * econtract_content are read back, each as "" when resultSet is null.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request under function 28385. Reads back fund_account, client_id and econtract_id.
 */
public final class ProductContractRequest extends TradeRequest {

    /** 资金账号 */
    @Override
    public final String getFundAccount() {
        return ((resultSet != null) ? resultSet.getString("fund_account") : "");
    }

    /** 产品代码 */
    public final void setProdCode(final String prodCode) {
        // setBlank is called even when a row already exists. A second call stores the new value in
        // that same row, since a row is added only when the count is zero.
        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    public final void setProdtaNo(final String prodtaNo) {
        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", prodtaNo);
        }
    }

    /** 客户代码 */
    @Override
    public final String getClientId() {
        return ((resultSet != null) ? resultSet.getString("client_id") : "");
    }

    /** 产品类型 */
    public final void setProdType(final String prodType) {
        if (resultSet != null) {
            resultSet.setBlank("prod_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prod_type", prodType);
        }
    }

    /** 合同编号 */
    public final String getEcontractId() {
        return ((resultSet != null) ? resultSet.getString("econtract_id") : "");
    }

    public ProductContractRequest() {
        super(28385);
    }

    public ProductContractRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(28385);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 电子合同内容 */
    public final String getContractText() {
        // Follows the same null rule as the other getters, written as an if: "" without a
        // resultSet, otherwise the raw econtract_content value.
        if (resultSet != null) {
            return resultSet.getString("econtract_content");
        }
        return "";
    }
}
