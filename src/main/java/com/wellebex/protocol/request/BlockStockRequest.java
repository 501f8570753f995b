/*
 * Carries the function-206 message: callers set block_name, start and count as request columns and
 * read stock_code and stock_type from the attached resultSet. Each setter does nothing when
 * resultSet is null, and the getters then return an empty string or 0L.
 */
package com.wellebex.protocol.request;

/**
 * <p>
 * 题目：板块股票
 * </p>
 *
 */
public final class BlockStockRequest extends BaseRequest {

    /**
     * 功能号 206
     */
    public static final int FUNCTION_NO = 206;

    /**
     * 构造函数
     *
     * @param data
     *            数据
     */
    public BlockStockRequest(final byte[] data) {
        // On the decoding path, the raw bytes go to the base class and then the sequence number is
        // set to 206.
        super(data);
        setSeqNo(BlockStockRequest.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public BlockStockRequest() {
        super(BlockStockRequest.FUNCTION_NO);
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
     * 添加 count 值
     * @param count
     *            count
     */
    public void setCount(final long count) {
        // start and count are stored as longs. The first of the three setters to run adds the only
        // row, because addRow is called only when the row count is zero.
        if (this.resultSet != null) {
            this.resultSet.setBlank("count");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("count", count);
        }
    }

    /**
     * 添加 block_name 值
     * @param blockName
     *            blockName
     */
    public void setBlockName(final String blockName) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("block_name");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("block_name", blockName);
        }
    }

    /**
     * 添加 start 值
     *
     * @param start
     *            start
     */
    public void setStart(final long start) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("start");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("start", start);
        }
    }

    /**
     * 获取 stock_type
     *
     * @return stock_type
     */
    public long getStockType() {
        // stock_type is read as a long here, with 0L when resultSet is null.
        return (this.resultSet != null) ? this.resultSet.getLong("stock_type")
                : 0L;
    }
}
