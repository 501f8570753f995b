/*
 * Shows the client's profile and lets an individual client edit part of it. On create it binds the
 * field views, parses option lists from settings and sends the profile query; UserInfoHandler
 * handles the reply. The title-bar button switches between 编辑 and 提交. The first enables the
 * editable fields, and the second checks the input, fills submitParams and asks for confirmation.
 * Education, profession and actual-controller fields open a picker fed from the option lists. The
 * bad-record field opens a multi-select list dialog. Code-to-name maps built from the settings
 * convert between stored codes and displayed names.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.PickerBuilder;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.PickerDialog;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessageActivity extends TradeAbstractActivity implements
		View.OnClickListener {

	TextView recordView;
	EditText earningsEdit;
	EditText dawkEdit;
	/**
	 * 标记个人信息是否允许编辑, 默认为不可编辑
	 */
	boolean editing;
	/** 职业 */
	TextView professionView;
	EditText handsetEdit;
	EditText faxEdit;
	/** 公司 */
	EditText companyEdit;
	/** 当前选择框类型：0 学历，1 职业 */
	private String pickerType;
	/** 学历 */
	TextView educationView;
	/** 详细地址 */
	EditText addressEdit;
	/** 客户类型，1 为机构客户 */
	String customerType;
	EditText idNoEdit;
	EditText nameEdit;
	/** 职务 */
	EditText dutyEdit;
	/** 邮箱 */
	EditText mailEdit;
	/** 实际控制人 */
	TextView practicalView;

	/**
	 * Sent as combi_no_crdt when it is not empty; otherwise defaultCombiNo is sent instead.
	 */
	String combiNo;
	/** 职业（名称→代码） */
	Map<String, String> professionCodes = new HashMap<String, String>();
	/** 学历（名称→代码） */
	Map<String, String> educationCodes = new HashMap<String, String>();
	/** 职业列表 */
	List<String> professionOptions;
	/** 学历列表 */
	ArrayList<String> educationOptions;
	/**
	 * The bad-record dialog. A new one is created each time the record field is clicked.
	 */
	AlertDialog dialog;
	/** 存储不良记录 */
	Map<String, String> badRecordCodes = new HashMap<String, String>();
	/** 不良记录（代码→名称） */
	Map<String, String> badRecordLabels = new HashMap<String, String>();
	/** 存储职业 */
	Map<String, String> professionLabels = new HashMap<String, String>();
	/** 存储学历 */
	Map<String, String> educationLabels = new HashMap<String, String>();
	/** 实际控制人 */
	List<String> practicalOptions;
	/** 不良记录列表 */
	List<String> badRecords;
	/** 标记选中 */
	Map<String, Boolean> selectedRecords = new HashMap<String, Boolean>();
	/**
	 * The raw settings, each in the form code=name;code=name, that parseOptions turns into maps
	 * and lists.
	 */
	private String educationConfig;
	private String professionConfig;
	RecordListAdapter recordAdapter;
	/**
	 * One map per bad record under the key "record", used as the adapter's row data, in the same
	 * order as badRecords.
	 */
	private ArrayList<Map<String, Object>> badRecordItems;
	/**
	 * Created in loadOptions and filled on submit, so submitting depends on loadOptions having
	 * run.
	 */
	Map<String, String> submitParams;
	String selectedCombiNo;
	/**
	 * Fallback value for combi_no_crdt when combiNo is empty.
	 */
	String defaultCombiNo;

	/**
	 * Handler for the profile query sent from loadOptions; it is created at field initialisation
	 * with this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new UserInfoHandler(this);
	/**
	 * Shared by the confirm and cancel buttons of the bad-record dialog.
	 */
	private View.OnClickListener dialogClickListener = new OnDialogButtonClickListener(
			this);
	/**
	 * All fourteen field views, which updateFieldStates disables together when not editing.
	 */
	private List<View> fieldViews;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		setContentView(R.layout.user_message_activity);
		nameEdit = (EditText) findViewById(R.id.message_name);
		handsetEdit = (EditText) findViewById(R.id.message_handset);
		mailEdit = (EditText) findViewById(R.id.message_mail);
		faxEdit = (EditText) findViewById(R.id.message_faxes);
		addressEdit = (EditText) findViewById(R.id.message_detailed_address);
		dawkEdit = (EditText) findViewById(R.id.message_dawk);
		educationView = (TextView) findViewById(R.id.message_education);
		educationView.setTag(1);
		professionView = (TextView) findViewById(R.id.message_profession);
		professionView.setTag(1);
		earningsEdit = (EditText) findViewById(R.id.message_earnings);
		practicalView = (TextView) findViewById(R.id.message_practical);
		practicalView.setTag(1);
		// Practical and record views get this listener now; education and profession get it only
		// when editing starts.
		practicalView.setOnClickListener(this);
		idNoEdit = (EditText) findViewById(R.id.message_id_no);
		recordView = (TextView) findViewById(R.id.message_record);
		recordView.setTag(1);
		recordView.setOnClickListener(this);
		companyEdit = (EditText) findViewById(R.id.message_company);
		dutyEdit = (EditText) findViewById(R.id.message_post);
		fieldViews = new ArrayList<View>();
		fieldViews.add(nameEdit);
		fieldViews.add(handsetEdit);
		fieldViews.add(mailEdit);
		fieldViews.add(faxEdit);
		fieldViews.add(addressEdit);
		fieldViews.add(dawkEdit);
		fieldViews.add(educationView);
		fieldViews.add(professionView);
		fieldViews.add(earningsEdit);
		fieldViews.add(practicalView);
		fieldViews.add(idNoEdit);
		fieldViews.add(recordView);
		fieldViews.add(companyEdit);
		fieldViews.add(dutyEdit);
		// Parses the option settings and sends the profile query, so the code maps exist before
		// the reply is handled.
		loadOptions();
		// editing starts false, so this call disables every field and greys it out.
		updateFieldStates();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		// editMyStock is the title-bar button reused as the edit/submit toggle, and onClick reads
		// its text as the current state.
		editMyStock.setOnClickListener(this);
		editMyStock.setText("编辑");
		editMyStock.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 根据编辑状态设置各输入项是否可用
	 */
	final void updateFieldStates() {
		// When not editing, every view in fieldViews is disabled and greyed. When editing, name
		// and ID number stay disabled but take the normal color. Education and profession are
		// enabled only for customer type 0, yet both get the normal color and the click listener
		// either way.
		if (!editing) {
			for (int i = 0; i < fieldViews.size(); i++) {
				TextView textView = (TextView) fieldViews.get(i);
				textView.setEnabled(false);
				textView.setTextColor(getResources().getColor(
						R.color.column_title_intro_color));
			}
		} else {
			nameEdit.setEnabled(false);
			nameEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			handsetEdit.setEnabled(true);
			handsetEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			mailEdit.setEnabled(true);
			mailEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			faxEdit.setEnabled(true);
			faxEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			addressEdit.setEnabled(true);
			addressEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			// Setting the text to itself and then selecting at its length puts the cursor at the
			// end of the address field, which also takes focus.
			addressEdit.setText(addressEdit.getText());
			addressEdit.requestFocus();
			addressEdit.setSelection(addressEdit.length());
			dawkEdit.setEnabled(true);
			dawkEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			recordView.setEnabled(true);
			recordView.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			// customerType must parse as an integer; Integer.parseInt throws NumberFormatException
			// on null or non-numeric text.
			if (Integer.parseInt(customerType) == 0) {
				educationView.setEnabled(true);
			}
			educationView.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			educationView.setOnClickListener(this);
			if (Integer.parseInt(customerType) == 0) {
				professionView.setEnabled(true);
			}
			professionView.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			professionView.setOnClickListener(this);
			earningsEdit.setEnabled(true);
			earningsEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			practicalView.setEnabled(true);
			practicalView.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			practicalView.setOnClickListener(this);
			idNoEdit.setEnabled(false);
			idNoEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			companyEdit.setEnabled(true);
			companyEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));
			dutyEdit.setEnabled(true);
			dutyEdit.setTextColor(getResources().getColor(
					R.color.pickerview_topbar_title));

		}
	}

	void loadOptions() {

		// Each option list must exist before parseOptions runs, because parseOptions appends names
		// to it.
		professionConfig = WinnerApplication.getInstance().getPreferences()
				.getSetting("userInfoProfession_type");
		educationConfig = WinnerApplication.getInstance().getPreferences()
				.getSetting("userInfoEduRecord_type");
		String bad_record_config = WinnerApplication.getInstance()
				.getPreferences().getSetting("userInfo_bad_record_type");
		// An empty setting leaves its option list null and its codes map empty, and the matching
		// picker then opens without options.
		if (!StringUtils.isEmpty(professionConfig)) {
			professionOptions = new ArrayList<String>();
			professionCodes = parseOptions(professionConfig, 0);
		}

		if (!StringUtils.isEmpty(educationConfig)) {
			educationOptions = new ArrayList<String>();
			educationCodes = parseOptions(educationConfig, 1);
		}

		if (!StringUtils.isEmpty(bad_record_config)) {
			badRecordItems = new ArrayList<Map<String, Object>>();
			badRecords = new ArrayList<String>();
			badRecordCodes = parseOptions(bad_record_config, 2);
			// Each record becomes one adapter row and starts unselected in selectedRecords;
			// records with the same name share one selection entry.
			if (badRecords != null) {
				for (int i = 0; i < badRecords.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("record", badRecords.get(i));
					badRecordItems.add(map);
					selectedRecords.put(badRecords.get(i), false);
				}
			}
		}

		submitParams = new HashMap<String, String>();

		// 查询客户资料
		TradeRequests.sendClientProfile(new ClientProfileRequest(), handler);
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();
		if (id == R.id.tv_inifo) {// 编辑/提交
			// The button text holds the state: 编辑 means view mode, and any other text means this
			// click submits.
			if (editMyStock.getText().toString().equals("编辑")) {
				// Institution clients, type "1", are told to go to the branch and cannot enter
				// edit mode; customerType must already be set when this runs.
				if (customerType.equals("1")) {// 机构客户
					StringUtils.showToast("机构客户修改信息请到营业部办理");
					return;
				}
				editMyStock.setText("提交");
				// editing is flipped rather than set to true, and updateFieldStates then enables
				// the editable fields.
				editing = !editing;
				updateFieldStates();
			} else {
				// Checks stop at the first failure. The actual controller must be non-empty and
				// identical to the name, both trimmed. The beneficiary must be non-empty. The bad
				// record must be non-empty after trimming.
				if (StringUtils
						.isEmpty(practicalView.getText().toString())) {
					StringUtils.showToast("请输入实际控制人且必须为本人！");
					return;
				} else if (!nameEdit.getText().toString().trim()
						.equals(practicalView.getText().toString().trim())) {
					StringUtils.showToast("实际控制人必须为本人！");
					return;
				} else if (StringUtils
						.isEmpty(earningsEdit.getText().toString())) {
					StringUtils.showToast("受益人不能为空");
					return;
				} else if (StringUtils.isEmpty(recordView.getText().toString()
						.trim())) {
					StringUtils.showToast("不良记录不能为空");
					return;
				}
				// The button returns to 编辑 before the confirm dialog appears, whether the user
				// then confirms or not.
				editMyStock.setText("编辑");
				submitParams.put("benefit_person", earningsEdit.getText()
						.toString().trim());
				submitParams.put("account_control_person", practicalView
						.getText().toString().trim());
				// An empty combiNo sends defaultCombiNo; otherwise combiNo is sent.
				submitParams.put("combi_no_crdt",
						StringUtils.isEmpty(combiNo) ? defaultCombiNo : combiNo);
				submitParams.put("duty", dutyEdit.getText().toString().trim());
				submitParams.put("company_name", companyEdit.getText()
						.toString().trim());
				// Nothing is sent from this method; what happens next depends on the two
				// listeners, which both get this activity.
				StringUtils.showConfirmDialog(this, "确定修改个人信息？",
						new OnConfirmClickListener(this),
						new OnSubmitDismissListener(this));
			}
		} else if (id == R.id.message_education) {// 选择学历
			pickerType = "0";
			// showPicker chooses its list by this exact title string, so the title must match the
			// checks there.
			showPicker("请选择学历", educationView);
		} else if (id == R.id.message_profession) {// 选择职业
			pickerType = "1";
			showPicker("请选择职业", professionView);
		} else if (id == R.id.message_record) {// 选择不良记录
			// Nothing opens when the bad-record setting was empty, because badRecordItems then
			// stays null.
			if (badRecordItems != null) {
				View dialogView = LayoutInflater.from(this).inflate(
						R.layout.dialog_record_listview, null);
				ListView badRecordListView = (ListView) dialogView
						.findViewById(R.id.X_listview);
				Button confirmButton = (Button) dialogView
						.findViewById(R.id.dialog_determine);
				Button cancelButton = (Button) dialogView
						.findViewById(R.id.dialog_cancel);
				TextView titleTV = (TextView) dialogView
						.findViewById(R.id.dialog_title);

				// A new adapter is built over the same row list each time the dialog opens.
				recordAdapter = new RecordListAdapter(this, this,
						badRecordItems, R.layout.dialog_record_listitem,
						new String[] { "record" },
						new int[] { R.id.X_item_text });
				badRecordListView.setAdapter(recordAdapter);
				badRecordListView.setItemsCanFocus(false);
				badRecordListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

				badRecordListView
						.setOnItemClickListener(new OnRecordItemClickListener(
								this));
				dialog = new AlertDialog.Builder(this, 3).setView(dialogView)
						.create();
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
				titleTV.setText("不良记录");
				confirmButton.setOnClickListener(dialogClickListener);
				cancelButton.setOnClickListener(dialogClickListener);
			}
		} else if (id == R.id.message_practical) {// 实际控制人
			// The options are built once, on the first click: the trimmed name, then 非本人. Choosing
			// 非本人 later fails the submit check, which requires the controller to equal the name.
			if (practicalOptions == null) {
				practicalOptions = new ArrayList<String>();
				practicalOptions.add(nameEdit.getText().toString().trim());
				practicalOptions.add("非本人");
			}
			showPicker("实际控制人", practicalView);
		}
	}

	/** 处理配置项中的选项 */
	/**
	 * Names of the bad-credit records whose codes are listed in codes (separated by ";"), joined
	 * with "、" as the record field shows them. Codes without a name are left out.
	 */
	final String getRecordNames(String codes, Map<String, String> labels) {
		StringBuilder names = new StringBuilder();
		// Null codes or a null label map give an empty string.
		if (codes == null || labels == null) {
			return "";
		}
		// Example: codes "1;9;2" with labels {1:A, 2:B} give "A、B"; code 9 has no name and is
		// skipped.
		for (String code : codes.split(";")) {
			String name = labels.get(code);
			if (name == null) {
				continue;
			}
			if (names.length() > 0) {
				names.append("、");
			}
			names.append(name);
		}
		return names.toString();
	}

	/**
	 * Splits target on ";" and then each item on "=", with part 0 as the code and part 1 as the
	 * name. The returned map goes from name to code. Based on type (0 profession, 1 education, 2
	 * bad record), it also fills that type's code-to-name labels and appends names in order to its
	 * option list. Example: "1=A;2=B" with type 1 returns {A:1, B:2}, fills educationLabels with
	 * {1:A, 2:B} and educationOptions with [A, B]. An item without "=" throws
	 * ArrayIndexOutOfBoundsException. When a name repeats, its last code wins in the returned map.
	 */
	private Map<String, String> parseOptions(String target, int type) {
		String[] items = target.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < items.length; i++) {
			String[] details = items[i].split("=");
			map.put(details[1], details[0]);
			if (type == 0) {
				professionLabels.put(details[0], details[1]);
				professionOptions.add(details[1]);
			} else if (type == 1) {
				educationLabels.put(details[0], details[1]);
				educationOptions.add(details[1]);
			} else if (type == 2) {
				badRecordLabels.put(details[0], details[1]);
				badRecords.add(details[1]);
			}

		}
		return map;
	}

	/** 选择实际控制人，选择学历，选择职业，信息选择框 */
	private void showPicker(String title, TextView view) {
		PickerDialog pickerDialog = new PickerBuilder(this,
				new OnOptionSelectedListener(this, title, view))
				.setTitleText(title).build();
		// The list is matched by exact title; an unmatched title or a null list leaves the picker
		// with no options set.
		if (title.equals("请选择学历") && educationOptions != null) {
			pickerDialog.setOptions(educationOptions);
		} else if (title.equals("实际控制人") && practicalOptions != null) {
			pickerDialog.setOptions(practicalOptions);
		} else if (title.equals("请选择职业") && professionOptions != null) {
			pickerDialog.setOptions(professionOptions);
		}
		pickerDialog.show();
	}

	/** 显示机构名称并隐藏部分信息项 */
	static void showInstitutionLayout(UserMessageActivity activity) {
		((TextView) activity.findViewById(R.id.titre_name)).setText("机构名称");
		// For institution clients this hides most rows, shows row 7 and relabels the name title.
		// Row 14 gets a fixed height of 250 pixels through LinearLayout params, which match a
		// LinearLayout parent.
		activity.findViewById(R.id.relativeLayout3).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout4).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout5).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout7).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.relativeLayout8).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout9).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout10).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout12).setVisibility(View.GONE);
		activity.findViewById(R.id.relativeLayout13).setVisibility(View.GONE);
		((RelativeLayout) activity.findViewById(R.id.relativeLayout14))
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 250));
	}
}
