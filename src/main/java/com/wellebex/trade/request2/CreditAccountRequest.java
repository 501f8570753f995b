/*
 * Builds a function 712 request by writing each parameter into the inherited result set: client
 * and fund identities, session and channel fields, and branch, client, fund, seat and shareholder
 * codes kept in separate ordinary and credit pairs, plus amount, contract serial, stock and
 * exchange fields. The only values read back are entrust_no and, through getName, error_info.
 * Every setter follows one pattern: null check, column registration, a row only if the set is
 * empty, then the write. The setters may therefore be called in any order, and all of them land in
 * one row.
 */
package com.wellebex.trade.request2;

/**
 * 查询信用资金账号（712）
 */
public final class CreditAccountRequest extends BaseRequest
{

    public CreditAccountRequest()
    {
        // Function id 712 goes to the base constructor; no buffer is parsed on this path.
        super(712);
    }
    
    /**
     * 构造查询信用资金账号请求(712)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public CreditAccountRequest(byte[] buffer)
    {
        super(buffer);
        
        // Runs after the base constructor has unpacked the buffer, so this id is the one set last.
        setFunctionId(712);
    }
    
    /**
    * 设置客户代码
    * @param clientId
    */
    @Override
    public final void setClientId(String clientId) 
    {
        // With no result set the value is dropped silently; callers get no signal that nothing was
        // written.
        if(resultSet != null) {
            // Column registration comes before the row check, and a row is added only while the
            // count is zero, so a first call creates row one and every later setter writes into
            // it.
            resultSet.setBlank("client_id");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("client_id", clientId);
        }
    }
    
    /**
    * 设置资金账号
    * @param fundAccount
    */
    @Override
    public final void setFundAccount(String fundAccount)
    {
        // Sets the single fund_account column; the ordinary and credit fund accounts have their
        // own setters further down.
        if(resultSet != null) {
            resultSet.setBlank("fund_account");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("fund_account", fundAccount);
        }
    }

    /**
    * 设置委托方式
    * @param opEntrustWay
    */
    @Override
    public final void setOpEntrustWay(String opEntrustWay)
    {
        if(resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("op_entrust_way", opEntrustWay);
        }
    }

    /**
    * 设置认证信息
    * @param sessionNo
    */
    @Override
    public final void setSessionNo(String sessionNo)
    {
        if(resultSet != null) {
            // The key is SessionNo in this exact case, unlike the lower snake_case keys elsewhere;
            // keep this spelling when reading the column back.
            resultSet.setBlank("SessionNo");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("SessionNo", sessionNo);
        }
    }

    /**
    * 获取错误信息
    */
    @Override
    public final String getName()
    {
        String name = "";
        if(resultSet != null) {
            // Reads error_info, so this returns the error text held in the result set; it is empty
            // when no result set exists.
            name = resultSet.getString("error_info");
        }
        return name;
    }

    /**
    * 设置普通营业部代码
    * @param branchNoComm
    */
    public final void setBranchNoComm(String branchNoComm)
    {
        if(resultSet != null) {
            // The ordinary branch code goes to branch_no_comm, separate from the plain branch_no
            // set by setBranchNo and from the credit one in branch_no_crdt.
            resultSet.setBlank("branch_no_comm");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("branch_no_comm", branchNoComm);
        }
    }

    /**
    * 设置操作站点
    * @param opStation
    */
    @Override
    public final void setOpStation(String opStation)
    {
        if(resultSet != null) {
            resultSet.setBlank("op_station");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("op_station", opStation);
        }
    }

    /**
    * 设置密码
    * @param password
    */
    @Override
    public final void setPassword(String password)
    {
        if(resultSet != null) {
            resultSet.setBlank("password");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            // The password is written as given into the password column; this class applies no
            // encoding to it.
            resultSet.setString("password", password);
        }
    }

    /**
    * 设置信用业务营业部代码
    * @param branchNoCrdt
    */
    public final void setBranchNoCrdt(String branchNoCrdt)
    {
        if(resultSet != null) {
            // Credit branch code; it is kept apart from branch_no_comm so the ordinary and credit
            // branches can travel in one request.
            resultSet.setBlank("branch_no_crdt");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("branch_no_crdt", branchNoCrdt);
        }
    }

