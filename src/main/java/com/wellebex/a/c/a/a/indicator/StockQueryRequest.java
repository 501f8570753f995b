/*
 * Builds a query request whose body is an EncodablePacket registered as an item under message type
 * 5021. The reply is parsed into an IndexBlock whose records are browsed by index. The setters
 * forward to the request packet, while getCount and select read the parsed reply. select must run
 * before currentItem holds a record. Parsing forces the global protocol type to 64 and then
 * restores the earlier value.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.i.packet.DataRecord;
import com.wellebex.a.c.a.a.i.packet.EncodablePacket;
import com.wellebex.a.c.a.a.i.packet.IndexBlock;

import java.util.List;

/**
 * DDX查询请求
 */
public final class StockQueryRequest extends BaseMarketData {

	/**
	 * 请求数据体
	 */
	private EncodablePacket request;

	public StockQueryRequest() {
		// Request and reply types are both 5021; addItem registers the request packet with the
		// base message.
		super(5021, 5021);
		this.request = new EncodablePacket();
		addItem(request);
	}

	private IndexBlock data;

	private DataRecord currentItem;

	/**
	 * 解析接收到的报文数据。
	 * <p>
	 * 解析数据有可能失败，可以查看log输出错误信息
	 * 
	 * @param data
	 *            接收到的报文数据（包含了消息头，消息体等）
	 * @return boolean 是否解析成功 类型 true表示成功 false表示失败
	 */
	@Override
	public final boolean setBody(byte[] data) {
		boolean result = false;
		if (data != null) {
			try {
				// Saved before the override so the finally block restores it even when IndexBlock
				// throws.
				short p = NetworkConfig.getInstance().getProtocolType();
				// 解析期间临时使用协议类型64，解析后恢复
				NetworkConfig.getInstance().setProtocolType((short) 64);
				try {
					// The one-argument IndexBlock constructor supplies its own defaults, 5021 and
					// 32. The result is stored both as the generic packet and as the typed data
					// field.
					packet = this.data = new IndexBlock(data);
					refresh();
				} finally {
					NetworkConfig.getInstance().setProtocolType(p);
				}
				// Reached only after parsing and refresh succeed. If the IndexBlock constructor
				// fails, no assignment happens and the earlier parsed data stays.
				result = true;
			} catch (Exception e) {
				setName("DDX查询数据报文解包失败！");
				ThrowableExtension.printStackTrace(e);
			}
		}
		return result;
	}

	/**
	 * 重置请求数据
	 */
	public final void markReady() {
		// A no-op when request is null.
		if (request == null)
			return;
		request.markReady();
	}

	/**
	 * 查询到的数据个数
	 * @return int 查询到的数据个数 类型
	 */
	@Override
	public final int getCount() {
		if (data == null) {
			return 0;
		}
		return data.getCount();
	}

	/**
	 * 选择数据包中第index个数据块
	 * @param index
	 *            数据包中的索引位置
	 * @return void 类型
	 */
	@Override
	public final void select(int index) {
		// An out-of-range index leaves currentItem unchanged instead of clearing it, so the
		// previous selection remains.
		if (data != null && index >= 0 && index < data.getCount()) {
			currentItem = data.getEntry(index);
		}
	}

	/**
	 * 请求数据包的包标识。
	 * 
	 * @param flag
	 *            包标识
	 */
	public final void setFlag(byte flag) {
		if (request == null)
			return;
		request.setFlag(flag);
	}

	public final void setOrderId(long orderId) {
		if (request == null)
			return;
		// Like the other setters, it does nothing when request is null.
		request.setOrderId(orderId);
	}

	/**
	 * 设置请求的代码列表
	 */
	public final void setCodes(List<Short> codes) {
		if (request == null)
			return;
		request.setCodes(codes);
	}

	/**
	 * 设置请求的类型。
	 * 
	 * @param type
	 *            类型
	 */
	public final void setType(short type) {
		if (request == null)
			return;
		request.setType(type);
	}

	public final void setLength(short length) {
		if (request == null)
			return;
		// Forwards to the request's setCount, not to a length setter.
		request.setCount(length);
	}

	/**
	 * 设置请求的时间戳
	 * 
	 * @param ts
	 *            时间戳 类型
	 */
	public final void setTimestamp(int ts) {
		if (request == null)
			return;
		request.setTimestamp(ts);
	}

	/**
	 * 设置请求的字节内容。
	 * 
	 * @param data
	 *            请求数据包的原始报文数据。 类型
	 */
	public final void setBytes(byte[] data) {
		if (request == null || data == null)
			return;
		// A null array is ignored, leaving earlier request bytes in place.
		request.setData(data);
	}
}
