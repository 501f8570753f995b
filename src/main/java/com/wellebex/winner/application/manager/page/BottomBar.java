/*
 * Builds the row of up to six bottom tab buttons from the main menu items of the current
 * MenuFactory group and keeps their selected state in step with the page being shown. attach()
 * must run first: it binds the activity's main_down_layout container, creates the buttons, tags
 * each with its ContextMenuItem and opens the first item. update() then receives page ids as an
 * Observer and reselects the matching button. BottomBarClickListener reads the same buttons, pages
 * and activity fields to handle taps.
 */
package com.wellebex.winner.application.manager.page;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.manager.MenuConfig;
import com.wellebex.winner.application.manager.MenuFactory;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.model.ContextMenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 底部分栏类
 *
 */
public final class BottomBar implements Observer {

	/**
	 * Created on the first getInstance() call and kept in a static field, so its fields outlive
	 * any one activity.
	 */
	private static BottomBar instance;

	/**
	 * 获取实例的单件模式
	 */
	public static BottomBar getInstance() {
		if (instance == null) {
			instance = new BottomBar();
		}
		return instance;
	}

	/**
	 * Index i matches pages.get(i). It holds at most six entries and is not created when attach()
	 * finds no menu items.
	 */
	protected Button[] buttons;
	/**
	 * 布局按钮容器
	 */
	private LinearLayout container;
	/**
	 * 点击监听器
	 */
	private View.OnClickListener clickListener = new BottomBarClickListener(this);
	/**
	 * 关联的Activity引用
	 */
	Activity activity = null;

	List<ContextMenuItem> pages;

	private BottomBar() {
	}

