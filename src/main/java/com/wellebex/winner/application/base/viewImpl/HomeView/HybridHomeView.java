/*
 * Shows the home page as hybrid web pages held in a HomeHybridViewPage under a scrolling marquee.
 * Construction starts the init request, message service and connection on every build, then posts
 * the notice check. Each resume reloads all hybrid pages when the "mystock_change_jug" flag is
 * set, unless MyStockUtils says to skip. It then resets the flag, and opens function "1-22" if a
 * broadcast left a pending bundle.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.MarqueeView;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.MessageServiceSwitcher;
import com.wellebex.winner.tools.MyStockUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;

/**
 * 
 * 类说明：混合方式实现的首页
 * 
 */

public class HybridHomeView extends BasePage {

	HomeHybridViewPage productHomePage;
	public HybridHomeView(Context context, String action, Bundle bundle) {
		super(context, action, bundle);
		initView();
	}

	@Override
	protected final void initView() {
		container = (LinearLayout) inflater.inflate(R.layout.home_hybrid_main_activity, null);
		MarqueeView pao = (MarqueeView) findView(R.id.winner_marquee_layout);
		// The marquee needs the Activity before it can run.
		pao.init((Activity) context);
		 
		productHomePage = (HomeHybridViewPage) findView(R.id.product_home_page);
		
		// Unlike HomeConfigView, these start-up calls run in initView, so they repeat for each new
		// instance.
		TradeRequests.requestInit("1");
		MessageServiceSwitcher.startMessageService(context);
		WinnerApplication2.getInstance().getConnectionManager().connect();
		
		// 检查公告信息
        new Handler().post(new HybridHomeStartTask(this));
	}
    
    @Override
    public void onResume() {
    	 super.onResume();
			 // Set when the user's stock list changed; the pages reload at most once per change.
			 if (WinnerApplication2.getInstance().getSettingsStore()
						.getBoolean("mystock_change_jug")) {
				 if(!MyStockUtils.shouldSkipReload()){
					 
						// Each page must be a HybridView, or the cast below fails.
						List<View> list = productHomePage.getPages();
						if (list != null) {
							for (View mView : list) {
								((HybridView) mView).reload();
							}
						}
				 } 
					 // Reset even when the reload was skipped, so a skipped change is not retried
					 // on a later resume.
					 WinnerApplication2.getInstance()
						.getSettingsStore()
						.put("mystock_change_jug", "false");
			 }
         if (BaseBroadcastReceiver.hasPendingBundle()) {
             try {
                 ActivityNavigator.navigate(context, "1-22");
             } catch (Exception e) {
                 ThrowableExtension.printStackTrace(e);
             }
         }
    }
    
}
