package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14 a contract of refinancing by agreement paid back early and extended ("1-21-22-2" menu of the
 * credit account): on 转融通约定归还 the account's contracts are listed (9019); the one tapped goes into the
 * form, and the money to pay back (9016) is applied for with its number shown; on 转融通约定展期 money of
 * the same contract is applied for another term (9015). Both are booked on the contract, which
 * 转融通约定合约查询 (9019) then shows, as 转融通历史约定合约查询 (9091) does; 转融通历史约定委托查询 (9090) lists the
 * application it began with.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionContractJobTest {

    @Test
    public void aContractIsPartlyRepaidAndExtended() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通约定归还").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionReturnActivity);
        assertEquals("合约编号", ((TextView) phone.find("id:trade_code")).getHint().toString());
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        standin.Refinance.ConventionContract contract = credit.conventionContracts.get(0);

        // 2026101: 100000.00 for 28 days at 4.60%
        FundCreditDesk.untilShown(phone, contract.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("100000.00", "28", "4.60")));
        applyFor(phone, contract.compactId, "30000");
        assertEquals(30000, contract.returnApplied, 0.001);

        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通约定展期").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionReferActivity);
        FundCreditDesk.untilShown(phone, "30000.00");
        applyFor(phone, contract.compactId, "50000");
        assertEquals(50000, contract.extendApplied, 0.001);

        // 转融通约定合约查询 (9019) shows the contract with both applications
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        FundCreditDesk.tapListItem(phone, "转融通约定合约查询");
        assertTrue(phone.current() instanceof ConventionContractActivity);
        FundCreditDesk.untilShown(phone, contract.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("100000.00", "30000.00", "50000.00")));

        // 转融通历史约定委托查询 (9090) of the dates it sends (the week before): the application the contract began
        // with, under its titles; 转融通历史约定合约查询 (9091): the contract with both applications
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通历史约定委托查询").waitFor(1000);
        assertEquals("起始时间", ((TextView) phone.find("id:startdateET")).getHint().toString());
        assertEquals("查询", ((TextView) phone.find("id:search_btn")).getText().toString());
        FundCreditDesk.untilShown(phone, contract.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("申请编号/\n委托金额", "100000.00", "已成交")));
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通历史约定合约查询").waitFor(1000);
        FundCreditDesk.untilShown(phone, contract.compactId);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("合约编号/\n合约金额", "30000.00", "50000.00")));
    }

    /**
     * Taps the first contract of the list (its number goes into the form), types the money and
     * submits (sent at once: the pages ask for no confirmation); the answer shows the application's number.
     * Also used by ConventionConversionJobTest.
     */
    static void applyFor(Phone phone, String compactId, String money) {
        ListView list = (ListView) phone.find("id:trade_list");
        list.performItemClick(list.getChildAt(0), 0, 0);
        phone.waitFor(300);
        assertEquals(compactId, ((TextView) phone.find("id:trade_code")).getText().toString());
        phone.type("id:trade_amount", money);
        FundCreditDesk.submitted(phone, "申请编号");
    }
}
