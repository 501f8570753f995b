/*
 * Wraps function 10070 for listing products by type. setProdCode and setProdType write prod_code
 * and prod_type into one row of the inherited result set. Getters read prod_type, the ipo dates,
 * prod_end_date, prod_name, prodpre_ratio, prodrisk_level and prodta_no. The trailing aliases give
 * the same values under caller names. Every getter returns "", and every setter does nothing, when
 * the result set is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <根据产品类别获取产品列表请求报文>
 * 
 */
public final class ProdTypeQueryRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public ProdTypeQueryRequest(final byte[] bytes) {
        super(bytes);
        // Sets id 10070 again so the byte-built request matches the no-arg constructor.
        setFunctionId(10070);
    }

    /**
     * 获取产品类别
     *
     * @return String
     */
    public String getProdType() {

        String result = "";
        if (resultSet != null) {
            // Reads the same prod_type column that setProdType writes.
            result = resultSet.getString("prod_type");
        }
        return result;
    }

    /**
     * 设置产品代码
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            // Adds the first row only for an empty set; setProdType then writes into that same
            // row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品类别
     *
     * @param prodType 产品类别
     */
    public void setProdType(final String prodType) {

        if (resultSet != null) {
            resultSet.setBlank("prod_type");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_type", prodType);
        }
    }

    /**
     * 获取申购开始日期
     * <申购产品的开始日期>
     *
     * @return String
     */
    public String getIpoBeginDate() {

        String result = "";
        if (resultSet != null) {
            // Returns "" without a result set; otherwise returns getString's value for
            // ipo_begin_date as is.
            result = resultSet.getString("ipo_begin_date");
        }
        return result;
    }

    /**
     * 获取申购终止日期
     * <申购产品的终止日期>
     *
     * @return String
     */
    public String getIpoEndDate() {

        String result = "";
        if (resultSet != null) {
            // ipo_end_date pairs with ipo_begin_date, and both are read-only here.
            result = resultSet.getString("ipo_end_date");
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
            // The column name is prodpre_ratio, the same one ProdInfoRequest reads.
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
            result = resultSet.getString("prodrisk_level");
        }
        return result;
    }

    /**
     * 获取产品TA账号
     *
     * @return String
     */
    public String getProdtaNo() {

        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("prodta_no");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public ProdTypeQueryRequest() {
        super(10070);
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 产品到期日 */
    public final String getProdDate() {
        // Alias for getProdEndDate, reading prod_end_date.
        return getProdEndDate();
    }

    /** 产品TA编号 */
    public final String getProdTaNo() {
        // The name differs from getProdtaNo only by the capital T; both read prodta_no.
        return getProdtaNo();
    }

    /** 预期收益率 */
    public final String getProdYield() {
        // Gives prodpre_ratio under the yield name, as ProdInfoRequest does.
        return getProdPreRatio();
    }
}
