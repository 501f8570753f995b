package com.wellebex.protocol;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.DailyRecord;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 昨收精简数据应答（1035）的报文体：16字节包头，2字节记录数（后跟2字节保留），
 * 然后是记录数条记录，每条为证券标识(8字节)、昨收价、涨停价、跌停价（各4字节，小端）。
 */
public final class RecordPacket extends Packet {

	/**
	 * 单条记录长度
	 */
	private static final int RECORD_LENGTH = Identifier.LENGTH + 12;

	private List<DailyRecord> records;

	public RecordPacket(byte[] data) {
		super(data);

		int count = ByteUtil.readShortLE(data, 16);
		int offset = 20;
		this.records = new ArrayList<DailyRecord>(count);
		for (int i = 0; i < count; i++) {
			DailyRecord record = new DailyRecord();
			record.identifier = new Identifier(data, offset);
			record.prevClose = ByteUtil.readIntLE(data, offset + Identifier.LENGTH);
			record.highLimit = ByteUtil.readIntLE(data, offset + Identifier.LENGTH + 4);
			record.lowLimit = ByteUtil.readIntLE(data, offset + Identifier.LENGTH + 8);
			this.records.add(record);
			offset += RECORD_LENGTH;
		}
	}

	/**
	 * 获取全部记录
	 * 
	 * @return 记录列表
	 */
	public final List<DailyRecord> getRecords() {
		return this.records;
	}

	/**
	 * 按证券标识查找记录
	 * 
	 * @param identifier 证券标识
	 * @return 对应的记录，没有时为null
	 */
	public final DailyRecord findRecord(Identifier identifier) {
		for (DailyRecord record : this.records) {
			if (identifier.equals(record.identifier)) {
				return record;
			}
		}
		return null;
	}
}
