/*
 * Builds an entrust-change request under one function number from sixteen string setters and
 * offers no getters for a reply. Every setter takes the same steps on the inherited resultSet:
 * setBlank on its column, addRow only when getRowCount is zero, then setString with the value as
 * given, so no conversion or validation happens here. Calls may come in any order and in any
 * subset; a field that is never set is simply not written by this class. When resultSet is null
 * each setter is a no-op.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 委托修改请求
 *
 */


public final class EntrustUpdateRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public EntrustUpdateRequest() {
		super(7789);
	}
	
	/**
	 * 还款期限
	 * 
	 * @param dateBack  还款期限
	 */
	public final void setDateBack(String dateBack) {
		if(resultSet!=null){
            // setBlank runs before the row check, so it is called even when the result set has no
            // rows yet.
            resultSet.setBlank("date_back");
            // The first setter to run on an empty result set creates the row; later setters skip
            // this branch and write into it.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            // The value is passed on unchanged; no null or empty check is made before it is
            // stored.
            resultSet.setString("date_back", dateBack);
		}
    }
	
	/**
	 * 委托人民币金额
	 * 
	 * @param entrustAmount  委托人民币金额
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(resultSet!=null){
            resultSet.setBlank("entrust_amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_amount", entrustAmount);
		}
    }
	
	/**
	 * 委托金额
	 * 
	 * @param entrustBalance  委托金额
	 */
	public final void setEntrustBalance(String entrustBalance) {
		if(resultSet!=null){
            resultSet.setBlank("entrust_balance");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_balance", entrustBalance);
		}
    }
	
	/**
	 * 委托日期
	 * 
	 * @param entrustDate  委托日期
	 */
	public final void setEntrustDate(String entrustDate) {
		if(resultSet!=null){
            resultSet.setBlank("entrust_date");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_date", entrustDate);
		}
    }
	
	/**
	 * 交易所类别
	 * 
	 * @param exchangeType  交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		// Overrides the parent setter so exchange_type is stored with the same blank, then row,
		// then set steps as this class's own fields.
		if(resultSet!=null){
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
		}
    }
	
	/**
	 * 资金方编号
	 * 
	 * @param funderNo  资金方编号
	 */
	public final void setFunderNo(String funderNo) {
		if(resultSet!=null){
            resultSet.setBlank("funder_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("funder_no", funderNo);
		}
    }
	
	/**
	 * 资金用途
	 * 
	 * @param fundUsage  资金用途
	 */
	public final void setFundUsage(String fundUsage) {
		if(resultSet!=null){
            resultSet.setBlank("fund_usage");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_usage", fundUsage);
		}
    }
	
	/**
	 * 合并合同代码
	 * 
	 * @param joinContractId  合并合同代码
	 */
	public final void setJoinContractId(String joinContractId) {
		if(resultSet!=null){
            resultSet.setBlank("join_contract_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("join_contract_id", joinContractId);
		}
    }
	
	/**
	 * 纸质合同编号
	 * 
	 * @param papercontId  纸质合同编号
	 */
	public final void setPapercontId(String papercontId) {
		if(resultSet!=null){
            resultSet.setBlank("papercont_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("papercont_id", papercontId);
		}
    }
	
	/**
	 * 融资品种
	 * 
	 * @param srpKind  融资品种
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
	 * 品种类型
	 * 
	 * @param srpKindCode  品种类型
	 */
	public final void setSrpKindCode(String srpKindCode) {
		if(resultSet!=null){
            resultSet.setBlank("srp_kind_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("srp_kind_code", srpKindCode);
		}
    }
	
	/**
	 * 股东代码
	 * 
	 * @param stockAccount  股东代码
	 */
	public final void setStockAccount(String stockAccount) {
		if(resultSet!=null){
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stockAccount);
		}
    }
	
	/**
	 * 证券代码
	 * 
	 * @param stockCode  证券代码
	 */
	public final void setStockCode(String stockCode) {
		if(resultSet!=null){
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stockCode);
		}
    }

	/**
	 * 合同编号
	 * 
	 * @param contractId 合同编号
	 */
	public final void setContractId(String contractId) {
		// contract_id is written the same way as every other field, and nothing here ties it to
		// join_contract_id, so the two can be set independently.
		if(resultSet!=null){
			resultSet.setBlank("contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("contract_id", contractId);
		}
	}

	/**
	 * 委托类别
	 * 
	 * @param entrustType 委托类别
	 */
	public final void setEntrustType(String entrustType) {
		// entrust_type is passed through as given; this class does not check which codes the
		// receiver accepts.
		if(resultSet!=null){
			resultSet.setBlank("entrust_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_type", entrustType);
		}
	}

	/**
	 * 备注
	 * 
	 * @param remark 备注
	 */
	public final void setRemark(String remark) {
		// remark plays no part in ordering; whichever setter runs first creates the row.
		if(resultSet!=null){
			resultSet.setBlank("remark");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("remark", remark);
		}
	}
}
