/*
 * Handles the function-231 message: setVcCodes writes vc_codes, and getters read stock_code,
 * stock_type and error_info from the inherited resultSet, returning empty strings when it is null.
 */
package com.wellebex.protocol.request;

/**
 * <p>
 * 题目：股票代码表
 * </p>
 * 
 */
public final class StockCodesResponse extends BaseRequest {

    /**
     * 功能号 231
     */
    public static final int FUNCTION_NO = 231;

    /**
     * 构造函数
     * 
     * @param data
     *            数据
     */
    public StockCodesResponse(final byte[] data) {
        super(data);
        setSeqNo(StockCodesResponse.FUNCTION_NO);
    }

    /**
     * 构造函数
     * 
     */
    public StockCodesResponse() {
        super(StockCodesResponse.FUNCTION_NO);
    }

    /**
     * 获取 stock_code
     * 
     * @return String
     */
    public String getStockCode() {
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_code") : "";
    }

    /**
     * 添加 vc_codes 值
     */
    public void setVcCodes(final String vcCodes) {
        // Blanks vc_codes, adds a row only when the table is empty, then stores the string; a
        // second call adds no further row.
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_codes");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_codes", vcCodes);
        }
    }

    /**
     * 返回 error_info
     * 
     * @return String
     */
    @Override
    public String getName() {
        // getName is overridden to return error_info rather than any name column.
        return (this.resultSet != null) ? this.resultSet
                .getString("error_info") : "";
    }

    /**
     * 获取 stock_type
     * 
     * @return String
     */
    public String getStockType() {
        // stock_type is read as a string here.
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_type") : "";
    }


}
