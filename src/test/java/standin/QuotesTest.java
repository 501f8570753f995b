package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.a.c.a.a.indicator.KlineSeries;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the stand-in market data server: requests made by the app's own quote packets, answers
 * read back by the app's own decoders, figures compared with the data files.
 */
public class QuotesTest {

    private Market market;
    private Quotes quotes;

    @Before
    public void load() throws Exception {
        market = new Market(new File(StandIns.directory(), "data"));
        quotes = new Quotes(market);
    }

    @Test
    public void aRankingAnswerIsSortedFromTheData() throws Exception {
        // 5009 as the app's ResponseMessage builds and reads it: all A shares of Shanghai and
        // Shenzhen, by change (tag 5) descending, rows 0-4, with name, price and change
        com.wellebex.a.c.a.a.indicator.ResponseMessage request = new com.wellebex.a.c.a.a.indicator.ResponseMessage();
        request.setId(0);
        request.setType((short) 0);
        request.setLength((short) 5);
        request.setFlagA((byte) 1);
        request.setChecksum(5);
        request.setData(new byte[] {1, 4, 5});
        com.wellebex.a.c.a.a.indicator.ResponseMessage answer =
                new com.wellebex.a.c.a.a.indicator.ResponseMessage(quotes.answer(Quotes.RANKING, request.getBody()));
        assertEquals(5, answer.getCount());
        List<Instrument> expected = market.rank(0, 0, Market.Figure.RATIO, true);
        float before = Float.MAX_VALUE;
        for (int k = 0; k < 5; k++) {
            answer.select(k);
            assertEquals(expected.get(k).code, answer.getKey().getCode());
            assertEquals(expected.get(k).name, answer.getFieldValue((byte) 1));
            float ratio = (Float) answer.getFieldValue((byte) 5);
            assertTrue(ratio <= before);
            before = ratio;
            assertEquals(expected.get(k).last(), (Float) answer.getFieldValue((byte) 4), 0.0005);
        }
    }


    @Test
    public void realtimeFiguresComeFromTheTicks() throws Exception {
        // field lists (1039), the realtime record (513), previous close and limits (1035), full records (527)
        {
            com.wellebex.a.c.a.a.i.packet.StockQuote request = new com.wellebex.a.c.a.a.i.packet.StockQuote();
            Instrument a = market.find("600519");
            Instrument b = market.find("1A0001");
            request.addKey(new Identifier(a.code, a.type));
            request.addKey(new Identifier(b.code, b.type));
            request.appendBytes(new byte[] {2, 4, 5, 8, 41, (byte) 208, 49});
            com.wellebex.a.c.a.a.i.packet.StockQuote answer =
                    new com.wellebex.a.c.a.a.i.packet.StockQuote(quotes.answer(Quotes.FIELDS, request.getBody()));
            assertEquals(2, answer.getCount());
            assertTrue(answer.selectKey(new Identifier(a.code, a.type)));
            assertEquals(a.name, answer.getDisplayName());
            assertEquals(a.code, answer.getCode());
            assertEquals(a.last(), answer.getLastPrice(), 0.0005);
            assertEquals(a.prevClose, answer.getDisplayPrice(), 0.0005);
            assertEquals(a.last(), answer.getAveragePrice(), 0.0005);
            assertEquals(a.prevClose, answer.getPreClose(), 0.0005);
            assertEquals(a.ratio(), answer.getChangeRate(), 0.0005);
            assertTrue(answer.selectKey(new Identifier(b.code, b.type)));
            assertEquals(b.last(), answer.getLastPrice(), 0.0005);
        }
        {
            Instrument i = market.find("600036");
            Identifier id = new Identifier(i.code, i.type);
            QuoteStatistics request = new QuoteStatistics();
            request.addInfo(id);
            QuoteStatistics answer = new QuoteStatistics(quotes.answer(Quotes.REALTIME, request.getBody()));
            assertEquals(1, answer.getCount());
            assertTrue(answer.load(id));
            // the fourth price of the record is the latest price (the app takes it as the default order
            // price through getPreClose, see EntrustQueryRunnable)
            assertEquals(i.last(), answer.getPreClose(), 0.0005);
            assertEquals(i.open(), answer.getHighLimit(), 0.0005);
            assertEquals(i.volume(), answer.getVolume());
            assertEquals(Math.round(i.upLimit() * 1000), answer.getBidRatio());
        }
        {
            Instrument i = market.find("300059");
            Identifier id = new Identifier(i.code, i.type);
            com.wellebex.a.c.a.a.indicator.PrevCloseReport request = new com.wellebex.a.c.a.a.indicator.PrevCloseReport();
            request.update(id);
            com.wellebex.a.c.a.a.indicator.PrevCloseReport answer = new com.wellebex.a.c.a.a.indicator.PrevCloseReport();
            answer.setBody(quotes.answer(Quotes.PREV_CLOSE, request.getBody()));
            assertEquals(1, answer.getCount());
            answer.select(0);
            assertEquals(i.prevClose, answer.getPrevClose(), 0.0005);
            // the growth board moves 20% a day
            assertEquals(Math.round(i.prevClose * 1.2 * 100) / 100.0, answer.getHighLimit(), 0.0005);
        }
        {
            for (String code : new String[] {"1A0001", "000002"}) {
                Instrument i = market.find(code);
                Identifier id = new Identifier(i.code, i.type);
                com.wellebex.a.c.a.a.indicator.RealtimeQuoteData request = new com.wellebex.a.c.a.a.indicator.RealtimeQuoteData();
                request.addInfo(id);
                com.wellebex.a.c.a.a.indicator.RealtimeQuoteData answer =
                        new com.wellebex.a.c.a.a.indicator.RealtimeQuoteData(quotes.answer(Quotes.REALTIME_FULL, request.getBody()));
                assertEquals(1, answer.getCount());
                answer.selectCurrent();
                assertEquals(code, answer.getCurrentInfo().getCode());
                assertEquals(i.last(), answer.getPreClose(), 0.0005);
                assertEquals(i.open(), answer.getHighLimit(), 0.0005);
            }
        }
    }

