package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * <p>
 * 类描述：报价回购预约请求(预约购回、取消预约)，应答功能号7705
 * </p>
 * <p>
 * 合约由serial_no、entrust_date、exchange_type、stock_account定出；预约类别写qrp_pre_type，
 * 预约日期写pre_date(与深圳报价回购的预约请求同名)。
 * </p>
 */
public final class ReservationRequest extends TradeRequest {

	public ReservationRequest() {
		super(7705);
	}

	public ReservationRequest(byte[] data) {
		super(data);
		setSeqNo(7705);
	}

	/**
	 * 所有字段写在同一行：数据集为空时才加行
	 */
	private void setField(String name, String value) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank(name);
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString(name, value);
		}
	}

	/**
	 * 设置合约流水号
	 */
	public final void setSerialNo(String serial_no) {
		setField("serial_no", serial_no);
	}

	/**
	 * 设置委托日期
	 */
	public final void setEntrustDate(String entrust_date) {
		setField("entrust_date", entrust_date);
	}

	/**
	 * 设置交易类别
	 */
	@Override
	public final void setExchangeType(String exchange_type) {
		setField("exchange_type", exchange_type);
	}

	/**
	 * 设置股东账号
	 */
	public final void setStockAccount(String stock_account) {
		setField("stock_account", stock_account);
	}

	/**
	 * 设置预约类别(操作类型)
	 */
	public final void setOperationType(String qrp_pre_type) {
		setField("qrp_pre_type", qrp_pre_type);
	}

	/**
	 * 设置预约日期
	 */
	public final void setPreDate(String pre_date) {
		setField("pre_date", pre_date);
	}
}
