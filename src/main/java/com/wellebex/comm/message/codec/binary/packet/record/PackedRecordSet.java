/*
 * Holds a list of MessageRecord tables and converts them to and from one packed byte layout. The
 * layout is a 3-byte header, then, for each record, a zero-terminated name, four 4-byte big-endian
 * ints (column count, row count, body length, zero), per-column descriptors and row cells. parse
 * decodes bytes into DatasetImpl records, and toBytes encodes the current records and caches the
 * result in originData. Two flags link the directions: cacheRebuild says originData already
 * matches the records, and isNeedParse says the list is current; while it is false, getRecordCount
 * reparses originData.
 */
package com.wellebex.comm.message.codec.binary.packet.record;

import com.wellebex.dataset.impl.DatasetFactory;
import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.codec.bytes.ByteArrayBuilder;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.message2.DataSet;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class PackedRecordSet implements DataSet {
    private ArrayList<MessageRecord> records = new ArrayList();
    /**
     * Holds the last parsed input or the last encoded output. toBytes returns it unchanged while
     * cacheRebuild is true.
     */
    private byte[] originData = null;
    /**
     * True only after toBytes has encoded the current records. addRecord resets it.
     */
    private boolean cacheRebuild = false;
    /**
     * False means records must be rebuilt from originData on the next getRecordCount. It is set
     * true by a successful parse or by addRecord.
     */
    private boolean isNeedParse = false;
    /**
     * This charset decodes names and text cells in parse and encodes them in toBytes.
     */
    private String charSetName = "UTF-8";

    /**
     * Null or empty names become UTF-8. An unsupported name is detected by decoding a sample
     * string with it and is also replaced by UTF-8, so later conversions use a charset this JVM
     * accepted.
     */
    private void setCharset(String charSetName2) {
        this.charSetName = charSetName2;
        if (charSetName2 == null || charSetName2.equals("")) {
            this.charSetName = "UTF-8";
        }
        // Falls back to UTF-8 when the charset is not supported
        try {
            new String("\u9738\u5929\u864e".getBytes(), this.charSetName);
        } catch (UnsupportedEncodingException e) {
            this.charSetName = "UTF-8";
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Length of the zero-terminated string at offset, including the terminator
    private int getStrArrayLen(int offset) {
        int len = 0;
        // There is no bounds check. If no zero byte follows, indexing past the end throws
        // ArrayIndexOutOfBoundsException, which parse catches. For example, the bytes 'a', 'b', 0
        // give 3.
        while (this.originData[offset + len] != 0) {
            len++;
        }
        return len + 1;
    }

    /**
     * Starts with no data. Unless addRecord is called first, the first getRecordCount parses null,
     * which fails and yields 0 records.
     */
    public PackedRecordSet(String charSetName2) {
        setCharset(charSetName2);
    }

    @Override
    public final MessageRecord getRecord(int nRecord) {
        // getRecordCount may trigger a parse first. An index at or past the count gives null,
        // while a negative index reaches ArrayList.get and throws.
        if (nRecord >= getRecordCount()) {
            return null;
        }
        return this.records.get(nRecord);
    }

    @Override
    public final void addRecord(MessageRecord record) {
        // isNeedParse is set so that a later getRecordCount does not reparse originData, which
        // would clear the list and lose this record. cacheRebuild is cleared so toBytes encodes
        // again.
        this.records.add(record);
        this.cacheRebuild = false;
        this.isNeedParse = true;
    }

    /**
     * Replaces the records with those decoded from msgData. It returns false for null or on any
     * exception; the list is then empty and isNeedParse stays false, so every getRecordCount tries
     * the parse again.
     */
    public final boolean parse(byte[] msgData) {
        String realCharset = this.charSetName;
        this.isNeedParse = false;
        this.records.clear();
        this.originData = msgData;
        if (msgData == null) {
            return false;
        }
        try {
            // Skip the 3-byte header
            int offset = 3;
            // Each pass decodes one record. The cells move offset5 forward, and its final value
            // becomes the start of the next record.
            while (offset < msgData.length) {
                DatasetFactory.getInstance();
                DatasetImpl dataset = DatasetFactory.newDataset();
                int len = getStrArrayLen(offset);
                try {
                    // The length is len - 1 so that the terminator byte is left out of the name.
                    dataset.setName(new String(this.originData, offset, len - 1, this.charSetName));
                } catch (UnsupportedEncodingException e) {
                    ThrowableExtension.printStackTrace(e);
                    dataset.setName(new String(this.originData, offset, len - 1));
                }
                int offset2 = offset + len;
                // The column and row counts follow the name. The next two ints, body length and
                // zero, are skipped because the body is walked by its own lengths and terminators.
                int cols = ByteUtil.readIntBE(msgData, offset2);
                int offset3 = offset2 + 4;
                int rows = ByteUtil.readIntBE(msgData, offset3);
                int offset4 = offset3 + 4;
                ArrayList<Character> types = new ArrayList<>();
                int offset5 = offset4 + 4 + 4;
                for (int i = 0; i < cols; i++) {
                    int tmpLen = getStrArrayLen(offset5);
                    String tmpString = "";
                    try {
                        tmpString = new String(msgData, offset5, tmpLen - 1, realCharset);
                    } catch (Exception e2) {
                        ThrowableExtension.printStackTrace(e2);
                        tmpString = new String(msgData, offset5, tmpLen - 1);
                    }
                    int offset6 = offset5 + tmpLen;
                    // Each descriptor is a name, a 0, one type byte, then 4 + 1 bytes that are
                    // skipped.
                    char ct = (char) msgData[offset6];
                    int offset7 = offset6 + 1 + 4 + 1;
                    types.add(Character.valueOf(ct));
                    char ct2 = 'L';
                    if (ct == 'C') {
                        ct2 = 'S';
                    } else if (ct != 'I') {
                        ct2 = ct;
                    }
                    // A column with an empty name is not added to the dataset, but its type stays
                    // in types so that the cell offsets still move past it.
                    if (tmpString.length() > 0) {
                        dataset.addColumn(tmpString, ct2);
                    }
                    offset5 = offset7;
                }
                for (int i2 = 1; i2 <= rows; i2++) {
                    dataset.addRow();
                    for (int j = 1; j <= cols; j++) {
                        char ct3 = types.get(j - 1).charValue();
                        if ('R' == ct3) {
                            // A byte cell is a 4-byte length L, then L bytes, then one terminator.
                            // len2 = L + 1, so the offset moves 4 + L + 1; for L = 5 that is 10
                            // bytes.
                            int len2 = ByteUtil.readIntBE(msgData, offset5) + 1;
                            int offset8 = offset5 + 4;
                            byte[] data = new byte[(len2 - 1)];
                            System.arraycopy(msgData, offset8, data, 0, data.length);
                            offset5 = offset8 + len2;
                            dataset.setBytes(j, data);
                        } else {
                            String value = "";
                            if ('C' == ct3) {
                                // A char cell is one byte plus a terminator, which is why the
                                // offset advances by 2.
                                byte[] data2 = new byte[1];
                                System.arraycopy(msgData, offset5, data2, 0, data2.length);
                                offset5 += 2;
                                value = String.valueOf((char) data2[0]);
                            } else {
                                // All other kinds are zero-terminated text decoded with the chosen
                                // charset, so numbers arrive as strings through setString.
                                int len3 = getStrArrayLen(offset5);
                                byte[] data3 = new byte[(len3 - 1)];
                                System.arraycopy(msgData, offset5, data3, 0, data3.length);
                                offset5 += len3;
                                value = new String(data3, realCharset);
                            }
                            dataset.setString(j, value);
                        }
                    }
                }
                // Rewinds the row cursor so that readers start at the first row.
                dataset.resetRow();
                this.records.add(dataset);
                offset = offset5;
            }
            // This is set only on success. On failure the catch below empties the list and the
            // flag stays false.
            this.isNeedParse = true;
            this.originData = msgData;
            return true;
        } catch (Exception e3) {
            ThrowableExtension.printStackTrace(e3);
            this.records.clear();
            return false;
        }
    }

    @Override
    public final byte[] toBytes() {
        // The cached array is returned as is, the same array held in originData, until addRecord
        // invalidates it.
        if (this.cacheRebuild) {
            return this.originData;
        }
        ByteArrayBuilder builder = new ByteArrayBuilder();
        // The header is 33, then a record count patched at the end, then 3. parse only skips these
        // three bytes.
        builder.writeByte(33);
        builder.writeByte(0);
        builder.writeByte(3);
        int i = 0;
        int written = 0;
        while (i < this.records.size()) {
            MessageRecord ds = this.records.get(i);
            ByteArrayBuilder cols = new ByteArrayBuilder();
            String tmpSetName = this.charSetName;
            byte[] responseBytes = null;
            String name = null;
            // If anything below throws, encoded stays false, and this record is left out of the
            // output.
            boolean encoded = false;
            int nameLen = 0;
            try {
                name = ds.getName();
                // A null or empty name writes only the terminator, so nameLen stays 0.
                if (name == null || name.equals("")) {
                    cols.writeByte(0);
                } else {
                    byte[] nameBytes = name.getBytes(tmpSetName);
                    nameLen = nameBytes.length;
                    cols.writeBytes(nameBytes);
                    cols.writeByte(0);
                }
                int currentCount = ds.getColumnCount();
                // These are the four header ints: column count, row count, and two written as 0,
                // the first of which is overwritten with the body length below.
                cols.writeBytes(ByteUtil.emptyBytes(currentCount));
                cols.writeBytes(ByteUtil.emptyBytes(ds.getRowCount()));
                cols.writeBytes(ByteUtil.emptyBytes(0));
                cols.writeBytes(ByteUtil.emptyBytes(0));
                for (int i2 = 1; i2 <= currentCount; i2++) {
                    cols.writeBytes(ds.getColumnName(i2).getBytes(tmpSetName));
                    cols.writeByte(0);
                    cols.writeByte(ds.getChar(i2));
                    // This fixed descriptor tail of a 4-byte value and one byte matches the 5
                    // bytes that parse skips.
                    cols.writeBytes(ByteUtil.emptyBytes(Integer.MAX_VALUE));
                    cols.writeByte(100);
                }
                ds.resetRow();
                // resetRow comes first so that every row is written even if the cursor had already
                // advanced.
                while (ds.hasNext()) {
                    ds.nextRow();
                    for (int i3 = 1; i3 <= currentCount; i3++) {
                        String tmpColName = ds.getColumnName(i3);
                        // A byte cell writes its length, the data and a terminator. A null array
                        // is written with length 0, so it parses back as an empty array.
                        if (ds.getChar(i3) == 'R') {
                            byte[] data = ds.getBytes(tmpColName);
                            if (data == null) {
                                data = new byte[0];
                            }
                            cols.writeBytes(ByteUtil.emptyBytes(data.length));
                            cols.writeBytes(data);
                            cols.writeByte(0);
                        } else {
                            String tmpColValue = ds.getString(tmpColName);
                            // A null string writes only the terminator, so it parses back as an
                            // empty string.
                            if (tmpColValue != null) {
                                cols.writeBytes(tmpColValue.getBytes(tmpSetName));
                            }
                            cols.writeByte(0);
                        }
                    }
                }
                encoded = true;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (encoded) {
                responseBytes = cols.toByteArray();
                // Write the body length into the field after the name, column count and row count
                if (name == null) {
                    // The body length is the record size minus the name bytes and 17 (the
                    // terminator plus the four ints). It is written at 9 + nameLen, just past the
                    // name, its terminator and the two counts. For example, the name 'ab' in a
                    // 50-byte record writes 31 at offset 11.
                    ByteUtil.writeIntBE(responseBytes.length - 17, responseBytes, 9);
                } else {
                    ByteUtil.writeIntBE((responseBytes.length - nameLen) - 17, responseBytes, 9 + nameLen);
                }
            }
            // Only records that encoded without error are appended and counted, so the header
            // count matches the records written.
            if (responseBytes != null) {
                builder.writeBytes(responseBytes);
                written++;
            }
            i++;
        }
        this.originData = builder.toByteArray();
        // The count is stored in a single byte, so more than 255 encoded records wrap around.
        this.originData[1] = (byte) written;
        this.cacheRebuild = true;
        return this.originData;
    }

    @Override
    public final int getRecordCount() {
        // When the list is not current, originData is decoded again, which replaces any records
        // already held.
        if (!this.isNeedParse) {
            parse(this.originData);
        }
        return this.records.size();
    }

    /**
     * Parses at once. A failure is not reported here: the set is simply empty, and getRecordCount
     * tries again later.
     */
    public PackedRecordSet(byte[] packedData, String charSetName2) {
        setCharset(charSetName2);
        this.originData = packedData;
        parse(this.originData);
    }
}
