package com.wellebex.winner.application.hsactivity.quote;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.model.Holding;

/**
 * Shared start of the quote job tests (section B): the stand-in servers, the connection in the
 * state a successful login leaves, and the app launched as a phone does.
 */
public final class QuoteScreens {

    private QuoteScreens() {
    }

    /** The app started and logged in to the stand-in market, its market table loaded. */
    public static Phone started() throws Exception {
        standin.StandIns servers = standin.StandIns.start();
        Phone phone = new Phone().launch().waitFor(2000);
        System.out.println("after launch: " + phone.current() + " " + phone.texts());
        standin.Session.loggedIn();
        for (int i = 0; i < 30 && SecurityInfoTable.getInstance() == null; i++) {
            phone.waitFor(100);
        }
        if (SecurityInfoTable.getInstance() == null) {
            // TEMPORARY (until the start chain loads it): the market table the start asks for (5006)
            new SecurityInfoTable(servers.quotes.answer(5006, new SecurityInfoTable().getBody()));
        }
        return phone;
    }

    /** A security of the stand-in market as the app's lists hand it to the quote screens. */
    public static Holding stock(String code) {
        standin.Instrument i = standin.StandIns.get().market.find(code);
        Holding stock = new Holding(new Identifier(i.code, i.type));
        stock.setStockName(i.name);
        return stock;
    }
}
