/*
 * Fills a fund share query in the inherited resultSet. Setters write client and fund account,
 * entrust way, session, fund code, station, password, fund company, branch, safety level, stock
 * account and transaction account. The class defines no getters of its own. Each setter does
 * nothing when resultSet is null, and otherwise adds a row only if none exists before writing its
 * column, so every field ends up on the first row. Both constructors use 7476.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 份额查询
 */
public final class FundCompanyRequest extends TradeRequest {
    public FundCompanyRequest() {
        // The no-arg constructor hands 7476 to the superclass, and the byte-array constructor sets
        // the same number through setSeqNo.
        super(7476);
    }

    public FundCompanyRequest(byte[] datasetByte) {
        super(datasetByte);
        // This runs after super(datasetByte), so 7476 is the last sequence number written.
        this.setSeqNo(7476);
    }

    /***
     * 客户代码
     */
    @Override
    public final void setClientId(String client_id) {
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            // Adding a row only when the set is empty keeps all fields on one row. Calling this
            // setter twice writes the client_id column twice rather than adding a second row.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", client_id);
        }
    }

    /***
     * 资金账号
     */
    @Override
    public final void setFundAccount(String fund_account) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", fund_account);
        }
    }

    /***
     * 操作方式
     */
    @Override
    public final void setOpEntrustWay(String op_entrust_way) {
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", op_entrust_way);
        }
    }

    /***
     * 终端标识
     */
    @Override
    public final void setSessionNo(String SessionNo) {
        if (resultSet != null) {
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", SessionNo);
        }
    }

    /***
     * 基金代码
     */
    public final void setFundCode(String fund_code) {
        // fund_code and fund_company are separate columns. Either, both or neither may be set,
        // because nothing here checks which one was given.
        if (resultSet != null) {
            resultSet.setBlank("fund_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_code", fund_code);
        }
    }

    /***
     * 委托站点
     */
    @Override
    public final void setOpStation(String op_station) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", op_station);
        }
    }

    /***
     * 密码
     */
    @Override
    public final void setPassword(String password) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", password);
        }
    }

    /***
     * 基金公司
     */
    public final void setFundCompany(String fund_company) {
        if (resultSet != null) {
            resultSet.setBlank("fund_company");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_company", fund_company);
        }
    }

    /***
     * 营业部代码
     */
    @Override
    public final void setBranchNo(String branch_no) {
        if (resultSet != null) {
            resultSet.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", branch_no);
        }
    }

    /***
     安全级别
     */
    @Override
    public final void setEntrustSafety(String entrust_safety) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_safety");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_safety", entrust_safety);
        }
    }

    /***
     * 股东代码
     */
    public final void setStockAccount(String stock_account) {
        if (resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stock_account);
        }
    }

    /***
     * 交易账号
     */
    public final void setTransAccount(String trans_account) {
        // trans_account is a separate column from fund_account and stock_account, and each setter
        // writes only its own key.
        if (resultSet != null) {
            resultSet.setBlank("trans_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("trans_account", trans_account);
        }
    }
}
