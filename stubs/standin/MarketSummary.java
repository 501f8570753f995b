/*
 * Stand-in (test/start support, not part of the app): the market summary (function 5018, the app's
 * com.wellebex.a.c.a.a.indicator.MarketSummaryReport, laid out and read as the rankings 5009): the blocks of
 * the market type the request asks for, by their change, with the block-list fields (name 113, code 114,
 * change 112, the members that rose and fell most 108/116/110 and 109/119/111: Fields.blockValue). The
 * quote page's industry row (HuShenMainView, 0xa504), the region list (RegionView) and the bond page
 * (BondMainView, a bond market type) ask for it. The data's blocks are sectors (type 0xA500) without a
 * finer kind, so every block kind (0xA5xx) is answered with all of them; a security market type gets the
 * blocks all of whose members are of it. A request that names a block (RegionView's sort inside a region)
 * gets that block's members as a ranking (5009) answers them; a key without a block's code (RegionView's
 * region kind) names none.
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Market summaries.
 */
final class MarketSummary {

    /** Function number of the market summary. */
    static final int SUMMARY = 5018;

    private MarketSummary() {
    }

    /** 5018: the request as a ranking's (market type, first row, rows, order, sort field, keys, fields). */
    static byte[] query(Quotes quotes, byte[] request) throws Refused {
        byte[] header = Quotes.header(request);
        int pos = 20;
        if (request.length < pos + 18) {
            throw new Refused(Refused.NOT_ALLOWED, "市场汇总请求报文不完整");
        }
        int type = ByteUtil.readUnsignedShortLE(request, pos);
        int first = ByteUtil.readShortLE(request, pos + 2);
        int rows = ByteUtil.readShortLE(request, pos + 4);
        boolean descending = request[pos + 6] != 0;
        int keyCount = ByteUtil.readShortLE(request, pos + 14);
        pos += 16;
        for (int k = 0; k < keyCount && pos + Identifier.LENGTH <= request.length; k++, pos += Identifier.LENGTH) {
            if (quotes.market().block(new Identifier(request, pos).getCode()) != null) {
                return quotes.ranking(request);
            }
        }
        int dataLength = pos + 2 <= request.length ? ByteUtil.readShortLE(request, pos) : 0;
        pos += 2;
        byte[] wanted = new byte[Math.max(0, Math.min(dataLength, request.length - pos))];
        System.arraycopy(request, pos, wanted, 0, wanted.length);

        int mask = (type & 0xFF) == 0 ? 0xFF00 : 0xFFFF;
        List<Market.Block> list = new ArrayList<>();
        for (Market.Block b : quotes.market().blocks()) {
            boolean of = (type & 0xFF00) == Market.Block.TYPE;
            if (!of && !b.members.isEmpty()) {
                of = true;
                for (Instrument i : b.members) {
                    of &= (i.type & mask) == (type & mask);
                }
            }
            if (of) {
                list.add(b);
            }
        }
        Comparator<Market.Block> byRatio = Comparator.comparingDouble(Market.Block::ratio);
        list.sort(descending ? byRatio.reversed() : byRatio);
        int from = Math.max(0, Math.min(first, list.size()));
        int to = rows <= 0 ? list.size() : Math.min(list.size(), from + rows);
        LittleEndian out = new LittleEndian().bytes(header).i16(to - from).i16(0).i16(wanted.length).bytes(wanted);
        for (int k = from; k < to; k++) {
            Market.Block b = list.get(k);
            out.bytes(new Identifier(b.code, Market.Block.TYPE).toBytes());
            for (byte tag : wanted) {
                Fields.write(out, tag, Fields.blockValue(Fields.tag(tag), b), Fields.valueCodec(tag));
            }
            out.i32(k + 1);
        }
        return out.toBytes();
    }
}
