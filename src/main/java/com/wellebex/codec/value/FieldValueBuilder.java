package com.wellebex.codec.value;

import com.wellebex.dataset.api.ValueFormat;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FieldValueBuilder {
    // Maps type codes (own type letters and java.sql.Types) to a value kind letter.
    private static Map<Integer, Integer> TYPE_CODES = new HashMap<Integer, Integer>();
    /**
     * The constructor does not check for null, and valueFor, bytesValue, stringValue and most
     * objectValue branches dereference this field.
     */
    private ValueFormat source;

    static {
        // Each letter maps to itself so valueFor accepts letter codes directly. None of these
        // character values equals a java.sql.Types constant used below, so one map can serve both.
        TYPE_CODES.put((int) 'R', (int) 'R');
        TYPE_CODES.put((int) 'D', (int) 'D');
        TYPE_CODES.put((int) 'I', (int) 'I');
        TYPE_CODES.put((int) 'L', (int) 'L');
        TYPE_CODES.put((int) 'S', (int) 'S');
        TYPE_CODES.put((int) 'A', (int) 'A');
        // JDBC types map onto the letters. For example, Types.INTEGER becomes L and Types.CHAR
        // becomes I, while a type that is absent here, such as BIGINT, ends up as S in the lookups
        // below.
        TYPE_CODES.put(Types.BLOB, (int) 'R');
        TYPE_CODES.put(Types.CLOB, (int) 'S');
        TYPE_CODES.put(Types.CHAR, (int) 'I');
        TYPE_CODES.put(Types.DATE, (int) 'A');
        TYPE_CODES.put(Types.DECIMAL, (int) 'D');
        TYPE_CODES.put(Types.DOUBLE, (int) 'D');
        TYPE_CODES.put(Types.FLOAT, (int) 'D');
        TYPE_CODES.put(Types.INTEGER, (int) 'L');
        TYPE_CODES.put(Types.NUMERIC, (int) 'D');
        TYPE_CODES.put(Types.REAL, (int) 'D');
        TYPE_CODES.put(Types.TINYINT, (int) 'I');
        TYPE_CODES.put(Types.TIME, (int) 'S');
        TYPE_CODES.put(Types.VARCHAR, (int) 'S');
    }

    private FieldValueBuilder(ValueFormat source) {
        this.source = source;
    }

    /**
     * Describes a column for a schema. A type code the map does not know yields an S (string)
     * column rather than an error.
     */
    public static ColumnSpec create(String fieldName, int type) {
        Integer t = TYPE_CODES.get(type);
        char tc = 'S';
        if (t != null) {
            tc = (char) t.intValue();
        }
        return new ColumnSpec(fieldName, tc);
    }

    public static FieldValueBuilder of(ValueFormat source) {
        return new FieldValueBuilder(source);
    }

    /**
     * Resolves the kind the same way as create, then asks the ValueFormat for that kind's default.
     * For example, Types.DECIMAL resolves to D and yields getDefaultDouble().
     */
    public final FieldValue valueFor(int type) {
        Integer t = TYPE_CODES.get(type);
        char tc = 'S';
        if (t != null) {
            tc = (char) t.intValue();
        }
        switch (tc) {
            case 'A':
                return new FieldValue(source.getDefaultArray(), source);
            case 'D':
                return new FieldValue(source.getDefaultDouble(), source);
            case 'I':
                return new FieldValue(source.getDefaultInt(), source);
            case 'L':
                return new FieldValue(source.getDefaultLong(), source);
            case 'R':
                return new FieldValue(source.getDefaultBytes(), source);
            // Both S and any unmapped code land here, so an unknown type gets the default string.
            default:
                return new FieldValue(source.getDefaultString(), source);
        }
    }

    /**
     * A null array is replaced by the format's default bytes instead of being passed on as null.
     */
    public final FieldValue bytesValue(byte[] value) {
        byte[] v = value;
        if (v == null) {
            v = source.getDefaultBytes();
        }
        return new FieldValue(v, source);
    }

    public final FieldValue intValue2(int value) {
        return new FieldValue(value, source);
    }

    public final FieldValue longValue2(long value) {
        return new FieldValue(value, source);
    }

    /**
     * This follows the same null rule as bytesValue, but uses the default string.
     */
    public final FieldValue stringValue(String value) {
        String v = value;
        if (v == null) {
            v = source.getDefaultString();
        }
        return new FieldValue(v, source);
    }

    /**
     * Branches are tested in order on the runtime class, and the first match wins. A null value
     * yields an empty FieldValue built without the ValueFormat.
     */
    public final FieldValue objectValue(Object value) {
        if (value == null) {
            return new FieldValue();
        } else if (value instanceof Number) {
            // Decimal and floating numbers go through their text form into a double, so a
            // BigDecimal of 12.50 is stored as 12.5.
            if ((value instanceof BigDecimal) || (value instanceof Float) || (value instanceof Double)) {
                return new FieldValue(Double.valueOf(value.toString()).doubleValue(), source);
            } else if (value instanceof Long) {
                return new FieldValue(((Long) value).longValue(), source);
            } else {
                // Remaining Number types, such as Integer, Short or BigInteger, are tried as int.
                // A value outside int range, e.g. BigInteger 3000000000, throws
                // NumberFormatException and is stored as the double 3.0E9 instead.
                try {
                    return new FieldValue(Integer.valueOf(value.toString()).intValue(), source);
                } catch (NumberFormatException e) {
                    return new FieldValue(Double.valueOf(value.toString()).doubleValue(), source);
                }
            }
        } else if (value instanceof byte[]) {
            return new FieldValue((byte[]) value, source);
        } else if (value instanceof String[]) {
            return new FieldValue((String[]) value, source);
        } else if (value instanceof Character) {
            return new FieldValue(value.toString(), source);
        } else if (value instanceof Date) {
            // A new SimpleDateFormat is built on each call from the ValueFormat's pattern. Dates
            // are stored as formatted text, not as the A kind.
            SimpleDateFormat sdf = new SimpleDateFormat(source.getDateFormat());
            return new FieldValue(sdf.format(value), source);
        } else if (value instanceof Calendar) {
            SimpleDateFormat sdf = new SimpleDateFormat(source.getDateFormat());
            return new FieldValue(sdf.format(((Calendar) value).getTime()), source);
        } else if (value instanceof Locale) {
            return new FieldValue(value.toString(), source);
        } else if (value instanceof Enum) {
            // This uses name(), so an enum that overrides toString still stores its declared
            // constant name.
            return new FieldValue(((Enum<?>) value).name(), source);
        } else if (value instanceof Boolean) {
            return new FieldValue(((Boolean) value).booleanValue(), source);
        } else if (value instanceof Clob) {
            Clob clob = (Clob) value;
            String str = "";
            try {
                // Truncate to the configured maximum length, if any
                if (source.getClobMaxLength() != 0 && source.getClobMaxLength() < clob.length()) {
                    // Clob positions start at 1, and a limit of 0 means no limit. For example, a
                    // limit of 100 on a 250-character Clob keeps characters 1 to 100 and appends
                    // three dots.
                    str = clob.getSubString(1L, source.getClobMaxLength()) + "...";
                } else {
                    str = clob.getSubString(1L, (int) clob.length());
                }
            } catch (SQLException e) {
                // A read failure stores an empty string instead of propagating the exception.
                ThrowableExtension.printStackTrace(e);
                str = "";
            }
            return new FieldValue(str, source);
        } else if (value instanceof Blob) {
            Blob blob = (Blob) value;
            String str = "";
            try {
                // Truncate to the configured maximum length, if any
                if (source.getBlobMaxLength() != 0 && source.getBlobMaxLength() < blob.length()) {
                    // The kept bytes are decoded with the platform default charset and stored as
                    // text, not as an R value.
                    str = new String(blob.getBytes(1L, source.getBlobMaxLength())) + "...";
                } else {
                    str = new String(blob.getBytes(1L, (int) blob.length()));
                }
            } catch (SQLException e) {
                ThrowableExtension.printStackTrace(e);
                str = "";
            }
            return new FieldValue(str, source);
        } else {
            // Any other type, including collections and arrays other than byte[] and String[],
            // falls back to toString().
            return new FieldValue(value.toString(), source);
        }
    }

}
