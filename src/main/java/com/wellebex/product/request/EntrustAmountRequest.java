/*
 * Wraps function 10492. Setters fill entrust_amount, entrust_price, inv_promise_no, oppo_seatno,
 * prod_code, prod_prop, prodta_no, relation_name, relation_tel and secum_account into one row of
 * the inherited result set, and getEntrustNo reads entrust_no back. Every setter follows the same
 * pattern, so call order does not change which row a value lands in. With a null result set the
 * setters do nothing and getEntrustNo returns "".
 */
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
        super(bytes);
        // Id 10492 is set again here because super(bytes) takes no id; this keeps both
        // constructors on the same function.
        setFunctionId(10492);
    }

    /**
     * 设置委托数量
     *
     * @param entrustAmount 委托数量
     */
    public void setEntrustAmount(final String entrustAmount) {

        if (resultSet != null) {
            // setBlank runs on the column before the row check, on every call and not just the
            // first.
            resultSet.setBlank("entrust_amount");
            // Trace: on a fresh set, setEntrustAmount sees 0 rows and adds one; setEntrustPrice
            // then sees 1 and writes into it, so every field shares the first row.
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            // Calling this setter twice adds no second row; the second value is written to the
            // same row.
            resultSet.setString("entrust_amount", entrustAmount);
        }
    }

    /**
     * 设置委托价格
     *
     * @param entrustPrice 委托价格
     */
    public void setEntrustPrice(final String entrustPrice) {

        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", entrustPrice);
        }
    }

    /**
     * 设置邀请人员编号
     * <邀请人员编号>
     *
     * @param invPromiseNo 邀请人员编号
     */
    public void setInvPromiseNo(final String invPromiseNo) {

        if (resultSet != null) {
            resultSet.setBlank("inv_promise_no");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("inv_promise_no", invPromiseNo);
        }
    }

    /**
     * 设置对方席位号
     *
     * @param oppoSeatno 对方席位号
     */
    public void setOppoSeatno(final String oppoSeatno) {

        if (resultSet != null) {
            // oppo_seatno is written as given, with no format or length check here.
            resultSet.setBlank("oppo_seatno");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("oppo_seatno", oppoSeatno);
        }
    }

    /**
     * 设置产品代码
     * <产品代码>
     *
     * @param prodCode 产品代码
     */
    public void setProdCode(final String prodCode) {

        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_code", prodCode);
        }
    }

    /**
     * 设置产品性质
     * <产品性质>
     *
     * @param prodProp 产品性质
     */
    public void setProdProp(final String prodProp) {

        if (resultSet != null) {
            resultSet.setBlank("prod_prop");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prod_prop", prodProp);
        }
    }

    /**
     * 设置产品TA账号
     * <产品TA账号>
     *
     * @param prodtaNo 产品TA账号
     */
    public void setProdtaNo(final String prodtaNo) {

        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", prodtaNo);
        }
    }

    /**
     * 获取委托编号
     *
     * @return String
     */
    public String getEntrustNo() {

        // Reads entrust_no directly, unlike AmountRequest and BalanceRequest, whose getEntrustNo
        // returns serial_no; returns "" when there is no result set.
        String result = "";
        if (resultSet != null) {
            result = resultSet.getString("entrust_no");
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

        if (resultSet != null) {
            // relation_name and relation_tel are set by separate calls that land in the same row,
            // with whichever comes first creating it.
            resultSet.setBlank("relation_name");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("relation_name", relationName);
        }
    }

    /**
     * 设置紧急联系人电话
     * <紧急联系人电话>
     *
     * @param relationTel 紧急联系人电话
     */
    public void setRelationTel(final String relationTel) {

        if (resultSet != null) {
            resultSet.setBlank("relation_tel");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("relation_tel", relationTel);
        }
    }

    /**
     * 设置证券账号
     * <证券账号>
     *
     * @param secumAccount 证券账号
     */
    public void setSecumAccount(final String secumAccount) {

        if (resultSet != null) {
            resultSet.setBlank("secum_account");
            if (resultSet.getRowCount() == 0){
                resultSet.addRow();
            }
            resultSet.setString("secum_account", secumAccount);
        }
    }

    /**
     * 构造函数
     */
    public EntrustAmountRequest() {
        // The no-arg path passes 10492 straight to the base constructor.
        super(10492);
    }
}
