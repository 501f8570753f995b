/*
 * Serves both sides of a contract-detail exchange under one function number. To make a request, a
 * caller uses the no-argument constructor and fills the filters: date range, stage begin and end
 * dates, query type, contract id, financing kind, shareholder account and exchange type. The
 * byte-array constructor wraps the reply and sets the sequence number to the same value, and the
 * getters then read ratios, market value, dates and codes from resultSet. Every getter returns an
 * empty string when resultSet is null, and every setter adds a row only when none exists before
 * storing its value.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 合同明细返回
 * 
 *
 */


public final class SrpDetailRecord extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public SrpDetailRecord() {
		super(7786);
	}
	
	/**
	 * 返回初始化
	 * 
	 * @param buffer
	 */
	public SrpDetailRecord(byte[] buffer) {
		super(buffer);
		// Called after super so the parsed reply carries the same number as a request built by the
		// no-argument constructor.
		setSeqNo(7786);
	}

	/**
	 *保证金比例告警线
	 * 
	 * @return avMarginRatio	保证金比例告警线
	 */
	public final String getAvMarginRatio() {
		String avMarginRatio=null;
		if(resultSet!=null){
			// Only the null check on resultSet decides the fallback; when resultSet is present,
			// whatever getString returns is passed back unchanged, with no empty-string
			// substitution.
			avMarginRatio= resultSet.getString("av_margin_ratio");
		}else{
			avMarginRatio= "";
		}
		return avMarginRatio;
	}

	/**
	 *资金用途
	 * 
	 * @return FundUsage	资金用途
	 */
	public final String getFundUsage() {
		String FundUsage=null;
		if(resultSet!=null){
			FundUsage= resultSet.getString("fund_usage");
		}else{
			FundUsage= "";
		}
		return FundUsage;
	}

	/**
	 *合并合约代码
	 * 
	 * @return joinContractId	合并合约代码
	 */
	public final String getJoinContractId() {
		String joinContractId=null;
		if(resultSet!=null){
			joinContractId= resultSet.getString("join_contract_id");
		}else{
			joinContractId= "";
		}
		return joinContractId;
	}

	/**
	 * 维持担保比例告警线
	 * 
	 * @return marginAlertRatio	维持担保比例告警线
	 */
	public final String getMarginAlertRatio() {
		// Ratio values come back as raw strings, so callers parse them themselves.
		String marginAlertRatio=null;
		if(resultSet!=null){
			marginAlertRatio= resultSet.getString("margin_alert_ratio");
		}else{
			marginAlertRatio= "";
		}
		return marginAlertRatio;
	}

	/**
	 *纸质合同编码
	 * 
	 * @return papercontId	纸质合同编码
	 */
	public final String getPapercontId() {
		String papercontId=null;
		if(resultSet!=null){
			papercontId= resultSet.getString("papercont_id");
		}else{
			papercontId= "";
		}
		return papercontId;
	}

	/**
	 *实际还款期限
	 * 
	 * @return realDateBack	实际还款期限
	 */
	public final String getRealDateBack() {
		String realDateBack=null;
		if(resultSet!=null){
			realDateBack= resultSet.getString("real_date_back");
		}else{
			realDateBack= "";
		}
		return realDateBack;
	}

	/**
	 *最新市值
	 * 
	 * @return reMarketValue	最新市值
	 */
	public final String getReMarketValue() {
		// Market value is returned as a string; this class does no numeric parsing.
		String reMarketValue=null;
		if(resultSet!=null){
			reMarketValue= resultSet.getString("re_market_value");
		}else{
			reMarketValue= "";
		}
		return reMarketValue;
	}

	/**
	 *担保证券类型
	 * 
	 * @return srpApplyType	担保证券类型
	 */
	public final String getSrpApplyType() {
		String srpApplyType=null;
		if(resultSet!=null){
			srpApplyType= resultSet.getString("srp_apply_type");
		}else{
			srpApplyType= "";
		}
		return srpApplyType;
	}

	/**
	 * 融资品种
	 * 
	 * @return srpKind	融资品种
	 */
	public final String getSrpKind() {
		String srpKind=null;
		if(resultSet!=null){
			srpKind= resultSet.getString("srp_kind");
		}else{
			srpKind= "";
		}
		return srpKind;
	}

	/**
	 *股东代码
	 * 
	 * @return stockAccount	股东代码
	 */
	public final String getStockAccount() {
		String stockAccount=null;
		if(resultSet!=null){
			stockAccount= resultSet.getString("stock_account");
		}else{
			stockAccount= "";
		}
		return stockAccount;
	}

	/**
	 *证劵代码
	 * 
	 * @return stockCode	证劵代码
	 */
	public final String getStockCode() {
		String stockCode=null;
		if(resultSet!=null){
			stockCode= resultSet.getString("stock_code");
		}else{
			stockCode= "";
		}
		return stockCode;
	}

	/**
	 *证劵名称
	 * 
	 * @return stockName	证劵名称
	 */
	public final String getStockName() {
		String stockName=null;
		if(resultSet!=null){
			stockName= resultSet.getString("stock_name");
		}else{
			stockName= "";
		}
		return stockName;
	}

	/**
	 * 资金账户
	 * 
	 * @return 资金账户
	 */
	@Override
	public final String getFundAccount() {
		// Overrides the parent getter so the fund account is read from this record's fund_account
		// column.
		String fundAccount=null;
		if(resultSet!=null){
			fundAccount= resultSet.getString("fund_account");
		}else{
			fundAccount= "";
		}
		return fundAccount;
	}

	/**
	 * 返回客户代码
	 * 
	 * @return clientId 客户代码
	 */
	@Override
	public final String getClientId() {
		// Overrides the parent getter to read client_id from resultSet, with the same empty-string
		// fallback.
		String clientId=null;
		if(resultSet!=null){
			clientId= resultSet.getString("client_id");
		}else{
			clientId= "";
		}
		return clientId;
	}

	/**
	 * 返回合同合约代码
	 * 
	 * @return contractId 返回合同合约代码
	 */
	public final String getContractId() {
		// Reads the contract_id column, the same name that setContractId writes under.
		String contractId=null;
		if(resultSet!=null){
			contractId= resultSet.getString("contract_id");
		}else{
			contractId= "";
		}
		return contractId;
	}

	/**
	 * 合同期限
	 * 
	 * @return dateBack 合同期限
	 */
	public final String getDateBack() {
		String dateBack=null;
		if(resultSet!=null){
			dateBack= resultSet.getString("date_back");
		}else{
			dateBack= "";
		}
		return dateBack;
	}

	/**
	 * 委托金额
	 * 
	 * @return entrustBalance 委托金额
	 */
	public final String getEntrustBalance() {
		String entrustBalance=null;
		if(resultSet!=null){
			entrustBalance= resultSet.getString("entrust_balance");
		}else{
			entrustBalance= "";
		}
		return entrustBalance;
	}

	/**
	 * 委托日期
	 * 
	 * @return entrustDate  委托日期
	 */
	public final String getEntrustDate() {
		String entrustDate=null;
		if(resultSet!=null){
			entrustDate= resultSet.getString("entrust_date");
		}else{
			entrustDate= "";
		}
		return entrustDate;
	}

	/**
	 * 阶段到期日
	 * 
	 * @param backEndDate  阶段到期日
	 */
	public final void setBackEndDate(String backEndDate) {
		if(resultSet!=null){
			// As in every setter, setBlank is called on the column before the row check, even when
			// the result set is empty.
			resultSet.setBlank("back_end_date");
			// Only the first setter to run on an empty result set adds a row, so the filter
			// setters can be called in any order.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("back_end_date", backEndDate);
		}
	}

	/**
	 * 阶段开始日
	 * 
	 * @param backBeginDate  阶段开始日
	 */
	public final void setBackBeginDate(String backBeginDate) {
		if(resultSet!=null){
			resultSet.setBlank("back_begin_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("back_begin_date", backBeginDate);
		}
	}

	/**
	 * 返回交易所类型
	 * 
	 * @return exchangeType  返回交易所类型
	 */
	public final String getExchangeType() {
		// Reads the exchange_type column, the same name that setExchangeType writes under, and
		// returns an empty string when resultSet is null.
		String exchangeType=null;
		if(resultSet!=null){
			exchangeType= resultSet.getString("exchange_type");
		}else{
			exchangeType= "";
		}
		return exchangeType;
	}

	/**
	 * 资金方编号
	 * 
	 * @return funderNo  资金方编号
	 */
	public final String getFunderNo() {
		String funderNo=null;
		if(resultSet!=null){
			funderNo= resultSet.getString("funder_no");
		}else{
			funderNo= "";
		}
		return funderNo;
	}

	/**
	 * 开始时间
	 * 
	 * @param beginDate  开始时间
	 */
	public final void setBeginDate(String beginDate) {
		// begin_date and end_date are set separately, and nothing here checks that the begin date
		// comes before the end date.
		if(resultSet!=null){
			resultSet.setBlank("begin_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("begin_date", beginDate);
		}
	}

	/**
	 * 合同合约代码
	 * 
	 * @param contractId  合同合约代码
	 */
	public final void setContractId(String contractId) {
		if(resultSet!=null){
			// Takes the same steps as the other setters; the deeper brace indentation below does
			// not change the nesting.
			resultSet.setBlank("contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
				}
			resultSet.setString("contract_id", contractId);
			}
	}

	/**
	 *交易所类别
	 * 
	 * @param exchangeType   交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type goes through the blank, add-row and set
		// steps.
		if(resultSet!=null){
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", exchangeType);
		}
	}

	/**
	 * 结束时间
	 * 
	 * @param endDate  结束时间
	 */
	public final void setEndDate(String endDate) {
		if(resultSet!=null){
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", endDate);
		}
	}

	/**
	 * 查询类型
	 * 
	 * @param queryType   查询类型
	 */
	public final void setQueryType(String queryType) {
		// query_type is stored as given; no allowed values are checked here.
		if(resultSet!=null){
			resultSet.setBlank("query_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("query_type", queryType);
		}
	}

	/**
	 *融资品种
	 * 
	 * @param srpKind   融资品种
	 */
	public final void setSrpKind(String srpKind) {
		// Writes srp_kind, the column name that getSrpKind reads, so a request filter and the
		// reply value share one field name.
		if(resultSet!=null){
			resultSet.setBlank("srp_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind", srpKind);
		}
	}

	/**
	 * 股东代码
	 * 
	 * @param stockAccount   股东代码
	 */
	public final void setStockAccount(String stockAccount) {
		// Writes stock_account, the same column name that getStockAccount reads.
		if(resultSet!=null){
			resultSet.setBlank("stock_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_account", stockAccount);
		}
	}

}
