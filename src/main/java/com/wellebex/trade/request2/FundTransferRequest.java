/*
 * Assembles a function 502 request. Setters write client, fund account, session, channel, station,
 * branch, safety, bank and money type, plus the password, bank password and fund password columns,
 * into the inherited result set; getters read error_no, serial_no and error_info back. Every
 * accessor checks the result set for null first, so nothing is written and an empty string is read
 * while it is absent. Setters may run in any order, since only the first one to find the set empty
 * adds a row.
 */
package com.wellebex.trade.request2;

/**
 * 资金转账（502）
 */
public final class FundTransferRequest extends BaseRequest
{

    public FundTransferRequest()
    {
        super(502);
    }
    
    /**
     * 构造资金转账请求(502)的请求()对象
     * 
     * @param buffer 协议打包后的零散buffer数据包
     */
    public FundTransferRequest(byte[] buffer)
    {
        super(buffer);
        
        // Called after the base constructor has read the buffer, so 502 is the id applied last.
        setFunctionId(502);
    }
    
    /**
    * 设置客户代码
    * @param clientId
    */
    @Override
    public final void setClientId(String clientId) 
    {
        if(resultSet != null) {
            // Column registration comes before the row check; the check keeps the request at one
            // row however many setters run.
            resultSet.setBlank("client_id");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("client_id", clientId);
        }
    }
    
    /**
    * 设置资金账户
    * @param fundAccount
    */
    @Override
    public final void setFundAccount(String fundAccount)
    {
        // Fund account is a single column here; this request has no ordinary or credit split.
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
            // This key is SessionNo with capital letters, unlike the snake_case keys beside it;
            // any code reading it back must use the same spelling.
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
            // Reads error_info, the message text, while getErrorNo2 reads error_no, the code; both
            // default to an empty string.
            name = resultSet.getString("error_info");
        }
        return name;
    }

    /**
    * 设置银行账号
    * @param bankAccount
    */
    public final void setBankAccount(String bankAccount)
    {
        if(resultSet != null) {
            resultSet.setBlank("bank_account");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("bank_account", bankAccount);
        }
    }

    /**
    * 设置银行代码
    * @param bankNo
    */
    public final void setBankNo(String bankNo)
    {
        if(resultSet != null) {
            // Bank code and bank account are separate columns, bank_no and bank_account.
            resultSet.setBlank("bank_no");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("bank_no", bankNo);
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
            // Three password columns exist: password here, and bank_password and fund_password
            // below, each written as passed.
            resultSet.setBlank("password");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("password", password);
        }
    }

    /**
    * 设置银行密码
    * @param bankPassword
    */
    public final void setBankPassword(String bankPassword)
    {
        if(resultSet != null) {
            resultSet.setBlank("bank_password");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("bank_password", bankPassword);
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
    * 获取错误代码
    */
    public final String getErrorNo2()
    {
        String errorNo2 = "";
        if(resultSet != null) {
            // Reads error_no as a string; the caller must parse it before comparing it as a
            // number.
            errorNo2 = resultSet.getString("error_no");
        }
        return errorNo2;
    }

    /**
    * 设置资金密码
    * @param fundPassword
    */
    public final void setFundPassword(String fundPassword)
    {
        if(resultSet != null) {
            resultSet.setBlank("fund_password");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("fund_password", fundPassword);
        }
    }

    /**
    * 获取委托号
    */
    public final String getSerialNo()
    {
        String serialNo = "";
        if(resultSet != null) {
            // Reads serial_no from the result set; this request has no setter for that column, so
            // the value comes from whatever filled the set.
            serialNo = resultSet.getString("serial_no");
        }
        return serialNo;
    }

    /**
    * 设置货币种类
    * @param moneyType
    */
    public final void setMoneyType(String moneyType)
    {
        if(resultSet != null) {
            resultSet.setBlank("money_type");
            if(resultSet.getRowCount() == 0)
                resultSet.addRow();
            // The money type is stored unchecked, as given.
            resultSet.setString("money_type", moneyType);
        }
    }

}
