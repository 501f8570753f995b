/*
 * Shows a paged list of fund companies fetched from the server and opens a company's detail page
 * when a row is tapped. loadPage turns the current page number and the goingBack and paused flags
 * into a record offset, then sends a FundCompanyRequest whose reply goes to handler2. The paging
 * callbacks set those flags, call loadPage and then step page. Static helpers that take the view
 * as their argument flip requestPending, firstLoad and paused, patch a reply for a bank filter and
 * post it to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.dataset.impl.DefaultValueFormat;
import com.wellebex.codec.value.FieldValue;
import com.wellebex.codec.value.FieldValueBuilder;
import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundSituationView;
import com.wellebex.winner.data.config2.BankFund;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.Map;
import java.util.Vector;

public class FundMarketView extends AbstractListView implements AdapterView.OnItemClickListener {
	/** 分页查询(基金) */
	private int page = 1;
	SelectableDataAdapter<FundSituationView> fundSituationRef;
	/**
	 * Id returned by sendOnMainChannel for the latest page request; each loadPage call overwrites
	 * it.
	 */
	int requestId = 0;
	boolean firstLoad = true;
	/**
	 * Set while the last page came back full (more than pageSize2 rows), so a further page exists.
	 */
	boolean requestPending = false;
	/**
	 * Row kept selected when a page is shown again.
	 */
	int selectedPosition = 0;
	/**
	 * -1 means no bank filter, and applyBankFilter then returns at once; any other value is the
	 * position passed to insertRow on each reply.
	 */
	int bankType = -1;
	private boolean	goingBack = false ;//是否正回退，陆续回退到【始初】页面
	FieldValueBuilder recordFactory = FieldValueBuilder.of(new DefaultValueFormat());	
	private short offset = 0;//当前所指记录位置 ，从0起算
	public int pageSize2 = 20;// 当前每页最大记录数
	private Handler handler2 = new FundMarketMessageHandler(this);//消息处理
	boolean paused = true;//当前页是否刚进入
	public FundMarketView(Context context,String id,Bundle bundle) {
		super(context,id,bundle);
	   initView();		      	
	}
	
	@Override
	public final void initView() {
		container =  (LinearLayout)inflater.inflate(
				R.layout.fund_market_company, null);
		super.initView();
		getListView().setFocusable(true) ;
		getListView().requestFocus();
		getListView().setItemsCanFocus(true) ;
		listView.setOnKeyListener(getKeyListener()) ;
		listView.setOnTouchListener(getTouchListener());
		listView.setOnScrollListener(getScrollListener());
		listView.setOnItemClickListener(this);
		// -1 is the fallback handed to parseIntOrDefault and the value applyBankFilter treats as
		// no filter.
		bankType = StringUtils.parseIntOrDefault(bundle.getString("bank"),-1);
		TitleBarManager titleBar = TitleBarManager.getInstance();
		MenuConfigEntry entry = WinnerApplication2.getInstance().getMenuConfig().getEntries()
				.get("1-17");
		// The menu entry under key "1-17" supplies the title; without that entry a fixed fallback
		// title is used.
		titleBar.setTitle(entry != null ? entry.getName() : "基金行情");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume restarts at page 1; paused starts true and onPause sets it again, so this
		// load uses offset 0 unless clearPaused has run in between.
		page = 1;
	    loadPage(page);

	}
	@Override
	public void onPause() {
		// Makes the next forward loadPage start from offset 0 again.
		paused = true;
	}
	 /**
	  * Shows the loading indicator, computes a zero-based record offset and sends the request.
	  * Going back, the offset is (pageIndex - 1) * pageSize2; going forward it is pageIndex *
	  * pageSize2, or 0 while paused. With pageSize2 = 20, moving forward from page 2 asks for
	  * offset 40, and going back to page 2 asks for offset 20. The cast to short wraps offsets
	  * past 32767.
	  */
	 private void loadPage(int pageIndex){
		    ((HsMainActivity)context).showLoading();		    		 
		    if(goingBack){
		    	offset = (short)((pageIndex - 1) *  pageSize2);//前一页开始项
		    }else{
		    	if(paused){
		    		offset = 0; 
		    	}else{
		    		offset = (short)(pageIndex *  pageSize2);//后一页开始项
		    	}
		    }
			FundCompanyRequest packetData = new FundCompanyRequest();
			
			packetData.setPositionStr(String.valueOf(offset));
			// One row more than pageSize2 (20) is requested, so a full reply shows that a further
			// page exists.
			packetData.setRequestNum("21");
			requestId = ConnectionManager.sendOnMainChannel(packetData, handler2); 
		}
	 
	 
	/**
	 * Loads the next page and only then increments page, so loadPage still sees the old number;
	 * with page 1 and paused cleared it requests offset 20, and the toast then shows page 2.
	 */
	@Override
	protected final void onPageChanged(short newPageIndex) { 
		offset = newPageIndex;
		goingBack = false;
		loadPage(page);
		page++;//下一页	
		StringUtils.showToast("第"+page+"页");
	}
	/**
	 * Reloads the previous page with goingBack set, then decrements page; from page 3 it calls
	 * loadPage(2), which requests offset 20, and the toast shows page 2.
	 */
	@Override
	protected final void onPageLoad(short newPageIndex) {
		offset = (short) (newPageIndex - 1);
		// Leaving page 2 sets paused, so a later forward load that still finds it set begins again
		// at offset 0.
		if(page == 2)  paused = true;
		goingBack = true;
		loadPage(page - 1);
		page--;
		StringUtils.showToast("第"+page+"页");
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row must be a LinearLayout holding the code and name TextViews, or these
		// casts and lookups fail.
		LinearLayout t = (LinearLayout)view;
		TextView temptCodeTv = (TextView)t.findViewById(R.id.fundcompanycode);
		TextView temptCodeTv1 = (TextView)t.findViewById(R.id.fundcompanynameTv);
		String tcode = temptCodeTv.getText().toString();
		String codeName = temptCodeTv1.getText().toString();
		// A row with an empty code opens nothing and only shows a toast.
		if(tcode!=null&&!tcode.equals("")){
			// The company matching BankFund's company code is opened with a fixed key instead of
			// its own code and without a name extra; any other company passes its code and name to
			// page "1-17-1".
			if(tcode.equals(BankFund.getInstance().getCompanyCode())){
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", "AAAAAAA");
				ActivityNavigator.navigate(context, "1-17-1", intent);
			}else{
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", tcode);
				intent.putExtra("fundcompanyname", codeName);
				ActivityNavigator.navigate(context, "1-17-1", intent);
			}
		}else{
			((HsMainActivity)context).showToast("没有基金公司代码");
		}
	}

	/**
	 * Each flag setter below changes one field of the given view and returns a fixed boolean: true
	 * here, false in the others.
	 */
	static boolean beginLoading(FundMarketView view) {
		view.requestPending = true;
		return true;
	}

	static boolean endLoading(FundMarketView view) {
		view.requestPending = false;
		return false;
	}

	static boolean clearFirstLoad(FundMarketView view) {
		view.firstLoad = false;
		return false;
	}

	/**
	 * Same effect as endLoading: clears requestPending and returns false.
	 */
	static boolean cancelLoading(FundMarketView view) {
		view.requestPending = false;
		return false;
	}

	static boolean clearPaused(FundMarketView view) {
		view.paused = false;
		return false;
	}

	//bankType 有效时为返回数据补充对应列及附加字段
	static void applyBankFilter(FundMarketView view, FundCompanyRequest packetData) {
		if (view.bankType == -1) {
			return;
		}
		// Builds one null value per result row; with 3 rows and bankType 0, three nulls go to
		// insertRow at position 0 and the row index is set to 0.
		Vector<FieldValue> records = new Vector<FieldValue>();
		int rowCount = packetData.getResultSet().getRowCount();
		for (int i = 1; i <= rowCount; i++) {
			records.add(view.recordFactory.objectValue((Object) null));
		}
		packetData.getResultSet().insertRow(records, view.bankType);
		packetData.setRowIndex(view.bankType);
		// BankFund's fields are then written into the result set by name; a null or empty map
		// leaves only the inserted nulls.
		Map<String, String> fields = BankFund.getInstance().getFields();
		if (fields != null) {
			if (fields.size() == 0) {
				return;
			}
			for (String key : fields.keySet()) {
				String value = fields.get(key);
				packetData.getResultSet().setString(key, value);
			}
		}
	}

	/**
	 * Runs FundMarketUpdateTask with the reply on the UI thread; context must be an HsMainActivity
	 * or the cast throws.
	 */
	static void showResult(FundMarketView view, FundCompanyRequest packetData) {
		((HsMainActivity) view.context).runOnUiThread(new FundMarketUpdateTask(view, packetData));
	}

	/**
	 * Stops the title bar's back and search buttons from taking focus; a missing view or a wrong
	 * type is caught and only printed, so no exception reaches the caller.
	 */
	static void disableTitleButtonFocus(FundMarketView view) {
		try {
			((ImageButton) view.findView(R.id.left_back_button)).setFocusable(false);
			((ImageButton) view.findView(R.id.search_button)).setFocusable(false);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
}
