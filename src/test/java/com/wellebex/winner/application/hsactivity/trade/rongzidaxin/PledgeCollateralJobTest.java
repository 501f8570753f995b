package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E16 more collateral for a pledge contract (新易融 "1-21-33" menu, 补充担保品 RZDXStockDanbaoActivity):
 * the contracts of the product kind are offered (7786); after the code, the shares that may be
 * added and the contract's repurchase date show (28762); the confirmed top-up (7797 with the
 * contract) moves the shares into the contract, which 当前合同查询 (7786) then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeCollateralJobTest {

    @After
    public void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void sharesAreAddedToTheContract() throws Exception {
        // as on a device, a spinner tells its listener of a selection once it lays out its items
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Phone phone = FundCreditDesk.openAs("1-21-33", "100200", "222222");
        TransferDesk.tapRow(phone, "补充担保品").waitFor(1000);
        assertTrue(phone.current() instanceof RZDXStockDanbaoActivity);
        standin.Book.Account account = FundCreditDesk.book().account("100200");
        // ZY2026201: 600 浦发银行 pledged for 2000.00, repurchase in 7 days from 3 days ago
        standin.Pledge.Contract contract = account.pledges.get(0);
        long held = account.position("600000").amount;

        phone.type("id:code_et", "600000");
        FundCreditDesk.untilShown(phone, String.valueOf(contract.backDate));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(contract.id,
                String.valueOf(held))));
        phone.type("id:number_et", "300");
        phone.tap("id:ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("关联合同号:" + contract.id) && confirm.contains("操作类别:补充担保品")
                && confirm.contains("股票代码:600000") && confirm.contains("质押数量:300"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("委托编号"), 10000);

        assertTrue(FundCreditDesk.toast(), FundCreditDesk.toast().startsWith("委托成功，委托编号："));
        assertEquals(Long.valueOf(900), contract.pledged.get("600000"));
        assertEquals(held - 300, account.position("600000").amount);

        // 当前合同查询 (7786) shows the contract with its 900 shares
        phone.back().waitFor(500);
        FundCreditDesk.tapListItem(phone, "当前合同查询");
        assertTrue(phone.current() instanceof RZDXStockCurrentActivity);
        FundCreditDesk.untilShown(phone, contract.id);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("浦发银行", "900", "2000.00")));
    }
}
