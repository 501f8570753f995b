/*
 * Screen that lists the blocks related to a stock in a BaseHList, and after a block row is tapped,
 * that block's stocks. type selects what refreshData sends: 0 asks for block data on the stock, 1
 * asks for requestSortedDataDesc on selectedBlock, and 2 asks for requestSortedData on it. The
 * first request goes out when the window is attached. Later resumes request again, and onPause
 * cancels the pending request. StockBlockItemClickListener changes type and selectedBlock.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

/**
 * 股票板块
 */
public class StockBlockActivity extends AbstractStockActivity {

    BaseHList blockList;
    Identifier selectedBlock;
    byte type;
    private boolean loaded;
    private String[] headers;
    private int[] headerIds;
    private byte[] fieldCodes;
    private byte[] fieldTypes;
    private int sortFieldId;
    private short sortKey;
    private int sortColumn;
    private SortListener sortListener = new StockBlockSortListener(this);

    @Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.quote_stock_block_activity);
        blockList = (BaseHList) findViewById(R.id.base_h_list);
        initBlockList();
        blockList.setOnItemClickListener(itemClickListener);
        blockList.setSortListener(sortListener);
        blockList.setPageListener(new BlockContentCallback(this));
    }

    /**
     * Resets to type 0 and sets six columns, all with id -1. No header is sortable, and
     * sortFieldId -1 leaves no arrow. Pushed refresh is turned off for this list.
     */
    private void initBlockList() {
        type = 0;
        headers = new String[]{"板块名称", "加权涨跌", "领涨股", "领涨幅", "领跌股", "领跌幅"};
        headerIds = new int[]{-1, -1, -1, -1, -1, -1};
        sortFieldId = -1;
        fieldCodes = new byte[]{113, 112, 116, 108, 110, 119, 109, 111, 115, 114};
        fieldTypes = new byte[]{36, -1, 35, 42, 38, 48, 39};
        sortColumn = 0;
        // The sort key is the stock product's type bits, cast to short.
        sortKey = (short) stock.getProduct().getTypeBits();
        blockList.setColumns(headers, headerIds, fieldTypes, fieldCodes, sortFieldId, sortColumn, sortKey);
        blockList.setRefreshEnabled(false);
    }

    private ArrayList<Byte> blockKeys;

    @Override
    protected void onResume() {
        super.onResume();
        // blockKeys is created again on every resume. Data is re-requested only once loaded is
        // set, because the first load happens on attach.
        blockKeys = new ArrayList<Byte>();
        if (loaded) {
            refreshData();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Sends the first request and sets loaded, so later resumes refresh as well.
        super.onAttachedToWindow();
        refreshData();
        Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
        loaded = true;
    }

    final void refreshData() {
        switch (type) {
            case 0:
                blockList.requestBlockData(stock.getProduct());
                break;
            case 1:
                blockList.requestSortedDataDesc(selectedBlock);
                break;
            case 2:
                blockList.requestSortedData(selectedBlock);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Cancels the pending request before the base class pauses.
        blockList.cancelRequest();
        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Resets the columns and goes back to type 0 without requesting. The onResume that follows
        // refreshes, because loaded is already true.
        initBlockList();
    }

    private AdapterView.OnItemClickListener itemClickListener = new StockBlockItemClickListener(this);
    @Override
    protected final boolean onShow() {
        return false;
    }

    @Override
    protected final void loadPrevStock(final Holding stock) {
        // Both previous and next reopen this screen for the given stock.
        ActivityNavigator.openStockBlock(this, stock);
    }

    @Override
    protected final void loadNextStock(final Holding stock) {
        ActivityNavigator.openStockBlock(this, stock);
    }

    @Override
    public final void updateTitle() {
        super.updateTitle();
        // For type 1, the title keeps what the superclass call set.
        switch (type) {
            case 0:
                titleText.setText("关联板块");
                break;
            case 2:
                titleText.setText(StringUtils.formatTitle(stock.getStockCode()));
                break;
        }
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_large));
        childTitleText.setVisibility(View.GONE);
        titleDownLayout.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
    }
    /**
     * BlockInfoHandler that applies quote batches to this screen's stock and title.
     */
    public Handler handler = new BlockInfoHandler(this);
}
