/*
 * List adapter for StockItem rows, built like FundAdapter: setItems replaces the contents, and
 * getView reuses rows through a StockViewHolder kept in the row's tag. Each row shows the name,
 * market value, income and income ratio, current and enable amounts, and cost and last price. The
 * income and ratio are coloured by the income's sign.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public final class StockAdapter extends BaseAdapter {
	private Context context;
	private List<StockItem> items;

	public StockAdapter(Context context) {
		this.context = context;
		items = new ArrayList<StockItem>();
	}

	/**
	 * Copies the passed entries into this adapter's own list and notifies the view; a null
	 * argument makes addAll throw NullPointerException.
	 */
	public final void setItems(List<StockItem> items) {
		if (this.items != null) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		return (items != null ? items.size() : 0);
	}

	@Override
	public final Object getItem(int pPosition) {
		return (items != null ? items.get(pPosition) : null);
	}

	@Override
	public final long getItemId(int pPosition) {
		return (items != null ? pPosition : 0);
	}

	@Override
	public final View getView(int pPosition, View pConvertview, ViewGroup pAg2) {
		StockViewHolder vh;
		
		View view = pConvertview;

		// With no convertView to reuse, a row is inflated without a parent and its holder stored
		// as the tag; otherwise the holder comes from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_account_stock_list, null);
			
			vh = new StockViewHolder(view);
			view.setTag(vh);
		} else {
			vh = (StockViewHolder) view.getTag();
		}

		vh.nameView.setText(items.get(pPosition).getStockName());
		// Market value, cost price and last price go through StringUtils.formatDecimal with 2 as
		// its first argument; the amounts below are shown as received.
		vh.marketValueView.setText(StringUtils.formatDecimal(2, items.get(pPosition).getMarketValue()));
		
		// Negative income turns both income and ratio green, then strips the sign, formats the
		// rest and puts "-" back, so "-1234.5" shows as "-" plus formatNumber("1234.5"). Any other
		// value, including an empty string, turns red and is shown unformatted.
		if (items.get(pPosition).getIncomeBalance().startsWith("-")){
			vh.incomeView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
			vh.ratioView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
			int length = items.get(pPosition).getIncomeBalance().length();
			String temp = items.get(pPosition).getIncomeBalance().substring(1, length);
			String temp1 = StringUtils.formatNumber(temp);
			vh.incomeView.setText("-" + temp1);
		} else{
			vh.incomeView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
			vh.ratioView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
			vh.incomeView.setText(items.get(pPosition).getIncomeBalance());
		}
		// The ratio always gets a "%" suffix, so "3.25" shows as "3.25%" and an empty ratio as
		// just "%".
		vh.ratioView.setText(items.get(pPosition).getIncomeRatio()+"%");
		vh.amountView.setText(items.get(pPosition).getCurrentAmount());
		vh.enableAmountView.setText(items.get(pPosition).getEnableAmount());
		vh.costPriceView.setText(StringUtils.formatDecimal(2, items.get(pPosition).getCostPrice()));
		vh.lastPriceView.setText(StringUtils.formatDecimal(2, items.get(pPosition).getLastPrice()));
		
		return view;
	}
}
