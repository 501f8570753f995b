package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * Base of the row views of the data-set adapters: a row shows one row of a RequestPacket and
 * keeps the packet and the row index, so a click handler can read the whole record.
 */
public class DataSetTableView extends LinearLayout {

	protected RequestPacket dataSet;
	protected int position = -1;

	public DataSetTableView(Context context) {
		super(context);
	}

	public DataSetTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Keeps the data set and row; subclasses call this first and then fill their views.
	 */
	public void bindData(RequestPacket data, int position) {
		this.dataSet = data;
		this.position = position;
	}

	public RequestPacket getDataSet() {
		return dataSet;
	}

	public int getPosition() {
		return position;
	}
}
