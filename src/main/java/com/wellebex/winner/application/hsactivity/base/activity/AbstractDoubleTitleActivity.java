/*
 * Base for a screen with two title-bar tabs above a finance content area. initTitleBar hides the
 * screen control, reveals the tab buttons, labels them from onShow and getInfoTabText, and routes
 * both through one DoubleTitleClickListener; subclasses supply onTabSelected and loadTabData.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.manager.MenuRegistry;

public abstract class AbstractDoubleTitleActivity extends AbstractActivity {

	public LinearLayout financeLayout;
	Button financeButton;
	Button infoButton;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.product_main_activity);
		financeLayout = (LinearLayout) findViewById(R.id.finance_main_linear);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		findViewById(R.id.screen).setVisibility(View.GONE);

		((LinearLayout) findViewById(R.id.title_other_layout))
				.setVisibility(View.VISIBLE);
		financeButton = (Button) findViewById(R.id.product_finance_btn);
		infoButton = (Button) findViewById(R.id.product_info_btn);
		// Here onShow supplies the first tab's label, "理财" by default, and subclasses may override
		// it.
		financeButton.setText(onShow());
		infoButton.setText(getInfoTabText());
		financeButton.setOnClickListener(tabClickListener);
		infoButton.setOnClickListener(tabClickListener);
	}

	protected abstract void onTabSelected();

	protected abstract void loadTabData();

	/**
	 * 控制标签的点击事件
	 */
	private View.OnClickListener tabClickListener = new DoubleTitleClickListener(this);

	protected String onShow() {
		return "理财";
	}

	protected String getInfoTabText() {
		return "资讯";
	}

	/**
	 * 返回标题栏的标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		// The MenuRegistry entry is used without a null check, so the activity id must be
		// registered.
		return MenuRegistry.getInstance().getEntry(getActivityId()).getTitle();
	}

}
