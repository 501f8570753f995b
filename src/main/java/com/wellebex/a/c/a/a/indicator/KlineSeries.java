/*
 * Holds a series of price bars decoded from a StockDayList body, regroups them into multi-bar
 * periods when asked, applies price adjustments from ex-rights records and derives moving
 * averages, EMAs and a set of indicator objects from the result. The load paths (parseBytes,
 * reloadFromRaw, mergeWith and the reparse inside each adjustment method) run the same steps in
 * order: take the packet items as bars, fill zero open, high and low, regroup by the static
 * periodType, then recompute indicators. The adjustment methods rewrite bar prices in place and
 * set the adjusted flag, which makes the next adjustment or reload reparse the stored raw body
 * first. Range queries and current-bar getters read bars and the MA series and divide prices by
 * scale for display. The static period setters configure indicator classes shared by every series.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockday.CodeInfo;
import com.wellebex.stockday.IntPair;
import com.wellebex.stockday.StockDayData;
import com.wellebex.stockday.StockDayList;
import com.wellebex.a.c.a.a.i.indicator.AdaptiveTrendIndicator;
import com.wellebex.a.c.a.a.i.indicator.BiasIndicator;
import com.wellebex.a.c.a.a.i.indicator.BollingerBands;
import com.wellebex.a.c.a.a.i.indicator.CciIndicator;
import com.wellebex.a.c.a.a.i.indicator.DmiIndicator;
import com.wellebex.a.c.a.a.i.indicator.KdjIndicator;
import com.wellebex.a.c.a.a.i.indicator.MacdIndicator;
import com.wellebex.a.c.a.a.i.indicator.MacdIndicator2;
import com.wellebex.a.c.a.a.i.indicator.MovingAverageCalculator;
import com.wellebex.a.c.a.a.i.indicator.MovingAverageIndicator;
import com.wellebex.a.c.a.a.i.indicator.MultiPeriodAverage;
import com.wellebex.a.c.a.a.i.indicator.ObvIndicator;
import com.wellebex.a.c.a.a.i.indicator.RateOfChangeEma;
import com.wellebex.a.c.a.a.i.indicator.RsiIndicator;
import com.wellebex.a.c.a.a.i.indicator.SumWindowIndicator;
import com.wellebex.a.c.a.a.i.indicator.UpDownCountIndicator;
import com.wellebex.a.c.a.a.i.indicator.UpDownVolumeIndicator;
import com.wellebex.a.c.a.a.i.indicator.WilliamsRIndicator;
import com.wellebex.a.c.a.a.i.packet.entry.OhlcRecord;
import com.wellebex.a.c.a.a.i.packet.entry.QuoteEntry;
import com.wellebex.a.c.a.a.i.report.ExRightsMessage;
import com.wellebex.a.c.a.a.i.report.ReportEntry;
import com.wellebex.a.c.a.a.i.report.ReportRecord;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Extends BaseMarketData, whose packet, scale, currentIndex and raw data it reads; currentIndex
 * selects the bar that the single-value getters report.
 */
public class KlineSeries extends BaseMarketData {
    /**
     * Created and registered with addItem only by the size-based constructors; the marker and
     * byte-array constructors leave it null, and setSource, setPeriod, setLength and setCycleType
     * dereference it.
     */
    protected CodeInfo dataStore;

    /**
     * Static, so one value is shared by every KlineSeries: setCycleType on any instance changes
     * how rebuildPeriodBars groups bars in all of them. A value of 1 leaves bars ungrouped.
     */
    private static int periodType = 1;
    private ObvIndicator bbiIndicator;
    private CciIndicator biasIndicator;
    private MultiPeriodAverage bollIndicator;
    private MovingAverageCalculator dmaIndicator;
    private BollingerBands dmiIndicator;
    /**
     * One list per maPeriods entry, in the same order, each holding one simple moving average of
     * close per bar in raw scaled units; entries before a period is filled are 0.
     */
    private List<List<Float>> maSeries;
    /**
     * Per-bar mean volume over the last 5 bars, 0 for the first four bars.
     */
    protected List<Float> shortAverages;
    /**
     * Per-bar mean volume over the last 10 bars, 0 for the first nine; filled in the same pass as
     * shortAverages.
     */
    protected List<Float> longAverages;
    /**
     * Shared two-decimal format from SecurityInfoTable, used by getPreviousText.
     */
    protected DecimalFormat priceFormat = SecurityInfoTable.twoDecimalFormat;
    private MovingAverageIndicator volumeIndicator;
    private AdaptiveTrendIndicator obvIndicator;
    private UpDownVolumeIndicator vrIndicator;
    private RateOfChangeEma psyIndicator;
    /**
     * Maps each emaPeriods value to its EMA list, one value per bar, already divided by scale,
     * unlike maSeries.
     */
    private HashMap<Integer, ArrayList<Double>> emaSeries;
    private KdjIndicator maIndicator;
    private MacdIndicator2 kdjIndicator;
    private BiasIndicator macdIndicator;
    private DmiIndicator atrIndicator;
    private MacdIndicator cdpIndicator;
    private RsiIndicator wrIndicator;
    private WilliamsRIndicator cciIndicator;
    private SumWindowIndicator trixIndicator;
    private UpDownCountIndicator rsiIndicator;
    /**
     * Periods for maSeries, 5, 10 and 30 from the static initializer and replaceable with
     * setMaPeriods. recomputeIndicators reads its length without a null check, so it has to stay
     * non-null.
     */
    private static int[] maPeriods;
    /**
     * EMA periods; with 5 the smoothing factor is 2/(1+5) = 1/3.
     */
    private static int[] emaPeriods = { 5, 10, 30 };
    /**
     * Pushed into SumWindowIndicator's static periods on every recomputeIndicators, so periods set
     * on that class elsewhere are replaced at the next recompute.
     */
    private static int[] trixPeriods = { 26 };
    /**
     * Working bars, assumed ascending by date by the adjustment code; reassigned to the packet's
     * items on each load, to a new grouped list when periodType is above 1, and edited in place by
     * the adjustment methods.
     */
    protected List<StockDayData> bars = new ArrayList<>();

    /**
     * Set by any adjustment method that gets past its lookups; tells the next adjustment or
     * reloadFromRaw that bars no longer match the raw body.
     */
    private boolean adjusted = false;
    /**
     * Decoding flag for setBody; set only by enableCompression.
     */
    private boolean compressed = false;

    /**
     * Uses 1026 for both base sizes and creates the dataStore.
     */
    public KlineSeries() {
        this(1026, 1026);
    }

    /**
     * The sizes go to BaseMarketData unchanged; dataStore is created and added with addItem so the
     * later setters on it have a target.
     */
    protected KlineSeries(int cache_size2, int buffer_size) {
        super(cache_size2, buffer_size);
        this.dataStore = new CodeInfo();
        addItem(this.dataStore);
    }

    /**
     * Decodes the stored raw body again with the one-argument StockDayList constructor; the
     * adjustment methods and reloadFromRaw use it to get unadjusted bars back.
     */
    protected StockDayList parseRawData(byte[] data) throws Exception {
        return new StockDayList(data);
    }

