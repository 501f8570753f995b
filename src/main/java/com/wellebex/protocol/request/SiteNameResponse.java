package com.wellebex.protocol.request;

/**
 * <p>
 * 题目：网站名称
 * </p>
 *
 */
public final class SiteNameResponse extends BaseRequest {

    /**
     * 功能号 232
     */
    public static final int FUNCTION_NO = 232;

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public SiteNameResponse(final byte[] data) {
        super(data);
        // Function 232 from bytes; the sequence number is then set to 232.
        setSeqNo(SiteNameResponse.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public SiteNameResponse() {
        super(SiteNameResponse.FUNCTION_NO);
    }

    /**
     * 返回 site_name
     *
     * @return String
     */
    public String getSiteName() {
        // Returns an empty string rather than null when there is no result set.
        return (this.resultSet != null) ? this.resultSet.getString("site_name") : "";
    }


}
