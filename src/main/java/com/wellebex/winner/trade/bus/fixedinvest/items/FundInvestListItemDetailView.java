/*
 * Lists the fields of one record from a multi-record response in a ListView, two fields per line.
 * bindDetail selects the record, then turns the field rows from getStockRows into views inflated
 * from winner_fund_fixedinvest_detail_list_item.
 */
package com.wellebex.winner.trade.bus.fixedinvest.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.common.LazyViewAdapter;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class FundInvestListItemDetailView extends LinearLayout {
    private Context context;
    private ListView listView;
	private RequestPacket detail;
	
	public FundInvestListItemDetailView(Context context) {
		this(context, null);
	}

	public FundInvestListItemDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.fund_invest_listitem_detail, this);
		listView = (ListView) view.findViewById(R.id.fund_invest_list);
	}

	public final void bindDetail(MultiRecordResponse response, int position) {
		LazyViewAdapter adapter;
		
		// A null response or a negative position leaves the current adapter in place.
		if (response != null && position >= 0) {
			// The position is set on the response itself, and the response is kept in detail, so
			// its row index stays changed after binding.
			response.setRowIndex(position);
			detail = response;
			
			Context context = this.context;
			final List<ViewGroup> list = new ArrayList<ViewGroup>();
	        adapter = new LazyViewAdapter(context, list);
			
			if (response == null) {
				adapter = null;
			} else {
				int[] rows = response.getStockRows();
				// Fields are taken in pairs: rowname shows the first as "name:\tvalue" and
				// rowvalue shows the second. With three rows, line one holds rows[0] and rows[1],
				// and line two holds rows[2] with an empty rowvalue.
				for (int i = 0; i < rows.length; i+=2) {
					String str1 = response.getColumnOne(rows[i]);
					String str2 = response.getColumnValue(rows[i]);
					String leftName;
	 				String leftValue;
					String rightName = "";
					String rightValue = "";
					if (i + 1 < rows.length) {
						rightName = response.getColumnOne(rows[i+1]);
						rightValue = response.getColumnValue(rows[i+1]);
					}
					leftName = str1+ ":\t" + str2;
	 				leftValue = rightName + ":\t" + rightValue;
	 				if (i + 1 == rows.length)
	 					leftValue = "";
	 				
					LinearLayout linearlayout1 = new LinearLayout(context);
					((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.winner_fund_fixedinvest_detail_list_item, linearlayout1, true);
					TextView rowname = (TextView) linearlayout1.findViewById(R.id.rowname);
					TextView rowvalue = (TextView) linearlayout1.findViewById(R.id.rowvalue);
					rowname.setText(leftName);
					rowvalue.setText(leftValue);
					list.add(linearlayout1);
				}
			}
			// The adapter is set after the loop, by which point every line view has been added to
			// its list.
			listView.setAdapter(adapter);
		}
	}
}
