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
        // setBlank declares the column, and a first row is added if the dataset is empty so
        // setString has a row. Nothing happens when dataset is null.
        if (dataset != null) {
            dataset.setBlank("start_index");
            if (dataset.getRowCount() == 0) {
                dataset.addRow();
            }
            dataset.setString("start_index", s);
        }
    }

    /**
     * 个数
     */
    public final void setCount(String count) {
        if (dataset != null) {
            // Same single-row pattern as setStartIndex, so both values land in one row as strings.
            dataset.setBlank("count");
            if (dataset.getRowCount() == 0) {
                dataset.addRow();
            }
            dataset.setString("count", count);
        }
    }


    /**
     * 根据报文创建实例
     */
    public PagedRequest(byte[] bytes) {
        super(bytes);
    }

}
