package com.wellebex.winner.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

/**
 * 资讯栏目列表
 * <p>
 * The titles of one info column (20526 rows), a page at a time. Each request asks for one row more
 * than a page, so the reply tells whether a further page exists. Pages after the first start at
 * the position string of the last row of the page before, which pageHelper keeps for each page
 * loaded; the first page starts at "0". Reaching the bottom loads the next page, the top the page
 * before. A tap opens the titles in the detail popup.
 */
public class InfoSerialsListView extends MovePageListView implements PageScrollCallback {

	/**
	 * Page size and, for each page loaded, the position string of its last row.
	 */
	static final class PageHelper {
		private int pageSize = 20;
		private boolean hasMore = false;
		private final ArrayList<String> positions = new ArrayList<String>();

		final int getPageSize() {
			return pageSize;
		}

		final void setHasMore(boolean hasMore) {
			this.hasMore = hasMore;
		}

		final boolean hasMore() {
			return hasMore;
		}

		/**
		 * Keeps the position string of the last row of the given page.
		 */
		final void setPageInfo(int page, String position) {
			while (positions.size() <= page) {
				positions.add("0");
			}
			positions.set(page, position);
		}

		/**
		 * Where the page after the given one starts; "0" before the first page.
		 */
		final String getStartAfter(int page) {
			if (page < 0 || page >= positions.size()) {
				return "0";
			}
			return positions.get(page);
		}

		final void reset() {
			hasMore = false;
			positions.clear();
		}
	}

	final PageHelper pageHelper = new PageHelper();

	ColligateInfoAdapter adapter;

	String[] serialNos;
	String[] titles;
	String[] sendDates;
	/**
	 * Rows of the page shown.
	 */
	int count;
	int selectedPosition;
	/**
	 * Index of the page shown. Loading the next page counts it up when the reply comes, loading the
	 * page before counts it down; -1 before the first reply.
	 */
	int currentPage = -1;

	private String serviceNo;
	private boolean loadingNext = true;
	private ProgressDialog progressDialog;
	private InfoContentPopup detailView;

	private final Handler handler = new SerialsHandler(this);
	private final AdapterView.OnItemClickListener itemClickListener = new SerialsItemClickListener(this);

	public InfoSerialsListView(Context context) {
		super(context);
		setup();
	}

	public InfoSerialsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public InfoSerialsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	private void setup() {
		setPageScrollCallback(this);
		setOnItemClickListener(itemClickListener);
	}

	/**
	 * 加载某一栏目的资讯：从第一页开始
	 */
	public final void loadInfo(String serviceNo) {
		this.serviceNo = serviceNo;
		pageHelper.reset();
		currentPage = -1;
		loadingNext = true;
		request("0");
	}

	/**
	 * 切换栏目
	 */
	public final void setTabCode(String code) {
		loadInfo(code);
	}

	/**
	 * 重新加载当前栏目的第一页
	 */
	public final void refreshList() {
		if (serviceNo == null) {
			return;
		}
		loadInfo(serviceNo);
	}

	/**
	 * True while the reply awaited is for the next page (or the first).
	 */
	final boolean isLoadingNext() {
		return loadingNext;
	}

	private void request(String start) {
		showProgress();
		TradeRequests.requestInfoList(serviceNo, start, pageHelper.getPageSize() + 1, handler);
	}

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage("正在加载...");
			progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", new CancelDialogListener(this));
		}
		try {
			progressDialog.show();
		} catch (RuntimeException e) {
			// the window may be gone; the list loads without the dialog then
			progressDialog = null;
		}
	}

	final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onVisibleRangeChanged(int min, int max) {
	}

	@Override
	public void onReachTop() {
		if (serviceNo == null || currentPage <= 0) {
			return;
		}
		loadingNext = false;
		// the page before currentPage starts after the one before it
		request(pageHelper.getStartAfter(currentPage - 2));
	}

	@Override
	public void onReachBottom() {
		if (serviceNo == null) {
			return;
		}
		if (!pageHelper.hasMore()) {
			showToast("已经是最后一页了");
			return;
		}
		loadingNext = true;
		request(pageHelper.getStartAfter(currentPage));
	}

	static void showToast(String message) {
		StringUtils.showToast(message);
	}

	/**
	 * 弹出资讯内容，可在本页各条之间翻看
	 */
	static void openDetail(InfoSerialsListView list, String[] serialNos, String[] sendDates, String[] titles,
			int count, int position) {
		if (list.detailView == null) {
			list.detailView = new InfoContentPopup(list.getContext());
		}
		list.detailView.setContentIds(serialNos);
		list.detailView.setDates(sendDates);
		list.detailView.setTitles(titles);
		list.detailView.setPageCount(count);
		list.detailView.setPageIndex(position);
		list.detailView.show();
	}
}
