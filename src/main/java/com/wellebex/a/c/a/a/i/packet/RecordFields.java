/*
 * Parses one record's key and field values from a byte buffer at a given offset, on behalf of the
 * record that owns it. The key always takes 8 bytes: either a 2-byte type tag plus a 6-byte code,
 * or an 8-byte encoded key. It then sets the shared ValueCodec mode and reads one value per entry
 * in the type list. Each value's length is added to byteLength, which the owning record uses to
 * find the sequence number that follows.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.codec.CharsetType;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.quote.snapshot2.ValueCodec;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;

/**
 * 数据项字段列表。
 */
public final class RecordFields {
    /**
     * 数据项键标识。
     */
    private Identifier key;

    /**
     * 数据项值列表。
     */
    private ArrayList<Object> values;

    /**
     * 数据项的字节长度。
     */
    private int byteLength = 0;


    /**
     * 获取数据项键标识。
     *
     * @return 行情键标识对象。
     */
    public final Identifier getKey() {
        return key;
    }

    /**
     * 获取数据项指定字段的值。
     *
     * @param index 字段索引。
     * @return 字段值。
     */
    public final Object getValue(int index) {
        // An index outside the parsed values yields null rather than an exception.
        if (values == null || index < 0 || index >= values.size())
            return null;
        return values.get(index);
    }

    /**
     * 设置数据项指定字段的值。
     *
     * @param index 字段索引。
     * @param value 字段值。
     */
    public final void setValue(int index, Object value) {
        // Out-of-range indexes are ignored silently.
        if (values == null || index < 0 || index >= values.size())
            return;
        values.set(index, value);
    }

    /**
     * 获取字段的字节长度。
     *
     * @return 字节长度。
     */
    public final int getByteLength() {
        return byteLength;
    }

    /**
     * 创建行情数据项字段列表。
     *
     * @param parent  所属的数据项。
     * @param data    行情数据的内容。
     * @param offset  行情数据项内存偏移量。
     * @param types   字段类型列表。
     * @param keyType 键类型参数。
     * @throws Exception 如果解析失败则抛出错误。
     */
    public RecordFields(DataRecord parent, byte[] data, int offset, byte[] types, int keyType) throws Exception {
        byteLength = 0;
        // Reads a little-endian 16-bit tag; bytes 0x00, 0x73 give 0x7300, which isTypedKey
        // accepts. The final mask turns a negative high byte into its unsigned value.
        int typedFlag = (data[offset] & 0xff) + data[offset + 1] * 256 & 0xffff;
        byte[] codeBuffer = new byte[6];

        // 数据项键值
        if (DataRecord.isTypedKey(typedFlag) == true) {
            byteLength += 2;
            offset += 2;
            // After the 2-byte tag, 6 bytes hold the code text, so typed and plain keys both
            // consume 8 bytes.
            System.arraycopy(data, offset, codeBuffer, 0, 6);
            offset += 6;
            byteLength += 6;

            /* 转换码表字符串 */
            String code = CharsetType.UTF8.decode(codeBuffer);
            key = new Identifier(code, typedFlag);
        } else {
            key = new Identifier(data, offset);
            offset += 8;
            byteLength += 8;
        }

        // 按数据格式模式和键类型选择字段解码方式
        if (parent.mode == 0x40 || NetworkConfig.getInstance().getProtocolType() == 0x40) {
            if (key != null) {
                int marketType = key.getTypeBits() & 0xFF00;
                // The market type is the high byte of the key type; 0x1234 gives 0x1200, which
                // selects mode 2.
                if (marketType != 0x1100 && marketType != 0x1200 && marketType != 0x1300 && keyType != 0x139D
                        && marketType != 0x6100) {
                    ValueCodec.setMode((byte) 1);
                } else {
                    ValueCodec.setMode((byte) 2);
                }
            }
        } else {
            ValueCodec.setMode((byte) 1);
        }

        // 初始化字段列表
        values = new ArrayList<Object>(types.length);
        for (int i = 0; i < types.length; i++) {
            if (types[i] == 1 && DataRecord.isTypedKey(typedFlag) == true) {
                Object value = ValueCodec.readValue(types[i], data, offset);
                // For typed keys, the type-1 value is registered in Identifier's shared maps: the
                // value text maps to the 6 raw code bytes, and the hex of those bytes maps back to
                // the text.
                Identifier.codeToBytes.put(value.toString(), codeBuffer);
                Identifier.codeToName.put(DataUtils.toHexString(codeBuffer), value.toString());
                values.add(value);
                // 尝试重设键的 code
                key.setCode(value.toString());
            } else {
                values.add(ValueCodec.readValue(types[i], data, offset));
            }
            // The value is read first, then its length is measured separately at the same offset
            // before advancing.
            int length = ValueCodec.valueLength(types[i], data, offset);
            offset += length;
            byteLength += length;
        }
    }
}
