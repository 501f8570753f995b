/*
 * Shows quote lists under the 深股通 tab, when enabled, and the 港股通 tab, above an HKSzBalanceView.
 * initView reads the preferences, inflates the layout, binds the balance view and configures the
 * list. startRefresh subscribes the balance view, schedules an HkSzRefreshTask and sends the
 * requests. stopRefresh unsubscribes the balance view and cancels the timer. Replies go to
 * dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 港股通深股通主界面
 */
public class HkSzMainView extends AbstractQuoteView {

	static String szTabName = "深股通";
	static String hkTabName = "港股通";
	
	protected byte[] fieldCodes;
	
	/**
	 * 字段代码
	 */
	protected byte[] indexFieldCodes;
	
	MainQuoteExpandList quoteList;

	/**
	 * Bound in initView. startRefresh subscribes it and stopRefresh removes it from PushManager.
	 */
	private HKSzBalanceView balanceView;
	
	/**
	 * Each field holds the id of its latest request. indexRequestId keeps its old value when
	 * showSz is false.
	 */
	int indexRequestId,hkRequestId;
	
	List<String> tabNames;

	Map<String, ResponseMessage> quoteMap;
	private Timer refreshTimer;
	private boolean started = false;
	private boolean showSz = true;
	Handler dataHandler = new HkSzMessageHandler(this);
	
	private int refreshTime;
	
	private  Context  context;
	
	public HkSzMainView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public HkSzMainView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		// Any "1" in the preference hides the first tab, whereas HKSzBalanceView tests for "0".
		// For example, "0" gives showSz true here, while the balance view drops SZ2HK and uses its
		// Hong Kong-only layout.
		showSz = !WinnerApplication2.getInstance().getPreferences().
				getString("show_shengutong_quote").contains("1") ;
				
		LayoutInflater.from(context).inflate(R.layout.hk_sz_main_view, this);
		refreshTime = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
		if (refreshTime <= 0) {

			refreshTime = 5000;
		}
		
		/* 查找listview控件*/
		quoteList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		
		balanceView = (HKSzBalanceView) findViewById(R.id.balance_view);
		
		// The balance view is made visible for every app type but one.
		if(!"xsdzq".equals(WinnerApplication2.getInstance().getAppType())){
			balanceView.setVisibility(View.VISIBLE);
		}
		
		
		
		// 让额度视图获取焦点
		balanceView.setFocusable(true);
		balanceView.setFocusableInTouchMode(true);
		balanceView.requestFocus();
		
		/* 设置显示的页卡列表*/
		tabNames = new ArrayList<String>();
		// When it is shown, this tab comes before the Hong Kong tab.
		if (showSz) {
			tabNames.add(szTabName);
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
		quoteList.setOnIndexClickListener(new HkSzItemClickListener(this));
	}

	/**
	 * 请求数据
	 */
	public final void requestData() {
		/* HK2SZ */
		int errCode = ErrorCodeMapper.mapErrorCode(10057);
		List<Short> lstOfc = new ArrayList<Short>();
		// 9985 is also the type of the two identifiers in HKSzBalanceView.
		lstOfc.add(Short.valueOf((short) 9985));
		hkRequestId = TradeRequests.sendRawPacket(
				fieldCodes,
				(short) 0,
				(short) 10,
				errCode,
				(byte) 1, 
				0x00300000L,
				lstOfc,
				dataHandler);
		/* 深股通指数 */
		if (showSz) {
			// The same list is cleared and refilled, and the index request uses the defaults
			// variant of the packet call.
			lstOfc.clear();
			lstOfc.add(Short.valueOf((short) 4609));
			indexRequestId = TradeRequests.sendRawPacketWithDefaults(
					fieldCodes, 
					errCode, 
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
		
		// The balance view is unregistered before the timer is cancelled. refreshTimer is set only
		// in startRefresh, so that call must come first.
		PushManager.remove(balanceView);
		refreshTimer.purge();
		refreshTimer.cancel();
	}
	
	@Override
	public final void startRefresh() {
		// The balance view requests its snapshot and subscribes before the timer starts. The
		// period is refreshTime, which initView takes from "refresh_time" and keeps above 0.
		balanceView.subscribeQuote();
		refreshTimer = new Timer();
		/* 根据偏好设置定时刷新*/
		refreshTimer.schedule(new HkSzRefreshTask(this), 0, 
				refreshTime);
		
		/* 发送请求*/
		requestData();
	}
	
	}
