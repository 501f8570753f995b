/*
 * Shows an option book as up to seven month tabs in a radio group above a list backed by
 * TradeReportAdapter. setOptionBook turns the book's underlying codes into tabs labelled with days
 * left and checks the first one. resetTabs restores the four default tabs and empties the list,
 * and refreshList posts a refresh to the view's handler. Subclasses may supply another layout or
 * adapter through inflateLayout and createAdapter.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionBook;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeReportAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TradeTReportView extends LinearLayout {

	protected RadioGroup monthGroup;
	public TradeReportAdapter adapter;
	protected RadioButton[]  monthButtons;
	public ReportSelectListener selectListener;
	
	private RadioButton[] tabButtons = new RadioButton[4];
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initViews and setOptionBook use it.
	 */
	protected CompoundButton.OnCheckedChangeListener checkListener = new ReportCheckedChangeListener(this);
	protected ListView listView;
	OptionBook optionBook;
	
	public TradeTReportView(Context context) {
		super(context);
		// initViews calls the overridable inflateLayout and createAdapter during construction,
		// before any subclass field initializers have run.
		initViews();
	}
	
	public TradeTReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	protected void inflateLayout() {
		inflate(  this.getContext(),R.layout.stock_option_view_qiquan, this);
	}
	
	protected void createAdapter() {
		adapter = new TradeReportAdapter(getContext());
	}
	
	private void initViews() {
		inflateLayout();
		monthGroup = (RadioGroup) findViewById(R.id.group_month);
		// Buttons absent from the inflated layout stay null, which is why later code checks the
		// entries from index 4 up before using them.
		monthButtons = new RadioButton[7];
		monthButtons[0] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_month);
		monthButtons[1] = (RadioButton) findViewById(R.id.trade_treport_tab_next_month);
		monthButtons[2] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_season);
		monthButtons[3] = (RadioButton) findViewById(R.id.trade_treport_tab_next_season);
		monthButtons[4] = (RadioButton) findViewById(R.id.trade_treport_tab_temp);
		monthButtons[5] = (RadioButton) findViewById(R.id.trade_treport_tab_temp2);
		monthButtons[6] = (RadioButton) findViewById(R.id.trade_treport_tab_temp3);
		listView = (ListView) findViewById(R.id.trade_treport_list);
		createAdapter();
		listView.setAdapter(adapter);
	}

	public final void resetTabs() {
		// The group is emptied and then every button present in the layout is re-added in order.
		monthGroup.removeAllViews();
		monthGroup.clearCheck();
		// The texts are reset because setOptionBook overwrites them with codes.
		monthButtons[ 0 ].setText( "当月" );
		monthButtons[ 1 ].setText( "次月" );
		monthButtons[ 2 ].setText( "近季" );
		monthButtons[ 3 ].setText( "远季" );		
		if( monthButtons[ 4 ] != null)
			monthButtons[ 4 ].setVisibility( View.GONE );
		if( monthButtons[ 5 ] != null)
			monthButtons[ 5 ].setVisibility( View.GONE );
		for (int i = 0; i < monthButtons.length; ++i) {
			if (monthButtons[i] == null)
				continue;
			if (i < 4)
				monthButtons[i].setVisibility( View.VISIBLE );
			monthGroup.addView(monthButtons[i]);
		}
		// The list and the book are dropped so that stale rows and codes do not survive a reset.
		adapter.clearItems();
		optionBook = null;
	}
	
	public final void setOptionBook(OptionBook book) {
		monthGroup.removeAllViews();
		optionBook = book;
		String[] months = optionBook.getUnderlyingCodes();
		// With no codes, the group stays empty.
		if (months == null) {
			return;
		}

		// Six codes show buttons 4 and 5, and five codes show only button 4. Any other count hides
		// button 4, and the loop below makes visible whichever buttons it uses.
		if( months.length == 6 ){
			monthButtons[ 4 ].setVisibility( View.VISIBLE );
			monthButtons[ 5 ].setVisibility( View.VISIBLE );
		}else if( months.length == 5){
			monthButtons[ 4 ].setVisibility( View.VISIBLE );
			monthButtons[ 5 ].setVisibility( View.GONE );
		}else{
			if( monthButtons[ 4 ] != null)
				monthButtons[ 4 ].setVisibility( View.GONE );
		}
		
		monthButtons[0].setVisibility( View.GONE );
		monthButtons[1].setVisibility( View.GONE );
		monthButtons[2].setVisibility( View.GONE );
		monthButtons[3].setVisibility( View.GONE );
		// Each code goes to the button with the same index, so more than seven codes would exceed
		// the array. A code that parses to 30 days ahead is labelled with the code and "(30天)" on
		// the line beneath it.
		for(int i = 0; i < months.length; ++i) {
			String monthText = months[i] + "\n(" + daysUntil(months[i]) + "天)";
			monthButtons[i].setText(monthText);
			monthButtons[i].setTag(months[i]);
			monthButtons[i].setOnCheckedChangeListener(checkListener);
			monthButtons[i].setVisibility( View.VISIBLE );
			monthGroup.addView(monthButtons[i]);
		}
		
		// setChecked only notifies on a change, so an already checked first tab is cleared first;
		// that makes the listener fire for the new book.
		if(monthButtons[0].isChecked()) {
			monthButtons[0].setChecked(false);
		}
		monthButtons[0].setChecked(true);
	}
	
	@SuppressLint("SimpleDateFormat")
	private static int daysUntil(String month) {
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			Date date = df.parse(month); 

			return StringUtils.daysBetween(new Date(), date);
		} catch (ParseException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return -1;
	}

	public final void setSelectCallback(StockSelectListener callback){
		// The adapter exists from construction onward, so these setters may be called at any time
		// after the constructor.
		adapter.setSelectCallback( callback );
	}
	
	public final void setDetailCallback(StockCallback callback){
		adapter.setDetailCallback( callback );
	}
	
	//刷新队列
	public final void refreshList() {
		// getHandler is null while the view is not attached to a window, so a refresh requested
		// then is dropped.
		if(this.getHandler() == null)
			return;
		
		this.getHandler().post(new ReportRefreshRunnable(this));
	}
	
	public final void setReportSelectListener(ReportSelectListener listner) {
		selectListener = listner;
	}
}
