/*
 * Builds a three-column home grid of function entries and opens the chosen screen. setItems must
 * be called before buildGrid, which inflates one icon-and-label item for each stored OrderInfo.
 * For each item it stores the target id, index and trade type in a Bundle tag and attaches one
 * shared click listener. That listener passes the tag back to jumpToActivity, which navigates only
 * when the session has at least one account. OrderInfo fields are reused here: remark is the
 * label, direction the icon resource, symbol the target id, quantity the index and price level the
 * trade type.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.NineCaseHomeView;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionGridView extends NineCaseHomeView {
	/**
	 * Set by setItems and iterated by buildGrid, so buildGrid throws if it is still null.
	 */
	protected List<OrderInfo> functions;
	protected ArrayList<View> items2;
	protected NineCaseGridView gridView2;
	/**
	 * One listener serves every item; the tag on the clicked view tells it which entry was chosen.
	 */
	private View.OnClickListener itemClickListener = new FunctionItemClickListener(this);

	public FunctionGridView(Activity activity) {
		super(activity);
	}

	@Override
	public final void setItems(List<OrderInfo> items) {
		this.functions = items;
	}

	@Override
	public final void buildGrid(ViewGroup paramViewGroup) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with the parent attaches the layout to paramViewGroup, and the grid is then
		// found inside the returned root.
		View localView = inflater.inflate(
				R.layout.home_ninecase_layout, paramViewGroup)
				.findViewById(R.id.ninecase);
		this.gridView2 = ((NineCaseGridView) localView);
		this.gridView2.setNumColumns(3);
		this.items2 = new ArrayList<View>();
		Iterator<OrderInfo> iterator = this.functions.iterator();
		while (iterator.hasNext()) {
			OrderInfo info = iterator.next();
			String name = info.getRemark();
			int icon = info.getDirection();
			String nextActivityId = info.getSymbol();
			int index = info.getQuantity();
			int tradeType = info.getPriceLevel();
			// Inflated without a parent, so the item is only attached when the adapter returns it
			// to the grid.
			LinearLayout itemView = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.home_function_item, null);
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.iv_icon_home);
			imageView.setImageResource(icon);
			TextView textView = (TextView) itemView
					.findViewById(R.id.tv_icon_home);
			textView.setText(name);
			textView.setTextSize(12);
			textView.setTextColor(StockColors
					.getColorById(R.color.stock_name_color));

			// The Bundle travels on the view tag and is read back by jumpToActivity under these
			// same three keys.
			Bundle bundle = new Bundle();
			bundle.putString("jumpId", nextActivityId);
			bundle.putInt("index", index);
			bundle.putInt("tradeType", tradeType);
			itemView.setTag(bundle);
			itemView.setOnClickListener(this.itemClickListener);
			if (itemView != null)
				this.items2.add(itemView);
		}
		this.gridView2.setAdapter(new FunctionGridAdapter(this, this.activity,
				this.items2));
	}

	@Override
	public final GridView getGridView() {
		return this.gridView2;
	}

	/**
	 * 初始化要跳转到的Activity
	 */
	protected final void jumpToActivity(Bundle bundle) {
		int index = bundle.getInt("index");
		int tradeType = bundle.getInt("tradeType");
		String nextActivityId = bundle.getString("jumpId");
		// Both a null and an empty account list end the method silently, so only a non-empty list
		// leads to navigation.
		if (WinnerApplication2.getInstance().getConnectionManager()
				.getSession().getAccounts() != null) {
			if (WinnerApplication2.getInstance().getConnectionManager()
					.getSession().getAccounts().size() == 0) {
				return;
			}

			// The intent carries the three values under next_activity_id, tradeType and index, and
			// navigateChecked also receives the id directly.
			Intent nextIntent = new Intent();
			nextIntent.putExtra("next_activity_id", nextActivityId);
			nextIntent.putExtra("tradeType", tradeType);
			nextIntent.putExtra("index", index);
			ActivityJumper.navigateChecked(this.activity, nextActivityId,
					nextIntent);
		}
	}
}
