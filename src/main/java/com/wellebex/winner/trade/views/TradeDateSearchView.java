/*
 * Date range filter with begin and end text fields that are parsed as yyyy-MM-dd. Tapping a field
 * opens a picker seeded from that field's text. initView fills a default range ending today or
 * yesterday. checkDateRange rejects an end before the begin and reports the range to the listener
 * when it spans fewer than 90 days. The field texts are the shared state that the getters, the
 * checks and the picker all read.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期筛选组件
 */
public class TradeDateSearchView extends AbstractView {

	/**
	 * 起始日期
	 */
	TextView beginDateView;

	/**
	 * 终止日期
	 */
	TextView endDateView;

	/**
	 * 日期范围取值监听器
	 */
	private OnDateRangeSelectedListener dateRangeListener;

	/**
	 * 日期选择点击监听器
	 */
	View.OnClickListener dateClickListener = new DateFieldClickListener(this);

	public TradeDateSearchView(Context context) {
		super(context);
	}

	public TradeDateSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initView() {
		inflate(getContext(), R.layout.trade_date_search_view, this);
		beginDateView = (TextView) findViewById(R.id.begin_date_textview);
		endDateView = (TextView) findViewById(R.id.end_date_textview);
		findViewById(R.id.begin_date).setOnClickListener(dateClickListener);
		findViewById(R.id.end_date).setOnClickListener(dateClickListener);

		// A preference value of "0" moves the end date back one day (86400000 ms); any other or
		// missing value keeps today.
		long currentTime = System.currentTimeMillis();
		String trade_history_query_time_type = WinnerApplication.getInstance()
				.getPreferences().getString("trade_history_query_time_type");
		// 配置为 "0" 时终止日期取前一天
		if ((null != trade_history_query_time_type)
				&& (trade_history_query_time_type.equals("0"))) {
			currentTime -= 86400000L;
		}

		Date date = new Date(currentTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		endDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
		// The begin date is seven days before the end. Calendar is lenient, so a negative day
		// rolls into the previous month: end day 3 of a 28-day-February March gives day 3 minus 7
		// = -4, which is February 24.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
		beginDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Resets to a range that ends today, ignoring the preference initView checks, with the begin
	 * eight days earlier; for example end day 10 gives begin day 2.
	 */
	public final void resetDateRange() {
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		endDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 8);
		beginDateView.setText(StringUtils.formatDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * 检查时间取值区间
	 * @return validation result
	 */
	final boolean checkDateRange() {
		// Returns false if either field fails to parse or the end is before the begin, and true
		// otherwise. The listener is called only when one is set and the range is under 90 days.
		String beginDateString = beginDateView.getText().toString();
		String endDateString = endDateView.getText().toString();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate;
		Date endDate;
		try {
			beginDate = simpleDateFormat.parse(beginDateString);
			endDate = simpleDateFormat.parse(endDateString);
		} catch (ParseException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return false;
		}
		// Equal begin and end dates pass.
		if (endDate.getTime() < beginDate.getTime()) {
			return false;
		} else if (null != dateRangeListener && !exceedsMaxRange()) {
			dateRangeListener.onDateRangeSelected(beginDateString, endDateString);
			return true;
		}
		return true;
	}

	/**
	 * 是否超出最大天数90
	 * @return 相隔天数不少于 90 时为 true
	 */
	final boolean exceedsMaxRange() {
		// Computes whole days between the fields by integer division of the millisecond gap. A gap
		// of 90 days gives true and 89 gives false.
		String beginDateString = beginDateView.getText().toString();
		String endDateString = endDateView.getText().toString();
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Long extent = 0L;
		try {
			Date beginDate = localSimpleDateFormat.parse(beginDateString);
			Date endDate = localSimpleDateFormat.parse(endDateString);
			extent = (endDate.getTime() - beginDate.getTime()) / 86400000L;
		} catch (ParseException e) {
			// A parse failure leaves extent at 0, so the method returns false.
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return 90 <= extent.intValue();
	}

	/**
	 * Delegates to checkDateRange, so a valid check under 90 days also notifies the listener.
	 */
	public final boolean isDateRangeValid() {
		return checkDateRange();
	}

	/**
	 * Re-attaches the click listener to both fields as well as storing the range listener. A null
	 * listener turns off the notification in checkDateRange.
	 */
	public final void setDateRangeListener(OnDateRangeSelectedListener dateRangeListener) {
		findViewById(R.id.begin_date).setOnClickListener(dateClickListener);
		findViewById(R.id.end_date).setOnClickListener(dateClickListener);
		this.dateRangeListener = dateRangeListener;
	}

	public final String getBeginDate() {
		return beginDateView.getText().toString();
	}

	public final String getEndDate() {
		return endDateView.getText().toString();
	}

	/**
	 * 弹出日期选择框，初始日期取自所点击的文本（yyyy-MM-dd），无法解析时取当天
	 */
	static void showDatePicker(TradeDateSearchView view, TextView dateView) {
		// year stays 0 unless every part parses, and 0 is the signal to fall back to today.
		int year = 0;
		int month = 0;
		int day = 0;
		if (dateView != null) {
			String dateString = dateView.getText().toString();
			// Only 10-character text is parsed. Character positions follow yyyy-MM-dd, and the
			// month is made zero-based for the picker.
			if (dateString.length() == 10) {
				try {
					int parsedYear = Integer.parseInt(dateString.substring(0, 4));
					month = Integer.parseInt(dateString.substring(5, 7)) - 1;
					day = Integer.parseInt(dateString.substring(8));
					// year is assigned last, so a failure on month or day leaves it 0 and triggers
					// the today fallback below.
					year = parsedYear;
				} catch (Exception e) {
					day = 0;
				}
			}
		}
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// The picked date goes to a DatePickedListener bound to the tapped field.
		new TradeDatePickerDialog(view, view.getContext(), new DatePickedListener(view, dateView), year, month, day).show();
	}
}
