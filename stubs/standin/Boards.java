/*
 * Stand-in (test/start support, not part of the app): the quote lists of kinds filtered by a listing flag (function
 * 5021, com.wellebex.a.c.a.a.indicator.StockQueryRequest, sent by TradeRequests.sendRawPacket /
 * requestSortedQuotes): the science-tech board's CDR page (KcbCdrMarketStockView: kind 0x1106, flag bit 49) and the
 * growth board's registration page (CybRegisterStockView: 0x120D, bit 53), and the Stock Connect boards
 * (HkShMainBordView, HkSzMainBordView, HkSzMainView: 0x1101 mask 0x50, 0x2601 mask 0xA0, 0x2701 mask 0x300000,
 * 0x1201 mask 0x3000000). The flags come from data/listing_flags.csv (cdr: bit 49, registered: bit 53,
 * sh_connect: bit 4, hk_sh_connect: bit 5, hk_sz_connect: bit 20, sz_connect: bit 24). The answer is laid out as
 * the rankings (5009).
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.quote.snapshot2.ValueCodec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flagged board lists.
 */
final class Boards {

    /** Function number of the flagged list. */
    static final int FLAGGED = 5021;

    private static Map<String, Long> flags;

    private Boards() {
    }

    /** The listing flags of a code (bits: 49 CDR, 53 registration system, 4/5/20/24 Stock Connect). */
    static synchronized long flagsOf(String code) throws Refused {
        if (flags == null) {
            Map<String, Long> read = new HashMap<>();
            try {
                File file = new File(StandIns.directory(), "data" + File.separator + "listing_flags.csv");
                for (String[] r : file.isFile() ? Csv.read(file) : new ArrayList<String[]>()) {
                    long bits = 0;
                    for (String f : r[1].split("\\s+")) {
                        bits |= "cdr".equals(f) ? 1L << 49 : "registered".equals(f) ? 1L << 53 : 0;
                        bits |= "sh_connect".equals(f) ? 1L << 4 : "hk_sh_connect".equals(f) ? 1L << 5 : 0;
                        bits |= "hk_sz_connect".equals(f) ? 1L << 20 : "sz_connect".equals(f) ? 1L << 24 : 0;
                    }
                    read.put(r[0], bits);
                }
            } catch (IOException e) {
                throw new Refused(Refused.NOT_ALLOWED, "上市标志读取失败: " + e.getMessage());
            }
            flags = read;
        }
        Long f = flags.get(code);
        return f == null ? 0 : f;
    }

    /**
     * The form the app reads a field in: the answer is read as protocol 64 (QuoteResponseHandler), where the
     * fields of Shanghai and Shenzhen securities are wide (ValueCodec.MODE_WIDE, RecordFields), others normal.
     */
    static Fields.Form form(byte tag, Instrument i) {
        int market = i.type & 0xFF00;
        if (market != 0x1100 && market != 0x1200 && market != 0x1300) {
            return Fields.valueCodec(tag);
        }
        byte[] zero = new byte[32];
        ValueCodec.setMode(ValueCodec.MODE_WIDE);
        try {
            Object v = ValueCodec.readValue(tag, zero, 0);
            return new Fields.Form(ValueCodec.valueLength(tag, zero, 0), v == null ? null : v.getClass());
        } finally {
            ValueCodec.setMode(ValueCodec.MODE_NORMAL);
        }
    }

    /**
     * 5021: header, then (EncodablePacket) the field tags (length and bytes), a sequence, the sort field, the
     * first row, the rows wanted, the order (0 ascending), a ready byte, the kinds (count after the mask), the
     * flag mask, the kinds. The securities of those kinds that carry a flag of the mask (all when 0), sorted.
     */
    static byte[] query(Market market, byte[] request) throws Refused {
        byte[] header = Quotes.header(request);
        int pos = 20; // after the header and the item count, as the rankings' requests
        if (Boolean.getBoolean("standin.trace")) {
            System.out.println("standin: flagged list request " + java.util.Arrays.toString(request));
        }
        if (request.length < pos + 2) {
            throw new Refused(Refused.NOT_ALLOWED, "行情列表请求报文不完整");
        }
        int dataLength = ByteUtil.readShortLE(request, pos);
        pos += 2;
        if (request.length < pos + dataLength + 22) {
            throw new Refused(Refused.NOT_ALLOWED, "行情列表请求报文不完整");
        }
        byte[] wanted = new byte[dataLength];
        System.arraycopy(request, pos, wanted, 0, dataLength);
        pos += dataLength + 2;
        int sortTag = ByteUtil.readIntLE(request, pos);
        int first = ByteUtil.readShortLE(request, pos + 4);
        int rows = ByteUtil.readShortLE(request, pos + 6);
        boolean descending = request[pos + 8] != 0;
        int kinds = ByteUtil.readShortLE(request, pos + 10);
        long mask = ByteUtil.readIntLE(request, pos + 12) & 0xFFFFFFFFL | (long) ByteUtil.readIntLE(request, pos + 16) << 32;
        pos += 20;
        List<Integer> types = new ArrayList<>();
        for (int k = 0; k < kinds && pos + 2 <= request.length; k++, pos += 2) {
            types.add(ByteUtil.readUnsignedShortLE(request, pos));
        }
        if (sortTag > 10000 && sortTag < 20000) {
            sortTag -= 10000;
        }
        Market.Figure figure = Quotes.figure(sortTag);
        if (Boolean.getBoolean("standin.trace")) {
            System.out.println("standin: flagged list of " + types + " mask " + Long.toHexString(mask) + " from " + first
                    + " rows " + rows + " by " + figure + " fields " + java.util.Arrays.toString(wanted));
        }
        List<Instrument> chosen = new ArrayList<>();
        for (Instrument i : market.all()) {
            if (types.contains(i.type) && (mask == 0 || (flagsOf(i.code) & mask) != 0)) {
                chosen.add(i);
            }
        }
        Comparator<Instrument> byFigure = Comparator.comparingDouble(figure::of);
        chosen.sort((descending ? byFigure.reversed() : byFigure).thenComparing(i -> i.code));
        int from = Math.max(0, Math.min(first, chosen.size()));
        int to = rows <= 0 ? chosen.size() : Math.min(chosen.size(), from + rows);
        LittleEndian out = new LittleEndian().bytes(header).i16(to - from).i16(0).i16(wanted.length).bytes(wanted);
        for (int k = from; k < to; k++) {
            Instrument i = chosen.get(k);
            out.bytes(Quotes.id(i).toBytes());
            for (byte tag : wanted) {
                Fields.write(out, tag, Fields.rankValue(Fields.tag(tag), i, market), form(tag, i));
            }
            out.i32(k + 1);
        }
        return out.toBytes();
    }
}
