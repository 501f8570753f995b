/*
 * Shows the activity's current departmentList in a list view, one row per department with its name
 * and address. The adapter keeps no copy of the list. Each call reads the activity's field
 * directly, so the count and the rows follow whichever list the activity holds at that moment.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.SalesDepartment;

final class DepartmentAddressAdapter extends BaseAdapter {
	private final SalesDepartmentInfoActivity activity;

	DepartmentAddressAdapter(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.departmentList.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.departmentList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Android passes back a recycled row when it can, and only a null view is inflated, so
		// both texts must be set again on every call.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.sale_deparment_address_item_view, null, false);
		}
		TextView departmentNameView = (TextView)view.findViewById(R.id.TV_department_name);
		TextView addressView = (TextView)view.findViewById(R.id.TV_address);
		// The position indexes straight into the list, and getItemId returns that same position as
		// the id.
		SalesDepartment department = activity.departmentList.get(position);
		departmentNameView.setText(department.name);
		addressView.setText(department.address);
		return view;
	}

}
