/*
 * Shows OptionEntry rows, each pairing a call cell and a put cell that share the entry's name,
 * with the option code between them. getView tags each cell with its side's Identifier or an empty
 * string. Both cells get the one shared TradeReportClickListener, which hands tapped identifiers
 * to detailCallback. setItems only stores the list reference without notifying, while clearItems
 * empties that same list in place and notifies.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.StockCallback;
import com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener;
import com.wellebex.winner.trades.R;

import java.util.List;

public class TradeReportAdapter extends BaseAdapter {
	protected List<OptionEntry> items;
	protected Context ctx;

    /**
     * One listener serves every row; it tells cells apart only by their tags.
     */
    protected View.OnClickListener clickListener = new TradeReportClickListener(this);
    
    public StockCallback detailCallback;
    public StockSelectListener selectCallback;

    public TradeReportAdapter(Context ctx) {
        this.ctx = ctx;
    }

	@Override
	public int getCount() {
		// A null list counts as empty, so the view can render before setItems is called.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; a new row is inflated without a parent.
		if (convertView == null)
			convertView = LayoutInflater.from(ctx).inflate(R.layout.trade_treport_list_item, null);

		TextView cname = (TextView) convertView.findViewById(R.id.trade_treport_c_name),
				ccode = (TextView) convertView.findViewById(R.id.trade_treport_c_code),
				cprice = (TextView) convertView.findViewById(R.id.trade_treport_c_price),
				price = (TextView) convertView.findViewById(R.id.trade_treport_price),

				pname = (TextView) convertView.findViewById(R.id.trade_treport_p_name),
				pcode = (TextView) convertView.findViewById(R.id.trade_treport_p_code),
				pprice = (TextView) convertView.findViewById(R.id.trade_treport_p_price);

		// items is read directly; getView is only asked for positions below getCount, which is 0
		// while items is null.
		final OptionEntry item = items.get(position);
		final View c = convertView.findViewById(R.id.trade_treport_list_item_c);
		final View p = convertView.findViewById(R.id.trade_treport_list_item_p);

		// A null entry blanks every field, clears the tags and drops the listeners, so a recycled
		// row shows nothing stale.
		if (item == null) {
			cname.setText("");
			ccode.setText("");
			cprice.setText("");
			price.setText("");

			pname.setText("");
			pcode.setText("");
			pprice.setText("");

			c.setTag("");
			p.setTag("");

			c.setOnClickListener(null);
			p.setOnClickListener(null);
			return convertView;
		}

		cname.setText(item.getName());
		// Without a call identifier the tag is an empty string, which the click listener ignores;
		// the put side below works the same way.
		if (item.getCallIdentifier() != null) {
			ccode.setText(item.getCallIdentifier().getCode());
			cprice.setText(item.getCallPrice());
			c.setTag(item.getCallIdentifier());
		} else {
			ccode.setText("");
			cprice.setText("");
			c.setTag("");
		}
		price.setText(item.getOptionCode());

		pname.setText(item.getName());
		if (item.getPutIdentifier() != null) {
			pcode.setText(item.getPutIdentifier().getCode());
			pprice.setText(item.getPutPrice());
			p.setTag(item.getPutIdentifier());
		} else {
			pcode.setText("");
			pprice.setText("");
			p.setTag("");
		}

		// Listeners go on both cells even when a side is empty; the tag check in the listener
		// drops those taps.
		c.setOnClickListener(clickListener);
		p.setOnClickListener(clickListener);

		return convertView;
	}

	public final void setItems(List<OptionEntry> items) {
		this.items = items;
	}

	public final void clearItems() {
		
		if(this.items!=null){
			this.items.clear();
			this.notifyDataSetChanged();
		}
	}

	public final void setSelectCallback(StockSelectListener callback) {
		this.selectCallback = callback;
	}

	public final void setDetailCallback(StockCallback callback) {
		this.detailCallback = callback;
	}
}
