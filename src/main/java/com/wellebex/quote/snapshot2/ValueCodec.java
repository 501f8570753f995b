package com.wellebex.quote.snapshot2;

import com.wellebex.protocol.Identifier;
import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.RecordInfo;

import java.io.UnsupportedEncodingException;

/**
 * 按字段标识解码自定义字段查询的字段值。
 * <p>
 * 字段标识与宽度同 {@link com.wellebex.marketdata.codec.TaggedRecord} 的字段表：
 * 文本为1字节长度加UTF-8内容；多数数值为4字节小端整数或浮点数；部分时间、金额为8字节；
 * 加宽字段(50、51、53至71的奇数、100、101)在模式2下为8字节，模式1下为4字节。
 * 板块列表的字段(QuoteCellBuilder)：113板块名、114板块代码、116/119领涨/领跌股名为文本，
 * 108/109领涨/领跌股为8字节证券标识，110/111其涨跌幅(千分之一)与115为整数，112加权涨跌为浮点。
 * 盘后量、盘后额(QuoteCellBuilder的77、78列)为210、209，整数。
 * DDE决策列表的字段(QuoteDDEListActivity)：102、103、104为当日、3日、10日DDX，105为主力净流入，均为浮点。
 * 模式由调用方在解析每条记录前设定(level2及64协议下的部分市场用模式2)。
 * 字节标识按有符号字节传入，197至255即-59至-1。
 */
public final class ValueCodec {

	/**
	 * 常规宽度
	 */
	public static final byte MODE_NORMAL = 1;

	/**
	 * 加宽字段取8字节
	 */
	public static final byte MODE_WIDE = 2;

	private static byte mode = MODE_NORMAL;

	private ValueCodec() {
	}

	/**
	 * 设置解码模式
	 * 
	 * @param value
	 *            1为常规宽度，2为加宽
	 */
	public static void setMode(byte value) {
		mode = value;
	}

	/**
	 * 读取字段值
	 * 
	 * @param type
	 *            字段标识
	 * @param data
	 *            报文
	 * @param offset
	 *            字段起始位置
	 * @return 字段值(String、Byte、Short、Integer、Long、Float、Identifier或RecordInfo)，未知标识为null
	 */
	public static Object readValue(byte type, byte[] data, int offset) {
		try {
			switch (kind(type)) {
			case TEXT:
				return new String(data, offset + 1, data[offset] & 0xFF, "UTF-8");
			case BYTE:
				return Byte.valueOf(data[offset]);
			case SHORT:
				return Short.valueOf(ByteUtil.readShortLE(data, offset));
			case INT:
				return Integer.valueOf(ByteUtil.readIntLE(data, offset));
			case UINT:
				return Long.valueOf(ByteCodec.readLong(data, offset));
			case INT_AS_FLOAT:
				return Float.valueOf((float) ByteUtil.readIntLE(data, offset));
			case FLOAT:
				return Float.valueOf(ByteUtil.readFloatLE(data, offset));
			case LONG:
				return Long.valueOf(ByteCodec.readLongLong(data, offset));
			case WIDE_INT:
				return mode == MODE_WIDE ? (Object) Long.valueOf(ByteCodec.readLongLong(data, offset))
						: (Object) Integer.valueOf(ByteUtil.readIntLE(data, offset));
			case WIDE_FLOAT:
				return mode == MODE_WIDE ? Float.valueOf((float) ByteCodec.readLongLong(data, offset))
						: Float.valueOf(ByteUtil.readFloatLE(data, offset));
			case INFO:
				return new RecordInfo(data, offset, false);
			case SHORT_INFO:
				return new RecordInfo(data, offset + 1, true);
			case CODE:
				return new Identifier(data, offset);
			default:
				return null;
			}
		} catch (UnsupportedEncodingException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * 字段所占字节数
	 * 
	 * @param type
	 *            字段标识
	 * @param data
	 *            报文(变长字段从中读长度)
	 * @param offset
	 *            字段起始位置
	 * @return 字节数，未知标识为0
	 */
	public static int valueLength(byte type, byte[] data, int offset) {
		switch (kind(type)) {
		case TEXT:
		case SHORT_INFO:
			return (data[offset] & 0xFF) + 1;
		case BYTE:
			return 1;
		case SHORT:
			return 2;
		case INT:
		case UINT:
		case INT_AS_FLOAT:
		case FLOAT:
			return 4;
		case LONG:
			return 8;
		case WIDE_INT:
		case WIDE_FLOAT:
			return mode == MODE_WIDE ? 8 : 4;
		case INFO:
			return ByteUtil.readShortLE(data, offset) + 2;
		case CODE:
			return Identifier.LENGTH;
		default:
			return 0;
		}
	}

	private static final int UNKNOWN = 0;
	private static final int TEXT = 1;
	private static final int BYTE = 2;
	private static final int SHORT = 3;
	private static final int INT = 4;
	private static final int UINT = 5;
	private static final int INT_AS_FLOAT = 6;
	private static final int FLOAT = 7;
	private static final int LONG = 8;
	private static final int WIDE_INT = 9;
	private static final int WIDE_FLOAT = 10;
	private static final int INFO = 11;
	private static final int SHORT_INFO = 12;
	private static final int CODE = 13;

	private static int kind(byte type) {
		int tag = type & 0xFF;
		switch (tag) {
		case 1:
		case 208:
		case 238:
		case 239:
		case 120:
		case 121:
		case 113:
		case 114:
		case 116:
		case 119:
			return TEXT;
		case 108:
		case 109:
			return CODE;
		case 110:
		case 111:
		case 115:
			return INT;
		case 112:
			return FLOAT;
		case 207:
		case 221:
		case 222:
		case 240:
			return BYTE;
		case 93:
		case 94:
		case 95:
		case 97:
			return SHORT;
		case 3:
			return UINT;
		case 6:
			return INT_AS_FLOAT;
		case 51:
			return WIDE_FLOAT;
		case 50:
		case 100:
		case 101:
			return WIDE_INT;
		case 117:
			return INFO;
		case 122:
			return SHORT_INFO;
		case 227:
		case 234:
		case 235:
		case 236:
		case 242:
		case 243:
		case 244:
		case 245:
		case 247:
		case 248:
		case 249:
		case 250:
		case 254:
		case 255:
			return LONG;
		case 78:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
			return FLOAT;
		default:
			break;
		}
		if (tag >= 53 && tag <= 71) {
			return (tag % 2 == 1) ? WIDE_INT : INT;
		}
		if ((tag >= 4 && tag <= 44 && tag != 16 && tag != 32) ) {
			return FLOAT;
		}
		if (tag == 2 || (tag >= 46 && tag <= 49) || tag == 52 || tag == 72 || tag == 73
				|| (tag >= 74 && tag <= 77) || (tag >= 79 && tag <= 92) || tag == 96 || tag == 98
				|| tag == 118 || (tag >= 197 && tag <= 206) || tag == 209 || tag == 210 || tag == 216 || tag == 223
				|| tag == 241 || (tag >= 251 && tag <= 253)) {
			return INT;
		}
		return UNKNOWN;
	}
}
