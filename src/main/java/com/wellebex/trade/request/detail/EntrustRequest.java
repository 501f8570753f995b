/*
 * Request that places an order for a product. It collects account, product, price, amount,
 * counterparty and contact fields into the inherited resultSet and reads entrust_no back from it.
 * The request can be built empty or from a received byte body. Every setter does nothing when
 * resultSet is null. Otherwise it calls setBlank on the column, adds a row only when the set is
 * empty, and writes the string, so all thirteen fields share the first row whatever the call
 * order.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: EntrustRequest.java
 * 
 * Description: 委托请求
 */
public final class EntrustRequest extends BizRequest {

    /**
     * Passes the fixed code 834024 to the BizRequest constructor.
     */
    public EntrustRequest() {
        super(834024);
    }

    /**
     * Builds the request from an existing byte body through the superclass, then calls setSeqNo
     * with 834024, the same value the no-argument constructor hands to super.
     */
    public EntrustRequest(byte[] body) {
        super(body);
        this.setSeqNo(834024);
    }

    @Override
    public final void setClientId(String se_client_id) {
        if (resultSet != null) {
            resultSet.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", se_client_id);
        }
    }

    @Override
    public final void setFundAccount(String se_fund_account) {
        if (resultSet != null) {
            resultSet.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", se_fund_account);
        }
    }

    @Override
    public final void setOpEntrustWay(String se_op_entrust_way) {
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", se_op_entrust_way);
        }
    }

    /**
     * Amount and price are kept as strings, so no numeric parsing, rounding or range check happens
     * here. For example, "100.50" is stored exactly as passed.
     */
    public final void setEntrustAmount(String se_entrust_amount) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_amount");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_amount", se_entrust_amount);
        }
    }

    public final void setEntrustPrice(String se_entrust_price) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", se_entrust_price);
        }
    }

    /**
     * Calling any setter a second time overwrites its column in the same first row, because addRow
     * runs only when the row count is zero.
     */
    public final void setOppoSeatno(String se_oppo_seatno) {
        if (resultSet != null) {
            resultSet.setBlank("oppo_seatno");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("oppo_seatno", se_oppo_seatno);
        }
    }

    public final void setInvPromiseNo(String se_inv_promise_no) {
        if (resultSet != null) {
            resultSet.setBlank("inv_promise_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("inv_promise_no", se_inv_promise_no);
        }
    }

    public final void setProdCode(String se_prod_code) {
        if (resultSet != null) {
            resultSet.setBlank("prod_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prod_code", se_prod_code);
        }
    }

    public final void setProdtaNo(String se_prodta_no) {
        if (resultSet != null) {
            resultSet.setBlank("prodta_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prodta_no", se_prodta_no);
        }
    }

    public final void setProdProp(String se_prod_prop) {
        if (resultSet != null) {
            resultSet.setBlank("prod_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prod_prop", se_prod_prop);
        }
    }

    /**
     * The contact name and phone are free strings. Whatever is passed, null included, goes
     * straight to setString with no check in this class.
     */
    public final void setRelationName(String se_relation_name) {
        if (resultSet != null) {
            resultSet.setBlank("relation_name");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("relation_name", se_relation_name);
        }
    }

    public final void setRelationTel(String se_relation_tel) {
        if (resultSet != null) {
            resultSet.setBlank("relation_tel");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("relation_tel", se_relation_tel);
        }
    }

    public final void setSecumAccount(String se_secum_account) {
        if (resultSet != null) {
            resultSet.setBlank("secum_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("secum_account", se_secum_account);
        }
    }

    /**
     * Reads entrust_no, which no setter in this class writes. When resultSet is null it returns an
     * empty string without reading.
     */
    public final String getEntrustNo() {
        return resultSet != null ? resultSet.getString("entrust_no") : "";
    }
}
