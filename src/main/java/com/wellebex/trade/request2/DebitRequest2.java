package com.wellebex.trade.request2;

/**
 * 	费用明细第二步
 */
public final class DebitRequest2 extends BaseRequest{ 
	/**
	 * 	构造方法 
	 */
	public DebitRequest2(){
		// Function id 704. The byte-array constructor below sets the same id.
		super(704);
	}

	/**
	 * 	对方法赋值请求对象
	 * @param responseBytes
	 */
	public DebitRequest2(byte[] responseBytes){
		super(responseBytes);
		// This runs after super(responseBytes), so the id is 704 whatever the base constructor
		// set.
		setFunctionId(704);
	}
	
	@Override
	public final String getName() {
		// Returns error_info, not a name. It returns "" when there is no dataset.
		if(dataset!=null){
			return dataset.getString("error_info");
		}else{
			return "";
		}
	}   
    
	/**
	 * 	设置来源
	 * @param debitSource
	 */
	public final void setDebitSource(String debitSource) {
		// Nothing is written when dataset is null, and the call returns silently.
		if(dataset!=null){
			dataset.setBlank("debit_source");
			// A row is added only if the dataset has none, so a run of setter calls never adds a
			// second row.
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("debit_source",debitSource);
		}
	}

	/**
	 * 	设置委托数量
	 * @param entrustAmount
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(dataset!=null){
			dataset.setBlank("entrust_amount");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("entrust_amount",entrustAmount);
		}
	}
	
	/**
	 * 	获取委托合同号
	 * @return
	 */
	public final String getEntrustNo() {
		// Returns "" when there is no dataset, so an empty number does not show whether the
		// dataset exists.
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}else{
			return "";
		}
	}   
    
	/**
	 * 	设置委托方向
	 * @param entrustBs
	 */
	public final void setEntrustBs(String entrustBs) {
		if(dataset!=null){
			dataset.setBlank("entrust_bs");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("entrust_bs",entrustBs);
		}
	}
	
	/**
	 * 设置委托价格
	 * @param entrustPrice
	 */
	public final void setEntrustPrice(String entrustPrice) {
		if(dataset!=null){
			dataset.setBlank("entrust_price");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			// The price is passed as a string, with its format left to the caller.
			dataset.setString("entrust_price",entrustPrice);
		}
	}
	
	/**
	 * 设置交易所简称 
	 * @param exchangeType
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if(dataset!=null){
			dataset.setBlank("exchange_type");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("exchange_type",exchangeType);
		}
	}
	
	/**
	 * 设置委托属性 
	 * @param entrustProp
	 */
	public final void setEntrustProp(String entrustProp) {
		if(dataset!=null){
			dataset.setBlank("entrust_prop");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("entrust_prop",entrustProp);
		}
	}
	
	/**
	 * 设置委托类别
	 * @param entrustType
	 */
	public final void setEntrustType(String entrustType) {
		if(dataset!=null){
			dataset.setBlank("entrust_type");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("entrust_type",entrustType);
		}
	}

	/**
	 * 设置流水号
	 * @param serialNo
	 */
	public final void setSerialNo(String serialNo) {
		// serial_no is passed through as a string, with no check.
		if(dataset!=null){
			dataset.setBlank("serial_no");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("serial_no",serialNo);
		}
	}
	
	/**
	 * 设置股东账号
	 * @param stockAccount
	 */
	public final void setStockAccount(String stockAccount) {
		if(dataset!=null){
			dataset.setBlank("stock_account");
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("stock_account",stockAccount);
		}
	}
	
	/**
	 * 设置股票代码 
	 * @param stockCode
	 */
	public final void setStockCode(String stockCode) {
		if(dataset!=null){
			dataset.setBlank("stock_code");
			// Setters write under fixed snake_case keys. Renaming a key changes what gets sent.
			if(dataset.getRowCount()==0){
				dataset.addRow();
			}
			dataset.setString("stock_code",stockCode);
		}
	}
	
	
}
