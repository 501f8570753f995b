/*
 * Holds a market-data packet in two directions. Outgoing data goes into an internal
 * QuoteRequestMessage whose header carries a sequence and an identifier. Incoming bytes are parsed
 * by setBody into a Packet whose header identifier picks the price scale. A cursor, currentIndex,
 * walks the parsed items: reset puts it before the first item, hasNext compares it with getCount,
 * and select clamps it into range. The base getCount returns 0, so hasNext stays false until a
 * subclass such as BondMarketData overrides it.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.packet.BasePacket;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.QuoteRequestMessage;
import com.wellebex.market.protocol.Packet;

/**
 * 行情报文基类
 * 
 */
public class BaseMarketData extends BasePacket {
	
	/**
	 * 收到的行情报文
	 * 
	 * @see Packet
	 */
	protected Packet packet;
	/**
	 * 当前位置
	 */
	protected int currentIndex;
	protected int flagBits = 32;
	/**
	 * 价格放大倍数(缺省为1000)
	 */
	protected float scale = 1000;
	/**
	 * 内部消息对象
	 * 
	 * @see QuoteRequestMessage
	 */
	protected QuoteRequestMessage message;

	/**
	 * 构造内部消息
	 * 
	 * @return 内部消息
	 * @see QuoteRequestMessage
	 */
	protected final QuoteRequestMessage buildMessage() {
		// Called for its effect on the message, which is finished and serialized; the returned
		// bytes are dropped here.
		toBytes();
		return (message);
	}

	/**
	 * 获取持有的证券标识
	 * 
	 * @return 证券标识
	 */
	public final Identifier getIdentifier() {
		// Needs a successful setBody first, because packet is null until then.
		return (packet.getHeader().getIdentifier());
	}

	/**
	 * 获取持有的原始数据
	 * 
	 * @return 原始数据
	 */
	public final byte[] getRawData() {
		return (packet.getData());
	}

	/**
	 * 重置
	 */
	public final void reset() {
		// -1 puts the cursor before the first item, so the first pre-incrementing selectCurrent
		// lands on index 0.
		currentIndex = -1;
	}

	/**
	 * 当前游标处是否存在下一项记录
	 * 
	 * @return true 存在下一项记录; 否则返回false
	 */
	public final boolean hasNext() {
		// Example: with 3 items, this is true for currentIndex -1, 0 and 1, and false at 2.
		return (currentIndex < (getCount() - 1));
	}
	

	/**
	 * 获取数据项的个数
	 * 
	 * @return 数据项的个数
	 */
	public int getCount() {
		return (0);
	}

	/**
	 * 获取价格放大倍数
	 * 
	 * @return 价格放大倍数
	 */
	public final float getScale() {
		return (scale);
	}

	/**
	 * 添加项
	 * 
	 * @param item
	 *            消息项
	 */
	protected final void addItem(Encodable item) {
		// A null item is dropped without touching the message.
		if (item == null) {
			return;
		}
		message.addItem(item);
	}

	/**
	 * The parsing constructor does not create message, so this object holds parsed data only.
	 */
	protected BaseMarketData(byte[] raw_data) {
		super(raw_data);
	}

	/**
	 * 构造行情报文
	 * 
	 * @param seq_no
	 *            序列号
	 * @param count
	 *            消息头序列号
	 */
	protected BaseMarketData(int seq_no, int count) {
		// 109 and seq_no go to BasePacket, while count becomes the message header's sequence
		// through setSequence below.
		super(109, seq_no);
		message = new QuoteRequestMessage();
		message.setHeader(new QuoteMessageHeader());
		// The header has to exist before setSequence, which writes into message.getHeader().
		message.markComplete();
		setSequence(count);
	}

	/**
	 * 解析行情报文
	 * 
	 * @param body
	 *            行情报文
	 */
	@Override
	public boolean setBody(byte[] body) {
		// Any exception from parsing or from refresh is caught: the name becomes a failure text,
		// the trace is printed and false is returned.
		try {
			packet = new Packet(body);
			refresh();
			return (true);
		} catch (Exception e) {
			setName("行情报文解包失败！");
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return (false);
	}
	
	/**
	 * 按证券标识的类型读取价格放大倍数
	 * 
	 * @param id
	 *            证券标识
	 */
	public final void applyIdentifier(Identifier id) {
		if (id == null) {
			return;
		}
		// Returns early when there is no table instance, leaving scale unchanged.
		if (SecurityInfoTable.getInstance() == null) {
			return;
		}
		SecurityInfoTable.getInstance();
		// The lookup is keyed by the identifier's type bits.
		IndexItem info = SecurityInfoTable.getInfo(id.getTypeBits());
		if (info != null) {
			// With no entry, the previous scale (1000 at first) is kept.
			scale = info.level;
		}
	}

	/**
	 * 刷新(用标识和最近价格放大倍数)
	 */
	public void refresh() {
		if (packet == null) {
			return;
		}
		// Re-derives scale from the parsed header's identifier.
		applyIdentifier(packet.getHeader().getIdentifier());
	}

	/**
	 * 设置序列号
	 * 
	 * @param seq_no
	 *            序列号
	 */
	protected final void setSequence(int seq_no) {
		// Requires message, which only the (seq_no, count) constructor creates.
		message.getHeader().setSequence(seq_no);
	}

	/**
	 * 设置证券标识
	 * 
	 * @param id
	 *            证券标识
	 */
	protected final void setIdentifier(Identifier id) {
		if (message == null) {
			return;
		}
		if (id == null) {
			return;
		}
		message.getHeader().setIdentifier(id);
	}

	/**
	 * 选择指定的数据项
	 * 
	 * @param index
	 *            数据项索引
	 */
	public void select(int index) {
		// Example: with 3 items, select(7) gives 2 and select(-4) gives 0; with 0 items,
		// getCount()-1 is -1 and the check below raises it to 0.
		if (index > (getCount() - 1)) {
			currentIndex = getCount() - 1;
		} else {
			currentIndex = index;
		}
		if (currentIndex < 0) {
			currentIndex = 0;
		}
	}

	/**
	 * 移到下一项数据
	 */
	public void selectCurrent() {
		// The pre-increment advances the cursor before clamping, so at the last item the cursor
		// stays there.
		select(++currentIndex);
	}

	/**
	 * 获取行情报文
	 * 
	 * @return 行情报文
	 */
	public Object getItems() {
		return (packet);
	}

	/**
	 * 更新内部消息
	 */
	@Override
	public final byte[] toBytes() {
		try {
			// finish runs before every serialization; any failure prints the trace and yields
			// null.
			message.finish();
			return (message.toBytes());
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return (null);
	}

}
