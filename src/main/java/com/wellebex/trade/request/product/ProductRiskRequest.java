/*
 * Builds the function 28384 request. prod_code, prodta_no and sub_risk_flag are written into one
 * row of resultSet, and result_flag is read back through getResultFlag. It extends the
 * message-layer TradeRequest directly, and both constructors set function 28384.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Input-only request under function 28384 that declares no getters of its own.
 */
public final class ProductRiskRequest extends TradeRequest {

    /** 产品代码 */
    public final void setProdCode(final String prodCode) {
        // Whichever setter runs first on an empty set adds the row. Later setters find a count of
        // one and write into that row.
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

    /** 子账户风险查询标识 */
    public final void setSubRiskFlag(final String subRiskFlag) {
        // Stored with the same setBlank, add-row-if-empty, setString order; a null resultSet
        // discards the flag.
        if (resultSet != null) {
            resultSet.setBlank("sub_risk_flag");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("sub_risk_flag", subRiskFlag);
        }
    }

    public ProductRiskRequest() {
        super(28384);
    }

    public ProductRiskRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(28384);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 签署结果 */
    public final String getResultFlag() {
        // Returns "" without a resultSet; otherwise result_flag as getString reports it.
        if (resultSet != null) {
            return resultSet.getString("result_flag");
        }
        return "";
    }
}
