/*
 * History query page that takes a start and end date in yyyyMMdd form and sends a request built by
 * a HistoryFactory delegate. createHandler instantiates the delegate by reflection from the menu
 * item's business class. createPacket validates the dates, clears what is shown and passes both
 * dates to the delegate, whose group name also feeds the SixInfoAdapter. Without a delegate, no
 * request is built and the adapter gets a null group.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoAdapter;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class WinnerTradeHistroyPage extends WinnerTradeTablePage {
	private HistoryFactory historyDelegate;
	private View.OnClickListener dateClickListener = new HistroyPageClickListener(this);
	protected EditText startDateEdit;
	protected EditText endDateEdit;

	@Override
	protected int getLayoutId() {
		return R.layout.winner_trade_histroy_activity;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);

		startDateEdit = (EditText) findViewById(R.id.trade_histroy_start);
		endDateEdit = (EditText) findViewById(R.id.trade_histroy_end);
		// The date fields accept no typing or focus, so they are changed only through clicks,
		// which go to dateClickListener along with the search button.
		startDateEdit.setInputType(InputType.TYPE_NULL);
		startDateEdit.setOnClickListener(dateClickListener);
		startDateEdit.setFocusable(false);
		endDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setOnClickListener(dateClickListener);
		endDateEdit.setFocusable(false);
		findViewById(R.id.trade_histroy_search).setOnClickListener(dateClickListener);

		StringUtils.initDateRange(startDateEdit, endDateEdit);
	}

	@Override
	protected final void createHandler() {
		// The delegate is built only when the business class implements HistoryFactory and has a
		// public constructor taking AbstractTradePage; any reflection failure is printed and
		// leaves the delegate null.
		ActivityStruct localActivityStruct = getActivityStruct();
		if ((localActivityStruct instanceof BusinessMenuItem)) {
			Class<HistoryFactory> factoryClass = HistoryFactory.class;
			Class localObject = ((BusinessMenuItem) localActivityStruct).getBusinessClass();
			if ((factoryClass.isAssignableFrom(localObject))) {
				try {
					historyDelegate = ((HistoryFactory) localObject.getConstructor(AbstractTradePage.class)
							.newInstance(this));
				} catch (Exception localException) {
					localException.printStackTrace();
				}
			}
		}
	}

	@Override
	protected RequestPacket createPacket() {
		if (startDateEdit == null || endDateEdit == null) {
			return null;
		}
		String startDateStr = startDateEdit.getText().toString();
		String endDateStr = endDateEdit.getText().toString();

		// Empty fields return null without a message.
		if (TextUtils.isEmpty(startDateStr)) {
			return null;
		}
		if (TextUtils.isEmpty(endDateStr)) {
			return null;
		}

		// Dates are compared as yyyyMMdd integers, which orders them by calendar date because
		// year, month and day digits run in falling significance. An end before the start, or
		// either date after today, shows a toast and returns null.
		int startDate = Integer.parseInt(startDateStr);
		int endDate = Integer.parseInt(endDateStr);
		String res = StringUtils.formatDate(Calendar.getInstance());
		int currentDate = Integer.parseInt(res);
		if (endDate < startDate) {
			showToast("截止时间不能早于起始时间！");
			return null;
		}
		if (currentDate < startDate) {
			showToast("起始时间不能晚于当前时间！");
			return null;
		}
		if (currentDate < endDate) {
			showToast("截止时间不能晚于当前时间！");
			return null;
		}
		// Clears the shown titles and data before the new query is requested.
		showTitlesAndData((MultiRecordResponse) null);
		return requestHistory(startDateStr, endDateStr);
	}

	protected RequestPacket requestHistory(String startDate, String endDate) {
		if (historyDelegate != null) {
			return historyDelegate.loadHistroy(startDate, endDate);
		}
		return null;
	}

	@Override
	protected SixInfoAdapter createAdapter() {
		return new SixInfoAdapter(this, getDataLoader());
	}

	protected String getDataLoader() {
		if (historyDelegate != null) {
			return historyDelegate.getGroup();
		}
		return null;
	}

	// 以输入框中的yyyyMMdd日期（无效时取今天）打开日期选择框
	static void showDatePicker(WinnerTradeHistroyPage page, EditText dateEdit) {
		// A year of 0 means no usable date: it stays 0 when the text is not eight characters and
		// is reset to 0 when any part fails to parse, so today's date is used instead.
		int year = 0;
		int month = 0;
		int day = 0;
		if (dateEdit != null) {
			String text = dateEdit.getText().toString();
			if (text.length() == 8) {
				try {
					year = Integer.parseInt(text.substring(0, 4));
					// DatePickerDialog takes a zero-based month, so "01" becomes 0.
					month = Integer.parseInt(text.substring(4, 6)) - 1;
					day = Integer.parseInt(text.substring(6));
				} catch (Exception e) {
					year = 0;
				}
			}
		}
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		new DatePickerDialog(page, new HistroyDateSetListener(page, dateEdit), year, month, day).show();
	}
}
