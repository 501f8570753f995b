/*
 * Builds a list row for new-stock records that shows up to six values across three row layouts.
 * bindData selects the record's row and fills one TextView per column index from getFundRows. It
 * enlarges the second cell unless its column label ends in 码, hides rows with too few values, runs
 * the onBindExtra hook and finally paints every cell with neutralColor. getProfitColor is a
 * separate static helper that picks a color from income_balance or hold_profit.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SixNewStockTradeView extends DataSetTableView {
	protected Context context;
	protected int neutralColor = StockColors.colorOpaqueBlack;
	protected TextView[] textViews = new TextView[6];
	protected LinearLayout firstLinear,secondLinear,thirdLinear;
	/**
	 * The second cell's text size as inflated, in pixels, so it can be restored when a bound
	 * record does not call for the larger size.
	 */
	private final float defaultSecondTextSize;
	
	public SixNewStockTradeView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.trade_newstock_sixinfo_list_item, this, true);
		
		firstLinear=(LinearLayout)findViewById(R.id.sixinfo_firstlinear);
		secondLinear=(LinearLayout)findViewById(R.id.sixinfo_secondlinear);
		thirdLinear=(LinearLayout)findViewById(R.id.sixinfo_thirdlinear);
		
		textViews[0] = (TextView) findViewById(R.id.tv0);
		textViews[1] = (TextView) findViewById(R.id.tv1);
		textViews[2] = (TextView) findViewById(R.id.tv2);
		textViews[3] = (TextView) findViewById(R.id.tv3);
		textViews[4] = (TextView) findViewById(R.id.tv4);
		textViews[5] = (TextView) findViewById(R.id.tv5);
		defaultSecondTextSize = textViews[1].getTextSize();
		
		this.context = context;
	}
	
	/**
	 * Hook for subclasses. It runs after the cells are filled and before colors are applied, so
	 * any text color it sets is overwritten by neutralColor.
	 */
	protected void onBindExtra(MultiRecordResponse mrr){}
	
	@Override
	public final void bindData(RequestPacket record, int position) {
		super.bindData(record, position);
		
		final MultiRecordResponse mrr = (MultiRecordResponse) record;
		// Points the record at this row before any column is read.
		mrr.setRowIndex(position);

		TextView[] textViews = this.textViews;
		// Up to six column indexes; cells past rows.length are skipped.
		int[] rows = mrr.getFundRows();
		int splits = 0;
		
		for (int i = 0; i < 6; i++) {
			if(i<rows.length){
				final String text = StringUtils.toDisplayString(mrr.getColumnValue(rows[i])).trim();
				if (text != null) {
					textViews[i].setText(text.trim());
					splits++;
				}
				if(i==1){
					final String field=mrr.getColumnTwo(rows[i]);
					// The second cell uses 16sp when its column label does not end in 码.
					// Otherwise, or with no label, it returns to the inflated pixel size, which
					// undoes the larger size left by an earlier bind of the same view.
					if(field!=null&&!field.endsWith("码")){
						textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
					}else{
						textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,defaultSecondTextSize);
					}
				}
			}
			
		}
		// hide the rows that have no filled values
		secondLinear.setVisibility(View.VISIBLE);
		thirdLinear.setVisibility(View.VISIBLE);
		// Example: five filled cells give splits 5 and all rows stay visible; four give splits 4
		// and only the third row is hidden.
		if(splits<=2){
			// With 3 filled cells only the third row is hidden; with 2 or fewer,
			// the second and third rows are both hidden.
			secondLinear.setVisibility(View.GONE);
			thirdLinear.setVisibility(View.GONE);
		}else if(splits<=4){
			thirdLinear.setVisibility(View.GONE);
		}
		// The operation area is hidden on every bind.
		findViewById(R.id.newstock_operation_layout).setVisibility(View.GONE);

		onBindExtra(mrr);
		
		for (TextView textView : this.textViews) {
			textView.setTextColor(this.neutralColor);
		}
	}
	
	/**
	 * Reads income_balance, falling back to hold_profit when it is empty. Values within 0.000001
	 * of zero get black, larger ones muted gray and smaller ones dark blue; for example "12.5"
	 * gives gray, "-3" dark blue and "0" black. Text that does not parse is colored by its leading
	 * minus sign alone.
	 */
	public static int getProfitColor(MultiRecordResponse mrr) {
		String t = mrr.getString("income_balance");
		if (t.length() == 0) {
			t = mrr.getString("hold_profit");
		}
		if (t.length() != 0) {
			try {
				double d = Double.parseDouble(t);
				if (d > 0.000001) {
					return StockColors.colorMutedGray;
				} else if (d < -0.000001) {
					return StockColors.colorDarkBlue;
				} else {
					return StockColors.colorOpaqueBlack;
				}
			} catch (NumberFormatException e) {
				if (t.startsWith("-")) {
					return StockColors.colorDarkBlue;
				} else {
					return StockColors.colorMutedGray;
				}
			}
		} else {
			return StockColors.colorOpaqueBlack;
		}
	}
}
