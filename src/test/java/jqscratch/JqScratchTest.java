package jqscratch;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;

import org.junit.Test;

/** Temporary (jobs-quote): decoding probes. */
public class JqScratchTest {
    @Test
    public void t() throws Exception {
        standin.StandIns s = standin.StandIns.start();
        new SecurityInfoTable(s.quotes.answer(5006, new SecurityInfoTable().getBody()));
        Identifier id = new Identifier("601318", 0x1101);
        QuoteStatistics q = new QuoteStatistics();
        q.addInfo(id);
        QuoteStatistics a = new QuoteStatistics(s.quotes.answer(513, q.getBody()));
        System.out.println("last " + a.getLastPrice() + " avg " + a.getAvgPrice() + " low " + a.getLowLimit() + " raw " + a.getRawData() + " load " + a.load(id) + " pre " + a.getPreClose() + " hl " + a.getHighLimit() + " vol " + a.getTotalVolume());
    }
}
