/*
 * Request for function 50891 that takes a code string and a position string as inputs and reads
 * back error info, index number, send date, file path, title and group name. The input setters add
 * the single row on first use, and the getters fall back to an empty string when there is no
 * result set.
 */
package com.wellebex.message;

public final class GroupInfo extends BaseRequest {
    public GroupInfo(final byte[] msg) {
        super(msg);
        setFunctionId(50891);
    }

    /**
     * 设置:code_str
     */
    public final void setCodeStr(final String code_str) {
        if (resultSet != null) {
            resultSet.setBlank("vc_code_str");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_code_str", code_str);
        }
    }

    /**
     * 设置:position_str
     */
    @Override
    public final void setPositionStr(final String position_str) {
        // Overrides the base version, which only calls setText. Here the position goes through the
        // same blank, add-row-if-empty and setString sequence that setCodeStr uses, so both inputs
        // land on one row.
        if (resultSet != null) {
            resultSet.setBlank("vc_position_str");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("vc_position_str", position_str);
        }
    }

    /**
     * 错误信息error_info取string
     */
    public final String getErrorInfo() {
        return resultSet != null ? resultSet.getString("error_info") : "";
    }

    /**
     * index_no取l_index_no,
     */
    public final String getIndexNo() {
        // The l_index_no column is returned as a string, not parsed into a number.
        return resultSet != null ? resultSet.getString("l_index_no") : "";
    }

    /**
     * 发出日期l_send_date取string
     */
    public final String getSendDate() {
        return resultSet != null ? resultSet.getString("l_send_date") : "";
    }

    /**
     * 文件存放路径vc_filepath取string
     */
    public final String getFilePath() {
        return resultSet != null ? resultSet.getString("vc_filepath") : "";
    }

    /**
     * 主题vc_title取string
     */
    public final String getTitle() {
        return resultSet != null ? resultSet.getString("vc_title") : "";
    }

    /**
     * 分组名称c_group取string
     */
    public final String getGroup() {
        return resultSet != null ? resultSet.getString("c_group") : "";
    }

    public GroupInfo() {
        super(50891);
    }
}
