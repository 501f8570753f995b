/*
 * Wraps a security-list request. The constructor registers a StockRequestBody as the outgoing
 * item, and setHeader fills it. setBody parses the reply into a StockListResponse, whose list
 * getStocks returns.
 */
package com.wellebex.market.protocol.stock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.protocol.Identifier;

import java.util.List;

/**
 * 证券列表请求包
 *
 */
public final class StockListRequest extends BaseMarketData {

    /**
     * 创建证券列表请求
     */
    public StockListRequest() {
        super(544, 544);
        body2 = new StockRequestBody();

        this.addItem(body2);
    }

    /**
     * 获取证券列表
     */
    public final List<StockInfo> getStocks() {
        // Returns null until setBody has parsed a reply successfully.
        return packet == null ? null : ((StockListResponse) packet).getStocks();
    }

    private StockRequestBody body2;

    public final void setHeader(Identifier header) {
        // body2 is assigned only by the no-argument constructor, so on an instance built from
        // bytes this does nothing.
        if (body2 != null) {
            body2.setHeader(header);
            setIdentifier(header);
        }
    }

    @Override
    public final boolean setBody(byte[] bytes) {
        try {
            // 解析报文，并返回是否解析成功
            packet = new StockListResponse(bytes);
            return true;
        } catch (Exception e) {
            this.setName("实时数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    /**
     * 根据报文创建实例
     */
    public StockListRequest(byte[] bytes) {
        super(bytes);
        // Parses the given bytes at once, so getStocks is usable right after construction.
        this.setSeqNo(544);
        setBody(bytes);
    }

}
