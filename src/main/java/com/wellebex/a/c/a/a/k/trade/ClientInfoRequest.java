/*
 * Builds a request for function number 7421 by writing named string values into the inherited
 * resultSet dataset, and reads one value back from it. Each setter takes the same steps. If
 * resultSet is null it does nothing. Otherwise it calls setBlank with its column name, calls
 * addRow only when getRowCount reports zero, and then calls setString with the same name and the
 * caller's value. Setters may run in any order, and the first one to find zero rows is the one
 * that calls addRow. Both constructors bind the request to 7421: the no-argument one through the
 * superclass constructor, and the byte-buffer one through setSeqNo after the superclass
 * constructor has the buffer.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 7421
 */
public final class ClientInfoRequest extends TradeRequest {
    /**
     * Writes value under the key "shstock_account". When resultSet is null the call returns
     * without any signal, so the value is dropped. The local copy data is used for the null test
     * and for setBlank, while getRowCount, addRow and setString read the field itself.
     */
    public final void setShstockAccount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("shstock_account");
            // addRow is reached only while getRowCount returns 0. So when the dataset starts
            // empty, setString follows an addRow call, and setters that run after a row exists
            // skip straight to setString.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("shstock_account", value);
        }
    }

    /**
     * Uses the same steps, keyed "zipcode". For example, on a request whose dataset has zero rows,
     * setZipcode("100000") calls setBlank, then addRow, then setString. If that addRow raised the
     * count, a following setAddress does not call addRow again.
     */
    public final void setZipcode(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("zipcode");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("zipcode", value);
        }
    }

    /**
     * Overrides the superclass setter so that the client id is written into this dataset under
     * "client_id".
     */
    @Override
    public final void setClientId(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_id", value);
        }
    }

    /**
     * Override that stores the fund account under "fund_account" by the shared setter steps.
     */
    @Override
    public final void setFundAccount(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("fund_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_account", value);
        }
    }

    /**
     * Override keyed "op_entrust_way". As with every setter here, the String is stored as given,
     * with no check or conversion in this method.
     */
    @Override
    public final void setOpEntrustWay(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", value);
        }
    }

    /**
     * Returns the value held under "error_info", not a column named after the method, so callers
     * of getName get that column. When resultSet is null it returns the empty string without
     * calling getString.
     */
    @Override
    public final String getName() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    /**
     * Writes "action_in". This setter is not an override, so the superclass has no setter of this
     * name to fall back on.
     */
    public final void setActionIn(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("action_in");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("action_in", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", value);
        }
    }

    /**
     * Override keyed "password". The text goes to setString unchanged.
     */
    @Override
    public final void setPassword(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", value);
        }
    }

    public final void setAddress(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("address");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("address", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("branch_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("branch_no", value);
        }
    }

    public final void setClientName(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("client_name");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_name", value);
        }
    }

    public final void setClientType(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("client_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_type", value);
        }
    }

    public final void setContact(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("contact");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("contact", value);
        }
    }

    public final void setContactMobile(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("contact_mobile");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("contact_mobile", value);
        }
    }

    public final void setContidno(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("contidno");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("contidno", value);
        }
    }

    public final void setContidtype(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("contidtype");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("contidtype", value);
        }
    }

    /**
     * The key is "e_mail", with an underscore that the method name does not have. Readers of the
     * dataset must use that exact spelling.
     */
    public final void setEmail(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("e_mail");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("e_mail", value);
        }
    }

    public final void setFundCompany(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("fund_company");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("fund_company", value);
        }
    }

    public final void setIdKind(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("id_kind");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("id_kind", value);
        }
    }

    public final void setIdNo(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("id_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("id_no", value);
        }
    }

    public final void setMobiletelephone(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("mobiletelephone");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("mobiletelephone", value);
        }
    }

    /**
     * Writes "phonecode", the last of the client-detail setters. Like the others, it can be called
     * again to replace the value under the same key.
     */
    public final void setPhonecode(String value) {
        DatasetImpl data = resultSet;
        if (data != null) {
            data.setBlank("phonecode");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("phonecode", value);
        }
    }

    /**
     * Passes 7421 to the superclass constructor, the same number the byte-buffer constructor sets.
     */
    public ClientInfoRequest() {
        super(7421);
    }

    /**
     * Hands the buffer to the superclass first and only then calls setSeqNo(7421). The number is
     * set after whatever the superclass constructor does with the buffer.
     */
    public ClientInfoRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7421);
    }
}
