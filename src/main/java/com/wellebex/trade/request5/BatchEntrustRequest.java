/*
 * Builds a request that carries a batch_info column alongside the account and session columns. It
 * can be created with 262, or from a byte buffer, in which case its sequence number is then set to
 * 262. Setters write into the single row of the inherited resultSet, create that row on first use,
 * and do nothing when resultSet is null. Getters read error_info, error_code, error_no,
 * error_result, enable_amount, sign_flag and sign_message from that same resultSet and return an
 * empty string when it is null. This lets one object serve both for writing request columns and
 * for reading result columns.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BatchEntrustRequest extends TradeRequest
{
	public BatchEntrustRequest()
	{
		super( 262 );
	}

	public BatchEntrustRequest(byte[] buff )
	{
		// super(buff) runs first. setSeqNo(262) then applies the same number the no-argument
		// constructor passes, whatever the buffer carried.
		super( buff );
		setSeqNo( 262 );
	}
	
	@Override
	public final void setClientId(java.lang.String clientId )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "client_id");		 // 客户号
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "client_id" , clientId );
		}
		return;
	}

	@Override
	public final void setFundAccount(java.lang.String fundAccount )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "fund_account");		 // 客戶資金號
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "fund_account" , fundAccount );
		}
		return;
	}

	@Override
	public final void setOpEntrustWay(java.lang.String opEntrustWay )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "op_entrust_way");		 // 委托方式
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "op_entrust_way" , opEntrustWay );
		}
		return;
	}

	@Override
	public final void setSessionNo(java.lang.String sessionNo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "SessionNo");		 //回话流水号
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "SessionNo" , sessionNo );
		}
		return;
	}

	@Override
	public final java.lang.String getName()
	{
		// Returns the error_info column. If resultSet is null, the empty string is returned
		// instead of null.
		if( resultSet != null )
			return resultSet.getString("error_info");		 // 错误信息
		return "";
	}

	public final void setBatchInfo(java.lang.String batchInfo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "batch_info");		 // 批量内容
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			// batch_info is one string column, so the caller must pack all the batch content into
			// it. Nothing here splits the value or writes one row per item.
			resultSet.setString( "batch_info" , batchInfo );
		}
		return;
	}

	@Override
	public final void setOpStation(java.lang.String opStation )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "op_station");		 // 操作站点
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "op_station" , opStation );
		}
		return;
	}

	@Override
	public final void setPassword(java.lang.String password )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "password");		 // 密码
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "password" , password );
		}
		return;
	}

	@Override
	public final void setBranchNo(java.lang.String branchNo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "branch_no");		 // 分支
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "branch_no" , branchNo );
		}
		return;
	}

	@Override
	public final void setEntrustSafety(java.lang.String entrustSafety )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_safety");		 // 委托信息加密码
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_safety" , entrustSafety );
		}
		return;
	}

	public final java.lang.String getErrorCode()
	{
		if( resultSet != null )
			return resultSet.getString("error_code");		 // 错误编号
		return "";
	}

	public final java.lang.String getErrorNo10()
	{
		// Reads error_no, which is a separate column from the error_code read by getErrorCode.
		if( resultSet != null )
			return resultSet.getString("error_no");		 // 错误号
		return "";
	}

	public final java.lang.String getErrorResult()
	{
		if( resultSet != null )
			return resultSet.getString("error_result");		 // 错误结果
		return "";
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 可委托数量 */
	public final String getEnableAmount() {
		if (resultSet != null) {
			return resultSet.getString("enable_amount");
		}
		return "";
	}

	/** 风险警示协议签署标志 */
	public final String getSignFlag() {
		if (resultSet != null) {
			return resultSet.getString("sign_flag");
		}
		return "";
	}

	/** 签署提示 */
	public final String getSignMessage() {
		if (resultSet != null) {
			return resultSet.getString("sign_message");
		}
		return "";
	}
}
