/*
 * Static helpers that rank an Identifier by bit fields of its type bits, format six bytes as hex,
 * and find the largest, smallest or smallest positive Number in an index range of a mixed list.
 * The three range methods clamp from and to the same way and skip elements that are not Numbers.
 */
package com.wellebex.a.c.a.a.codec;

import com.wellebex.protocol.Identifier;

import java.util.List;

public final class DataUtils
{
    // Returns 10 or 100 for certain type bit patterns of the identifier, 1 otherwise.
    public static int getLevel(Identifier id)
    {
        int level = 100;
        if (id != null)
        {
            // Top nibble 0x1000: low byte 3 gives 10 (e.g. 0x1003), another nonzero low byte gives
            // 100 (e.g. 0x1005), and low byte 0 falls through to 1 (e.g. 0x1000).
            if (4096 == (id.getTypeBits() & 0xF000))
            {
                if ((id.getTypeBits() & 0xFF) != 0)
                {
                    if (3 == (id.getTypeBits() & 0xFF)) {
                        return 10;
                    }
                    return level;
                }
            }
            else if (((id.getTypeBits() & 0xFF00) == 13056) &&
                    ((id.getTypeBits() & 0xFF) != 0) &&
                    (12288 != (id.getTypeBits() & 0xF000)))
            {
                return level;
            }
        }

        // A null id and every type bit pattern not returned above end here.
        return 1;
    }

    public static String toHexString(byte[] buffer)
    {
        StringBuilder sb = new StringBuilder("");
        // Reads exactly six bytes, so a shorter buffer throws ArrayIndexOutOfBoundsException.
        for (int idx = 0; idx < 6; ++idx)
        {
            String tempStr = Integer.toHexString(0xFF & buffer[idx]);
            // Pads one-digit bytes, e.g. 0x0A gives "a" then "0a", so the result is twelve
            // lowercase hex characters.
            if (tempStr.length() < 2) {
                sb.append(0);
            }
            sb.append(tempStr);
        }
        return sb.toString();
    }

    public static Number max(List<?> list, int from, int to) 
    {
        if (list == null) return Integer.valueOf(0);
        if (from < 0) from = 0;
        // A negative or too large to means the last index, e.g. size 5 with to = -1 gives to = 4,
        // and from is then lowered to at most to.
        if ((to < 0) || (to >= list.size())) to = list.size() - 1;
        if (from > to) from = to;
        // Starting at 0 means a list holding only negative Numbers returns 0, not its largest
        // element.
        Number max = Integer.valueOf(0);
        // The loop runs from from to the end of the list; to only serves to cap from.
        for (int i = from; (i < list.size()) && (from <= to); ++i)
        {
            Object vObj = list.get(i);
            if (!(vObj instanceof Number))
            {
                continue;
            }

            Number v = (Number)vObj;
            if (v.doubleValue() > max.doubleValue())
            {
                max = v;
            }
        }

        return max;
    }

    public static Number min(List<?> list, int from, int to) 
    {
        if ((list == null) || (list.size() <= 0)) return Integer.valueOf(0);
        if (from < 0) from = 0;
        if ((to < 0) || (to >= list.size())) to = list.size() - 1;
        if (from > to) from = to;
        // The seed is the element at from; if it is not a Number the method returns 0 without
        // scanning.
        if (!(list.get(from) instanceof Number)) return Integer.valueOf(0);
        Number min = (Number)list.get(from);
        for (int i = from; (i < list.size()) && (from <= to); ++i)
        {
            Object vObj = list.get(i);
            if (!(vObj instanceof Number))
            {
                continue;
            }

            Number v = (Number)vObj;
            if (v.doubleValue() < min.doubleValue())
            {
                min = v;
            }
        }

        return min;
    }

    public static Number minPositive(List<?> list, int from, int to)
    {
        if (list.size() <= 0) return Integer.valueOf(0);
        if (from < 0) from = 0;
        if ((to < 0) || (to >= list.size())) to = list.size() - 1;
        if (from > to) from = to;
        if (!(list.get(from) instanceof Number)) return Integer.valueOf(0);
        Number minPositive = (Number)list.get(from);
        for (int i = from; (i < list.size()) && (from <= to); ++i)
        {
            Object vObj = list.get(i);
            if (!(vObj instanceof Number))
            {
                continue;
            }

            Number v = (Number)vObj;
            // Only positive values replace the seed, and a seed of 0 is always replaced: [0, 5, 2,
            // -1] gives 0, then 5, then 2. With no positive element the seed is returned as is,
            // e.g. [-3, -1] gives -3.
            if ((v.doubleValue() > 0.0D) && (
            (minPositive.doubleValue() == 0.0D) || (v
            .doubleValue() < minPositive.doubleValue()))) {
                minPositive = v;
            }
        }

        return minPositive;
    }
    
    public static boolean isNearZero(float f)
    {
        // Bounds are strict, so exactly 0.001 or -0.001 gives false, as does NaN.
        if (f < 0.001F && f > -0.001F) {
            return true;
        }
        return false;
    }
}
