/*
 * Keeps one shared navigator that swaps page views inside a container layout and tracks back
 * history. open looks up the page class for an id, reuses a cached instance or builds one, pauses
 * the old page, shows the new one and notifies observers with the page's id.
 * TitleBarManager.update, given that id, pushes it onto pageStack, tradeStack or tabStack. back
 * pops the current id from the stack whose id set holds it and reopens the id left on top.
 * setActivity and setContainer must be called before open, which uses both.
 */
package com.wellebex.winner.application.manager.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.WeakValueMap;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.trade2.TradeHomeController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;

/**
 * 页面跳转
 * 
 */
public final class PageNavigator extends Observable {
	private Context context;// 当前的Activity
	private LinearLayout container;
	/** 页面缓存 */
	private static Map<String, BasePage> pageCache;
	/**
	 * One history stack per kind of page; the top of each is the id most recently shown of that
	 * kind, and back() pops it to find the previous one.
	 */
	private Stack<String> tabStack;
	private Stack<String> pageStack;
	private Stack<String> tradeStack;
	/**
	 * These sets decide which stack an id belongs to, and the getters hand out the same Set
	 * objects, so TitleBarManager reads exactly these.
	 */
	private Set<String> tabIds = new HashSet<String>();
	private Set<String> pageIds = new HashSet<String>();
	private Set<String> tradeIds = new HashSet<String>();
	
	private BasePage currentPage;
	private Class<? extends BasePage> PageClass;
	/**
	 * back() sets this to the id being left, so the next open() calls onPop on the outgoing page;
	 * open() then clears it.
	 */
	private String currentId = null;

	private static PageNavigator instance = new PageNavigator();
	
	static {
		// 根据可用空间选择页面缓存的类型

		File file = Environment.getDataDirectory();
		StatFs stat = new StatFs(file.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long MemoryAvailable = blockSize * availableBlocks;
		Logger.log("MemoryManager", String.valueOf(MemoryAvailable));

		// 30*1024*1024 is 31,457,280 bytes; for example 7,000 free blocks of 4,096 bytes give
		// 28,672,000 bytes, below the limit, so the WeakValueMap is chosen over the HashMap.
		if (MemoryAvailable < 30*1024*1024 ) {
			pageCache = new WeakValueMap<String, BasePage>();
		}else{
			pageCache = new HashMap<String, BasePage>();
		}
	}

	private PageNavigator() {
		tabStack = new Stack<String>();
		pageStack = new Stack<String>();
		tradeStack = new Stack<String>() ;

		// Ids added to pageIds route to pageStack; the two added to tradeIds route to tradeStack.
		pageIds.add(PageRegistry.regionPageId);
		pageIds.add(PageRegistry.quoteListPageId);
		pageIds.add(PageRegistry.hkShPageId);
		pageIds.add(PageRegistry.hkSzPageId);
		pageIds.add(PageRegistry.rankPageId);
		pageIds.add(PageRegistry.indexPageId);		
		
		pageIds.add("1-27");

		//添加交易相关页面的ID
		pageIds.add("1-17");
		pageIds.add("1-48");
		pageIds.add("1-48-1");
		pageIds.add("1-14");
		pageIds.add("1-14-1");
		pageIds.add("1-35");
		pageIds.add("1-13-1");
		pageIds.add("1-13");
		pageIds.add("1-35-1");
		tradeIds.add("1-21-4");
		tradeIds.add("1-21-11");

		
		//新股申购、科创板 界面ID
		pageIds.add(PageRegistry.kcbPageId);
		pageIds.add(PageRegistry.kcbCdrPageId);
		//创业板
		pageIds.add(PageRegistry.cybPageId);
		pageIds.add("1-9-6");
		
	}

	public static PageNavigator getInstance() {
		return instance;
	}

	/**
	 * @return #tabIds
	 */
	public Set<String> getTabIds() {
		return tabIds;
	}

	/**
	 * @return #pageIds
	 */
	public Set<String> getPageIds() {
		return pageIds;
	}

	/**
	 * @return #tradeIds
	 */
	public Set<String> getTradeIds() {
		return tradeIds;
	}
	/**
	 * 设置当前Activity
	 * 
	 * @param activity
	 */
	public void setActivity(Activity activity) {
		this.context = activity;
	}

	/**
	 * 设置容器父布局
	 * 
	 * @param container
	 */
	public void setContainer(LinearLayout container) {
		this.container = container;
	}

	/**
	 * @return #tabStack
	 */
	public Stack<String> getTabStack() {
		return tabStack;
	}

	/**
	 * @return #pageStack
	 */
	public Stack<String> getPageStack() {
		return pageStack;
	}

	/**
	 * @return #tradeStack
	 */
	public Stack<String> getTradeStack() {
		return tradeStack;
	}

	/**
	 * 根据跳转ID的页面类型对应的业务逻辑后跳转
	 * 
	 * @param id
	 *            要跳转到页面的ID
	 * @param bundle
	 *            要跳转页面的资源包
	 * @return 始终返回 true
	 */
	public boolean open(String id, Bundle bundle) {
		PageClass = PageRegistry.getInstance().getPages().get(id).getPageClass();
		final String targetClass = PageClass.toString();
		Logger.log(String.class, "目标类是" + targetClass);
		
		BasePage pageObj = null;
		// The cache key is the class's simple name, not the id, so ids that map to one class share
		// a single instance; a cached page gets the bundle only when one is passed.
		if(pageCache.containsKey(PageClass.getSimpleName())) {
			pageObj = pageCache.get(PageClass.getSimpleName());
			if (bundle != null) {
				pageObj.setBundle(bundle);
			}
		}
		if (pageObj == null) {
			try {
				Logger.log(PageClass, PageClass + "before construct");
				// Every id except "trade" is built by reflection through a (Context, String,
				// Bundle) constructor; "trade" takes its view from TradeHomeController.
				if (!id.equals("trade")) {
					Constructor<? extends BasePage> pageConstructor = PageClass
							.getConstructor(Context.class, String.class, Bundle.class);
					Logger.log(PageClass, PageClass + "home has started");
					pageObj = pageConstructor.newInstance(container.getContext(),
							id, bundle);
				} else {
					pageObj = TradeHomeController.getInstance().getHomeView(context);
					if (bundle != null) {
						pageObj.setBundle(bundle);
					}
				}
				Logger.log(PageClass, "home has created");
				pageCache.put(PageClass.getSimpleName(), pageObj);
			} catch (NullPointerException viewEr) {
				Logger.error("view construct has error");
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(viewEr);
			} catch (Exception exception) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
			}
			// If construction failed, the exception is only printed and true is returned, with the
			// current page still showing.
			if (pageObj == null) {
				return true;
			}
		}
		
		// The outgoing page is always paused, but onPop runs only when back() has set currentId,
		// so a page left by forward navigation stays in the cache without onPop.
		if (currentPage != null) {
			currentPage.onPause();
			// 执行销毁逻辑
			if (!TextUtils.isEmpty(currentId)) {
				currentPage.onPop();
				currentId = null;
			}
		}
		container.removeAllViews();
		View widget = pageObj.getView();
		// Observers get the page's own id, not the requested one, and they run before currentPage
		// is replaced.
		id = pageObj.getId();
		setChanged();
		notifyObservers(id);
		currentPage = pageObj;
		currentPage.onResume();
		// 取出View后 确保父容器为空
		if (pageObj.getView().getParent() != null) {
			ViewParent parent = pageObj.getView().getParent();
			if (parent instanceof android.view.ViewGroup) {
				((ViewGroup) parent).removeAllViews();
			}
		}
		container.addView(widget);
		return true;
	}

