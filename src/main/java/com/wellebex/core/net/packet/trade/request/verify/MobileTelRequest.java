/*
 * Request with a single field. setMobileTel writes the number into the mobile_tel column of the
 * inherited resultSet, adding a first row if the set is empty and doing nothing if resultSet is
 * null.
 */
package com.wellebex.core.net.packet.trade.request.verify;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: MobileTelRequest.java
 * 
 * Description: 提交手机号的请求
 * 
 */
public final class MobileTelRequest extends BizRequest {

    public MobileTelRequest() {
        super(830101);
    }

    public final void setMobileTel(String se_mobile_tel) {
        if (resultSet != null) {
            resultSet.setBlank("mobile_tel");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("mobile_tel", se_mobile_tel);
        }
    }
}
