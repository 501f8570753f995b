/*
 * Runs a two-level information browser: a horizontal strip of top columns from a site query, a
 * list below it of sub-columns or articles, and a popup for a chosen article. onWellebexCreate
 * defaults the site to "HA" and sends the site query through handler12. onMessage turns a 20018
 * reply into a column tree with parseServices and shows it, and turns a 20526 reply into a page of
 * articles. showSubItems lists a column's children, or requests the first page of articles when it
 * has none. The paging state (pageIndex, currentSite and hasMore) is shared by requestPage,
 * showColligateInfo and the reach-top and reach-bottom callbacks, which page only while an article
 * list is shown.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.message.MessageRecord;
import com.wellebex.message.ServiceSiteInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumnAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;

public class InfoServiceMainActivity extends AbstractStockActivity
		implements PageScrollCallback {
	/**
	 * Field names read from each ServiceSiteInfo row by parseServices.
	 */
	protected String siteKey = "vc_service_site";
	protected String nameKey = "vc_service_name";
	protected String serviceNoKey = "l_service_no";
	protected String parentNoKey = "l_parent_no";

	InfoColumn rootItem;
	protected ListView listView;
	protected InfoContentPopup contentPopup;
	
	private InfoServiceHorizontalScrollView horizontalView;

	/**
	 * Rows per article page; each request asks for pageSize + 1 so a reply can show whether
	 * another page exists.
	 */
	protected int pageSize = 20;

	private String title = "";
	protected String site = "";
	/**
	 * Zero-based article page; requestPage turns it into the row offset pageNo * pageSize.
	 */
	public int pageIndex = 0;
	/**
	 * Service number of the last requested article list, reused when paging up or down.
	 */
	protected String currentSite = "";
	protected int totalCount;
	/**
	 * names, values and codes are parallel arrays of serial numbers, send dates and titles for the
	 * rows of the current page, passed to the popup on an article click.
	 */
	protected String[] names;
	protected String[] values;
	protected String[] codes;
	protected int currentPosition;
	/**
	 * True only when the last reply held more than pageSize rows.
	 */
	private boolean hasMore = false;
	public Handler handler12 = new ServiceMainHandler(this);

    @Override
    public void onWellebexCreate(Bundle bundle) {
    	super.onWellebexCreate(bundle);
        setContentView(R.layout.info_service_main_activity);
        listView =  (ListView) findViewById(R.id.list);
        ((MovePageListView) listView).setPageScrollCallback(this);
        final Intent intent = getIntent();
        
        site = intent.getStringExtra("info_site");
        title = intent.getStringExtra("activity_title_key");
        
        if (null == site) {
			site = "HA";
		}
        
        // A title from the activity struct overrides the one from the intent.
        if(null != this.getActivityStruct()){
        	this.title = this.getActivityStruct().getTitle();
        }

        listView.setOnItemClickListener(itemClickListener);

        horizontalView = (InfoServiceHorizontalScrollView) findViewById(R.id.item_info_service_table);
        // The strip shares handler12 with this activity's own requests.
        horizontalView.setHandler(handler12);
        
        requestSiteData(handler12, site);

    }
    public void requestSiteData(Handler handler, String site){
    	TradeRequests.sendServiceSiteQuery(handler, site);
    }
    @Override
    protected final boolean onShow(){
    	return false;
    }

    @Override
    protected void onResume(){
    	super.onResume();
    }
    @Override
    protected final void loadNextStock(Holding holding){
    	
    }
    @Override
    protected final void loadPrevStock(Holding holding){
    	
    }
    

    /**
     * Page 2 with pageSize 20 sends offset "40" and limit 21; currentSite is recorded first, so
     * later paging asks the same service.
     */
    private void requestPage(Handler handler, String site, int pageNo){
    	this.currentSite = site;
	    TradeRequests.sendMessageRecord(site,
	    		String.valueOf(pageNo*pageSize)
				, pageSize + 1
				, handler);
    }
    /**
     * 显示栏目信息
     * */
    public void showServices(final ArrayList<InfoColumn> list){
    	// The strip is always refreshed, and then the first column's contents are shown below it.
    	int size = list.size();
    	horizontalView.setColumns(list);
    	if(size > 0){
    		this.showSubItems(list.get(0));
    	}
    	else{
    		showToast("没有任何栏目数据！");
    	}
    }
    /**
     * 显示下级目录
     * @param it 当前栏目 .
     * */
    final protected void showSubItems(InfoColumn it){
    	if(null == it){
    		return;
    	}
    	// A column with children lists them; a column without children is a leaf, so its articles
    	// are requested from page 0.
    	ArrayList<InfoColumn> services = it.getChildren();
    	if(null != services && services.size() > 0){
    		if(null != services && services.size() > 0){
    			final InfoColumnAdapter listAdapter =  new InfoColumnAdapter(
    					getApplicationContext());
    			listAdapter.setColumns(services);
    			this.runOnUiThread(new Runnable() {
    				@Override
    				public void run() {
    					listView.setAdapter((ListAdapter)listAdapter);
    				}
    			});
    		}else{
    			showToast("没有子栏目数据！");
    		}
    	}else{
    		// Opening a leaf column always restarts at its first page.
    		pageIndex =0;
    		requestPage(handler12, it.getServiceNo(),pageIndex);
    	}
    }

    /**
     *显示内容信息 
     */
    private void showColligateInfo(final MessageRecord cr) {
    	final int total = cr.getRowCount();
		// An empty reply clears the list and disables paging down.
		if(total == 0){
			hasMore = false;
			runOnUiThread(new Runnable(){
				@Override
                public void run() {
					listView.setAdapter(null);
					
				}});
			
			showToast("没有该栏目内容！");
			return;
		}
		// Requests ask for pageSize + 1 rows, so a reply with more than pageSize rows means a
		// further page exists; isNullAt(pageSize) is called once for each row beyond the page.
		if(cr.getRowCount() > pageSize){
			int size = cr.getRowCount() - pageSize;
			for(int i = 0; i < size; i++){
				cr.isNullAt(pageSize);
			}
			hasMore = true;
		}else{
			hasMore = false;
		}
		// Rewinds before nextRow checks for a first row; the arrays are then filled by index
		// through setRowIndex. If there is no row, the previous arrays stay in place.
		cr.rewind();
		totalCount = cr.getRowCount();
		currentPosition = 0;
		
		if (cr.nextRow()) {
			names = new String[totalCount];
			codes = new String[totalCount];
			values = new String[totalCount];

			for (int index = 0; index < totalCount; index++) {
				cr.setRowIndex(index);
				names[index] = cr.getSerialNo();
				codes[index] = cr.getTitle();
				values[index] = cr.getSendDate();
			}
		}
    	final ColligateInfoAdapter listAdapter = new ColligateInfoAdapter(
				getApplicationContext(),ColligateInfoTitleView.class);
    	listAdapter.setDataSet(cr);
		listAdapter.setBackgroundColor(getResources().getColor(R.color.shallow_background_gray));

		this.runOnUiThread(new Runnable() {
			@Override
            public void run() {
				listView.setAdapter((ListAdapter) listAdapter);
			}
		});
    }

    protected void onMessage(final ResponseMessage message) {
    	switch (message.getFunctionId()) {
    	// The reply is parsed from its first row into a tree; an empty reply gives an empty list,
    	// and showServices then shows a toast.
    	case 20018:{
    		ServiceSiteInfo siteInfo = new ServiceSiteInfo(message.getBody());
  		  	siteInfo.rewind();
  		  	ArrayList<InfoColumn> list = new ArrayList<InfoColumn>();
  		  	if(siteInfo.nextRow()){
  		  		parseServices(siteInfo, list);
  		  	}
  		  	this.showServices(list);
    		break;
    	}
    	case 20526:{
    		MessageRecord cr = new MessageRecord(message.getBody());
    		showColligateInfo(cr);
			break;
		}
    	default:{
    		
    	}
    	}
    }

    @Override
    public final void onVisibleRangeChanged(final int arg0, final int arg1) {
    	
    }

    @Override
    public final void onReachTop() {
    	final ListAdapter adapter = listView.getAdapter();
    	if(listView.getAdapter() == null){
    		return;
    	}
    	// Paging applies only while the article adapter is shown; reaching an end of the column
    	// list does nothing.
    	if(!(adapter instanceof InfoColumnAdapter) && adapter instanceof ColligateInfoAdapter){
    		if(pageIndex > 0){
	    		pageIndex--;
	    		// After stepping back a page, the page that was left still exists, so paging down
	    		// is allowed again.
	    		hasMore = true;
	    		requestPage(handler12, currentSite, pageIndex);
    		}else{
    			this.showPageEdgeToast(false);
    		}
    	}
    }

    @Override
    public final void onReachBottom() {
    	final ListAdapter adapter = listView.getAdapter();
    	if(adapter == null){
    		return;
    	}
    	if(!(adapter instanceof InfoColumnAdapter) && adapter instanceof ColligateInfoAdapter){
    		if(hasMore){
    			pageIndex++;
    			// Cleared until the next reply sets it again, so repeated bottom hits before the
    			// reply cannot request the following page.
    			hasMore = false;
    			requestPage(handler12, currentSite, pageIndex);
    		}else{
    			this.showPageEdgeToast(true);
    		}
    	}
    }
    private void showPageEdgeToast(boolean isLast){
		showToast((isLast ? "已经是最后一页了" : "已经是第一页了"));
    }
    @Override
    public CharSequence getCustomeTitle() {
        // A null title falls back to the activity struct's title.
        if (title == null) {
            return this.getActivityStruct().getTitle();
        }
        return title;
    }

    protected final void onItemClicked(View view , int position){
		if(view==null )return;
	    Intent intent = new Intent();	    
	    String route = "";
		// A column with children opens route "1-18-1" with its child list; a leaf column opens
		// "1-18-3" with its service number.
		if(view instanceof InfoServiceItemView){
			InfoServiceItemView it = (InfoServiceItemView)view;
			final ArrayList<InfoColumn> list = it.getChildren();
			if(null!=list&&0<list.size()){
				intent.putExtra("activity_title_key",it.getTitle());
				intent.putExtra("info_service_data", list);
				route = "1-18-1";
			}else{
				intent.putExtra("activity_title_key",it.getTitle());
				intent.putExtra("info_service",it.getServiceNo());
				route = "1-18-3";
			}
			ActivityNavigator.navigate(InfoServiceMainActivity.this, route, intent);
		}else if (view instanceof ColligateInfoTitleView) {
				currentPosition = position;
				final String[] tnames = names;
				final String[] tvalues = values;
				final String[] tvalueNames = codes;

				int ttotalCount = totalCount;
				int tcurrentPosition = currentPosition;

				if (contentPopup == null) {
					contentPopup = new InfoContentPopup(this);
				}

				contentPopup.setTitles(tvalueNames);
				contentPopup.setContentIds(tnames);
				contentPopup.setDates(tvalues);

				contentPopup.setPageIndex(tcurrentPosition);
				contentPopup.setPageCount(ttotalCount);

				contentPopup.show();
			}
    }
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	onItemClicked(view, position);
        }
    };
	/**
	 * Same tree-building walk as InfoServiceListActivity.parseServices: the length of a row's site
	 * code gives its depth, a longer code recurses into the last entry's children, and a shorter
	 * one returns false to the caller.
	 */
	private boolean parseServices(ServiceSiteInfo siteInfo,
			ArrayList<InfoColumn> list){
		String currentSite = null, site;
		do{
			site = siteInfo.getString(siteKey).trim();
			if(null == site || site.length() <= 0){
				continue;
			}
			if(null == currentSite || currentSite.trim().length() <= 0){
				currentSite = site;
			}
			if(site.length() == currentSite.length()){
				String name = siteInfo.getString(nameKey);
				String serviceNo = siteInfo.getString(serviceNoKey);
				String parentNo = siteInfo.getString(parentNoKey);
				InfoColumn s = new InfoColumn(serviceNo, name);
				s.setParentNo(parentNo);
				s.setCode(site);
				list.add(s);
			}
			// 查找子集
			else if(site.length() > currentSite.length() && list.size() > 0){
				ArrayList<InfoColumn> subSiteList = list.get(list.size() - 1).getChildren();
				boolean issub = parseServices(siteInfo, subSiteList);
				if(!issub){
					siteInfo.removeLastRow();
				}
			}
			// 若不是下级
			else {
				return false;
			}
		}while(siteInfo.nextRow());
		return true;
	}
}
