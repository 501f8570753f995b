/*
 * Copies the tapped row of the page's query result into the page's input fields. It points the
 * result at the clicked row, then, for each column definition, reads that column's value and
 * writes it to the matching field. A few codes are rewritten into display text on the way, and the
 * bank-number column goes into a spinner adapter instead.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

/**
 *点击委托表格,将内容展示到输入框中
 */
final class AgencyItemClickListener implements AdapterView.OnItemClickListener {
	final  BjhgAgencyPage           bjhgagencypage;
	AgencyItemClickListener(BjhgAgencyPage bjhgagencypage) {
		super();
		this.bjhgagencypage = bjhgagencypage;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int item_index,
			long paramLong) {
		// Without a loaded result there is no row to copy, so the tap is ignored.
		if (bjhgagencypage.queryResult == null) {
			return;
		}
		// Moves the result's cursor, so every getString below reads from the tapped row.
		bjhgagencypage.queryResult.setRowIndex(item_index);

		ArrayList<com.wellebex.winner.application.hsactivity.trade.base.items.ListParam> fields = bjhgagencypage.getColumns();
		if (fields == null)
			return;
		int size = fields.size();
		if (size <= 0)
			return;

		for (com.wellebex.winner.application.hsactivity.trade.base.items.ListParam colType : fields) {
			String text = bjhgagencypage.queryResult.getString(colType.param);
			// The bank-number field gets a one-item spinner adapter holding the bank name, a space
			// and the formatted number, instead of plain text; continue skips the text handling
			// below.
			if (colType.field == EntrustField.bankno) {
				text = bjhgagencypage.queryResult.getString("bank_name") + " " + StringUtils.formatBankNo(text);
				ArrayList<CharSequence> tempText = new ArrayList<CharSequence>();
				tempText.add(text);
				bjhgagencypage.setFieldAdapter(colType.field, new ArrayAdapter<CharSequence>(bjhgagencypage, android.R.layout.simple_spinner_item, tempText));
				continue;
			}
			if (colType.param.equals("plan_status")
			|| colType.param.equals("cbpagentacct_status")) {
				// Status code "0" displays as normal, and any other value, including null,
				// displays as paused.
				if ("0".equals(text)) {
					text = "正常";
				} else{
					text = "暂停";
				}
			}
			if (colType.param.equals("money_type")) {
				// Only currency code "0" is mapped to the renminbi label; other codes pass through
				// unchanged.
				if("0".equals(text)){
					text = "人民币";
				}
			}
			bjhgagencypage.setFieldText(colType.field, text);
		}
	}
	
	
}
