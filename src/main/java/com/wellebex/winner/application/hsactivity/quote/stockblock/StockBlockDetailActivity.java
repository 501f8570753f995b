/*
 * Lists the stocks of one block, taken from the passed stock's product, in a sortable BaseHList.
 * onCreate sets fourteen columns sorted on column 3 with field 10057 and sort key 3840, sends a
 * first request, and wires the click, sort and page listeners. Attaching the window and later
 * resumes request again, and pause cancels the pending request. Pushed refresh stays on, so the
 * shown rows receive pushed reports.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

/**
 * 股票板块详情读取
 */
public class StockBlockDetailActivity extends AbstractStockActivity {

    BaseHList blockList;
    private Identifier selectedBlock;

    @Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.quote_stock_block_activity);
        blockList = (BaseHList) findViewById(R.id.base_h_list);
        selectedBlock = stock.getProduct();
        // headers and headerIds are parallel, 14 entries each. The name column and the last two
        // columns have id -1 and cannot be sorted. Column 3 has id 10057, which matches
        // sortFieldId, so it starts with the arrow.
        String[] headers = {"证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率"};
        int[] headerIds = {-1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1};
        byte[] fieldCodes = {1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 14, 3, 93, 72};
        byte[] fieldTypes = {0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16};
        int sortFieldId = 10057;
        short sortKey = 3840;
        int sortColumn = 3;

        blockList.setColumns(headers, headerIds, fieldTypes, fieldCodes, sortFieldId, sortColumn, sortKey);
        blockList.setRefreshEnabled(true);

        // requested stays false until attach, so a resume before then sends no extra request.
        loadBlockData();
        blockList.setOnItemClickListener(itemClickListener);
        blockList.setSortListener(sortListener);
        blockList.setPageListener(new BlockDetailContentCallback(this));
    }

    private AdapterView.OnItemClickListener itemClickListener = new BlockDetailItemClickListener(this);

    private SortListener sortListener = new StockBlockDetailSortListener(this);

    private boolean requested;
    @Override
    protected void onResume() {
        super.onResume();
        if (requested) {
            loadBlockData();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadBlockData();
        requested = true;
    }

    final void loadBlockData() {
        // Uses the list's current offset and sort state, so paging and sort changes take effect
        // through this call.
        blockList.requestSortedData(selectedBlock);
    }

    @Override
    protected void onPause() {
        blockList.cancelRequest();
        super.onPause();
    }

    public Handler handler = new StockBlockMessageHandler(this);

    @Override
    public final void updateTitle() {
        childTitleText.setVisibility(View.GONE);
        titleDownLayout.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_large));
        titleText.setText(StringUtils.formatTitle(stock.getStockCode()));
    }
    @Override
    protected final boolean onShow() {
        return false;
    }

    /**
     * Stepping to the previous or next stock does nothing on this screen.
     */
    @Override
    protected final void loadPrevStock(final Holding stock) {

    }

    @Override
    protected final void loadNextStock(final Holding stock) {
    }
}
