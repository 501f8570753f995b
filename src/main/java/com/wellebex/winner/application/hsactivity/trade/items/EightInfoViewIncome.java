/*
 * Provides a list item that shows eight text values from one row of a MultiRecordResponse.
 * bindData(RequestPacket, int) stores the item and position, moves the response to that row, fills
 * the views from its fund rows, and then runs the single-argument bindData, which picks the text
 * colour. Finally it paints all eight views in that colour. initViews inflates the eight-view
 * layout and records the second view's original text size so fillViews can restore it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class EightInfoViewIncome extends SixInfoViewIncome {

	public EightInfoViewIncome(Context context) {
		super(context);
	}
	
	@Override
	protected final void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_eightinfo_list_item, this, true);
		// Eight slots match tv0 to tv7 in the layout. fillViews stops at whichever is shorter,
		// these views or the fund row indexes.
		infoViews = new TextView[8];
		firstLinear = (LinearLayout) findViewById(R.id.eightinfo_firstlinear);
		secondLinear = (LinearLayout) findViewById(R.id.eightinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.eightinfo_thirdlinear);
		infoViews[0] = (TextView) findViewById(R.id.tv0);
		infoViews[1] = (TextView) findViewById(R.id.tv1);
		// getTextSize returns pixels, which is why the restore in fillViews uses COMPLEX_UNIT_PX.
		defaultSecondTextSize = infoViews[1].getTextSize();
		infoViews[2] = (TextView) findViewById(R.id.tv2);
		infoViews[3] = (TextView) findViewById(R.id.tv3);
		infoViews[4] = (TextView) findViewById(R.id.tv4);
		infoViews[5] = (TextView) findViewById(R.id.tv5);
		infoViews[6] = (TextView) findViewById(R.id.tv6);
		infoViews[7] = (TextView) findViewById(R.id.tv7);
	}
	
	/**
	 * 填充多个标签
	 * @param m
	 */
	@Override
	public final void fillViews(MultiRecordResponse m, TextView[] views) {
		int rowIndexs[] = m.getFundRows();
		// Example: if getFundRows returns five indexes, only views 0 to 4 get text in this pass.
		for (int i = 0; i < views.length && i < rowIndexs.length; i++) {
			String value = StringUtils.formatText(m.getColumnValue(rowIndexs[i])).trim();
			if (value != null) {
				value = value.trim();
				views[i].setText(value);
			}
			// Only the second view is resized. It is set to 16sp when the row's getColumnTwo value
			// is non-null and does not end with "码"; otherwise it gets its layout size back.
			if (i == 1) {
				String rate=m.getColumnTwo(rowIndexs[i]);
				if(rate!=null && !rate.endsWith("码")){ 
					views[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				} else {
					views[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSecondTextSize);
				}
			}
		}
	}
	@Override
	public final void bindData(RequestPacket item, int position) {
		this.dataSet = item;
		this.position = position;
		MultiRecordResponse m = ((MultiRecordResponse) item);
		// The response is positioned on this row before fillViews and bindData read from it.
		m.setRowIndex(position);
		fillViews(m, infoViews);
		bindData(m);
		// The colour loop runs after bindData(m) because that call sets textColor.
		for (TextView textView : infoViews) {
			textView.setTextColor(textColor);
		}
	}
	
	@Override
	protected final void bindData(MultiRecordResponse m) {
		super.bindData(m);
		// The colour is resolved only after the base binding, from m with the argument 1.
		textColor = resolveTextColor(m, 1);
	}
	
	protected TextView[] infoViews;
}
