/*
 * Builds the request for function 730012, which sends an index_no and reads back an attachment's
 * extension, path, size and real file name as strings. Both constructors set the same function id,
 * one on a packet made from received bytes and one on a new packet. Getters return an empty string
 * when there is no result set.
 */
package com.wellebex.message;

public final class AttachmentInfo extends BaseRequest {
    public AttachmentInfo(final byte[] msg) {
        super(msg);
        setFunctionId(730012);
    }

    /**
     * 设置:index_no
     */
    public final void setIndexNo(final String index_no) {
        // With no result set the value is silently dropped. A row is added only when none exists,
        // so repeated setters fill the same single row instead of each adding one.
        if (resultSet != null) {
            resultSet.setBlank("index_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("index_no", index_no);
        }
    }

    /**
     * 附件扩展名atattch_ext取string
     */
    public final String getAttachmentExt() {
        return resultSet != null ? resultSet.getString("atattch_ext") : "";
    }

    /**
     * 附件路径atattch_path取string
     */
    public final String getAttachmentPath() {
        return resultSet != null ? resultSet.getString("atattch_path") : "";
    }

    /**
     * 附件大小atattch_size取string
     */
    public final String getAttachmentSize() {
        return resultSet != null ? resultSet.getString("atattch_size") : "";
    }
    
    /**
     * 文件名称real_file_name取string
     */
    public final String getRealFileName() {
        return resultSet != null ? resultSet.getString("real_file_name") : "";
    }
    
    public AttachmentInfo() {
        super(730012);
    }
}
