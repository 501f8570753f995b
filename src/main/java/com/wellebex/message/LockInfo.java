/*
 * Request for function 710106 that sends an app client id and a parent service number. It reads
 * back lock_flag, whose text is 0 for unlocked and 1 for locked according to its column doc.
 */
package com.wellebex.message;

public final class LockInfo extends BaseRequest {
    public LockInfo(final byte[] msg) {
        super(msg);
        setFunctionId(710106);
    }

    /**
     * 设置:app_client_id
     */
    public final void setAppClientId(final String app_client_id) {
        // Both setters share one row: whichever runs first adds it, and the second only fills its
        // own column. Nothing is written when resultSet is null.
        if (resultSet != null) {
            resultSet.setBlank("app_client_id");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("app_client_id", app_client_id);
        }
    }

    /**
     * 设置:parent_service_no
     */
    public final void setParentServiceNo(final String parent_service_no) {
        if (resultSet != null) {
            resultSet.setBlank("parent_service_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("parent_service_no", parent_service_no);
        }
    }

    /**
     * 锁定标志，0代表未锁定，1代表锁定lock_flag取string
     */
    public final String getLockFlag() {
        // Returns the flag as text, so callers compare it with the strings 0 and 1.
        return resultSet != null ? resultSet.getString("lock_flag") : "";
    }
    
    public LockInfo() {
        super(710106);
    }
}
