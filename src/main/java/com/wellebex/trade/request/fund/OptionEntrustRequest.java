package com.wellebex.trade.request.fund;

/**
 * 期权可委托数量查询（9110）
 */
public final class OptionEntrustRequest extends TradeRequest {

    /** 交易所类型 */
    @Override
    public final void setExchangeType(final String exchangeType) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /** 期权账号 */
    public final void setOptionAccount(final String optionAccount) {
        if (resultSet != null) {
            resultSet.setBlank("option_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("option_account", optionAccount);
        }
    }

    /** 期权代码 */
    public final void setOptionCode(final String optionCode) {
        if (resultSet != null) {
            resultSet.setBlank("option_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("option_code", optionCode);
        }
    }

    /** 委托价格 */
    public final void setEntrustPrice(final String entrustPrice) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", entrustPrice);
        }
    }

    /** 委托属性 */
    public final void setEntrustProp(final String entrustProp) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_prop", entrustProp);
        }
    }

    /** 委托方向 */
    public final void setEntrustBs(final String entrustBs) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_bs");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_bs", entrustBs);
        }
    }

    /** 备兑标志 */
    public final void setCoveredFlag(final String coveredFlag) {
        if (resultSet != null) {
            resultSet.setBlank("covered_flag");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("covered_flag", coveredFlag);
        }
    }

    /** 开平仓方向 */
    public final void setEntrustOc(final String entrustOc) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_oc");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_oc", entrustOc);
        }
    }

    /** 可委托数量 */
    public final String getEnableAmount() {
        return ((resultSet != null) ? resultSet.getString("enable_amount") : "");
    }

    public OptionEntrustRequest() {
        super(9110);
    }

    public OptionEntrustRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(9110);
    }

}
