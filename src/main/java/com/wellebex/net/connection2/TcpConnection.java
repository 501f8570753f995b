package com.wellebex.net.connection2;

import com.wellebex.gmssl.connection.SocketConnection;
import com.wellebex.net.connection.ConnectionManager;

/**
 * 
 * Description:普通TCP长连接（连接类型1）。
 * 收发线程、断线重连及4字节包头的组包拆包都沿用 {@link SocketConnection}。
 * 
 */
public final class TcpConnection extends SocketConnection {

	/**
	 * 构造函数
	 * 
	 * @param manager 连接管理器
	 */
	public TcpConnection(ConnectionManager manager) {
		super(manager);
	}
}
