/*
 * Abstract base for a client connection. It holds the connection manager, primary and backup
 * server addresses, running and secure flags, and a NetworkStateReceiver created in the
 * constructor that reports changes to onNetworkState. Subclasses supply the socket and dispatch
 * operations, while the final methods here fix their order: the receiver is unregistered before a
 * socket is opened and registered again after the channel is closed.
 */
package com.wellebex.net.connection2;

import android.content.BroadcastReceiver;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.LinkedList;

public abstract class NetworkConnection {

	/** 连接名称 */
	public static String NAME = "NetworkConnection";
	
	protected LinkedList<Object> pendingQueue;	//保留未发送的包
	public ConnectionManager client;			//客户端
	protected ServerAddress config;				//地址配置
	protected ServerAddress backupConfig;		//备用地址配置
	public boolean running;						// 连接启动后为true
	protected boolean secure = false;
	private BroadcastReceiver networkReceiver = null;

	/**
	 * 构造函数
	 * 
	 * @param manager 连接管理器
	 */
	protected NetworkConnection(ConnectionManager manager) {
		super();
		this.pendingQueue = new LinkedList<Object>();
		this.client = null;
		this.config = null;
		this.backupConfig = null;
		this.running = false;
		// The receiver keeps this connection and calls onNetworkState, which does nothing unless a
		// subclass overrides it.
		this.networkReceiver = new NetworkStateReceiver(this);
		this.client = manager;
	}

	/**
	 * 实现网络状态改变时的相应动作
	 * 
	 * @param networkState
	 */
	protected void onNetworkState(int networkState) {
		
	}

	/**
	 * 设置备用地址
	 * 
	 * @param addr 地址
	 */
	public final void setBackupConfig(ServerAddress addr) {
		this.backupConfig = addr;
	}

	/**
	 * 设置是否安全
	 * 
	 * @param secure 是否安全
	 */
	public final void setSecure(boolean secure) {
		this.secure = secure;
	}
	
	/**
	 * 设置连接地址
	 * 
	 * @param addr 地址
	 */
	public final void setConfig(ServerAddress addr) {
		this.config = addr;
	}

	/**
	 * Identical to setConfig.
	 */
	public final void setServerConfig(ServerAddress addr) {
		this.config = addr;
	}

	public void sendMessage(ResponseMessage msg) {
		// Going through dispatch means subclass checks, such as SslConnection's closed-state
		// filter, also apply here.
		dispatch(msg);
	}
	
	/**
	 * 发送数据
	 * 
	 * @param requestid  请求id
	 * @param data 数据
	 */
	public abstract void send(int requestid, byte[] data);

	public abstract void dispatch(Object message);

	/**
	 * Runs connect(), sets running, then runs stop(), so it ends with the channel closed and the
	 * network receiver registered.
	 */
	public final void start()
    {
        connect();
        this.running = true;
        stop();
    }

	public abstract boolean openSocket();
	
	public abstract void closeSocket();

	public final boolean connect() {
		NetworkConfig.getInstance().unregisterNetworkReceiver(networkReceiver);
		return openSocket();
	}

	public abstract void closeChannel();

	public final void stop() {
		closeChannel();
		NetworkConfig.getInstance().registerNetworkReceiver(networkReceiver);
	}

	public abstract void reconnect();

	public abstract void release();

	/**
	 * 断开当前链路（心跳无应答时调用）：丢弃未发出的缓存包并关闭套接字，
	 * 接收线程发现断线后按地址列表重连。
	 */
	public final void close() {
		release();
		reconnect();
	}

	public boolean isClosed() {
		return false;
	}

	public String getHostAddress() {
		return "";
	}
}
