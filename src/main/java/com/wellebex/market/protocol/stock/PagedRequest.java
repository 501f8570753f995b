/*
 * A JSON request that passes 568 to its parent constructor and carries start_index and count as
 * string fields.
 */
package com.wellebex.market.protocol.stock;

import com.wellebex.protocol.BaseJsonPacket;

/**
 * 市场数据分页请求包
 *
 */
public final class PagedRequest extends BaseJsonPacket {

    /**
     * 创建请求实例
     */
    public PagedRequest() {
        super(568);
    }

    /**
     * 起始位置
     */
    public final void setStartIndex(String s) {
        // When resultSet is null, the value is silently dropped.
        if (resultSet != null) {
            resultSet.setBlank("start_index");
            // A row is added only when none exists, so calling both setters never creates a second
            // row.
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
     * 根据报文创建实例
     */
    public PagedRequest(byte[] bytes) {
        super(bytes);
    }

}
