/*
 * Request for function 20298 that reads base and local currency codes and names, the newest
 * exchange price and a total record count, all as strings. The clear methods write null text into
 * one currency column each. Unlike the sibling classes, no accessor here checks resultSet for
 * null, so every call needs a result set to exist.
 */
package com.wellebex.message;

public final class CurrencyInfo extends BaseRequest {
    public CurrencyInfo(final byte[] msg) {
        super(msg);
        setFunctionId(20298);
    }

    /**
     * 清除:结算货币
     * 
     * @return 该函数无返回值
     */
    public final void clearBaseCurrency() {
        // Sets the column's text to null rather than removing the column. The other three clear
        // methods do the same for their own columns.
        resultSet.setText("vc_basecurrency", null);
    }

    /**
     * 清除:结算货币名称
     * 
     * @return 该函数无返回值
     */
    public final void clearBaseCurrencyName() {
        resultSet.setText("vc_basecurrency_name", null);
    }

    /**
     * 清除:当地货币
     * 
     * @return 该函数无返回值
     */
    public final void clearLocalCurrency() {
        resultSet.setText("vc_localcurrency", null);
    }

    /**
     * 清除:当地货币名称
     * 
     * @return 该函数无返回值
     */
    public final void clearLocalCurrencyName() {
        resultSet.setText("vc_localcurrency_name", null);
    }

    /**
     * 结算货币vc_basecurrency取string
     */
    public final String getBaseCurrency() {
        return resultSet.getString("vc_basecurrency");
    }

    /**
     * 结算货币名称vc_basecurrency_name取string
     */
    public final String getBaseCurrencyName() {
        return resultSet.getString("vc_basecurrency_name");
    }

    /**
     * 当地货币vc_localcurrency取string
     */
    public final String getLocalCurrency() {
        return resultSet.getString("vc_localcurrency");
    }

    /**
     * 当地货币名称vc_localcurrency_name取string
     */
    public final String getLocalCurrencyName() {
        return resultSet.getString("vc_localcurrency_name");
    }
    
    /**
     * 最新汇兑价格en_new_price取string
     */
    public final String getNewPrice() {
        // Numeric columns such as en_new_price and l_total_count come back as plain text, and no
        // conversion is done here.
        return resultSet.getString("en_new_price");
    }    
    /**
     * 记录数l_total_count取string
     */
    public final String getTotalCount() {
        return resultSet.getString("l_total_count");
    }
    
    /**
     * Passes the same function id as the byte-array constructor, so both ways of building the
     * object target one function.
     */
    public CurrencyInfo() {
        super(20298);
    }
}
