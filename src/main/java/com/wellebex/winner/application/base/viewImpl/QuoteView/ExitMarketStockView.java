/*
 * Lists delisted-stock blocks, paged from a per-block cache of identifiers. setupContent reads the
 * "exit_market_type" preference as comma-separated "code-name" entries and stores at most
 * maxMarkets of them. requestData asks uiHandler's ExitMarketMessageHandler for the block's stocks
 * while blockCache has no entry for currentBlock. Once it has an entry, requestData cuts one page
 * from it into resultItems and passes that page to super.requestData. savedOffset holds the real
 * page offset, which onDataEmpty restores, and onDataLoaded sets hasMore from the cached size.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ExitMarketStockView extends AbstractBaseHListView {

    String currentBlock = "退市板块";

    // 已查询过的板块数据
    HashMap<String, ArrayList<Identifier>> blockCache = new HashMap<String, ArrayList<Identifier>>();

    /**
     * Preference entries past the first three are ignored.
     */
    private int maxMarkets = 3;
    /**
     * Maps a market code to its block name, filled from the preference in setupContent.
     */
    private HashMap<String, String> marketBlockNames = new HashMap<String, String>();
    ArrayList<String> blockList = new ArrayList<String>();
    ArrayList<String> marketCodes = new ArrayList<String>();
    private String defaultBlock = "其他";

    /**
     * Page offset of the last local slice. It stays -1 until requestData has built one.
     */
    private short savedOffset = -1;

    public ExitMarketStockView(Context context, String s, Bundle bundle) {
        super(context, s, bundle);

        initView();
    }

    @Override
    public final void initView() {
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        sortFieldName = bundle.getString("market_name");
        if (sortFieldName == null) {
            sortFieldName = "上证退市";
        }
        // A sortFieldName that is not a stored market code leaves currentBlock null.
        this.currentBlock = marketBlockNames.get(sortFieldName);
        loadPage(-1, currentBlock);
    }

    @Override
    protected final void loadPage(int market, String type) {
        this.requestCode = market;
        this.startIndex = 0;
        pageIndex = 0;
        this.pageSize = 20;

        selectedIndex = -1;

        SecurityInfoTable.getInstance();
        IndexItem indexItem = SecurityInfoTable.getInfo(requestCode);
        if (indexItem != null) {
            selectedIndex = indexItem.category;
        }
        uiHandler.post(new ExitMarketRefreshRunnable(this));
        requestData();
    }

    /**
     * 配置内容
     */
    @Override
    protected final void setupContent() {
        sortFieldId = 0;
        columnTitles = (new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率"});
        columnIds = (new int[]{-1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1,});
        fieldTypes = (new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40,
                41, 14, 12, 3, 93, 72});
        fieldFlags = (new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16});
        sortFieldName = bundle.getString("market_name");
        String exitMarketInfo = WinnerApplication.getInstance().getPreferences().getString("exit_market_type");
        // The preference must be present, and each entry must contain '-'. For example, "X-a,Y-b"
        // adds X and Y to marketCodes and maps X to a and Y to b.
        String[] marketArray = exitMarketInfo.split(",");
        for (int j = 0; j < marketArray.length; j++) {
            if (j >= maxMarkets)
                break;
            String[] stockMarket = marketArray[j].split("-");
            String marketCode = stockMarket[0];
            String blockName = stockMarket[1];
            marketCodes.add(marketCode);
            marketBlockNames.put(marketCode, blockName);
        }
        if (sortFieldName == null) {
            sortFieldName = "上证退市";
        }
        currentBlock = marketBlockNames.get(sortFieldName);
        loadPage(-1, sortFieldName);
    }

    /**
     * 请求数据
     */
    @Override
    protected final void requestData() {
        ArrayList<Identifier> list = blockCache.get(currentBlock);
        if (list == null) {
            requestHandle = TradeRequests.requestBlockStocks(
                    uiHandler, currentBlock);
            return;
        } else {
            int blockSize = 0;
            // Takes a full page, or only what remains. With 45 cached, pageSize 20 and startIndex
            // 40, the page holds 5 items. With startIndex 20 it holds 20.
            if (list.size() - startIndex > pageSize) {
                blockSize = pageSize;
            } else {
                blockSize = list.size() - startIndex;
            }
            // A startIndex past the end makes blockSize negative, so nothing is requested.
            if (blockSize >= 0) {
                Identifier[] subIdentifiers = new Identifier[blockSize];
                resultItems = new ArrayList<Identifier>();
                System.arraycopy(list.toArray(new Identifier[0]), startIndex,
                        subIdentifiers, 0, blockSize);
                resultItems = new ArrayList<Identifier>(Arrays.asList(subIdentifiers));
                // The real offset is saved and startIndex is zeroed, because the base request now
                // works on the slice alone, starting at its first item.
                savedOffset = startIndex;
                startIndex = 0;
                super.requestData();
            }
        }
    }

    /**
     * 数据为空处理
     */
    @Override
    protected final void onDataEmpty() {
        super.onDataEmpty();
        // Puts back the offset of the slice that came back empty, and moves pageIndex there as
        // well.
        this.startIndex = this.savedOffset;
        this.pageIndex = this.startIndex;
    }

    /**
     * 数据加载完成显示
     */
    @Override
    protected final void onDataLoaded() {
        // More pages remain while the cached size is greater than startIndex plus pageSize. For
        // example, 45 cached items with startIndex 20 and pageSize 20 gives 45 > 40, which is
        // true.
        this.hasMore = blockCache.get(currentBlock) != null && blockCache.get(currentBlock).size() > this.startIndex + this.pageSize;
    }

    // 处理板块查询信息返回
    ResponseHandler uiHandler = new ExitMarketMessageHandler(this);

}
