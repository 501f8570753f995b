/*
 * Base screen for trade history queries bounded by a start date and an end date. onWellebexCreate
 * fills both date fields with a default range and routes clicks on the fields and the search
 * button to one shared listener. refreshList checks the range, clears the list and calls the
 * subclass's runQuery. When results arrive, bindResultView picks the grouping field from
 * dateFieldMap by the current function id and builds a GroupedDataAdapter in one of two row
 * styles.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public abstract class TradeWithDateActivity extends TradeAbstractListActivity {
	// function id -> name of the date field used to group result rows
	protected static HashMap<String, String> dateFieldMap;
	/**
	 * Stays empty until the first bindResultView fills it, and is then reused for all later
	 * results.
	 */
	protected String dateField;
	/**
	 * Both date fields hold yyyyMMdd text, which refreshList parses both as integers and as day
	 * counts.
	 */
	protected EditText startDateEdit;
	protected EditText endDateEdit;
	protected LinearLayout dateInputLayout;
	protected EntrustDateSource bsNameItem;
	protected String queryName;

	static {
		dateFieldMap = new HashMap();

		dateFieldMap.put("1012", "entrust_time");
		dateFieldMap.put("418", "date");
		dateFieldMap.put("721", "init_date");
		dateFieldMap.put("720", "init_date");
		dateFieldMap.put("706", "init_date");
		dateFieldMap.put("421", "entrust_date");
		dateFieldMap.put("728", "init_date");
		dateFieldMap.put("7450", "date");
		dateFieldMap.put("7452", "date");
		dateFieldMap.put("1507", "init_date");
		dateFieldMap.put("1505", "init_date");
		dateFieldMap.put("411", "date");
		dateFieldMap.put("7722", "curr_date");
		dateFieldMap.put("412", "business_date");
		dateFieldMap.put("406", "date");
		dateFieldMap.put("308", "date");
		dateFieldMap.put("414", "date");
		dateFieldMap.put("7795", "entrust_date");
		dateFieldMap.put("13012", "entrust_date");
		dateFieldMap.put("13013", "init_date");
		dateFieldMap.put("13011", "init_date");
		dateFieldMap.put("13009", "init_date");
		dateFieldMap.put("7786", "init_date");
		dateFieldMap.put("7757", "init_date");
	}

	public TradeWithDateActivity() {
		this.queryName = "";
	}

	private View.OnClickListener dateClickListener = new TradeDateClickListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdate_activity);

		this.dateInputLayout = ((LinearLayout) findViewById(R.id.date_input));

		this.startDateEdit = ((EditText) findViewById(R.id.startdateET));
		this.endDateEdit = ((EditText) findViewById(R.id.enddateET));
		// TYPE_NULL together with setFocusable(false) keeps the soft keyboard away, so the date
		// changes only through the click listener and the date picker.
		this.startDateEdit.setInputType(InputType.TYPE_NULL);
		this.startDateEdit.setOnClickListener(this.dateClickListener);
		this.startDateEdit.setFocusable(false);
		this.endDateEdit.setInputType(InputType.TYPE_NULL);
		this.endDateEdit.setOnClickListener(this.dateClickListener);
		this.endDateEdit.setFocusable(false);

		((Button) findViewById(R.id.search_btn)).setOnClickListener(this.dateClickListener);

		long curr = System.currentTimeMillis();

		String type = WinnerApplication.getInstance().getPreferences().getParam("trade_history_query_time_type");
		// The preference value "0" moves the base time back one day (86400000 ms) before both
		// dates are derived from it.
		if ((type != null) && (type.equals("0")))
			curr -= 86400000L;
		Date currentTime = new Date(curr);
		Calendar now = Calendar.getInstance();
		now.setTime(currentTime);

		// The end date below is the day before the calendar day, so this extra day makes the end date
		// the base day itself. Day 15 gives 14 normally and 15 for "sczq".
		if ("sczq".equals(WinnerApplication.getInstance().getAppType())) {
			now.add(Calendar.DAY_OF_MONTH, 1);
		}

		now.add(Calendar.DAY_OF_MONTH, -1);
		String end = String.valueOf(now.get(Calendar.YEAR));
		// Calendar months are zero-based, so 1 is added, and month and day are padded to two
		// digits. Month index 2 and day 5 give "0305".
		end = end + ((((now.get(Calendar.MONTH) + 1) > 9) ? String.valueOf(now.get(Calendar.MONTH) + 1) : new StringBuilder().append("0").append(now.get(Calendar.MONTH) + 1).toString()))
				+ ((now.get(Calendar.DAY_OF_MONTH) > 9) ? String.valueOf(now.get(Calendar.DAY_OF_MONTH)) : new StringBuilder().append("0").append(now.get(Calendar.DAY_OF_MONTH)).toString());

		// the start date defaults to one week earlier
		curr -= 604800000L;
		// The start comes from curr, not from the shifted calendar, so neither the sczq day nor
		// the minus-one-day step affects it. With base day 15 the start is day 8, a default span
		// of 6 days, or 7 for sczq.
		currentTime = new Date(curr);
		now.setTime(currentTime);
		String start = String.valueOf(now.get(Calendar.YEAR));
		start = start + ((((now.get(Calendar.MONTH) + 1) > 9) ? String.valueOf(1 + now.get(Calendar.MONTH)) : new StringBuilder().append("0").append(now.get(Calendar.MONTH) + 1).toString()))
				+ ((now.get(Calendar.DAY_OF_MONTH) > 9) ? String.valueOf(now.get(Calendar.DAY_OF_MONTH)) : new StringBuilder().append("0").append(now.get(Calendar.DAY_OF_MONTH)).toString());

		this.startDateEdit.setText(start);
		this.endDateEdit.setText(end);
		super.onWellebexCreate(savedInstanceState);
	}

	/**
	 * Subclasses send the actual request here. refreshList ignores the returned flag and reports
	 * false only when this method throws.
	 */
	protected abstract boolean runQuery();

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new TradeDateSetListener(this);
	}

	@Override
	protected final boolean refreshList() {
		String str1 = this.startDateEdit.getText().toString();
		String str2 = this.endDateEdit.getText().toString();
		String msg = "";
		// The order checks and the today checks run only when both fields are non-blank. Otherwise
		// only the span check below applies.
		if ((str1.trim().length() > 0) && (str2.trim().length() > 0)) {
			int start = Integer.parseInt(str1);
			int end = Integer.parseInt(str2);
			// Comparing the dates as integers follows calendar order as long as all three values
			// are eight-digit yyyyMMdd.
			int today = Integer.parseInt(StringUtils.formatDate(Calendar.getInstance()));
			if (end < start) {
				msg = "截止时间不能早于起始时间！";
				showToast(msg);
				return false;
			}
			if (today < start) {
				msg = "起始时间不能晚于当前时间！";
				showToast(msg);
				return false;
			}
			if (today < end) {
				msg = "截止时间不能晚于当前时间！";
				showToast(msg);
				return false;
			}
		}
		// Screen 1-21-9-5-1 accepts spans up to 365 days inclusive. Every other screen needs fewer
		// than 90 days, so 89 passes and 90 is refused.
		if (getActivityId().equals("1-21-9-5-1")) {
			if (joinWithSlash(str1, str2) > 365) {
				msg = "查询间隔不超过1年！";
				showToast(msg);
				return false;
			}
		} else if (joinWithSlash(str1, str2) >= 90) {
			msg = "查询的时间间隔不能超过90天。";
			showToast(msg);
			return false;
		}

		// The old rows are removed before the new query, so the list never shows results from the
		// previous range.
		setListAdapter((ListAdapter) null);
		try {
			runQuery();
			return true;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return false;
	}

	// number of days between two yyyyMMdd dates
	private static int joinWithSlash(String str1, String str2) {
		// Both dates are parsed to the start of their day. The millisecond difference is divided
		// by one day and truncated, and a negative span comes back negative.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try {
			Date d1 = df.parse(str1);
			Date d2 = df.parse(str2);
			long diff = d2.getTime() - d1.getTime();
			return (int) (diff / 86400000L);
		} catch (ParseException e) {
			ThrowableExtension.printStackTrace(e);
		}
		// Text that cannot be parsed, blank text included, yields 0, which passes both span limits
		// in refreshList.
		return 0;
	}

	@Override
	protected final void bindResultView(MultiRecordResponse data) {
		fillTitleLabels(data);
		// The lookup key is currentIndex as text. For example, 421 maps to "entrust_date", while
		// an id missing from the table, such as 999, falls back to "date".
		if (StringUtils.isEmpty((CharSequence) this.dateField)) {
			String functionId = String.valueOf(this.currentIndex);
			if ((!StringUtils.isEmpty((CharSequence) functionId)) && (dateFieldMap.containsKey(functionId)))
				this.dateField = dateFieldMap.get(functionId);
			else
				this.dateField = "date";
		}
		GroupedDataAdapter adapter = null;
		// Six-style rows use SixTradeButtonView and are keyed by dateField, and
		// getButtonClickListener2 is called before the data is set.
		if (this.isSixStyle) {
			adapter = new GroupedDataAdapter(getApplicationContext(), SixTradeButtonView.class);
			getButtonClickListener2();
			adapter.setDataWithKeyField(data, this.dateField);
		} else {
			adapter = new GroupedDataAdapter(getApplicationContext(), SixInfoViewBsName.class);
			// The other style uses SixInfoViewBsName rows. They are formatted through bsNameItem
			// when it is set, and grouped by dateField only when it is not.
			if (this.bsNameItem != null) {
				adapter.setDataWithFormatter(data, this.bsNameItem);
			} else
				adapter.buildRows(data, this.dateField);
		}
		setListAdapter(adapter);
	}
}
