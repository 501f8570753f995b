package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 客户权限设置（207）：签署约定书后开通对应权限
 */
public final class ClientRightsRequest extends TradeRequest {

    public ClientRightsRequest() {
        super(207);
    }

    public ClientRightsRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(207);
    }

    /***
     * 客户权限
     */
    public final void setClientRights(String client_rights) {
        if (resultSet != null) {
            resultSet.setBlank("client_rights");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("client_rights", client_rights);
        }
    }
}
