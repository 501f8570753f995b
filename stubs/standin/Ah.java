/*
 * Stand-in (test/start support, not part of the app): the A/H price comparison of the stand-in market
 * (function 5005, read by the app as AhComparisonReport through EntryListPacket / SecurityEntry): the
 * companies listed both as an A share (Shanghai or Shenzhen, type 0x11xx / 0x12xx) and as an H share (Hong
 * Kong main board, 0x21xx), paired by their name in instruments.csv. Each entry: the A share's identifier,
 * name, 0 (not read), its last price; the H share's identifier, name, 0 (not read), its last price, 0; prices
 * at the quote scale (the level the market info gives every kind).
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A/H pairs.
 */
final class Ah {

    /** Function number of the A/H comparison. */
    static final int AH = 5005;

    private Ah() {
    }

    /** The pairs of the market, A share first, in the order of the A shares in instruments.csv. */
    static List<Instrument[]> pairs(Market market) {
        List<Instrument[]> pairs = new ArrayList<>();
        for (Instrument a : market.all()) {
            int exchange = a.type & 0xFF00;
            if (a.isIndex() || (exchange != 0x1100 && exchange != 0x1200)) {
                continue;
            }
            for (Instrument h : market.all()) {
                if ((h.type & 0xFF00) == 0x2100 && h.name.equals(a.name)) {
                    pairs.add(new Instrument[] {a, h});
                }
            }
        }
        return pairs;
    }

    /** 5005: the request's header, then a short pair (sort, rows); answered with at most rows pairs. */
    static byte[] query(Market market, byte[] request) throws Refused {
        byte[] header = Quotes.header(request);
        int rows = request.length >= 20 ? ByteUtil.readShortLE(request, 18) : 0;
        List<Instrument[]> pairs = pairs(market);
        if (rows > 0 && pairs.size() > rows) {
            pairs = pairs.subList(0, rows);
        }
        LittleEndian out = new LittleEndian().bytes(header).i16(pairs.size()).i16(0);
        for (Instrument[] p : pairs) {
            out.bytes(Quotes.id(p[0]).toBytes()).text(p[0].name, 24, StandardCharsets.UTF_8).i32(0).price(p[0].last());
            out.bytes(Quotes.id(p[1]).toBytes()).text(p[1].name, 24, StandardCharsets.UTF_8).i32(0).price(p[1].last())
                    .i32(0);
        }
        return out.toBytes();
    }
}
