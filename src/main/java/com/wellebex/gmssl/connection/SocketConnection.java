/*
 * Plain TCP variant of the same design: a socket, a SocketReceiveTask thread and a SendThread
 * share the closed flag and lock. Outgoing messages are framed as a 4-byte header from
 * PacketHeader.encodeLength followed by the body. readFully supplies the exact byte counts the
 * receive task needs. connectSocket opens the socket from config, and reconnect closes it through
 * a CloseTask on another thread while waiting on lock.
 */
package com.wellebex.gmssl.connection;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.net.packet.PacketHeader;
import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection.ConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

// Socket长连接
public class SocketConnection extends com.wellebex.net.connection2.NetworkConnection {
	protected Socket socket;
	protected SocketReceiveTask receiveTask = null;
	protected SendThread sendTask = null;
	protected volatile boolean closed = true;
	/**
	 * Monitor for reconnect's wait, also held by the receive task around each reconnect attempt.
	 */
	byte[] lock = new byte[0];

	public SocketConnection(ConnectionManager client) {
		super(client);
	}

	@Override
	protected final void onNetworkState(int state) {
		if (state == 0) {
			return;
		}

		if (this.closed == true && NetworkUtil.isNetworkAvailable()) {
			closeSocket();
		}
	}

	@Override
	public final void send(int sequence, byte[] data) {
		if (data == null)
			return;

		if (this.sendTask == null || this.receiveTask == null) {
			this.running = true;
			this.stop();
		}

		if (this.closed) {
			this.sendTask.cachePacket(sequence, data);
			this.client.resetAttemptCount();
			this.closeSocket();
		} else {
			this.sendTask.enqueue(data);
		}

	}

	@Override
	public final void sendMessage(ResponseMessage message) {
		byte[] data = null;
		try {
			byte[] bytes = MessageAccessor.class.cast(message).toBytes();
			int len = bytes.length;
			// 4字节包头 + 包体
			data = new byte[len + 4];
			System.arraycopy(bytes, 0, data, 4, len);
			System.arraycopy(PacketHeader.encodeLength(len), 0, data, 0, 4);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return;
		}
		try {
			// 写数据到长连接
			if (this.socket != null && this.socket.isConnected()) {
				this.socket.getOutputStream().write(data);
				this.client.addSentBytes((long) data.length);
			}
		} catch (IOException e) {
			if (!closed) {
				closed = true;
				client.resetState();
			}
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Loops until count reaches length. A timeout or any other read error calls checkAuthTimeout:
	 * if that returns normally the read counts as 0 bytes and is retried, and if it throws a
	 * RuntimeException, or the stream ends, an IOException is thrown.
	 */
	protected final void readFully(byte[] buffer, int offset, int length)
			throws IOException {
		int count = 0;
		int len;
		// 读完所需要的字符
		while (count != length) {
			if (this.socket == null) {
				throw new IOException("连接不存在！");
			}
			InputStream is = this.socket.getInputStream();
			try {
				len = is.read(buffer, offset, length - offset);
			} catch (SocketTimeoutException e) {
				try {
					client.checkAuthTimeout();
					len = 0;
				} catch (RuntimeException e2) {
					len = -1;
				}
			} catch (Exception e) {
				try {
					client.checkAuthTimeout();
					len = 0;
				} catch (RuntimeException e2) {
					len = -1;
				}
			}
			offset += len;
			if (len == -1) {
				throw new IOException("连接已经关闭！");
			}
			count += len;
		}
	}

	@Override
	public final boolean openSocket() {
		running = false;
		if (this.receiveTask != null) {
			this.receiveTask.stop();
		}

		if (this.sendTask != null) {
			this.sendTask.wakeUp();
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
		// On the receive thread the reconnect runs inline, since waking its own lock would reach
		// no one. Other threads wake the parked receive loop.
		if ("recieve_thread".equals(name)) {
			this.receiveTask.reconnect();
		} else {
			this.receiveTask.wakeUp();
		}
	}

	@Override
	public final void closeChannel() {
		SocketReceiveTask recieve = this.receiveTask;
		Thread t1 = null;
		if (recieve == null) {
			this.receiveTask = new SocketReceiveTask(this);
			this.receiveTask.running = true;
			if (socket == null || !socket.isConnected()) {
				this.closed = true;
			} else {
				this.closed = false;
			}
			t1 = new Thread(this.receiveTask);
			t1.setName("recieve_thread");
		}

		Thread t2 = null;
		if (this.sendTask == null) {
			this.sendTask = new SendThread(this);
			t2 = new Thread(this.sendTask);
			t2.setName("send_thread");
		}

		if (t1 != null && t2 != null) {
			t2.start();
			t1.start();
		}
	}

	@Override
	public final void reconnect() {
		// Returns at once without a connected socket. Otherwise it starts a CloseTask and then
		// waits on lock. The connection is re-checked under lock so that no wait happens once the
		// socket is already disconnected, and the wait resumes only on a notify of lock.
		if (socket == null || !socket.isConnected()) {
			return;
		}
		CloseTask task = new CloseTask(this);
		new Thread(task).start();
		synchronized (lock) {
			if (socket != null && socket.isConnected()) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
	}

	@Override
	public final void release() {
		// Cached packets are cleared even when already closed. An open connection is then marked
		// closed through the receive task.
		if (this.sendTask != null) {
			this.sendTask.clearPending();
		}

		if (this.closed) {
			return;
		}

		if (this.receiveTask != null) {
			this.receiveTask.markClosed();
		}

	}

	// 打开socket
	protected boolean connectSocket() {
		if (!NetworkUtil.isNetworkAvailable()) {
			return false;
		}
		Socket socket = this.socket;
		if ((socket != null) && (socket.isConnected())) {
			return true;
		} else {
			this.socket = new Socket();
			try {
				this.socket.setKeepAlive(NetworkConfig.getInstance()
						.isKeepAlive());
				this.socket.setTcpNoDelay(true);
			} catch (SocketException e) {
				ThrowableExtension.printStackTrace(e);
			}
			try {
				if (this.config != null) {
					InetSocketAddress sockaddr = new InetSocketAddress(
							this.config.getHost(), this.config.getPort());
					this.socket.connect(sockaddr,
							this.config.getTimeout());
					this.socket.setSoTimeout(NetworkConfig.getInstance()
							.getConnectTimeout());
				}
			} catch (IOException e) {
				return false;
			}
			if (this.socket == null || !this.socket.isConnected()) {
				return false;
			}
			return true;

		}
	}

	@Override
	public final boolean isClosed() {
		return this.closed;
	}

	@Override
	public final String getHostAddress() {
		String address = (this.socket == null)
				|| (this.socket.getInetAddress() == null) ? null : this.socket
				.getInetAddress().getHostAddress();
		// Callers receive an empty string rather than null when no address is known.
		if (TextUtils.isEmpty(address))
			address = "";
		return address;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void dispatch(Object message) {
		if ((message instanceof ResponseMessage)) {
			ResponseMessage rsp = ResponseMessage.class
					.cast(message);

			Class responseMessage = MessageAccessor.class;
			Object objResponseMessage = responseMessage.cast(rsp);

			byte[] bytes = null;
			try {
				byte[] body = ((MessageAccessor) objResponseMessage).toBytes();
				int len = body.length;
				bytes = new byte[len + 4];
				System.arraycopy(body, 0, bytes, 4, len);
				System.arraycopy(PacketHeader.encodeLength(len), 0, bytes, 0, 4);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			send(rsp.getSequence(), bytes);

		}
	}
}
