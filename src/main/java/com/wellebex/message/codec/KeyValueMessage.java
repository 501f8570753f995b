/*
 * Holds a response message as an ordered set of typed fields keyed by numeric strings, and
 * converts it to and from a layout of 0-terminated "key=value" entries. Each field is spread over
 * three parallel stores: keys keeps insertion order, types holds a one-letter tag ('I' number, 'S'
 * string, 'R' raw bytes, 'A' string array), and values holds the object. parse reads the bytes
 * into fields and then unpacks fields "69" and "70" into the strings and extraStrings property
 * maps. toBytes works the other way: it settles body field "8", packs both maps back into "69" and
 * "70", and writes scalar fields, then arrays, then raw fields.
 */
package com.wellebex.message.codec;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.dataset.api.DatasetCollection;
import com.wellebex.sdk.data.api.model.exception.DataAccessException;
import com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet;
import com.wellebex.dataset.impl.DatasetRegistry;
import com.wellebex.codec.bytes.ByteArrayBuilder;
import com.wellebex.codec.bytes.SafeIntParser;
import com.wellebex.sdk.data.impl.base.util.VersionBuilder;
import com.wellebex.net.message.Packet;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.BasePacket;
import com.wellebex.sdk.message.impl.util.BodyDecoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyValueMessage implements ResponseMessage, MessageAccessor {

    /**
     * Character set used by parse, toBytes and the record set codec; it starts as "UTF-8" and can
     * be replaced through setCharset.
     */
    public String charset;

    /**
     * Property map that toBytes packs into field "69" and parse refills from it; it also carries
     * "qt", "sfn", "vtk", "markid" and the "1" entry list built by addEntry.
     */
    protected Map<String, String> strings;
    /**
     * Second property map, tied to field "70" in the same way; toBytes replaces its content with a
     * source packet's non-empty headers.
     */
    protected Map<String, String> extraStrings;

    protected String label;
    /**
     * The typed setters and removeKey update keys, types and values together, so a key set through
     * them is present in all three or in none.
     */
    protected Map<String, Object> values;
    protected Map<String, Character> types;
    protected List<String> keys;

    /**
     * Packet bound with setPacket or created by getPacket; when set, toBytes takes the body and
     * some header numbers from it.
     */
    private Packet sourceMessage;
    /**
     * Body returned by getBody; toBytes writes it back as field "8" when that field holds no raw
     * value, and getLength clears it.
     */
    protected byte[] cachedBytes;

    private int sequenceNo;
    private boolean ready;

    /**
     * Records built lazily by getHeader from the body, and encoded into field "8" by toBytes when
     * there is neither a cached body nor a source packet.
     */
    private DatasetCollection records;

    /**
     * Presets field "11" to the library version and field "13" to 8, so both keys come first in
     * keys and are written first by toBytes unless later removed.
     */
    public KeyValueMessage() {
        this.charset = "UTF-8";

        this.cachedBytes = null;
        this.strings = new HashMap<String, String>();
        this.extraStrings = new HashMap<String, String>();
        this.label = null;
        this.values = new HashMap<String, Object>();
        this.types = new HashMap<String, Character>();
        this.keys = new ArrayList<String>();
        this.sourceMessage = null;

        this.sequenceNo = 0;
        this.ready = false;

        this.records = null;

        this.setInt("11", VersionBuilder.getInstance().getVersion());
        this.setInt("13", 8);
    }

    /**
     * Returns the index of the next '=' at or after from, or -1 if there is none.
     */
    private static int indexOfSeparator(byte[] bytes, int from) {
        for (int i = from; i < bytes.length; i++)
            if (bytes[i] == '=')
                return i;
        return -1;
    }

    /**
     * Counts from the separator at from up to the next 0 byte, so the result includes the
     * separator. For "k=ab\0" with from 1, the loop stops at index 4 and returns 3.
     */
    private static int lengthOfCString(byte[] bytes, int from) {
        int i;
        for (i = from + 1; i < bytes.length && bytes[i] != 0; i++)
            ;
        return i - from;
    }

    /**
     * Copies the value that follows the separator at hint, with len taken from lengthOfCString. In
     * the "k=ab\0" case hint is 1 and len is 3; bytes[4] is 0, so the two bytes "ab" are copied.
     */
    private static byte[] extractValueBytes(byte[] bytes, int hint, int len) {
        byte[] value;
        if (bytes[hint + len] == 0) {
            value = new byte[len - 1];
            System.arraycopy(bytes, hint + 1, value, 0, len - 1);
        } else {
            value = new byte[len];
            System.arraycopy(bytes, hint + 1, value, 0, len);
        }
        return value;
    }

    /**
     * Walks back from the '=' at eq to the previous 0 byte to find the key's start and decodes the
     * bytes in between. For "11=5\0k=ab" with eq 6 the walk stops at index 4, giving a key of
     * length 1, "k". If no 0 byte precedes the key, start ends at -1 and the key runs from index
     * 0. An unknown charset falls back to the platform default.
     */
    private static String extractString(byte[] bytes, int eq, String charset) {
        int start;
        for (start = eq - 1; start >= 0 && bytes[start] != 0; start--)
            ;

        if (start != 0) {
            int len = eq - start - 1;
            byte[] bytes2 = new byte[len];
            System.arraycopy(bytes, start + 1, bytes2, 0, len);
            try {
                return new String(bytes2, charset);
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
                return new String(bytes2);
            }

        } else {
            byte[] bytes2 = new byte[eq];
            System.arraycopy(bytes, 0, bytes2, 0, eq);
            try {
                return new String(bytes2, charset);
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
                return new String(bytes2);
            }
        }
    }

    // Fields are "key=value\0"; key "1" announces a raw byte field and key "2" a string array,
    // each followed by its length and then the real "key=" entry.
    private boolean parseFields(byte[] bytes, int offset, String charset)
            throws UnsupportedEncodingException {
        // Returns false for null input or when a length prefix points outside the data; fields
        // parsed before that point stay set. A non-numeric length text makes Integer.parseInt
        // throw NumberFormatException out of parse.
        if (bytes == null) {
            return false;
        }
        // Each branch below leaves index just past the terminating 0 of the field it consumed.
        int index = offset;
        while (index < bytes.length) {
            int i = indexOfSeparator(bytes, index);
            if (i < 0)
                break;
            String key = extractString(bytes, i, charset);

            // Raw field example "1=3\08=abc\0": len is 2 and l is 3; eq is 5 and key2 is "8";
            // bytes 6 to 8 are copied; index becomes 5+3+2 = 10, the byte after the terminator.
            if ("1".equals(key)) {
                int len = lengthOfCString(bytes, i);
                String lenText = new String(extractValueBytes(bytes, i, len));
                int l = Integer.parseInt(lenText);

                int eq = indexOfSeparator(bytes, i + len + 1);
                // Keeps the copy of l bytes after eq inside the array, so a length prefix larger
                // than the remaining data fails the parse instead of reading past the end.
                if (l < 0 || eq < 0 || l > bytes.length - eq - 1) {
                    return false;
                }
                String key2 = extractString(bytes, eq, charset);
                byte[] dst = new byte[l];
                System.arraycopy(bytes, eq + 1, dst, 0, l);
                this.setBytes(key2, dst);
                index = eq + l + 2;
                continue;
            }
            // Array field: "2=<n>\0<key>=" followed by n strings, each ending in a 0 byte.
            if ("2".equals((key))) {
                int len = lengthOfCString(bytes, i);
                String lenText = new String(extractValueBytes(bytes, i, len));
                int l = Integer.parseInt(lenText);

                int eq = indexOfSeparator(bytes, i + len + 1);
                if (l < 0 || eq < 0) {
                    return false;
                }
                String key2 = extractString(bytes, eq, charset);

                int j = eq;

                int cl = 0;
                // The first call counts from '=' and each later call counts from the previous
                // terminator, so every item adds its length plus one. For "a\0bc\0" cl ends at 2+3
                // = 5, with j on the last terminator.
                for (int ii = 0; ii < l; ii++) {
                    if (j >= bytes.length) {
                        return false;
                    }
                    cl += lengthOfCString(bytes, j);
                    j = eq + cl;
                }

                if (cl > bytes.length - eq - 1) {
                    return false;
                }
                byte[] dst = new byte[cl];
                System.arraycopy(bytes, eq + 1, dst, 0, cl);
                // split drops trailing empty strings, so empty last items make the array shorter
                // than l; the copy below pads it to l with nulls.
                String[] array = new String(dst, charset).split("\0");
                if (array.length != l) {
                    String[] array2 = new String[l];
                    for (int ii = 0; ii < array.length && ii < l; ii++)
                        array2[ii] = array[ii];
                    this.setStringArray(key2, array2);
                } else {
                    this.setStringArray(key2, array);
                }
                // eq+cl is the last item's terminator, so index lands on the byte after it.
                index = eq + cl + 1;
                continue;
            }

            {
                // Any other key is stored as a string, numbers included; getInt also accepts the
                // 'S' tag, so such fields still read as numbers.
                int len = lengthOfCString(bytes, i);
                this.setString(key, new String(extractValueBytes(bytes, i, len), charset));
                index = i + len + 1;
                continue;
            }
        }

        // Field "69" holds the strings map in the "k=v\0" form written by encodeParams; each
        // decoded pair is put into strings, and existing entries under other keys are kept.
        byte[] labels = getRawBytes("69");

        if (labels != null) {
            int head = 0, tail = 0;
            do {
                int eq = indexOfSeparator(labels, head);
                if (eq != -1) {
                    tail = eq;
                } else {
                    break;
                }

                String key = new String(labels, head, tail - head, charset);
                int i = eq + 1;
                int len = lengthOfCString(labels, i);
                String value = new String(labels, i, len, charset);
                // lengthOfCString from the value's first byte returns the value's length, so head
                // moves past the value's 0 terminator to the next key.
                head = i + (len + 1);
                strings.put(key, value);
            } while (true);
        }

        // Field "70" is decoded the same way into extraStrings.
        byte[] extras = getRawBytes("70");
        if (extras != null) {
            int head = 0, tail = 0;
            do {
                int eq = indexOfSeparator(extras, head);
                if (eq != -1) {
                    tail = eq;
                } else {
                    break;
                }

                String key = new String(extras, head, tail - head, charset);
                int i = eq + 1;
                int len = lengthOfCString(extras, i);
                String value = new String(extras, i, len, charset);
                head = i + len + 1;
                extraStrings.put(key, value);
            } while (true);
        }


        // When string field "43" is present, the body is run through BodyDecoder and replaced; if
        // decoding throws, the body stays as received.
        if (getString("43") != null) {
            byte[] body = getRawBytes("8");
            if (body != null) {
                try {
                    body = BodyDecoder.decode(body);
                    this.setBytes("8", body);
                } catch (Exception unused) {
                }
            }
        }

        return true;
    }

    /**
     * Returns the value only for fields tagged 'R', so a string field with the same key yields
     * null.
     */
    private byte[] getRawBytes(String key) {
        Character type = types.get(key);
        if (type == null || type != 'R')
            return null;
        byte[] value = (byte[]) values.get(key);
        return value;
    }

    private boolean hasKey(String key) {
        // Linear search over keys, the store that holds output order.
        return keys.indexOf(key) != -1;
    }

    private void removeKey(String key) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            keys.remove(i);
            types.remove(key);
            values.remove(key);
        }
    }

    @Override
    public final int getState() {
        // Field "3"; like every getInt call it gives 0 when the field is absent.
        return this.getInt("3");
    }

    @Override
    public final int getInt(String key) {
        Character type = types.get(key);
        if (type != null && (type == 'I' || type == 'S')) {
            try {
                return Integer.valueOf(values.get(key).toString());
            } catch (Exception e) {
                throw new DataAccessException(e.getMessage(), e);
            }
        }
        return 0;
    }

    @Override
    public final void setCode(int code) {
        this.setInt("7", code);
    }

    @Override
    public final void setPacket(Packet packet) {
        this.sourceMessage = packet;
    }

    @Override
    public final void setInt(String key, int value) {
        if (keys.indexOf(key) >= 0) {
            Character type = types.get(key);
            if (type != null && type != 'I')
                removeKey(key);
        }
        if (!hasKey(key))
            keys.add(key);
        types.put(key, 'I');
        values.put(key, value);
    }

    /**
     * Tagged 'I' like setInt, so toBytes writes the long as decimal text among the number fields.
     */
    public final void putLong(String key, long value) {
        if (keys.indexOf(key) >= 0) {
            Character type = types.get(key);
            if (type != null && type != 'I')
                removeKey(key);
        }
        if (!hasKey(key))
            keys.add(key);
        types.put(key, 'I');
        values.put(key, value);

    }

    @Override
    public final void setString(String key, String value) {
        if (keys.indexOf(key) >= 0) {
            Character type = types.get(key);
            if (type != null && type != 'S')
                removeKey(key);
        }
        if (!hasKey(key))
            keys.add(key);
        types.put(key, 'S');
        values.put(key, value);
    }

    @Override
    public final void setBytes(String key, byte[] value) {
        if (keys.indexOf(key) >= 0) {
            Character type = types.get(key);
            if (type != null && type != 'R')
                removeKey(key);
        }
        if (!hasKey(key))
            keys.add(key);
        types.put(key, 'R');
        values.put(key, value);
    }

    @Override
    public final void setStringArray(String key, String[] value) {
        if (keys.indexOf(key) >= 0) {
            Character type = types.get(key);
            if (type != null && type != 'A')
                removeKey(key);
        }
        if (!hasKey(key))
            keys.add(key);
        types.put(key, 'A');
        values.put(key, value);
    }

    @Override
    public final void setQueryFlag(boolean flag) {
        if (flag) {
            this.strings.put("qt", "true");
        } else {
            this.strings.remove("qt");
        }
    }

    @Override
    public final void parse(byte[] bytes)
            throws UnsupportedEncodingException {
        this.parseFields(bytes, 0, charset);
    }

    @Override
    public final String getMessage() {
        return getString("20");
    }

    @Override
    public final void setState(int state) {
        setInt("3", state);
    }

    @Override
    public final void setErrorInfo(String errorCode, String errorMessage) {
        if (!this.hasKey("7") || values.get("7") instanceof Integer) {
            Integer v = (Integer) values.get("7");
            if (v == null || v.intValue() == 0)
                setInt("7", -1);
        }

        this.setString("19", errorCode);
        this.setString("20", errorMessage);
    }

    @Override
    public final String[] getStringArray(String key) {
        Character type = types.get(key);
        if (type != null && type == 'A') {
            try {
                return (String[]) values.get(key);
            } catch (Exception e) {
                throw new DataAccessException(e.getMessage(), e);
            }
        }
        return null;
    }

    @Override
    public final int getCode() {
        return getInt("7");
    }

    @Override
    public final String getString(String key) {
        Character type = types.get(key);
        if (type != null) {
            try {
                Object obj = values.get(key);
                if (obj == null)
                    return null;
                return obj.toString();
            } catch (Exception e) {
                throw new DataAccessException(e.getMessage(), e);
            }
        }
        return null;
    }

    @Override
    public final void setCount(int count) {
        this.setInt("5", count);
    }

    @Override
    public final void addEntry(String name, String value) {
        String e = strings.get("1");
        if (e == null)
            e = "";
        this.setProperty("1", e + name + "-" + value + "#");
    }

    @Override
    public final String getErrorCode() {
        Character type = types.get("19");
        char t = type != null ? type : '\0';
        if ('I' == t) {
            return "" + getInt("19");
        }
        if ('S' == t) {
            String s = getString("19");
            if (s != null)
                return s;
        }
        return "0";
    }

    @Override
    public final void setPartition(int partition) {
        setInt("12", partition);
    }

    @Override
    public final void setSourceFunction(String sourceFunction) {
        if (sourceFunction == null) {
            return;
        }
        this.strings.put("sfn", sourceFunction);
    }

    @Override
    public final void setProperty(String key, String value) {
        strings.put(key, value);
    }

    @Override
    public final int getVersion() {
        return getInt("11");
    }

    @Override
    public final void setSegment(int segment) {
        this.setInt("4", segment);
    }

    @Override
    public final void setVtk(String vtk) {
        strings.put("vtk", vtk);
    }

    @Override
    public final int getCount() {
        return getInt("5");
    }

    @Override
    public final void setSequenceNo(int seqno) {
        if (seqno > 0) {
            this.sequenceNo = seqno;
        }
    }

    @Override
    public final void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public final byte[] getBody() {
        if (cachedBytes == null) {
            cachedBytes = getRawBytes("8");
        }
        return cachedBytes;
    }

    @Override
    public final int getPartition() {
        return getInt("12");
    }

    @Override
    public final int getSegment() {
        return getInt("4");
    }

    @Override
    public final int getLength() {
        int state = getInt("3");
        int ready = 1;
        if (state == 2)
            ready = 3;
        else if (state != 0)
            return 1;

        setInt("3", ready);
        this.setStringArray("71", this.getStringArray("70"));
        this.removeKey("70");
        if (this.hasKey("10")) {
            this.setStringArray("9", this.getStringArray("10"));
            this.removeKey("10");
        }

        cachedBytes = null;
        return 0;
    }

    @Override
    public final byte[] toBytes() throws UnsupportedEncodingException {

        String charset = this.charset;

        byte[] body;
        // The cached body is restored only when "8" has no raw value; a cached body and an
        // existing field "8" leave this chain without consulting the packet or the records.
        if (getRawBytes("8") == null && (body = cachedBytes) != null) {
            setBytes("8", body);
        } else if (sourceMessage != null) {
            body = sourceMessage.getBody();
            if (body != null) {
                setBytes("8", body);
                if (sourceMessage.getType() != 0)
                    setInt("5", sourceMessage.getType());

                if (sourceMessage.getSerial() != 0)
                    setInt("4", sourceMessage.getSerial());

                if (sourceMessage.getFlags() != 0)
                    setInt("46", sourceMessage.getFlags());

                if (sourceMessage.getHeaders() != null) {
                    Map<String, String> extras = sourceMessage.getHeaders();
                    if (extras != null && extras.size() != 0) {
                        if (extraStrings != null)
                            extraStrings.clear();
                        for (Map.Entry<String, String> e : extras.entrySet()) {
                            String k = e.getKey();
                            String v = e.getValue();
                            extraStrings.put(k, v);
                        }
                    }
                }
            }
        } else {
            // With no cache and no packet, the records are encoded as the body; a missing
            // collection leaves "8" untouched.
            if (records != null) {
                PackedRecordSet recordSet = new PackedRecordSet(charset);
                for (int i = 0; i < records.getCount(); i++) {
                    recordSet.addRecord(records.getDataset(i));
                }
                setBytes("8", recordSet.toBytes());
            }
        }

        // encodeParams returns null for an empty map, so "69" and "70" then keep whatever values
        // they already had.
        if ((body = encodeParams(strings, charset)) != null)
            setBytes("69", body);

        if ((body = encodeParams(extraStrings, charset)) != null)
            setBytes("70", body);

        ByteArrayBuilder builder = new ByteArrayBuilder(200);

        // First pass writes number and string fields as "key=text\0" in keys order. In this and
        // the next two passes, keys whose parsed number lies from 101 to 198 or below 0 are never
        // written.
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String key = keys.get(i);

            Character type = types.get(key);
            if (type == 'A' || type == 'R')
                continue;

            int field = SafeIntParser.parseIntOrDefault(key, -1);
            if ((field > 100 && field < 199) || field < 0)
                continue;

            String val = String.valueOf(values.get(key));

            builder.writeBytes(key.getBytes(charset));
            builder.writeByte('=');
            builder.writeBytes(val.getBytes(charset));
            builder.writeByte(0);
        }

        size = keys.size();
        // Second pass writes arrays in the "2=<count>\0key=" form parseFields reads; null and
        // empty items both become a bare 0 byte.
        for (int i = 0; i < size; i++) {
            String key = keys.get(i);
            int field = SafeIntParser.parseIntOrDefault(key, -1);
            if ((field > 100 && field < 199) || field < 0)
                continue;
            Character type = types.get(key);

            if (type == 'A') {
                String[] values = (String[]) this.values.get(key);
                if (values == null)
                    continue;
                builder.writeBytes("2".getBytes());
                builder.writeByte('=');
                builder.writeBytes(String.valueOf(values.length).getBytes());
                builder.writeByte(0);
                builder.writeBytes(key.getBytes(charset));
                builder.writeByte('=');
                for (int j = 0; j < values.length; j++) {
                    if (values[j] != null && !"".equals(values[j]))
                        builder.writeBytes(values[j].getBytes(charset));
                    builder.writeByte(0);
                }
            }
        }

        size = keys.size();
        // Third pass writes raw fields last, as "1=<length>\0key=" followed by the bytes and a 0
        // byte.
        for (int i = 0; i < size; i++) {
            String key = keys.get(i);
            int field = SafeIntParser.parseIntOrDefault(key, -1);
            if ((field > 100 && field < 199) || field < 0)
                continue;
            Character type = types.get(key);
            if (type == 'R') {
                byte[] val = (byte[]) values.get(key);

                builder.writeBytes("1".getBytes());
                builder.writeByte('=');
                builder.writeBytes(String.valueOf(val.length).getBytes());
                builder.writeByte(0);
                builder.writeBytes(key.getBytes(charset));
                builder.writeByte('=');
                builder.writeBytes(val);
                builder.writeByte(0);
            }
        }

        return builder.toByteArray();
    }

    @Override
    public final Packet getPacket() {
        // Wraps cachedBytes, possibly null, in a BasePacket and keeps it, so later toBytes calls
        // can take the body from this packet.
        if (sourceMessage == null) {
            sourceMessage = new BasePacket(cachedBytes);
        }
        return sourceMessage;
    }

    @Override
    public final int getSequenceNo() {
        return sequenceNo;
    }

    @Override
    public final String getMarkId() {
        return strings.get("markid");
    }

    @Override
    public final String getVtk() {
        return strings.get("vtk");
    }

    @Override
    public final DatasetCollection getHeader() {
        if (records == null) {
            records = new DatasetRegistry();
        }
        byte[] body = getRawBytes("8");
        if (body == null) {
            return records;
        }

        PackedRecordSet recordSet = new PackedRecordSet(charset);
        if (recordSet.parse(body)) {

            records.clear();

            for (int i = 0; i < recordSet.getRecordCount(); i++) {
                records.addDataset(recordSet.getRecord(i));
            }
        }
        return records;
    }

    /**
     * 设置功能号(字段5)
     */
    @Override
    public final void setFunctionId(int functionId) {
        setCount(functionId);
    }

    /**
     * 写入错误号及错误信息(同setErrorInfo)
     */
    @Override
    public final void setStringField(String key, String value) {
        setErrorInfo(key, value);
    }

    /**
     * 设置报文序列(字段4)
     */
    @Override
    public final void setSequence(int value) {
        setSegment(value);
    }

    /**
     * 来源功能名(setSourceFunction所设)
     */
    @Override
    public final String getFunctionName() {
        return strings.get("sfn");
    }

    /**
     * 字段个数
     */
    @Override
    public final int getSize() {
        return keys.size();
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    private static byte[] encodeParams(Map<String, String> params, String charset)
            throws UnsupportedEncodingException {
        if (params == null || params.size() == 0)
            return null;

        int slabel = 0;
        byte[] b2s[] = new byte[params.size() * 2][];
        int len = 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k == null) {
                slabel += 2;
                continue;
            }

            byte key[] = k.getBytes(charset);
            b2s[slabel++] = key;
            len += key.length;

            String v = e.getValue();
            if (v == null) {
                b2s[slabel++] = new byte[0];
                continue;
            }

            byte value[] = v.getBytes(charset);
            b2s[slabel++] = value;
            len += value.length;
        }

        byte[] bytes = new byte[params.size() * 2 + len];
        slabel = 0;
        len = 0;

        for (int i = 0; i < params.size(); i++) {
            byte b[] = b2s[slabel++];
            System.arraycopy(b, 0, bytes, len, b.length);
            len += b.length;

            b = b2s[slabel++];
            bytes[len++] = '=';
            System.arraycopy(b, 0, bytes, len, b.length);
            len += b.length;

            bytes[len++] = 0;
        }

        return bytes;
    }
}
