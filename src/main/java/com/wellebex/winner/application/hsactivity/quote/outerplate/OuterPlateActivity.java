/*
 * Shows a paged table of overseas index quotes: requestData asks for pageSize6 rows starting at
 * startIndex, and onQuoteUpdate loads the reply into the adapter. Replies are not filtered by
 * event id, so any reply with the handled function id is applied. The data set and row count are
 * set on the calling thread, and only the redraw and the clearing of loading are posted to the UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import com.wellebex.message.IndexInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 外盘行情
 * 
 */
public class OuterPlateActivity extends AbstractSinglePageHListActivity {

    /**
     * Rows asked for per request; the request call takes it as a short.
     */
    protected short pageSize6 = 30;
    
    @Override
    protected final void requestData() {
        TradeRequests.requestOuterPlate(handler5, startIndex, pageSize6);
    }
    
    @Override
    protected final void onQuoteUpdate(ResponseMessage message) {
        int functionID = message.getFunctionId();
        switch (functionID) {
        case 20296:
            pageOffset = startIndex;
            final IndexInfo indexInfo = new IndexInfo(message.getBody());
            int row = indexInfo.getRowCount();
            if (itemCount == 0) {
                // An empty total keeps 0 so a later reply can set it, while a non-numeric total
                // makes Integer.valueOf throw NumberFormatException.
                itemCount = StringUtils.isEmpty(indexInfo.getTotalCount()) ? 0 : Integer
                        .valueOf(indexInfo.getTotalCount());
            }
            scrollX = startIndex;
            // Last visible row: with startIndex 0 and 30 rows, scrollY is 29.
            scrollY = startIndex + row - 1;
            if (null != adapter) {
                adapter.initRowIndexes(scrollX);
                adapter.getRowCells(scrollY);
            }
            adapter.setDataSet(indexInfo, row);
            adapter.setRowCount(itemCount);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    loading = false;
                }
            });
            break;

        default:
            break;
        }
    }

	@Override
	public CharSequence getCustomeTitle() {
	    MenuConfigEntry selfOption = WinnerApplication2.getInstance().getFileManager()
	            .getMenuMap().get("1-15");
	    if (selfOption != null) {
            return selfOption.getTitle();
        }
		return "外盘行情";
	}
	
	@Override
    protected final void initViews() {
        columnTitles = new String[] { "名称", "收盘", "涨跌", "涨跌幅", "指数基点", "指数基准日", "成交额",
                "今开", "最高", "最低", "流通市值", "加权均价", "截止日期", "指数简拼", "国家与地区" };
        contextMenuEnabled = false;
        autoRefresh = false;
        sortKey = 0;
    }
}
