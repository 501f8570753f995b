package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E13 lending contracts ("1-21-22-1" menu): on 转融通出借提前索还 the account's lending contracts are listed
 * (9056); the one tapped goes into the form, and the recall for today (9053) is booked on the contract
 * with its number shown. On 转融通出借同意展期 the extension of another contract, with the finance
 * company's number of it, is agreed to (9054) for the shares lent. 转融通出借合约查询 (9056) then shows both, and
 * the history pages of lending contracts, orders and deals (9093, 9092, 28365) list them within their dates.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanContractJobTest {

    @Test
    public void aContractIsRecalledEarlyAndAnotherExtended() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-1", false);
        TransferDesk.tapRow(phone, "转融通出借提前索还").waitFor(1000);
        assertTrue(phone.current() instanceof LoanAheadReturnActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Refinance.LoanContract contract = account.loanContracts.get(0);

        // 2026001: 1000 中国平安 lent for 28 days at 2.00%
        FundCreditDesk.untilShown(phone, contract.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("中国平安", "1000", "28", "2.00")));
        android.widget.ListView list = (android.widget.ListView) phone.find("id:trade_list");
        list.performItemClick(list.getChildAt(0), 0, 0);
        phone.waitFor(300);
        assertEquals(contract.compactId, phone.texts().get(phone.texts().indexOf("合约编号") + 1));
        // sent at once (the page asks for no confirmation)
        FundCreditDesk.submitted(phone, "委托编号");
        // on the date the form shows (the phone's today)
        assertEquals(((android.widget.TextView) phone.find("id:trade_date")).getText().toString(), contract.preendDate);
        assertEquals("0", contract.preendReason);

        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通出借同意展期").waitFor(1000);
        assertTrue(phone.current() instanceof LoanReferActivity);
        standin.Refinance.LoanContract other = account.loanContracts.get(1);
        FundCreditDesk.untilShown(phone, other.compactId);
        list = (android.widget.ListView) phone.find("id:trade_list");
        list.performItemClick(list.getChildAt(1), 1, 1);
        phone.waitFor(300);
        // the row gives the contract and its 500 shares; the finance company's number is typed
        assertEquals(other.compactId, ((android.widget.TextView) phone.find("id:trade_code")).getText().toString());
        assertEquals("500", ((android.widget.TextView) phone.find("id:trade_amount")).getText().toString());
        assertEquals("对手方证金合约编号", ((android.widget.TextView) phone.find("id:trade_oppno")).getHint().toString());
        phone.type("id:trade_oppno", other.oppcsfcCompactId);
        FundCreditDesk.submitted(phone, "委托编号");
        assertEquals(500, other.extended);
        assertEquals("0", other.preendFlag);

        // 转融通出借合约查询 (9056) shows both contracts with what was asked for them
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通出借合约查询").waitFor(1000);
        FundCreditDesk.untilShown(phone, other.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("中国平安", contract.compactId,
                "提前索还已申报", "五粮液", other.compactId, "已同意展期")));
        // 转融通出借人信息查询 (9057) shows the lender: the client and the fund account
        phone.back().waitFor(500);
        Thread.sleep(510); // past the navigators' guard against a double launch (the queries are one screen class)
        list = (android.widget.ListView) phone.find("id:trade_list");
        list.setSelection(list.getCount() - 1);
        TransferDesk.tapRow(phone.waitFor(300), "转融通出借人信息查询").waitFor(1000);
        FundCreditDesk.untilShown(phone, account.fundAccount);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(account.client.name, account.client.id)));

        // the history pages (9093 contracts, 9092 orders, 28365 deals) of the dates they send (the last month): both
        // contracts begun within them, as contracts, as the orders dealt (已成) and as deals
        String[][] histories = {{"转融通历史出借合约查询", "提前索还已申报"}, {"转融通历史出借委托查询", "已成"},
            {"转融通历史出借成交查询", "证券名称/成交数量"}};
        for (String[] history : histories) {
            phone.back().waitFor(500);
            Thread.sleep(510);
            list = (android.widget.ListView) phone.find("id:trade_list");
            list.setSelection(list.getCount() - 1);
            TransferDesk.tapRow(phone.waitFor(300), history[0]).waitFor(1000);
            FundCreditDesk.untilShown(phone, "五粮液");
            assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("中国平安", "1000", "500", history[1])));
        }
    }
}
