package com.wellebex.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.net.packet.PacketHeader;

import java.util.Arrays;

import org.junit.Test;

/**
 * The quote requests on the wire: the 8-byte security identifier, the 16-byte header, a request's
 * header, count, option and items, and the key=value fields of the message that carries it in a
 * length-checked frame.
 */
public class QuotePacketCodecTest {

    @Test
    public void identifierIsTypeLittleEndianThenSixCodeBytes() {
        Identifier pufa = new Identifier("600000", 0x1101);
        assertArrayEquals(new byte[] {0x01, 0x11, '6', '0', '0', '0', '0', '0'}, pufa.toBytes());
        assertEquals(pufa, new Identifier(pufa.toBytes(), 0));
        assertEquals(pufa, new Identifier("4353-600000"));
        assertEquals(0x1000, pufa.getMarketType());
        // a shorter code is padded with zero bytes, which do not come back
        Identifier hsi = new Identifier("HSI", 0x2000);
        assertArrayEquals(new byte[] {0x00, 0x20, 'H', 'S', 'I', 0, 0, 0}, hsi.toBytes());
        assertEquals("HSI", new Identifier(hsi.toBytes(), 0).getCode());

        QuoteMessageHeader header = new QuoteMessageHeader();
        header.setSequence(0x01020304);
        header.add(pufa);
        byte[] bytes = header.toBytes();
        assertEquals(QuoteMessageHeader.LENGTH, bytes.length);
        assertEquals(0x01020304, ByteUtil.readIntLE(bytes, 4));
        assertEquals(pufa, new QuoteMessageHeader(bytes).getIdentifier());
    }

    @Test
    public void aQuoteRequestIsHeaderCountOptionAndItems() throws Exception {
        Identifier pufa = new Identifier("600000", 0x1101);
        Identifier pingan = new Identifier("000001", 0x1201);
        QuoteStatistics request = new QuoteStatistics();
        request.addInfo(pufa);
        request.addInfo(pingan);
        byte[] body = request.getBody();

        assertEquals(QuoteMessageHeader.LENGTH + 4 + 2 * Identifier.LENGTH, body.length);
        assertEquals(pingan, new QuoteMessageHeader(body).getIdentifier()); // the header names the last one
        assertEquals(2, ByteUtil.readUnsignedShortLE(body, 16));
        assertEquals(QuoteRequestMessage.OPTION_COMPLETE, ByteUtil.readUnsignedShortLE(body, 18));
        assertEquals(pufa, new Identifier(body, 20));
        assertEquals(pingan, new Identifier(body, 28));

        // carried by a message: function number, subsystem and the body unchanged
        KeyValueMessage message = new KeyValueMessage();
        message.setPacket(request);
        KeyValueMessage read = new KeyValueMessage();
        read.parse(message.toBytes());
        assertEquals(513, read.getInt("5"));
        assertEquals(109, read.getInt("4"));
        assertArrayEquals(body, read.getBody());
    }

    @Test
    public void messageFieldsTravelAsKeyValueTextArraysAndLengthPrefixedBytes() throws Exception {
        KeyValueMessage message = new KeyValueMessage();
        message.setInt("3", 2);
        message.setString("20", "a=b");
        message.setStringArray("9", new String[] {"x", "", "z"});
        byte[] raw = {0, '=', 0, '1', '=', 0};
        message.setBytes("8", raw);
        message.setProperty("markid", "S-1");   // header properties ride in field 69
        message.setString("150", "local");      // 101..198 and names are never sent
        message.setString("name", "local");
        byte[] bytes = message.toBytes();

        KeyValueMessage read = new KeyValueMessage();
        read.parse(bytes);
        assertEquals(2, read.getState());
        assertEquals("a=b", read.getMessage());
        assertArrayEquals(new String[] {"x", "", "z"}, read.getStringArray("9"));
        assertArrayEquals(raw, read.getBody());
        assertEquals("S-1", read.getMarkId());
        assertNull(read.getString("150"));
        assertNull(read.getString("name"));

        // a frame cut short: the byte field that overruns it (the header properties, written last)
        // is dropped, not read past the end
        KeyValueMessage cut = new KeyValueMessage();
        cut.parse(Arrays.copyOf(bytes, bytes.length - 3));
        assertArrayEquals(raw, cut.getBody());
        assertNull(cut.getMarkId());

        // the server turns a request (state 2) into its answer (state 3)
        assertEquals(0, read.getLength());
        assertEquals(3, read.getState());

        // the frame: three length bytes, big-endian, after their xor
        byte[] head = PacketHeader.encodeLength(0x012345);
        assertArrayEquals(new byte[] {0x01 ^ 0x23 ^ 0x45, 0x01, 0x23, 0x45}, head);
    }

    @Test
    public void aFullQuoteOfType0x1003UnderProtocol64CarriesTheWideExtension() throws Exception {
        com.wellebex.sdk.net.client.config.NetworkConfig config = com.wellebex.sdk.net.client.config.NetworkConfig.getInstance();
        short protocol = config.getProtocolType();
        config.setProtocolType((short) 64);
        try {
            byte[] data = new byte[1024];
            System.arraycopy(new Identifier("019547", 0x1003).toBytes(), 0, data, 4, Identifier.LENGTH);
            // version and flags, the identifier, the 36-byte extension, then a 184-byte record
            assertEquals(4 + 8 + 36 + 184, new com.wellebex.realtime.ExtendedMarketPacket(data, 0).getTotalLength());
        } finally {
            config.setProtocolType(protocol);
        }
    }
}
