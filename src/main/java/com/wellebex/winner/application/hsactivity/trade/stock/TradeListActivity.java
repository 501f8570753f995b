package com.wellebex.winner.application.hsactivity.trade.stock;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * 交易列表界面基类(撤单、持仓等). 行视图的类型由子类的类型参数给出, 例如
 * {@code STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName>}.
 * 查询在 refreshList 中发出, 列表应答(功能号等于 currentIndex)进入 handleRawResponse,
 * 其余应答进入 onResponseBytes.
 */
public abstract class TradeListActivity<T extends DataSetTableView> extends TradeAbstractListActivity {

	/**
	 * 行视图的类, 由 getViewClass 从子类声明的类型参数中取出一次.
	 */
	private Class<T> viewClass;

	/**
	 * 各列对应的操作名称(列号 -> 名称), 交给列表适配器.
	 */
	protected Map<Integer, String> actionColumns;

	/**
	 * 行视图的类. 子类声明的类型参数(如 TradeListActivity&lt;SixInfoButtonViewBsName&gt;)
	 * 在继承链上找出; 找不到时返回 null, 列表按父类的默认样式显示.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getViewClass() {
		if (viewClass == null) {
			Class<?> type = getClass();
			while (type != null && type.getSuperclass() != TradeListActivity.class) {
				type = type.getSuperclass();
			}
			if (type != null) {
				Type superType = type.getGenericSuperclass();
				if (superType instanceof ParameterizedType) {
					Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
					if (argument instanceof Class) {
						viewClass = (Class<T>) argument;
					}
				}
			}
		}
		return viewClass;
	}

	/**
	 * 设置各列的操作名称, 下一次绑定列表时生效.
	 */
	protected final void setActionColumns(Map<Integer, String> columns) {
		this.actionColumns = columns;
	}

	/**
	 * 当前列表的数据集.
	 */
	public MultiRecordResponse getDataSet() {
		return response;
	}

	/**
	 * 用子类的行视图显示应答. 有勾选监听时每行带勾选框; 有按钮监听(getButtonClickListener2)时每行带
	 * 按钮或菜单, 文字取 getDetailGroup; 否则只显示数据. 行视图类取不到时按父类的样式显示.
	 */
	@Override
	protected void bindResultView(MultiRecordResponse response) {
		Class<T> itemClass = getViewClass();
		if (itemClass == null) {
			super.bindResultView(response);
			return;
		}
		fillTitleLabels(response);
		SelectableDataAdapter<T> adapter = new SelectableDataAdapter<T>(getApplicationContext(), itemClass);
		if (actionColumns != null) {
			adapter.setItemValues(actionColumns);
		}
		CompoundButton.OnCheckedChangeListener checkListener = getCheckedChangeListener();
		View.OnClickListener buttonListener = getButtonClickListener2();
		if (checkListener != null) {
			adapter.setDataSetWithCheckListener(response, checkListener);
		} else if (buttonListener != null) {
			adapter.setDataSetWithMenu(response, buttonListener, getDetailGroup());
		} else {
			adapter.setDataSet(response);
		}
		setListAdapter(adapter);
	}

	/**
	 * 以 data 作为当前列表数据并重新显示(例如某行撤单成功、或界面外的任务整理好数据之后). 须在界面线程调用.
	 */
	public final void refreshList(MultiRecordResponse data) {
		response = data;
		if (data != null) {
			bindResultView(data);
		}
	}
}
