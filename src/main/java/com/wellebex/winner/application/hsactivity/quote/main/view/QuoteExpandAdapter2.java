/*
 * Backs the main expandable quote list with data held in a MainQuoteExpandList, which it reads
 * afresh on every call and never copies. Group headers come from groupNames, and child counts and
 * rows come from the report mapped to each name. Block rows combine two summary reports,
 * group1FirstRow and group1SecondRow, with the lead-stock quotes in leadStockQuotes indexed by
 * leadStockCodes, giving up to six block cells tagged 0 to 5 for blockClickListener. Rows are
 * drawn by selecting a record in a report and turning it into CellSpec cells, so drawing moves
 * each report's cursor as a side effect.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StockColors;

/**
 * Adapter for the main quote list. Each group name is a key into quoteList.groupReports; a
 * MarketSummaryReport group is drawn as rows of three block cells, any other group as one stock
 * row per child.
 */
final class QuoteExpandAdapter2 extends BaseExpandableListAdapter {
	/**
	 * Every method reads the list's fields at call time, so changes to its maps or reports show up
	 * the next time the list asks the adapter.
	 */
	QuoteExpandAdapter2(MainQuoteExpandList list) {
		this.quoteList = list;
	}

	/**
	 * Returns the whole report for the group; childPosition is not used.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return this.quoteList.groupReports
				.get(this.quoteList.groupNames.get(groupPosition));
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Summary groups give at most two rows, each a fresh LinearLayout of up to three block cells.
	 * Other groups reuse convertView through a StockItemHolder tag and show one record per child.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if ((this.quoteList.groupReports.get(this.quoteList.groupNames
				.get(groupPosition)) instanceof MarketSummaryReport)) {
			if (childPosition == 0)
				synchronized (this.quoteList.group1FirstRow != null ? this.quoteList.group1FirstRow : this) {
					MarketSummaryReport summary = this.quoteList.group1FirstRow;
					LinearLayout rowLayout = new LinearLayout(
							this.quoteList.context);
					rowLayout
							.setBackgroundColor(StockColors
									.getColorById(R.color.white_list_bg));
					// The orientation is horizontal, so the
					// three cells sit side by side.
					rowLayout
							.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
									AbsListView.LayoutParams.WRAP_CONTENT));
					rowLayout.setOrientation(LinearLayout.HORIZONTAL);
					// Here childPosition is 0, so i runs from 0 to 2 and serves as the record
					// index in group1FirstRow, the lead-stock index and the click tag.
					for (int i = childPosition * 3; i < (childPosition + 1) * 3; i++) {
						// The lead-stock cursor moves before the null check, so it moves even when
						// no cell is drawn.
						if (this.quoteList.leadStockQuotes != null)
							this.quoteList.leadStockQuotes.select(i);
						// Without a first-row report the loop stops and an empty row is returned.
						if (summary == null)
							break;
						summary.select(i);
						CellSpec[] cells = QuoteCellBuilder.buildRowCells(
								summary, this.quoteList.blockColumns);
						LinearLayout blockItem = (LinearLayout) LayoutInflater
								.from(this.quoteList.context).inflate(
										R.layout.quote_block_item, null);
						// Zero width with weight 1 splits the row width equally among the cells.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								0, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.weight = 1.0F;
						blockItem
								.setLayoutParams(layoutParams);
						blockItem.setGravity(Gravity.CENTER);
						blockItem
								.setOnClickListener(this.quoteList.blockClickListener);
						// The tag tells blockClickListener which block, from 0 to 5, was tapped.
						blockItem.setTag(Integer.valueOf(i));
						TextView blockNameView = (TextView) blockItem
								.findViewById(R.id.block_name);
						TextView blockPercentView = (TextView) blockItem
								.findViewById(R.id.block_percent);
						TextView leadNameView = (TextView) blockItem
								.findViewById(R.id.lead_stock_name);
						TextView leadValueView = (TextView) blockItem
								.findViewById(R.id.lead_stock_value);
						TextView leadPercentView = (TextView) blockItem
								.findViewById(R.id.lead_stock_percent);
						blockNameView.setText(cells[0].getText());
						String blockPercent = cells[1].getText();
						// Non-negative values get a sign, so "1.25" becomes "+1.25" while "-0.80"
						// stays as it is.
						if (!blockPercent.startsWith("-"))
							blockPercent = "+" + blockPercent;
						blockPercentView.setText(blockPercent);
						blockPercentView.setTextColor(cells[1].getColor());
						leadNameView.setText(cells[2].getText());
						String leadValue = "--";
						// The lead price is shown only if a code exists at this index and
						// selectKey finds its quote; otherwise "--" stays.
						if ((this.quoteList.leadStockQuotes != null)
								&& (i < this.quoteList.leadStockCodes.size())
								&& (this.quoteList.leadStockQuotes
										.selectKey(this.quoteList.leadStockCodes
												.get(i)))) {
							float price = this.quoteList.leadStockQuotes
									.getAveragePrice(); // field 49, the latest price the request asks for
							// The price is formatted with the number format that SecurityInfoTable
							// gives for that lead stock's code.
							leadValue = ""
									+ SecurityInfoTable
											.formatFor(
													this.quoteList.leadStockCodes
															.get(i))
											.format(price);
						}
						leadValueView.setText(leadValue);
						// Cell 4 holds the lead stock's change and gets the same sign rule as the
						// block change.
						String leadPercent = cells[4].getText();
						if (!leadPercent.startsWith("-"))
							leadPercent = "+" + leadPercent;
						leadPercentView.setText(leadPercent);
						rowLayout.addView(blockItem);
					}
					return rowLayout;
				}
			// The second row reads records 0 to 2 of group1SecondRow but uses 3 to 5 for lead
			// stocks and tags, so leadStockCodes indices 3 to 5 pair with that report's first
			// three records.
			if (childPosition == 1)
				synchronized (this.quoteList.group1SecondRow != null ? this.quoteList.group1SecondRow : this) {
					MarketSummaryReport summary = this.quoteList.group1SecondRow;
					LinearLayout rowLayout = new LinearLayout(
							this.quoteList.context);
					rowLayout
							.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
									AbsListView.LayoutParams.WRAP_CONTENT));
					rowLayout
							.setBackgroundColor(StockColors
									.getColorById(R.color.white_list_bg));
					rowLayout.setOrientation(LinearLayout.HORIZONTAL);
					for (int i = 0; i < 3; i++) {
						if (this.quoteList.leadStockQuotes != null)
							this.quoteList.leadStockQuotes.select(i + 3);
						if (summary == null)
							break;
						summary.select(i);
						CellSpec[] cells = QuoteCellBuilder.buildRowCells(
								summary, this.quoteList.blockColumns);
						LinearLayout blockItem = (LinearLayout) LayoutInflater
								.from(this.quoteList.context).inflate(
										R.layout.quote_block_item, null);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								0, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.weight = 1.0F;
						blockItem
								.setLayoutParams(layoutParams);
						blockItem.setGravity(Gravity.CENTER);
						blockItem
								.setOnClickListener(this.quoteList.blockClickListener);
						blockItem.setTag(Integer.valueOf(i + 3));
						TextView blockNameView = (TextView) blockItem
								.findViewById(R.id.block_name);
						TextView blockPercentView = (TextView) blockItem
								.findViewById(R.id.block_percent);
						TextView leadNameView = (TextView) blockItem
								.findViewById(R.id.lead_stock_name);
						TextView leadValueView = (TextView) blockItem
								.findViewById(R.id.lead_stock_value);
						TextView leadPercentView = (TextView) blockItem
								.findViewById(R.id.lead_stock_percent);
						blockNameView.setText(cells[0].getText());
						String blockPercent = cells[1].getText();
						if (!blockPercent.startsWith("-"))
							blockPercent = "+" + blockPercent;
						blockPercentView.setText(blockPercent);
						blockPercentView.setTextColor(cells[1].getColor());
						leadNameView.setText(cells[2].getText());
						String leadValue = "--";
						if ((this.quoteList.leadStockQuotes != null)
								&& (this.quoteList.leadStockCodes.size() > i + 3)
								&& (this.quoteList.leadStockQuotes
										.selectKey(this.quoteList.leadStockCodes
												.get(i + 3)))) {
							float price = this.quoteList.leadStockQuotes
									.getAveragePrice(); // field 49, the latest price the request asks for
							leadValue = ""
									+ SecurityInfoTable
											.formatFor(
													this.quoteList.leadStockCodes
															.get(3 + i))
											.format(price);
						}
						leadValueView.setText(leadValue);
						String leadPercent = cells[4].getText();
						if (!leadPercent.startsWith("-"))
							leadPercent = "+" + leadPercent;
						leadPercentView.setText(leadPercent);
						rowLayout.addView(blockItem);
					}
					return rowLayout;
				}
			// Any child after the second has no row.
			return null;
		}
		StockItemHolder holder;
		View itemView;
		// A missing or untagged convertView, such as a block row recycled from a summary group, is
		// emptied and replaced by a newly inflated stock row with a new holder.
		if ((convertView == null)
				|| ((convertView != null) && (convertView.getTag() == null))) {
			holder = new StockItemHolder(this.quoteList);
			if (convertView != null)
				((LinearLayout) convertView).removeAllViews();
			itemView = LayoutInflater
					.from(this.quoteList.context).inflate(
							R.layout.quote_main_stock_item, null);
			holder.nameView = ((TextView) itemView
					.findViewById(R.id.stock_name));
			holder.codeView = ((TextView) itemView
					.findViewById(R.id.stock_code));
			holder.priceView = ((TextView) itemView
					.findViewById(R.id.stock_new_price));
			holder.percentView = ((TextView) itemView
					.findViewById(R.id.stock_percent));
			itemView.setTag(holder);
		} else {
			holder = (StockItemHolder) convertView.getTag();
			itemView = convertView;
		}
		// Selecting childPosition moves the report cursor so that buildRowCells reads that child's
		// record with the stockColumns layout.
		ResponseMessage report = this.quoteList.groupReports
				.get(this.quoteList.groupNames.get(groupPosition));
		report.select(childPosition);
		CellSpec[] cells = QuoteCellBuilder.buildRowCells(report,
				this.quoteList.stockColumns);
		holder.nameView.setText(cells[0].getText());
		holder.codeView.setText(cells[1].getText());
		holder.priceView.setText(cells[2].getText());
		holder.priceView.setTextColor(cells[2].getColor());
		// The group named "换手率榜" shows cell 4 in the last column; every other group shows cell 3.
		if (!this.quoteList.groupNames.get(groupPosition)
				.equals("换手率榜")) {
			holder.percentView.setText(cells[3].getText());
			holder.percentView.setTextColor(cells[3].getColor());
		} else {
			holder.percentView.setText(cells[4].getText());
			holder.percentView.setTextColor(cells[4].getColor());
		}
		return itemView;
	}

	/**
	 * A summary group's row count is the two summary reports' counts added and divided by 3. For
	 * example, 3 and 3 give 2 rows, 3 and 2 give 1, and a missing report counts as 0.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		Object group = this.quoteList.groupReports
				.get(this.quoteList.groupNames.get(groupPosition));
		int i = 0;
		// A name with no report yields no children.
		if (group == null)
			return 0;
		if ((this.quoteList.groupReports.get(this.quoteList.groupNames.get(groupPosition)) instanceof MarketSummaryReport)) {
			if (this.quoteList.group1FirstRow != null)
				i = this.quoteList.group1FirstRow.getCount();
			int j = 0;
			if (this.quoteList.group1SecondRow != null)
				j = this.quoteList.group1SecondRow.getCount();
			return (j + i) / 3;
		}
		return this.quoteList.groupReports
				.get(this.quoteList.groupNames.get(groupPosition)).getCount();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return this.quoteList.groupNames.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.quoteList.groupNames.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * A new header is inflated on every call, ignoring convertView. The expanded state is written
	 * into expandedStates, which must have an entry for every group.
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View groupView = LayoutInflater.from(this.quoteList.context)
				.inflate(R.layout.quote_hs_group_item, null);
		ImageView dropImageView = (ImageView) groupView
				.findViewById(R.id.drop_img);
		TextView groupNameView = (TextView) groupView
				.findViewById(R.id.group_name);
		ImageView imageView = (ImageView) groupView
				.findViewById(R.id.load_more_img);
		dropImageView.setImageResource(isExpanded ? R.drawable.quote_open_group
				: R.drawable.quote_close_group);
		this.quoteList.expandedStates[groupPosition] = isExpanded;
		groupNameView.setText((CharSequence) this.quoteList.groupNames
				.get(groupPosition));
		// The load-more image gets its own GroupToggleListener, bound to this adapter and the
		// group position.
		imageView
				.setOnClickListener(new GroupToggleListener(this, groupPosition));
		return groupView;
	}

	/**
	 * Ids are bare positions, which change when groups or rows move, so they are declared
	 * unstable.
	 */
	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Source of all group names, reports, column layouts and listeners this adapter draws from.
	 */
	final MainQuoteExpandList quoteList;
}
