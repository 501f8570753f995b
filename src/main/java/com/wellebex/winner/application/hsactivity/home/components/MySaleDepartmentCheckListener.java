/*
 * Saves or clears the user's own sales department in the settings store as the dialog's checkbox
 * changes, using the activity's selectedDepartment.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication2;

final class MySaleDepartmentCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	private final SalesDepartmentInfoActivity activity;

	MySaleDepartmentCheckListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			// The fields are joined with ';' in a fixed order: name, telephone, address,
			// coordinate, url. Any reader must split on ';' in that same order, and a null field
			// is written as the text "null".
			String departmentStr = activity.selectedDepartment.name + ";" + 
			activity.selectedDepartment.telephone + ";" +
			activity.selectedDepartment.address + ";" + 
			activity.selectedDepartment.coordinate + ";" + 
			activity.selectedDepartment.url;
			WinnerApplication2.getInstance().getSettingsStore().putString("my_sale_department",	departmentStr);
		} else {
			// Unchecking writes null under the same key rather than removing the key.
			WinnerApplication2.getInstance().getSettingsStore().putString("my_sale_department", null);
		}
	}
}
