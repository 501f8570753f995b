/*
 * Binds RequestPacket rows to ColligateInfoTitleView rows. The inherited getView creates or reuses
 * a view and calls bindView. bindView points the packet at the row, copies its serial number, send
 * date and title into the view, and applies any nonzero extra column, background and date colour.
 */
package com.wellebex.winner.application.hsactivity.base.adapter2;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

public final class ColligateInfoAdapter extends ItemListAdapter<ColligateInfoTitleView> {
	/**
	 * Passed to each bound row only when nonzero, so 0 leaves the view's own column setting.
	 */
	private int extraColumn;
	/**
	 * Row background and date text colours; 0 keeps the view's own.
	 */
	private int backgroundColor;
	private int dimColor;

	public ColligateInfoAdapter(Context context, Class<ColligateInfoTitleView> itemViewClass) {
		super(context, itemViewClass);
	}

	/**
	 * notifyDataSetChanged rebinds the visible rows so the colour shows at once. Setting 0 later
	 * does not reset rows already coloured, because 0 skips the call.
	 */
	public final void setBackgroundColor(int color) {
		this.backgroundColor = color;
		notifyDataSetChanged();
	}

	public final void setDimColor(int color) {
		this.dimColor = color;
		notifyDataSetChanged();
	}

	@Override
	public final void bindView(BaseListItemView view,RequestPacket dataSet, int index) {
		if (view == null || !(view instanceof ColligateInfoTitleView) || dataSet == null || index < 0 || index >= dataSet.getRowCount()) {
			return;
		}
		// Moves the packet's shared row cursor, so the getString calls below read this row.
		dataSet.setRowIndex(index);
		String id = dataSet.getString("l_serial_no");
		String date = dataSet.getString("l_send_date");
		String title = dataSet.getString("vc_title");
		ColligateInfoTitleView mView = (ColligateInfoTitleView) view;
		mView.setSerialNo(id);
		mView.setSendDate(date);
		mView.setTitle(title);
		if (extraColumn != 0) {
			mView.setExtraColumn(extraColumn);
		}
		if (backgroundColor != 0) {
			mView.setBackgroundColor(backgroundColor);
		}
		if (dimColor != 0) {
			mView.setDateColor(dimColor);
		}
	}
}
