/*
 * Prepares a function 708 request by writing amount, seat, contract serial, shareholder account,
 * exchange type and stock code into the inherited result set, and reads entrust_no and error_info
 * back from it. Each accessor checks the result set for null. Writes go into its one row, which
 * the first setter to find the set empty creates, and reads return an empty string when there is
 * no set.
 */
package com.wellebex.trade.request2;

/**
 * 当前合约查询（708）
 */
public final class EntrustQueryRequest extends BaseRequest
{

    public EntrustQueryRequest()
    {
        // The no-argument form passes 708 straight to the base constructor.
        super(708);
    }
    
    /**
     * 构造查询当前合约请求(708)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public EntrustQueryRequest(byte[] buffer)
    {
        super(buffer);
        
        // Runs once the base constructor has consumed the buffer, so 708 is set last.
        setFunctionId(708);
    }

    /**
    * 获取错误信息
    */
    @Override
    public final String getName()
    {
    	String name = "";
    	if(resultSet != null) {
            name = resultSet.getString("error_info");
        }
    	return name;
    }

    /**
    * 设置发生金额
    * @param occurAmount
    */
    public final void setOccurAmount(String occurAmount)
    {
    	if(resultSet != null) {
            // Registering the column precedes the row check, and addRow runs only when the count
            // is zero, so calling the setters in any order fills the same single row.
            resultSet.setBlank("occur_amount");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("occur_amount", occurAmount);
        }
    }

    /**
    * 设置席位号
    * @param seatNo
    */
    public final void setSeatNo(String seatNo)
    {
    	if(resultSet != null) {
            resultSet.setBlank("seat_no");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("seat_no", seatNo);
        }
    }

    /**
    * 设置合约编号
    * @param serialNo
    */
    public final void setSerialNo(String serialNo)
    {
    	if(resultSet != null) {
            resultSet.setBlank("serial_no");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("serial_no", serialNo);
        }
    }

    /**
    * 设置股东代码
    * @param stockAccount
    */
    public final void setStockAccount(String stockAccount)
    {
    	if(resultSet != null) {
            resultSet.setBlank("stock_account");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account", stockAccount);
        }
    }

    /**
    * 设置交易所类型
    * @param exchangeType
    */
    @Override
    public final void setExchangeType(String exchangeType)
    {
    	if(resultSet != null) {
            resultSet.setBlank("exchange_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /**
    * 设置证券代码
    * @param stockCode
    */
    public final void setStockCode(String stockCode)
    {
    	if(resultSet != null) {
            resultSet.setBlank("stock_code");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_code", stockCode);
        }
    }
    
    /**
     * 获取委托编号
     */
    public final String getEntrustNo()
    {
    	String entrustNo = "";
    	if(resultSet != null) {
            // Read straight from the result set column; no value is cached on the request itself.
            entrustNo = resultSet.getString("entrust_no");
        }
    	return entrustNo;
    }
}
