/*
 * When a name is picked in the spinner, this replaces the activity's departmentList with the
 * departments stored under that name and puts a fresh address adapter on the list view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

final class DepartmentSpinnerSelectListener implements
		AdapterView.OnItemSelectedListener {
	private final SalesDepartmentInfoActivity activity;

	DepartmentSpinnerSelectListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		TextView textView = (TextView)view;
		// The selected row's text is the key into departmentsByName, so the spinner rows must be
		// TextViews showing exactly those keys.
		String department = (String)textView.getText();
		activity.departmentList = (List) activity.departmentsByName.get(department);
		// A new adapter each time makes the list view redraw from the newly assigned
		// departmentList.
		BaseAdapter adapter = new DepartmentAddressAdapter(activity);
		activity.departmentListView.setAdapter(adapter);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
