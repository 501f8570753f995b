package com.client.compress;

import com.elnolio.InflateInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Unpacks a compressed answer body (a zlib stream, compress flag of the ETag set) through the
 * project's inflater.
 */
public final class Decompressor
{
    private Decompressor()
    {
    }

    /**
     * Returns the unpacked bytes, or null when the data is not a whole zlib stream.
     */
    public static byte[] decompress(byte[] data)
    {
        if (data == null)
            return null;
        InflateInputStream in = new InflateInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
        byte[] buffer = new byte[1024];
        try
        {
            int n;
            while ((n = in.read(buffer, 0, buffer.length)) != -1)
                out.write(buffer, 0, n);
            in.close();
        }
        catch (Exception e)
        {
            return null;
        }
        return out.toByteArray();
    }
}
