/*
 * Handles a trade-button click in the pending buy and sell list. It finds the row from the clicked
 * view's tag and collects that row's fields into an OtcProduct. It then opens a confirm page
 * chosen by trans_type.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcProduct;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * 待买待卖列表中交易按钮的点击处理，按行号取出数据后跳转确认页
 */
final class OtcTransClickListener implements View.OnClickListener {
	/**
	 * Reads the adapter's package-private context and packet, so one listener instance can serve
	 * every row.
	 */
	final OtcTransListAdapter adapter;
	OtcTransClickListener(OtcTransListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer position that OtcTransListAdapter.getView stored on the visible
		// layout; it is parsed back from text, and a view with no tag would fail here.
		int position = Integer.parseInt(v.getTag().toString());
		// Positions the shared packet before reading, because its index follows whichever row was
		// bound or read last.
		adapter.data.setRowIndex(position);
		// Gathers every field the confirm page needs into one object, so that page gets the data
		// through the Intent and never reads the packet.
		OtcProduct product = new OtcProduct();
		product.setProdName(adapter.data.getString("prod_name")); // 产品名称
		product.setProdCode(adapter.data.getString("prod_code")); // 产品代码
		product.setProdType(adapter.data.getString("prod_type")); // 产品一级分类
		product.setEntrustAmount(adapter.data.getString("entrust_amount")); // 委托数量（份）
		product.setEntrustPrice(adapter.data.getString("entrust_price")); // 委托价格（元/份）
		product.setTransType(adapter.data.getString("trans_type")); // 投资交易类别
		product.setUnitCode(adapter.data.getString("unit_code")); // 交易单元
		product.setSerialNo(adapter.data.getString("serial_no")); // 流水号
		product.setClientId(adapter.data.getString("client_id")); // 委托客户号
		product.setClientName(adapter.data.getString("client_name")); // 委托客户名称
		product.setPhoneCode(adapter.data.getString("phonecode")); // 联系电话
		product.setReportTime(adapter.data.getString("report_time")); // 申报时间
		product.setConferNo(adapter.data.getString("confer_no")); // 合同号
		product.setRelationName(adapter.data.getString("relation_name")); // 关联人
		product.setValidDate(adapter.data.getString("valid_date")); // 委托有效期
		product.setRecordStatus(adapter.data.getString("record_status")); // 流程状态
		product.setIncomeRatio(adapter.data.getString("income_ratio")); // 预期收益率
		product.setTransTypeName(adapter.data.getString("trans_type_name")); // 交易类别名称

		Intent i = new Intent();
		i.putExtra("otc_product", product);
		// "OB" opens one confirm page and "OS" opens another; any other trans_type sends nothing.
		if (adapter.data.getString("trans_type").equals("OB")) {
			ActivityJumper.navigate(adapter.context, "1-21-21-5-9-6", i);
		} else if (adapter.data.getString("trans_type").equals("OS")) {
			ActivityJumper.navigate(adapter.context, "1-21-21-5-9-3", i);
		}
	}
}
