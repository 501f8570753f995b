/*
 * Fills a list with SessionItem rows taken from the caller's list. Each row shows either a data
 * row with the display name and account, or a spacer row when both values are empty. Rows are
 * recycled through a holder kept in the view's tag, so the four child lookups happen only once per
 * inflated row.
 */
package com.wellebex.winner.userinfo.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SessionItem;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

final class AccountListAdapter extends BaseAdapter {

	/**
	 * Assigned directly from the constructor argument; getCount reads its size on every call.
	 */
	private List<SessionItem> items = null;
	private Context context = null;
	final UserInfoAccountManagerActivity activity;

	/**
	 * The raw List is stored in a List<SessionItem> field without a check, so callers must pass
	 * only SessionItem elements or getView throws ClassCastException when it reads an item.
	 */
	AccountListAdapter(UserInfoAccountManagerActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		SessionItem item = items.get(position);
		ItemViewHolder holder;
		// A null convertView means there is no recycled row. The row is inflated with attachToRoot
		// false so the list attaches it itself, and its children are cached in the holder.
		if (convertView == null) {
			holder = new ItemViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.userinfo_account_list_item_layout, parent, false);
			holder.dataRow = (LinearLayout) view.findViewById(R.id.account_data_row);
			holder.accountTypeView = (TextView) view.findViewById(R.id.account_type_tv);
			holder.contentView = (TextView) view.findViewById(R.id.account_content_tv);
			holder.spaceRow = (TextView) view.findViewById(R.id.account_space_row);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}
		// When both fields are empty the entry is a separator, so only the spacer shows.
		// Visibility is set in both branches because a recycled view may still carry the other
		// state from its previous position.
		if (StringUtils.isEmpty(item.getDisplayName()) && StringUtils.isEmpty(item.getAccount())) {
			holder.spaceRow.setVisibility(View.VISIBLE);
			holder.dataRow.setVisibility(View.GONE);
		} else {
			holder.spaceRow.setVisibility(View.GONE);
			holder.dataRow.setVisibility(View.VISIBLE);
			holder.accountTypeView.setText(item.getDisplayName());
			holder.contentView.setText(item.getAccount());
		}
		return view;
	}
}
