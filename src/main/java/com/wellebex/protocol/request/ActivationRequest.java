/*
 * Builds and reads the function-210 message over the inherited resultSet table: setters write
 * request columns such as l_action_in, c_customer, vc_imei, vc_imsi, vc_pwd, vc_mobile_tel and
 * vc_recommend_tel, and getters read vc_certificate, vc_mobile_tel, error_info and error_no. Every
 * setter and getter first checks that resultSet is non-null; on a null table, writes are dropped
 * and reads fall back to an empty string or 0L. A caller either fills the columns on a no-argument
 * instance or wraps received bytes with the byte-array constructor and reads the results. The
 * final methods at the end are alternate names that only delegate to the column setters.
 */
package com.wellebex.protocol.request;

/**
 * <p>
 * ActivationRequest.java
 * 题目: 登录Request2
 * </p>
 *
 */
public final class ActivationRequest extends BaseRequest {

    /**
     * 功能号 210
     */
    public static final int FUNCTION_NO = 210;

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public ActivationRequest(final byte[] data) {
        // The byte-array form hands the raw data to the base class first and then sets the
        // sequence number to 210 with setSeqNo. The no-argument constructor instead passes 210
        // straight to the base constructor.
        super(data);
        setSeqNo(ActivationRequest.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public ActivationRequest() {
        super(ActivationRequest.FUNCTION_NO);
    }

    /**
     * 返回 vc_certificate
     *
     * @return String
     */
    public String getVcCertificate() {
        // Yields an empty string when resultSet is null. Otherwise the value comes from the
        // table's getString for vc_certificate.
        return (this.resultSet != null) ? this.resultSet
                .getString("vc_certificate") : "";
    }

    /**
     * 添加 l_action_in 值
     *
     * @param lActionIn lActionIn
     */
    public void setLActionIn(final long lActionIn) {
        // Each setter follows the same order: call setBlank on the column, add a row only when the
        // table has none, then store the value. Because addRow runs only at a row count of zero,
        // the first setter to run creates the single row and every later setter adds none. Calling
        // a setter twice for the same column repeats the same steps without adding rows.
        if (this.resultSet != null) {
            this.resultSet.setBlank("l_action_in");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setLong("l_action_in", lActionIn);
        }
    }

    /**
     * 添加 c_customer 值
     *
     * @param cCustomer cCustomer
     */
    public void setCCustomer(final String cCustomer) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("c_customer");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("c_customer", cCustomer);
        }
    }

    /**
     * 添加 VcClientVersion 值
     *
     * @param vcClientVersion vcClientVersion
     */
    public void setVcClientVersion(final String vcClientVersion) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_client_version");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_client_version", vcClientVersion);
        }
    }

    /**
     * 添加 vc_content 值
     *
     * @param vcContent vcContent
     */
    public void setVcContent(final String vcContent) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_content");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_content", vcContent);
        }
    }

    /**
     * 添加 vc_imei 值
     *
     * @param vcImei vcImei
     */
    public void setVcImei(final String vcImei) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_imei");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_imei", vcImei);
        }
    }

    /**
     * 返回 error_info
     *
     * @return String
     */
    @Override
    public String getName() {
        // Overrides the inherited getName to return the error_info column text, or an empty string
        // when resultSet is null.
        return (this.resultSet != null) ? this.resultSet
                .getString("error_info") : "";
    }

    /**
     * 添加 vc_imsi 值
     *
     * @param vcImsi vcImsi
     */
    public void setVcImsi(final String vcImsi) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_imsi");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_imsi", vcImsi);
        }
    }

    /**
     * 添加 vc_pwd 值
     *
     * @param vcPwd vcPwd
     */
    public void setVcPwd(final String vcPwd) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_pwd");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_pwd", vcPwd);
        }
    }

    /**
     * 添加 vc_version 值
     *
     * @param vcVersion vcVersion
     */
    public void setVcVersion(final String vcVersion) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_version");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_version", vcVersion);
        }
    }

    /**
     * 添加 vc_certificate 值
     *
     * @param vcCertificate vcCertificate
     */
    public void setVcCertificate(final String vcCertificate) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_certificate");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_certificate", vcCertificate);
        }
    }

    /**
     * Writes vc_mobile_tel in the same blank, add-row-if-empty, set order as the setters above.
     * setMobileTel near the end delegates here.
     */
    public void setVcMobileTel(final String vc_mobile_tel){
        if (this.resultSet != null) {
            this.resultSet.setBlank("vc_mobile_tel");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_mobile_tel",vc_mobile_tel);
        }
    }

    /**
     * Reads back the column that setVcMobileTel writes, with an empty string when resultSet is
     * null.
     */
    public String getVcMobileTel(){
        return (this.resultSet != null) ? this.resultSet
                .getString("vc_mobile_tel") : "";
    }

    /**
     * 获取 error_no
     *
     * @return long
     */
    public long getErrorNo() {
        // Returns 0L when resultSet is null, so a missing table reads the same as an error_no of
        // zero.
        return (this.resultSet != null) ? this.resultSet.getLong("error_no")
                : 0L;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 推荐人手机号 */
    public final void setVcRecommendTel(String value) {
        // Uses the unqualified resultSet field, the same one the this.resultSet checks above refer
        // to. vc_recommend_tel has no other setter, and setRecommendCode delegates here.
        if (resultSet != null) {
            resultSet.setBlank("vc_recommend_tel");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_recommend_tel", value);
        }
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 请求类别 */
    public final void setRequestType(long value) {
        // Each alias below only forwards to the matching column setter, so column names and
        // null-table handling stay in one place: request type goes to l_action_in, platform name
        // to vc_client_version, app version to vc_version, device id to vc_imei, subscriber id to
        // vc_imsi, recommend code to vc_recommend_tel and mobile tel to vc_mobile_tel.
        setLActionIn(value);
    }

    /** 客户端平台 */
    public final void setPlatformName(String value) {
        // The platform name lands in vc_client_version, not vc_version; setAppVersion is the one
        // that writes vc_version.
        setVcClientVersion(value);
    }

    /** 应用版本 */
    public final void setAppVersion(String value) {
        setVcVersion(value);
    }

    /** 设备标识 */
    public final void setDeviceId(String value) {
        setVcImei(value);
    }

    /** 用户识别码 */
    public final void setSubscriberId(String value) {
        setVcImsi(value);
    }

    /** 推荐人 */
    public final void setRecommendCode(String value) {
        setVcRecommendTel(value);
    }

    /** 手机号码 */
    public final void setMobileTel(String value) {
        setVcMobileTel(value);
    }
}
