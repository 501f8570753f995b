/*
 * Base activity for a paged query table. A business class named by the menu item is built
 * reflectively as the query callback; it supplies the request packet and handles unrelated
 * replies. onResume calls refreshData, which remembers the packet and resets and refreshes the
 * shared PageNavigator. A reply with the packet's function id is parsed into a
 * MultiRecordResponse, fed back to the navigator, and rendered as up to three title cells plus
 * rows in the adapter. A row click opens a detail dialog for that record.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.application.hsactivity.trade.base.items.InfoListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.PageNavigator;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class WinnerTradeTablePage extends AbstractTradePage{
	
	protected PullToRefreshListView listView;
	String emptyText = "";
	private LinearLayout topRefreshLayout;
	/**
	 * Set to null and detached from the list after a zero-row reply, then created again on the
	 * next reply that reaches showTitlesAndData.
	 */
	protected InfoListAdapter adapter;
	EditText stockCodeInput;
	private Button refreshButton;
	private Button queryButton;
	protected TextView[] titleViews;
	private DetailWindowDialog detailDialog;
	private EntrustQueryCallback handler;

	/**
	 * Created lazily so that onWellebexCreate and refreshData share one navigator. handleResponse
	 * reads the field directly, so it relies on this having run first.
	 */
	private PageNavigator getDataLoader(){
		if (dataLoader == null){
			dataLoader = new TablePageRequestCallback(this);
		}
		return dataLoader;
	}
	private PageNavigator dataLoader;
	/**
	 * Column ids chosen from the last rendered reply, in display order, and handed to the adapter
	 * with that reply.
	 */
	protected List<Integer> columnIndexes;
	RequestPacket lastPacket;
	public MultiRecordResponse lastResponse;
	
	@SuppressWarnings("unchecked")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState){
		setContentView(getLayoutId());
		// Screen "1-21-21-1-9" skips this setup, which leaves refreshButton, queryButton and
		// stockCodeInput null, so sendQuery must not run on that screen.
		if(!getActivityId().equals("1-21-21-1-9")){
			WinnerApplication2.getInstance().getPreferences().getValue("trade_thirdmarket_quote_search");
			
			topRefreshLayout = (LinearLayout) findViewById(R.id.top_refresh);
			if (getActivityId().equals("1-21-21-1-2")){
				topRefreshLayout.setVisibility(View.VISIBLE);
			}else{
				topRefreshLayout.setVisibility(View.GONE);
			}
			refreshButton = (Button)findViewById(R.id.refresh);
			queryButton = (Button)findViewById(R.id.query);
			stockCodeInput = (EditText) findViewById(R.id.stock_code);
			
			refreshButton.setOnClickListener(clickListener);
			queryButton.setOnClickListener(clickListener);
		}
		titleViews = new TextView[3];
		titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
		
		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		listView.setItemClickListener(itemClickListener);
		listView.initPullMode(1, true, true);
		listView.setPageNavigator(getDataLoader());
		
	}



	/**
	 * Sends a product info request with the typed text as product code; position, prodta and
	 * status get the literal strings shown. The reply reaches responseHandler and counts as table
	 * data only if its function id matches lastPacket. The method always returns false.
	 */
	protected final boolean sendQuery() {
		String query = stockCodeInput.getText().toString();
	
		ProdInfoRequest request = new ProdInfoRequest();
    	  
    	  request.setPositionStr("position_str");
    	  request.setProdCode(query);
    	  request.setProdtaNo("prodta_no");
    	  request.setEnProdStatus("en_prod_status");
    	  
    	  TradeRequests.sendRequest(request, responseHandler, true);
    	  
    	  return false;
		}
	
	protected int getLayoutId(){
		return R.layout.winner_trade_list_activity;
	}
	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void createHandler() {
		// A handler is made only when the menu item is a BusinessMenuItem whose class implements
		// EntrustQueryCallback and has a public constructor taking AbstractTradePage. Any
		// reflection failure is printed and leaves handler null, so createPacket returns null and
		// refreshData does nothing.
		ActivityStruct struct = getActivityStruct();
		if (struct instanceof BusinessMenuItem){
			Class cls = ((BusinessMenuItem)struct).getBusinessClass();
			if (EntrustQueryCallback.class.isAssignableFrom(cls)){
				try{
					handler = (EntrustQueryCallback) cls.getConstructor(AbstractTradePage.class).newInstance(this);
				}catch(Exception e){
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}
		}
	}
	
	protected void refreshData(){
		RequestPacket packet = createPacket();
		if (packet != null){
			// Kept so that handleResponse can tell table responses from others by function id.
			lastPacket = packet;
			PageNavigator loader = getDataLoader();
			if(loader != null){
				loader.reset();
				loader.refresh();
			}else{
				TradeRequests.sendRequest(packet, responseHandler, true);
			}
		}
	}
	protected RequestPacket createPacket(){
		return (handler != null) ? handler.onCreatePacket() : null;
	}
	@Override
	protected void handleResponse(ResponseMessage message){
		// Replies are matched only on function id, so before the first refresh every reply goes to
		// handleOtherPacket. dataLoader is read directly and must already have been created via
		// getDataLoader.
		if (lastPacket != null && message.getFunctionId() == lastPacket.getFunctionId()){
			lastResponse = new MultiRecordResponse(message.getMessageBody());
			dataLoader.handleResult(lastResponse);
			showTitlesAndData(lastResponse);
			listView.stopRefreshing();
			listView.stopLoadingMore();
		}else{
			handleOtherPacket(message);
		}
	}
	protected void handleOtherPacket(ResponseMessage message){
		if (handler != null){
			handler.handleOtherEvent(message);
		}
	}
	protected void showTitlesAndData(MultiRecordResponse response){
		if (columnIndexes == null){
			columnIndexes = new ArrayList<Integer>(6);
		}else{
			columnIndexes.clear();
		}
		if (response != null){
			// A negative row count returns after columnIndexes was cleared but before any header
			// or adapter change.
			if (response.getRowCount() < 0){
				showToast("无标题");
				return;
			}
			// getFundRows gives candidate column ids; an id whose getColumnTwo title is null is
			// skipped and gets no column.
			final int[] funcs= response.getFundRows();
			if (funcs != null){
				// at most six columns, shown in pairs on the three title views
				List<String> titles = new ArrayList<String>(6);
				for(int i = 0 ;i< funcs.length; i++){
					String title = response.getColumnTwo(funcs[i]);
					if (title != null){
						titles.add(title.trim());
						columnIndexes.add(funcs[i]);
						if (titles.size() >= 6){
							break;
						}
					}
				}
				{
					int count = titles.size();
					// Titles are paired into cells: with 5 titles, i = 0, 2, 4 gives "t0/t1",
					// "t2/t3", and "t4" alone in the third cell.
					for (int i = 0; i < count; i += 2){
						String title = titles.get(i);
						if (i + 1 < count){
							title = title + "/"+ titles.get(i+1);
						}
						titleViews[i/2].setVisibility(View.VISIBLE);
						titleViews[i/2].setText(title);
					}
					// (count + 1) / 2 is the number of filled cells, so a count of 3 hides only
					// the third cell and a count of 0 hides all three.
					for (int i = (titles.size() + 1) / 2; i < titleViews.length; i++){
						titleViews[i].setVisibility(View.GONE);
					}	
				}
			}else{
				showToast("标题信息返回异常");
			}
			// On a zero-row reply an adapter may be created and attached here, only to be dropped
			// just below.
			if (adapter == null){
				adapter = createAdapter();
				listView.setListAdapter(adapter);
			}
			// Zero rows clear the list and null the adapter, so showDetail and getItemAt return
			// early until data arrives again.
			if (response.getRowCount() == 0){
				showToast("无记录");
				adapter = null;
				listView.setListAdapter((ListAdapter) null);
				return;
			}
			adapter.setSixItems(response, columnIndexes);
			adapter.notifyDataSetChanged();
		}
	}
	
	
	
	View.OnClickListener clickListener = new TablePageClickListener(this);
	
	protected AdapterView.OnItemClickListener itemClickListener = new TablePageItemClickListener(this);
	protected final void showDetail(int position) {
		MultiRecordResponse response = lastResponse;
		if (adapter == null) return;
		if (response == null) return;
		if (detailDialog == null){
			detailDialog = new DetailWindowDialog(this);
		}
		// mapPosition turns the list position into a row of lastResponse; a negative result means
		// there is no record, and the dialog is not shown.
		position = adapter.mapPosition(position);
		if (position < 0) return;
		if (TextUtils.isEmpty(getCustomeTitle())){
			detailDialog.setTitle(R.string.trade_query_detail_title);
		}else{
			detailDialog.setTitleText(getCustomeTitle()+"详情");
		}
		detailDialog.showDetailData(response, position); 
		// Only screen "1-21-24-2-3" toggles the dialog button, based on the
		// option_hold_detail_pingcang preference: "1" hides it and any other value shows it. If
		// the preference value is null, equals throws.
		if(getActivityId()!= null && getActivityId().equals("1-21-24-2-3"))
		{
			if(WinnerApplication2.getInstance().getPreferences().getValue("option_hold_detail_pingcang").equals("1"))
			{
				detailDialog.hideButton(true);
			}
			else 
				detailDialog.hideButton(false);
		}
		detailDialog.show();
	}
	protected InfoListAdapter createAdapter() {
		return new InfoListAdapter(this);
	}
	public final InfoListAdapter getAdapter(){
		return adapter;
	}
	public final MultiRecordResponse getItemAt(int index){
		// Returns null before any adapter exists. Otherwise the adapter's item is cast to
		// MultiRecordResponse, which throws if it is another type.
		if (adapter == null) return null;;
		return (MultiRecordResponse) adapter.getItem(index);
	}
}
