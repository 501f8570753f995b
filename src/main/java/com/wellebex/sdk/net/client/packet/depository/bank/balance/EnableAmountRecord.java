/*
 * Reads enable_amount from the parsed result set, or builds a request whose version field defaults
 * to "1.1.0".
 */
package com.wellebex.sdk.net.client.packet.depository.bank.balance;

/**
 * 功能：获取可用余额
 */
public final class EnableAmountRecord extends
        com.wellebex.sdk.net.client.packet.depository.BaseRecord200 {
    public EnableAmountRecord(byte[] raw_data) {
        super(raw_data);
        setSeqNo(819206);
    }

    public final java.lang.String getEnableAmount() {
        java.lang.String result = "";
        // Returns "" when there is no result set or the field is null or empty.
        if ((resultSet != null)) {
            java.lang.String value = resultSet.getString("enable_amount");
            if (((value != null) && (value.length() > 0))) {
                result = resultSet.getString("enable_amount");
            }

        }
        return result;
    }

    /**
     * Implicitly calls the empty BaseRecord200 constructor, which supplies 200 and 819206.
     */
    public EnableAmountRecord() {
        java.lang.String str_version = "1.1.0";
        java.lang.String value;
        // 填充默认值
        if (((resultSet != null)
                && ((value = resultSet.getString("version")) != null) && (value
                .length() > 0))) {
            // A non-empty version already in the result set is kept instead of the default.
            str_version = resultSet.getString("version");
        }
        if ((resultSet != null)) {
            resultSet.setBlank("version");
            // A row is added when the set is empty, so that setString has a row to write to.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("version", str_version);
        }

    }

}
