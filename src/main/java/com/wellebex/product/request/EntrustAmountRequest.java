package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * <交易委托信息录入请求报文>
 * 
 */
public final class EntrustAmountRequest extends TradeRequest {

    /**
     * 构造函数
     *
     * @param bytes bytes
     */
    public EntrustAmountRequest(final byte[] bytes) {
        // Set after the bytes are read. This id, 10492, must match the no-arg constructor.
        super(bytes);
        setFunctionId(10492);
    }

    /**
     * 设置委托数量
     *
     * @param entrustAmount 委托数量
     */
    public void setEntrustAmount(final String entrustAmount) {

        // Ignored without a dataset. A row is added only when none exists, so all nine setters of
        // this request write into one row.
        if (dataset != null) {
            dataset.setBlank("entrust_amount");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // The amount is stored exactly as passed, and no numeric or range check is made here.
            dataset.setString("entrust_amount", entrustAmount);
        }
    }

    /**
     * 设置委托价格
     *
     * @param entrustPrice 委托价格
     */
    public void setEntrustPrice(final String entrustPrice) {

        if (dataset != null) {
            dataset.setBlank("entrust_price");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // The price is stored as text, unparsed, the same way as in EnableBuyAmountRequest.
            dataset.setString("entrust_price", entrustPrice);
        }
    }

    /**
     * 设置邀请人员编号
     * <邀请人员编号>
     *
     * @param invPromiseNo 邀请人员编号
     */
    public void setInvPromiseNo(final String invPromiseNo) {

        if (dataset != null) {
            dataset.setBlank("inv_promise_no");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Passed through unchanged. Nothing here checks that the number exists.
            dataset.setString("inv_promise_no", invPromiseNo);
        }
    }

    /**
     * 设置对方席位号
     *
     * @param oppoSeatno 对方席位号
     */
    public void setOppoSeatno(final String oppoSeatno) {

        if (dataset != null) {
            dataset.setBlank("oppo_seatno");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // The seat number is stored as given, without validation.
            dataset.setString("oppo_seatno", oppoSeatno);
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
     * 设置产品性质
     * <产品性质>
     *
     * @param prodProp 产品性质
     */
    public void setProdProp(final String prodProp) {

        if (dataset != null) {
            dataset.setBlank("prod_prop");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Uses the same prod_prop column as EnableBuyAmountRequest.
            dataset.setString("prod_prop", prodProp);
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
     * 获取委托编号
     *
     * @return String
     */
    public String getEntrustNo() {

        String result = "";
        if (dataset != null) {
            // Reads entrust_no, the same column name that EntrustNoRequest sets.
            result = dataset.getString("entrust_no");
        }
        return result;
    }

    /**
     * 设置紧急联系人姓名
     * <紧急联系人姓名>
     *
     * @param relationName 紧急联系人姓名
     */
    public void setRelationName(final String relationName) {

        if (dataset != null) {
            dataset.setBlank("relation_name");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Stored as passed. Nothing here trims it or checks its length.
            dataset.setString("relation_name", relationName);
        }
    }

    /**
     * 设置紧急联系人电话
     * <紧急联系人电话>
     *
     * @param relationTel 紧急联系人电话
     */
    public void setRelationTel(final String relationTel) {

        if (dataset != null) {
            dataset.setBlank("relation_tel");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // The phone number is stored as text with no format check.
            dataset.setString("relation_tel", relationTel);
        }
    }

    /**
     * 设置证券账号
     * <证券账号>
     *
     * @param secumAccount 证券账号
     */
    public void setSecumAccount(final String secumAccount) {

        if (dataset != null) {
            dataset.setBlank("secum_account");
            if (dataset.getRowCount() == 0){
                dataset.addRow();
            }
            // Uses the secum_account column that FundAccountInfoRequest reads.
            dataset.setString("secum_account", secumAccount);
        }
    }

    /**
     * 构造函数
     */
    public EntrustAmountRequest() {
        super(10492);
    }
}