    @Test
    public void marketInfoGivesScaleAndPeriods() throws Exception {
        SecurityInfoTable request = new SecurityInfoTable();
        new SecurityInfoTable(quotes.answer(Quotes.MARKET_INFO, request.getBody()));
        IndexItem a = SecurityInfoTable.getInfo(0x1101);
        assertNotNull(a);
        assertEquals(Market.SCALE, a.level);
        assertEquals(2, SecurityInfoTable.getRange(0x1101).size());
        assertEquals(570, SecurityInfoTable.getRange(0x1101).get(0).getFirst());
        assertEquals(3, SecurityInfoTable.decimalsOf(new Identifier("510300", 0x1104)));
    }

    @Test
    public void aMarketSummaryListsTheBlocksOfTheKindByChange() throws Exception {
        // 5018 as HuShenMainView asks it (industry blocks, 0xa504, rows 0-2 by change): names, leaders
        com.wellebex.a.c.a.a.indicator.MarketSummaryReport request = new com.wellebex.a.c.a.a.indicator.MarketSummaryReport();
        request.setId(0xa504);
        request.setType((short) 0);
        request.setLength((short) 3);
        request.setChecksum(10057);
        request.setFlagA((byte) 1);
        request.setData(new byte[] {113, 108});
        com.wellebex.a.c.a.a.indicator.MarketSummaryReport summary =
                new com.wellebex.a.c.a.a.indicator.MarketSummaryReport(quotes.answer(5018, request.getBody()));
        List<Market.Block> blocks = new ArrayList<>(market.blocks());
        blocks.sort(java.util.Comparator.comparingDouble(Market.Block::ratio).reversed());
        assertEquals(3, summary.getCount());
        for (int k = 0; k < 3; k++) {
            summary.select(k);
            assertEquals(blocks.get(k).name, summary.getFieldText((byte) 113));
            assertEquals(blocks.get(k).leader().code, ((Identifier) summary.getFieldValue((byte) 108)).getCode());
        }
    }

    @Test
    public void tradeTimesAreTheMarketsPeriodsForEachSecurityOfTheExchange() throws Exception {
        // 1558 as the splash asks it for Shanghai (TradeTimeMessage, value 0x1100) and reads it back
        com.wellebex.protocol.tradetime.TradeTimeMessage request = new com.wellebex.protocol.tradetime.TradeTimeMessage();
        request.setValue((short) 0x1100);
        List<com.wellebex.protocol.tradetime.TradeTimeGroup> groups =
                new com.wellebex.protocol.tradetime.TradeTimeMessage(quotes.answer(1558, request.toBytes())).getGroups();
        long shanghai = market.all().stream().filter(i -> (i.type & 0xFF00) == 0x1100).count();
        assertTrue(shanghai > 0);
        assertEquals(shanghai, groups.size());
        for (com.wellebex.protocol.tradetime.TradeTimeGroup g : groups) {
            Identifier id = g.getHeader();
            assertEquals(0x1100, id.getTypeBits() & 0xFF00);
            assertNotNull(id.getCode(), market.find(id.getCode(), id.getTypeBits()));
            assertEquals(market.periods().length, g.getItems().size());
            assertEquals(market.periods()[1][1], g.getItems().get(1).getCloseTime());
        }
    }







