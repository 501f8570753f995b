/*
 * Request holding a phone number and a station value in the mobile_tel and op_station columns of
 * the inherited resultSet. Each setter does nothing when resultSet is null. Otherwise it calls
 * setBlank, adds a row only when the set is empty, and stores the string, so both values land in
 * the same first row.
 */
package com.wellebex.core.net.packet.trade.request.verify;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: MobileStationRequest.java
 * 
 * Description: 提交手机号与站点信息的请求
 * 
 */
public final class MobileStationRequest extends BizRequest {

    public MobileStationRequest() {
        super(830005);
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

    @Override
    public final void setOpStation(String se_op_station) {
        if (resultSet != null) {
            resultSet.setBlank("op_station");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_station", se_op_station);
        }
    }
}
