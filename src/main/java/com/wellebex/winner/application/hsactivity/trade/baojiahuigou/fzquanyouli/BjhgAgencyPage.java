package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListParam;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

/**
 * 泉友利委托页面（泉购通 1-21-11-12、泉银通 1-21-11-13）。与普通委托页相同，另有：业务类按本页面构造；
 * 列表上方有业务类给出的查询选项；点击列表行时按业务类给出的列把该行填入委托项。
 */
public class BjhgAgencyPage extends WinnerTradeEntrustPage {

	/** 提交按钮，文字随登记/修改/取消变化 */
	Button actionButton;
	/** 列表上方的查询选项 */
	RadioGroup tabContainer;
	ListView listView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		actionButton = (Button) findViewById(R.id.trade_submit);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.bjhg_agency_page;
	}

	/**
	 * The agency businesses are built with this page type; other business classes go through the
	 * generic entrust page's lookup.
	 */
	@Override
	protected void createHandler() {
		ActivityStruct activityStruct = getActivityStruct();
		if (activityStruct instanceof BusinessMenuItem) {
			Class<?> cls = ((BusinessMenuItem) activityStruct).getBusinessClass();
			if (BjhgAgencyBusiness.class.isAssignableFrom(cls)) {
				try {
					entrustHandler = (EntrustBusinessCallback) cls.getConstructor(BjhgAgencyPage.class).newInstance(this);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
				return;
			}
		}
		super.createHandler();
	}

	@Override
	public void initListView() {
		super.initListView();
		listView = tradeListView;
		if (listView != null) {
			listView.setOnItemClickListener(new AgencyItemClickListener(this));
		}
		if (tabContainer == null) {
			initQueryTabs();
		}
	}

	/**
	 * One radio button per query the business offers; checking one reloads the list.
	 */
	private void initQueryTabs() {
		tabContainer = (RadioGroup) findViewById(R.id.bjhg_agency_query_tabs);
		if (!(entrustHandler instanceof AgencyQueryProvider)) {
			return;
		}
		ArrayList<Integer> queries = ((AgencyQueryProvider) entrustHandler).getRadioQuery();
		if (queries == null) {
			return;
		}
		AgencyCheckedListener checkedListener = new AgencyCheckedListener(this);
		for (int i = 0; i < queries.size(); i++) {
			RadioButton button = new RadioButton(this);
			button.setText(queries.get(i));
			button.setTag(i);
			if (i == 0) {
				button.setChecked(true);
			}
			button.setOnCheckedChangeListener(checkedListener);
			tabContainer.addView(button);
		}
	}

	/**
	 * 列表查询请求（由业务类按当前登记/修改/取消给出）
	 */
	final RequestPacket buildRequest() {
		return getListQuery();
	}

	final void sendRequest(RequestPacket request) {
		if (request != null) {
			requestListQuery(request);
		}
	}

	/**
	 * 点击列表行时要填写的委托项
	 */
	final ArrayList<ListParam> getColumns() {
		if (entrustHandler instanceof AgencyQueryProvider) {
			return ((AgencyQueryProvider) entrustHandler).getListParams();
		}
		return null;
	}
}
