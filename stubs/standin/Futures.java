/*
 * Stand-in (test/start support, not part of the app): futures contracts of the stand-in market (market
 * 0x4xxx of com.wellebex.protocol.Identifier; China Financial Futures Exchange 0x4500, its stock index
 * futures 0x4501, as the app's "futures_market" menu names them) and stock options (market 0x7xxx: the
 * Shanghai options 0x7100 of StockOptionActivity, ETF options 0x7101) and global indices (market 0x5xxx:
 * Asia-Pacific 0x5100 and Europe/America 0x5200, the tabs of GlobalIndexActivity; outer futures of COMEX 0x5310
 * (metals 0x5311) and NYMEX 0x5320 (energy 0x5321), the tabs of OuterDiscActivity), whose list fields are read alike.
 * Their previous settlement is the instrument's previous close, their trades are ticks (volumes in contracts), their open interest is
 * data/futures.csv. The futures list (FuturesPaiming / FuturesQuoteView, through QuoteCellBuilder) reads
 * the fields 46/47/48 open/high/low, 50 volume, 51 amount, 77 previous settlement (of an index: previous close),
 * 78 the day's settlement (its volume-weighted average price),
 * 98 open interest and 84 the open interest at the previous settlement (日增 = 98 - 84).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Futures figures.
 */
final class Futures {

    private Futures() {
    }

    static boolean isFuture(Instrument i) {
        return (i.type & 0xF000) == 0x4000 || (i.type & 0xF000) == 0x5000 || (i.type & 0xF000) == 0x7000;
    }

    /** Open interest per contract code: {at the previous settlement, now}. */
    static Map<String, long[]> read(File file) throws IOException {
        Map<String, long[]> map = new HashMap<>();
        if (file.exists()) {
            for (String[] r : Csv.read(file)) {
                map.put(r[0], new long[] {Long.parseLong(r[1]), Long.parseLong(r[2])});
            }
        }
        return map;
    }

    /** The figure of a list field for a contract, or null where the stock figure (Fields.value) holds. */
    static Object value(int tag, Instrument i, Market market) {
        long[] interest = market.openInterest.get(i.code);
        switch (tag) {
            case 46:
                return Math.round(i.open() * Market.SCALE);
            case 47:
                return Math.round(i.high() * Market.SCALE);
            case 48:
                return Math.round(i.low() * Market.SCALE);
            case 50:
                return i.volume();
            case 51:
                return i.amount();
            case 77: // previous settlement
                return Math.round(i.prevClose * Market.SCALE);
            case 78: // settlement: the day's volume-weighted average price
                return i.volume() == 0 ? null : Math.round(i.amount() / i.volume() * Market.SCALE);
            case 98:
                return interest == null ? null : interest[1];
            case 84:
                return interest == null ? null : interest[0];
            default:
                return null;
        }
    }

    /** Names of the futures exchanges and kinds (market info, 5006), null for others. */
    static String name(int type) {
        switch (type) {
            case 0x4500:
                return "中国金融期货交易所";
            case 0x4501:
                return "股指期货";
            case 0x5100:
                return "亚太指数";
            case 0x5200:
                return "欧美指数";
            case 0x5310:
                return "COMEX";
            case 0x5311:
                return "金属";
            case 0x5320:
                return "NYMEX";
            case 0x5321:
                return "能源";
            case 0x7100:
                return "上海期权";
            case 0x7101:
                return "ETF期权";
            default:
                return null;
        }
    }
}
