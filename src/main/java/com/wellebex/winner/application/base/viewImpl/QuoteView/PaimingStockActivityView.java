/*
 * Configures a single-page ranking list for one market. resetPaging first lets the base class
 * reset its paging state. It then sets the column titles and ids, the field and column byte
 * tables, and the sort field and direction. Finally it reads marketCode and title from the bundle,
 * falling back to 0x1101 and 上证A股 when they are missing.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据板块，联动对应列表
 * 
 */
public class PaimingStockActivityView extends AbstractSinglePageHListView {

    private boolean loaded = true;
    protected List<Holding> shareList = new ArrayList<Holding>();
    private String otherMarketName = "其他";
    private HashMap<String, String> fieldCache = new HashMap<String, String>();
    ArrayList<String> codes = new ArrayList<String>();
    private int columnCount = 3;
    ArrayList<String> names = new ArrayList<String>();


    public PaimingStockActivityView(Context context, String backPageName, Bundle bundle) {
        super(context, backPageName, bundle);
        initView();
    }

    /**
     * 设置列表项目
     */
    @Override
    protected final void resetPaging() {
        super.resetPaging();

        columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅",
                "量比", "换手", "市盈", "市净率" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070,
                10060, 10122, -1, -1 };
        // (byte)(255 & 0xd0) is 0xd0 (208), stored as the byte -48.
        fieldFlags = new byte[] { 0x01, (byte) (255 & 0xd0), 0x31, 0x02, 0x32, 0x33, 0x2f, 0x30,
                0x07, 0x28, 0x29, 0x0e, 0x0c, 0x03, 0x5D, 0x48 };
        columnTypes = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x16, 0x17,
                0x0A, 0x0D, 0x0C, 0x0F, 0x10 };
        sortFieldId = 10057;

        // columnIds[3] equals sortFieldId 10057, so label column 3 is the 涨幅 column.
        sortLabelColumn = 3;
        sortOrder = 1;

        // Bundle.getInt falls back to 0x1101 (4353) when market_type is missing or not stored as
        // an int.
        marketCode = bundle.getInt("market_type", Short.decode("0x1101").shortValue());
        title = bundle.getString("market_name");
        if (title == null) {
            title = "上证A股";
        }
    }

}
