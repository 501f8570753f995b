/*
 * Fixed set of charset constants, each pairing a short code with a Java charset name, whose decode
 * turns a byte buffer into a String with that name. The constructor is private, so these seven
 * instances are the only ones and callers can compare them by reference.
 */
package com.wellebex.a.c.a.a.codec;

import java.io.UnsupportedEncodingException;

public final class CharsetType
{
    public static final CharsetType GBK = new CharsetType((short)0, "GBK");

    public static final CharsetType ASCII = new CharsetType((short)1, "ASCII");

    public static final CharsetType GB2312 = new CharsetType((short)2, "GB2312");

    public static final CharsetType GB18030 = new CharsetType((short)3, "GB18030");

    public static final CharsetType BIG5 = new CharsetType((short)4, "Big5");

    public static final CharsetType UNICODE = new CharsetType((short)5, "Unicode");

    public static final CharsetType UTF8 = new CharsetType((short)6, "UTF-8");

    private final short code;
    private final String charsetName;
    
    private CharsetType(short code, String charsetName) 
    {
        this.code = code;
        this.charsetName = charsetName;
    }
    
    // Decodes the first six bytes of the buffer with this charset.
    public final String decode(byte[] src) 
    {
        try 
        {
            // src must hold at least six bytes; a shorter array makes the String constructor throw
            // IndexOutOfBoundsException, which is not caught here.
            return new String(src, 0, 6, this.charsetName);
        } 
        catch(UnsupportedEncodingException e) 
        {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        // Reached only when the JVM rejects the charset name, so callers get null rather than an
        // exception.
        return null;
    }
}
