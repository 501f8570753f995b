/*
 * Builds an order-cancel message. Setters write client, account, entrust way, session, stock
 * account, station, password, the entrust number to cancel, branch, safety level and exchange type
 * into the inherited resultSet. Each setter does nothing when resultSet is null, and otherwise
 * adds a row only if the set is empty, so all fields land on one shared row. getName returns the
 * error_info column, or an empty string when there is no resultSet. The only constructor passes
 * 304 to the superclass; there is no byte-array constructor.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 委托撤单
 */
public final class EntrustCancelRequest extends TradeRequest {
    public EntrustCancelRequest() {
        // This is the only constructor, so a byte array cannot be passed to this class directly.
        super(304);
    }

    /***
     * 客户代码
     */
    @Override
    public final void setClientId(String client_id) {
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            // The first setter called on an empty set creates the row. Later setters see a row
            // count of 1 and add nothing.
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
            // The key is spelled SessionNo in mixed case, unlike the snake_case keys of the other
            // setters.
            resultSet.setBlank("SessionNo");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("SessionNo", SessionNo);
        }
    }

    /***
     * 错误描述
     */
    @Override
    public final String getName() {
        // Returns error_info despite the method's name, or an empty string when there is no
        // resultSet.
        if (resultSet != null) {
            return resultSet.getString("error_info");
        }
        return "";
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
     * 操作的委托号
     */
    public final void setEntrustNo(String entrust_no) {
        // The value is stored as given, with no format or range check on the entrust number.
        if (resultSet != null) {
            resultSet.setBlank("entrust_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_no", entrust_no);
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
     * 交易市场
     */
    @Override
    public final void setExchangeType(String exchange_type) {
        // As with the other setters, a null resultSet means the exchange type is dropped without
        // notice.
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchange_type);
        }
    }

}
