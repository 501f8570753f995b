package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the stand-in trading gateway, one test per business: requests built with the app's
 * RequestPacket, answers read back with the app's own classes (MultiRecordResponse where the query
 * screens read the title rows), state checked in the book.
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

    /** A request of the account 100100 (or of the account and password in kv, which come first). */
    private RequestPacket call(int subsystem, int function, String... kv) throws Refused {
        RequestPacket r = new RequestPacket(subsystem, function);
        r.putString("fund_account", "100100");
        r.putString("password", "111111");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.putString(kv[i], kv[i + 1]);
        }
        return new RequestPacket(gateway.answer(subsystem, function, r.getBody()).toBody());
    }

    private RequestPacket call(int function, String... kv) throws Refused {
        return call(103, function, kv);
    }

    private MultiRecordResponse list(int function, String... kv) throws Refused {
        RequestPacket r = new RequestPacket(103, function);
        r.putString("fund_account", "100100");
        r.putString("password", "111111");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.putString(kv[i], kv[i + 1]);
        }
        return new MultiRecordResponse(gateway.answer(103, function, r.getBody()).toBody());
    }

    private void refused(int code, int function, String... kv) {
        try {
            call(function, kv);
            fail("function " + function + " accepted");
        } catch (Refused r) {
            assertEquals(r.getMessage(), code, r.code);
            assertTrue(new RequestPacket(Gateway.refusal(r).toBody()).getString("error_info").length() > 0);
        }
    }

    @Test
    public void stockOrdersFillOrHoldAndShowInTheQueryScreens() throws Exception {
        Book.Account a = book.account("100100");
        Instrument pf = book.market().find("600000");
        double cash = a.cash;
        // a limit buy above the market fills at the market price
        RequestPacket done = call(302, "exchange_type", "1", "stock_code", "600000", "entrust_bs", "1",
                "entrust_price", Book.fmt(pf.upLimit(), 2), "entrust_amount", "1000");
        assertEquals("8", done.getString("entrust_status"));
        double balance = Book.round2(pf.last() * 1000);
        assertEquals(cash - balance - Book.fare(balance), a.cash, 0.001);
        // a buy below the market stays open, holds its cash, and is cancelled once only
        double enable = a.enableBalance();
        RequestPacket open = call(302, "exchange_type", "1", "stock_code", "600036", "entrust_bs", "1",
                "entrust_price", Book.fmt(book.market().find("600036").downLimit(), 2), "entrust_amount", "200");
        assertTrue(a.enableBalance() < enable);
        call(304, "entrust_no", open.getString("entrust_no"));
        assertEquals(enable, a.enableBalance(), 0.001);
        refused(Refused.NOT_CANCELLABLE, 304, "entrust_no", open.getString("entrust_no"));
        // the holdings screen reads the title rows, then the rows
        MultiRecordResponse holdings = list(403);
        assertEquals("证券名称", holdings.getColumnTwo(holdings.getFundRows()[0]));
        boolean seen = false;
        holdings.rewind();
        while (holdings.nextRow()) {
            if ("600000".equals(holdings.getString("stock_code"))) {
                assertEquals("1000", holdings.getString("current_amount"));
                assertEquals("0", holdings.getString("enable_amount")); // bought today
                seen = true;
            }
        }
        assertTrue(seen);
        assertEquals(a.positions.size(), holdings.getRowCount());
    }

    @Test
    public void aRefusedOrderChangesNothing() throws Exception {
        Book.Account a = book.account("100200");
        double cash = a.cash;
        long held = a.position("600000").amount;
        String[][] bad = {
            {"222222", "600519", "1", "1000"}, // too little cash
            {"222222", "600000", "2", "5000"}, // too few shares
            {"222222", "999999", "1", "100"}, // unknown code
            {"000000", "600000", "1", "100"}, // wrong password
        };
        int[] codes = {Refused.NO_CASH, Refused.NO_SHARES, Refused.NO_SECURITY, Refused.NOT_LOGGED_IN};
        for (int k = 0; k < bad.length; k++) {
            Instrument i = book.market().find(bad[k][1]);
            try {
                call(302, "fund_account", "100200", "password", bad[k][0], "stock_code", bad[k][1], "entrust_bs",
                        bad[k][2], "entrust_amount", bad[k][3], "entrust_price", i == null ? "10.00" : Book.fmt(i.last(), 2));
                fail("accepted: " + String.join(",", bad[k]));
            } catch (Refused e) {
                assertEquals(codes[k], e.code);
            }
        }
        assertEquals(cash, a.cash, 0);
        assertEquals(0, a.orders.size());
        assertEquals(held, a.position("600000").amount);
        // no futures account: the login is refused though the password is right
        try {
            RequestPacket login = new RequestPacket(Derivatives.FUTURES, 28017);
            login.putString("account_content", "100200");
            login.putString("password", "222222");
            gateway.answer(Derivatives.FUTURES, 28017, login.getBody());
            fail("futures login without a futures account");
        } catch (Refused e) {
            assertEquals(Refused.NO_ACCOUNT, e.code);
        }
    }

    @Test
    public void loginHandsOutASessionThatLaterRequestsUse() throws Exception {
        RequestPacket login = new RequestPacket(103, 200);
        login.putString("account_content", "100100");
        login.putString("input_content", "6");
        login.putString("password", "111111");
        String session = new RequestPacket(gateway.answer(103, 200, login.getBody()).toBody()).getString("SessionNo");
        assertNotNull(session);
        RequestPacket money = new RequestPacket(103, 405);
        money.putString("fund_account", "100100");
        money.putString("SessionNo", session);
        assertEquals("500000.00", new RequestPacket(gateway.answer(103, 405, money.getBody()).toBody())
                .getString("current_balance"));
    }

    @Test
    public void marginBuyOpensAContractAndRepaymentPaysIt() throws Exception {
        Book.Account c = book.account("100101");
        int contracts = c.compacts.size();
        double debt = c.finUsed();
        call(112, 704, "fund_account", "100101", "stock_code", "600036", "entrust_type", "6", "entrust_bs", "1",
                "entrust_price", Book.fmt(book.market().find("600036").upLimit(), 2), "entrust_amount", "1000");
        assertEquals(contracts + 1, c.compacts.size());
        double cost = Book.round2(book.market().find("600036").last() * 1000);
        assertEquals(debt + cost + Book.fare(cost), c.finUsed(), 0.001);
        double cash = c.cash;
        call(112, 707, "fund_account", "100101", "occur_balance", "10000");
        assertEquals(cash - 10000, c.cash, 0.001);
    }

    @Test
    public void fundOrdersMoveCashAndSharesAndCancelTheSameDay() throws Exception {
        Book.Account a = book.account("100100");
        double cash = a.cash;
        RequestPacket bought = call(7402, "fund_code", "000051", "balance", "1235");
        assertEquals(cash - 1235, a.cash, 0.001);
        assertEquals(9000, a.holdings.get("000051").share, 0.001);
        // the redemption screen reads the shares with the title rows
        MultiRecordResponse shares = list(7411, "fund_code", "000051");
        assertEquals(1, shares.getRowCount());
        shares.setRowIndex(0);
        assertEquals("9000.00", shares.getString("enable_shares"));
        refused(Refused.NO_SHARES, 7403, "fund_code", "000051", "amount", "9500");
        refused(Refused.NO_HOLDER, 7402, "fund_code", "000198", "balance", "100"); // no TA account there
        // the purchase may be cancelled the same day, once
        assertEquals(1, list(7410).getRowCount());
        call(7404, "entrust_no", bought.getString("serial_no"));
        assertEquals(cash, a.cash, 0.001);
        assertEquals(8000, a.holdings.get("000051").share, 0.001);
        refused(Refused.NOT_CANCELLABLE, 7404, "entrust_no", bought.getString("serial_no"));
    }

    @Test
    public void otcProductsNeedTheAccountTheContractAndTheRiskLevel() throws Exception {
        Book.Account a = book.account("100100");
        // the fixed-income list holds only fixed-income products
        RequestPacket fixed = call(5003, 10400, "income_type", "1");
        for (int k = 0; k < fixed.getRowCount(); k++) {
            fixed.setRowIndex(k);
            assertEquals("1", fixed.getString("income_type"));
            assertEquals('T', fixed.getString("en_allow_busin").charAt(4)); // in subscription
        }
        assertEquals("SC0100100", call(5003, 10450).getString("secum_account"));
        assertEquals("0", call(5003, 28385, "prod_code", "SC0001").getString("econtract_status"));
        refused(Refused.NOT_ALLOWED, 10411, "prod_code", "SC0001", "entrust_balance", "20000");
        call(5003, 28384, "prod_code", "SC0001");
        assertEquals("2", call(5003, 28385, "prod_code", "SC0001").getString("econtract_status"));
        assertEquals("1", call(5003, 10600, "prod_code", "SC0001").getString("risk_match_result"));
        double cash = a.cash;
        RequestPacket bought = call(5003, 10411, "prod_code", "SC0001", "entrust_balance", "20000");
        assertEquals(cash - 20000, a.cash, 0.001);
        MultiRecordResponse today = list(10452);
        assertEquals(1, today.getRowCount());
        call(5003, 10414, "allot_no", bought.getString("allot_no"));
        assertEquals(cash, a.cash, 0.001);
        // the other client's risk level (2) is below the product's (3)
        assertEquals("2", call(5003, 10600, "fund_account", "100200", "password", "222222", "prod_code", "SC0003")
                .getString("risk_match_result"));
    }

    @Test
    public void theOtcTransferMarketDealsBetweenTwoAccounts() throws Exception {
        // 100100 offers SC0003 shares it bought; a deal order names the offer and trades at its price
        call(5003, 28384, "prod_code", "SC0003");
        call(5003, 10412, "prod_code", "SC0003", "entrust_balance", "21040");
        RequestPacket offer = call(5003, 10492, "prod_code", "SC0003", "prod_prop", "OS0", "entrust_price", "1.05",
                "entrust_amount", "10000");
        assertEquals(1, call(5003, 397).getRowCount());
        Book.Account seller = book.account("100100");
        Book.Account buyer = book.account("100200");
        double sellerCash = seller.cash;
        String[] who = {"fund_account", "100200", "password", "222222"};
        String[] deal = {"prod_code", "SC0003", "prod_prop", "1B0", "entrust_price", "1.05", "entrust_amount", "4000",
            "inv_promise_no", offer.getString("entrust_no")};
        // the buyer must sign the product's contract first
        refused(Refused.NOT_ALLOWED, 10492, concat(who, deal));
        call(5003, 28384, concat(who, new String[] {"prod_code", "SC0003"}));
        call(5003, 10492, concat(who, deal));
        assertEquals(4000, buyer.holdings.get("SC0003").share, 0.001);
        assertEquals(sellerCash + 4200, seller.cash, 0.001);
        assertEquals(16000, seller.holdings.get("SC0003").share, 0.001);
        // the rest of the offer is cancelled and its shares are free again
        call(5003, 10493, "allot_no", offer.getString("entrust_no"));
        assertEquals(0, call(5003, 397).getRowCount());
        assertEquals(0, seller.holdings.get("SC0003").frozen, 0.001);
    }

    private static String[] concat(String[] a, String[] b) {
        String[] c = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    @Test
    public void cashManagementKeepsAndReservesWithdrawals() throws Exception {
        Book.Account a = book.account("100100");
        RequestPacket agreement = call(7470);
        assertEquals("XJB001", agreement.getString("fund_code"));
        call(28503, "ofcash_balance", "5000");
        assertEquals("5000.00", call(28504).getString("ofcash_balance"));
        RequestPacket dates = call(28413);
        dates.setRowIndex(0);
        String date = dates.getString("valid_date");
        call(28412, "stock_code", "XJB001", "valid_date", date, "reserve_balance", "15000");
        assertEquals("5000.00", call(7472).getString("enable_amount")); // 20000 less the reservation
        refused(Refused.NO_SHARES, 7488, "entrust_amount", "6000");
        double cash = a.cash;
        call(7488, "entrust_amount", "5000");
        assertEquals(cash + 5000, a.cash, 0.001);
        call(512, "stock_code", "XJB001", "valid_date", date);
        assertEquals(0, call(513).getRowCount());
        // another client has no agreement
        try {
            call(7472, "fund_account", "100200", "password", "222222");
            fail("no agreement");
        } catch (Refused r) {
            assertEquals(Refused.NOT_ALLOWED, r.code);
        }
    }

    @Test
    public void etfUnitsAreMadeFromAndRedeemedIntoTheirBasket() throws Exception {
        Book.Account a = book.account("100100");
        Instrument etf = book.market().find("510300");
        assertEquals("10000", call(6304, "stock_code", "510300").getString("etf_unit"));
        // 100100 holds 10000 ETF shares: one unit, redeemed into the basket and the cash part
        call(7710, "exchange_type", "1", "stock_code", "510300", "entrust_amount", "10000");
        assertEquals(320 + 5000, a.position("000001").amount);
        assertTrue(a.position("510300") == null);
        // and made again from the basket
        call(7709, "exchange_type", "1", "stock_code", "510300", "entrust_amount", "10000");
        assertEquals(10000, a.position("510300").amount);
        refused(Refused.BAD_AMOUNT, 7709, "exchange_type", "1", "stock_code", "510300", "entrust_amount", "5000");
        // for cash: whole units at the ETF's price
        double cash = a.cash;
        call(28526, "exchange_type", "1", "stock_code", "510300", "entrust_balance", "50000");
        assertEquals(cash - Book.round2(etf.last() * 10000), a.cash, 0.001);
        assertEquals(2, list(7726).getRowCount());
        assertEquals(1, list(28530).getRowCount());
        assertEquals(0, list(7723).getRowCount()); // confirmed at once: nothing to cancel
    }

    @Test
    public void ipoSubscriptionNeedsQuotaAndIsOnce() throws Exception {
        // 100100 holds Shanghai shares worth about 100000 yuan at the previous close: 10000 shares of quota
        long quota = Long.parseLong(call(28525, "exchange_type", "1").getString("enable_amount"));
        assertTrue(quota > 0);
        assertEquals(2, call(107).getRowCount());
        call(302, "exchange_type", "1", "stock_code", "732918", "entrust_bs", "1", "entrust_price", "15.88",
                "entrust_amount", "1000");
        refused(Refused.NOT_ALLOWED, 302, "exchange_type", "1", "stock_code", "732918", "entrust_bs", "1",
                "entrust_price", "15.88", "entrust_amount", "1000");
        refused(Refused.NO_QUOTA, 302, "fund_account", "100200", "password", "222222", "exchange_type", "2",
                "stock_code", "301588", "entrust_bs", "1", "entrust_price", "23.50", "entrust_amount", "500");
        RequestPacket batch = call(1731, "batch_entrust_info", "1,A100100001,732918,1,15.88,1000,0;2,0100100001,301588,1,23.50,"
                + "500,0");
        batch.setRowIndex(0);
        assertEquals("-1", batch.getString("entrust_no")); // already subscribed
        batch.setRowIndex(1);
        assertTrue(!"-1".equals(batch.getString("entrust_no")));
    }

    @Test
    public void repoLendingEarnsAndIsBoughtBackEarly() throws Exception {
        Book.Account a = book.account("100100");
        double cash = a.cash;
        RequestPacket lent = call(7702, "exchange_type", "1", "stock_code", "205001", "entrust_balance", "50000",
                "postpone_flag", "1");
        assertEquals(cash - 50000, a.cash, 0.001);
        assertEquals(1, list(7727).getRowCount());
        refused(Refused.BAD_AMOUNT, 7702, "exchange_type", "1", "stock_code", "205001", "entrust_balance", "500");
        call(7704, "serial_no", lent.getString("serial_no"));
        assertEquals(cash, a.cash, 0.001); // bought back the same day: no interest
        assertEquals(0, list(7727).getRowCount());
        // Shenzhen lending needs the signed agreement
        refused(Refused.NOT_ALLOWED, 28517, "exchange_type", "2", "stock_code", "139001", "entrust_balance", "20000");
        assertEquals("1", call(28524, "agreement_type", "702").getString("account_status"));
        call(28523, "action_in", "1", "agreement_type", "702", "reserve_balance", "0");
        call(28517, "exchange_type", "2", "stock_code", "139001", "entrust_balance", "20000");
        assertEquals(1, list(28512).getRowCount());
    }

    @Test
    public void fixedInvestPlansAreAddedChangedAndEnded() throws Exception {
        String start = String.valueOf(book.market().tradeDate());
        RequestPacket added = call(7432, "fund_code", "000051", "balance", "500", "en_fund_date", "8",
                "start_date", start, "end_date", "20301231");
        MultiRecordResponse plans = list(7431);
        assertEquals(1, plans.getRowCount());
        call(7433, "allotno", added.getString("allotno"), "balance", "800", "en_fund_date", "9", "start_date", start);
        plans = list(7431);
        plans.setRowIndex(0);
        assertEquals("800.00", plans.getString("balance"));
        refused(Refused.BAD_AMOUNT, 7432, "fund_code", "000051", "balance", "50", "en_fund_date", "8", "start_date", start);
        call(7434, "allotno", added.getString("allotno"));
        assertEquals(0, list(7431).getRowCount());
    }

    @Test
    public void lofSharesAreBoughtRedeemedAndMovedToTheFundCompany() throws Exception {
        Book.Account a = book.account("100100");
        double cash = a.cash;
        call(28901, "exchange_type", "2", "stock_code", "160706", "entrust_prop", "LFC", "entrust_amount", "11820");
        assertEquals(cash - 11820, a.cash, 0.001);
        assertEquals("10000.00", call(28900, "stock_code", "160706", "entrust_prop", "LFR").getString("enable_amount"));
        call(28901, "exchange_type", "2", "stock_code", "160706", "entrust_prop", "LFT", "entrust_amount", "4000");
        assertEquals(4000, a.holdings.get("160706").share, 0.001);
        refused(Refused.NOT_ALLOWED, 28901, "exchange_type", "2", "stock_code", "160706", "entrust_prop", "LFP",
                "entrust_amount", "100");
    }

    @Test
    public void cashMovesBetweenAClientsMainAndSecondaryAccounts() throws Exception {
        RequestPacket accounts = call(9602);
        assertEquals(2, accounts.getRowCount());
        accounts.setRowIndex(0);
        assertEquals("1", accounts.getString("main_flag"));
        call(9603, "fund_account_s", "100102", "fund_account_d", "100100", "occur_balance", "10000");
        assertEquals(20000, book.account("100102").cash, 0.001);
        refused(Refused.NO_CASH, 9603, "fund_account_s", "100102", "fund_account_d", "100100", "occur_balance", "90000");
        refused(Refused.NO_ACCOUNT, 9603, "fund_account_s", "100100", "fund_account_d", "100200", "occur_balance", "1");
    }
}
