package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public DateRangeRequest() {
		super(7757);
	}

	/**
	 * 返回资金账户
	 * 
	 * @return fundAccount 资金账户
	 */
	@Override
	public final String getFundAccount() {
		// Unlike the setters, this getter reads fund_account back from the dataset, returning an
		// empty string when there is none.
		String fundAccount=null;
		if(dataset!=null){
			fundAccount= dataset.getString("fund_account");
		}else{
			fundAccount= "";
		}
		return fundAccount;
	}

	/**
	 * 开始时间
	 * 
	 * @param beginDate  开始时间
	 */
	public final void setBeginDate(String beginDate) {
		// No-op without a dataset.
		if(dataset!=null){
			dataset.setBlank("begin_date");
			// The row is created only once, so begin_date, end_date and exchange_type share it
			// whatever order the setters run in.
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("begin_date", beginDate);
		}
	}

	/**
	 * 结束时间
	 * 
	 * @param endDate  结束时间
	 */
	public final void setEndDate(String endDate) {
		if(dataset!=null){
			dataset.setBlank("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("end_date", endDate);
		}
	}

	/**
	 * 返回客户代码
	 * 
	 * @return clientId 
	 */
	@Override
	public final String getClientId() {
		String clientId=null;
		if(dataset!=null){
			clientId= dataset.getString("client_id");
		}else{
			clientId= "";
		}
		return clientId;
	}

	/**
	 *交易所类别
	 * 
	 * @param exchangeType   交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if(dataset!=null){
			dataset.setBlank("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("exchange_type", exchangeType);
		}
	}

}
