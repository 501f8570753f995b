package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;

import java.util.ArrayList;

/**
 * The info service entries of the home news tab: the info centre, and the finance microblog
 * page (its address is the "cai_jing_wei_bo_url" setting; while that is blank a tap says the
 * service is not open yet).
 */
public class AEStyle extends ListView {

	public AEStyle(Context context) {
		super(context);
		init();
	}

	public AEStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		ArrayList<StyleItem> items = new ArrayList<StyleItem>();
		items.add(new StyleItem(R.drawable.app_icon, R.string.zong_he_zi_xun, "", "1-18"));
		String weiboUrl = WinnerApplication2.getInstance().getPreferences().getString("cai_jing_wei_bo_url");
		items.add(new StyleItem(R.drawable.app_icon, R.string.cai_jing_wei_bo, "", weiboUrl));
		setAdapter(new AEStyleAdapter(this, items));
		setOnItemClickListener(new AEStyleItemClickListener(this));
	}
}
