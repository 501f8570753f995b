/*
 * Shows a share-transfer ranking list whose market code and name come from the bundle, falling
 * back to 0x1C0C and 优先股. setupContent fills the column and field tables and the sort column, then
 * loads. initView sets the title bar from updateSortHeader() and loads. onResume re-reads the
 * bundle and loads again. Each of these three methods ends in loadPage with the current
 * requestCode and marketName.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据板块，联动对应列表
 *
 */
public class NeeqShareTransferPaimingView extends AbstractBaseHListView {

	private String marketName;
	private boolean loaded = true;
	protected List<Holding> shareList = new ArrayList<Holding>();
	private String otherMarketName = "其他";
	private HashMap<String, String> fieldCache = new HashMap<String, String>();
	ArrayList<String> codes = new ArrayList<String>();
	private int columnCount = 3;
	ArrayList<String> names = new ArrayList<String>();

	public NeeqShareTransferPaimingView(Context context, String backPageName,
			Bundle bundle) {
		super(context, backPageName, bundle);
		initView();
	}

	@Override
	public final void initView() {
		super.initView();
		// The title bar text comes from the base class's updateSortHeader() and is set before the
		// first load.
		TitleBarManager.getInstance().setTitle(updateSortHeader());

		loadPage(requestCode, marketName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The defaults here are 0x1C0C (7180) and 优先股, the same ones setupContent falls back to.
		requestCode = bundle.getInt("market_type", Short.decode("0x1C0C")
				.shortValue());
		// Read again on every resume, so the bundle's current market is used for the reload.
		marketName = bundle.getString("market_name");
		if (marketName == null) {
			marketName = "优先股";
		}
		loadPage(requestCode, marketName);
	}

	@Override
	protected final void setupContent() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "发行量", "非限售量", "票面股息率",
				"起息日", "转让状态", "回售标识" };
		columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, 47,
				48, 10070, 10060, 10122, -1, -1, -1, -1, -1, -1 };
		// (byte)(255 & 0xe5) is 0xe5 (229), stored as the byte -27; the other 0xe* entries convert
		// the same way.
		fieldTypes = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93,
				(byte) (255 & 0xe5), (byte) (255 & 0xe4), (byte) (255 & 0xe3),
				(byte) (255 & 0xe6), (byte) (255 & 0xe8), (byte) (255 & 0xe2) };
		fieldFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 0x49,
				0x4a, 0x4b, 72, 70, 0x4C };

		sortFieldId = 10057;
		// columnIds[3] is 10057, the sort id, so column 3 (涨幅) holds the sort marker; sortOrder is
		// not set here and keeps its current value.
		sortColumn = 3;

		requestCode = bundle.getInt("market_type", Short.decode("0x1C0C")
				.shortValue());
		marketName = bundle.getString("market_name");
		if (marketName == null) {
			marketName = "优先股";
		}
		loadPage(requestCode, marketName);
	}

	
}