    /**
    * 设置营业部代码
    * @param branchNo
    */
    @Override
    public final void setBranchNo(String branchNo)
    {
        if(resultSet != null) {
            resultSet.setBlank("branch_no");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("branch_no", branchNo);
        }
    }

    /**
    * 设置安全方式
    * @param entrustSafety
    */
    @Override
    public final void setEntrustSafety(String entrustSafety)
    {
        if(resultSet != null) {
            resultSet.setBlank("entrust_safety");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_safety", entrustSafety);
        }
    }

    /**
    * 设置客户号（普通）
    * @param clientIdComm
    */
    public final void setClientIdComm(String clientIdComm)
    {
        if(resultSet != null) {
            // Ordinary and credit client numbers use two columns, client_id_comm and
            // client_id_crdt, besides the client_id set by setClientId.
            resultSet.setBlank("client_id_comm");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("client_id_comm", clientIdComm);
        }
    }

    /**
    * 设置客户号（信用）
    * @param clientIdCrdt
    */
    public final void setClientIdCrdt(String clientIdCrdt)
    {
        if(resultSet != null) {
            resultSet.setBlank("client_id_crdt");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("client_id_crdt", clientIdCrdt);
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
    * 设置资金账号（普通）
    * @param fundAccountComm
    */
    public final void setFundAccountComm(String fundAccountComm)
    {
        if(resultSet != null) {
            // Fund account pairs follow the same split: fund_account_comm here, fund_account_crdt
            // below, and fund_account from setFundAccount.
            resultSet.setBlank("fund_account_comm");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("fund_account_comm", fundAccountComm);
        }
    }

    /**
    * 设置资金账号（信用）
    * @param fundAccountCrdt
    */
    public final void setFundAccountCrdt(String fundAccountCrdt)
    {
        if(resultSet != null) {
            resultSet.setBlank("fund_account_crdt");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("fund_account_crdt", fundAccountCrdt);
        }
    }

    /**
    * 设置gh类型
    * @param ghType
    */
    public final void setGhType(String ghType)
    {
        if(resultSet != null) {
            resultSet.setBlank("gh_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("gh_type", ghType);
        }
    }

    /**
    * 获取委托编号
    */
    public final String getEntrustNo()
    {
        String entrustNo = "";
        if(resultSet != null) {
            // The only business field this request reads back; it returns whatever entrust_no the
            // result set holds, or an empty string when there is no result set.
            entrustNo = resultSet.getString("entrust_no");
        }
        return entrustNo;
    }

    /**
    * 设置发生金额
    * @param occurAmount
    */
    public final void setOccurAmount(String occurAmount)
    {
        if(resultSet != null) {
            // The amount is passed as a string and stored unparsed, so any number format the
            // caller supplies reaches the column unchanged.
            resultSet.setBlank("occur_amount");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("occur_amount", occurAmount);
        }
    }

    /**
    * 设置席位号（普通）
    * @param seatNoComm
    */
    public final void setSeatNoComm(String seatNoComm)
    {
        if(resultSet != null) {
            // Seat numbers are split into ordinary and credit columns, the same way as the branch,
            // client, fund and shareholder codes.
            resultSet.setBlank("seat_no_comm");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("seat_no_comm", seatNoComm);
        }
    }

    /**
    * 设置席位号（信用）
    * @param seatNoCrdt
    */
    public final void setSeatNoCrdt(String seatNoCrdt)
    {
        if(resultSet != null) {
            resultSet.setBlank("seat_no_crdt");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("seat_no_crdt", seatNoCrdt);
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
    * 设置股东代码（普通）
    * @param stockAccountComm
    */
    public final void setStockAccountComm(String stockAccountComm)
    {
        if(resultSet != null) {
            // Ordinary shareholder code; its credit counterpart is stock_account_crdt, written by
            // setStockAccountCrdt.
            resultSet.setBlank("stock_account_comm");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account_comm", stockAccountComm);
        }
    }

    /**
    * 设置股东代码（信用）
    * @param stockAccountCrdt
    */
    public final void setStockAccountCrdt(String stockAccountCrdt)
    {
        if(resultSet != null) {
            resultSet.setBlank("stock_account_crdt");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account_crdt", stockAccountCrdt);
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


}
