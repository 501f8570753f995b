package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <业务办理的余额查询请求报文>
 * 
 */
public final class BalanceRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public BalanceRequest(final byte[] bytes) {
        // Set after the bytes are read. This id, 10412, must match the no-arg constructor.
        super(bytes);
        setFunctionId(10412);
    }

    /**
     * 设置委托金额
     *
     * @param entrustBalance 委托金额
     */
    public void setEntrustBalance(final String entrustBalance) {

        // Ignored without a dataset. A row is added only when none exists, so all four setters
        // share one row.
        if (dataset != null) {
            dataset.setBlank("entrust_balance");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // The balance is stored exactly as passed, and no numeric check is made here.
            dataset.setString("entrust_balance", entrustBalance);
        }
    }

    /**
     * 设置产品代码
     * <产品代码>
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (dataset != null) {
            dataset.setBlank("prod_code");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            dataset.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品TA账号
     * <产品TA账号>
     *
     * @param prodtaNo 产品TA账号
     */
    public void setProdtaNo(final String prodtaNo) {

        if (dataset != null) {
            dataset.setBlank("prodta_no");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Uses the same prodta_no column as the other product requests.
            dataset.setString("prodta_no", prodtaNo);
        }
    }

    /**
     * 设置证券账号
     *
     * @param secumAccount 证券账号
     */
    public void setSecumAccount(final String secumAccount) {

        if (dataset != null) {
            dataset.setBlank("secum_account");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Uses the secum_account column that EntrustAmountRequest also sets.
            dataset.setString("secum_account", secumAccount);
        }
    }

    /**
     * 获取序列号
     *
     * @return String
     */
    public String getSerialNo() {

        String result = "";
        if (dataset != null) {
            // Returns the empty string only when the dataset is null. Otherwise serial_no is read
            // from the dataset.
            result = dataset.getString("serial_no");
        }
        return result;
    }

    /**
     * 构造函数
     */
    public BalanceRequest() {
        super(10412);
    }
}
