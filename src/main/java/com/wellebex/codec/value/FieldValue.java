package com.wellebex.codec.value;

import com.wellebex.dataset.api.ValueFormat;
import com.wellebex.dataset.exception.DatasetException;

/**
 * 字段值：保存一个取值和它的类型字母，按需转换成文本、数字或字节
 */
public final class FieldValue {

	/**
	 * Kind letter of the stored value: S, I, L, D, R, A, B (boolean) or N (no value).
	 */
	private final char kind;

	private final Object value;

	private final ValueFormat source;

	/**
	 * A value that holds nothing; every getter returns the default it is given.
	 */
	public FieldValue() {
		this.kind = 'N';
		this.value = null;
		this.source = null;
	}

	public FieldValue(String value, ValueFormat source) {
		this('S', value, source);
	}

	public FieldValue(int value, ValueFormat source) {
		this('I', Integer.valueOf(value), source);
	}

	public FieldValue(long value, ValueFormat source) {
		this('L', Long.valueOf(value), source);
	}

	public FieldValue(double value, ValueFormat source) {
		this('D', Double.valueOf(value), source);
	}

	public FieldValue(byte[] value, ValueFormat source) {
		this('R', value, source);
	}

	public FieldValue(String[] value, ValueFormat source) {
		this('A', value, source);
	}

	public FieldValue(boolean value, ValueFormat source) {
		this('B', Boolean.valueOf(value), source);
	}

	private FieldValue(char kind, Object value, ValueFormat source) {
		this.kind = (value == null) ? 'N' : kind;
		this.value = value;
		this.source = source;
	}

	public final char getKind() {
		return kind;
	}

	public final boolean isNull() {
		return kind == 'N';
	}

	public final String asString() {
		return asString(source == null ? null : source.getDefaultString());
	}

	/**
	 * Bytes are read as text in the platform charset; an array gives its items joined by commas.
	 */
	public final String asString(String defaultValue) {
		switch (kind) {
			case 'N':
				return defaultValue;
			case 'R':
				return new String((byte[]) value);
			case 'A': {
				String[] items = (String[]) value;
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < items.length; i++) {
					if (i > 0) sb.append(',');
					sb.append(items[i]);
				}
				return sb.toString();
			}
			case 'D': {
				double d = ((Double) value).doubleValue();
				// Whole numbers are written without a trailing ".0".
				if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
					return String.valueOf((long) d);
				}
				return String.valueOf(d);
			}
			default:
				return value.toString();
		}
	}

	/**
	 * Blank text gives the default; text that is not a number throws DatasetException "71".
	 */
	public final int asInt(int defaultValue) {
		switch (kind) {
			case 'N':
				return defaultValue;
			case 'I':
				return ((Integer) value).intValue();
			case 'L':
				return (int) ((Long) value).longValue();
			case 'D':
				return (int) ((Double) value).doubleValue();
			case 'B':
				return ((Boolean) value).booleanValue() ? 1 : 0;
			default: {
				String text = asString(null);
				if (text == null || text.trim().length() == 0) return defaultValue;
				try {
					return Integer.parseInt(text.trim());
				} catch (NumberFormatException e) {
					try {
						return (int) Double.parseDouble(text.trim());
					} catch (NumberFormatException e2) {
						throw new DatasetException("71", text, "int");
					}
				}
			}
		}
	}

	public final long asLong(long defaultValue) {
		switch (kind) {
			case 'N':
				return defaultValue;
			case 'I':
				return ((Integer) value).longValue();
			case 'L':
				return ((Long) value).longValue();
			case 'D':
				return (long) ((Double) value).doubleValue();
			case 'B':
				return ((Boolean) value).booleanValue() ? 1L : 0L;
			default: {
				String text = asString(null);
				if (text == null || text.trim().length() == 0) return defaultValue;
				try {
					return Long.parseLong(text.trim());
				} catch (NumberFormatException e) {
					try {
						return (long) Double.parseDouble(text.trim());
					} catch (NumberFormatException e2) {
						throw new DatasetException("71", text, "long");
					}
				}
			}
		}
	}

	public final double asDouble(double defaultValue) {
		switch (kind) {
			case 'N':
				return defaultValue;
			case 'I':
				return ((Integer) value).doubleValue();
			case 'L':
				return ((Long) value).doubleValue();
			case 'D':
				return ((Double) value).doubleValue();
			case 'B':
				return ((Boolean) value).booleanValue() ? 1d : 0d;
			default: {
				String text = asString(null);
				if (text == null || text.trim().length() == 0) return defaultValue;
				try {
					return Double.parseDouble(text.trim());
				} catch (NumberFormatException e) {
					throw new DatasetException("71", text, "double");
				}
			}
		}
	}

	/**
	 * Bytes are returned as stored; any other value gives the bytes of its text.
	 */
	public final byte[] asBytes(byte[] defaultValue) {
		if (kind == 'N') return defaultValue;
		if (kind == 'R') return (byte[]) value;
		return asString("").getBytes();
	}

	@Override
	public final String toString() {
		return asString("");
	}
}
