/*
 * Builds a login key-value message and forwards it through the connection, returning the message
 * id so the caller can match the response. The credential field comes from the connection's
 * session CipherConfig. Its key bytes are decoded with LegacyCipher when the algorithm is "jcc"
 * (any case) and with LicenseDecryptor otherwise. Client extras come from NetworkConfig and are
 * added only when non-null.
 */
package com.wellebex.sdk.net.impl.util;

import com.wellebex.net.connection2.Connection;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.CipherConfig;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ReservedHolder;
import com.wellebex.message.codec.KeyValueMessage;

/**
 * 登录任务的执行
 */
public final class LoginTask {

	/**
	 * 同步对象
	 */
	private Object lock = null;

	/**
	 * 登录请求
	 */
	private ResponseMessage request = null;

	/**
	 * 服务连接管理器
	 */
	private Connection connection = null;

	/**
	 * 登录结果
	 */
	private int resultCode = -101;

	/**
	 * 登录状态
	 */
	private boolean loggedIn = false;

	/**
	 * 使用连接管理器构建登录任务
	 * 
	 * @param connection
	 *            连接管理器
	 */
	public LoginTask(Connection connection) {
		this.connection = connection;
		lock = new Object();
	}

	/**
	 * 执行登录操作
	 * 
	 * @return 登录请求的标识
	 * @throws Exception
	 */
	public final int execute() throws Exception {
		// Any decoding failure surfaces here as an Exception before anything is sent.
		ResponseMessage loginMessage = buildRequest();
		connection.forwardRequest(loginMessage);
		return loginMessage.getId();
	}

	/**
	 * 构建登录请求
	 * 
	 * @throws Exception
	 *             异常
	 */
	private ResponseMessage buildRequest() throws Exception {
		// 创建消息模型
		KeyValueMessage message = new KeyValueMessage();

		// 设置报文属性
		message.putString("5", "32");
		message.putString("3", "2");

		KeyValueMessage keyValueMessage = (KeyValueMessage) KeyValueMessage.class.cast(message);

		keyValueMessage.putInt("11", -1);

		// 向授权管理器获取登录授权信息
		CipherConfig cipherConfig = connection.getSessionInfo();
		String algorithm = cipherConfig.getAlgorithm();
		String accredit = "";
		byte[] accreditByte = cipherConfig.getKeyBytes();
		// Without key bytes, the credential field is sent as an empty string.
		if (accreditByte != null) {
			if ("jcc".equalsIgnoreCase(algorithm)) {
				new ReservedHolder();
				try {
					LegacyCipher legacyCipher = new LegacyCipher();
					legacyCipher.init(true, "888888".getBytes());
					accredit = legacyCipher.decryptToString(accreditByte);
				} catch (Exception ex) {
					throw new Exception("许可文件解码失败");
				}
			} else {
				try {
					// LicenseDecryptor.decrypt reports failure by returning null rather than
					// throwing, so accredit can be null when it is put into field 31.
					accredit = LicenseDecryptor.decrypt(accreditByte);
				} catch (Exception e) {
					throw new Exception("许可文件解码失败");
				}
			}
		}
		keyValueMessage.putString("57", "1");
		keyValueMessage.putString("31", accredit);
		keyValueMessage.putString("30", cipherConfig.getKeyText());
		keyValueMessage.putString("73", "32");
		keyValueMessage.putString("75", "1");

		// 客户端的版本、类型和唯一标识
		if (NetworkConfig.getInstance().getPrimaryAddress() != null) {
			keyValueMessage.putExtra("clientVersion", NetworkConfig.getInstance().getPrimaryAddress());
		}
		if (NetworkConfig.getInstance().getSecondaryAddress() != null) {
			keyValueMessage.putExtra("clientType", NetworkConfig.getInstance().getSecondaryAddress());
		}
		if (NetworkConfig.getInstance().getProxyAddress() != null) {
			keyValueMessage.putExtra("clientUnique", NetworkConfig.getInstance().getProxyAddress());
		}

		// RequestCallback and ResponseCallback clear this channel name on the shared config, so a
		// login after a connectivity test may carry no markid extra.
		String markId = NetworkConfig.getInstance().getChannelName();
		if (markId != null) {
			keyValueMessage.putExtra("markid", markId);
		}

		return keyValueMessage;
	}
}
