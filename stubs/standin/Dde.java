/*
 * Stand-in (test/start support, not part of the app): capital flow (资金流) and DDX (大单动向) of the stand-in
 * market, computed from the trades the instruments keep (ticks.csv for the trade date, past_ticks.csv for
 * the days before), as the cloud's fund flow (HttpStandIn.fundFlow) does: each trade is an active buy when it
 * traded at or above the price before it (the previous close for the day's first trade), else an active
 * sell, and its size class goes by its amount (HttpStandIn.FLOW_BOUNDS: small below 40,000 yuan, middle
 * below 200,000, large below 1,000,000, super from there). DDX of a day = (large and
 * super buy volume - large and super sell volume) / float shares, in percent; the DDX of several days is
 * the sum over the last kept days. Answers: 5008 (DdxQuery, read by RecordGroupBlock/PriceEntry) and the
 * ranking fields 102-105 (Fields.value: DDX of 1, 3, 10 days, the main force's net inflow in 10,000 yuan).
 * A 5008 brings the 105 flow snapshot of its securities along, pushed (Dde.snapshot): the stock's DDE screen takes it
 * through its listener (DdxMessageHandler) and fills its flow table and pie from it.
 * 5008 answers in yuan: the stock's DDE screen (StockDDEActivity.setValueText) divides its DDX figures by the
 * screen's unit (10,000, or 100,000,000 for an index) and labels them with that unit, as it does the flow amounts.
 */
package standin;

import com.wellebex.message.codec.KeyValueMessage;

import java.util.List;

/**
 * DDX and capital flow.
 */
public final class Dde {

    /** Function number of the DDX query. */
    static final int DDX = 5008;

    /** Function number of the flow snapshot (com.wellebex.a.c.a.a.indicator.BondMarketData). */
    static final int FLOW = 105;

    /** Size classes, as the fund-flow screen's rows go: small, middle, large, super. */
    static final int SMALL = 0, MIDDLE = 1, LARGE = 2, SUPER = 3;

    private Dde() {
    }

    /**
     * A day's flow: per size class the amount (yuan) and volume (shares) actively bought and sold;
     * [class][0] buy amount, [1] sell amount, [2] buy volume, [3] sell volume.
     */
    static double[][] flow(List<Instrument.Tick> ticks, double prevClose) {
        double[][] f = new double[4][4];
        if (ticks == null || ticks.isEmpty()) {
            return f;
        }
        double before = prevClose;
        for (Instrument.Tick t : ticks) {
            boolean buy = t.price >= before;
            before = t.price;
            double amount = t.price * t.volume;
            int size = SMALL;
            while (size < HttpStandIn.FLOW_BOUNDS.length && amount >= HttpStandIn.FLOW_BOUNDS[size]) {
                size++;
            }
            f[size][buy ? 0 : 1] += amount;
            f[size][buy ? 2 : 3] += t.volume;
        }
        return f;
    }

    /** The flow of the trade date. */
    public static double[][] today(Instrument i) {
        return flow(i.ticks(), i.prevClose);
    }

    /** DDX of one day's flow, in percent of the float shares. */
    static double ddx(double[][] f, long floatShares) {
        if (floatShares <= 0) {
            return 0;
        }
        double net = f[LARGE][2] + f[SUPER][2] - f[LARGE][3] - f[SUPER][3];
        return net / floatShares * 100;
    }

    /** DDX summed over the last days whose trades are kept (up to the trade date), rounded to 3 decimals. */
    public static double ddx(Instrument i, int days) {
        List<Integer> kept = i.tradedDays();
        double sum = 0;
        for (int k = Math.max(0, kept.size() - days); k < kept.size(); k++) {
            int date = kept.get(k);
            List<Instrument.Tick> ticks = date == i.tradeDate ? i.ticks() : i.pastTicks.get(date);
            sum += ddx(flow(ticks, i.closeBefore(date)), i.floatShares);
        }
        return Math.round(sum * 1000) / 1000.0;
    }

    /** The main force's (large and super orders) net inflow of the trade date, in 10,000 yuan, 2 decimals. */
    public static double netInflow(Instrument i) {
        double[][] f = today(i);
        double net = f[LARGE][0] + f[SUPER][0] - f[LARGE][1] - f[SUPER][1];
        return Math.round(net / 100) / 100.0;
    }

    /**
     * The main force's net inflow (large and super buy amount - sell amount), in yuan, summed over the last
     * days whose trades are kept (up to the trade date), rounded to the yuan.
     */
    public static double netAmount(Instrument i, int days) {
        List<Integer> kept = i.tradedDays();
        double sum = 0;
        for (int k = Math.max(0, kept.size() - days); k < kept.size(); k++) {
            int date = kept.get(k);
            double[][] f = flow(date == i.tradeDate ? i.ticks() : i.pastTicks.get(date), i.closeBefore(date));
            sum += f[LARGE][0] + f[SUPER][0] - f[LARGE][1] - f[SUPER][1];
        }
        return Math.round(sum);
    }

    /**
     * 5008: per security the request names (header, count, then 20-byte entries): its identifier and its
     * DDX figures in yuan (netAmount) of 3 and 10 days and of the day (the value DdxQuery.getValue reads).
     */
    static byte[] query(Quotes quotes, byte[] request) throws Refused {
        List<Instrument> list = quotes.securities(request);
        LittleEndian out = new LittleEndian().bytes(Quotes.header(request)).i16(list.size()).i16(0);
        for (Instrument i : list) {
            out.bytes(Quotes.id(i).toBytes()).f32(netAmount(i, 3)).f32(netAmount(i, 10)).f32(netAmount(i, 1));
        }
        return out.toBytes();
    }

    /**
     * 105, pushed (sequence 0) along with the answer to a 5008: per security the query names (header, count, then
     * 358-byte entries, com.wellebex.quote.snapshot.SnapshotBlock) its identifier, 30 bytes of quote fields the
     * screen does not read (left 0), then five 64-byte sections (PriceSection): the day's total, then small,
     * middle, large and super orders, each with the amount (yuan) actively bought, sold and the net in its
     * fields 0, 1 and 4 (FlowDataUpdater reads them as 流入, 流出, 净额).
     */
    static KeyValueMessage snapshot(Quotes quotes, byte[] request) throws Refused {
        List<Instrument> list = quotes.securities(request);
        LittleEndian out = new LittleEndian().i16(FLOW).i16(0).i32(FLOW).bytes(Quotes.id(list.get(0)).toBytes())
                .i16(list.size()).i16(0);
        for (Instrument i : list) {
            double[][] f = today(i);
            double[] day = new double[2];
            for (double[] size : f) {
                day[0] += size[0];
                day[1] += size[1];
            }
            out.bytes(Quotes.id(i).toBytes()).zeros(30);
            for (double[] size : new double[][] {day, f[SMALL], f[MIDDLE], f[LARGE], f[SUPER]}) {
                out.f32(size[0]).f32(size[1]).zeros(8).f32(size[0] - size[1]).zeros(44);
            }
        }
        KeyValueMessage m = new KeyValueMessage();
        m.setInt("11", 0);
        m.setInt("3", 1);
        m.setFunctionId(FLOW);
        m.setPartition(SocketServer.QUOTES);
        m.setBytes("8", out.toBytes());
        return m;
    }
}
