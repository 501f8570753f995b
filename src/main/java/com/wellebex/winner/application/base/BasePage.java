/*
 * Hosts screen-like pages that live inside another view rather than as activities. A subclass
 * builds its view tree into container in initView, and the host inserts it with getView and
 * forwards pause, resume, pop, key, activity-result and click events through the hooks, which do
 * nothing unless overridden. sHandler is static, so setHandler replaces it for every page at once.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class BasePage implements View.OnClickListener {
	
	protected static Handler sHandler;
	
	protected ViewGroup container;
	protected LayoutInflater inflater;
	protected String pageId;
	public Context context;
	public Bundle bundle;

	public BasePage(Context context, String pageId, Bundle pageData) {
		this.context = context;
		this.pageId = pageId;
		this.bundle = pageData;
		inflater = LayoutInflater.from(context);
	}
	
	public static void setHandler(Handler handler){
		sHandler = handler;
	}
	
	protected abstract void initView();
	
	/**
	 * Needs container to be filled by initView first. Fill-parent RelativeLayout params are added
	 * only when the container has none, so params a subclass set itself are kept.
	 */
	public View getView() {
		if (null == container.getLayoutParams()) {
			container.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		}
		return container;
	}
	
	public String getId() {
		return pageId;
	}
	
	public final View findView(int id) {
		return container.findViewById(id);
	}

	public void setBundle(Bundle bundle){
		this.bundle = bundle;
	}
	
	public Bundle getBundle(){
		return bundle;
	}
	
	public void onPop() {};
	
    public void onPause() {};

    public void onResume() {};

	public void onActivityResult(int requestCode, int resultCode, Intent data) {};
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
