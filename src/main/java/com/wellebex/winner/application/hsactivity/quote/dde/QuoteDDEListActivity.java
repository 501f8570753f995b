/*
 * Shows a horizontal quote list of DDE money-flow indicators, with a function bar of market tabs.
 * getFunctionTitles parses the comma-separated "name-id" market preference. It turns the first
 * primaryCount entries into tabs and puts the rest into a "more" menu, and it takes the title and
 * markedId from the first entry. initContent defines the columns and the default sort. If
 * selfSelectFirst is already set, it also loads the user's own stock codes into quoteList, so that
 * flag has to be set by getFunctionTitles or onSelfStocksSelected before initContent runs.
 * handleMenuItem maps each menu item to a switchMarket call with a market id and name.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuoteDDEListActivity extends AbstractBaseHListActivity implements ListViewCallback{
	public final int maxItems = 18;
	public final int pageSize = 10;
	/**
	 * The number of preference entries shown as tabs. Entries after these go to the "more" menu.
	 */
	public final int primaryCount = 3;
	public final int secondaryCount = 3;
	FunctionBarFilter detailAdapter;
	/**
	 * Maps each tab name to the id text that followed it in the preference.
	 */
	HashMap<String  , String> subMarketNames = new HashMap<String, String>();
	/**
	 * Preference entries beyond the tab count, kept in raw "name-id" form for the "more" menu.
	 */
	ArrayList<String> extraSubMarkets = new ArrayList<String>();
	String moreLabel = "更多";
	private boolean selfSelectFirst;

	@Override
	protected final void initContent() {
		columnTitles = new String[] { "股票名称", //0 
									 "当日",//1 
									 "3日",//2
									 "10日",//3
									 "主力净流入",//4
									 "涨幅",//5 
									 "涨跌",//6
		};
		// One id per column title, in the same order. The four indicator columns use 11000 to
		// 11003.
		columnIds = new int[] { -1, 11000, 11001, 11002, 11003, -1, -1 };
		columnTypes = new byte[] { 1, 102, 103, 104, 105,
				2, 4, 5, 49, 47,
				48, 50, 51 };
		columnFormats = new byte[] { 0, 1, 29, 30, 31, 32, 4, 3
		};
		// The list is sorted by default on the first indicator column, 11000 ("当日").
		sortId = 11000;
		if(selfSelectFirst)
			loadSelfStocks();
		titleColumn = 1;
	}

	public final void loadSelfStocks() {
		String[] selfStocksCodes = getWinnerApplication().getSettingsStore()
				.getMyStockCodes();
		if (selfStocksCodes == null)
			return;
		// Reuses the existing list by clearing it, or creates one if there is none. If the stored
		// codes are null, the method returns earlier and leaves quoteList as it was.
		if( quoteList == null){
			quoteList = new ArrayList<Identifier>();
		} else if (quoteList.size() > 0) {
			quoteList.clear();
		}
		
		for (String selfCode : selfStocksCodes) {
    		Log.d("MyStockActivity", selfCode);
			// Empty entries in the stored codes are skipped and never converted to identifiers.
			if ("".equals(selfCode)) {
				continue;
			}
			Identifier code = StringUtils.toIdentifier(selfCode);
            quoteList.add(code);
		}
		// With at least one code, markedId is set to -1 and the adapter is left alone. Only when
		// no code remains are the adapter's rows reset to zero.
		if(quoteList!=null && quoteList.size()>0){
			markedId = -1;
			return;
		}
		if (adapter != null) {
            adapter.setRowCount(0);
            adapter.notifyDataSetChanged();
			markedId = -1;
		}
	}
	
	/**
	 * Marks the self-selected list as the current market, so that initContent loads the
	 * self-selected codes again when the content is rebuilt.
	 */
	static void onSelfStocksSelected(QuoteDDEListActivity activity) {
		activity.selfSelectFirst = true;
	}

	@Override
    protected final String buildTitle() {
		super.buildTitle();
		return title+"-DDE决策";
	}

	@Override
	public final FunctionBarFilter getFunctionAdapter() {

		if (detailAdapter == null) {
			detailAdapter = new DdxItemClickListener(this);
		}
		return detailAdapter;
	}

	@Override
	public final String[] getFunctionTitles() {
		String dde_market_string = getWinnerApplication().getPreferences()
				.getString("dde_market_type");
		// entries are "name-id", separated by commas
		String[] markets = dde_market_string.split(",");
		String[] keys;
		String marketName, marketTypeId;
		ArrayList<String> primaryMarket = new ArrayList<String>();
		if (markets.length > 0) {
			// The first entry decides the starting market. A first name of "自选股" turns on loading
			// of the user's own codes.
			String label =  markets[0].split("-")[0];
			if(label.equals("自选股")){
				selfSelectFirst = true;
			}else{
				markedId = Short.decode(markets[0].split("-")[1]);
			}
		}
		// An entry without a "-" makes keys[1] throw. Every entry must have the form "name-id".
		for (int i = 0; i < markets.length && i < primaryCount; i++) {
			keys = markets[i].split("-");
			marketName = keys[0];
			marketTypeId = keys[1];
			primaryMarket.add(marketName);
			subMarketNames.put(marketName, marketTypeId);
		}
		// The title and markedId always come from the first entry, even when that entry is the
		// self-selected list. Short.decode also accepts hex ids written with a "0x" prefix.
		title = markets[0].split("-")[0];
		markedId = Short.decode(markets[0].split("-")[1]);
		// With entries "A-4353,B-4609,C-4097,D-4102", the tabs become A, B, C and "更多", and D goes
		// into the menu with id 4102.
		for (int i = primaryCount; i < markets.length; i++) {
			extraSubMarkets.add(markets[i]);
		}
		if (extraSubMarkets.size() > 0) {
			primaryMarket.add(moreLabel);
			ArrayList<ContextMenuItem> contextMenuItems = new ArrayList<ContextMenuItem>();
			for (String subMarketString : extraSubMarkets) {
				keys = subMarketString.split("-");
				marketName = keys[0];

				marketTypeId = keys[1];
				contextMenuItems.add(new ContextMenuItem(
						R.string.mt_stockSubMarket, marketName, Integer.decode(marketTypeId)));
			}
			showMoreMenu(contextMenuItems
					.toArray(new ContextMenuItem[] {}));
		}
		return primaryMarket.toArray(new String[] {});
	}


	/**
	 * Every indicator view resets the sort to column 11000, switches with market id 1 under the
	 * given name, and then sorts ascending.
	 */
	private void loadMarket(String marketName) {
		sortId = 11000;
		switchMarket(1, marketName);
		sortAscending();
	}
	
	
    @Override
    protected final boolean handleMenuItem(View convertView, ContextMenuItem item) {
    	int marketId;
    	String marketName;
    	switch (item.itemId) {
			case R.string.mt_dde_zixuan:
	            // The list is loaded from the settings store before the switch, using -1 as the
	            // market id.
	            quoteList = getWinnerApplication().getSettingsStore().getMyStockList();
				marketId = -1;
				marketName = "自选股";
				switchMarket(marketId, marketName);
				return true;
			case R.string.mt_dde_net_flow:
				marketName = "净流入";
				loadMarket(marketName);
				return true;
			case R.string.mt_dde_DDX1:
				marketName = "当日";
				loadMarket(marketName);
				return true;
			case R.string.mt_dde_DDX3:
				marketName = "3日";
				loadMarket(marketName);
				return true;
			case R.string.mt_dde_DDX10:
				marketName = "10日";
				loadMarket(marketName);
				return true;
			case R.string.mt_dde_sh_a:
				marketId = 4353;
				marketName = "上证A股";
				switchMarket(marketId, marketName);
				return true;
			case R.string.mt_dde_a:
				marketId = 4097;
				marketName = "沪深A股";
				switchMarket(marketId, marketName);
				return true;
			case R.string.mt_dde_sz_a:
				marketId = 4609;
				marketName = "深证A股";
				switchMarket(marketId, marketName);
				return true;
			case R.string.mt_dde_zhongXiaoBan:
				marketId = 4102;
				marketName = "中小板";
				switchMarket(marketId, marketName);
				return true;		
			case R.string.mt_dde_chuangYeBan:
				marketId = 4109;
				marketName = "创业板";
				switchMarket(marketId, marketName);
				return true;
			case R.string.mt_stockSubMarket:
				// The unboxed menu data is cast to short, so ids above 32767 wrap around.
				short subMarketId = (short) ((int)((Integer)item.data));
				SecurityInfoTable.getInstance();
				IndexItem indexItem = SecurityInfoTable.getInfo(subMarketId);
				// If the id is not in the security table, the item is still reported as handled,
				// but no switch happens and the menu stays open.
				if (indexItem != null) {
					String name = indexItem.name.trim();
					switchMarket(subMarketId, name);
					dismissMoreMenuDialog();
					return true;
				}
				return true;	
			default:
				return super.handleMenuItem(convertView, item);
    	}
    }

	@Override
	public final ViewGroup getContentLayout() {
		return null;
	}

	@Override
	public final ArrayList<Integer> getFunctionTextColors() {
		ArrayList<Integer> types = new ArrayList<Integer>();
			// The function bar gets a single text-colour entry, with the value 3.
			types.add(Integer.valueOf(3));
		return types;
	}

}
