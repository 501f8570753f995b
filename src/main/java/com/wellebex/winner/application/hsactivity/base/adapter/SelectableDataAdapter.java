/*
 * Binds rows of a RequestPacket into item views of a caller-given class, which are created by
 * reflection through a Context constructor. getView dispatches on the runtime type of each item
 * view to that type's binding method, passing the stored handler, menu name, click or check
 * listener and filter as each type needs. Check state is kept here as a list of positions rather
 * than in the views, so it survives view recycling. Each setDataSet variant stores the data and
 * its row count, records one extra input, requests a refresh and then calls the onDataChanged
 * hook.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonWithMenuName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 
 *	实现多种选择态效果类型的数据列表适配器 （传入的view类必须继承DataSetTableView）
 *
 */
public class SelectableDataAdapter<T extends DataSetTableView> extends BaseAdapter {

	/**
	 * 过滤数据
	 */
	private RequestPacket filterDataSet;

	/**
	 * 底层数据
	 */
	protected RequestPacket dataSet;

	/**
	 * 筛选键
	 */
	private String filterKey;

	/**
	 * 第一个 money_type 为 "0" 的主板行的位置
	 */
	private int firstPosition = -1;

	/**
	 * 高亮位置
	 */
	private int highlightedPosition = -1;

	/**
	 * 可勾选的行数
	 */
	private int validCount = 0;

	/**
	 * 底部footer显示
	 */
	private boolean showFooter = false;

	/**
	 * 是否可选状态
	 */
	protected boolean selectable = false;

	/**
	 * 上下文
	 */
	protected Context context;

	/**
	 * 跨度
	 */
	private int spanCount = 1;

	protected int[] positions = null;

	protected int activeIndex = -1;

	/**
	 * 初始化标志
	 */
	protected boolean initialized = false;

	/**
	 * 锚点
	 */
	private int anchorIndex = -1;

	protected int lastIndex = -1;

	/**
	 * 行数
	 */
	private int rowCount = 0;

	/**
	 * 导航视图
	 */
	protected NavigationView navigationView;

	protected int offset = 0;

	/**
	 * 选中的位置集合
	 */
	private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();

	/**
	 * Must have a public constructor taking a Context, since createItemView calls it.
	 */
	private Class<T> viewClass;

	private CompoundButton.OnCheckedChangeListener checkListener;

	private Handler handler;

	private android.view.View.OnClickListener clickListener;

	/**
	 * Handed as the status map to BjhgTradeViewItem rows only.
	 */
	private Map<Integer, String> itemValues;

	
	/**
	 * Menu name handed to the button-style item views along with the click listener.
	 */
	private String menuName;

