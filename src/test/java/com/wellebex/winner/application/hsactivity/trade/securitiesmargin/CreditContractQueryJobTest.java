package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E9 credit contract queries (UnFinishContractQueryActivity, 28501): "1-21-9-5-5" lists the open
 * financing and lending contracts of the credit account with kind, shares and money owed;
 * "1-21-9-5-4" (query type 1) the contracts settled, here the financing repaid in full and the short
 * bought back, each with the shares it had; "1-21-9-2-10" (720) then lists the financing as a settled
 * financing debt; before that "1-21-9-2-9" / "1-21-9-3-10"
 * (720/706, query type 0) list the open financing / lending.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditContractQueryJobTest {

    @Test
    public void openAndSettledContractsAreListed() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-5-5", true);
        assertTrue(phone.current() instanceof UnFinishContractQueryActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        FundCreditDesk.untilShown(phone, "中国平安");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("未了结合约查询"));
        assertEquals(2, credit.compacts.size());
        for (standin.Book.Compact k : credit.compacts) {
            assertEquals(texts.toString(), List.of(k.fin ? "融资" : "融券", String.valueOf(k.amount)), after(texts, k.instrument.name));
        }

        // 融资/融券未了结仓单查询 (720/706, query type 0): the open financing and the open lending
        standin.Book.Compact financing = credit.compacts.get(0);
        for (standin.Book.Compact k : credit.compacts) {
            phone.back();
            TradeDesk.taps(phone, "查询", k.fin ? "融资未了结仓单查询" : "融券未了结仓单查询");
            FundCreditDesk.untilShown(phone, k.instrument.name);
            texts = phone.texts();
            assertEquals(texts.toString(), List.of(k.fin ? "融资" : "融券", String.valueOf(k.amount)), after(texts, k.instrument.name));
        }

        // the client pays the whole financing debt back and buys the 2000 万科Ａ owed back (at the counter): both settled
        standin.Book.Compact lending = credit.compacts.get(1);
        FundCreditDesk.book().repayMoney(credit, credit.finDebt());
        FundCreditDesk.book().entrust(credit, "2", null, "000002", "1", "0", "9", 0, 2000);
        phone.back();
        TradeDesk.taps(phone, "查询", "已了结合约查询");
        FundCreditDesk.settle(phone, 1000);
        FundCreditDesk.untilShown(phone, "已了结合约");
        FundCreditDesk.untilShown(phone, financing.instrument.name);
        texts = phone.texts();
        assertEquals(texts.toString(), List.of("融资", String.valueOf(financing.amount)), after(texts, financing.instrument.name));
        assertEquals(texts.toString(), List.of("融券", "2000"), after(texts, lending.instrument.name));

        // 融资已了结仓单查询 (720, settled financing debts): the repaid financing, not the settled lending
        phone.back();
        TradeDesk.taps(phone, "查询", "融资已了结仓单查询");
        FundCreditDesk.untilShown(phone, financing.instrument.name);
        texts = phone.texts();
        assertEquals(texts.toString(), List.of("融资", String.valueOf(financing.amount)), after(texts, financing.instrument.name));
        assertTrue(texts.toString(), !texts.contains(lending.instrument.name));
    }

    /** The two texts after the given one (the contract's kind and shares after its security). */
    private static List<String> after(List<String> texts, String name) {
        int i = texts.indexOf(name);
        return i < 0 || i + 2 >= texts.size() ? List.of() : texts.subList(i + 1, i + 3);
    }
}
