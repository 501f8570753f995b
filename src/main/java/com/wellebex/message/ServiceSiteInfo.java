/*
 * Request for function 20018 whose only input is a service site string written to vc_service_site.
 * It has no getters of its own.
 */
package com.wellebex.message;

public final class ServiceSiteInfo extends BaseRequest {
    public ServiceSiteInfo(final byte[] msg) {
        super(msg);
        setFunctionId(20018);
    }

    /**
     * 设置:service_site
     */
    public final void setServiceSite(final String service_site) {
        // The value is dropped silently when resultSet is null, and a row is added only if none
        // exists.
        if (resultSet != null) {
            resultSet.setBlank("vc_service_site");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_service_site", service_site);
        }
    }

    public ServiceSiteInfo() {
        super(20018);
    }
}
