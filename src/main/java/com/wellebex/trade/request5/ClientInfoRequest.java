/*
 * Deprecated read-only request built with 103 and 415, or from a buffer with the sequence number
 * then set to 415. It exposes client profile columns: location, identity document, client type and
 * status, name, open date, remark, contact details, address, nationality and province. Each getter
 * reads one column by name from resultSet with getString, and the class has no setters. The
 * getters down to getProvince return null when resultSet is null, while getIdBeginDate and
 * getIdEndDate return an empty string, so callers have to handle both.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class ClientInfoRequest extends TradeRequest {

    public ClientInfoRequest() {
        super(103, 415);
    }

    public ClientInfoRequest(byte[] buffer) {
        super(buffer);
        // Applied after super(buffer) so both constructors carry 415.
        setSeqNo(415);
    }

    /**
     * 获取城市.
     * 
     * @return 城市.
     */
    public final String getCity() {
        // Every getter through getProvince has this shape: a null resultSet yields null before any
        // column lookup is tried.
        if (resultSet != null)
        {
            return resultSet.getString("city");

        }
        return null;
    }
    
    /**
     * 获取地区.
     * 
     * @return 地区.
     */
    public final String getSection() {
        if (resultSet != null)
        {
            return resultSet.getString("section");

        }
        return null;
    }
    
    /**
     * 获取证件类别.
     * 
     * @return 证件类别.
     */
    public final String getIdKind() {
        if (resultSet != null)
        {
            return resultSet.getString("id_kind");

        }
        return null;
    }
    
    /**
     * 获取证件号码.
     * 
     * @return 证件号码.
     */
    public final String getIdNo() {
        if (resultSet != null)
        {
            return resultSet.getString("id_no");

        }
        return null;
    }
    /**
     * 获取客户类别.
     * 
     * @return 客户类别.
     */
    public final String getClientType() {
        if (resultSet != null)
        {
            return resultSet.getString("client_type");

        }
        return null;
    }
    
    /**
     * 获取客户账号状态.
     * 
     * @return 客户账号状态.
     */
    public final String getClientStatus() {
        if (resultSet != null)
        {
            return resultSet.getString("client_status");

        }
        return null;
    }
    
    /**
     * 获取客户名称.
     * 
     * @return 客户名称.
     */
    public final String getClientName() {
        if (resultSet != null)
        {
            return resultSet.getString("client_name");

        }
        return null;
    }
    /**
     * 获取客户开户日期.
     * 
     * @return 客户开户日期.
     */
    public final String getOpenDate() {
        // open_date comes back as whatever string getString returns; no date parsing happens here.
        if (resultSet != null)
        {
            return resultSet.getString("open_date");

        }
        return null;
    }
    
    /**
     * 获取备注.
     * 
     * @return 备注.
     */
    public final String getRemark() {
        if (resultSet != null)
        {
            return resultSet.getString("remark");

        }
        return null;
    }
    
    /**
     * 获取邮政编码.
     * 
     * @return 邮政编码.
     */
    public final String getZipcode() {
        if (resultSet != null)
        {
            return resultSet.getString("zipcode");

        }
        return null;
    }
    
    /**
     * 获取电话号码.
     * 
     * @return 电话号码.
     */
    public final String getPhoneCode() {
        if (resultSet != null)
        {
            // The column names phonecode and mobiletelephone have no underscores, unlike id_kind
            // or e_mail.
            return resultSet.getString("phonecode");

        }
        return null;
    }
    
    /**
     * 获取移动电话.
     * 
     * @return 移动电话.
     */
    public final String getMobileTelephone() {
        if (resultSet != null)
        {
            return resultSet.getString("mobiletelephone");

        }
        return null;
    }
    
    /**
     * 获取E-MAIL地址.
     * 
     * @return E-MAIL地址.
     */
    public final String getEMail() {
        if (resultSet != null)
        {
            // Reads e_mail; getEmail below is an alias that calls this method.
            return resultSet.getString("e_mail");

        }
        return null;
    }
    
    /**
     * 获取客户通讯地址.
     * 
     * @return 客户通讯地址.
     */
    public final String getAddress() {
        if (resultSet != null)
        {
            return resultSet.getString("address");

        }
        return null;
    }
    /**
     * 获取国籍.
     * 
     * @return 国籍.
     */
    public final String getNationality() {
        if (resultSet != null)
        {
            return resultSet.getString("nationality");

        }
        return null;
    }
    
    /**
     * 获取客户所在省.
     * 
     * @return 客户所在省.
     */
    public final String getProvince() {
        if (resultSet != null)
        {
            return resultSet.getString("province");

        }
        return null;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 电子邮箱 */
    public final String getEmail() {
        // Delegates to getEMail, so it returns null, not an empty string, when resultSet is null.
        return getEMail();
    }

    /** 证件起始日期 */
    public final String getIdBeginDate() {
        if (resultSet != null) {
            // The column is id_begindate, with no underscore after begin, and the fallback here is
            // an empty string rather than null.
            return resultSet.getString("id_begindate");
        }
        return "";
    }

    /** 证件到期日期 */
    public final String getIdEndDate() {
        if (resultSet != null) {
            // Same empty-string fallback as getIdBeginDate, reading id_enddate.
            return resultSet.getString("id_enddate");
        }
        return "";
    }
}
