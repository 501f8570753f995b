package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 行情数据项。
 */
public final class DataRecord {

    /**
     * 数据项字段列表。
     */
    private RecordFields fields;

    /**
     * 数据项时间戳（序号）。
     */
    private long sequence;

    /** 数据格式模式，0x40 时序号占 8 字节，否则占 4 字节。 */
    protected int mode = 0x20;

    /**
     * 获取数据项键标识。
     *
     * @return 行情键标识对象。
     */
    public final Identifier getKey() {
        if (fields == null)
            return null;
        return fields.getKey();
    }

    /**
     * 获取数据项指定字段的值。
     *
     * @param index 字段索引。
     * @return 字段值。
     */
    public final Object getField(int index) {
        if (fields == null)
            return null;
        return fields.getValue(index);
    }

    /**
     * 设置数据项指定字段的值。
     *
     * @param index 字段索引。
     * @param value 字段值。
     */
    public final void setField(int index, Object value) {
        if (fields == null)
            return;
        fields.setValue(index, value);
    }

    /**
     * 获取数据项的字节长度（含序号）。
     *
     * @return 字节长度。
     */
    public final int getHeaderLength() {
        int mode = this.mode;
        // The sequence takes 4 bytes unless this record's mode or the global protocol type is
        // 0x40; either one makes it 8 bytes. This rule must match the read in the constructor.
        if (mode != 0x40 && NetworkConfig.getInstance().getProtocolType() != 0x40) {
            if (fields == null)
                return 4;
            return 4 + fields.getByteLength();
        }
        if (fields == null)
            return 8;
        return 8 + fields.getByteLength();
    }

    /**
     * 创建行情数据项。
     *
     * @param data       行情数据的内容。
     * @param offset     行情数据项内存偏移量。
     * @param typeCode   字段类型列表。
     * @param typeOffset 传给字段列表的键类型参数。
     * @param mode       数据格式模式。
     * @throws Exception 如果解析失败则抛出错误。
     */
    public DataRecord(byte[] data, int offset, byte[] typeCode, int typeOffset, int mode) throws Exception {
        // The mode is stored before RecordFields is built, because that constructor reads
        // parent.mode to choose the value codec mode.
        this.mode = mode;

        // 键域
        fields = new RecordFields(this, data, offset, typeCode, typeOffset);
        // The sequence sits right after the key and fields, so the offset moves past their byte
        // length first.
        offset += fields.getByteLength();

        // 序列号
        if (mode != 0x40 && NetworkConfig.getInstance().getProtocolType() != 0x40) {
            sequence = ByteUtil.readIntLE(data, offset);
        } else {
            sequence = ByteCodec.readLongLong(data, offset);
        }
    }

    /**
     * 检查键的类型是否支持标识码代码段存放。
     *
     * @param keyType 行情键类型字段。
     * @return 是否支持字符串键值。
     */
    public static boolean isTypedKey(int keyType) {

        // Only the high byte of the type is compared. For example, 0x7312 masks to 0x7300 and
        // counts as a typed key.
        keyType &= 0xFF00;
        if (keyType == 0x7300)
            return true;
        else if (keyType == 0x7400)
            return true;
        else if (keyType == 0x7500)
            return true;
        else if (keyType == 0x7600)
            return true;
        return false;

    }
}
