/*
 * Lists bank accounts with check boxes and collects money from the chosen ones in one step. A
 * query response with function 9602, applied by MultiBankFastTransferUiTask, fills accountInfo and
 * the list; confirmCollect puts the checked rows with positive enable_balance into failedPositions
 * and asks for confirmation. Results are counted in completedCount against totalCount: the UI task
 * removes successes from failedPositions, MultiBankFastTransferHandler stores error text in
 * failureMessages, and whichever counts the last result shows a summary, whose close button
 * queries again.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

/**
 * 一键汇集交易界面
 * 
 * 
 */
public class MultiBankFastTransferActivity extends TradeListActivity<SixTradeCheckView> {

	CheckBox selectAllCheckBox;
	private Button transferButton;
	/**
	 * Keyed by list position; holds the error text the handler received for that account's
	 * transfer.
	 */
	SparseArray<String> failureMessages;
	/**
	 * Positions of the accounts picked for collection; success responses remove their entry, so
	 * whatever is left when all results are in is listed as failed.
	 */
	ArrayList<Integer> failedPositions;
	/**
	 * 账户信息
	 */
	MultiRecordResponse accountInfo;
	/**
	 * 总任务数
	 */
	int totalCount;
	/**
	 * 完成的任务
	 */
	int completedCount;
	/**
	 * 对应 position-row 映射表
	 */
	SparseIntArray positionMap;
	private int counter = 0;
	/**
	 * Read by MultiBankFastTransferCheckTask: while true, the select-all box is ticked after a
	 * reload and the task then clears the flag, so later reloads untick the box.
	 */
	boolean allSelected = true;
	SelectableDataAdapter<SixTradeCheckView> checkAdapter;
	ResponseHandler networkHandler = new MultiBankFastTransferHandler(this);

	CompoundButton.OnCheckedChangeListener itemCheckListener = new ItemCheckListener(this);

	CompoundButton.OnCheckedChangeListener selectAllListener = new SelectAllCheckListener(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.multi_bank_fast_transfer);
		selectAllCheckBox = (CheckBox) findViewById(R.id.choiceAll);
		transferButton = (Button) findViewById(R.id.huiji);
		selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
		transferButton.setOnClickListener(new FastTransferClickListener(this));
		super.onWellebexCreate(bundle);
		// Maps request serial numbers to list positions; it exists only once
		// super.onWellebexCreate has returned.
		positionMap = new SparseIntArray();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "一键汇集";
	}

	@Override
	protected final boolean refreshList() {
		// Reloading sends the account query; the list is rebuilt when its 9602 response reaches
		// the UI task.
		submitTransfer();
		return true;
	}
	
	final void submitTransfer() {
		showProgressDialog();
		TradeRequests.sendQueryRequest(networkHandler);
	}

	@Override
	protected final void onListItemClick(ListView listView, View view, int position, long id) {
		// ListView children exist only for visible rows, so the adapter position is shifted by the
		// first visible position; for example, position 12 with first visible 10 is child 2.
		checkAdapter.toggleItem(position, (SixTradeCheckView) listView.getChildAt(position - listView.getFirstVisiblePosition()));
	}

	@Override
	public final CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return itemCheckListener;
	}

	/**
	 * 勾选列表中所有可勾选的项
	 */
	final void checkAllItems() {
		// Walks only the child views currently on screen and passes each child index as the item
		// position; it does nothing before a query response has set checkAdapter.
		int childCount = listView.getChildCount();
		if (checkAdapter != null) {
			for (int i = 0; i < childCount; i++) {
				if (((SixTradeCheckView) listView.getChildAt(i)).isCheckable()) {
					checkAdapter.checkItem(i, (SixTradeCheckView) listView.getChildAt(i));
				}
			}
		}
	}

	/**
	 * 取消勾选列表中所有可勾选的项
	 */
	final void uncheckAllItems() {
		int childCount = listView.getChildCount();
		if (checkAdapter != null) {
			for (int i = 0; i < childCount; i++) {
				if (((SixTradeCheckView) listView.getChildAt(i)).isCheckable()) {
					checkAdapter.uncheckItem(i, (SixTradeCheckView) listView.getChildAt(i));
				}
			}
		}
	}

	/**
	 * 收集已勾选且可用资金大于零的账户, 并弹出归集确认框
	 */
	final void confirmCollect() {
		int count = listView.getCount();
		failedPositions = new ArrayList<>();
		failureMessages = new SparseArray<>();
		for (int i = 0; i < count; i++) {
			if (checkAdapter.isChecked(i)) {
				accountInfo.setRowIndex(i);
				// Example: checked rows 0 (enable_balance 100.5) and 1 (0.00) give failedPositions
				// [0]; a value that Double.parseDouble cannot read throws NumberFormatException.
				if (Double.parseDouble(accountInfo.getString("enable_balance")) > 0.0) {
					failedPositions.add(Integer.valueOf(i));
				}
			}
		}
		AlertDialog.Builder builder;
		// With nothing eligible, only a close button is offered and no collection starts;
		// otherwise the confirm button hands over to CollectAllDialogListener.
		if (failedPositions.size() > 0) {
			WaringDialogMessage = "确定要归集选择的账号?";
			builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("确定", new CollectAllDialogListener(this)).setNegativeButton("取消", null);
		} else {
			WaringDialogMessage = "请选择需要归集可用资金大于零的账号";
			builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
					.setNegativeButton("确定", null);
		}
		builder.setTitle("一键汇集").setMessage(WaringDialogMessage).show();
	}

}
