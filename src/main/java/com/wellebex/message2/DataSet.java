package com.wellebex.message2;

import com.wellebex.dataset.api.MessageRecord;

/**
 * 打包的多记录消息
 */
public interface DataSet {

	public MessageRecord getRecord(int index);

	public void addRecord(MessageRecord record);

	public int getRecordCount();

	public byte[] toBytes();
}
