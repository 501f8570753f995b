/*
 * Shows an option quote list whose mode comes from the "sort_option_type" preference read in
 * initContent; until then the field holds its default "0". In mode "0" it uses the base list's
 * requests and clicks with a fixed column set and market 28928. In any other mode it takes market
 * type and name from the launching intent, sends its own page requests, and opens the option
 * detail list for a tapped row. requestData and onListItemClick both branch on the stored mode.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

public class StockOptionActivity extends AbstractBaseHListActivity {

	private String sortOptionType = "0";

	@Override
	public final void requestData() {
		if (sortOptionType.equals("0")) {
			super.requestData();
		} else {
			// The sortRequest callback is removed before a new request is sent.
			ConnectionManager.removeCallback(sortRequest);
			// With no market id and no quote list there is nothing to request, so the adapter is
			// emptied and refreshed instead.
			if (markedId == -1 && (quoteList == null || quoteList.size() == 0)) {
				if (adapter != null) {
					adapter.setRowCount(0);
					runOnUiThread(new AdapterRefreshTask(this));
				}
			} else {
				// pageCount + 1 is sent as the page value, and the returned id is kept in
				// requestId.
				requestId = TradeRequests.sendResponsePacket(markedId, listType,
						(short) (pageCount + 1), sortId, sortOrder,
						columnTypes, quoteList, uiHandler);
			}
		}
	}

	@Override
	protected final void initContent() {
		sortOptionType = WinnerApplication2.getInstance().getPreferences()
				.getString("sort_option_type");
		if (sortOptionType.equals("0")) {
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"今开", "最高", "最低", "昨结算", "到期时间", "行权价" };
			columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051,
					10048, 10053, 10054, 10180, -1, -1 };
			columnTypes = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117, 72 };
			columnFormats = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24,
					46, 47 };
			sortId = 10058;

			title = "期权行情";
			titleColumn = 0;

			markedId = 28928;
			canLoad = true;
		} else {
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"成交额", "最高", "最低", "振幅", "量比", "换手" };
			columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
					10053, 10054, 10070, 10060, 10122 };
			columnTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
					12, 3, 93, 72 };
			columnFormats = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13,
					12 };
			sortId = 10057;
			titleColumn = 3;

			Intent intent = super.getIntent();
			// With no market_type extra this falls back to 0x7100, which is 28928, the same market
			// id used in mode "0".
			markedId = intent.getIntExtra("market_type", Short
					.decode("0X7100").shortValue());
			title = intent.getStringExtra("market_name");
			if (title == null) {
				title = "上海期权";
			}
			canLoad = false;
		}
	}

	@Override
	protected final void onListItemClick(ListView l, View v, int position,
			long id) {
		if (sortOptionType.equals("0")) {
			super.onListItemClick(l, v, position, id);
		} else {
			Holding holding = new Holding();
			// Nothing happens when there is no adapter or the item found by id is not a
			// ResponseMessage.
			if (adapter == null) {
				return;
			}
			if (!(adapter.getItem((int) id) instanceof ResponseMessage)) {
				return;
			}
			ResponseMessage message = (ResponseMessage) adapter
					.getItem((int) id);
			holding.setProduct(message.getKey());
			// Field 1's text is converted to a number and stored as the holding's current price.
			holding.setCurrentPrice((float) StringUtils.toNumber(message.getFieldText((byte) 1)));

			// "option_object_stock" is the extra StockOptionDetailListActivity reads in
			// onWellebexCreate.
			Intent intent = new Intent();
			intent.putExtra("option_object_stock", holding);
			// 进入详细期权行情列表界面
			ActivityNavigator.navigate(this, "1-35-1", intent);
		}
	}
}
