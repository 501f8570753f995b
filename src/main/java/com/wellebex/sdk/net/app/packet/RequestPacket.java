/*
 * Wraps one dataset that serves both as the request being built and as the response being read.
 * Outgoing packets start empty and are re-encoded by getBody, while incoming bytes are parsed by
 * setBody. Reading is cursor-based: rewind or setRowIndex positions the cursor, nextRow advances
 * it, and the getters read the current row. Every accessor tolerates a null dataset, such as the
 * one left by construction from null bytes.
 */
package com.wellebex.sdk.net.app.packet;

import android.util.Log;

import com.wellebex.message2.DataSet;
import com.wellebex.codec.MessageFactory;
import com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet;
import com.wellebex.dataset.impl.DatasetFactory;
import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.logging.file.LogFileManager;

import java.util.ArrayList;

public class RequestPacket extends BasePacket {
	protected DatasetImpl resultSet;

	public RequestPacket(int flags, int seqNo) {
		super(flags, seqNo);
		DatasetFactory.getInstance();
		this.resultSet = DatasetFactory.newDataset();
	}

	/**
	 * super keeps the raw bytes, then setBody parses them into resultSet; with null data resultSet
	 * stays null.
	 */
	public RequestPacket(byte[] data) {
		super(data);

		setBody(data);
	}

	public final void putString(String key, String value) {
		if (this.resultSet == null) {
			return;
		}

		this.resultSet.setText(key, value);
	}

	/**
	 * Appends each row of other's dataset to this one, resetting other's cursor first and leaving
	 * it past the end; other itself must be non-null. Returns true even when nothing was copied,
	 * and false when either dataset is missing.
	 */
	public final boolean copyRowsFrom(RequestPacket other) {
		if ((this.resultSet != null)
				&& ((other.resultSet instanceof DatasetImpl))
				&& (other.resultSet != null)) {
			DatasetImpl source = other.resultSet;

			source.resetRow();

			while (source.hasNext()) {
				source.nextRow();

				this.resultSet.addRowList(source.getCurrentRow());
			}

			return true;
		}

		return false;
	}

	@Override
	public final boolean setBody(byte[] data) {
		if (data == null) {
			return false;
		}

		DataSet message = MessageFactory.create(data, "UTF8");

		// An unparsable or empty message leaves a fresh empty dataset so accessors keep working,
		// but setBody reports false; otherwise only record 0 is kept.
		if ((message == null) || (message.getRecordCount() <= 0)) {
			DatasetFactory.getInstance();
			this.resultSet = DatasetFactory.newDataset();

			return false;
		}

		this.resultSet = ((DatasetImpl) message.getRecord(0));

		// With SSL enabled in the network config, logs the row count, then each row's column =
		// value lines; column indexes are 1-based, so k runs from 1 to the column count.
		if (NetworkConfig.getInstance().isSslEnabled() && this != null && this.resultSet != null) {
			DatasetImpl dataset = this.resultSet;

			StringBuffer buffer = new StringBuffer();
			buffer.append("数据条数:" + getRowCount() + "\r\n");
			ArrayList columnNames = new ArrayList();
			for (int k = 1; k < dataset.getColumnCount() + 1; k++) {
				columnNames.add(dataset.getColumnName(k));
			}

			dataset.resetRow();
			while (dataset.hasNext()) {
				dataset.nextRow();
				ArrayList values = new ArrayList();
				for (int i1 = 1; i1 < dataset.getColumnCount() + 1; i1++) {
					values.add(dataset.getString(i1));
				}
				buffer.append("*****第"
						+ (dataset.getRowIndex() + 1) + "行******\r\n");
				if ((columnNames.size() <= 0) || (values.size() <= 0))
					continue;
				for (int i = 0; i < dataset.getColumnCount(); i++) {
					String str = (String) columnNames.get(i);
					buffer.append(str + " = "
							+ (String) values.get(i) + "\r\n");
				}
			}
			dataset.resetRow();
			buffer.append("------------------------\r\n");

			Log.d("", buffer.toString());

			LogFileManager.getInstance();
		}

		return true;
	}

	public void setRowIndex(int rowIndex) {
		if (this.resultSet == null) {
			return;
		}

		this.resultSet.setCurrentRow(rowIndex);
	}

	public final String getString(String name) {
		if (this.resultSet == null) {
			return null;
		}

		return this.resultSet.getString(name);
	}

	public boolean isNullAt(int index) {
		if (this.resultSet == null) {
			return false;
		}

		return this.resultSet.removeRow(index);
	}

	@Override
	public String getName() {
		// A name set with setName wins; otherwise the current row's error_info is returned, or ""
		// when there is no dataset.
		String value = super.getName();

		if (value == null) {
			if (this.resultSet == null) {
				return "";
			}

			value = this.resultSet.getString("error_info");
		}

		return value;
	}

	/**
	 * 错误信息(应答的error_info字段)；没有数据集时为""。子类中同名的读法与此相同。
	 */
	public String getErrorInfo() {
		if (this.resultSet == null) {
			return "";
		}

		return this.resultSet.getString("error_info");
	}

	public final DatasetImpl getResultSet() {
		return this.resultSet;
	}

	public int getRowCount() {
		if (this.resultSet == null) {
			return 0;
		}

		return this.resultSet.getRowCount();
	}

	public void rewind() {
		if (this.resultSet != null)
			this.resultSet.resetRow();
	}

	/**
	 * Moves the cursor back one row, e.g. index 3 becomes 2; at index 0 or with no dataset nothing
	 * changes and false is returned.
	 */
	public final boolean removeLastRow() {
		if ((this.resultSet != null)
				&& (this.resultSet.getRowIndex() > 0)) {
			this.resultSet.setCurrentRow(this.resultSet.getRowIndex() - 1);

			return true;
		}

		return false;
	}

	public boolean nextRow() {
		if ((this.resultSet == null) || (!this.resultSet.hasNext())) {
			return false;
		}

		this.resultSet.nextRow();

		return true;
	}

	public final Object getRawResultSet() {
		return this.resultSet;
	}

	/**
	 * Encodes the current dataset into a new UTF8 packed record set on each call, so the raw bytes
	 * kept by the base class are never returned here.
	 */
	@Override
	public final byte[] getBody() {
		DataSet message = new PackedRecordSet("UTF8");

		message.addRecord(this.resultSet);

		return message.toBytes();
	}
}
