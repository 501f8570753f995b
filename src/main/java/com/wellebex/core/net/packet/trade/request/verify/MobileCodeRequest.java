/*
 * Request carrying a phone number and a code, each written by its own setter into a column of the
 * inherited resultSet. Both setters do nothing when resultSet is null. They add a row only if none
 * exists, so the two values share one row whatever the call order.
 */
package com.wellebex.core.net.packet.trade.request.verify;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: MobileCodeRequest.java
 * 
 * Description: 携带手机号与短信验证码的请求
 * 
 */
public final class MobileCodeRequest extends BizRequest {

    public MobileCodeRequest() {
        super(830007);
    }

    @Override
    public final void setMobileCode(String se_mobile_code) {
        if (resultSet != null) {
            resultSet.setBlank("mobile_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("mobile_code", se_mobile_code);
        }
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
