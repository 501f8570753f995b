/*
 * Builds the function-300 message describing the client. It has string setters for
 * clientAppVersion, clientReqVersion, clientSysVersion and marketType, a long setter for
 * clientVersion, and two reset methods that write fixed values. The getters read enable, group,
 * key, marketType, showName, type and value from the same resultSet table. Every method checks
 * resultSet for null first; in that case writes are dropped and reads return an empty string or
 * 0L. The first write to run adds the table's single row, and later writes add none.
 */
package com.wellebex.protocol.request;

/**
 * 客户端信息
 *
 */
public final class ClientInfoRequest extends BaseRequest {

    /**
     * 功能号 300
     */
    public static final int FUNCTION_NO = 300;

    /**
     * 构造函数
     *
     * @param data
     *            :数据
     */
    public ClientInfoRequest(final byte[] data) {
        // Decoded bytes go to the base class before the sequence number is set to 300.
        super(data);
        setSeqNo(ClientInfoRequest.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public ClientInfoRequest() {
        super(ClientInfoRequest.FUNCTION_NO);
    }

    /**
     * 将 clientType 设为 1
     */
    public void resetClientType() {
        // Writes the constant 1 into clientType; this class has no setter that takes a caller's
        // value for this column.
        if (this.resultSet != null) {

            this.resultSet.setBlank("clientType");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("clientType", 1L);
        }
    }

    /**
     * @param clientVersion
     *            clientVersion
     */
    public void setClientVersion(final long clientVersion) {
        // clientVersion is stored as a long, while the other version columns are strings.
        if (this.resultSet != null) {

            this.resultSet.setBlank("clientVersion");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("clientVersion", clientVersion);
        }
    }

    /**
     * @param clientAppVersion
     *            clientAppVersion
     */
    public void setClientAppVersion(final String clientAppVersion) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("clientAppVersion");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("clientAppVersion", clientAppVersion);
        }
    }

    /**
     * @param clientReqVersion
     *            clientReqVersion
     */
    public void setClientReqVersion(final String clientReqVersion) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("clientReqVersion");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("clientReqVersion", clientReqVersion);
        }
    }

    /**
     * @param clientSysVersion
     *            clientSysVersion
     */
    public void setClientSysVersion(final String clientSysVersion) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("clientSysVersion");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("clientSysVersion", clientSysVersion);
        }
    }

    /**
     * @param marketType
     *            marketType
     */
    public void setMarketType(final String marketType) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("marketType");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("marketType", marketType);
        }
    }

    /**
     * 将 group 设为 0
     */
    public void resetGroup() {
        // Writes the constant 0 into group. getGroup reads the same column back but also gives 0L
        // when resultSet is null, so the two cases cannot be told apart from its return value.
        if (this.resultSet != null) {

            this.resultSet.setBlank("group");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("group", 0L);
        }
    }

    /**
     * 返回 enable
     *
     * @return String
     */
    public String getEnable() {
        // enable is read as a string, not a number, with an empty string when resultSet is null.
        return (this.resultSet != null) ? this.resultSet.getString("enable")
                : "";
    }

    /**
     * 返回 group
     *
     * @return long
     */
    public long getGroup() {
        return (this.resultSet != null) ? this.resultSet.getLong("group") : 0L;
    }

    /**
     * 返回 key
     *
     * @return String
     */
    public String getKey() {
        return (this.resultSet != null) ? this.resultSet.getString("key") : "";
    }

    /**
     * 返回 marketType
     *
     * @return String
     */
    public String getMarketType() {
        // Reads the same marketType column that setMarketType writes.
        return (this.resultSet != null) ? this.resultSet
                .getString("marketType") : "";
    }

    /**
     * 返回 showName
     *
     * @return String
     */
    public String getShowName() {
        return (this.resultSet != null) ? this.resultSet.getString("showName")
                : "";
    }

    /**
     * 返回 type
     *
     * @return String
     */
    public String getType2() {
        // Named getType2 but reads the column called type.
        return (this.resultSet != null) ? this.resultSet.getString("type") : "";
    }

    /**
     * 返回 value
     *
     * @return String
     */
    public String getValue() {
        // Like the other getters, it returns value or an empty string when resultSet is null.
        return (this.resultSet != null) ? this.resultSet.getString("value")
                : "";
    }


}
