/*
 * Lists information columns, either passed in ready-made through the intent or loaded from a
 * service site query. onWellebexCreate shows any column list from the info_service_data extra, and
 * when info_site is given it also sends a site query whose reply goes to handler11. parseServices
 * turns the flat rows of a ServiceSiteInfo into a tree of InfoColumn, using the length of each
 * row's site code as its depth. The page-scroll callbacks do nothing on this screen.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.message.ServiceSiteInfo;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumnAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

public class InfoServiceListActivity extends AbstractActivity   implements PageScrollCallback {
    /**
     * Field names read from each ServiceSiteInfo row by parseServices.
     */
    private final String siteKey = "vc_service_site";
    private final String nameKey = "vc_service_name";
    private final String serviceNoKey = "l_service_no";
    private final String parentNoKey = "l_parent_no";
    private String title ="";
    private String site = "";

	ListView listView;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.info_serial_activity);
        listView =  (ListView) findViewById(R.id.list);

        final Intent intent = getIntent();
        title = intent.getStringExtra("activity_title_key");

        ArrayList<InfoColumn> services = (ArrayList<InfoColumn>) intent.getSerializableExtra("info_service_data");
        site = intent.getStringExtra("info_site");
        
        if(services != null){
        	showServices(services);
        }
        
        // Both sources can apply: a passed-in list is shown at once, and the query reply can then
        // replace it.
        if(site != null){
        	showProgressDialog();
        	TradeRequests.sendServiceSiteQuery(handler11, site);
        }
        listView.setOnItemClickListener(itemClickListener);
    }
    /**
     * 已无栏目信息，显示当前的节点
     * */
    void showServices(final ArrayList<InfoColumn> list){
    	// A null or empty list leaves the current adapter in place.
    	if (list == null) {
			return;
		}
    	
		if (list.size() > 0) {
			final InfoColumnAdapter listAdapter0 =  new InfoColumnAdapter(
					getApplicationContext());
			listAdapter0.setColumns(list);
			// The adapter is attached on the UI thread, so this can be called from the reply
			// handler.
			this.runOnUiThread(new Runnable() {
				@Override
                public void run() {
					listView.setAdapter(listAdapter0);
				}
			});
		}
    }
    /**
     * Walks rows from the current cursor position; the first non-blank site code sets this level's
     * code length. Rows of that length become entries in list, and a longer code recurses into the
     * children of the last entry, starting on that same row. For example "01","0101","0102" gives
     * entry "01" with children "0101" and "0102", and returns true when the rows run out. A
     * shorter code, or a longer one with no parent yet, returns false.
     */
    boolean parseServices(ServiceSiteInfo siteInfo, 
			ArrayList<InfoColumn> list){
    	String currentSite = null, site;
		do{			
			site = siteInfo.getString(siteKey).trim();
			// A blank code is skipped; continue in a do-while still runs nextRow, so the cursor
			// advances.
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
				// When the child level stopped on a row that was not its own, removeLastRow is
				// called on siteInfo before this loop calls nextRow again.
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

    private Handler handler11 = new ServiceListTaskHandler(this);
    private AdapterView.OnItemClickListener itemClickListener = new ServiceListItemClickListener(this);
    @Override
    public CharSequence getCustomeTitle() {//重写头部标题
        // A missing title extra falls back to the base class title.
        if(title==null){
            return super.getCustomeTitle();
        }
        return title;
    }
	@Override
    public final void onVisibleRangeChanged(int arg0, int arg1) {
		
	}

	@Override
	public final void onReachTop() {
		
	}

	@Override
	public final void onReachBottom() {
		
	}
    
}
