/*
 * When a department row is tapped, this records that department as the activity's
 * selectedDepartment and shows its details in a dialog built from a detail layout. The phone and
 * url views share one DepartmentInfoClickListener, and the checkbox gets a
 * MySaleDepartmentCheckListener. Both listeners read selectedDepartment when they fire, so it is
 * assigned before anything else.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class DepartmentListItemClickListener implements
		AdapterView.OnItemClickListener {
	private final SalesDepartmentInfoActivity activity;

	DepartmentListItemClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedDepartment = activity.departmentList.get(position);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View infoView = inflater.inflate(R.layout.sale_department_detail_popup_window_view, null);
		// A view inflated without a parent has no layout params, so they are set here to fill the
		// width and wrap the height.
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		infoView.setLayoutParams(params);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog returned here is not kept. What appears on screen comes from builder.show()
		// below, which builds its own dialog from the same builder and view.
		builder.setView(infoView).create();
		TextView departmentName = (TextView)infoView.findViewById(R.id.TV_department_name);
		departmentName.setText(activity.selectedDepartment.name);
		TextView address = (TextView)infoView.findViewById(R.id.TV_address);
		address.setText(activity.selectedDepartment.address);
		OnClickListener listener = new DepartmentInfoClickListener(activity);
		TextView telNo = (TextView)infoView.findViewById(R.id.TV_tel_no);
		telNo.setText(activity.selectedDepartment.telephone);
		telNo.setOnClickListener(listener);
		TextView urlView = (TextView)infoView.findViewById(R.id.TV_url);
		urlView.setOnClickListener(listener);
		urlView.setText(activity.selectedDepartment.url);
		CheckBox checkBox = (CheckBox)infoView.findViewById(R.id.TB_set_my_sale_department);
		checkBox.setOnCheckedChangeListener(new MySaleDepartmentCheckListener(activity));
		// All views are filled and wired before show, so the dialog opens already populated.
		builder.show();
	}
}
