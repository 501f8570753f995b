/*
 * Carries the function-208 upload message: callers set c_group, vc_filepath and l_serial_no and
 * read vc_content back. All access is skipped, or defaults to an empty string, when resultSet is
 * null.
 */
package com.wellebex.protocol.request;

/**
 * Has two constructors: the byte-array one passes data to the base class and then sets the
 * sequence number to 208, while the other passes 208 to the base constructor.
 */
public final class FileUploadRequest extends BaseRequest {

    /**
     * 功能号 208
     */
    public static final int FUNCTION_NO = 208;

    /**
     * 构造函数
     *
     * @param data
     *            数据
     */
    public FileUploadRequest(final byte[] data) {
        super(data);
        setSeqNo(FileUploadRequest.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public FileUploadRequest() {
        super(FileUploadRequest.FUNCTION_NO);
    }

    /**
     * 获取 vc_content
     *
     * @return String
     */
    public String getVcContent() {
        return (this.resultSet != null) ? this.resultSet
                .getString("vc_content") : "";
    }

    /**
     * 添加 c_group 值
     * @param cGroup
     *            cGroup
     */
    public void setCGroup(final String cGroup) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("c_group");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("c_group", cGroup);
        }
    }

    /**
     * 添加 vc_filepath 值
     * @param vcFilepath
     *            vcFilepath
     */
    public void setVcFilepath(final String vcFilepath) {
        if (this.resultSet != null) {

            this.resultSet.setBlank("vc_filepath");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("vc_filepath", vcFilepath);
        }
    }

    /**
     * 添加 l_serial_no 值
     * @param lSerialNo  lSerialNo
     */
    public void setLSerialNo(final String lSerialNo) {
        // l_serial_no is written as a string through setString, although the setters in these
        // files use setLong for columns they treat as numbers.
        if (this.resultSet != null) {
            this.resultSet.setBlank("l_serial_no");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("l_serial_no", lSerialNo);
        }
    }


}