	public SelectableDataAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
	}

	int padding = 0;

	/**
	 * 设置过滤参数
	 */
	public final void setFilter(RequestPacket filter,String filterKey) {
		// Only SixTradeButtonFliterView rows receive this filter and key.
		filterDataSet =filter;
		this.filterKey = filterKey;
	}

	public final int getFirstPosition() {
		return firstPosition;
	}

	/**
	 * 选择某个选项
	 * 
	 * @param position
	 */
	public final void checkItem(int position, T view) {
		// The first main-board row found during binding can never be checked or unchecked.
		if (position == firstPosition) {
			return;
		}

		// Duplicates are skipped, so each position appears at most once.
		if (!checkedPositions.contains(position)) {
			checkedPositions.add(position);
		}

		// With no view, only the stored state changes; a non-null view must be a
		// SixTradeCheckView, or the cast fails.
		if (view == null) {
			return;
		}

		SixTradeCheckView checkView = (SixTradeCheckView) view;
		if (checkView != null) {
			checkView.setChecked(true);
		}
	}

	/**
	 * 勾去选择
	 * 
	 * @param position
	 */
	public final void uncheckItem(int position, T view) {
		if (position == firstPosition) {
			return;
		}
		if (checkedPositions.contains(position)) {
			// Integer.valueOf makes this remove the element by value; remove(int) would treat the
			// position as a list index.
			checkedPositions.remove(Integer.valueOf(position));
		}

		if (view == null) {
			return;
		}

		SixTradeCheckView checkView = (SixTradeCheckView) view;
		if (checkView != null) {
			checkView.setChecked(false);
		}
	}

	/**
	 * 翻转勾选状态
	 * 
	 * @param position
	 */
	public final void toggleItem(int position, T itemView) {
		if (position == firstPosition) {
			return;
		}
		SixTradeCheckView checkView = (SixTradeCheckView) itemView;

		// Null views are passed, so only the stored list changes; the given view then refreshes
		// itself, so it must not be null.
		if (isChecked(position)) {
			uncheckItem(position, null);
		} else {
			checkItem(position, null);
		}
		checkView.updateCheckState();
	}

	public final boolean isChecked(int position) {
		return checkedPositions.contains(position);
	}

	public final void init() {
		initialized = false;
		// The navigation view is created once and kept across later init calls.
		if (navigationView == null) {
			navigationView = new NavigationView(context);
		}
	}


	/**
	 * 
	 * 数据行数
	 */
	@Override
	public int getCount() {
		if (dataSet == null) {
			return 0;
		}
		// rowCount is captured when data is set, but a null data set still yields 0.
		return rowCount;
	}

	/**
	 * 根据位置获取数据项
	 */
	@Override
	public Object getItem(int position) {
		// Moves the shared cursor and returns the packet itself, so the row stays current only
		// until the next move. With the footer shown, the slot right after the last row returns
		// Integer 1.
		if (position < dataSet.getRowCount()) {
			dataSet.setRowIndex(position);//设置数据当前行
			return dataSet;
		}

		if (position == dataSet.getRowCount() && showFooter) {
			return 1;
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取列表项视图
	 * 
	 * @param position 列表项的索引
	 * @param convertView 可复用的视图，为 null 时新建
	 * @param parent 父视图
	 * @return 指定位置的列表项的视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled navigation view is not a T, so it is dropped and a new item view is created.
		if (convertView instanceof NavigationView) {
			convertView = null;
		}

		// The instanceof chain below tries view types in order and binds with the first match, so
		// a class that matches several branches is bound by the earliest.
		T itemView;
		if (convertView == null) {
			itemView = createItemView(context);//新建一个空的ItemView
		} else {
			itemView = (T) convertView;
		}

		//如果为 BjhgTradeViewItem类型
		if (itemView instanceof BjhgTradeViewItem) {
			BjhgTradeViewItem bjhgRecordsViewItem=  (BjhgTradeViewItem) itemView;
			bjhgRecordsViewItem.setStatusMap(itemValues);
			bjhgRecordsViewItem.bind(dataSet, position, handler);
			return itemView;
		} 
		
		else if(itemView instanceof SixTradeButtonWithMenuName){
			SixTradeButtonWithMenuName sixWithMenuName = (SixTradeButtonWithMenuName) itemView;
			sixWithMenuName.bindButton(dataSet, position, menuName, clickListener);
			// Only the highlighted position shows its menu layout; with the default -1, none does.
			if (position == highlightedPosition) {//判断是否需要高亮显示
				sixWithMenuName.getMenuLayout().setVisibility(View.VISIBLE);
			} else {
				sixWithMenuName.getMenuLayout().setVisibility(View.GONE);
			}
			return itemView;
		}else if(itemView instanceof BjhgTiQianGouHuiViewItem){
			((BjhgTiQianGouHuiViewItem) itemView).bind(dataSet, position, handler);
			return itemView;
		}else if (itemView instanceof SixTradeButtonFliterView) {
			SixTradeButtonFliterView sixTradeButtonView = (SixTradeButtonFliterView) itemView;
			sixTradeButtonView.setFilter(filterDataSet, filterKey);
			sixTradeButtonView.bindButton(dataSet, position, menuName, clickListener);
			return itemView;
		} else if (itemView instanceof NewThridmarketQuoteView) {
			NewThridmarketQuoteView view = (NewThridmarketQuoteView) itemView;
			view.bindButton(dataSet, position, menuName, clickListener);
			return itemView;
		} else if (itemView instanceof SixTradeButtonView) {
			SixTradeButtonView sixTradeButtonView = (SixTradeButtonView) itemView;
			sixTradeButtonView.bindButton(dataSet, position, menuName,
					clickListener);
			return itemView;
		} else if (itemView instanceof SixTradeCheckView) {
			// Rows are checkable only when main_flag is "1"; other rows are bound with checking
			// disabled. Among checkable rows, the first one bound with money_type "0" becomes
			// firstPosition, which stays fixed once set.
			dataSet.setRowIndex(position);
			boolean disableChecking = !dataSet.getString("main_flag")//判断是否主板
					.equals("1");

			if (!disableChecking) {
				if (dataSet.getString("money_type").equals("0")
						&& firstPosition == -1) {
					firstPosition = position;
				}
				validCount += 1;
			}

			((SixTradeCheckView) itemView).bindCheckableData(dataSet, position,
					checkedPositions.contains(position), checkListener,
					disableChecking);//content 和positon、选中值，含监听器，以及该item是否可用
			return itemView;
		} else {
			// Any other view type gets the generic binding, with the position as the row index.
			itemView.bindData(dataSet, position);//content 和行号
			return itemView;
		}

	}

	/**
	 * 生成行对象
	 * 返回一个ListViewItem,为最底下的一个组件模块
	 * @param context
	 * @return
	 */
	private T createItemView(final Context context) {
		Object obj;
		try {
			// Needs a public constructor taking a Context; any reflection failure is printed and
			// null is returned.
			obj = viewClass.getConstructor(Context.class).newInstance(context);
			return (T) obj;
		} catch (IllegalArgumentException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (SecurityException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InstantiationException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IllegalAccessException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (InvocationTargetException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (NoSuchMethodException e) {
			ThrowableExtension.printStackTrace(e);
		}

		return null;
	}

	/**
	 * 设置数据
	 * @param data
	 */
	public final void setDataSet(RequestPacket data) {
		dataSet = data;
		// A null packet keeps the old rowCount, but getCount still returns 0 because it checks
		// dataSet first.
		if (dataSet != null) {
			rowCount = data.getRowCount();//记录行数
		}
		notifyDataSetChanged();//刷新数据，重新调用getView生成view
		// Runs right after the refresh request in every setter, so subclasses can recompute
		// derived values such as group counts.
		onDataChanged();
	}
	
	/**
	 * 带处理器
	 * @param data
	 * @param nextHandler
	 */
	public final void setDataSetWithHandler(RequestPacket data,Handler nextHandler){
		dataSet = data;
		if (dataSet != null) {
			rowCount = data.getRowCount();
		}
		// Passed to the Bjhg item views when they bind.
		handler = nextHandler;
		notifyDataSetChanged();
		onDataChanged();
	}
	
	/**
	 * 带了个复选框的监听器
	 * @param data
	 * @param listener
	 */
	public final void setDataSetWithCheckListener(RequestPacket data,CompoundButton.OnCheckedChangeListener listener){
		dataSet = data;
		if (dataSet != null) {
			rowCount = data.getRowCount();
		}
		// Given to each SixTradeCheckView row along with its checked state.
		checkListener = listener;
		notifyDataSetChanged();
		onDataChanged();
	}

	/**
	 * 带着menu的setDataSet
	 * @param data
	 * @param listener
	 * @param name
	 */
	public final void setDataSetWithMenu(RequestPacket data,
			android.view.View.OnClickListener listener, String name) {
		this.dataSet = data;
		if (dataSet != null) {
			this.rowCount = data.getRowCount();
		}
		// Used by the button-style item views together with the menu name.
		this.clickListener = listener;
		this.menuName = name;
		notifyDataSetChanged();
		onDataChanged();
	}
	
	/**
	 * Empty by default; every setDataSet variant calls it.
	 */
	public void onDataChanged(){};//数据改变时

	public final void setActiveIndex(int index) {
		activeIndex = index;
	}

	/**
	 * 设置项对应的value值
	 */
	public final void setItemValues(Map<Integer, String> values) {
		itemValues = values;
	}

	public final int getHighlightedPosition() {
		return highlightedPosition;
	}

	/**
	 * Takes effect on the next getView, since no refresh is requested here.
	 */
	public final void setHighlightedPosition(int position) {
		highlightedPosition = position;
	}

}
