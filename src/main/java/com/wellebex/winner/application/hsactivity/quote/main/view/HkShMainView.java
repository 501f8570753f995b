/*
 * Shows quote lists under the 沪股通 tab, when the preference enables it, and the 港股通 tab. initView
 * reads the preferences, inflates the layout and configures the expandable list. startRefresh
 * schedules an HkShRefreshTask and sends the requests at once. requestData sends a raw packet for
 * the Hong Kong list and, when the first tab is shown, a second one for the index list. Replies go
 * to dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 港股通沪股通主界面
 */
public class HkShMainView extends AbstractQuoteView {

	/**
	 * Static, so every instance shares these names. They are also the tab titles passed to the
	 * list.
	 */
	static String shTabName = "沪股通";
	static String hkTabName = "港股通";
	
	protected byte[] fieldCodes;
	
	/**
	 * 字段代码
	 */
	protected byte[] indexFieldCodes;
	
	MainQuoteExpandList quoteList;
	
	/**
	 * Each field holds the id returned by its sendRawPacket call, replaced on every requestData.
	 * indexRequestId keeps its old value when showSh is false.
	 */
	int indexRequestId,hkRequestId;
	
	List<String> tabNames;

	Map<String, ResponseMessage> quoteMap;
	private Timer refreshTimer;
	private boolean started = false;
	private boolean showSh = true;
	Handler dataHandler = new HkShMessageHandler(this);
	
	private int refreshTime;
	
	private  Context  context;
	
	public HkShMainView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	public HkShMainView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		// Only a value exactly equal to "1" shows the first tab. The preference string must not be
		// null, since equals is called on it.
		showSh =  WinnerApplication2.getInstance().getPreferences().getString("show_quote_hgt_section").equals("1");
		LayoutInflater.from(context).inflate(R.layout.hk_sh_main_view, this);
		refreshTime = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
		// A value of 0 or less falls back to 5 s. startRefresh uses this field as the period.
		if (refreshTime <= 0) {

			refreshTime = 5000;
		}
		
		/* 查找listview控件*/
		quoteList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		
		/* 设置显示的页卡列表*/
		tabNames = new ArrayList<String>();
		// When it is shown, this tab comes before the Hong Kong tab.
		if (showSh) {
			tabNames.add(shTabName);
		}
		tabNames.add(hkTabName);
		
		quoteMap = new HashMap<String, ResponseMessage>();
		/* 请求字段代码*/
		fieldCodes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
				12, 8, 3, 93, 72 };
		
		indexFieldCodes = new byte[] { 0, 1, 2, 4 };
		/*初始化横向容器*/
		quoteList.setTabNames(tabNames);
		quoteList.setIndexFieldCodes(indexFieldCodes);
		quoteList.setOnIndexClickListener(new HkShItemClickListener(this));
	}

	/**
	 * 请求数据
	 */
	public final void requestData() {
		/* HK2SH */
		int errCode = ErrorCodeMapper.mapErrorCode(10057); 
		List<Short> lstOfc = new ArrayList<Short>();
		lstOfc.add(Short.valueOf((short) 9729));
		hkRequestId = TradeRequests.sendRawPacket(
				fieldCodes,
				(short) 0,
				(short) 10,
				errCode,
				(byte) 1, 
				0x000000a0L,
				lstOfc,
				dataHandler);
		/* 沪股通指数 */
		if (showSh) {
			// The same list is cleared and refilled for the index request.
			lstOfc.clear();
			lstOfc.add(Short.valueOf((short) 4353));
			indexRequestId = TradeRequests.sendRawPacket(
					fieldCodes,
					(short) 0,
					(short) 10,
					errCode,
					(byte) 1, 
					0x00000050L,
					lstOfc,
					dataHandler);
		}
		
	}

	/**
	 * 更新数据
	 */
	public final void refreshList() {
		
		quoteList.setQuoteMap(quoteMap);
		quoteList.refresh();
	}

	@Override
	public final void stopRefresh() {
		
		// refreshTimer is set only by startRefresh, so this needs an earlier startRefresh call.
		refreshTimer.purge();
		refreshTimer.cancel();
	}
	
	@Override
	public final void startRefresh() {
		
		// The period is the refreshTime field set in initView, which is always positive, and the
		// delay of 0 runs the task at once.
		refreshTimer = new Timer();
		/* 根据偏好设置定时刷新*/
		refreshTimer.schedule(new HkShRefreshTask(this), 0, 
				refreshTime);
		
		/* 发送请求*/
		requestData();
	}
}
