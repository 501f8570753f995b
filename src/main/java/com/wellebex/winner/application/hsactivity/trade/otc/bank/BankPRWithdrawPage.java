/*
 * A withdraw page for bank wealth-management reservation entrusts. It plugs a withdraw query built
 * from a fixed key into the TradeWithdrawPage flow. It also replaces the confirm dialog with one
 * showing the fund account, product code and name, and entrust amount. Confirming hands the row
 * index to ConfirmClickListener, and cancelling just closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.app.AlertDialog;
import android.content.Context;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.trade.views.EntrustConfirmView;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * 银行理财预约委托撤单页面
 */
public class BankPRWithdrawPage extends TradeWithdrawPage {
	
	public BankPRWithdrawPage(Context context) {
		// The cast to PageEventListener selects the constructor overload that takes a listener,
		// and no listener is passed.
		super(context, (PageEventListener) null);
	}
	
	@Override
	protected final void createDataSource() {
		dataSource = TradeFactory.createWithdrawQuery("1-21-21-3-9");
	}
	
	@Override
	protected final void requestPageFocus() {
		super.requestPageFocus();
	}
	
	@Override
	protected final void showConfirmDialog(final int index, final String title, final String securityCode,
			final String securityName, final String directName, final String price, final String amout,
			final String flag, final String wtNum) {
		EntrustConfirmView view = new EntrustConfirmView(getContext());
		view.setAccountLabel("资金账号");
		// Each shown value is read by column name from dataSource's table config. Of the method's
		// parameters, only title and index reach the dialog.
		view.setAccount(dataSource.getTableConfig().getString("fund_account"));
		view.setCodeLabel("产品代码");
		view.setCode(dataSource.getTableConfig().getString("prod_code"));
		view.setNameLabel("产品名称");
		view.setName(dataSource.getTableConfig().getString("prod_name"));
		// Prop, bs and amount are blanked, and the price slot is relabelled to carry the entrust
		// amount instead.
		view.setProp("");
		view.setBs("");
		view.setPriceLabel("委托金额");
		view.setPrice(dataSource.getTableConfig().getString("entrust_balance"));
		view.setAmount("");
		new AlertDialog.Builder(getContext())
			.setTitle(title).setView(view)
			.setPositiveButton("确定", new ConfirmClickListener(this, index))
				.setNegativeButton("取消", null).show();
	}
}
