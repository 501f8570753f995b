/*
 * Serves both sides of a financing-kind information exchange under one function number. A request
 * is built with the no-argument constructor and narrowed by funder number, financing kind and
 * exchange type. The byte-array constructor wraps the reply and sets the sequence number to the
 * same value. The many getters then read rate, date, flag and term columns from resultSet as raw
 * strings, each returning an empty string when resultSet is null, and the setters store a value
 * after calling setBlank and adding a row only if none exists.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 融资信息返回
 *
 */


public final class SrpInfoRecord extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public SrpInfoRecord() {
		super(7785);
	}

	/**
	 * 返回初始化
	 * 
	 * @param buffer
	 */
	public SrpInfoRecord(byte[] buffer) {
		super(buffer);
		// Runs after super so the parsed reply carries this class's function number.
		setSeqNo(7785);
	}
	
	/**
	 * 随借随还定盘利率下限
	 * 
	 * @return advRate 随借随还定盘利率下限
	 */
	public final String getAdvRate() {
		String advRate=null;
		if(resultSet!=null){
			// No numeric conversion takes place: the rate is returned exactly as getString yields
			// it, and callers parse it.
			advRate= resultSet.getString("adv_rate");
		}else{
			advRate= "";
		}
		return advRate;
	}

	/**
	 * 提前购回标志
	 * 
	 * @return advanceBuyFlag 提前购回标志
	 */
	public final String getAdvanceBuyFlag() {
		String advanceBuyFlag=null;
		if(resultSet!=null){
			// Flags come back as raw strings, and their allowed codes are not checked here.
			advanceBuyFlag= resultSet.getString("advance_buy_flag");
		}else{
			advanceBuyFlag= "";
		}
		return advanceBuyFlag;
	}

	/**
	 * 契约到期日
	 * 
	 * @return dateBack 契约到期日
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
	 * 延期标志 
	 * 
	 * @return  延期标志 
	 */
	public final String getDelayFlag() {
		String delayFlag=null;
		if(resultSet!=null){
			delayFlag= resultSet.getString("delay_flag");
		}else{
			delayFlag= "";
		}
		return delayFlag;
	}

	/**
	 * 跌停预警线
	 * 
	 * @return 跌停预警线
	 */
	public final String getDownLimitDate() {
		String downLimitDate =null;
		if(resultSet!=null){
			// Read from down_limit_date and returned as the raw string.
			downLimitDate = resultSet.getString("down_limit_date");
		}else{
			downLimitDate = "";
		}
		return downLimitDate;
	}

	/**
	 * 委托日期
	 * 
	 * @return 委托日期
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
	 * 交易所类别
	 * 
	 * @return exchangeType 交易所类别
	 */
	public final String getExchangeType() {
		// Reads exchange_type, the same column name that setExchangeType writes under.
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
	 * @return 资金方编号
	 */
	public final String getFunderNo() {
		String funderNo=null;
		if(resultSet!=null){
			// Reads funder_no, the same column name that setFunderNo writes under, so request and
			// reply use one field name.
			funderNo= resultSet.getString("funder_no");
		}else{
			funderNo= "";
		}
		return funderNo;
	}

	/**
	 * 期初欠款 
	 * 
	 * @return  期初欠款
	 */
	public final String getInitialBalance() {
		String initialBalance=null;
		if(resultSet!=null){
			initialBalance= resultSet.getString("initial_balance");
		}else{
			initialBalance= "";
		}
		return initialBalance;
	}

	/**
	 * 计息方式
	 * 
	 * @return interestPeriodType 计息方式
	 */
	public final String getInterestPeriodType() {
		// The period type is a raw code string read from interest_period_type.
		String interestPeriodType=null;
		if(resultSet!=null){
			interestPeriodType= resultSet.getString("interest_period_type");
		}else{
			interestPeriodType= "";
		}
		return interestPeriodType;
	}

	/**
	 * 最大逾期天数
	 * 
	 * @return maxPenaltyDays  最大逾期天数
	 */
	public final String getMaxPenaltyDays() {
		String maxPenaltyDays=null;
		if(resultSet!=null){
			// An empty string results when resultSet is null, so it should not be read as zero
			// days.
			maxPenaltyDays= resultSet.getString("max_penalty_days");
		}else{
			maxPenaltyDays= "";
		}
		return maxPenaltyDays;
	}

	/**
	 * 纸质合同编号 
	 * 
	 * @return  papercontId 纸质合同编号 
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
	 *利率浮动比例
	 * 
	 * @return priDelayRate  利率浮动比例
	 */
	public final String getPriDelayRate() {
		String priDelayRate=null;
		if(resultSet!=null){
			priDelayRate= resultSet.getString("pri_delay_rate");
		}else{
			priDelayRate= "";
		}
		return priDelayRate;
	}

	/**
	 * 申报单位
	 * 
	 * @return reportUnit 申报单位
	 */
	public final String getReportUnit() {
		String reportUnit=null;
		if(resultSet!=null){
			reportUnit= resultSet.getString("report_unit");
		}else{
			reportUnit= "";
		}
		return reportUnit;
	}

	/**
	 * 利率关系
	 * 
	 * @return  srpInterestRatio 利率关系
	 */
	public final String getSrpInterestRatio() {
		// Returned unchanged from srp_interest_ratio.
		String srpInterestRatio=null;
		if(resultSet!=null){
			srpInterestRatio= resultSet.getString("srp_interest_ratio");
		}else{
			srpInterestRatio= "";
		}
		return srpInterestRatio;
	}

	/**
	 * 品种类型
	 * 
	 * @return srpKindCode 品种类型
	 */
	public final String getSrpKindCode() {
		String srpKindCode=null;
		if(resultSet!=null){
			srpKindCode= resultSet.getString("srp_kind_code");
		}else{
			srpKindCode= "";
		}
		return srpKindCode;
	}

	/**
	 * 融资期限
	 * 
	 * @return srpKindDays  融资期限
	 */
	public final String getSrpKindDays() {
		// The term is returned as text from srp_kind_days; no unit conversion takes place.
		String srpKindDays=null;
		if(resultSet!=null){
			srpKindDays= resultSet.getString("srp_kind_days");
		}else{
			srpKindDays= "";
		}
		return srpKindDays;
	}

	/**
	 * 品种简称 
	 * 
	 * @return  srpKindName 品种简称 
	 */
	public final String getSrpKindName() {
		String srpKindName=null;
		if(resultSet!=null){
			srpKindName= resultSet.getString("srp_kind_name");
		}else{
			srpKindName= "";
		}
		return srpKindName;
	}

	/**
	 * 涨停预警线
	 * 
	 * @return upLimitDate 涨停预警线
	 */
	public final String getUpLimitDate() {
		String upLimitDate=null;
		if(resultSet!=null){
			upLimitDate= resultSet.getString("up_limit_date");
		}else{
			upLimitDate= "";
		}
		return upLimitDate;
	}

	
	/**
	 * 资金方编号
	 * 
	 * @param funderNo 资金方编号
	 */
	public final void setFunderNo(String funderNo) {
		if(resultSet!=null){
			// setBlank runs on the column before the row check, as in every setter here.
			resultSet.setBlank("funder_no");
			// Adds a row only while the count is zero, so the three setters can run in any order
			// without each adding its own row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("funder_no", funderNo);
		}
	}

	/**
	 * 融资品种
	 * 
	 * @param srpKind 融资品种
	 */
	public final void setSrpKind(String srpKind) {
		if(resultSet!=null){
			resultSet.setBlank("srp_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind", srpKind);
		}
	}

	/**
	 *交易所类别
	 * 
	 * @param exchangeType 交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type uses the same blank, add-row and set steps
		// as the other two setters.
		if(resultSet!=null){
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", exchangeType);
		}
	}
	

	
	

}
