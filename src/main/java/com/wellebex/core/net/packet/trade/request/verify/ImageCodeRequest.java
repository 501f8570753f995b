/*
 * Builds a request whose fields are written into the inherited resultSet, one setter per column,
 * and reads client_id back from the same set. Every setter follows one pattern. When resultSet is
 * null it does nothing. Otherwise it calls setBlank on the column, adds a row only if the set has
 * none, and then writes the value with setString. A row is added only when there are zero rows, so
 * every setter writes into the same first row, whatever order they are called in.
 */
package com.wellebex.core.net.packet.trade.request.verify;

import com.wellebex.trade.request.BizRequest;

/**
 * 
 * Title: ImageCodeRequest.java
 * 
 * Description: 携带密码与图片验证码的请求，应答中返回客户编号
 * 
 */
public final class ImageCodeRequest extends BizRequest {

    /**
     * Passes the fixed code 831000 to the BizRequest constructor; each request class in this
     * package passes its own code the same way.
     */
    public ImageCodeRequest() {
        super(831000);
    }

    @Override
    public final void setOpEntrustWay(String se_op_entrust_way) {
        // Because of the null guard, a value set before resultSet exists is dropped without any
        // error, so setters only take effect once it is present.
        if (resultSet != null) {
            resultSet.setBlank("op_entrust_way");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("op_entrust_way", se_op_entrust_way);
        }
    }

    public final void setAccountContent(String se_account_content) {
        if (resultSet != null) {
            resultSet.setBlank("account_content");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("account_content", se_account_content);
        }
    }

    public final void setContentType(String se_content_type) {
        if (resultSet != null) {
            resultSet.setBlank("content_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("content_type", se_content_type);
        }
    }

    /**
     * The content strings are stored as given; their format and length are not checked before
     * setString.
     */
    public final void setInputContent(String se_input_content) {
        if (resultSet != null) {
            resultSet.setBlank("input_content");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("input_content", se_input_content);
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

    @Override
    public final void setPassword(String se_password) {
        if (resultSet != null) {
            resultSet.setBlank("password");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password", se_password);
        }
    }

    public final void setPasswordType(String se_password_type) {
        if (resultSet != null) {
            resultSet.setBlank("password_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("password_type", se_password_type);
        }
    }

    public final void setImageCode(String se_image_code) {
        if (resultSet != null) {
            resultSet.setBlank("image_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("image_code", se_image_code);
        }
    }

    /**
     * No setter in this class writes client_id, so this returns whatever the set already holds in
     * that column. With no resultSet it returns an empty string rather than null.
     */
    @Override
    public final String getClientId() {
        return resultSet != null ? resultSet.getString("client_id") : "";
    }
}
