package com.wellebex.protocol.request;

/**
 * <p>
 * 空协议
 * </p>
 *
 * @ClassName: EmptyRequest
 */
public final class EmptyRequest extends BaseRequest {

    /**
     * 功能号 204
     */
    public static final int FUNCTION_NO = 204;

    /**
     * 构造函数
     *
     * @param data
     *            数据
     */
    public EmptyRequest(final byte[] data) {
        super(data);
        // Carries no fields of its own. Only function number 204 marks it, and that number is also
        // used as its sequence number.
        setSeqNo(EmptyRequest.FUNCTION_NO);
    }

    /**
     * 构造函数
     */
    public EmptyRequest() {
        super(EmptyRequest.FUNCTION_NO);
    }

}