    /**
     * Decodes with the given flag, then calls refresh before reading the items, and runs fill,
     * regroup and recompute in that order. On any exception the name becomes an error text, the
     * trace is printed and false is returned; packet and bars may already hold the new list by
     * then.
     */
    protected boolean parseBytes(byte[] src_16, boolean decrypt_16) {
        try {
            this.packet = new StockDayList(src_16, decrypt_16);
            refresh();
            this.bars = ((StockDayList) this.packet).getItems();
            fillZeroPrices();
            rebuildPeriodBars();
            recomputeIndicators();

            return true;
        } catch (Exception e) {
            setName("K线报文解包失败！");
            ThrowableExtension.printStackTrace(e);
        }

        return false;
    }

    /**
     * Passes 1040 for both base sizes and creates no dataStore or bars content.
     */
    protected KlineSeries(byte marker) {
        super(1040, 1040);
    }

    /**
     * Open is filled first so the high and low checks can fall back to it: a bar with open, high
     * and low 0 and close 1250 ends with all four at 1250. A bar whose close is also 0 stays at 0.
     */
    protected final void fillZeroPrices() {
        for (int i = 0; i < this.bars.size(); i++) {
            if (this.bars.get(i).getOpen() == 0) {
                this.bars.get(i).setOpen(this.bars.get(i).getClose());
            }
            if (this.bars.get(i).getHigh() == 0) {
                this.bars.get(i).setHigh(this.bars.get(i).getOpen());
            }
            if (this.bars.get(i).getLow() == 0) {
                this.bars.get(i).setLow(this.bars.get(i).getOpen());
            }
        }
    }

    /**
     * Decodes body at once with sequence 1026 and decoding flag false.
     */
    public KlineSeries(byte[] body) {
        this(body, 1026, false);
    }

