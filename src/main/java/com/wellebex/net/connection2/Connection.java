package com.wellebex.net.connection2;

import android.os.Handler;

import com.wellebex.sdk.net.client.config.CipherConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.List;

/**
 * 
 * Description:连接回调
 * 
 */
public interface Connection {
	
	/**
	 * 发送消息
	 * @param responseMessage 
	 */
	void sendRequest(ResponseMessage responseMessage);
	
	/**
	 * 发送消息，结果交给handler处理
	 * 
	 * @param responseMessage
	 * @param handler
	 */
	void sendWithHandler(ResponseMessage responseMessage, Handler handler);
	
	/**
	 * 发送带Response同步的请求。
	 * 
	 * @param responseMessage
	 * @param listener
	 */
	void sendWithListener(ResponseMessage responseMessage, ResponseListener listener);
	
	/**
	 * 设置回调接口
	 * @param connectionCallback 回调
	 */
	void setCallback(ConnectionCallback connectionCallback);
	
	
	/**
	 * 转发消息
	 * 
	 * @param responseMessage
	 */
	void forwardRequest(ResponseMessage responseMessage);

	/**
	 * 添加连接状态监听器
	 * 
	 * @param connectionStateListener
	 */
	void setStateListener(ConnectionStateListener connectionStateListener);
	
	/**
	 * 添加指定id的请求监听器
	 * 
	 * @param responseListener
	 */
	void addListener(ResponseListener responseListener);
	
	/**
	 * 添加服务器推送请求监听器
	 * 
	 * @param responseListener
	 */
	void setPushListener(ResponseListener responseListener);
	
	/**
	 * 设置连接地址列表
	 * @param servers 地址
	 */
	void setPrimaryAddresses(List<ServerAddress> servers);
	
	void setAddressList(List<ServerAddress> servers);
	
	/**
	 * 加密连接
	 * 
	 * @param servers
	 */
	void setSslAddresses(List<ServerAddress> servers);
	
	/**
	 * 设置报文及连接状态是否加密
	 * 
	 * @param secureenabled
	 */
	void setSecureMode(boolean secureenabled);
	
	/**
	 * 开始连接
	 */
	void startConnection();

	/**
	 * 连接
	 * 
	 * @param param
	 * @param retryAgain
	 * @throws ConnectionException 
	 */
	void connectToAddress(int param, int retryAgain) throws ConnectionException;

	/**
	 * 设置连接类型
	 * 
	 * @param connectionType 连接类型
	 * @throws ConnectionException 
	 */
	void setConnectionType(int connectionType) throws ConnectionException;
	
	/**
	 * 注销
	 */
	void disconnect();

	/**
	 * 获取地址
	 * 
	 * @return
	 */
	List<ServerAddress> getPrimaryAddresses();
	
	/**
	 * 获取地址
	 * 
	 * @return
	 */
	List<ServerAddress> getAlternateAddresses();
	
	/**
	 * 清除listener
	 */
	void clearListeners();
	
	long getTotalBytes();

	void resetTraffic();

	CipherConfig getSessionInfo();

	String buildAddressList();

	void stopTransport();

	void disableMarkId();

	String getRemoteAddress();

	List<ServerAddress> getSpecialAddresses();

	void setCallback(CipherConfig cipherConfig);

	/**
	 * 当前连接的站点（从当前地址起、以','相隔的地址列表，即 buildAddressList），无地址时为null；
	 * 调用方以它作 site_current 保存、取首个地址的端口、在站点列表中标出当前站点
	 */
	default String getSessionId() {
		return buildAddressList();
	}
}
