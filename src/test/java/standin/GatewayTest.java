package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the stand-in trading gateway: requests built with the app's RequestPacket, answers read
 * back with it, state checked in the book.
 */
public class GatewayTest {

    private Book book;
    private Gateway gateway;

    @Before
    public void load() throws Exception {
        File data = new File(StandIns.directory(), "data");
        book = new Book(data, new Market(data));
        gateway = new Gateway(book);
    }

    private RequestPacket request(int function, String... kv) {
        RequestPacket r = new RequestPacket(103, function);
        r.putString("fund_account", "100100");
        r.putString("password", "111111");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.putString(kv[i], kv[i + 1]);
        }
        return r;
    }

    private RequestPacket answer(RequestPacket request) throws Refused {
        return new RequestPacket(gateway.answer(103, request.getFunctionId(), request.getBody()).toBody());
    }

    @Test
    public void aFillMovesCashAndShares() throws Exception {
        Book.Account a = book.account("100100");
        double cash = a.cash;
        Instrument pf = book.market().find("600000");
        double last = pf.last();
        // a limit buy above the market fills at the market price
        RequestPacket done = answer(request(302, "exchange_type", "1", "stock_code", "600000", "entrust_bs", "1",
                "entrust_prop", "0", "entrust_price", Book.fmt(pf.upLimit(), 2), "entrust_amount", "1000"));
        assertEquals("0", done.getString("error_no"));
        assertEquals("8", done.getString("entrust_status"));
        double balance = Book.round2(last * 1000);
        assertEquals(cash - balance - Book.fare(balance), a.cash, 0.001);
        assertEquals(1000, a.position("600000").amount);
        // the holdings and money queries show it
        RequestPacket holdings = answer(request(403, "stock_code", "600000"));
        assertEquals("1000", holdings.getString("current_amount"));
        assertEquals("0", holdings.getString("enable_amount")); // bought today
        RequestPacket money = answer(request(405));
        assertEquals(Book.fmt(a.cash, 2), money.getString("current_balance"));
        // a sell below the market fills too and brings the money back, less fees and tax
        double before = a.cash;
        answer(request(302, "exchange_type", "2", "stock_code", "000001", "entrust_bs", "2", "entrust_prop", "0",
                "entrust_price", Book.fmt(book.market().find("000001").downLimit(), 2), "entrust_amount", "500"));
        double sold = Book.round2(book.market().find("000001").last() * 500);
        assertEquals(before + sold - Book.fare(sold) - Book.round2(sold * Book.STAMP_TAX), a.cash, 0.001);
        assertEquals(4500, a.position("000001").amount);
    }

    @Test
    public void anOpenOrderHoldsCashUntilCancelled() throws Exception {
        Book.Account a = book.account("100100");
        double enable = a.enableBalance();
        Instrument i = book.market().find("600036");
        double price = i.downLimit();
        RequestPacket placed = answer(request(302, "exchange_type", "1", "stock_code", "600036", "entrust_bs", "1",
                "entrust_price", Book.fmt(price, 2), "entrust_amount", "200"));
        assertEquals("2", placed.getString("entrust_status"));
        double held = Book.round2(price * 200) + Book.fare(price * 200);
        assertEquals(enable - held, a.enableBalance(), 0.001);
        RequestPacket open = answer(request(401, "action_in", "1"));
        assertEquals(placed.getString("entrust_no"), open.getString("entrust_no"));
        answer(request(304, "entrust_no", placed.getString("entrust_no")));
        assertEquals(enable, a.enableBalance(), 0.001);
        assertEquals(0, new RequestPacket(gateway.answer(103, 401, request(401, "action_in", "1").getBody()).toBody())
                .getRowCount());
        try {
            answer(request(304, "entrust_no", placed.getString("entrust_no")));
            fail("cancelled twice");
        } catch (Refused r) {
            assertEquals(Refused.NOT_CANCELLABLE, r.code);
        }
    }

    @Test
    public void aRefusedOrderChangesNothing() throws Exception {
        Book.Account a = book.account("100200");
        double cash = a.cash;
        int orders = a.orders.size();
        long held = a.position("600000").amount;
        String[][] bad = {
            // too little cash: 20000 yuan cannot pay for 1000 shares of 600519
            {"100200", "222222", "600519", "1", "1000"},
            // too few shares
            {"100200", "222222", "600000", "2", "5000"},
            // unknown code
            {"100200", "222222", "999999", "1", "100"},
            // wrong password
            {"100200", "000000", "600000", "1", "100"},
        };
        int[] codes = {Refused.NO_CASH, Refused.NO_SHARES, Refused.NO_SECURITY, Refused.NOT_LOGGED_IN};
        for (int k = 0; k < bad.length; k++) {
            RequestPacket r = new RequestPacket(103, 302);
            r.putString("fund_account", bad[k][0]);
            r.putString("password", bad[k][1]);
            r.putString("stock_code", bad[k][2]);
            r.putString("entrust_bs", bad[k][3]);
            r.putString("entrust_amount", bad[k][4]);
            Instrument i = book.market().find(bad[k][2]);
            r.putString("entrust_price", i == null ? "10.00" : Book.fmt(i.last(), 2));
            try {
                gateway.answer(103, 302, r.getBody());
                fail("accepted: " + String.join(",", bad[k]));
            } catch (Refused e) {
                assertEquals(codes[k], e.code);
                // the answer record carries what the app shows
                RequestPacket shown = new RequestPacket(Gateway.refusal(e).toBody());
                assertEquals(String.valueOf(codes[k]), shown.getString("error_no"));
                assertTrue(shown.getString("error_info").length() > 0);
            }
        }
        assertEquals(cash, a.cash, 0);
        assertEquals(orders, a.orders.size());
        assertEquals(held, a.position("600000").amount);
    }

    @Test
    public void aShareTransferOrderFillsAndShowsInTheQueries() throws Exception {
        Book.Account a = book.account("100100");
        Instrument i = book.market().find("830002");
        // as the share-transfer screens send it (function 332, exchange 9)
        RequestPacket done = answer(request(332, "exchange_type", "9", "stock_code", "830002", "entrust_bs", "1",
                "entrust_prop", "a", "entrust_price", Book.fmt(i.last(), 2), "entrust_amount", "1000",
                "market_flag", "1"));
        assertEquals("8", done.getString("entrust_status"));
        assertEquals(1000, a.position("830002").amount);
        RequestPacket orders = answer(request(333));
        assertEquals("830002", orders.getString("stock_code"));
        assertEquals("B100100001", orders.getString("stock_account"));
    }

    @Test
    public void loginHandsOutASessionThatLaterRequestsUse() throws Exception {
        RequestPacket login = new RequestPacket(103, 200);
        login.putString("account_content", "100100");
        login.putString("input_content", "6");
        login.putString("password", "111111");
        RequestPacket in = answer(login);
        assertEquals("100100", in.getString("fund_account"));
        String session = in.getString("SessionNo");
        assertNotNull(session);
        RequestPacket money = new RequestPacket(103, 405);
        money.putString("fund_account", "100100");
        money.putString("SessionNo", session);
        assertEquals("500000.00", answer(money).getString("current_balance"));
        login.putString("password", "999999");
        try {
            answer(login);
            fail("wrong password accepted");
        } catch (Refused r) {
            assertEquals(Refused.BAD_PASSWORD, r.code);
        }
    }

    @Test
    public void marginBuyOpensAContractAndRepaymentClosesIt() throws Exception {
        Book.Account c = book.account("100101");
        int contracts = c.compacts.size();
        double debt = c.finUsed();
        RequestPacket r = new RequestPacket(112, 702);
        r.putString("fund_account", "100101");
        r.putString("password", "111111");
        r.putString("stock_code", "600036");
        r.putString("entrust_type", "6");
        r.putString("entrust_price", Book.fmt(book.market().find("600036").upLimit(), 2));
        r.putString("entrust_amount", "1000");
        gateway.answer(112, 702, r.getBody());
        assertEquals(contracts + 1, c.compacts.size());
        double cost = Book.round2(book.market().find("600036").last() * 1000);
        assertEquals(debt + cost + Book.fare(cost), c.finUsed(), 0.001);
        double cash = c.cash;
        RequestPacket pay = new RequestPacket(112, 707);
        pay.putString("fund_account", "100101");
        pay.putString("password", "111111");
        pay.putString("occur_balance", "10000");
        gateway.answer(112, 707, pay.getBody());
        assertEquals(cash - 10000, c.cash, 0.001);
    }

    @Test
    public void fundPurchaseAndRedemptionMoveCashAndShares() throws Exception {
        Book.Account a = book.account("100100");
        double cash = a.cash;
        RequestPacket buy = new RequestPacket(103, 7402);
        buy.putString("fund_account", "100100");
        buy.putString("password", "111111");
        buy.putString("fund_code", "000051");
        buy.putString("balance", "1235");
        gateway.answer(103, 7402, buy.getBody());
        assertEquals(cash - 1235, a.cash, 0.001);
        assertEquals(8000 + 1000, a.holdings.get("000051").share, 0.001);
        RequestPacket sell = new RequestPacket(103, 7403);
        sell.putString("fund_account", "100100");
        sell.putString("password", "111111");
        sell.putString("fund_code", "000051");
        sell.putString("amount", "9500");
        try {
            gateway.answer(103, 7403, sell.getBody());
            fail("redeemed more than held");
        } catch (Refused r) {
            assertEquals(Refused.NO_SHARES, r.code);
        }
        // no TA account with this fund company: refused
        buy.putString("fund_code", "000198");
        try {
            gateway.answer(103, 7402, buy.getBody());
            fail("bought without a TA account");
        } catch (Refused r) {
            assertEquals(Refused.NO_HOLDER, r.code);
        }
    }
}