    /**
     * Takes seconds, not milliseconds, and formats the day in GMT+8 as a yyyyMMdd int, so a time
     * late in the UTC day can land on the next calendar day. Returns 0 if formatting or parsing
     * fails.
     */
    public static int toDateInt(long timestamp) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return Integer.parseInt(df.format(Long.valueOf(timestamp * 1000L)));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return 0;
    }

    /**
     * Parses dateInt as yyyyMMdd in the default zone and returns a first and last day pair for two
     * cycle types; any other cycleType or an unparsable date gives null, which makes
     * adjustWithWeights stop.
     */
    public static IntPair buildDateRange(int dateInt, short cycleType) {
        String dateStr = String.valueOf(dateInt);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Moves to the Monday of the same Calendar week, then four days on to Friday.
            // Calendar.MONDAY is 2, so a Wednesday (4) gives offset -2; a Sunday (1) gives +1 and
            // maps to the following Monday.
            if (cycleType == 128) {
                int mondayOffset = Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_MONTH, mondayOffset);
                int mondayDate = Integer.valueOf(sdf.format(calendar.getTime())).intValue();
                calendar.add(Calendar.DAY_OF_MONTH, 4);
                int fridayDate = Integer.valueOf(sdf.format(calendar.getTime())).intValue();
                return new IntPair(mondayDate, fridayDate);
            }
            // Start is day 1; end is day 1 of the next month minus one day, so months of 28 to 31
            // days come out right.
            if (cycleType == 144) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int monthStart = Integer.valueOf(sdf.format(calendar.getTime())).intValue();
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                int monthEnd = Integer.valueOf(sdf.format(calendar.getTime())).intValue();
                return new IntPair(monthStart, monthEnd);
            }
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return null;
    }

    /**
     * Moves every bar dated before each record's day down by (price - close*scale +
     * low*scale*factor) / (1 + factor), with factor = record open + high and the record fields
     * used as they stand. With scale 100, record close 0.5, low 0 and factor 0.1, a price of 1000
     * becomes (1000 - 50) / 1.1 = 863 after truncation. Records are applied in list order and
     * their effects compound. Each field is computed from its own old value, whatever the local
     * variable is called.
     */
    private void applyAdjustment(QuoteEntry rights) {
        Calendar.getInstance();
        for (int i = 0; i < rights.records.size(); i++) {
            OhlcRecord item = rights.records.get(i);
            int date = toDateInt(item.time);
            // Needs at least one bar; records dated before the first bar are skipped.
            if (date >= this.bars.get(0).getDate()) {
                for (StockDayData bar : this.bars) {
                    int barDate = bar.getDate();
                    if (barDate < date) {
                        float factor = item.open + item.high;
                        float open = bar.getOpen() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setOpen((int) (open / (1.0F + factor)));
                        float high = bar.getClose() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setClose((int) (high / (1.0F + factor)));
                        float low = bar.getHigh() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setHigh((int) (low / (1.0F + factor)));
                        float close = bar.getLow() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setLow((int) (close / (1.0F + factor)));
                    }
                }
            }
        }
        recomputeIndicators();
    }

    /**
     * Like the other static set*Periods methods, forwards to a class-wide setter of the indicator
     * type shown, shared by every series, and triggers no recompute here.
     */
    public static void setWrPeriods(int[] periods) {
        RsiIndicator.setPeriods(periods);
    }

    public static void setCciPeriods(int[] periods) {
        WilliamsRIndicator.setPeriods(periods);
    }

    public static void setRsiPeriods(int[] periods) {
        UpDownCountIndicator.setPeriods(periods);
    }

    /**
     * Stores the array itself, not a copy; existing maSeries keep the old layout until the next
     * recomputeIndicators, and the lookups tolerate that through their size checks.
     */
    public static void setMaPeriods(int[] data) {
        maPeriods = data;
    }

    /**
     * Merges the count bars ending at startIndex into the first bar of that window, which is
     * changed in place and returned. That bar takes the close of the last bar, the highest high,
     * the lowest low and the summed volume and turnover; its open and date stay. With count 3 and
     * startIndex 5, bars 3 to 5 merge into bar 3. Returns null when startIndex is negative or past
     * the last index, and needs startIndex + 1 >= count for subList.
     */
    private StockDayData mergeBars(int startIndex, int count) {
        int size = this.bars.size();
        if ((startIndex < 0) || (size - 1 < startIndex)) {
            return null;
        }
        // subList is a view, so the merged bar is the same object as bars[startIndex + 1 - count]
        // and stays in bars until the caller replaces the list.
        List<StockDayData> list = this.bars.subList(startIndex + 1 - count, startIndex + 1);
        StockDayData k = list.get(0);
        k.setClose(list.get(list.size() - 1).getClose());
        int high = k.getHigh();
        int low = k.getLow();
        long turnover = k.getAmount();
        long volume = k.getVolume();
        for (int i = 1; i < list.size(); i++) {
            StockDayData one = list.get(i);
            if (high < one.getHigh()) {
                high = one.getHigh();
            }
            if (low > one.getLow()) {
                low = one.getLow();
            }
            volume += one.getVolume();
            turnover += one.getAmount();
        }
        k.setHigh(high);
        k.setLow(low);
        k.setAmount(turnover);
        k.setVolume(volume);
        return k;
    }

    public static void setKdjPeriods(int[] periods) {
        MacdIndicator2.setPeriods(periods);
    }

    public static void setEmaPeriods(int[] periods) {
        KdjIndicator.setPeriods(periods);
    }

    public static void setMacdPeriods(int[] periods) {
        BiasIndicator.setPeriods(periods);
    }

    public static void setDmiPeriods(int[] periods) {
        BollingerBands.setDefaults(periods);
    }

    public static void setCdpPeriods(int[] periods) {
        MacdIndicator.setDefaults(periods);
    }

    public static void setVrPeriods(int[] periods) {
        UpDownVolumeIndicator.setPeriods(periods);
    }

    /**
     * Highest MA value at index across all series, truncated to int, in raw units. Zero entries
     * never win because the value starts at 0: MAs 0, 1200 and 1180 give 1200, and all series
     * still warming up give 0.
     */
    private int maxMaAt(int index) {
        if ((maPeriods == null) || (maPeriods.length <= 0) || (maSeries == null) || (maSeries.size() <= 0)
                || (index < 0) || (maSeries.get(0) == null) || (index >= ((List) maSeries.get(0)).size())) {
            return 0;
        }

        float value = 0.0F;
        for (int i = 0; (i < maPeriods.length) && (i < maSeries.size()); i++) {
            if ((maSeries.get(i) != null) && (index < ((List) maSeries.get(i)).size())) {
                float result = ((Float) ((List) maSeries.get(i)).get(index)).floatValue();
                if (result > value) {
                    value = result;
                }
            }
        }

        return (int) value;
    }

    public static void setVolumePeriods(int[] periods) {
        MovingAverageIndicator.setPeriods(periods);
    }

    /**
     * Raw volume of the bar at currentIndex, not divided by scale; 0 when currentIndex is outside
     * the bars.
     */
    public final long getVolume() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getVolume();
        }

        return 0L;
    }

    @Override
    public final int getCount() {
        // bars can be reassigned, so the null check keeps the range methods usable; an empty list
        // also gives 0.
        if (this.bars == null) {
            return 0;
        }
        return this.bars.size();
    }

    /**
     * Lowest non-zero MA at index, truncated to int; the first non-zero value seeds the minimum,
     * so warming-up zeros are skipped. MAs 0, 1200 and 1180 give 1180; all zeros give 0.
     */
    private int minMaAt(int index) {
        if ((maPeriods == null) || (maPeriods.length <= 0) || (maSeries == null) || (maSeries.size() <= 0)
                || (index < 0) || (maSeries.get(0) == null) || (index >= ((List) maSeries.get(0)).size())) {
            return 0;
        }

        float v = 0.0F;
        for (int i = 0; (i < maPeriods.length) && (i < maSeries.size()); i++) {
            if ((maSeries.get(i) != null) && (index < ((List) maSeries.get(i)).size())) {
                float tmp = ((Float) ((List) maSeries.get(i)).get(index)).floatValue();
                if ((tmp != 0.0F) && ((tmp < v) || (v == 0.0F))) {
                    v = tmp;
                }
            }
        }

        return (int) v;
    }

    public final String getVolumeText() {
        return "" + getVolume();
    }

    public final long getAmount() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getAmount();
        }

        return 0L;
    }

    /**
     * Reads the bar's getExtraB value at currentIndex; 0 out of range.
     */
    public final long getOpenInterest() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getExtraB();
        }

        return 0L;
    }

    public static void setAtrPeriods(int[] periods) {
        DmiIndicator.setDefaults(periods);
    }

    public static void setBiasPeriods(int[] p) {
        CciIndicator.setDefaults(p);
    }

    /**
     * The getters below hand out the live indicator objects, which stay null until the first
     * recomputeIndicators with bars and are then reused and rebound on later recomputes.
     */
    public final BiasIndicator getMacdIndicator() {
        return this.macdIndicator;
    }

    public final MovingAverageCalculator getDmaIndicator() {
        return this.dmaIndicator;
    }

    public final UpDownVolumeIndicator getVrIndicator() {
        return this.vrIndicator;
    }

    public final BollingerBands getDmiIndicator() {
        return this.dmiIndicator;
    }

    public final ObvIndicator getBbiIndicator() {
        return this.bbiIndicator;
    }

    public final MacdIndicator getCdpIndicator() {
        return this.cdpIndicator;
    }

    public final DmiIndicator getAtrIndicator() {
        return this.atrIndicator;
    }

    public final MovingAverageIndicator getVolumeIndicator() {
        return this.volumeIndicator;
    }

    public final CciIndicator getBiasIndicator() {
        return this.biasIndicator;
    }

    /**
     * Clamps an out-of-range start to 0 and an out-of-range end to the last bar, then scans close,
     * high, open and the highest MA of each bar. No bars, or a start after end, give 0.
     */
    public final double maxPriceInRange(int startVisIdx, int endVisIdx) {
        double maxPrice = 0.0D;
        if ((this.bars != null) && (this.bars.size() > 0)) {
            if ((startVisIdx < 0) || (startVisIdx >= this.bars.size())) {
                startVisIdx = 0;
            }
            if ((endVisIdx < 0) || (endVisIdx >= this.bars.size())) {
                endVisIdx = this.bars.size() - 1;
            }
            for (int realStartVisIdx = startVisIdx; realStartVisIdx <= endVisIdx; realStartVisIdx++) {
                if ((realStartVisIdx >= 0) && (realStartVisIdx < getCount())) {
                    StockDayData bar = this.bars.get(realStartVisIdx);

                    if (maxPrice < bar.getClose()) {
                        maxPrice = bar.getClose();
                    }

                    if (maxPrice < bar.getHigh()) {
                        maxPrice = bar.getHigh();
                    }

                    if (maxPrice < bar.getOpen()) {
                        maxPrice = bar.getOpen();
                    }

                    if (maxPrice < maxMaAt(realStartVisIdx)) {
                        maxPrice = maxMaAt(realStartVisIdx);
                    }

                }
            }

            // Bars and MAs are stored scaled; with scale 100 a top high of 1523 comes out as
            // 15.23.
            maxPrice /= this.scale;
        }

        return maxPrice;
    }

    /**
     * Affects only later setBody calls; the current bars are not decoded again.
     */
    public final void enableCompression() {
        this.compressed = true;
    }

    /**
     * Records bizName both as dataStore's range and as this series' identifier; the adjustment
     * methods look up records by that identifier.
     */
    public void setSource(Identifier bizName) {
        this.dataStore.setRange(bizName);
        setIdentifier(bizName);
    }

    /**
     * Mixes both directions around ruleTimestamp, which is compared directly with bar dates and so
     * has to be a yyyyMMdd int. Bars on or after ruleTimestamp go up by each record dated on or
     * before them, and bars before it go down by each record dated after them with the
     * applyAdjustment formula. Bars on neither matching side of a record are left alone.
     */
    public final void applyTradeRecords(SimplifiedExRightsReport quoteProvider, int ruleTimestamp) {
        // Any missing piece (provider, identifier, entry or record list) returns before the
        // adjusted flag or the bars change.
        if (quoteProvider == null) {
            return;
        }
        QuoteEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = quoteProvider.find(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        // Once any adjustment has run, the bars are reparsed from the original body. A new
        // adjustment then starts from raw prices instead of stacking on the previous one. The
        // reloaded bars are regrouped by periodType here. If reparsing fails, the method
        // returns and the previously adjusted bars stay.
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        for (OhlcRecord item : raw.records) {
            calendar.setTimeInMillis(item.time * 1000L);
            // Builds a yyyyMMdd int from the calendar in GMT+8, the same zone toDateInt formats
            // in, so both give the same day for the same record time.
            long newDate = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
            // Needs at least one bar; records dated before the first bar are skipped.
            if (newDate >= this.bars.get(0).getDate()) {
                for (StockDayData bar : this.bars) {
                    long oldDate = bar.getDate();
                    float factor = item.open + item.high;
                    if (oldDate >= ruleTimestamp) {
                        if (oldDate >= newDate) {
                            // Upward step, price*(1+factor) - low*scale*factor + close*scale: with
                            // scale 100, record close 0.5, low 0 and factor 0.1, 863 becomes 949.3
                            // + 50 = 999 after truncation, the downward step undone up to
                            // rounding.
                            bar.setOpen((int) (bar.getOpen() * (1.0F + factor) - item.low * this.scale * factor + item.close * this.scale));
                            bar.setClose((int) (bar.getClose() * (1.0F + factor) - item.low * this.scale * factor + item.close * this.scale));
                            bar.setHigh((int) (bar.getHigh() * (1.0F + factor) - item.low * this.scale * factor + item.close * this.scale));
                            bar.setLow((int) (bar.getLow() * (1.0F + factor) - item.low * this.scale * factor + item.close * this.scale));
                        }
                    } else if (oldDate < newDate) {
                        float open = bar.getOpen() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setOpen((int) (open / (1.0F + factor)));
                        float high = bar.getClose() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setClose((int) (high / (1.0F + factor)));
                        float low = bar.getHigh() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setHigh((int) (low / (1.0F + factor)));
                        float close = bar.getLow() - item.close * this.scale + item.low * this.scale * factor;
                        bar.setLow((int) (close / (1.0F + factor)));
                    }
                }
            }
        }
        // Runs once after all records so the indicators see the final prices.
        recomputeIndicators();
    }

    /**
     * Rebuilds each grouped bar that contains a record day from the daily bars in adjData, then
     * moves every bar before each record day down with applyAdjustment. For a cycle buildDateRange
     * doesn't handle, adjustWithWeights stops at the first record in range and only the uniform
     * pass runs.
     */
    public final void applyAdjustmentByRange(SimplifiedExRightsReport quoteProvider, IndexMarketData adjData,
            short cycle) {
        if (quoteProvider == null) {
            return;
        }
        QuoteEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = quoteProvider.find(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;
        // Order matters: adjustWithWeights reads each bar's open before applyAdjustment rewrites
        // prices.
        adjustWithWeights(raw, adjData, cycle);

        applyAdjustment(raw);
    }

    /**
     * Scales prices before each record's day by the previous record's open over this record's
     * open, with item.volume holding the record date as yyyyMMdd. Records are walked newest first
     * and the steps telescope: with record opens 1, 2 and 4, a bar before all three ends at 2/4 *
     * 1/2 * 1/1 = 1/4 of its price, and a bar between the last two at 2/4.
     */
    public final void applyRecordForward(ExRightsMessage reportData) {
        if (reportData == null) {
            return;
        }
        ReportEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = reportData.findEntry(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        int iterSize = raw.records.size();
        int barLen = this.bars.size();
        for (int i = iterSize - 1; i >= 0; i--) {
            ReportRecord item = raw.records.get(i);
            int newDate = item.volume;
            // Relies on records ascending by date: once a record falls before the first bar, the
            // break skips all older ones.
            if (newDate < this.bars.get(0).getDate()) {
                break;
            }
            float tmpRatio = item.open;
            // The first record has no predecessor, so its step uses 1 as the previous ratio.
            float lastRatio = i - 1 != -1 ? raw.records.get(i - 1).open : 1.0F;

            // Non-positive ratios are treated as 1 so no step divides by zero or flips sign.
            if (tmpRatio <= 0.0F) {
                tmpRatio = 1.0F;
            }
            if (lastRatio <= 0.0F) {
                lastRatio = 1.0F;
            }

            // Bars are assumed ascending by date. Every bar before the record date is scaled by
            // lastRatio/tmpRatio, then the loop stops. With lastRatio 1 and tmpRatio 2,
            // those prices are halved.
            for (int j = 0; j < barLen; j++) {
                StockDayData bar = this.bars.get(j);
                int oldDate = bar.getDate();
                if (oldDate >= newDate) {
                    break;
                }

                bar.setOpen((int) (bar.getOpen() * lastRatio / tmpRatio));
                bar.setClose((int) (bar.getClose() * lastRatio / tmpRatio));
                bar.setHigh((int) (bar.getHigh() * lastRatio / tmpRatio));
                bar.setLow((int) (bar.getLow() * lastRatio / tmpRatio));
            }
        }

        recomputeIndicators();
    }

    /**
     * Like applyTradeRecords but with ReportRecord ratios: bars on or after ruleTimestamp, a
     * yyyyMMdd int, are multiplied by the ratio of each record dated on or before them, and bars
     * before it are scaled by previous over current ratio for each record dated after them.
     * Records are walked oldest first, and those before the first bar are skipped with continue
     * rather than ending the loop.
     */
    public final void applyRecordWithLimit(ExRightsMessage reportData, int ruleTimestamp) {
        if (reportData == null) {
            return;
        }
        ReportEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = reportData.findEntry(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        List<ReportRecord> raws = raw.records;
        int iterSize = raws.size();
        for (int i = 0; i < iterSize; i++) {
            ReportRecord item = raws.get(i);
            int newDate = item.volume;
            if (newDate < this.bars.get(0).getDate()) {
                continue;
            }
            for (StockDayData bar : this.bars) {
                int oldDate = bar.getDate();
                // Recomputed for every bar from the same record; non-positive becomes 1.
                float tmpRatio = item.open;
                if (tmpRatio <= 0.0F) {
                    tmpRatio = 1.0F;
                }

                if (oldDate >= ruleTimestamp) {
                    if (oldDate >= newDate) {
                        bar.setOpen((int) (bar.getOpen() * tmpRatio));
                        bar.setClose((int) (bar.getClose() * tmpRatio));
                        bar.setHigh((int) (bar.getHigh() * tmpRatio));
                        bar.setLow((int) (bar.getLow() * tmpRatio));
                    }
                } else
                    if (oldDate < newDate) {
                        // Previous record's ratio, or 1 for the first record or a non-positive
                        // value; it's read from raws even when that previous record was skipped
                        // for being before the first bar.
                        float lastRatio = 1.0F;
                        if (i > 0) {
                            lastRatio = raws.get(i - 1).open;
                        }
                        if (lastRatio <= 0.0F) {
                            lastRatio = 1.0F;
                        }
                        bar.setOpen((int) (bar.getOpen() * lastRatio / tmpRatio));
                        bar.setClose((int) (bar.getClose() * lastRatio / tmpRatio));
                        bar.setHigh((int) (bar.getHigh() * lastRatio / tmpRatio));
                        bar.setLow((int) (lastRatio * bar.getLow() / tmpRatio));
                    }
            }
        }

        recomputeIndicators();
    }

    /**
     * Writes cycle to dataStore through setFirstIndex; the bars are not regrouped here.
     */
    public final void setPeriod(short cycle) {
        this.dataStore.setFirstIndex(cycle);
    }

    /**
     * Both series need a raw body and identifiers that match, else nothing changes and false is
     * returned. This series' items and data go to src's packet through appendItems, then this
     * packet takes src's items and data, and the bars are filled, regrouped and recomputed.
     * adjusted keeps its value.
     */
    public final boolean mergeWith(KlineSeries src) {
        if ((src == null) || (getRawData() == null) || (src.getRawData() == null)) {
            return false;
        }

        Identifier id1 = getIdentifier();
        Identifier id2 = src.getIdentifier();
        if ((id1 == null) || (id2 == null)
                || (!id1.matches(id2)))
            return false;
        StockDayList dest = (StockDayList) this.packet;
        StockDayList src2 = (StockDayList) src.packet;

        // src's list must hold the combined items before dest takes them with setItems.
        src2.appendItems(dest.getItems(), dest.getData());
        dest.setItems(src2.getItems(), src2.getData());
        this.packet = dest;
        this.bars = ((StockDayList) this.packet).getItems();
        fillZeroPrices();
        rebuildPeriodBars();
        recomputeIndicators();
        return true;
    }

    /**
     * Same clamping as maxPriceInRange, but the minimum starts at the start bar's low and skips
     * any price or MA that is 0 or below, so warming-up MAs don't pull it to zero. With scale 100,
     * a start low of 1480 and a later close of 1455, the result is 14.55; a start after end
     * returns the start bar's low over scale.
     */
    public final double minPriceInRange(int startVisIdx, int endVisIdx) {
        if (getCount() <= 0) {
            return 0.0D;
        }
        double lastMin = 0.0D;
        if ((this.bars != null) && (this.bars.size() > 0)) {
            if ((startVisIdx < 0) || (startVisIdx >= this.bars.size())) {
                startVisIdx = 0;
            }
            if ((endVisIdx < 0) || (endVisIdx >= this.bars.size())) {
                endVisIdx = this.bars.size() - 1;
            }
            lastMin = this.bars.get(startVisIdx).getLow();
            for (int realStartVisIdx = startVisIdx; realStartVisIdx <= endVisIdx; realStartVisIdx++) {
                if ((realStartVisIdx >= 0) && (realStartVisIdx < getCount())) {
                    StockDayData tmpDay = this.bars.get(realStartVisIdx);

                    if ((lastMin > tmpDay.getClose()) && (tmpDay.getClose() > 0)) {
                        lastMin = tmpDay.getClose();
                    }

                    if ((lastMin > tmpDay.getLow()) && (tmpDay.getLow() > 0)) {
                        lastMin = tmpDay.getLow();
                    }

                    if ((lastMin > tmpDay.getHigh()) && (tmpDay.getHigh() > 0)) {
                        lastMin = tmpDay.getHigh();
                    }

                    if ((lastMin > tmpDay.getOpen()) && (tmpDay.getOpen() > 0)) {
                        lastMin = tmpDay.getOpen();
                    }

                    if ((minMaAt(realStartVisIdx) > 0)
                            && (lastMin > minMaAt(realStartVisIdx))) {
                        lastMin = minMaAt(realStartVisIdx);
                    }

                }
            }
            lastMin /= this.scale;
        }

        return lastMin;
    }

    /**
     * Rebuilds grouped bars around record days from adjustDay's daily bars, then moves bars on or
     * after each record day up with applyAdjustmentBack. Needs the same kind of cycle as
     * applyAdjustmentByRange.
     */
    public final void applyAdjustmentBackward(SimplifiedExRightsReport quoteProvider,
            IndexMarketData adjustDay, short cycle) {
        if (quoteProvider == null) {
            return;
        }
        QuoteEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = quoteProvider.find(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        adjustWithWeights(raw, adjustDay, cycle);
        applyAdjustmentBack(raw);
    }

    // Rebuilds open, high and low of the bars inside the week or month of each ex-rights day
    // from the daily data, adjusting the days before the ex-rights day.
    private void adjustWithWeights(QuoteEntry entry, IndexMarketData adjData, short cycle) {
        Calendar.getInstance();
        // Running maximum for the day loop, reset to 0 after every bar and every record; low
        // restarts at Integer.MAX_VALUE for each bar in range.
        int high = 0;
        for (int i = 0; i < entry.records.size(); i++) {
            OhlcRecord item = entry.records.get(i);
            int newDate = toDateInt(item.time);
            if (newDate >= this.bars.get(0).getDate()) {
                IntPair dateRange = buildDateRange(newDate, cycle);
                // A cycle buildDateRange doesn't handle ends the whole method, not just this
                // record.
                if (dateRange == null) {
                    return;
                }
                // Only bars dated inside the range are rebuilt; the loop stops at the first bar
                // past the range, which assumes ascending bars.
                for (StockDayData bar : this.bars) {
                    int oldDate = bar.getDate();
                    if ((oldDate >= dateRange.getFirst()) && (oldDate <= dateRange.getSecond())) {
                        float factor = item.open + item.high;
                        List<StockDayData> dayData = adjData.bars;

                        int lastPrice = bar.getOpen();
                        int indexOfDate = -1;
                        int low = Integer.MAX_VALUE;
                        // Steps through every integer between the two yyyyMMdd bounds, so across a
                        // month change it also visits values that aren't real days; those find no
                        // daily bar and leave high, low and indexOfDate unchanged.
                        for (int ai = dateRange.getFirst(); ai <= dateRange.getSecond(); ai++) {
                            // keeps the previous index unless the matching day is the ex-rights day
                            int adIndex = indexOfDate;
                            boolean isMatchDay = false;
                            for (int j = 0; j < dayData.size(); j++) {
                                StockDayData adjustDayData = dayData.get(j);
                                int adTimestamp = adjustDayData.getDate();
                                if (adTimestamp != ai) {
                                    continue;
                                }
                                isMatchDay = true;
                                int adHigh = adjustDayData.getHigh();
                                int adLow = adjustDayData.getLow();
                                // On the record day the extremes gathered from earlier days are
                                // moved down with the applyAdjustment formula before this day's
                                // high and low are compared, so days from the record day on keep
                                // their raw prices.
                                if (adTimestamp == newDate) {
                                    adIndex = j;
                                    high = (int) ((high - item.close * this.scale
                                            + item.low * this.scale * factor) / (1.0F + factor));
                                    low = (int) ((low - item.close * this.scale
                                            + item.low * this.scale * factor) / (1.0F + factor));
                                }
                                if (high <= adHigh) {
                                    high = adHigh;
                                }

                                if (low >= adLow) {
                                    low = adLow;
                                }

                                break;
                            }

                            // When the record day has no daily bar and isn't the range start, the
                            // move-down happens at that day instead, and indexOfDate becomes its
                            // offset from the range start rather than a dayData index.
                            if (!isMatchDay && (ai != dateRange.getFirst()) && (ai == newDate)) {
                                indexOfDate = ai - dateRange.getFirst();
                                high = (int) ((high - item.close * this.scale
                                        + item.low * this.scale * factor) / (1.0F + factor));
                                low = (int) ((low - item.close * this.scale
                                        + item.low * this.scale * factor) / (1.0F + factor));
                            } else {
                                indexOfDate = adIndex;
                            }
                        }

                        // Open stays when the matched daily bar is the range's first day;
                        // otherwise the grouped bar's open is moved down with the same formula.
                        if (((indexOfDate != -1) && (indexOfDate < dayData.size())
                                && (dayData
                                        .get(indexOfDate).getDate() == dateRange
                                        .getFirst()))) {
                            bar.setOpen(lastPrice);
                        } else {
                            float open = lastPrice - item.close * this.scale
                                    + item.low * this.scale * factor;
                            bar.setOpen((int) (open / (1.0F + factor)));
                        }

                        bar.setHigh(high);
                        bar.setLow(low);
                    } else if (oldDate > dateRange.getSecond()) {
                        break;
                    }
                    // Reset after every bar, including bars before the range, so each grouped bar
                    // starts its maximum from 0.
                    high = 0;
                }
            }
            high = 0;
        }
    }

    /**
     * Multiplies every bar on or after each record's day by that record's ratio; ratios compound,
     * so with ratios 1.2 and then 1.5 a bar after both days goes from 1000 to 1200 and then 1800,
     * truncating after each step. Records before the first bar and bars before a record are left
     * alone, and non-positive ratios count as 1.
     */
    public final void applyRecordBackward(ExRightsMessage reportData) {
        if (reportData == null) {
            return;
        }
        ReportEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = reportData.findEntry(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        for (ReportRecord item : raw.records) {
            int newDate = item.volume;
            if (newDate < this.bars.get(0).getDate()) {
                continue;
            }
            float tmpRatio = item.open;
            if (tmpRatio <= 0.0F) {
                tmpRatio = 1.0F;
            }
            for (StockDayData bar : this.bars) {
                int oldDate = bar.getDate();
                if (oldDate >= newDate) {
                    bar.setOpen((int) (bar.getOpen() * tmpRatio));
                    bar.setClose((int) (bar.getClose() * tmpRatio));
                    bar.setHigh((int) (bar.getHigh() * tmpRatio));
                    bar.setLow((int) (bar.getLow() * tmpRatio));
                }
            }
        }

        recomputeIndicators();
    }

    /**
     * Moves bars on or after each record's day up by price*(1+factor) - low*scale*factor +
     * close*scale, records newest first. Unlike the downward pass, records before the first bar
     * are not skipped, so they reach every bar.
     */
    private void applyAdjustmentBack(QuoteEntry entry) {
        Calendar.getInstance();
        int iterSize = entry.records.size();
        for (int i = iterSize - 1; i >= 0; i--) {
            OhlcRecord item = entry.records.get(i);
            int newDate = toDateInt(item.time);
            for (StockDayData bar : this.bars) {
                int oldDate = bar.getDate();
                if (oldDate >= newDate) {
                    float factor = item.open + item.high;
                    float open = bar.getOpen() * (1.0F + factor) - item.low * this.scale * factor
                            + item.close * this.scale;
                    bar.setOpen((int) open);
                    float high = bar.getClose() * (1.0F + factor) - item.low * this.scale * factor
                            + item.close * this.scale;
                    bar.setClose((int) high);
                    float low = bar.getHigh() * (1.0F + factor) - item.low * this.scale * factor
                            + item.close * this.scale;
                    bar.setHigh((int) low);
                    float close = bar.getLow() * (1.0F + factor) - item.low * this.scale * factor
                            + item.close * this.scale;
                    bar.setLow((int) close);
                }
            }
        }
        recomputeIndicators();
    }

    /**
     * Passes len to dataStore only; the current bars are unchanged.
     */
    public final void setLength(int len) {
        this.dataStore.setLength(len);
    }

    /**
     * Splits cycleType into a base kline type stored in dataStore and a grouping factor in the
     * static periodType: 113 stores 96 and groups by 3, 49 stores 48 and groups by 2. Unknown
     * values change neither. rebuildPeriodBars isn't called here, so the grouping takes effect at
     * the next load or reparse.
     */
    public void setCycleType(short cycleType) {
        switch (cycleType) {
        case 192:
            periodType = 1;
            this.dataStore.setKlineType((short) 192);
            break;
        case 193:
            periodType = 3;
            this.dataStore.setKlineType((short) 192);
            break;
        case 48:
            periodType = 1;
            this.dataStore.setKlineType((short) 48);
            break;
        case 49:
            periodType = 2;
            this.dataStore.setKlineType((short) 48);
            break;
        case 96:
            periodType = 1;
            this.dataStore.setKlineType((short) 96);
            break;
        case 112:
            periodType = 2;
            this.dataStore.setKlineType((short) 96);
            break;
        case 113:
            periodType = 3;
            this.dataStore.setKlineType((short) 96);
            break;
        case 114:
            periodType = 4;
            this.dataStore.setKlineType((short) 96);
            break;
        case 224:
            periodType = 1;
            this.dataStore.setKlineType((short) 224);
            break;
        case 16:
            periodType = 1;
            this.dataStore.setKlineType((short) 16);
            break;
        case 80:
            periodType = 1;
            this.dataStore.setKlineType((short) 80);
            break;
        case 208:
            periodType = 1;
            this.dataStore.setKlineType((short) 208);
            break;
        case 64:
            periodType = 1;
            this.dataStore.setKlineType((short) 64);
            break;
        case 144:
            periodType = 1;
            this.dataStore.setKlineType((short) 144);
            break;
        case 128:
            periodType = 1;
            this.dataStore.setKlineType((short) 128);
        }
    }

    /**
     * MA of tickPeriod at currentIndex divided by scale, using the first matching entry of
     * maPeriods; with maPeriods 5, 10, 30 and tickPeriod 10 it reads maSeries[1]. A period not in
     * maPeriods, or a bar still warming up, gives 0.
     */
    public final float getValueByPeriod(int tickPeriod) {
        int visibleIndex = this.currentIndex;
        if ((maPeriods == null) || (maPeriods.length <= 0) || (maSeries == null) || (maSeries.size() <= 0)
                || (visibleIndex < 0) || (maSeries.get(0) == null)
                || (visibleIndex >= ((List) maSeries.get(0)).size())) {
            return 0.0F;
        }

        for (int i = 0; i < maPeriods.length; i++) {
            if ((tickPeriod == maPeriods[i]) && (maSeries.get(i) != null) && (visibleIndex >= 0)
                    && (visibleIndex < ((List) maSeries.get(i)).size())) {
                return ((Float) ((List) maSeries.get(i)).get(visibleIndex)).floatValue()
                        / this.scale;
            }
        }

        return 0.0F;
    }

    // Merges every periodType consecutive bars into one bar when periodType is above 1.
    protected final void rebuildPeriodBars() {
        ArrayList<StockDayData> newList = new ArrayList<>();
        // Fewer bars than periodType: all of them merge into one bar, so 2 bars with periodType 3
        // give 1; no bars give an empty list.
        if (this.bars.size() < periodType) {
            StockDayData resultData = mergeBars(this.bars.size() - 1, this.bars.size());
            if (resultData != null) {
                newList.add(resultData);
            }
        } else {
            // Groups close on indices periodType-1, 2*periodType-1 and so on, each merging that
            // index with the periodType-1 bars before it. With periodType 3 and 8 bars, indices 2
            // and 5 merge bars 0-2 and 3-5, and bars 6 and 7 are not carried into the new list.
            for (int i = 0; i < this.bars.size(); i++) {
                this.bars.get(i);
                if (i == 0)
                    continue;
                if ((periodType == 1) || (i % periodType != periodType - 1))
                    continue;
                StockDayData resultData = mergeBars(i, periodType);
                if (resultData != null) {
                    newList.add(resultData);
                }
            }
        }
        // With periodType 1 the new list is discarded and the bars stay as decoded.
        if (periodType > 1) {
            this.bars = newList;
        }
    }

    /**
     * Restores unadjusted bars from the raw body; does nothing if no adjustment has run.
     */
    public final void reloadFromRaw() {
        if (!(this.adjusted)) {
            return;
        }
        // Cleared before reparsing, so a failed reparse still leaves the flag off. Like the
        // adjustment methods, this path regroups by periodType.
        this.adjusted = false;
        try {
            this.packet = parseRawData(getRawData());
            this.bars = ((StockDayList) this.packet).getItems();

            fillZeroPrices();
            rebuildPeriodBars();

            recomputeIndicators();
        } catch (Exception err) {
            ThrowableExtension.printStackTrace(err);
        }
    }

    /**
     * Does nothing when bars are null or empty, leaving the previous indicators and series in
     * place. Indicator objects are created on the first call and rebound to the current bars on
     * later ones, while maSeries, shortAverages, longAverages and emaSeries are rebuilt from
     * scratch. synchronized keeps two recomputes on the same series from interleaving.
     */
    public final synchronized void recomputeIndicators() {
        if ((this.bars != null) && (this.bars.size() > 0)) {
            if (this.maIndicator == null)
                this.maIndicator = new KdjIndicator(this.bars);
            else {
                this.maIndicator.setQuotes(this.bars);
            }
            if (this.kdjIndicator == null)
                this.kdjIndicator = new MacdIndicator2(this.bars);
            else {
                this.kdjIndicator.setQuotes(this.bars);
            }

            // Scale is passed on every call after the bars are bound, so a changed scale reaches
            // this indicator.
            this.kdjIndicator.setVolumeUnit(getScale());

            int params = maPeriods.length;

            this.maSeries = new ArrayList();
            for (int ma = 0; ma < params; ma++) {
                this.maSeries.add(new ArrayList());
            }

            this.shortAverages = new ArrayList();
            this.longAverages = new ArrayList();

            for (int i = 0; i < getCount(); i++) {
                for (int j = 0; j < params; j++) {
                    int period = maPeriods[j];

                    List series = (List) this.maSeries.get(j);

                    float value = 0.0F;

                    // Simple mean of the last period closes: period 5 at index 4 sums closes 0-4
                    // and divides by 5, while indices 0-3 get 0. The sum is a long so large scaled
                    // prices can't overflow an int.
                    if ((getCount() > 0) && (i >= period - 1)) {
                        long total = 0L;
                        for (int k = 0; k < period; k++) {
                            total += this.bars.get(i - k).getClose();
                        }
                        value = (float) total / period;
                    }

                    series.add(Float.valueOf(value));
                }

                // Volume averages are filled in the same pass, one per bar for 5 and for 10 bars.
                this.shortAverages.add(Float.valueOf(averageVolume(5, i)));

                this.longAverages.add(Float.valueOf(averageVolume(10, i)));
            }

            params = emaPeriods.length;

            this.emaSeries = new HashMap();
            for (int ema = 0; ema < params; ema++) {
                ArrayList series = new ArrayList();
                // Smoothing factor 2/(n+1), 1/3 for 5 and 2/11 for 10. The series is seeded with
                // the first close, and each later entry moves by a toward the new close: previous
                // 30 and close 36 with a = 1/3 give 32.
                double a = 2.0D / (1.0D + emaPeriods[ema]);

                double tick = this.bars.get(0).getClose() / this.scale;
                series.add(Double.valueOf(tick));

                for (int i = 1; i < this.bars.size(); i++) {
                    tick = tick * (1.0D - a) + a
                            * (this.bars.get(i).getClose() / this.scale);
                    series.add(Double.valueOf(tick));
                }

                this.emaSeries.put(Integer.valueOf(emaPeriods[ema]), series);
            }

            if (this.wrIndicator == null)
                this.wrIndicator = new RsiIndicator(this.bars);
            else {
                this.wrIndicator.setQuotes(this.bars);
            }
            if (this.cciIndicator == null)
                this.cciIndicator = new WilliamsRIndicator(this.bars);
            else {
                this.cciIndicator.setQuotes(this.bars);
            }
            if (this.rsiIndicator == null)
                this.rsiIndicator = new UpDownCountIndicator(this.bars);
            else {
                this.rsiIndicator.setQuotes(this.bars);
            }
            if (this.macdIndicator == null)
                this.macdIndicator = new BiasIndicator(this.bars);
            else {
                this.macdIndicator.setSource(this.bars);
            }

            if (this.dmiIndicator == null)
                this.dmiIndicator = new BollingerBands(this.bars);
            else {
                this.dmiIndicator.setBars(this.bars);
            }

            if (this.cdpIndicator == null)
                this.cdpIndicator = new MacdIndicator(this.bars);
            else {
                this.cdpIndicator.setBars(this.bars);
            }

            this.cdpIndicator.setScale(getScale());

            if (this.dmaIndicator == null)
                this.dmaIndicator = new MovingAverageCalculator(this.bars);
            else {
                this.dmaIndicator.setSource(this.bars);
            }

            if (this.vrIndicator == null)
                this.vrIndicator = new UpDownVolumeIndicator(this.bars);
            else {
                this.vrIndicator.setQuotes(this.bars);
            }

            if (this.bbiIndicator == null)
                this.bbiIndicator = new ObvIndicator(this.bars);
            else {
                this.bbiIndicator.setQuotes(this.bars);
            }

            if (this.volumeIndicator == null)
                this.volumeIndicator = new MovingAverageIndicator(this.bars);
            else {
                this.volumeIndicator.setQuotes(this.bars);
            }

            if (this.atrIndicator == null)
                this.atrIndicator = new DmiIndicator(this.bars);
            else {
                this.atrIndicator.setBars(this.bars);
            }

            if (this.biasIndicator == null)
                this.biasIndicator = new CciIndicator(this.bars);
            else {
                this.biasIndicator.setBars(this.bars);
            }

            if (this.bollIndicator == null)
                this.bollIndicator = new MultiPeriodAverage(this.bars);
            else {
                this.bollIndicator.setSource(this.bars);
            }

            if (this.psyIndicator == null)
                this.psyIndicator = new RateOfChangeEma(this.bars);
            else {
                this.psyIndicator.setQuotes(this.bars);
            }

            System.out.println("-------trixData------>" + this.psyIndicator.toString());

            if (this.obvIndicator == null)
                this.obvIndicator = new AdaptiveTrendIndicator(this.bars);
            else {
                this.obvIndicator.setQuotes(this.bars);
            }

            // Set on every call, just before the indicator is built or rebound.
            SumWindowIndicator.setPeriods(trixPeriods);
            if (this.trixIndicator == null)
                this.trixIndicator = new SumWindowIndicator(this.bars);
            else
                this.trixIndicator.setSource(this.bars);
        }
    }

    public final KdjIndicator getKdjIndicator() {
        return this.maIndicator;
    }

    public final MacdIndicator2 getCciIndicator() {
        return this.kdjIndicator;
    }

    public final RsiIndicator getRsiIndicator() {
        return this.wrIndicator;
    }

    public final WilliamsRIndicator getWrIndicator() {
        return this.cciIndicator;
    }

    public final UpDownCountIndicator getCurrentDate() {
        return this.rsiIndicator;
    }

    public final long getTimestamp() {
        return getTimestamp(this.currentIndex);
    }

    public final float getOpen() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getOpen() / this.scale;
        }

        return 0.0F;
    }

    public final float getHigh() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getHigh() / this.scale;
        }

        return 0.0F;
    }

    public final float getLow() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getLow() / this.scale;
        }

        return 0.0F;
    }

    public final float getCurrentValue() {
        return getClose(this.currentIndex);
    }

    /**
     * Close of the bar before currentIndex; at index 0 or with no bars it's 0.
     */
    public final float getPreviousValue() {
        return getClose(this.currentIndex - 1);
    }

    /**
     * Formats that close with the shared two-decimal format; out of range it formats 0.
     */
    public final String getPreviousText() {
        int index = this.currentIndex - 1;
        float value = getClose(index);
        return this.priceFormat.format(value);
    }

    /**
     * Same value as getAmount.
     */
    public final long getTurnover() {
        if ((this.currentIndex < getCount()) && (this.currentIndex >= 0)) {
            return this.bars.get(this.currentIndex).getAmount();
        }

        return 0L;
    }

    public final String getTurnoverText() {
        return "" + getTurnover();
    }

    /**
     * Highest raw volume in [start, end], not divided by scale; indices outside the bars are
     * skipped rather than clamped, and an empty range or series gives 0.
     */
    public final float maxFieldInRange(int startVisIdx, int endVisIdx) {
        float maxRatio = 0.0F;
        for (int realStartVisIdx = startVisIdx; realStartVisIdx <= endVisIdx; realStartVisIdx++) {
            if ((realStartVisIdx >= 0) && (realStartVisIdx < getCount())) {
                StockDayData tmpDay = this.bars.get(realStartVisIdx);

                if (maxRatio < tmpDay.getVolume()) {
                    maxRatio = tmpDay.getVolume();
                }
            }
        }

        return maxRatio;
    }

    /**
     * Start is clamped into the bars but end isn't; the loop stops at the last bar instead. The
     * minimum starts at the start bar's volume, so an end before start returns that volume.
     */
    public final float minFieldInRange(int startVisIdx, int endVisIdx) {
        if (getCount() <= 0) {
            return 0.0F;
        }
        float lastMin = 0.0F;
        if (startVisIdx < 0) {
            startVisIdx = 0;
        }
        if (startVisIdx >= getCount()) {
            startVisIdx = getCount() - 1;
        }

        lastMin = this.bars.get(startVisIdx).getVolume();
        for (int realStartVisIdx = startVisIdx; (realStartVisIdx <= endVisIdx)
                && (realStartVisIdx < getCount()); realStartVisIdx++) {
            StockDayData tmpDay = this.bars.get(realStartVisIdx);

            if (lastMin > tmpDay.getVolume()) {
                lastMin = tmpDay.getVolume();
            }

        }

        return lastMin;
    }

    /**
     * Uses getDateTime, not the yyyyMMdd getDate the adjustments compare; 0 outside the bars.
     */
    public final long getTimestamp(int index) {
        if ((index >= getCount()) || (index < 0)) {
            return 0L;
        }
        return this.bars.get(index).getDateTime();
    }

    public final float getClose(int index) {
        if (((index >= getCount()) || (index < 0))) {
            return 0.0F;
        }
        return this.bars.get(index).getClose() / this.scale;
    }

    /**
     * Highest value of the tickPeriod MA over [start, end], divided by scale. The period not being
     * configured or a bound outside the series gives 0, and so does start after end; as the
     * maximum starts at 0, warming-up zeros don't affect it.
     */
    public final float maxValueInRange(int tickPeriod, int start, int end) {
        List tmpMas = getMaSeries(tickPeriod);
        float tmpMax = 0.0F;
        if ((tmpMas == null) || (start < 0) || (end < 0) || (end > tmpMas.size() - 1)) {
            return 0.0F;
        }

        int tmpStart = start;
        while (tmpStart <= end) {
            float tmpValue = ((Float) tmpMas.get(tmpStart)).floatValue();
            if (tmpValue > tmpMax) {
                tmpMax = tmpValue;
            }
            tmpStart++;
        }

        tmpMax /= this.scale;

        return tmpMax;
    }

    /**
     * Finds the MA list for tickPeriod by its position in maPeriods; null when it's not there or
     * maSeries is shorter, as after setMaPeriods added a period before the next recompute.
     */
    private List<Float> getMaSeries(int tickPeriod) {
        if ((maPeriods == null) || (this.maSeries == null)) {
            return null;
        }
        for (int i = 0; i < maPeriods.length; i++) {
            if ((tickPeriod != maPeriods[i]) || (i >= this.maSeries.size()))
                continue;
            return (List) this.maSeries.get(i);
        }

        return null;
    }

    /**
     * Lowest tickPeriod MA over the range, divided by scale. start is first raised to
     * tickPeriod-1, the first index with a real average, so with period 10 and start 3 the scan
     * begins at 9; if that passes end, only end is read.
     */
    public final float minValueInRange(int tickPeriod, int start, int end) {
        if (start < tickPeriod - 1) {
            start = tickPeriod - 1;
        }
        List tmpMas = getMaSeries(tickPeriod);
        float tmpMax = 0.0F;
        if ((tmpMas == null) || (start < 0) || (end < 0) || (end > tmpMas.size() - 1)) {
            return 0.0F;
        }

        if (start > end) {
            start = end;
        }

        for (int i = start; i <= end; i++) {
            if (i == start) {
                tmpMax = ((Float) tmpMas.get(i)).floatValue();
            } else {
                float tmpValue = ((Float) tmpMas.get(i)).floatValue();
                if (tmpValue < tmpMax) {
                    tmpMax = tmpValue;
                }
            }
        }
        tmpMax /= this.scale;

        return tmpMax;
    }

    /**
     * The bar's getExtraA value divided by scale; 0 outside the bars.
     */
    public final float getRatio(int index) {
        if (((index >= getCount()) || (index < 0))) {
            return 0.0F;
        }
        return this.bars.get(index).getExtraA() / this.scale;
    }

    /**
     * Mean volume of the tickPeriod bars ending at visIdx, summed in a long; 0 until enough bars
     * exist, so period 5 at index 3 gives 0 and at index 4 averages bars 0-4.
     */
    private float averageVolume(int tickPeriod, int visIdx) {
        if (getCount() <= 0) {
            return 0.0F;
        }

        if (visIdx < tickPeriod - 1) {
            return 0.0F;
        }
        float avgValue = 0.0F;
        long sum = 0L;
        for (int i = 0; i < tickPeriod; i++) {
            sum += this.bars.get(visIdx - i).getVolume();
        }
        avgValue = (float) sum / tickPeriod;
        return avgValue;
    }

    /**
     * Decodes at once with the given flag, but the compressed field is not set from it, so a later
     * setBody uses false unless enableCompression runs. bufferSize goes to setSeqNo, and no
     * dataStore is created.
     */
    public KlineSeries(byte[] bodyBytes, int bufferSize, boolean compressed) {
        super(bodyBytes);
        setSeqNo(bufferSize);
        parseBytes(bodyBytes, compressed);
    }

    /**
     * Replaces the bars with a fresh decode using the compressed field; adjusted keeps its value,
     * so the next adjustment still reparses first.
     */
    @Override
    public final boolean setBody(byte[] body) {
        return parseBytes(body, this.compressed);
    }

    /**
     * Same lookup and reparse as the other adjustment entry points, followed only by the downward
     * pass of applyAdjustment.
     */
    public final void applyRecord(SimplifiedExRightsReport quoteProvider) {
        if (quoteProvider == null) {
            return;
        }
        QuoteEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = quoteProvider.find(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        applyAdjustment(raw);
    }

    /**
     * Same as applyRecord but with the upward pass, applyAdjustmentBack.
     */
    public final void applyRecordFromProvider(SimplifiedExRightsReport quoteProvider) {
        if (quoteProvider == null) {
            return;
        }
        QuoteEntry raw = null;
        Identifier id = getIdentifier();
        if (id != null) {
            raw = quoteProvider.find(getIdentifier());
        }
        if (raw == null)
            return;
        if (raw.records == null) {
            return;
        }
        if (this.adjusted)
            try {
                this.packet = parseRawData(getRawData());
                this.bars = ((StockDayList) this.packet).getItems();
                fillZeroPrices();
                rebuildPeriodBars();
            } catch (Exception err) {
                ThrowableExtension.printStackTrace(err);
                return;
            }
        this.adjusted = true;

        applyAdjustmentBack(raw);
    }

    static {
        // Runs at class initialization, before any instance, so recomputeIndicators finds a
        // non-null array by default.
        maPeriods = new int[] { 5, 10, 30 };
    }
}
