package com.wellebex.network.push;

import com.wellebex.network.exception.PushException;
import com.wellebex.network.request.PushRequest;

/**
 * 已打开的推送通道
 */
public interface PushConnection {

	/**
	 * 发送业务请求
	 * 
	 * @param request 请求
	 * @return 服务端分配的会话号
	 * @throws PushException 发送失败或服务端拒绝
	 */
	int send(PushRequest request) throws PushException;

	/**
	 * 查询会话上待收的推送
	 * 
	 * @param sessionId 会话号
	 * @return 待收条数
	 * @throws PushException 查询失败
	 */
	int query(int sessionId) throws PushException;
}
