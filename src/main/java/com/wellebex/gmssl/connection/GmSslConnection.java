/*
 * Implements a network connection over the native helper SDK, with a receive thread
 * (GmReceiveTask) and a send thread (GmSendTask). closeChannel creates both threads lazily, and
 * they share the closed flag and lock. send caches packets and triggers a reconnect while closed;
 * otherwise it queues them. The receive task's reconnect calls initSdk, which builds an SdkConfig
 * from config and connects. reconnect() disconnects and releases the native session, and cancels
 * the periodic task that closeChannel schedules.
 */
package com.wellebex.gmssl.connection;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.impl.timer.PeriodicTask;
import com.wellebex.sdk.net.impl.timer.Scheduler;
import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.hst2sdk.NativeCallback;
import com.wellebex.hst2sdk.NativeHelper;
import com.wellebex.hst2sdk.SdkConfig;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection.ConnectionManager;

public final class GmSslConnection extends com.wellebex.net.connection2.NetworkConnection {

	private GmReceiveTask receiveTask = null;
	GmSendTask sendTask = null;
	volatile boolean closed = true;
	/**
	 * Used only as a monitor, which both tasks hold while sending or reconnecting.
	 */
	byte[] lock = new byte[0];
	/**
	 * Read and cleared by deliverReceived, so each buffer is passed to the client at most once.
	 */
	private byte[] receivedData;
	private NativeCallback sdkCallback = new GmSdkCallback(this);
	private PeriodicTask timeoutTask = new SdkStateAdapter(this);

	public GmSslConnection(ConnectionManager client) {
		super(client);
	}