	/**
	 * 关联菜单
	 * 
	 * @param activity
	 */
	public void attach(Activity activity) {
		this.activity = activity;
		container = (LinearLayout) activity.findViewById(R.id.main_down_layout);
		container.setVisibility(View.VISIBLE);
		ContextMenuItem[] mainMenus = MenuFactory.getInstance().getMenuGroup(
				MenuFactory.defaultMode).mainMenus;
		// Replaced on every attach(). Items beyond the sixth get no button, which is why the loops
		// here and in the click listener are also bounded by buttons.length.
		pages = new ArrayList<ContextMenuItem>();
		if (mainMenus != null) {
			for (int i = 0; i < mainMenus.length; i++) {
				pages.add(mainMenus[i]);
			}
		}

		String APP_TYPE = WinnerApplication.getInstance().getPreferences()
				.getStringValue("app_type");
		// Picks the info menu title resource by app_type; for any other app_type the title is the
		// one PageRegistry registered under "1-18".
		if (APP_TYPE != null && APP_TYPE.equals("fzzq")) {
			MenuConfig.infoMenu.titleResId = R.string.mt_ZiXun_fzzq;
		} else if (APP_TYPE != null && APP_TYPE.equals("xnzq")) {
			MenuConfig.infoMenu.titleResId = R.string.mt_ZiXun_xnzq;
		} else if (APP_TYPE != null && APP_TYPE.equals("gdzq")) {
			MenuConfig.infoMenu.titleResId = R.string.mt_ZiXun_gdzq;
		} else {
			MenuConfig.infoMenu.title = PageRegistry.getInstance().getPages().get("1-18")
					.getTitle();
		}

		int count = pages.size();
		// For example, eight menu items give six buttons, while zero items hide the bar and leave
		// buttons unassigned.
		count = count > 6 ? 6 : count;
		if (pages.size() == 0) {
			container.setVisibility(View.GONE);
			return;
		}
		buttons = new Button[count];
		// One LayoutParams with weight 1 is shared by every button, so the row splits its width
		// evenly.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(1, 1, 1, 1);
		lp.weight = 1;
		for (int i = 0; i < count; i++) {

			buttons[i] = new Button(activity);
			buttons[i].setLayoutParams(lp);
			buttons[i].setPadding(4, 4, 4, 4);
			buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			try {
				// If the selector XML can't be loaded, the error is only printed and the button
				// keeps its default text color.
				buttons[i].setTextColor(ColorStateList.createFromXml(activity.getResources(), activity.getResources().getXml(R.drawable.menu_color_selector)));
			} catch (Resources.NotFoundException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (XmlPullParserException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
			buttons[i].setBackgroundResource(R.drawable.munu_background_states);
			buttons[i].setOnClickListener(clickListener);
			container.addView(buttons[i]);
		}

		// 设置文字、图标和标签
		for (int i = 0; i < count; i++) {
			ContextMenuItem temp = pages.get(i);
			if (temp == null)
				continue;
			// A non-blank title wins over titleResId. The button id is titleResId in both cases,
			// and the tag carries the item for the click listener and update().
			if (temp.title != null && temp.title.trim().length() > 0)
				buttons[i].setText(temp.title.trim());
			else
				buttons[i].setText(temp.titleResId);
			buttons[i].setId(temp.titleResId);
			buttons[i].setCompoundDrawablesWithIntrinsicBounds(0, temp.iconResId, 0, 0);
			buttons[i].setTag(temp);
		}

		// Marks the first tab and runs its action directly, without going through the click
		// listener.
		buttons[0].setSelected(true);
		pages.get(0).perform();
	}

	/**
	 * True only when id is "1-18" and one of the menu items has page id "1-18"; any other id gives
	 * false.
	 */
	public boolean hasInfoPage(Object id) {
		if ("1-18".equals(id)) {
			for (int i = 0; i < pages.size(); i++) {
				if (pages.get(i).getPageId().equals("1-18")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 更新状态（选中／选不中）
	 */
	@Override
	public void update(Observable observable, Object arg) {
		// arg is the page id being shown. When it is null or maps to HomeConfigView, and
		// show_type_home is 0, the bar is hidden; this method never makes it visible again.
		if (arg != null
				&& PageRegistry.getInstance().getPages().get(arg).getViewClass() != HomeConfigView.class) {

		} else {
			if (WinnerApplication.getInstance().getPreferences()
					.getIntValue("show_type_home") == 0)
				container.setVisibility(View.GONE);
		}
		// Each pass clears a button, then reselects it if arg belongs to that tab's group. A null
		// tag stops the loop and a null page id ends the method, leaving later buttons unchanged.
		for (int i = 0; i < pages.size() && i < buttons.length; i++) {
			buttons[i].setSelected(false);
			ContextMenuItem temp = (ContextMenuItem) buttons[i].getTag();
			if (temp == null)
				break;
			if (temp.getPageId() == null)
				return;
			if (temp.getPageId().equals(PageRegistry.quotePageId)) {
				if (PageNavigator.getInstance().getPageIds().contains(arg)
						|| PageRegistry.quotePageId.equals(arg)) {
					buttons[i].setSelected(true);
				}
			} else if (temp.getPageId().equals("trade")) {
				if (PageNavigator.getInstance().getTradeIds().contains(arg)
						|| "trade".equals(arg)) {
					buttons[i].setSelected(true);
				}
			} else if (temp.getPageId().equals(arg)) {
				buttons[i].setSelected(true);
			} else if (temp.getPageId().equals("1-4")) {
				// Example: with a "1-18" menu item, arg "1-18" selects that item's button through
				// the equality check, and hasInfoPage keeps the home tab from also being selected.
				if (PageNavigator.getInstance().getTabIds().contains(arg)&&!hasInfoPage(arg))
					buttons[i].setSelected(true);
			}
			// "1-7-1" also selects the "1-7" tab.
			if("1-7-1".equals(arg)){
				if(temp.getPageId().equals("1-7")){
					buttons[i].setSelected(true);
				}
			}
		}
	}

	/**
	 * Goes through the click listener like a real tap, so attach() must have created the buttons
	 * first.
	 */
	public void clickFirst() {
		buttons[0].performClick();
	}

	/**
	 * Reads the container's laid-out height, which is 0 before layout has run.
	 */
	public int getHeight() {
		return container.getHeight();
	}
}
