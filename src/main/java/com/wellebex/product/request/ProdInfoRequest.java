/*
 * Wraps function 10400 for product lookups. Setters fill en_prod_status, position_str, prod_code,
 * prodta_no and query_type into one row of the inherited result set. Getters read product fields
 * such as prod_name, prod_type, prod_end_date, prodrisk_level, prodpre_ratio, the e-contract
 * columns, prod_status and entrust_date. The aliases at the end map other caller names onto these
 * getters or onto extra columns. Every setter is a no-op, and every getter returns "", when the
 * result set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <获取产品信息请求报文>
 * 
 */
public final class ProdInfoRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public ProdInfoRequest(final byte[] bytes) {
        super(bytes);
        // Re-applies id 10400 after building from bytes, matching the no-arg constructor.
        setFunctionId(10400);
    }

    /**
     * 获取产品TA账号
     *
     * @return String
     */
    public String getProdtaNo() {

        // prodta_no is both written by setProdtaNo and read here, through the same result set.
        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prodta_no");
        }
        return result;
    }

    /**
     * 获取产品类别
     *
     * @return String
     */
    public String getProdType() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prod_type");
        }
        return result;
    }

    /**
     * 设置产品状态
     *
     * @param enProdStatus 产品状态
     */
    public void setEnProdStatus(final String enProdStatus) {

        if (resultSet != null) {
            resultSet.setBlank("en_prod_status");
            // Adds a row only on an empty set; for example, setProdCode then setEnProdStatus
            // leaves one row holding both values.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("en_prod_status", enProdStatus);
        }
    }

    /**
     * 设置定位串
     *
     * @param positionStr 定位串
     */
    public void setPositionStr(final String positionStr) {

        if (resultSet != null) {
            resultSet.setBlank("position_str");
            // position_str goes into the same single row as the other inputs.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("position_str", positionStr);
        }
    }

    /**
     * 设置产品代码
     * <产品代码>
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品TA账号
     * <产品TA账号>
     *
     * @param prodtaNo 产品TA账号
     */
    public void setProdtaNo(final String prodtaNo) {

        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", prodtaNo);
        }
    }

    /**
     * 获取电子合同内容
     *
     * @return String
     */
    public String getEcontractContent() {

        String result = "";
        if (resultSet != null) {
            // Returns the econtract_content value unchanged; this class applies no decoding.
            result = resultSet.getString("econtract_content");
        }
        return result;
    }

    /**
     * 获取电子合同标志
     *
     * @return String
     */
    public String getEcontractFlag() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("econtract_flag");
        }
        return result;
    }

    /**
     * 获取产品代码
     * <产品代码>
     *
     * @return String
     */
    public String getProdCode() {

        String result = "";
        // prod_code can be read here as well as set through setProdCode.
        if (resultSet != null) {
            result = resultSet.getString("prod_code");
        }
        return result;
    }

    /**
     * 获取产品结束日期
     * <产品结束日期>
     *
     * @return String
     */
    public String getProdEndDate() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prod_end_date");
        }
        return result;
    }

    /**
     * 获取产品名称
     * <产品名称>
     *
     * @return String
     */
    public String getProdName() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prod_name");
        }
        return result;
    }

    /**
     * 获取与产品风险评级对应的风险描述
     * <与产品风险评级对应的风险描述>
     *
     * @return String
     */
    public String getProdPreRatio() {

        String result = "";
        if (resultSet != null) {
            // Reads the column named prodpre_ratio, with no underscore between prod and pre.
            result = resultSet.getString("prodpre_ratio");
        }
        return result;
    }

    /**
     * 获取产品风险评级
     * <产品风险评级>
     *
     * @return String
     */
    public String getProdRiskLevel() {

        String result = "";
        if (resultSet != null) {
            // Likewise reads prodrisk_level, written as one word before the underscore.
            result = resultSet.getString("prodrisk_level");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public ProdInfoRequest() {
        super(10400);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 产品到期日 */
    public final String getProdDate() {
        // Alias of getProdEndDate; both read prod_end_date.
        return getProdEndDate();
    }

    /** 产品TA编号 */
    public final String getProdTaNo() {
        // Differs from getProdtaNo only in the capital T; both return prodta_no.
        return getProdtaNo();
    }

    /** 预期收益率 */
    public final String getProdYield() {
        // Returns the prodpre_ratio value under the caller's yield name.
        return getProdPreRatio();
    }

    /** 产品状态 */
    public final String getProdStatus() {
        if (resultSet != null) {
            // Reads prod_status, a different column from the en_prod_status written by
            // setEnProdStatus.
            return resultSet.getString("prod_status");
        }
        return "";
    }

    /** 委托日期 */
    public final String getEntrustDate() {
        if (resultSet != null) {
            // Reads entrust_date, which no method in this class writes.
            return resultSet.getString("entrust_date");
        }
        return "";
    }

    /** 查询类别 */
    public final void setQueryType(String value) {
        if (resultSet != null) {
            // Follows the same blank-then-add-row-if-empty pattern as the other setters, but for
            // query_type, which no getter in this class reads.
            resultSet.setBlank("query_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("query_type", value);
        }
    }
}