    @Test
    public void trendsAreTheMinutesOfTheDaysKept() throws Exception {
        // today's trend (769) and an index's with its lead line (0x702)
        {
            Instrument i = market.find("000858");
            MinuteReportBase request = new MinuteReportBase();
            request.addInfo(new Identifier(i.code, i.type));
            MinuteReportBase answer = new MinuteReportBase(quotes.answer(Quotes.TREND, request.getBody()));
            assertEquals(i.minutes(market.periods()).size(), answer.getCount());
            assertEquals(241, answer.getCount());
        }
        {
            Instrument i = market.find("399001");
            com.wellebex.a.c.a.a.indicator.LeadingIndex request = new com.wellebex.a.c.a.a.indicator.LeadingIndex();
            request.addInfo(new Identifier(i.code, i.type));
            com.wellebex.a.c.a.a.indicator.LeadingIndex answer =
                    new com.wellebex.a.c.a.a.indicator.LeadingIndex(quotes.answer(Quotes.TREND_LEADING, request.getBody()));
            assertEquals(i.minutes(market.periods()).size(), answer.getCount());
        }
        // a past day's trend (772) and the five-day trend (9729), from the kept trades of those days
        Instrument i = market.find("600036");
        Identifier id = new Identifier(i.code, i.type);
        List<Integer> days = i.tradedDays();
        DateDataRequest day = new DateDataRequest();
        day.setDate(days.get(1));
        day.setProduct(id);
        DateDataRequest past = new DateDataRequest(quotes.answer(Quotes.HISTORY_TREND, day.getBody()));
        assertTrue(past.matchesCode(id));
        assertEquals((long) days.get(1), past.getDateTime());
        List<Instrument.Minute> minutes = i.minutes(days.get(1), market.periods());
        assertEquals(minutes.size(), past.getCount());
        past.select(60);
        assertEquals(minutes.get(60).price, past.getRatio(), 0.0005);
        day.setDate(20000104); // no trading day of the data
        assertEquals(0, new DateDataRequest(quotes.answer(Quotes.HISTORY_TREND, day.getBody())).getDateTime());
        SeriesReport five = new SeriesReport();
        five.addInfo(id);
        SeriesReport series = new SeriesReport(quotes.answer(Quotes.SERIES, five.getBody()));
        assertEquals(Quotes.SERIES_DAYS, series.getSeriesTickCount());
        for (int k = 0; k < Quotes.SERIES_DAYS; k++) {
            series.selectSeries(k);
            int date = days.get(days.size() - Quotes.SERIES_DAYS + k);
            assertEquals(date, series.getBlock().getStartOffset());
            assertEquals(i.minutes(date, market.periods()).size(), series.getCount());
        }
        series.selectSeries(Quotes.SERIES_DAYS - 1);
        series.select(series.getCount() - 1);
        assertEquals(i.last(), series.getRatio(), 0.0005);
    }

    @Test
    public void aBatchAnswersEachRequestForItsOwnDecoder() throws Exception {
        Instrument i = market.find("000002");
        Identifier id = new Identifier(i.code, i.type);
        QuoteStatistics realtime = new QuoteStatistics();
        realtime.addInfo(id);
        MinuteReportBase trend = new MinuteReportBase();
        trend.addInfo(id);
        KlineSeries kline = new KlineSeries();
        kline.setSource(id);
        kline.setPeriod((short) 10);
        kline.setCycleType((short) 16);
        QuoteBatch batch = new QuoteBatch();
        batch.addPacket(realtime);
        batch.addPacket(trend);
        batch.addPacket(kline);
        QuoteBatch answer = new QuoteBatch(quotes.answer(Quotes.BATCH, batch.getBody()));
        assertEquals(3, answer.getCount());
        BaseMarketData first = MessageFactory.create(answer.getItem(0));
        assertTrue(first instanceof QuoteStatistics);
        assertTrue(((QuoteStatistics) first).load(id));
        assertEquals(i.last(), ((QuoteStatistics) first).getPreClose(), 0.0005);
        BaseMarketData second = MessageFactory.create(answer.getItem(1));
        assertEquals(i.minutes(market.periods()).size(), ((MinuteReportBase) second).getCount());
        assertEquals(10, ((KlineSeries) MessageFactory.create(answer.getItem(2))).getCount());
    }

