/*
 * Runs a paged trade query and renders its result sets into a TitleListView. buildRequest reads
 * the query's config entry, and bindListView resets paging and hooks up the pull listener.
 * setLoadCallback triggers the first load, and fillRequestParams adds the page size and cursor.
 * handleResponse parses the reply into TitleItems and installs a new adapter. Paging state is
 * shared with PullRefreshListener, which guards it with lock, and each parse rewrites headerInfo
 * and the TextSpec fields.
 */
package com.wellebex.winner.trade.query;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TextSpec;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class TradeQueryController implements TradeQueryDataSource {

	private String queryParam;

	/**
	 * Empty array used only as the monitor for the pull listener's synchronized blocks.
	 */
	byte[] lock = new byte[] {};
	protected boolean hasMore;
	/**
	 * Pages already scrolled past, newest on top; each bindListView replaces it.
	 */
	protected Stack<MultiRecordResponse> pageStack;
	protected MultiRecordResponse currentResponse;
	/**
	 * Requests ask for one row more than this, so an extra row signals a further page.
	 */
	protected short pageSize = 20;
	TitleListView listView;
	PageLoader loadCallback;
	/**
	 * Cursor sent as position_str; null means start from the beginning.
	 */
	protected String positionStr;
	private boolean showDate;
	private boolean configFlag;
	private RowData headerInfo;
	private TextSpec stockCodeView;
	private TextSpec bsNameView;
	private TextSpec amountView;
	private String positionParam;
	private String queryType;
	/**
	 * The response being parsed, kept so bindColumn can read withdraw_flag from the current row.
	 */
	private MultiRecordResponse rowSource;
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullRefreshListener(
			this);

	public TradeQueryController() {
	}

	public TradeQueryController(String queryParam) {
		this.queryParam = queryParam;
	}

	@Override
	public RequestPacket buildRequest() {
		// Without a query key no config is looked up; a MultiRecordResponse built from 103 and 401
		// is returned instead.
		if (TextUtils.isEmpty(queryParam)) {
			return new MultiRecordResponse(103, 401);
		}

		// The entry must exist, because applyConfig reads its fields without a null check.
		ConfigValue cv = WinnerApplication.getInstance()
				.getConfigManager().getConfigMap().get(queryParam);
		int error = applyConfig(cv);
		// A zero code yields no request. The code is zero when errorInfo is missing, zero or
		// unparseable.
		if (error == 0) {
			return null;
		}

		if (WinnerApplication.getInstance().getConnectionManager()
				.getCurrentSession() != null) {
			int funcEntry = WinnerApplication.getInstance()
					.getConnectionManager().getCurrentSession().getSession()
					.getTradeType();
			int stepId = 5003;

			// The step id follows the session's trade type. Type 1 gives 103, except code 10454
			// keeps 5003; type 3 gives 112, type 4 gives 18, and any other type gives 103.
			switch (funcEntry) {

			case 1:
				// 错误号 10454 时保留 5003
				if (error != 10454) {
					stepId = 103;
				}
				break;
			case 3:
				stepId = 112;
				break;
			case 4:
				stepId = 18;
				break;
			default:
				stepId = 103;
				break;
			}

			return new MultiRecordResponse(stepId, error);
		}

		return null;
	}

	@Override
	public final RowData getHeaderInfo() {
		return headerInfo;
	}

	public final List<TitleItem> parseRecords(MultiRecordResponse data) {
		return parseRecords(data, 0);
	}

	@Override
	public final List<TitleItem> parseResponse(ResponseMessage msg) {
		MultiRecordResponse data = new MultiRecordResponse(msg.getData());
		int funcId = msg.getFunctionId();
		return parseRecords(data, funcId);
	}

	/**
	 * Returns null when error_no holds any other value or no columns are found. It returns an
	 * empty list, after a toast, when there are no rows; handleResponse disables refresh only on
	 * null.
	 */
	public final List<TitleItem> parseRecords(MultiRecordResponse data,
			int funcId) {
		rowSource = data;
		String errorNo = data.getString("error_no");
		List<TitleItem> items = null;

		if (TextUtils.isEmpty(errorNo) || errorNo.equals("0")
				|| errorNo.equals("错误代码")) {
			int[] keys = data.getFundRows();
			if (keys.length == 0) {
				return null;
			}
			DatasetImpl rs = data.getResultSet();
			String[] headers = new String[keys.length];
			// Only the first 6 columns get headers for function 7431, and the first 8 for other
			// functions; later slots stay null.
			for (int i = 0; i < keys.length; i++) {
				if (funcId == 7431) {
					if (i < 6) {
						headers[i] = data.getColumnTwo(keys[i]);
					}
				} else {
					if (i < 8) {
						headers[i] = data.getColumnTwo(keys[i]);
					}
				}
			}

			// This query uses a fixed header row, and below a fixed key list, instead of the
			// reply's columns.
			if ("1-21-17-13".equals(queryParam)) {
				headers = new String[] { "名称", "代码", "日期", "", "分红", "" };
			}

			headerInfo = new RowData(headers);
			items = new ArrayList<TitleItem>();

			data.rewind();
			if (data.getRowCount() <= 0) {
				StringUtils.showToast("没有委托数据!");
				return items;
			}

			while (data.nextRow()) {
				TitleItem item = new TitleItem();

				if ("1-21-17-13".equals(queryParam)) {
					String[] dskey = new String[] { "fund_name", "fund_code",
							"date", "placeholder", "shares", "placeholder" };
					item.setDate(data.getString("entrust_date"));
					for (int i = 0; i < 6; i++) {
						String value = rs.getString(dskey[i]);
						bindColumn(dskey[i], value, item, funcId);
					}

				} else {
					for (int i = 0; i < keys.length; i++) {
						if (funcId == 7431) {
							if (i >= 6) {
								break;
							}
						} else {
							if (i >= 8) {
								break;
							}
						}
						if (9123 == funcId) {
							item.setDate(data.getString("exercise_date"));
						}

						// The date is set on every column pass, so with showDate on it overwrites
						// the exercise date set just above.
						if (showDate) {
							String date = data.getString("entrust_date");
							if (StringUtils.isEmpty(date)) {
								date = data.getString("date_back");
							} else {
								date = data.getString("entrust_date");
							}
							item.setDate(date);
						}
						String key = rs.getColumnName(keys[i]);
						String value = data.getColumnValue(keys[i]).trim();
						bindColumn(key, value, item, funcId);
					}
				}

				// The side text comes from the TextSpec bindColumn last made for bs_name or
				// entrust_bs, or else straight from the row. These fields are not cleared between
				// rows.
				String bsName = "";
				if (bsNameView != null && !"".equals(bsNameView)) {
					bsName = bsNameView.getText();
				} else {
					bsName = data.getResultSet().getString("bs_name");
					if (StringUtils.isEmpty(bsName)) {
						bsName = data.getResultSet().getString("entrust_bs");
					}
				}

				// Sell text colours the code and side columns with the down colour and buy text
				// with the up colour. Any other text turns only the code grey, and an empty side
				// leaves colours unchanged.
				if (!TextUtils.isEmpty(bsName)) {
					boolean isSell = (bsName.contains("卖")) ? true
							: (bsName.contains("卖出"));
					boolean isBuy = (bsName.contains("买")) ? true : (bsName
							.contains("买入"));
					if (isSell) {
						if (stockCodeView != null) {
							stockCodeView.setTextColor(WinnerApplication.getInstance()
									.getContext().getResources()
									.getColor(R.color.stock_down_color));
						}
						if (bsNameView != null && !"".equals(bsNameView)) {
							bsNameView.setTextColor(WinnerApplication.getInstance()
									.getContext().getResources()
									.getColor(R.color.stock_down_color));
						}
					} else if (isBuy) {
						if (stockCodeView != null) {
							stockCodeView.setTextColor(WinnerApplication.getInstance()
									.getContext().getResources()
									.getColor(R.color.stock_up_color));
						}
						if (bsNameView != null && !"".equals(bsNameView)) {
							bsNameView.setTextColor(WinnerApplication.getInstance()
									.getContext().getResources()
									.getColor(R.color.stock_up_color));
						}
					} else {
						// 默认为灰色
						if (stockCodeView != null) {
							stockCodeView.setTextColor(WinnerApplication.getInstance()
									.getContext().getResources()
									.getColor(R.color._454545));
						}
					}
				}

				item.setName(data.getString("business_flag"));
				item.setCode(data.getString("exchange_type"));

				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Appends one column's text to item. stock_code, bs_name/entrust_bs and entrust_amount are
	 * also kept in fields for later colouring and return early. income_balance is coloured by its
	 * sign: "-12.5" gets the down colour and "3" the up colour.
	 */
	private void bindColumn(String appType, String value, TitleItem item,
			int funcId) {
		int colorResId = -1;
		if (appType.equals("income_balance")) {
			if (!TextUtils.isEmpty(value)) {
				if (value.charAt(0) == '-') {
					colorResId = R.color.stock_down_color;
				} else {
					colorResId = R.color.stock_up_color;
				}
			}
		} else if (appType.equals("stock_code")) {
			stockCodeView = new TextSpec(value);
			item.addText(stockCodeView);
			return;
		} else if (appType.equals("bs_name") || appType.equals("entrust_bs")) {
			if ("xsdzq".equals(WinnerApplication.getInstance().getAppType())) {
				if (appType.equals("entrust_bs_name") || appType.equals("bs_name")|| appType.equals("entrust_bs")) {
					bsNameView = new TextSpec(value);
				} else {
					return;
				}
			} else {
				bsNameView = new TextSpec(value);
			}
			item.addText(bsNameView);
			return;
		} else if (appType.equals("entrust_amount")) {
			amountView = new TextSpec(value);
			item.addText(amountView);
			return;
		}
		
		if (colorResId == -1) {
			item.addText(new TextSpec(value));
		} else {
			int color = WinnerApplication.getInstance().getContext()
					.getResources().getColor(colorResId);
			TextSpec t = new TextSpec(value, color);
			item.addText(t);
		}

		// Runs after every plain column, so the stamp and label are set again for each one.
		if ("1-21-21-5-1".equals(queryParam)) {
			item.setStamp1(WinnerApplication.getInstance().getContext()
					.getResources().getDrawable(R.drawable.redeem));
			item.setLabel("赎回");
		} else if ((funcId == 10452 || funcId == 10453
				&& "1".equals(rowSource.getString("withdraw_flag")))
				&& !StringUtils.isWithdrawDisabled()) {
			Drawable otc = WinnerApplication.getInstance().getContext().getResources()
				.getDrawable(R.drawable.otc_withdraw);
			item.setStamp2(otc);
			item.setExtraText("撤单");
		}
	}

	/**
	 * Copies the display settings from cv and returns the leading number of errorInfo. "10454-x"
	 * gives 10454; a null errorInfo or a non-numeric lead gives 0.
	 */
	private int applyConfig(ConfigValue cv) {
		showDate = cv.showDate;
		configFlag = cv.configFlag;

		String fieldKeys = cv.errorInfo;

		positionParam = cv.positionParam;

		queryType = cv.queryType;

		if (fieldKeys == null) {
			return 0;
		}

		String[] errorTmp = fieldKeys.split("-");
		int ret = 0;
		try {
			ret = Integer.valueOf(errorTmp[0]);
		} catch (Exception e) {
			// 无法解析时按 0 处理
		}

		return ret;
	}

	public final boolean isShowDate() {
		return showDate;
	}

	public final boolean isConfigFlag() {
		return configFlag;
	}

	/**
	 * Splits positionParam at ';' and each part at its first '=': "a=1;b=2" gives {a=1, b=2}.
	 * Parts with no '=' or with '=' first are dropped.
	 */
	public final Map<String, String> getPositionMap() {
		Map<String, String> posMap;
		if (positionParam == null || "".equals(positionParam)) {
			return null;
		}
		posMap = new HashMap<String, String>();

		String[] tempFieldStr = positionParam.split(";");
		for (int i = 0; i < tempFieldStr.length; i++) {
			int x = tempFieldStr[i].indexOf('=');
			int len = tempFieldStr[i].length();
			if (x > 0) {
				posMap.put(tempFieldStr[i].substring(0, x),
						tempFieldStr[i].substring(x + 1, len));
			}
		}

		return posMap;
	}

	public final String getQueryType() {
		return queryType;
	}

	public final MultiRecordResponse getCurrent() {
		return currentResponse;
	}

	/**
	 * Each bind creates a fresh pageStack and clears the cursor, so earlier pages are forgotten and
	 * the next load starts at the first page. This must happen before any pull gesture, which uses
	 * the stack.
	 */
	public final void bindListView(TitleListView listView,
			ListItemClickListener listener) {
		this.listView = listView;
		pageStack = new Stack<MultiRecordResponse>();
		positionStr = null;

		if (listView != null) {
			listView.setRefreshListener(refreshListener);
			if (listener != null) {
				listView.setFilter(listener);
			}
		}
	}

	/**
	 * Requests the first page at once; handleResponse needs the list view that bindListView sets.
	 */
	public final void setLoadCallback(PageLoader callback) {
		loadCallback = callback;
		loadCallback.loadNextPage();
	}

	public final void fillRequestParams(RequestPacket p) {
		// With pageSize 20 this asks for 21 rows; an empty position_str asks for the first page.
		p.putString("request_num", String.valueOf(pageSize + 1));
		if (positionStr != null) {
			p.putString("position_str", positionStr);
		} else {
			p.putString("position_str", "");
		}
	}

	public final void handleResponse(ResponseMessage msg) {
		byte[] data = msg.getData();
		currentResponse = new MultiRecordResponse(data);
		int count = currentResponse.getRowCount();
		// A count above pageSize, such as 21, means a further page exists.
		if (count > pageSize) {
			currentResponse.isNullAt(currentResponse.getRowCount() - 1);
			hasMore = true;
		} else {
			hasMore = false;
		}

		int funcId = msg.getFunctionId();
		//定投
		if (funcId == 7413) {
			for (int i = currentResponse.getRowCount(); i >= 0; i--) { // 倒序遍历，删除行不影响未遍历的下标
				currentResponse.setRowIndex(i);
				String cur_state = currentResponse.getString("aip_allow");
				if (cur_state == null || "".equals(cur_state)
						|| "0".equals(cur_state)) { // 去除 aip_allow 为空或 0 的数据
					currentResponse.isNullAt(i); 
				}
			}
		}
		
		TitleListAdapter adapter = new TitleListAdapter(WinnerApplication
				.getInstance().getContext());
		List<TitleItem> items = parseRecords(currentResponse);
		
		// Null means an error reply or no columns, so pulling is turned off.
		if (items == null) {
			listView.disableRefresh();
			return;
		}
		
		adapter.setItems(items);
		adapter.setColumns(getHeaderInfo());
		
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Ends the spinner started by the pull-up that led to this load.
		listView.getPullListView().onRefreshComplete();

		if (items.size() != 0) {
			pageStack.size();
		}
	}
}
