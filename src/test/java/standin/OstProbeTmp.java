package standin;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;

import java.io.File;

import org.junit.Test;

/** Temporary probe (jobs-ost): the quote batch of the entrust screens for a bond code. */
public class OstProbeTmp {
    @Test
    public void probe() throws Exception {
        Market market = new Market(new File(StandIns.directory(), "data"));
        Quotes quotes = new Quotes(market);
        for (String code : new String[]{"600036", "204001"}) {
            Instrument i = market.find(code);
            Identifier id = new Identifier(i.code, i.type);
            StockQuote snapshot = new StockQuote();
            snapshot.addKey(id);
            snapshot.appendByte((byte) 0x48);
            PrevCloseReport prev = new PrevCloseReport();
            prev.update(id);
            QuoteStatistics stats = new QuoteStatistics();
            stats.addInfo(id);
            QuoteBatch batch = new QuoteBatch();
            batch.addItem(snapshot);
            batch.addItem(prev);
            batch.addItem(stats);
            try {
                QuoteBatch answer = new QuoteBatch(quotes.answer(Quotes.BATCH, batch.getBody()));
                System.out.println("PROBE " + code + " count=" + answer.getCount());
            } catch (Throwable t) {
                System.out.println("PROBE " + code + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
