package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.api.data.model.table.impl.Dataset;

/**
 * 功能号 7421
 */
public final class ClientInfoRequest extends TradeRequest {
    /**
     * All setters here share one pattern. They do nothing when the dataset is null. Otherwise they
     * add the column, append a row only if the dataset has none, and write the value. Column keys
     * are written exactly as spelled in each call.
     */
    public final void setShstockAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("shstock_account");
            // Appending only on an empty dataset keeps every field on the single row, even when
            // setters are called repeatedly or in any order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("shstock_account", value);
        }
    }

    public final void setZipcode(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("zipcode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("zipcode", value);
        }
    }

    @Override
    public final void setClientId(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    @Override
    public final void setFundAccount(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }

    @Override
    public final void setOpEntrustWay(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * Returns the error_info column rather than a name. It gives an empty string when there is no
     * dataset. This is the only reader the class defines.
     */
    @Override
    public final String getName() {
        Dataset data = dataset;
        if (data != null) {
            return data.getString("error_info");
        }
        return "";
    }

    public final void setActionIn(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("action_in");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", value);
        }
    }

    @Override
    public final void setPassword(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", value);
        }
    }

    public final void setAddress(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("address");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("address", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", value);
        }
    }

    public final void setClientName(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("client_name");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_name", value);
        }
    }

    public final void setClientType(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("client_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_type", value);
        }
    }

    public final void setContact(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("contact");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contact", value);
        }
    }

    public final void setContactMobile(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("contact_mobile");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contact_mobile", value);
        }
    }

    /**
     * The key "contidno" has no underscore, unlike most keys here. Keep it as written, since a
     * different spelling would write a different column.
     */
    public final void setContidno(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("contidno");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contidno", value);
        }
    }

    /**
     * "contidtype" is likewise written without underscores and must stay that way.
     */
    public final void setContidtype(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("contidtype");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contidtype", value);
        }
    }

    /**
     * The method is named Email, but the column key is "e_mail". Renaming the method does not
     * change the key, and editing the key changes the field sent.
     */
    public final void setEmail(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("e_mail");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("e_mail", value);
        }
    }

    public final void setFundCompany(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("fund_company");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_company", value);
        }
    }

    public final void setIdKind(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("id_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("id_kind", value);
        }
    }

    public final void setIdNo(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("id_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("id_no", value);
        }
    }

    /**
     * "mobiletelephone" is one run-together key, unlike "contact_mobile" above. The two are
     * separate columns.
     */
    public final void setMobiletelephone(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("mobiletelephone");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobiletelephone", value);
        }
    }

    /**
     * "phonecode" is also a run-together key.
     */
    public final void setPhonecode(String value) {
        Dataset data = dataset;
        if (data != null) {
            data.addColumn("phonecode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("phonecode", value);
        }
    }

    /**
     * 7421 is the function number from the class header.
     */
    public ClientInfoRequest() {
        super(7421);
    }

    /**
     * setSeqNo(7421) is applied after super has built the object from the buffer, so both
     * constructors end up tagged with the same number.
     */
    public ClientInfoRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(7421);
    }
}