	/**
	 * 关闭当前页
	 * 
	 * @return 是否应该关闭页面
	 */
	public boolean back() {

		// Empty stacks only print a stack trace; execution goes on.
		if (pageStack.isEmpty() && tradeStack.isEmpty() && tabStack.isEmpty()) {
			try {
				throw new Exception("没返回元素了，竟然有返回键");
			} catch (Exception ex) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex) ;
			}
		}
		String backId = null;
		String id = instance.currentPage.getId();
		currentId = id;
		// The current id chooses the stack to pop: with pageStack holding a quote id and then a
		// region id, popping leaves the quote id, which becomes backId.
		if (pageIds.contains(id)) {
			// 当前界面是区域行情且存在等待进行的请求时，清除请求并刷新
			if (id.equals(PageRegistry.regionPageId)) {
				// A region page with a pending request takes the back press itself: the request is
				// cleared, the page reloaded through onResume, currentId reset so open() skips
				// onPop, and false returned.
				RegionView tempView = ((RegionView) instance.currentPage);
				if (tempView.hasPendingRequest()) {
					tempView.clearPendingRequest();
					tempView.onResume();
					currentId = null;
					return false;
				} else {
					pageStack.pop();
					backId = pageStack.peek();
				}
			}else {
				pageStack.pop();
				backId = pageStack.peek();
			}
			
		} else if (tradeIds.contains(id)) {
			tradeStack.pop() ;
			backId = tradeStack.peek() ;
		} else if (tabIds.contains(id)) {
			tabStack.pop();
			backId = tabStack.peek();
		}
		// An id in no set leaves backId null, and true is returned.
		if (backId == null) {
			try {
				throw new Exception("返回的跳转id竟然是空") ;
			} catch (Exception ex) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
			}
			return true ;
		}
		// False tells the caller the press was handled here and the screen should stay open.
		instance.open(backId, null);
		return false;
	}

	/**
	 * 获取当前的页面对象
	 * 
	 * @return #currentPage 当前的页面对象
	 */
	public BasePage getCurrentPage() {
		return currentPage;
	}

	/**
	 * 判断缓存中是否有指定页面
	 * 
	 * @param id
	 *            指定页面ID
	 * @return boolean 是否命中
	 * */
	public static boolean isCached(String id) {
		// The key is looked up in the cache exactly as given, and a key mapped to null counts as
		// not cached.
		if (!pageCache.containsKey(id) || pageCache.get(id) == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @param currentId
	 *            要设置的 #currentId
	 */
	public void setCurrentId(String currentId) {
		this.currentId = currentId;
	}

}
