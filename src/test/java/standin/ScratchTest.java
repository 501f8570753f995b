package standin;

import static org.junit.Assert.*;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class ScratchTest {
    @Test
    public void t() throws Exception {
        Market market = new Market(new File(StandIns.directory(), "data"));
        Quotes quotes = new Quotes(market);
        Instrument i = market.find("600036");
        Identifier id = new Identifier(i.code, i.type);
        List<Integer> days = i.tradedDays();
        System.out.println(days);
        DateDataRequest r = new DateDataRequest();
        r.setDate(days.get(1));
        r.setProduct(id);
        DateDataRequest a = new DateDataRequest(quotes.answer(772, r.getBody()));
        System.out.println(a.getDateTime() + " " + a.getCount() + " " + a.matchesCode(id));
        a.select(10);
        System.out.println(a.getRatio() + " " + i.minutes(days.get(1), market.periods()).get(10).price);
        SeriesReport s = new SeriesReport();
        s.addInfo(id);
        SeriesReport sa = new SeriesReport(quotes.answer(9729, s.getBody()));
        System.out.println(sa.getSeriesTickCount());
        for (int k = 0; k < sa.getSeriesTickCount(); k++) {
            sa.selectSeries(k);
            System.out.println(sa.getBlock().getStartOffset() + " " + sa.getCount() + " " + sa.currentTick().getRatio());
        }
        QuoteBatch b = new QuoteBatch();
        QuoteStatistics q = new QuoteStatistics();
        q.addInfo(id);
        b.addPacket(q);
        b.addPacket(r);
        b.addPacket(s);
        QuoteBatch ba = new QuoteBatch(quotes.answer(36862, b.getBody()));
        for (int k = 0; k < ba.getCount(); k++) {
            BaseMarketData d = MessageFactory.create(ba.getItem(k));
            System.out.println(d == null ? null : d.getClass().getSimpleName());
        }
    }
}
