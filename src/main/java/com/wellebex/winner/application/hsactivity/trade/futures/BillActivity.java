package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Futures bill (账单): the day or, with the month box checked, the month the bill is for.
 */
public class BillActivity extends TradeAbstractActivity {

    /** The chosen date as yyyyMMdd; the date field shows it whole or as yyyyMM. */
    String selectedDate;
    TextView dateField;
    TextView summaryField;
    CheckBox monthCheckBox;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.futures_bill_activity);
        dateField = (TextView) findViewById(R.id.zhangdan_date);
        summaryField = (TextView) findViewById(R.id.zhangdan_summary);
        monthCheckBox = (CheckBox) findViewById(R.id.zhangdan_month_box);
        Button confirmButton = (Button) findViewById(R.id.confirmzhangdan_btn);
        selectedDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        dateField.setText(selectedDate);
        dateField.setTag(selectedDate);
        BillClickListener clickListener = new BillClickListener(this);
        dateField.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        monthCheckBox.setOnCheckedChangeListener(new BillCheckedChangeListener(this));
    }

    /**
     * Opens the date picker on the chosen date.
     */
    final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (selectedDate != null && selectedDate.length() == 8) {
            year = Integer.parseInt(selectedDate.substring(0, 4));
            month = Integer.parseInt(selectedDate.substring(4, 6)) - 1;
            day = Integer.parseInt(selectedDate.substring(6));
        }
        new DatePickerDialog(this, getDateSetListener(), year, month, day).show();
    }

    @Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new BillDateSetListener(this);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ftt_zhangdan);
    }
}
