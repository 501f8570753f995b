/*
 * Base list adapter that serves the rows of one RequestPacket to a list view. getCount reads the
 * packet's row count, and getView reuses or reflectively creates an item view, then hands it with
 * the packet and position to the subclass's bindView. The packet keeps one current-row cursor,
 * which getItem and bindView both reposition.
 */
package com.wellebex.winner.application.hsactivity.base.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

import java.lang.reflect.InvocationTargetException;

/**
 * 列表项数组适配器基类.
 */
public abstract class ItemListAdapter<HsListItem extends BaseListItemView> extends BaseAdapter implements
		ListDataSource {
	protected Context context;
	private Class<HsListItem> itemClass;

	public ItemListAdapter(Context context, Class<HsListItem> cls) {
		this.context = context;
		itemClass = cls;
	}

	private RequestPacket dataSet;

	/**
	 * Does not notify the list, so callers call notifyDataSetChanged after swapping packets to
	 * show the new row count.
	 */
	public final void setDataSet(RequestPacket dataSet) {
		this.dataSet = dataSet;
	}

	@Override
	public int getCount() {
		if (dataSet == null) {
			return 0;
		}
		return dataSet.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		if (dataSet == null || position < 0) {
			return null;
		}
		if (position >= dataSet.getRowCount()) {
			return null;
		} else {
			dataSet.setRowIndex(position);
			return dataSet.getResultSet();
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HsListItem view;
		if (convertView == null) {
			view = createItemView(context);
		} else {
			view = (HsListItem) convertView;
		}
		bindView(view, dataSet, position);
		return view;
	}

	/**
	 * Needs a public constructor taking only a Context. Any reflection failure is printed and null
	 * is returned, and getView then passes that null to bindView and returns it as the row.
	 */
	private HsListItem createItemView(Context context) {
		HsListItem view = null;
		try {
			view = itemClass.getConstructor(Context.class).newInstance(context);
		} catch (IllegalArgumentException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (SecurityException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InstantiationException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalAccessException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InvocationTargetException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (NoSuchMethodException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return view;
	}
}
