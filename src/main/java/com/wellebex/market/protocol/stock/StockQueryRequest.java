/*
 * A JSON request that passes 567 to its parent and carries start_index, count and type as string
 * fields, each set by a setter of the same pattern.
 */
package com.wellebex.market.protocol.stock;

import com.wellebex.protocol.BaseJsonPacket;

/**
 * 证券列表请求包
 *
 */
public final class StockQueryRequest extends BaseJsonPacket {

    /**
     * 创建请求实例
     */
    public StockQueryRequest() {
        super(567);
    }

    /**
     * 起始位置
     */
    public final void setStartIndex(String s) {
        // Each setter does nothing when resultSet is null. Otherwise it calls setBlank for its
        // column, adds a row only if the set is empty, and writes the string, so the setters
        // together never add more than one row.
        if (resultSet != null) {
            resultSet.setBlank("start_index");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("start_index", s);
        }
    }

    /**
     * 个数
     */
    public final void setCount(String count) {
        if (resultSet != null) {
            resultSet.setBlank("count");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("count", count);
        }
    }

    /**
     * Follows the same pattern for the type column.
     */
    public final void setType(String type) {
        if (resultSet != null) {
            resultSet.setBlank("type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("type", type);
        }
    }

    /**
     * 根据报文创建实例
     */
    public StockQueryRequest(byte[] bytes) {
        super(bytes);
    }

}