    @Test
    public void anIndexsAndAScienceTechSharesKlinesAreTheirDays() throws Exception {
        // 1041 (an index, 40-byte records) and 1043 (a science-tech share, ATP records), as the chart sends them
        String[] codes = {"1A0001", "688981"};
        KlineSeries[] requests = {new com.wellebex.a.c.a.a.indicator.OrderDetailReport(), new com.wellebex.a.c.a.a.indicator.KLine()};
        for (int n = 0; n < 2; n++) {
            Instrument i = market.find(codes[n]);
            requests[n].setSource(new Identifier(i.code, i.type));
            requests[n].setPeriod((short) 20);
            requests[n].setCycleType((short) 16);
            byte[] body = quotes.answer(n == 0 ? 1041 : 1043, requests[n].getBody());
            KlineSeries answer = n == 0 ? new com.wellebex.a.c.a.a.indicator.OrderDetailReport(body)
                    : new com.wellebex.a.c.a.a.indicator.KLine(body);
            List<Instrument.Bar> days = i.klines(1, market.periods());
            assertEquals(codes[n], Math.min(20, days.size()), answer.getCount());
            for (int k = 0; k < answer.getCount(); k++) {
                Instrument.Bar day = days.get(days.size() - answer.getCount() + k);
                assertEquals(day.date, answer.getTimestamp(k));
                assertEquals(day.close, answer.getClose(k), 0.0005);
            }
        }
    }

    @Test
    public void tradesFromATimeAreTheDaysTradesFromThatMinute() throws Exception {
        // 1554 as the trade-detail screen's time query sends it: 5 rows from the 31st trading minute (10:00)
        Instrument i = market.find("002415");
        com.wellebex.a.c.a.a.indicator.TradeDetailReport2 request = new com.wellebex.a.c.a.a.indicator.TradeDetailReport2();
        request.setValueA((short) 5);
        request.update(new Identifier(i.code, i.type));
        request.setValueB((short) 0);
        request.setValueC((short) 31);
        com.wellebex.a.c.a.a.indicator.TradeDetailReport2 answer =
                new com.wellebex.a.c.a.a.indicator.TradeDetailReport2(quotes.answer(1554, request.getBody()));
        List<Instrument.Tick> from = new ArrayList<>();
        for (Instrument.Tick t : i.ticks()) {
            if (t.time >= 100000) {
                from.add(t);
            }
        }
        assertEquals(Math.min(5, from.size()), answer.getCount());
        for (int k = 0; k < answer.getCount(); k++) {
            answer.select(k);
            assertEquals(from.get(k).price, answer.getPrice(), 0.0005);
            assertTrue(answer.getCode() >= 31);
        }
        // 0x613, the trade-detail screen's next page: from minute 31, 5 rows
        com.wellebex.a.c.a.a.indicator.TradeDetail page = new com.wellebex.a.c.a.a.indicator.TradeDetail();
        page.append(new Identifier(i.code, i.type));
        page.setStep((short) 31);
        page.clear();
        page.setSortKey((short) 5);
        com.wellebex.a.c.a.a.indicator.TradeDetail rows =
                new com.wellebex.a.c.a.a.indicator.TradeDetail(quotes.answer(0x613, page.getBody()));
        assertEquals(Math.min(5, from.size()), rows.getCount());
        rows.select(0);
        assertEquals(from.get(0).price, rows.getPrice(), 0.0005);
    }

    @Test
    public void klinesAndTicksAreTheHistoryAndTradesOfTheData() throws Exception {
        {
            Instrument i = market.find("600519");
            KlineSeries request = new KlineSeries();
            request.setSource(new Identifier(i.code, i.type));
            request.setPeriod((short) 30);
            request.setCycleType((short) 16);
            KlineSeries answer = new KlineSeries(quotes.answer(Quotes.KLINE, request.getBody()));
            assertEquals(30, answer.getCount());
            List<Instrument.Bar> days = i.klines(1, market.periods());
            assertEquals(market.tradeDate(), days.get(days.size() - 1).date);
            for (int k = 0; k < 30; k++) {
                Instrument.Bar day = days.get(days.size() - 30 + k);
                assertEquals(day.date, answer.getTimestamp(k));
                assertEquals(day.close, answer.getClose(k), 0.0005);
            }
        }
        {
            Instrument i = market.find("002415");
            com.wellebex.a.c.a.a.indicator.TradeDetailListReport request = new com.wellebex.a.c.a.a.indicator.TradeDetailListReport();
            request.update(new Identifier(i.code, i.type));
            com.wellebex.a.c.a.a.indicator.TradeDetailListReport answer =
                    new com.wellebex.a.c.a.a.indicator.TradeDetailListReport(quotes.answer(Quotes.TICKS, request.getBody()));
            assertEquals(i.ticks().size(), answer.getCount());
            for (int k = 0; k < answer.getCount(); k++) {
                answer.select(k);
                assertEquals(i.ticks().get(k).price, answer.getPrice(), 0.0005);
                assertEquals(i.ticks().get(k).volume, answer.getVolume());
            }
            answer.select(0);
            assertEquals(0, answer.getCode()); // the call auction, before the open
            answer.select(1);
            assertEquals(1, answer.getCode()); // 09:30
        }
    }
}
