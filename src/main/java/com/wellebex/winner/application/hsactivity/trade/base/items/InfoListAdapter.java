/*
 * Adapter showing each row of a MultiRecordResponse as up to eight values, two per line, colored
 * by buy/sell direction or by profit. tradeData acts as a cursor: getItem and each bind move its
 * row index through mapPosition, so any read depends on the index set last. setEightItems or
 * setSixItems must supply the record and column indexes before rows are bound; getCount is 0 while
 * tradeData is null. Subclasses may override mapPosition to reorder rows, and bindSixInfoView
 * binds a six-value layout into an already-inflated view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 8项信息Adapter
 */
public class InfoListAdapter extends BaseAdapter {
	protected Context context;
	protected List<Integer> columnIndexes;
	/**
	 * Shared record whose row index is changed by every getItem and every bind.
	 */
	public MultiRecordResponse tradeData;
	/**
	 * -1 matches neither branch of getColorForType, so text stays colorOpaqueBlack until
	 * resetColorType sets 0.
	 */
	private int colorType = -1;

	public InfoListAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return tradeData == null ? 0 : tradeData.getRowCount();
	}

	public Object getItem(int position) {
		if (tradeData == null)
			return null;
		// Returns the same record object for every position, with only its cursor moved; what it
		// yields is valid only until the next call that moves the cursor.
		tradeData.setRowIndex(mapPosition(position));
		return tradeData;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Four lines of two values, matching the eight TextViews.
		int viewcount = 4;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.trade_eightinfo_list_item, null);
		}
		LinearLayout[] views = new LinearLayout[viewcount];

		views[0] = (LinearLayout) convertView.findViewById(R.id.eightinfo_firstlinear);
		views[1] = (LinearLayout) convertView.findViewById(R.id.eightinfo_secondlinear);
		views[2] = (LinearLayout) convertView.findViewById(R.id.eightinfo_thirdlinear);
		views[3] = (LinearLayout) convertView.findViewById(R.id.eightinfo_fouthlinear);
		TextView[] tvs = new TextView[8];
		tvs[0] = (TextView) convertView.findViewById(R.id.tv0);
		tvs[1] = (TextView) convertView.findViewById(R.id.tv1);
		tvs[2] = (TextView) convertView.findViewById(R.id.tv2);
		tvs[3] = (TextView) convertView.findViewById(R.id.tv3);
		tvs[4] = (TextView) convertView.findViewById(R.id.tv4);
		tvs[5] = (TextView) convertView.findViewById(R.id.tv5);
		tvs[6] = (TextView) convertView.findViewById(R.id.tv6);
		tvs[7] = (TextView) convertView.findViewById(R.id.tv7);
		// 根据有几个数据，来决定显示多少行
		int rowcount = (columnIndexes.size() + 1) / 2;

		for (int i = 0; i < viewcount; i++) {
			if (i < rowcount && tradeData != null) {
				views[i].setVisibility(View.VISIBLE);
			} else {
				views[i].setVisibility(View.GONE);
			}
		}
		// 设置实际值和颜色
		if (tradeData != null) {
			// Re-seeks here because other calls may have moved the shared cursor since this row
			// was last bound.
			tradeData.setRowIndex(mapPosition(position));
			// At most eight indexes are shown, each in the same color computed from the current
			// row.
			for (int i = 0; i < 8 && i < columnIndexes.size(); i++) {
				tvs[i].setText(tradeData.getColumnValue(columnIndexes.get(i)));
				tvs[i].setTextColor(getColorForType(tradeData, colorType));
			}
		}
		return convertView;
	}

	/**
	 * Same scheme as getView with three lines and six values, but it binds into a view the caller
	 * has already inflated.
	 */
	protected void bindSixInfoView(int position, View convertView) {
		int viewcount = 3;
		LinearLayout[] views = new LinearLayout[viewcount];

		views[0] = (LinearLayout) convertView.findViewById(R.id.sixinfo_firstlinear);
		views[1] = (LinearLayout) convertView.findViewById(R.id.sixinfo_secondlinear);
		views[2] = (LinearLayout) convertView.findViewById(R.id.sixinfo_thirdlinear);
		TextView[] tvs = new TextView[6];
		tvs[0] = (TextView) convertView.findViewById(R.id.tv0);
		tvs[1] = (TextView) convertView.findViewById(R.id.tv1);
		tvs[2] = (TextView) convertView.findViewById(R.id.tv2);
		tvs[3] = (TextView) convertView.findViewById(R.id.tv3);
		tvs[4] = (TextView) convertView.findViewById(R.id.tv4);
		tvs[5] = (TextView) convertView.findViewById(R.id.tv5);
		// 根据有几个数据，来决定显示多少行
		// 每行两个数据，总共6个数
		int rowcount = (columnIndexes.size() + 1) / 2;
		// Example: six indexes give (6+1)/2 = 3, so all three lines show; one or two indexes show
		// only the first line.
		for (int i = 0; i < viewcount; i++) {
			if (i < rowcount && tradeData != null) {
				views[i].setVisibility(View.VISIBLE);
			} else {
				views[i].setVisibility(View.GONE);
			}
		}
		// 设置实际值和颜色
		if (tradeData != null) {
			tradeData.setRowIndex(mapPosition(position));
			for (int i = 0; i < 6 && i < columnIndexes.size(); i++) {
				tvs[i].setText(tradeData.getColumnValue(columnIndexes.get(i)));
				tvs[i].setTextColor(getColorForType(tradeData, colorType));
			}
		}
	}

	/**
	 * Null messages defaults to columns 0 to 5, but only when getFundRows() is non-null; otherwise
	 * columnIndexes keeps its previous value. A non-null list is stored by reference, so later
	 * changes to it appear on the next bind. No observers are notified here.
	 */
	public void setSixItems(MultiRecordResponse multiRecord, List<Integer> messages) {
		tradeData = multiRecord;

		if (messages == null) {
			if (tradeData.getFundRows() != null) {
				columnIndexes = new ArrayList<Integer>(6);
				columnIndexes.add(0);
				columnIndexes.add(1);
				columnIndexes.add(2);
				columnIndexes.add(3);
				columnIndexes.add(4);
				columnIndexes.add(5);
			}
		} else
			columnIndexes = messages;
	}

	/**
	 * 设置八个显示项的数据表格记录和列下标
	 * 
	 * @param multiRecord
	 *            数据表格记录
	 * @param messages
	 *            列下标的集合
	 */
	public final void setEightItems(MultiRecordResponse multiRecord, List<Integer> messages) {
		// Same rules as setSixItems, with a default of columns 0 to 7.
		tradeData = multiRecord;

		if (messages == null) {
			if (tradeData.getFundRows() != null) {
				columnIndexes = new ArrayList<Integer>(8);
				columnIndexes.add(0);
				columnIndexes.add(1);
				columnIndexes.add(2);
				columnIndexes.add(3);
				columnIndexes.add(4);
				columnIndexes.add(5);
				columnIndexes.add(6);
				columnIndexes.add(7);
			}
		} else
			columnIndexes = messages;
	}

	/**
	 * 使用按买卖方向的颜色类型
	 */
	public final void resetColorType() {
		colorType = 0;
	}

	/**
	 * 按颜色类型取文字颜色
	 * 
	 * @param color
	 *            1按盈亏金额取颜色，0按买卖方向取颜色
	 */
	public int getColorForType(MultiRecordResponse tradeData, int color) {

		// Mode 1 uses income_balance, falling back to hold_profit when it is empty. "12.5" gives
		// colorMutedGray, while "0" or "-3" gives colorDarkBlue. An unparsable value is judged by
		// a leading minus sign. If both fields are empty, the result is colorOpaqueBlack.
		if (color == 1) {
			String moneyRelatedColor = tradeData.getString("income_balance");

			if (moneyRelatedColor.length() == 0)
				moneyRelatedColor = tradeData.getString("hold_profit");

			if (moneyRelatedColor.length() != 0) {
				try {
					double me = Double.parseDouble(moneyRelatedColor);
					if (me > 0)
						return StockColors.colorMutedGray;
					return StockColors.colorDarkBlue;
				} catch (NumberFormatException ex) {
					if (moneyRelatedColor.startsWith("-"))
						return StockColors.colorDarkBlue;
					return StockColors.colorMutedGray;
				}
			}

		} else if (color == 0) {
			// Mode 0 replaces a blank entrust_bs with bs_name. "1", 买入 and 买 give colorMutedGray;
			// "2", 卖出 and 卖 give colorDarkBlue. Any other non-empty value gives black without
			// consulting entrust_bs_name, which is checked only when both fields are empty.
			String entrustBs = tradeData.getString("entrust_bs");

			if (StringUtils.isBlank(entrustBs)) {
				entrustBs = tradeData.getString("bs_name");
			}

			if (!StringUtils.isEmpty(entrustBs)) {
				if ("1".equals(entrustBs) || "买入".equals(entrustBs) || "买".equals(entrustBs)) {
					return StockColors.colorMutedGray;
				}
				if ("2".equals(entrustBs) || "卖出".equals(entrustBs)
						|| "卖".equals(entrustBs)) {
					return StockColors.colorDarkBlue;
				}
			} else {
				String entrustBilldirection = tradeData.getString("entrust_bs_name");
				if (!StringUtils.isEmpty(entrustBilldirection)) {
					if ("买入".equals(entrustBilldirection)) {
						return StockColors.colorMutedGray;
					}
					if ("卖出".equals(entrustBilldirection)) {
						return StockColors.colorDarkBlue;
					}
				}
			}
		}
		return StockColors.colorOpaqueBlack;
	}

	/**
	 * 将view的position直接代理为recordData的index，子类可以修改它
	 */
	public int mapPosition(int position) {
		// Overrides must return an index from 0 to rowCount-1, because the result goes straight to
		// setRowIndex.
		return position;
	}

}
