package com.wellebex.sdk.common.net.message;

import com.wellebex.net.message.Packet;
import com.wellebex.dataset.api.DatasetCollection;

import java.io.UnsupportedEncodingException;

/**
 * 网络消息（请求及应答事件）。
 * <p>
 * 消息由"键=值"字段组成（见KeyValueMessage），常用字段：
 * <ul>
 * <li>3 报文类型（0请求、1应答、2推送/心跳请求、3推送/心跳应答）</li>
 * <li>4 报文序列</li>
 * <li>5 功能号</li>
 * <li>6 请求模式</li>
 * <li>7 返回码（0为成功）</li>
 * <li>8 消息体</li>
 * <li>11 请求标识（发送时分配，应答原样带回）</li>
 * <li>12 子系统号</li>
 * <li>13 消息格式</li>
 * <li>19 错误号</li>
 * <li>20 错误信息</li>
 * </ul>
 * 应答经Handler送出时即为Message.obj。不同调用方对同一字段的读法都在这里换成同一字段。
 */
public interface ResponseMessage {

	/**
	 * 获取整型字段
	 * 
	 * @param key
	 *            字段名
	 * @return 字段值（不存在时为0）
	 */
	int getInt(String key);

	/**
	 * 设置整型字段
	 */
	void setInt(String key, int value);

	/**
	 * 设置长整型字段
	 */
	void putLong(String key, long value);

	/**
	 * 获取文本字段
	 */
	String getString(String key);

	/**
	 * 设置文本字段
	 */
	void setString(String key, String value);

	/**
	 * 设置字节字段
	 */
	void setBytes(String key, byte[] value);

	/**
	 * 设置文本数组字段
	 */
	void setStringArray(String key, String[] value);

	/**
	 * 获取文本数组字段
	 */
	String[] getStringArray(String key);

	/**
	 * 从报文解析字段
	 */
	void parse(byte[] bytes) throws UnsupportedEncodingException;

	/**
	 * 将字段打包为报文
	 */
	byte[] toBytes() throws UnsupportedEncodingException;

	/**
	 * 把请求转为应答（报文类型 0→1，2→3）
	 * 
	 * @return 0成功，1表示不是请求
	 */
	int getLength();

	/**
	 * 报文类型（字段3）
	 */
	int getState();

	void setState(int state);

	/**
	 * 返回码（字段7）
	 */
	int getCode();

	void setCode(int code);

	/**
	 * 功能号（字段5）
	 */
	int getCount();

	void setCount(int count);

	/**
	 * 报文序列（字段4）
	 */
	int getSegment();

	void setSegment(int segment);

	/**
	 * 请求标识（字段11）
	 */
	int getVersion();

	/**
	 * 子系统号（字段12）
	 */
	int getPartition();

	void setPartition(int partition);

	/**
	 * 错误号（字段19），无则为"0"
	 */
	String getErrorCode();

	/**
	 * 错误信息（字段20）
	 */
	String getMessage();

	/**
	 * 设置错误号及错误信息
	 */
	void setErrorInfo(String errorCode, String errorMessage);

	/**
	 * 消息体（字段8）
	 */
	byte[] getBody();

	/**
	 * 消息体所在的数据包
	 */
	Packet getPacket();

	void setPacket(Packet packet);

	/**
	 * 消息体中的结果集列表
	 */
	DatasetCollection getHeader();

	/**
	 * 附加属性（字段69）
	 */
	void setProperty(String key, String value);

	void addEntry(String name, String value);

	void setQueryFlag(boolean flag);

	void setSourceFunction(String sourceFunction);

	void setVtk(String vtk);

	String getVtk();

	String getMarkId();

	void setCharset(String charset);

	void setSequenceNo(int seqno);

	int getSequenceNo();

	boolean isReady();

	// ---- 以下为各调用方对上述字段的其他读法 ----

	/**
	 * 功能号
	 */
	default int getFunctionId() {
		return getCount();
	}

	default int getFuncId() {
		return getCount();
	}

	default int getFunctionNo() {
		return getCount();
	}

	default int getCommand() {
		return getCount();
	}

	default int getMessageType() {
		return getCount();
	}

	default int getMsgType() {
		return getCount();
	}

	default void setFunctionId(int functionId) {
		setCount(functionId);
	}

	/**
	 * 请求标识，与发送时返回的标识相同
	 */
	default int getId() {
		return getVersion();
	}

	default int getSequence() {
		return getVersion();
	}

	default boolean hasSequence() {
		return getVersion() != 0;
	}

	default int getRequestId() {
		return getVersion();
	}

	default int getEventId() {
		return getVersion();
	}

	default int getSerial() {
		return getVersion();
	}

	default int getSerialNo() {
		return getVersion();
	}

	default int getSeqNo() {
		return getVersion();
	}

	default int getMessageId() {
		return getVersion();
	}

