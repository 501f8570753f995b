/*
 * Configures a single-page quote list whose market, sort direction and sort field are all read
 * from the bundle. Each value keeps its default when it is missing or fails to parse. The sort
 * label column is then moved to whichever column carries the chosen sort field.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;

/**
 * 根据板块，联动对应列表
 * 
 */
public class QuoteListView extends AbstractSinglePageHListView {

    private String marketName = "";

    public QuoteListView(Context context, String backPageName, Bundle bundle) {
        super(context, backPageName, bundle);
        initView();
    }

    @Override
    protected final void resetPaging() {
        super.resetPaging();

        columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅",
                "量比", "换手", "市盈", "市净率" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070,
                10060, 10122, -1, -1, };
        fieldFlags = new byte[] { 1, 0x31, 0x02, 0x32, 0x33, 0x2f, 0x30, 0x07,
                0x28, 0x29, 0x0e, (byte) (255 & 0x0c), 0x03, 0x5D, 0x48 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 0x16, 0x17, 0x0A, 0x0D, 0x0C, 0x0F, 0x10 };

        sortLabelColumn = 3;

        marketName = bundle.getString("market_name");
        // The title follows market_name and is null when the bundle has no such key.
        title = marketName;

        marketCode = 4865;
        try {
            // A missing key makes bundle.get return null, and the toString call then throws, so
            // the catch keeps 4865; int values and numeric strings both parse.
            marketCode = Integer.valueOf(bundle.get("market_type").toString());
        } catch (Exception e) {

        }
        sortOrder = 0;
        try {
            // Byte.valueOf rejects text that is not a number in -128 to 127, which leaves
            // sortOrder at 0.
            sortOrder = Byte.valueOf(bundle.get("upDownType").toString());
        } catch (Exception e) {

        }
        sortFieldId = 10057;// 默认
        try {
            sortFieldId = Integer.valueOf(bundle.get("sequenceId").toString());
        } catch (Exception e) {

        }

        // When the string keys are non-empty, they override the values read from upDownType and
        // sequenceId.
        if (!TextUtils.isEmpty(bundle.getString("updown_type"))) {
            try {
                sortOrder = Byte.valueOf(bundle.getString("updown_type"));
            } catch (Exception e) {

            }
        }
        if (!TextUtils.isEmpty(bundle.getString("sequence_id"))) {
            try {
                sortFieldId = Integer.valueOf(bundle.getString("sequence_id"));
            } catch (Exception e) {

            }
        }
        // The last matching column wins, and sortLabelColumn stays 3 when nothing matches. For
        // example, sequence_id "10067" matches columnIds[6], so the label moves to 成交额.
        for (int i = 0; i < columnIds.length; i++) {
            if (sortFieldId == columnIds[i]) {
                sortLabelColumn = i;
            }
        }
    }

}
