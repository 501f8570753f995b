/*
 * On each account spinner selection, rebuilds the activity's bankList from the cashAccounts entry
 * at the same position. The entry's code is added only when the selected view's text equals that
 * entry's name and the code is non-blank before and after normalize. bankList thus ends with zero
 * or one element.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

//项目选择事件监听器
final class QuickTakeCashItemListener implements AdapterView.OnItemSelectedListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	QuickTakeCashItemListener(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 选择项目事件
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// Until cashAccounts is loaded, the selection is ignored and bankList keeps its previous
		// contents.
		if(activity.cashAccounts==null){
			return;
		}
		
		// The selected view is cast to TextView, so the spinner's item layout must be a TextView.
		CharSequence sequence = ((TextView) view).getText();
		List<String> accountHints = new ArrayList<String>();

		activity.bankList = new ArrayList<String>();
		
		// 将各个银行账号加入列表中
		if (sequence.toString().equals(activity.cashAccounts[position].getName())
				&&activity.cashAccounts[position].getCode()!=null&& activity.cashAccounts[position].getCode().trim().length() > 0) {
			String accountHint = StringUtils.normalize(activity.cashAccounts[position].getCode());
			if (accountHint.trim().length() > 0) {
				accountHints.add(accountHint);
				activity.bankList.add(activity.cashAccounts[position].getCode());
			}
		}
		

	}

	// 选择框内容未改变事件
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
