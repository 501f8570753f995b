package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

/**
 * The end date of a specific product is picked with a date dialog (the field takes no typing);
 * the chosen day is written back as yyyyMMdd.
 */
final class EndDateClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
	final RepurchasePersonView view;

	EndDateClickListener(RepurchasePersonView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String text = view.endDateEt.getText().toString();
		// Only a full yyyyMMdd text is read; anything else opens on today.
		if (text.length() == 8)
		{
			year = StringUtils.parseInt(text.substring(0, 4), year);
			month = StringUtils.parseInt(text.substring(4, 6), month + 1) - 1;
			day = StringUtils.parseInt(text.substring(6), day);
		}
		new DatePickerDialog(view.getContext(), this, year, month, day).show();
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int month, int day)
	{
		int date = (10000 * year) + ((month + 1) * 100) + day;
		view.endDateEt.setText(String.valueOf(date));
	}
}