	@Override
	public final void dispatch(Object message) {
		if (message instanceof ResponseMessage) {
			ResponseMessage responseMessage = (ResponseMessage) message;
			MessageAccessor accessor = (MessageAccessor) responseMessage;
			// The sequence is read before being zeroed. The encoded bytes therefore carry sequence
			// 0, while the original sequence keys the pending cache. A missing sequence becomes
			// -1.
			int sequence = responseMessage.hasSequence() ? responseMessage
					.getSequence() : -1;
			accessor.setSequence(0);
			byte[] bytes = null;
			try {
				bytes = accessor.toBytes();
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			this.send(sequence, bytes);
		}
	}

	/**
	 * Delivered byte counts are added to the client's received total before the bytes are handed
	 * over.
	 */
	static void deliverReceived(GmSslConnection connection) {
		byte[] data = connection.receivedData;
		if (data != null) {
			connection.receivedData = null;
			Log.e(NAME, "receive: " + data + "=== data的长度：" + data.length);
			ConnectionManager client = connection.client;
			if (client != null) {
				client.addReceivedBytes((long) data.length);
				client.onBytesReceived(data);
			}
		}
	}

	/**
	 * Builds a "host:port" string, for example "h:9000". When client.isReconnectEnabled() is true
	 * it uses the GM SSL port, requires six non-null config fields and sets version "GMSSL".
	 * Otherwise it uses the SSL port, requires three fields and sets version "TLSv1". It returns
	 * false without a network or on any missing field, returns true at once if getState() is
	 * already 42, and otherwise returns true only when connect() returns 0.
	 */
	static boolean initSdk(GmSslConnection connection) {
		if (!NetworkUtil.isNetworkAvailable()) {  
			return false;
		}

		NativeHelper nativeHelper = NativeHelper.getInstance();
		if ((nativeHelper.getState() == 42)) {
			return true;
		}

		if (connection.secure) {
			// When secure, backupConfig replaces config for this and later connects.
			connection.config = connection.backupConfig;
		}

		StringBuilder sb = new StringBuilder();

		sb.append(connection.config.getHost()).append(":");

		if (connection.client.isReconnectEnabled()) {

			sb.append(connection.config.getGmSslPort());

			if (connection.config.getLicenseNo() == null
					|| connection.config.getCertFile() == null
					|| connection.config.getCertPassword() == null
					|| connection.config.getEncFile() == null
					|| connection.config.getEncPassword() == null
					|| connection.config.getCaFile() == null) {

				return false;
			}

		} else {

			sb.append(connection.config.getSslPort());
			if (connection.config.getLicenseNo() == null
					|| connection.config.getCertFile() == null
					|| connection.config.getCertPassword() == null) {

				return false;
			}
		}

		SdkConfig sdkConfig = new SdkConfig();

		sdkConfig.setIntValue("t2sdk", "init_recv_buf_size", 512);
		sdkConfig.setIntValue("t2sdk", "init_send_buf_size", 512);
		sdkConfig.setIntValue("t2sdk", "send_queue_size", 1000);
		sdkConfig.setStringValue("t2sdk", "license_no",
				connection.config.getLicenseNo());
		sdkConfig.setStringValue("t2sdk", "servers", sb.toString());
		sdkConfig.setStringValue("t2sdk", "login_name", "");
		sdkConfig.setStringValue("safe", "safe_level", "ssl");
		sdkConfig.setStringValue("safe", "cert_file",
				connection.config.getCertFile());
		sdkConfig.setStringValue("safe", "cert_pwd",
				connection.config.getCertPassword());
		if (connection.client.isReconnectEnabled()) {
			sdkConfig.setStringValue("safe", "enc_file",
					connection.config.getEncFile());
			sdkConfig.setStringValue("safe", "enc_pwd",
					connection.config.getEncPassword());
			sdkConfig.setStringValue("safe", "ca_file",
					connection.config.getCaFile());
			sdkConfig.setStringValue("safe", "version", "GMSSL");
		} else {
			sdkConfig.setStringValue("safe", "version", "TLSv1");
		}

		nativeHelper.applyConfig(sdkConfig);
		int i = nativeHelper.connect(connection.config.getTimeout());
		if (i == 0) {
			// The callback is registered only after a successful connect.
			nativeHelper.setCallback(connection.sdkCallback);
			return true;
		}
		return false;
	}

	@Override
	protected final void onNetworkState(int state) {
		// State 0 is ignored. Any other state while closed, with the network back, asks for a
		// reconnect.
		if (state == 0) {
			return;
		}

		if (this.closed == true && NetworkUtil.isNetworkAvailable()) {
			closeSocket();
		}
	}

	@Override
	public final void send(int sequence, byte[] b) {
		if (b == null)
			return;

		if (this.sendTask == null || this.receiveTask == null) {
			this.running = true;
			this.stop();
		}

		// While closed, the packet is cached by sequence, the client's attempt count is reset and
		// a reconnect is requested. Once reconnected, flushPackets replays it.
		if (this.closed) {
			this.sendTask.putPacket(sequence, b);
			this.client.resetAttemptCount();
			this.closeSocket();
		} else {
			this.sendTask.enqueue(b);
		}

	}

	@Override
	public final boolean openSocket() {
		running = false;
		
		if (this.receiveTask != null) {
			this.receiveTask.stop();
		}

		if (this.sendTask != null) {
			this.sendTask.stop();
		}

		this.receiveTask = null;
		this.sendTask = null;
		this.reconnect();
		return true;
	}

	@Override
	public final void closeSocket() {
		
		if (this.receiveTask == null)
			return;
		
		String name = Thread.currentThread().getName();
		// On the receive thread itself, signal() would wake no one because that thread is not
		// waiting, so reconnect runs directly. Other threads wake the receive loop instead.
		if ("gm_recieve_thread".equals(name)) {
			this.receiveTask.reconnect();
		} else {
			this.receiveTask.signal();
		}
	}

	@Override
	public final void closeChannel() {
		GmReceiveTask recieve = this.receiveTask;
		Thread t1 = null;
		if (recieve == null) {
			this.receiveTask = new GmReceiveTask(this, (byte) 0);
			this.receiveTask.running = true;
			NativeHelper nativeHelper = NativeHelper.getInstance();
			this.closed = nativeHelper.getState() == 0;
			t1 = new Thread(this.receiveTask);
			t1.setName("gm_recieve_thread");
		}

		Thread t2 = null;
		if (this.sendTask == null) {
			this.sendTask = new GmSendTask(this, (byte) 0);
			t2 = new Thread(this.sendTask);
			t2.setName("gm_send_thread");
		}

		if (t1 != null && t2 != null) {
			t1.start();
			t2.start();
		}

		this.timeoutTask.setInterval(50);
		Scheduler.schedule(this.timeoutTask);
	}

	@Override
	public final void reconnect() {
		NativeHelper nativeHelper = NativeHelper.getInstance();
		// Teardown runs only when the native state is nonzero. It also marks the connection
		// closed.
		if (nativeHelper.getState() != 0) {
			nativeHelper.disconnect();
			nativeHelper.release();
			this.closed = true;
			Scheduler.cancel(this.timeoutTask);
		}
	}

	@Override
	public final void release() {
	}

}
