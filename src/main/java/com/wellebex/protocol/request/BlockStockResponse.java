/*
 * Holds the function-228 message, which sets block_name and reads stock_code and stock_type back
 * from the inherited resultSet, giving empty strings when that table is null.
 */
package com.wellebex.protocol.request;

/**
 * <p>
 * 题目：板块股票
 * </p>
 * 
 */
public final class BlockStockResponse extends BaseRequest {

    /**
     * 功能号 228
     */
    public static final int FUNCTION_NO = 228;

    /**
     * 构造函数
     * 
     * @param data
     *            数据
     */
    public BlockStockResponse(final byte[] data) {
        super(data);
        setSeqNo(BlockStockResponse.FUNCTION_NO);
    }

    /**
     * 构造函数
     * 
     */
    public BlockStockResponse() {
        super(BlockStockResponse.FUNCTION_NO);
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
     * 设置 block_name
     * 
     * @param blockName
     *            blockName
     */
    public void setBlockName(final String blockName) {
        // Uses the same order as the other setters: blank the column, add a row only if none
        // exists, then write the string.
        if (this.resultSet != null) {
            this.resultSet.setBlank("block_name");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("block_name", blockName);
        }
    }

    /**
     * 获取 stock_type
     * 
     * @return String
     */
    public String getStockType() {
        // BlockStockRequest reads stock_type as a long, but this method reads the same column as a
        // string.
        return (this.resultSet != null) ? this.resultSet
                .getString("stock_type") : "";
    }

}
