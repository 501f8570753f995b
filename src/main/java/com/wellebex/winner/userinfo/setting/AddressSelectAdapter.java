/*
 * Supplies the rows of a server-address list from the owning activity's fields, with no copy of
 * its own: siteList holds the addresses, siteMap holds the time texts, and currentSite and
 * randomCount control which row shows the selection mark. getCount and getItem index into
 * siteList. getView binds each address's path as its name, the siteMap entry for its raw address
 * as its time, and the mark. getView can also write currentSite, so drawing row 0 sets the
 * activity's selection when none exists.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

/**
 * @desc 地址选择列表Adapter
 */
final class AddressSelectAdapter extends BaseAdapter {

	AddressSelectAdapter(AddressSelectActivity addressSelectActivity) {
		activity = addressSelectActivity;
	}

	/**
	 * The byte argument is ignored, so this constructor acts exactly like the one-argument form.
	 */
	AddressSelectAdapter(AddressSelectActivity addressSelectActivity, byte ignored) {
		this(addressSelectActivity);
	}

	@Override
	public final int getCount() {
		// A null siteList gives an empty list instead of a NullPointerException.
		return activity.siteList != null ? activity.siteList.size() : 0;
	}

	@Override
	public final Object getItem(int i) {
		return activity.siteList.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id is the position, so a row's id changes whenever siteList is reordered.
		return i;
	}

	/**
	 * Rows are recycled: a new view gets a 45dp height with full width and a
	 * ViewHolder in its tag.
	 */
	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(activity, R.layout.address_list_item, null);
			AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					StringUtils.dipToPx(45F));
			view.setLayoutParams(layoutparams);
			holder.timeView = (TextView) view.findViewById(R.id.TV_time);
			holder.selectView = (ImageView) view.findViewById(R.id.IV_select);
			holder.nameView = (TextView) view.findViewById(R.id.TV_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// With no selection and randomCount 0, row 0 becomes current and is marked. Otherwise a
		// row is marked only when randomCount is 0 and its raw address equals currentSite, so any
		// nonzero randomCount hides the mark on every row.
		ServerAddress serveraddress = activity.siteList.get(i);
		// 未选择过站点时默认选中第一项
		if (activity.currentSite == null && i == 0 && activity.randomCount == 0) {
			activity.currentSite = serveraddress.getRawAddress();
			holder.selectView.setVisibility(View.VISIBLE);
		} else if (activity.randomCount == 0 && activity.currentSite != null
				&& activity.currentSite.equals(serveraddress.getRawAddress())) {
			holder.selectView.setVisibility(View.VISIBLE);
		} else {
			// The mark must be hidden explicitly, because a recycled view can still show it from
			// an earlier row.
			holder.selectView.setVisibility(View.INVISIBLE);
		}
		holder.nameView.setText(serveraddress.getPath());
		// The time text comes from siteMap and is cleared when there is no entry for this address.
		String s = activity.siteMap.get(serveraddress.getRawAddress());
		holder.timeView.setText(s != null ? s : "");
		return view;
	}

	final AddressSelectActivity activity;
}
