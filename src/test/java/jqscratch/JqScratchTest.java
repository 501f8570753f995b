package jqscratch;

import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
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
        MinuteReportBase q = new MinuteReportBase();
        q.addInfo(id);
        MinuteReportBase a = new MinuteReportBase(s.quotes.answer(769, q.getBody()));
        System.out.println("load " + a.load(id) + " type " + a.getType() + " status " + a.getStatusCode() + " bid1 " + a.getLastPrice() + " b2 " + a.getDeltaA() + " ask1 " + a.getBidRatio() + " pre " + a.getPreClose() + " prevClose " + a.getPrevClose());
        QuoteStatistics r = new QuoteStatistics();
        r.addInfo(id);
        QuoteStatistics b = new QuoteStatistics(s.quotes.answer(513, r.getBody()));
        System.out.println("load " + b.load(id) + " type " + b.getType() + " status " + b.getStatusCode() + " bid1 " + b.getLastPrice() + " b2 " + b.getDeltaA() + " ask1 " + b.getBidRatio() + " pre " + b.getPreClose());
    }
}
