/*
 * Paged news list for one stock. loadPage puts a fresh GroupedDataAdapter on the list, shows a
 * loading indicator and asks TradeRequests for pageSize + 1 items from pageOffset, with
 * MyStockInfoCallback handling the reply. onReachTop and onReachBottom move the offset by one page
 * when paging is enabled. showInfoList applies a downloaded packet on the main thread, and
 * showInfoContent fills one reused InfoContentPopup from parallel arrays.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

public class MyStockInformationView extends MovePageListView implements PageScrollCallback
{
	short pageSize =20; 
	String urls[];
	String sources[];
	String contents[];
	String titles[];
	String sendTimes[];
	GroupedDataAdapter<MyStockInfoItemView> itemAdapter;
	boolean pagingEnabled;
	/**
	 * Item offset of the current page; it moves in steps of pageSize.
	 */
	private short pageOffset;
	private String stockCode;
	/**
	 * onReachBottom refuses to advance while this is false.
	 */
	boolean hasNextPage;
	InfoContentPopup infoPanel;
	int pageIndex;
	int columnCount;
	private ResponseHandler responseCallback = new MyStockInfoCallback(this);
	
	
	public MyStockInformationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
	
	
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	
	/**
	 * Click and scroll callbacks are set each time a child view is attached.
	 */
	@Override
	protected void attachViewToParent(View view, int index, ViewGroup.LayoutParams params)
    {
        super.attachViewToParent(view, index, params);
        setOnItemClickListener(itemClickListener);
        setPageScrollCallback(this);
    }
	
	private void loadPage(String stockCode, short pageSize){
		// A zero page size or empty code clears the list without a request and leaves pageSize,
		// stockCode and pageOffset unchanged.
		if(pageSize==0||stockCode==null||stockCode.length()==0){
			setAdapter(null);
			return;
		}
		this.pageSize  = pageSize;
		this.stockCode = stockCode;
		setAdapter(new GroupedDataAdapter<MyStockInfoItemView>(getContext(), MyStockInfoItemView.class));
		// HsMainActivity shows its own loading view; any other context must be an AbstractActivity
		// or the cast throws.
		if(getContext() instanceof HsMainActivity){
			((HsMainActivity)getContext()).showLoading();
		}else{
			((AbstractActivity)getContext()).showProgressDialog();
		}
		// 多取一条用于判断是否还有下一页
		TradeRequests.sendStockInfoRequest(this.stockCode, pageOffset,(short)(this.pageSize+1), responseCallback);
	}
	

	@Override
	public final void onReachTop() {
		if(pagingEnabled == false){
			return;
		}
		// Example with pageSize 20: offset 40 goes to 20, then 0, and the next top reach only
		// shows the first-page message.
		if(pageOffset==0){
			showMessage("已经是第一页了");
			return;
		}
		pageOffset -= pageSize;
		loadPage(stockCode, this.pageSize);
	}

	@Override
	public final void onReachBottom() {
		if(pagingEnabled == false){
			return;
		}
		if(hasNextPage == false){
			showMessage("已经是最后一页了");
			return;
		}
		pageOffset += pageSize;
		loadPage(stockCode, this.pageSize);
	}
	
	private void showMessage(String msg){
		if(getContext() instanceof HsMainActivity){
			((HsMainActivity)getContext()).showToast(msg);
			
		}else{
			StringUtils.showToast(msg);
		}
	}

	// 在主线程中刷新资讯列表
	static void showInfoList(MyStockInformationView view, FileDownloadRequest packet) {
		Runnable runnable = new InfoListUpdater(view, packet);
		// Compares thread ids with the main looper's thread. On the main thread the update runs at
		// once; otherwise it is posted to the view's queue.
		if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			runnable.run();
			return;
		}
		view.post(runnable);
	}

	static void showInfoContent(MyStockInformationView view, String[] urls, String[] sendTimes, String[] titles,
			int page, int position, String[] sources, String[] contents) {
		// One popup is created lazily and reused for every item opened.
		if (view.infoPanel == null) {
			view.infoPanel = new InfoContentPopup(view.getContext());
		}
		view.infoPanel.setTitles(titles);
		view.infoPanel.setContentIds(urls);
		view.infoPanel.setDates(sendTimes);
		view.infoPanel.setPageIndex(position);
		view.infoPanel.setPageCount(page);
		view.infoPanel.enableNetwork();
		view.infoPanel.setDetailIds(sources);
		view.infoPanel.setDetailTypes(contents);
		view.infoPanel.show();
	}


	@Override
	public final void onVisibleRangeChanged(int firstVisible, int visibleCount) {
		
	}
}
