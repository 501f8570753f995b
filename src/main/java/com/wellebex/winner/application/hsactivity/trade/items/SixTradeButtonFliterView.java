/*
 * Shows a row's action button only when the row's value under filterKey appears in no row of the
 * packet given to setFilter. When no filter packet is set, or the row has no value for the key,
 * the button shows.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * Description : 六要素表格Button并带有过滤, 过滤数据集中已有相同值的行不显示按钮.
 */
public class SixTradeButtonFliterView extends SixTradeButtonView {

    public SixTradeButtonFliterView(Context context) {
        super(context);
    }

    public RequestPacket dataSet;

    private String filterKey = "";

    @Override
    protected final boolean canShowButton(RequestPacket data) {
        // 如果没有取到过滤字段的值或没有过滤数据集则显示这个按钮
        String keyValue = data.getString(filterKey);

        if (TextUtils.isEmpty(keyValue) || dataSet == null) {
            return true;
        }

        // 如果在过滤字段中有找到相同的值则不显示 按钮
        dataSet.rewind();
        // The scan starts at the first row and stops at the first equal value. It leaves the
        // filter packet's row cursor moved, so each check rewinds it first.
        while (dataSet.nextRow()) {
            String filterValue = dataSet.getString(filterKey);
            if (filterValue != null && filterValue.equals(keyValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both values are kept as given and read on every later bind. The key is used to read both the
     * row and the filter packet.
     */
    public final void setFilter(RequestPacket dataSet, String filterKey) {
        this.dataSet = dataSet;
        this.filterKey = filterKey;
    }
}
