/*
 * Activity with two tabs. One shows the sales department saved in the settings store; the other
 * searches departments with a spinner and a list. The search tab is built the first time it is
 * selected, which shows a progress dialog and sends an AuditRequest whose reply goes to
 * networkCallback, a SalesDepartmentHandler. The static helpers take the activity as an argument:
 * requestBranchList sends a ProvinceBranchRequest, and onBranchesLoaded turns the keys of
 * departmentsByName into spinner entries. If no department is saved, the my-department tab shows
 * an alert and switches to the search tab.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.request.AuditRequest;
import com.wellebex.sdk.net.app.packet.request.ProvinceBranchRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.model.SalesDepartment;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 营业部
 */
public class SalesDepartmentInfoActivity extends AbstractActivity implements
		TabSelectListener {

	/* 本地缓存的营业部信息 */
	HashMap<String, List<SalesDepartment>> departmentsByRegion, departmentsByName;
	SalesDepartment selectedDepartment;
	/* 营业部列表 */
	List<SalesDepartment> departmentList;
	/**
	 * Created with the search tab, so it stays null until that tab has been shown once.
	 */
	ListView departmentListView;
	private HsTabView tabView;
	/* 标签布局 */
	private LinearLayout myTabLayout, searchTabLayout;
	/* 我的营业部 */
	private View myDepartmentView;
	/* 查找营业部 */
	private View searchView;
	/**
	 * Like departmentListView, it is set only when the search tab is first built.
	 */
	Spinner spinner;
	

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The two caches exist before any request is sent, so reply handling always finds them
		// non-null.
		departmentsByRegion = new HashMap<String, List<SalesDepartment>>();
		departmentsByName = new HashMap<String, List<SalesDepartment>>();
		setContentView(R.layout.sales_departmentinfo_activity);
		tabView = (HsTabView) findViewById(R.id.tab_view);
		tabView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		myTabLayout = (LinearLayout) findViewById(R.id.tab1);
		searchTabLayout = (LinearLayout) findViewById(R.id.tab2);
		// Tabs are registered by string resource id, and onTabSelected compares its argument with
		// those same string ids, not with the layout ids.
		tabView.setTabListener(this);
		tabView.addTabByResId(R.string.my_sales_deparment, R.id.tab1);
		tabView.addTabByResId(R.string.sales_deparment_search, R.id.tab2);
		tabView.setTabHeight(40);
		tabView.selectTab(0);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return this.getResources().getString(R.string.title_sales_departmenttitle);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Single reply target for every request sent from this screen; onBranchesLoaded also posts
	 * work through it.
	 */
	ResponseHandler networkCallback = new SalesDepartmentHandler(this);

	@Override
	public final void onTabSelected(int scene_label_id) {
		if (scene_label_id == R.string.sales_deparment_search) {
			myTabLayout.setVisibility(View.GONE);
			searchTabLayout.setVisibility(View.VISIBLE);
			// searchView acts as a once-only flag. The layout, both listeners and the first
			// AuditRequest happen only on the first visit to the search tab.
			if (searchView == null) {
				LayoutInflater inflator = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				searchView = inflator.inflate(R.layout.sales_department_info,
						searchTabLayout, true);
				spinner = (Spinner) searchTabLayout
						.findViewById(R.id.spinner1);
				departmentListView = (ListView) searchTabLayout
						.findViewById(R.id.LV_departments);
				departmentListView
						.setOnItemClickListener(new DepartmentListItemClickListener(this));
				spinner.setOnItemSelectedListener(new DepartmentSpinnerSelectListener(this));

				// onBranchesLoaded dismisses this dialog.
				showProgressDialog();
					AuditRequest request = new AuditRequest();
					request.setAuditNo("8888");
					request.setAuditDepart();
					ConnectionManager.sendPacket(request, this.networkCallback);
			}
		} else if (scene_label_id == R.string.my_sales_deparment) {
			myTabLayout.setVisibility(View.VISIBLE);
			searchTabLayout.setVisibility(View.GONE);

			SalesDepartment salesDepartment = WinnerApplication2.getInstance()
					.getSettingsStore().getSalesDepartment();
			// With no saved department, an alert is shown and the search tab is selected instead,
			// and the return skips filling the fields.
			if (salesDepartment == null) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.dialog_title_waring_defalut)
						.setMessage(R.string.alert_dialog_message)
						.setPositiveButton(R.string.dialog_ok_btn_text, null)
						.create().show();
				tabView.selectTab(1);
				return;
			}
			// The layout is inflated into myTabLayout once. The fields below are refilled on every
			// visit, so a newly saved department shows up.
			if (myDepartmentView == null) {
				LayoutInflater inflator = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				myDepartmentView = inflator.inflate(
						R.layout.my_sale_department_view, myTabLayout, true);
			}
			TextView vDepartmentName = (TextView) myTabLayout
					.findViewById(R.id.TV_department_name);
			TextView vTelNo = (TextView) myTabLayout
					.findViewById(R.id.TV_tel_no);
			TextView vAddress = (TextView) myTabLayout
					.findViewById(R.id.TV_address);
			TextView vUrl = (TextView) myTabLayout.findViewById(R.id.TV_url);

			vDepartmentName.setText(salesDepartment.name);
			vTelNo.setText(salesDepartment.telephone);
			vAddress.setText(salesDepartment.address);
			vUrl.setText(salesDepartment.url);
			// The phone number and location are kept as tags on their views, so click handlers can
			// read them without the department object.
			vTelNo.setOnClickListener(new DepartmentContactClickListener(this));
			vTelNo.setTag(salesDepartment.telephone);
			vAddress.setTag(salesDepartment.location);
		}
	}

	/* 请求营业部分支信息 */
	static void requestBranchList(SalesDepartmentInfoActivity activity) {
		// Sent with an empty branch string; the reply comes back to the same networkCallback as
		// the audit request.
		ProvinceBranchRequest request = new ProvinceBranchRequest();
		request.setBranch("");
		request.setProvinceId();
		ConnectionManager.sendPacket(request, activity.networkCallback);
	}

	/* 用缓存的营业部键填充下拉框 */
	static void onBranchesLoaded(SalesDepartmentInfoActivity activity) {
		activity.dismissProgressDialog();
		// Spinner entries follow the HashMap's key order, which is not sorted. With no keys the
		// spinner gets an empty array.
		Set<String> keys = activity.departmentsByName.keySet();
		Iterator<String> iterator = keys.iterator();
		CharSequence[] items = new CharSequence[keys.size()];
		int i = 0;
		while (iterator.hasNext()) {
			items[i] = iterator.next();
			i++;
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity,
				R.layout.spinner_item_mktbuy, items);
		// The adapter is not set here: a SpinnerAdapterUpdater posted through networkCallback
		// applies it.
		activity.networkCallback.post(new SpinnerAdapterUpdater(activity, adapter));
	}
}