	default int getRequestNum() {
		return getVersion();
	}

	default int getSenderId() {
		return getVersion();
	}

	default int getChannelId() {
		return getVersion();
	}

	default int getRequestHandle() {
		return getVersion();
	}

	/**
	 * 返回码，0为成功
	 */
	default int getErrorNo() {
		return getCode();
	}

	default int getReturnCode() {
		return getCode();
	}

	default int getStatus() {
		return getCode();
	}

	default int getStatusCode() {
		return getCode();
	}

	/**
	 * 错误号文本
	 */
	default String getResultCode() {
		return getErrorCode();
	}

	/**
	 * 错误信息；成功的应答不带信息（字段20）时为""（各界面以""判断成功）
	 */
	default String getErrorInfo() {
		String message = getMessage();
		return message == null ? "" : message;
	}

	default String getErrorMessage() {
		return getMessage();
	}

	default String getErrorText() {
		return getMessage();
	}

	default String getErrorDetail() {
		return getMessage();
	}

	default String getAlertMessage() {
		return getMessage();
	}

	/**
	 * 消息体
	 */
	default byte[] getData() {
		return getBody();
	}

	default byte[] getPayload() {
		return getBody();
	}

	default byte[] getMessageBody() {
		return getBody();
	}

	default byte[] getContent() {
		return getBody();
	}

	default byte[] getResultData() {
		return getBody();
	}

	default byte[] getBodyBytes() {
		return getBody();
	}

	default byte[] getBytes() {
		return getBody();
	}

	default byte[] getMessageData() {
		return getBody();
	}

	/**
	 * 设置请求的数据包（打包时取其消息体、功能号、序列、标志及头域）
	 */
	default void setPayload(Packet packet) {
		setPacket(packet);
	}

	default void addPacket(Packet packet) {
		setPacket(packet);
	}

	default void setReport(Packet packet) {
		setPacket(packet);
	}

	/**
	 * 请求模式（字段6），随请求发出，应答原样带回，用于区分同一功能的不同请求
	 */
	default void setRequestMode(int requestMode) {
		setInt("6", requestMode);
	}

	default int getRequestMode() {
		return getInt("6");
	}

	/**
	 * 报文类型
	 */
	default int getFlag() {
		return getState();
	}

	/**
	 * 消息格式（字段13）
	 */
	default int getType() {
		return getInt("13");
	}

	default void setType(int type) {
		setInt("13", type);
	}

	/**
	 * 子系统号
	 */
	default int getSubSystemNo() {
		return getPartition();
	}

	default int getSystemNo() {
		return getPartition();
	}

	default void setSubSystemNo(int subSystemNo) {
		setPartition(subSystemNo);
	}

	/**
	 * 会话标识（登录应答带回的markid）
	 */
	default String getSessionId() {
		return getMarkId();
	}

	/**
	 * 附加属性，随报文发出
	 */
	default void setField(String key, String value) {
		setProperty(key, value);
	}

	default void putExtra(String key, String value) {
		setProperty(key, value);
	}

	default void putString(String key, String value) {
		setString(key, value);
	}

	default void putInt(String key, int value) {
		setInt(key, value);
	}

	default void setLong(String key, long value) {
		putLong(key, value);
	}

	/**
	 * 处理完毕后丢弃消息体
	 */
	default void release() {
		setBytes("8", new byte[0]);
	}

	default void setMessageType(int functionId) {
		setCount(functionId);
	}

	default void setSubSystemId(int subSystemNo) {
		setPartition(subSystemNo);
	}

	default void putParam(String key, String value) {
		setProperty(key, value);
	}

	default void setRequest(Packet packet) {
		setPacket(packet);
	}

	/**
	 * 消息标志（字段46）
	 */
	default int getFlags() {
		return getInt("46");
	}

	default void setFlags(int flags) {
		setInt("46", flags);
	}

	/**
	 * 消息体所在数据包的头域
	 */
	default java.util.Map<String, String> getHeaders() {
		return getPacket().getHeaders();
	}

	/**
	 * 会话标识：指定会话时随报文发出的markid
	 */
	default void setSessionId(String sessionId) {
		setProperty("markid", sessionId);
	}

	/**
	 * 交易网关地址（登录应答带回），随报文发出
	 */
	default void setServerAddress(String serverAddress) {
		setProperty("server_address", serverAddress);
	}

	/**
	 * 本请求的超时（毫秒，字段103；101～198为本地字段，不随报文发出），0为取读超时
	 */
	default void setTimeout(int timeout) {
		setInt("103", timeout);
	}

	/**
	 * 本请求的超时（毫秒），连接登记待应答请求时取用
	 */
	default int getRetryCount() {
		return getInt("103");
	}

	/**
	 * 是否走SSL通道（字段102，本地字段）
	 */
	default void setSsl(boolean ssl) {
		setInt("102", ssl ? 1 : 0);
	}
}
