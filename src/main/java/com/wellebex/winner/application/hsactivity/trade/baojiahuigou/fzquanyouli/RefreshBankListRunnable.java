package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * 银行列表（452）存入会话后，在界面线程把银行名称填进银行下拉框，顺序与业务类的 bankList 相同。
 */
final class RefreshBankListRunnable implements Runnable {
	final BjhgAgencyTransferBusiness business;

	RefreshBankListRunnable(BjhgAgencyTransferBusiness business) {
		this.business = business;
	}

	@Override
	public final void run() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(business.getContext(), android.R.layout.simple_spinner_item,
				WinnerApplication2.getInstance().getConnectionManager().getSession().getBankNames());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		business.getEntrustPage().getFieldSpinner(EntrustField.bankno).setAdapter(adapter);
	}
}
