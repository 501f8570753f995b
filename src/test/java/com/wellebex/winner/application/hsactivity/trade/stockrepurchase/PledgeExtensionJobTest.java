package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E17 stock pledge extension (股票质押 "1-51", tab 展期): the open contracts are listed (7786) with a
 * 展期 button; the extension page shows the contract's money, the days a new repurchase date adds,
 * and the confirmed extension (7789, entrust type 2) moves the contract's repurchase date.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeExtensionJobTest {

    @Test
    public void theRepurchaseDateMovesLater() throws Exception {
        PledgeTopUpJobTest.embeddedScreensAsOnADevice();
        Phone phone = FundCreditDesk.open("1-51", false);
        standin.Pledge.Contract contract = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).pledges.get(0);
        String old = String.valueOf(contract.backDate);
        String later = LocalDate.parse(old, DateTimeFormatter.BASIC_ISO_DATE).plusDays(30)
                .format(DateTimeFormatter.BASIC_ISO_DATE);

        // 我的回购 opens on its calendar (28539): the contract on its repurchase date
        phone.tap("我的回购");
        FundCreditDesk.untilShown(phone, contract.id);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(old, "70000.00")));

        phone.tap("展期");
        FundCreditDesk.untilShown(phone, contract.id);
        TransferDesk.tapLast(phone, "展期");
        // ZY2026001: 70000.00 lent
        FundCreditDesk.untilShown(phone, "70000.00");
        assertTrue(phone.current() instanceof RepurchaseZhanqiEntrustPage);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(contract.id, old)));
        phone.type("id:zhanqi_new_date_et", later);
        FundCreditDesk.untilShown(phone, "30天");
        phone.tap("id:zhanqi_submit_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("合约编号:" + contract.id + "\n购回日期:" + old + " -> " + later));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "展期委托成功".equals(FundCreditDesk.toast()), 10000);

        assertEquals("展期委托成功", FundCreditDesk.toast());
        assertEquals(Integer.parseInt(later), contract.backDate);
    }
}
