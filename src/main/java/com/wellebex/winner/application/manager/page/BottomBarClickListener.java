/*
 * Handles taps on the bottom bar buttons. It reads the ContextMenuItem stored as the button's tag,
 * reports an analytics event and opens the chosen page through PageNavigator. For the quote, trade
 * and home tabs it reopens the page last left on that tab's own stack, or resets the stack to the
 * tab's root when the user is already inside that tab. It reads the owner's buttons, pages and
 * activity fields directly.
 */
package com.wellebex.winner.application.manager.page;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.util.Stack;

	/**
	 * BottomBar点击事件监听器
	 * 
	 */
	final class BottomBarClickListener implements View.OnClickListener {
		final BottomBar owner;

		BottomBarClickListener(BottomBar bar) {
			owner = bar;
		}

		/**
		 * 底部分栏点击事件
		 * 
		 * @param v
		 *            被点击的按钮
		 */
		@Override
		public void onClick(View v) {
			ContextMenuItem temp = (ContextMenuItem) v.getTag();
			String pageId = temp.getPageId();
			String currentId = PageNavigator.getInstance().getCurrentPage()
					.getId();
			String talkigdata_enable = WinnerApplication.getInstance()
					.getPreferences().getStringValue("talkigdata_enable");
			// Analytics fire before the same-page check, so tapping the current tab still sends an
			// event.
			if (talkigdata_enable.equals("1") && pageId != null) {
				if (pageId.equals("1-4")) {
					TCAgent.onEvent(v.getContext(), "000000");
				} else if (pageId.equals("1-7")) {
					TCAgent.onEvent(v.getContext(), "000001");
				} else if (pageId.equals("1-21-31")) {
					TCAgent.onEvent(v.getContext(), "000002");
				} else if (pageId.equals("trade")) {
					TCAgent.onEvent(v.getContext(), "000003");
				} else if (pageId.equals("1-18")) {
					TCAgent.onEvent(v.getContext(), "000004");
				}
			}

			// Tapping the tab of the page already shown does nothing further.
			if (pageId != null && pageId.equals(currentId)) {
				return;
			}

			// "1-53" needs a session. Without one, activity "1-21-1" opens with next_activity_id
			// set to "1-53", and the tab selection is left untouched.
			if (pageId != null && pageId.equals("1-53")) {
				WinnerApplication2 application = WinnerApplication.getInstance();
				if (application.getConnectionManager().getCurrentSession() == null) {
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "1-53");
					ActivityNavigator.navigate(owner.activity, "1-21-1", intent);
					return;
				}
			}

			for (int i = 0; i < owner.pages.size() && i < owner.buttons.length; i++) {
				owner.buttons[i].setSelected(false);
			}
			v.setSelected(true);
			/*
			 * 1：判断是否有缓存页面 2：若没有缓存页面 则以缓存的activityId为页面id 当缓存页面开启时：
			 * 需要设置为当前按钮对应页面id 需要处理回退
			 */

			if (pageId != null && pageId.equals(PageRegistry.quotePageId)) {
				// Example: with stack [1-21-31, 1-14] and "1-7" showing, the tap reopens "1-14" if
				// its view class is cached; otherwise it falls back to "1-21-31" and pops "1-14".
				// With "1-14" showing, the stack is reset to [1-21-31] and the quote root opens.
				Stack<String> stack = PageNavigator.getInstance().getPageStack();
				if (!stack.isEmpty()) {
					pageId = stack.peek();
					Class<? extends BasePage> basePage = PageRegistry.getInstance()
							.getPages().get(pageId).getViewClass();
					if (!PageNavigator.getInstance().isCached(
							basePage.getSimpleName())) {
						pageId = PageRegistry.quotePageId;
						stack.pop();
						PageNavigator.getInstance().setCurrentId(currentId);
					}
				}
				if (stack.contains(currentId)) {
					pageId = PageRegistry.quotePageId;
					PageNavigator.getInstance().setCurrentId(currentId);
					stack.clear();
					stack.push(pageId);
				}
			} else if ("trade".equals(pageId)) {
				// The trade and home tabs follow the same rule without the cache check.
				Stack<String> stack = PageNavigator.getInstance().getTradeStack();
				if (!stack.isEmpty()) {
					pageId = stack.peek();
				}
				if (stack.contains(currentId)) {
					pageId = "trade";
					stack.clear();
					PageNavigator.getInstance().setCurrentId(currentId);
					stack.push(pageId);
				}
			} else if ("1-4".equals(pageId)) {
				Stack<String> stack = PageNavigator.getInstance().getTabStack();
				if (!stack.isEmpty()) {
					pageId = stack.peek();
				}
				if (stack.contains(currentId)) {
					pageId = "1-4";
					stack.clear();
					PageNavigator.getInstance().setCurrentId(currentId);
					stack.push(pageId);
				}
			}
			// Every id reaching here, including one taken from a stack, must be registered in
			// PageRegistry, because its view class is looked up for logging.
			if (pageId != null) {
				PageNavigator.getInstance().open(pageId, null);
				Logger.log(PageRegistry.getInstance().getPages().get(pageId)
						.getViewClass(), pageId);
			}
		}
	}
