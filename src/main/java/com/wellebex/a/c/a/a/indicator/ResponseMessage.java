package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.i.packet.DataRecord;
import com.wellebex.a.c.a.a.i.packet.IndexBlock;
import com.wellebex.a.c.a.a.i.packet.PacketHeader;

import java.util.ArrayList;

/**
 * 查询请求及应答报文
 */
public class ResponseMessage extends BaseMarketData {

	/**
	 * 请求数据包
	 */
	private PacketHeader request;

	/**
	 * 应答数据
	 */
	private IndexBlock data;

	private DataRecord currentItem;

	/**
	 * 使用默认消息类型构建
	 */
	public ResponseMessage() {
		super(5009,5009);
		// 协议类型为64时改用9105
		if (NetworkConfig.getInstance()
				.getProtocolType() == 64){
			setSeqNo(9105);
			setSequence(9105);
		}
		request = new PacketHeader();
		addItem(request);
	}

	public ResponseMessage(int messageType) {
		super(messageType,messageType);
		request = new PacketHeader();
		addItem(request);
	}
	
	/**
	 * 使用报文初始化。
	 * 
	 * @param data
	 *            消息体报文（消息头分解后的部分）
	 */
	public ResponseMessage(byte[] data) {
		super(data);
		setSeqNo(5009);
		setBody(data);
	}

	/**
	 * 使用报文初始化，协议类型为64，消息类型为5021
	 * 
	 * @param flag
	 *            未使用
	 */
	public ResponseMessage(byte[] data, byte flag) {
		super(data);
		flagBits = 64;
		setSeqNo(5021);
		setBody(data);
	}

	/**
	 * 使用报文及指定的消息类型初始化
	 * 
	 * @param data
	 *            报文
	 * @param flag
	 *            消息类型
	 */
	public ResponseMessage(byte[] data, int flag) {
		super(data);
		setSeqNo(flag);
		setBody(data);
	}

	/**
	 * 设置请求标识。
	 * 
	 * @param flagA
	 *            请求标识 类型
	 */
	public final void setFlagA(byte flagA) {
		if (request == null)
			return;
		request.setFlagA(flagA);
	}

	/**
	 * 查询到的数据个数。
	 * 
	 * @return
	 */
	@Override
	public final int getCount() {
		if (data == null) {
			return 0;
		}
		return data.getCount();
	}

	/**
	 * 选中包数据中的某条数据。
	 * <p>
	 * 使用其他方法时请先调用此方法，确定解析指定下标的数据块!
	 * 
	 * @param index
	 *            数据记录下标
	 */
	@Override
	public final void select(int index) {
		if (data != null && index >= 0 && index < data.getCount()) {
			currentItem = data.getEntry(index);
		}
	}

	/**
	 * 获取请求的证券标识。
	 * 
	 * @return Identifier 证券标识 类型
	 */
	public final Identifier getKey() {
		return currentItem == null ? null : currentItem.getKey();
	}

	/**
	 * 设置请求的证券标识（二元组)。
	 * 
	 * @param marketCode
	 *            证券标识（二元组）
	 */
	public final void locate(Identifier marketCode) {
		if (request == null || marketCode == null) {
			return;
		}
		request.addKey(marketCode);
		setIdentifier(marketCode);
	}

	/**
	 * 请求的证券列表
	 * 
	 * @param items
	 *            证券标识列表 类型
	 */
	public final void setItems(ArrayList<Identifier> items) {
		if (request == null || items == null) {
			return;
		}
		request.setKeys(items);
	}

	/**
	 * 返回的数据包的类型
	 * 
	 * @param type
	 *            报文类型 类型
	 */
	public final void setType(short type) {
		if (request == null)
			return;
		request.setType(type);
	}

	/**
	 * 设置报文的长度
	 * 
	 * @param length
	 *            长度 类型
	 */
	public final void setLength(short length) {
		if (request == null)
			return;
		request.setLength(length);
	}

	/**
	 * 设置数据请求包字节
	 * 
	 * @param data
	 *            数据字节 类型
	 */

	public final void setData(byte[] data) {
		if (request == null || data == null)
			return;
		request.setData(data);
	}

	/**
	 * 设置报文id
	 * 
	 * @param id
	 *            id号
	 */
	public final void setId(int id) {
		if (request == null)
			return;
		request.setId(id);
	}

	/**
	 * 设置校验值
	 * 
	 * @param checksum
	 *            校验值
	 */
	public final void setChecksum(int checksum) {
		if (request == null)
			return;
		request.setChecksum(checksum);
	}

	/**
	 * 设置字段内容。
	 * 
	 * @param field
	 *            字段标识 int 类型
	 * @param value
	 *            字段内容 类型
	 * 
	 */
	public final void setFieldValue(byte field, Object value) {
		if (data == null || currentItem == null)
			return;
		int k = data.indexOfKey(field);
		if (k < 0)
			return;
		currentItem.setField(k, value);
	}

	/**
	 * 获取字段的值。
	 * 
	 * @param field
	 *            字段标识 int 类型
	 * @return Object 字段内容 类型
	 * 
	 */
	public final Object getFieldValue(byte field) {
		if (data == null || currentItem == null)
			return null;
		int k = data.indexOfKey(field);
		if (k < 0)
			return null;
		return currentItem.getField(k);
	}

	/**
	 * 获取字段的文本表示形式。
	 * <p>
	 * 使用getFieldValue获取到的字段值调用toString得到的文本。
	 * 
	 * @param field
	 *            字段标识 int
	 * @return String 字段文本 类型
	 */
	public final String getFieldText(byte field) {
		Object value = getFieldValue(field);
		return value == null ? null : value.toString();
	}

	@Override
	public final boolean setBody(byte[] data) {
		boolean result = false;
		if (data != null) {
			try {
				packet = this.data = new IndexBlock(data,getType(),flagBits);
				refresh();
				result = true;
			} catch (Exception e) {
				setName("DDX查询数据报文解包失败！");
				ThrowableExtension.printStackTrace(e);
			}
		}
		return result;
	}

}
