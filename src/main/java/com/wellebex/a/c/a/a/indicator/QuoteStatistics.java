/*
 * Exposes display values for one quote record at a time, chosen from a parsed packet of market
 * data records. setBody parses the bytes into a RecordList and keeps its record list. load (by
 * identifier) or selectCurrent (by the inherited currentIndex) then copies one record's header,
 * body, extension and extra data into the current* fields, and refreshes the per-security number
 * format and price bands along with them. The getters read those fields and branch on the runtime
 * type of the body, because each quote type keeps the same figure under a different getter; a
 * missing field gives 0, -1 or "--". Many getters that divide by getUnit have a twin returning the
 * undivided field, and most format methods print "--" when ParseUtil.isAllZero holds for high
 * limit, previous close, last price and current ratio.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.sdk.net.impl.util.ParseUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.StockOtherData;
import com.wellebex.pair.ShortPair;
import com.wellebex.realtime.AggregateQuoteData;
import com.wellebex.realtime.BoardQuoteData;
import com.wellebex.realtime.DepthRecord;
import com.wellebex.realtime.DetailedRecord;
import com.wellebex.realtime.FutureRealTimeData;
import com.wellebex.realtime.IndexRealTimeData;
import com.wellebex.realtime.OPTRealTimeData;
import com.wellebex.realtime.OPTRealTimeDataExt;
import com.wellebex.realtime.QHRealTimeData;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.realtime.OptionQuoteData;
import com.wellebex.realtime.RealTimeRecord;
import com.wellebex.realtime.RecordList;
import com.wellebex.realtime.StockRealTimeData;
import com.wellebex.realtime.StockRealTimeData2;
import com.wellebex.realtime.StockRealTimeRecord;
import com.wellebex.realtime.StockRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteStatistics extends BaseMarketData {
    /**
     * Identifier of the selected record. load stores the argument it was given, while
     * selectCurrent stores the snapshot's own header; calcTurnoverText and getUnit read its market
     * type and subtype.
     */
    protected Identifier currentInfo;
    protected MarketDataPacket currentSnapshot; //当前某股票快照
    protected StockRecord currentQuote; //当前股票行情
    /**
     * Extension of the selected snapshot, read by getTotalCount, getTotalAmount, getBidRatio,
     * getSettlePrice and calcTurnoverText independently of currentQuote.
     */
    protected StockOtherData currentTotals;
    /**
     * Extra data of the selected snapshot. setBody can replace it with the first record's extra
     * data without changing currentSnapshot, so the holding getters may then read a different
     * record than getCoverRatio does.
     */
    protected StockRealTimeData currentHolding;
    /**
     * Records of the last successfully parsed packet, indexed by currentIndex in selectCurrent;
     * setBody swaps in a new list, and selectCurrent checks the index against the size of
     * whichever list is current.
     */
    protected List<MarketDataPacket> snapshots = new ArrayList<>();
    /**
     * Starts as the shared two-decimal format and is replaced by SecurityInfoTable.formatFor on
     * each load or selectCurrent; ratio strings such as formatNetRatio and calcTurnoverText use
     * twoDecimalFormat directly instead.
     */
    protected DecimalFormat format = SecurityInfoTable.twoDecimalFormat;
    /**
     * Flat array of pairs, two shorts per ShortPair range, first then second; this default holds
     * two pairs until setPriceBands or loadPriceLevels replaces it.
     */
    protected short[] priceBands = {570, 690, 780, 900};

    /**
     * Passes 513 for both base-class arguments; the byte[] constructor sets sequence number 513 as
     * well.
     */
    public QuoteStatistics() {
        super(513, 513);
    }

    public Identifier getCurrentInfo() {
        // The header of the selected snapshot wins over currentInfo, so after load this returns
        // the header of the record found rather than the identifier passed in; currentInfo is the
        // answer only while no snapshot is selected.
        if (currentSnapshot != null) {
            return currentSnapshot.getHeader();
        }
        return currentInfo;
    }

    @Override
    public int getCount() {
        // A null list counts as zero records; otherwise this is the size of the list from the last
        // successful setBody.
        if (snapshots == null) return 0;
        return snapshots.size();
    }

    public final int getDecimals() {
        // The three body types that carry their own length are tested first. For any other body
        // the length comes from the selected snapshot's body, and 1 is the fallback when there is
        // no snapshot or no body.
        if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getLength();
        }
        if (currentQuote instanceof OptionQuoteData) {
            return ((OptionQuoteData) currentQuote).getLength();
        }
        if (currentQuote instanceof DetailedRecord) {
            return ((DetailedRecord) currentQuote).getLength();
        } else if (currentSnapshot != null && currentSnapshot.getBody() != null) {
            return currentSnapshot.getBody().getLength();
        } else {
            return 1;
        }
    }

    public final float getHighLimit() {
        // Raw getMarket of the body divided by the inherited scale. It is one of the four values
        // that the format methods pass to ParseUtil.isAllZero.
        if (currentQuote == null) {
            return 0.0f;
        }
        return currentQuote.getMarket() / scale;
    }

    public final float getLowLimit() {
        // Raw getCount of the body divided by scale; calcRelativeSpread uses it as the upper end
        // of its spread, and formatBidKey2 packs the same raw value into its high 32 bits.
        if (currentQuote == null) {
            return 0.0f;
        }
        return currentQuote.getCount() / scale;
    }

    public final String formatLowLimit() {
        // This four-value check guards most format methods: high limit, previous close, last price
        // and current ratio go to ParseUtil.isAllZero, and when it returns true the result is
        // "--". getLastPrice and getCurrentRatio are not final, so a subclass overriding either
        // one changes this check for every guarded method.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getLowLimit());
    }

    public final float getPreClose() {
        // Raw getLevel of the body divided by scale; formatAskKey packs the same raw value into
        // its high 32 bits.
        if (currentQuote == null) {
            return 0.0F;
        }
        return currentQuote.getLevel() / scale;
    }

    public final String formatPreClose() {
        // Uses the per-security format chosen by the last load or selectCurrent, so the number of
        // decimals follows the selected security rather than a fixed pattern.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getPreClose());
    }

    public final float getAvgPrice() {
        // Raw getSequence of the body divided by scale; calcRelativeSpread subtracts this from
        // getLowLimit, and formatAskKey packs the raw value into its low 32 bits.
        if (currentQuote == null) {
            return 0.0F;
        }
        return currentQuote.getSequence() / scale;
    }

    public final String formatAvgPrice() {
        // Same guard as formatLowLimit, then the average price in the selected security's format.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getAvgPrice());
    }

    public final float getChangeRatio() {
        // Only index and board bodies are multiplied by 100; every other body returns getRatio
        // unchanged. For example, a raw ratio of 3 becomes 300 on an index body and stays 3 on any
        // other body. getWeightedPrice applies the same rule.
        if (currentQuote == null) {
            return 0.0F;
        }
        float changeRatio = currentQuote.getRatio();
        if (currentQuote instanceof IndexRealTimeData
            || currentQuote instanceof BoardQuoteData) {
            changeRatio *= 100;
        }
        return changeRatio;
    }

    public float getLastPrice() {
        // Raw getStatus of the body divided by scale. Unlike most getters here it is not final,
        // and it is one of the four guard values.
        if (currentQuote == null) {
            return 0.0f;
        }
        return currentQuote.getStatus() / scale;
    }

    public final String calcTurnoverText(long holdings, List<ShortPair> timePeriods) {
        // The quote, the totals, the identifier and a SecurityInfoTable instance are all required;
        // if any is missing, "--" is returned before timePeriods is read.
        if (currentQuote == null || currentTotals == null || currentInfo == null
                || SecurityInfoTable.getInstance() == null) {
            return "--";
        }
        // Starts from the raw total volume of the body, the same figure getVolume returns.
        long volume = currentQuote.getTotalVolume();
        // For subtype 0 outside market type 8192, volume is scaled by 100 here and unit by 100
        // below. Both scalings use the same condition, so they cancel in the later division.
        if (currentInfo.getSubtype() == 0 && currentInfo.getMarketType() != 8192) {
            volume *= 100;
        }
        int periodTotalMinutes = 0;
        // Adds up second minus first over all pairs, so (0, 60) and (100, 130) give 60 + 30 = 90
        // minutes. An empty list gives 0 minutes, and the rate then formats as zero if the later
        // checks pass.
        for (int i = 0; i < timePeriods.size(); i++) {
            ShortPair timePeriod = timePeriods.get(i);
            int first = (int) timePeriod.getFirst();
            int second = (int) timePeriod.getSecond();
            periodTotalMinutes += second - first;
        }
        // The totals' getSeqNo, the same value getTotalCount returns; a zero here is allowed and
        // only skips the division by shares below.
        int shares = currentTotals.getSeqNo();
        int unit = getUnit();
        // The unit is adjusted only outside market type 8192. A non-positive unit becomes 1, so
        // the division below never uses zero or a negative unit, and subtype 0 then multiplies it
        // by 100 to match the volume scaling above.
        if (currentInfo.getMarketType() != 8192) {
            if (unit <= 0) {
                unit = 1;
            }
            if (currentInfo.getSubtype() == 0) {
                unit *= 100;
            }
        }
        float multiplier = 1.0f;
        if (currentInfo.getMarketType() != 8192) {
            // volume is widened to float before the division, so the fraction is kept. For
            // example, 250000 / 100000 gives 2.5.
            multiplier = (float) volume / unit;
        } else {
            // For market type 8192 the raw volume is used as is and unit plays no part.
            multiplier = volume;
        }
        // A zero multiplier or zero holdings ends with "--", which also keeps the division by
        // holdings below from being reached with zero.
        if (multiplier == 0.0f || holdings == 0) {
            return "--";
        }
        // With shares non-zero the rate is multiplier times minutes, divided by shares, divided by
        // holdings. Example: multiplier 2.5 and 90 minutes give 225, divided by 5 shares gives 45,
        // and divided by 9 holdings gives 5.0. With shares 0 the shares step is skipped, giving
        // 225 / 9 = 25.0.
        double turnoverRate = ((shares == 0 ? multiplier * periodTotalMinutes : ((multiplier * periodTotalMinutes) / shares)) / holdings);
        return SecurityInfoTable.twoDecimalFormat.format(turnoverRate);
    }

    public final void addInfos(List<Identifier> list) {
        // A null list is ignored. Each element is cast to Encodable before addItem, so every
        // Identifier in the list must also implement Encodable; otherwise a ClassCastException
        // stops the loop with the earlier items already added. Unlike addInfo, this never calls
        // setIdentifier.
        if (list == null) {
            return;
        }
        for (Identifier info : list) {
            addItem((Encodable) info);
        }
    }

    public final void setPriceBands(short[] priceBands2) {
        // The caller's array is stored as given, so later writes to it change priceBands; the next
        // loadPriceLevels call that finds ranges replaces it.
        priceBands = priceBands2;
    }

    public boolean load(Identifier info) {
        // A null identifier returns false without touching any field.
        boolean result = false;
        if (info != null) {
            try {
                // The current fields, currentInfo included, are replaced only when a matching
                // record is found. Otherwise this method returns false and they keep their old
                // values.
                MarketDataPacket snapshot = ((RecordList) packet).findRecord(info);
                if (snapshot == null) {
                    return false;
                }
                // The assignments run in this order and the catch undoes none of them, so if
                // formatFor, loadPriceLevels or applyIdentifier throws, the fields already set
                // stay changed while the method returns false.
                currentInfo = info;
                currentSnapshot = snapshot;
                currentHolding = currentSnapshot.getExtraData();
                currentQuote = currentSnapshot.getBody();
                currentTotals = currentSnapshot.getExtension();
                // The format, the price bands and applyIdentifier all follow the identifier passed
                // in, while getCurrentInfo reports the found snapshot's header.
                format = SecurityInfoTable.formatFor(info);
                loadPriceLevels(info.getTypeBits());
                applyIdentifier(info);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public boolean setBody(byte[] data) {
        try {
            // packet and snapshots are replaced only after the RecordList constructor
            // succeeds. A parse failure leaves the previous data in place, records the error text
            // and returns false.
            packet = new RecordList(data);
            // Only packet and snapshots change here. currentSnapshot, currentQuote, currentTotals
            // and currentInfo keep pointing at records of the previous packet until load or
            // selectCurrent runs again.
            snapshots = ((RecordList) packet).getRecords();
            try {
                // When a record is already selected, currentHolding is refreshed from the first
                // record of the new list, whichever record was selected. An empty list throws
                // inside this inner try, and the exception is swallowed so refresh still runs.
                if (currentSnapshot != null) {
                    currentHolding = snapshots.get(0)
                            .getExtraData();
                }
            } catch (Exception e2) {
            }
            // refresh runs only on a successful parse, after both the new list and the holding
            // update are in place.
            refresh();
            return true;
        } catch (Exception e) {
            setName("实时数据报文解包失败！");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    public final long getFirstLevelValue() {
        // The order of the if-chain matters: StockRealTimeData2 is tested before
        // StockRealTimeRecord, and a RealTimeRecord is unwrapped to its StockRealTimeRecord,
        // giving 0 when it holds none. Bodies that match no branch return 0. The other level, buy,
        // sell and net getters use the same chain order.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume1();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid3();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid3();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume3();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume3();
        } else if (currentQuote instanceof OptionQuoteData) {
            // For OptionQuoteData the level array is indexed directly, so it must have at least
            // four entries. The volume is narrowed to int before it is widened back to long.
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[3].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            // getStockData must return a record here, because unlike the RealTimeRecord branch
            // there is no null check.
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume1();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume3();
        }
        return 0L;
    }

    public final long getFirstLevelAmount() {
        // Reads the same field as getSecondLevelValue for each body type and divides it by getUnit
        // with integer division, which rounds toward zero: a raw 1250 with unit 100 gives 12.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume1()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid4()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid4() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume4() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume4() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            // The int cast applies to getVolume before the division by getUnit.
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[4].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume1()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume4() / getUnit();
        }
        return 0L;
    }

    public final long getSecondLevelValue() {
        // Raw counterpart of getFirstLevelAmount; formatNetRatio and getNetAverage add it to their
        // buy side.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume1();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid4();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid4();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume4();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume4();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[4].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume1();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume4();
        }
        return 0L;
    }

    public final long getSecondLevelAmount() {
        // getSecondLevelCount divided by getUnit, branch by branch with the same fields; for
        // FutureRealTimeData that field is getAskPrice2, and for OptionQuoteData it is ask level
        // 1.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume2()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid5()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid5() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume2() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume5() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[1].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume2()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice2() / getUnit();
        }
        return 0L;
    }

    public final long getSecondLevelCount() {
        // Raw counterpart of getSecondLevelAmount; formatNetRatio and getNetAverage add it to
        // their sell side.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume2();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid5();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid5();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume2();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume5();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[1].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume2();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice2();
        }
        return 0L;
    }

    public final String formatSecondLevelAmount() {
        // Prints the unit-divided amount as a plain decimal integer through string concatenation,
        // not through format.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getSecondLevelAmount() + "";
    }

    public final long getThirdLevelValue() {
        // getThirdLevelCount divided by getUnit. For an OPTRealTimeDataExt body this reads
        // getAskVolume1, while OPTRealTimeData reads getAskVolume3.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume2()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk1()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk1() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume3() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume1() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[2].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume2()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice3() / getUnit();
        }
        return 0L;
    }

    public final long getThirdLevelCount() {
        // Raw counterpart of getThirdLevelValue and part of the sell side of formatNetRatio and
        // getNetAverage.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume2();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk1();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk1();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume3();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume1();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[2].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume2();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice3();
        }
        return 0L;
    }

    public final long getThirdLevelAmount() {
        // Unit-divided form of getFourthLevelCount rather than of getThirdLevelCount: for each
        // body type the field read here is the one getFourthLevelCount reads.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume3()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk2()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk2() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume4() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume2() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[3].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume3()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice4() / getUnit();
        }
        return 0L;
    }

    public final long getFourthLevelCount() {
        // Raw counterpart of getThirdLevelAmount; it is part of the sell side of formatNetRatio
        // and getNetAverage.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume3();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk2();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk2();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume4();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume2();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[3].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume3();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice4();
        }
        return 0L;
    }

    public final long getFourthLevelValue() {
        // Unit-divided form of getFourthLevelAmount; the fields read match that method branch by
        // branch, ending at ask level 4 for OptionQuoteData.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume3()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk3()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk3() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume5() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume3() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[4].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume3()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice5() / getUnit();
        }
        return 0L;
    }

    public final long getFourthLevelAmount() {
        // Raw counterpart of getFourthLevelValue and the last term of the sell side in
        // formatNetRatio and getNetAverage.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getAskVolume3();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getAsk3();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getAsk3();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAskVolume5();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAskVolume3();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getAskLevels()[4].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getAskVolume3();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getAskPrice5();
        }
        return 0L;
    }

    public final int getTradeCount() {
        // Bodies matching none of the six branches, like a missing quote, give 0.
        if (currentQuote == null) {
            return 0;
        }
        // QHRealTimeData is tested first and needs no cast to int. The other types narrow their
        // count to int.
        if (currentQuote instanceof QHRealTimeData) {
            return ((QHRealTimeData) currentQuote).getTotalTradeCount();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getTradeCount();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getTimestamp3();
        } else if (currentQuote instanceof DepthRecord) {
            return (int) ((DepthRecord) currentQuote).getOpenInterest();
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getTradeCount();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getTradeCount();
        }
        return 0;
    }

    public final String formatTradeCount() {
        // Guarded like the price formats, but printed as a plain integer through string
        // concatenation.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getTradeCount() + "";
    }

    public final String getTradeCountDelta() {
        // Subtracts a second count taken from the same body from getTradeCount. Example: a trade
        // count of 120 and a QHRealTimeData getTotalAmount of 100 give "20". Bodies outside the
        // three listed types subtract 0, so the result equals getTradeCount, and with no quote the
        // result is "0", never "--".
        int count = getTradeCount();
        int logicalTradeCount = 0;
        if (currentQuote != null) {
            if (currentQuote instanceof QHRealTimeData) {
                logicalTradeCount = ((QHRealTimeData) currentQuote).getTotalAmount();
            } else if (currentQuote instanceof FutureRealTimeData) {
                logicalTradeCount = (int) ((FutureRealTimeData) currentQuote).getTotalVolume3();
            } else if (currentQuote instanceof OptionQuoteData) {
                logicalTradeCount = (int) ((OptionQuoteData) currentQuote).getTotalBidVolume();
            }
        }
        return String.valueOf(count - logicalTradeCount);
    }

    public final float getTurnoverRate() {
        // The OptionQuoteData branch returns getDayOpen without dividing by scale; the other three
        // branches divide their field by scale, and any other body gives 0.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof QHRealTimeData) {
            return ((QHRealTimeData) currentQuote).getPreSettlePrice() / scale;
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getAveragePrice() / scale;
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getAveragePrice() / scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return ((OptionQuoteData) currentQuote).getDayOpen();
        }
        return 0.0f;
    }

    public final String formatTurnoverRate() {
        // Formats the turnover rate with the per-security format after the usual four-value guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getTurnoverRate());
    }

    public final float getVolumeRatio() {
        // Every branch except DepthRecord casts its field to float before dividing, so the
        // division by scale is done in floating point; DepthRecord's getRate is divided as
        // returned.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof QHRealTimeData) {
            return (float) ((QHRealTimeData) currentQuote).getPreClosePrice() / scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getTotalAskVolume() / scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getOpenInterest() / scale;
        } else if (currentQuote instanceof DepthRecord) {
            return ((DepthRecord) currentQuote).getRate() / scale;
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getOpenInterest() / scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getOpenInterest() / scale;
        }
        return 0.0f;
    }

    public final float getPeRatio() {
        // Only QHRealTimeData and DepthRecord carry this value. Any other body gives 0, which
        // formatPeRatio formats as a number unless the four-value guard returns "--" first.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof QHRealTimeData) {
            return (float) ((QHRealTimeData) currentQuote).getUpperLimit() / scale;
        } else if (currentQuote instanceof DepthRecord) {
            return (float) ((DepthRecord) currentQuote).getHighLimit() / scale;
        }
        return 0.0f;
    }

    public final String formatPeRatio() {
        // The guard looks only at the four gate values, so a body type without this ratio still
        // prints a formatted zero.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getPeRatio());
    }

    public final float getPbRatio() {
        // Mirrors getPeRatio, reading the lower-limit fields of the same two body types.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof QHRealTimeData) {
            return (float) ((QHRealTimeData) currentQuote).getLowerLimit() / scale;
        } else if (currentQuote instanceof DepthRecord) {
            return (float) ((DepthRecord) currentQuote).getLowLimit() / scale;
        }
        return 0.0f;
    }

    public final String formatPbRatio() {
        // Same guard and per-security format as formatPeRatio.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getPbRatio());
    }

    public final float getHoldingRatio() {
        // Only a StockRealTimeRecord, held directly or inside a RealTimeRecord, has a base price
        // here; a wrapper without stock data and every other body type give 0.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBasePrice() / scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0.0f;
            } else {
                return record.getBasePrice() / scale;
            }
        }
        return 0.0f;
    }

    public final int getTotalCount() {
        // Comes from the snapshot's extension, not the quote body, so it can be non-zero even
        // while currentQuote is null.
        if (currentTotals == null) {
            return 0;
        }
        return currentTotals.getSeqNo();
    }

    public final long getTotalAmount() {
        // The extension's getVolume, returned unscaled; formatTotalAmount prints it as a plain
        // integer.
        if (currentTotals == null) {
            return 0L;
        }
        return currentTotals.getVolume();
    }

    public final String formatTotalAmount() {
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getTotalAmount() + "";
    }

    public void addInfo(Identifier info) {
        // A null identifier is ignored; otherwise it is added as an Encodable item and then made
        // the identifier through setIdentifier.
        if (info == null) {
            return;
        }
        addItem((Encodable) info);
        setIdentifier(info);
    }

    public final String formatChangeRatio() {
        // Formats the ratio after the index and board multiplication by 100 from getChangeRatio,
        // using the selected security's format.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getChangeRatio());
    }

    public final long getVolume() {
        // getTotalVolume of the body; getWeightedPrice and formatSpreadRatio divide by it or
        // divide it.
        if (currentQuote == null) {
            return 0L;
        }
        return currentQuote.getTotalVolume();
    }

    public long getMinVolume() {
        // Returns 0 unconditionally; unlike most getters here it is not final, so a subclass may
        // override it.
        return 0;
    }

    public long getMaxVolume() {
        // Like getMinVolume, a fixed 0 that a subclass may override.
        return 0;
    }

    public final String formatVolume() {
        // Prints the raw volume as a plain integer after the usual guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getVolume() + "";
    }

    public final int getUnit() {
        // Finds the divisor used by many amount and volume getters: the body's own length, then
        // DataUtils.getLevel of currentInfo when that length is 0, then 1 when there is no
        // identifier. With no quote the unit is 1.
        if (currentQuote == null) {
            return 1;
        }
        int unit = currentQuote.getLength();
        // Only an exact 0 falls through to DataUtils; a negative length is kept as it is, unless
        // the market type is 8192.
        if (unit == 0) {
            if (currentInfo != null) {
                unit = DataUtils.getLevel(currentInfo);
            } else {
                unit = 1;
            }
        }
        // market type 8192 is never divided by a unit
        return currentInfo.getMarketType() == 8192 ? 1
                : unit;
    }

    public final int getStatus() {
        // Returns the body's getSubtype, or 0 with no quote; it is separate from getStatusCode,
        // which reads currentHolding.
        if (currentQuote == null) {
            return 0;
        }
        return currentQuote.getSubtype();
    }

    public final String formatLastPrice() {
        // Last price in the per-security format, guarded like the other price formats.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getLastPrice());
    }

    public final String formatCurrentRatio() {
        // The value printed here is also one of the four values passed to the guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return format.format(getCurrentRatio());
    }

    public final long getAvgVolume() {
        // getTimestamp of the body divided by getUnit with integer division; getTotalVolume
        // returns the same field undivided, and formatNetRatio adds that raw value to its buy
        // side.
        if (currentQuote == null) {
            return 0L;
        }
        return currentQuote.getTimestamp() / getUnit();
    }

    public final long getTotalVolume() {
        if (currentQuote == null) {
            return 0L;
        }
        return currentQuote.getTimestamp();
    }

    public final String formatAvgVolume() {
        // Prints the unit-divided volume as a plain integer after the usual guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getAvgVolume() + "";
    }

    public final long getTotalAmountValue() {
        // Raw getAmount of the body; getAvgAmount divides the same field by getUnit, and
        // formatNetRatio adds it to its sell side.
        if (currentQuote == null) {
            return 0L;
        }
        return currentQuote.getAmount();
    }

    public final long getAvgAmount() {
        // Integer division: an amount of 1999 with a unit of 100 gives 19.
        if (currentQuote == null) {
            return 0L;
        }
        return currentQuote.getAmount() / getUnit();
    }

    public final String formatAvgAmount() {
        // Prints the unit-divided amount as a plain integer after the usual guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getAvgAmount() + "";
    }

    public final int getLotSizeA() {
        // Index, board and detailed bodies are all resolved to an IndexRealTimeData: an index body
        // is used directly, and the other two go through getBoardDetail or getQuoteRecord.
        // getLotSizeB, getPriceScale, getQuantityScale, getMinUnit, getMaxUnit and getStepUnit
        // resolve the body the same way; any other body returns 0.
        if (currentQuote == null) {
            return 0;
        }
        IndexRealTimeData index = null;
        if (currentQuote instanceof IndexRealTimeData) {
            index = (IndexRealTimeData) currentQuote;
        } else if (currentQuote instanceof BoardQuoteData) {
            index = ((BoardQuoteData) currentQuote).getBoardDetail();
        } else if (currentQuote instanceof DetailedRecord) {
            index = ((DetailedRecord) currentQuote).getQuoteRecord();
        } else {
            return 0;
        }
        return index.getUpDownCount();
    }

    public final int getLotSizeB() {
        // Resolves the body as getLotSizeA does and reads getAdvanceCount from the result.
        if (currentQuote == null) {
            return 0;
        }
        IndexRealTimeData index = null;
        if (currentQuote instanceof IndexRealTimeData) {
            index = (IndexRealTimeData) currentQuote;
        } else if (currentQuote instanceof BoardQuoteData) {
            index = ((BoardQuoteData) currentQuote).getBoardDetail();
        } else if (currentQuote instanceof DetailedRecord) {
            index = ((DetailedRecord) currentQuote).getQuoteRecord();
        } else {
            return 0;
        }
        return index.getAdvanceCount();
    }

    public final int getPriceScale() {
        // Resolves the body the same way as getLotSizeA, but inline, and reads getTotalVolume2
        // from the resolved record.
        if (currentQuote == null) {
            return 0;
        }
        if (currentQuote instanceof IndexRealTimeData) {
            return ((IndexRealTimeData) currentQuote).getTotalVolume2();
        } else if (currentQuote instanceof BoardQuoteData) {
            return ((BoardQuoteData) currentQuote).getBoardDetail().getTotalVolume2();
        } else if (currentQuote instanceof DetailedRecord) {
            return ((DetailedRecord) currentQuote).getQuoteRecord().getTotalVolume2();
        }
        return 0;
    }

    public final int getQuantityScale() {
        // Same inline resolution as getPriceScale, reading getTotalCount.
        if (currentQuote == null) {
            return 0;
        }
        if (currentQuote instanceof IndexRealTimeData) {
            return ((IndexRealTimeData) currentQuote).getTotalCount();
        } else if (currentQuote instanceof BoardQuoteData) {
            return ((BoardQuoteData) currentQuote).getBoardDetail().getTotalCount();
        } else if (currentQuote instanceof DetailedRecord) {
            return ((DetailedRecord) currentQuote).getQuoteRecord().getTotalCount();
        }
        return 0;
    }

    public final short getMinUnit() {
        // Resolves the body as getLotSizeA does and returns getIndexLow as a short.
        if (currentQuote == null) {
            return 0;
        }
        IndexRealTimeData index = null;
        if (currentQuote instanceof IndexRealTimeData) {
            index = (IndexRealTimeData) currentQuote;
        } else if (currentQuote instanceof BoardQuoteData) {
            index = ((BoardQuoteData) currentQuote).getBoardDetail();
        } else if (currentQuote instanceof DetailedRecord) {
            index = ((DetailedRecord) currentQuote).getQuoteRecord();
        } else {
            return 0;
        }
        return index.getIndexLow();
    }

    public final short getMaxUnit() {
        // Resolves the body as getLotSizeA does and returns getIndexHigh as a short.
        if (currentQuote == null) {
            return 0;
        }
        IndexRealTimeData index = null;
        if (currentQuote instanceof IndexRealTimeData) {
            index = (IndexRealTimeData) currentQuote;
        } else if (currentQuote instanceof BoardQuoteData) {
            index = ((BoardQuoteData) currentQuote).getBoardDetail();
        } else if (currentQuote instanceof DetailedRecord) {
            index = ((DetailedRecord) currentQuote).getQuoteRecord();
        } else {
            return 0;
        }
        return index.getIndexHigh();
    }

    public final short getStepUnit() {
        // Resolves the body as getLotSizeA does and returns getLeadingCount as a short.
        if (currentQuote == null) {
            return 0;
        }
        IndexRealTimeData index = null;
        if (currentQuote instanceof IndexRealTimeData) {
            index = (IndexRealTimeData) currentQuote;
        } else if (currentQuote instanceof BoardQuoteData) {
            index = ((BoardQuoteData) currentQuote).getBoardDetail();
        } else if (currentQuote instanceof DetailedRecord) {
            index = ((DetailedRecord) currentQuote).getQuoteRecord();
        } else {
            return 0;
        }
        return index.getLeadingCount();
    }

    public final long getBuyValue() {
        // getBuyAmount divided by getUnit, branch by branch; formatBuyAmount prints this divided
        // value.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getTotalAmount()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid1()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid1() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume1() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume1() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[1].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getTotalAmount()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume1() / getUnit();
        }
        return 0L;
    }

    public final long getBuyAmount() {
        // Raw counterpart of getBuyValue, added to the buy side by formatNetRatio and
        // getNetAverage. For OptionQuoteData it reads bid level 1; level getters here use indexes
        // 1 to 4, and no getter in this class reads index 0.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getTotalAmount();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid1();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid1();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume1();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume1();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[1].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getTotalAmount();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume1();
        }
        return 0L;
    }

    public final String formatBuyAmount() {
        // Prints getBuyValue, the unit-divided figure, rather than the raw getBuyAmount.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getBuyValue() + "";
    }

    public final long getSellValue() {
        // getSellAmount divided by getUnit; both read bid level 2 for OptionQuoteData.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getTotalVolume4()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid2()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid2() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume2() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume2() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[2].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getTotalVolume4()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume2() / getUnit();
        }
        return 0L;
    }

    public final long getSellAmount() {
        // Raw counterpart of getSellValue, added to the buy side of formatNetRatio and
        // getNetAverage.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getTotalVolume4();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid2();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid2();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume2();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume2();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[2].getVolume();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getTotalVolume4();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume2();
        }
        return 0L;
    }

    public final long getNetValue() {
        // Reads the same fields as getFirstLevelValue and divides them by getUnit: a raw 905 with
        // unit 100 gives 9.
        if (currentQuote == null) {
            return 0L;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return ((StockRealTimeData2) currentQuote).getBidVolume1()
                    / getUnit();
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return ((StockRealTimeRecord) currentQuote).getBid3()
                    / getUnit();
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0L;
            } else {
                return record.getBid3() / getUnit();
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getBidVolume3() / getUnit();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getBidVolume3() / getUnit();
        } else if (currentQuote instanceof OptionQuoteData) {
            return (int) ((OptionQuoteData) currentQuote).getBidLevels()[3].getVolume()
                    / getUnit();
        } else if (currentQuote instanceof AggregateQuoteData) {
            return ((AggregateQuoteData) currentQuote).getStockData().getBidVolume1()
                    / getUnit();
        } else if (currentQuote instanceof FutureRealTimeData) {
            return ((FutureRealTimeData) currentQuote).getBidVolume3() / getUnit();
        }
        return 0L;
    }

    public final String calcRelativeSpread(float value) {
        // Gives getLowLimit minus getAvgPrice as a percentage of value. Example: 10.5 - 10.0 =
        // 0.5, and with value 25 that is 0.5 * 100 / 25 = 2. A zero value or a negative difference
        // gives "--"; a difference of exactly zero is formatted.
        if (value == 0.0f) {
            return "--";
        }
        float upper = getLowLimit();
        float lower = getAvgPrice();
        float spread = upper - lower;
        return spread >= 0.0F ? SecurityInfoTable.twoDecimalFormat
                .format(spread * 100.0F / value) : "--";
    }

    public final long getBidRatio() {
        // The extension's getAmount, unscaled; formatBidKey prints it as a plain integer.
        if (currentTotals == null) {
            return 0L;
        }
        return currentTotals.getAmount();
    }

    public final String formatBidKey() {
        // Prints getBidRatio as a plain integer after the usual guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getBidRatio() + "";
    }

    public final long getSettlePrice() {
        // The extension's getPosition, returned unscaled.
        if (currentTotals == null) {
            return 0L;
        }
        return currentTotals.getPosition();
    }

    public final String formatSettlePrice() {
        // Prints getSettlePrice as a plain integer after the usual guard.
        if (ParseUtil.isAllZero(getHighLimit(), getPreClose(), getLastPrice(), getCurrentRatio())) {
            return "--";
        }
        return getSettlePrice() + "";
    }

    // difference of the two sides' counts over their sum, in percent
    public final String formatNetRatio() {
        // All terms are raw, undivided values. For OptionQuoteData the buy terms after
        // getTotalVolume are bid levels 1 to 4 and the sell terms after getTotalAmountValue are
        // ask levels 1 to 4. Example: buy 300 and sell 100 give (300 - 100) / 400 = 0.5, printed
        // as 50 followed by a percent sign.
        long buy = getTotalVolume() + getBuyAmount() + getSellAmount()
                + getFirstLevelValue() + getSecondLevelValue();
        long sell = getTotalAmountValue() + getSecondLevelCount()
                + getThirdLevelCount() + getFourthLevelCount()
                + getFourthLevelAmount();
        long total = buy + sell;
        // A zero total returns "--" before any division, and the long difference is cast to float
        // first so the ratio keeps its fraction.
        if (total != 0) {
            float ratio = (float) (buy - sell) / total;
            return SecurityInfoTable.twoDecimalFormat.format(ratio * 100) + "%";
        }
        return "--";
    }

    public final long getNetAverage() {
        // Same two sums as formatNetRatio, but returns their difference divided by getUnit with
        // integer division: buy 1050 and sell 50 with unit 100 give 10. A negative difference
        // stays negative.
        long buy = getTotalVolume() + getBuyAmount() + getSellAmount()
                + getFirstLevelValue() + getSecondLevelValue();
        long sell = getTotalAmountValue() + getSecondLevelCount()
                + getThirdLevelCount() + getFourthLevelCount()
                + getFourthLevelAmount();
        return (buy - sell) / getUnit();
    }

    public final float getWeightedPrice() {
        float avgPrice = 0.0f;
        // A volume of 0 or less returns 0 first; this also covers a missing quote, since getVolume
        // then returns 0.
        if (getVolume() <= 0) {
            return 0.0f;
        }
        if (currentQuote == null) {
            return 0.0f;
        }
        // For the three derivative types the field chosen here is divided by scale at the end.
        // Every other body instead takes getRatio, times 100 for index and board bodies as in
        // getChangeRatio, and returns it divided by getVolume without using scale.
        if (currentQuote instanceof QHRealTimeData) {
            avgPrice = ((QHRealTimeData) currentQuote).getSettlePrice();
        } else if (currentQuote instanceof FutureRealTimeData) {
            avgPrice = ((FutureRealTimeData) currentQuote).getLowPrice();
        } else if (currentQuote instanceof OptionQuoteData) {
            avgPrice = ((OptionQuoteData) currentQuote).getDayLow();
        } else {
            if (currentQuote != null) {
                avgPrice = currentQuote.getRatio();
                if (currentQuote instanceof IndexRealTimeData
                    || (currentQuote instanceof BoardQuoteData)) {
                    avgPrice *= 100;
                }
            }
            // For an index body with ratio 2 and volume 400 this gives 2 * 100 / 400 = 0.5.
            return avgPrice / getVolume();
        }
        return avgPrice / scale;

    }

    public final int getPrecisionCode() {
        // Only the two OPT body types report their own length; any other body gives 1, and no
        // quote gives 0.
        if (currentQuote == null) {
            return 0;
        }
        if (currentQuote instanceof OPTRealTimeData) {
            return ((OPTRealTimeData) currentQuote).getLength();
        } else if (isIndexQuote()) {
            return ((OPTRealTimeDataExt) currentQuote).getLength();
        }
        return 1;
    }

    public final String formatBidKey2() {
        // Puts getCount in the high 32 bits and getMarket in the low 32, both read as unsigned so
        // a negative low half cannot fill the high bits through sign extension. Example: count 1
        // and market -1 give 4294967296 | 4294967295 = 8589934591.
        if (currentQuote == null) {
            return "--";
        }
        return String.valueOf((toUnsignedLong(currentQuote.getCount()) << 32)
                | toUnsignedLong(currentQuote.getMarket()));
    }

    public final String formatAskKey() {
        // Same packing with getLevel in the high half and getSequence in the low half, the raw
        // values behind getPreClose and getAvgPrice.
        if (currentQuote == null) {
            return "--";
        }
        return String.valueOf((toUnsignedLong(currentQuote.getLevel()) << 32)
                | toUnsignedLong(currentQuote.getSequence()));
    }

    private static long toUnsignedLong(int value) {
        // Adds 2^32 (4294967296) to a negative int, so -1 becomes 4294967295 and Integer.MIN_VALUE
        // becomes 2147483648; non-negative values are unchanged. The cast to long comes before the
        // + 1, so Integer.MAX_VALUE + 1 does not wrap to a negative int.
        if (value < 0) {
            return value + (((long) Integer.MAX_VALUE + 1) * 2L);
        }
        return value;
    }

    public final int getStatusCode() {
        // -1 when no holding is selected, while getStatusFlags falls back to 0.
        return (currentHolding != null) ? currentHolding.getTradeStatus() : -1;
    }

    public final int getStatusFlags() {
        return (currentHolding != null) ? currentHolding.getFlags() : 0;
    }

    public final float getMarginRate() {
        // Returns the holding's getTimestamp widened to float, without the division by scale that
        // getMarginRatio and getMaintenanceRatio apply.
        return (currentHolding != null) ? currentHolding.getTimestamp() : 0;
    }

    public final float getMarginRatio() {
        return (currentHolding != null) ? currentHolding.getBidPrice() / scale : 0;
    }

    public final long getPerLotVolume() {
        // Integer division by getUnit, so any fraction of a unit is dropped.
        return (currentHolding != null) ? currentHolding.getBidVolume() / getUnit() : 0;
    }

    public final float getMaintenanceRatio() {
        return (currentHolding != null) ? currentHolding.getAskPrice() / scale : 0;
    }

    public final float getCoverRatio() {
        // Reads the extra data through currentSnapshot instead of currentHolding, so after setBody
        // has refreshed currentHolding from the first record the two sources can differ. The float
        // cast wraps the finished quotient of getAskVolume and getUnit, not one operand.
        if (currentSnapshot == null) {
            return 0;
        }
        return (currentSnapshot.getExtraData() != null) ? (float) (currentSnapshot
                .getExtraData().getAskVolume() / getUnit()) : 0;
    }

    public final String formatSpreadRatio(float base) {
        // getVolume over base, in percent: volume 500 and base 2000 give 500 / 2000 * 100 = 25,
        // printed with a percent sign. A base of 0 returns "--", and the four-value guard is not
        // applied here.
        if (base == 0) {
            return "--";
        }
        return SecurityInfoTable.twoDecimalFormat.format(getVolume() / base * 100) + "%";
    }

    public float getDeltaA() {
        // Uses the same body dispatch as getBuyAmount; each field is cast to float before the
        // division by scale, so the quotient keeps its fraction. For OptionQuoteData it reads the
        // price of bid level 1.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getTradeCount()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffA()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffA() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getBidPrice1()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getBidPrice1()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getBidLevels()[1].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getTradeCount()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getBidPrice1()
                    / this.scale;
        }
        return 0;
    }

    public float getDeltaB() {
        // Same dispatch as getDeltaA, one field further: bid level 2 for OptionQuoteData,
        // getWeightedPrice for StockRealTimeData2 and its aggregate wrapper.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getWeightedPrice()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffB()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffB() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getBidPrice2()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getBidPrice2()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getBidLevels()[2].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getWeightedPrice()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getBidPrice2()
                    / this.scale;
        }
        return 0;
    }

    public float getDeltaC() {
        // Same dispatch again, reading bid level 3 for OptionQuoteData and getBidPrice1 for
        // StockRealTimeData2.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getBidPrice1()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffC()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffC() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getBidPrice3()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getBidPrice3()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getBidLevels()[3].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getBidPrice1()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getBidPrice3()
                    / this.scale;
        }
        return 0;
    }

    public float getDeltaD() {
        // Same dispatch, reading bid level 4 for OptionQuoteData and getAskPrice1 for
        // StockRealTimeData2.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getAskPrice1()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffD()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffD() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getBidPrice4()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getBidPrice4()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getBidLevels()[4].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getAskPrice1()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getBidPrice4()
                    / this.scale;
        }
        return 0;
    }

    @Override
    public void selectCurrent() {
        // The base selectCurrent runs first, and currentIndex is read only after it returns. An
        // index at or past the end of snapshots leaves every current field as it was.
        super.selectCurrent();
        if (snapshots == null || currentIndex >= snapshots.size()) {
            return;
        }
        // Unlike load, currentInfo here becomes the snapshot's own header, which must be non-null
        // because getTypeBits is called on it without a check; currentHolding is taken from this
        // snapshot rather than from the first record.
        currentSnapshot = snapshots.get(currentIndex);
        currentQuote = currentSnapshot.getBody();
        currentTotals = currentSnapshot.getExtension();
        currentInfo = currentSnapshot.getHeader();
        currentHolding = currentSnapshot.getExtraData();
        loadPriceLevels(currentInfo.getTypeBits());
        applyIdentifier(currentInfo);
        format = SecurityInfoTable.formatFor(currentInfo);
    }

    public float getCurrentRatio() {
        // Raw getFlags of the body divided by scale. It is not final and is one of the four guard
        // values, so an override changes what most format methods print.
        if (currentQuote == null) return 0.0f;
        return currentQuote.getFlags() / scale;
    }

    public float getAskRatio() {
        // Continues the price sequence after getDeltaD: ask level 1 for OptionQuoteData,
        // getBidPrice5 for OPTRealTimeDataExt and FutureRealTimeData.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getBidPrice2()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffE()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffE() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getAskPrice2()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getBidPrice5()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getAskLevels()[1].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getBidPrice2()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getBidPrice5()
                    / this.scale;
        }
        return 0;
    }

    public float getRiseRatio() {
        // Same dispatch, reading ask level 2 for OptionQuoteData; the FutureRealTimeData branch
        // reads getAskVolume3.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getAskPrice2()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffF()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffF() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getAskPrice3()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getAskPrice1()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getAskLevels()[2].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getAskPrice2()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getAskVolume3()
                    / this.scale;
        }
        return 0;
    }

    public float getFallRatio() {
        // Same dispatch, reading ask level 3 for OptionQuoteData and getAskVolume4 for
        // FutureRealTimeData.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getBidPrice3()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffG()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffG() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getAskPrice4()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getAskPrice2()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getAskLevels()[3].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getBidPrice3()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getAskVolume4()
                    / this.scale;
        }
        return 0;
    }

    public float getLimitRatio() {
        // Same dispatch, reading ask level 4 for OptionQuoteData and getAskVolume5 for
        // FutureRealTimeData.
        if (currentQuote == null) {
            return 0.0f;
        }
        if (currentQuote instanceof StockRealTimeData2) {
            return (float) ((StockRealTimeData2) currentQuote).getAskPrice3()
                    / this.scale;
        } else if (currentQuote instanceof StockRealTimeRecord) {
            return (float) ((StockRealTimeRecord) currentQuote).getDiffH()
                    / this.scale;
        } else if (currentQuote instanceof RealTimeRecord) {
            StockRealTimeRecord record = ((RealTimeRecord) currentQuote).getStockData();
            if (record == null) {
                return 0;
            } else {
                return (float) record.getDiffH() / this.scale;
            }
        } else if (currentQuote instanceof OPTRealTimeData) {
            return (float) ((OPTRealTimeData) currentQuote).getAskPrice5()
                    / this.scale;
        } else if (isIndexQuote()) {
            return (float) ((OPTRealTimeDataExt) currentQuote).getAskPrice3()
                    / this.scale;
        } else if (currentQuote instanceof OptionQuoteData) {
            return (float) ((OptionQuoteData) currentQuote).getAskLevels()[4].getPrice()
                    / this.scale;
        } else if (currentQuote instanceof AggregateQuoteData) {
            return (float) ((AggregateQuoteData) currentQuote).getStockData().getAskPrice3()
                    / this.scale;
        } else if (currentQuote instanceof FutureRealTimeData) {
            return (float) ((FutureRealTimeData) currentQuote).getAskVolume5()
                    / this.scale;
        }
        return 0;
    }

    protected final void loadPriceLevels(int type) {
        // Replaces priceBands with the ranges registered for type, two shorts per ShortPair.
        // Nothing changes when there is no SecurityInfoTable instance, when type is 0, or when
        // getRange returns an empty list.
        SecurityInfoTable securityTable = SecurityInfoTable.getInstance();
        if (securityTable == null
            || type == 0) {
            return;
        }
        List<ShortPair> list = SecurityInfoTable.getRange(type);
        if (list.size() > 0) {
            // The new array is sized for every pair before copying, so the slots after an early
            // stop stay 0.
            priceBands = new short[list.size() * 2];
            for (int i = 0; i < list.size(); i++) {
                // The copy stops at the first pair whose first value is -1. Example: pairs (10,
                // 20), (-1, 0), (30, 40) give {10, 20, 0, 0, 0, 0}.
                if(list.get(i).getFirst() == -1) break;
                priceBands[i * 2 + 0] = list.get(i).getFirst();
                priceBands[i * 2 + 1] = list.get(i).getSecond();
            }
        }
    }

    /**
     * Only OPTRealTimeDataExt counts as an index quote here. In every if-chain the
     * OPTRealTimeData branch is tested first, so an object matching both takes that earlier
     * branch.
     */
    private boolean isIndexQuote() {
        if (currentQuote == null) {
            return false;
        }
        if (currentQuote instanceof OPTRealTimeDataExt) {
            return true;
        }
        return false;
    }

    protected QuoteStatistics(int type, int flag) {
        // Lets a subclass pass its own type and flag to the base class instead of the fixed 513
        // pair.
        super(type, flag);
    }

    public QuoteStatistics(byte[] data) {
        // The base class gets the raw bytes first; the sequence number is then set to 513 and
        // setBody parses the same bytes. A parse failure is not thrown: setBody returns false, and
        // snapshots stays the empty list from its initializer.
        super(data);
        setSeqNo(513);
        setBody(data);
    }

}
