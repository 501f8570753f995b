package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F2: quote repurchase (报价回购, 1-21-11, after the trade login): a new repurchase (新开回购) of the
 * stand-in's first product lends the typed amount, after a confirmation that repeats it.
 */
@RunWith(RobolectricTestRunner.class)
public class XinKaiHuiGouJobTest {

    @Test
    public void newRepurchaseLendsTheAmount() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "理财", "报价回购");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof QuoteRepurchaseActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("新开回购", "提前购回", "展期调整", "当日委托")));

        TransferDesk.tapRow(phone, "新开回购").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof XinKaiHuiGouActivity);
        // the product (7700) and what may be lent (7701)
        assertTrue(texts.toString(), texts.containsAll(List.of("205001", "报价回购7天", "1000", "7", "2.200", "0.350",
                "5000000.00", "500000.00")));

        phone.type("id:bjhg_amouunt_money_tv", "20000").tap("确定");
        List<String> confirm = TransferDesk.dialogTexts();
        assertTrue(confirm.toString(), confirm.stream().anyMatch(t -> t.contains("品种代码：205001")
                && t.contains("品种名称：报价回购7天") && t.contains("回购金额：20000")));
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        assertEquals(1, account.repos.size());
        assertEquals(500000.00 - 20000.00, account.cash, 0.001);
        assertEquals("委托成功！\r\n委托编号：1", TransferDesk.toast());
        assertTrue(phone.texts().toString(), phone.texts().contains("480000.00"));

        // 展期调整 lists the contract in force
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "展期调整").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("报价回购7天", "20000.00")));
        // 未到期金额查询 (7737), 提前购回 (7721) and 预约查询 (28351) list it too
        for (String screen : List.of("未到期金额查询", "提前购回", "预约查询")) {
            phone.back().waitFor(500);
            TransferDesk.tapRow(phone, screen).waitFor(1500);
            assertTrue(screen + phone.texts(), phone.texts().containsAll(List.of("报价回购7天", "20000.00")));
        }

        // 预约查询 (on its screen now): 预约 on the trade date is refused; on a later day before the end
        // it reserves the early buy-back (7705), which 预约撤销查询 lists (28352) and cancels
        java.time.LocalDate day = java.time.LocalDate.parse(String.valueOf(standin.StandIns.get().book.market().tradeDate()),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        for (int later : new int[] {0, 2}) {
            phone.tap("预约").waitFor(500);
            android.app.AlertDialog reserve = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            ((TiQianGouHuiYuYueChaXunActivity) phone.current()).dateInput.performClick();
            day = day.plusDays(later);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            reserve.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            phone.waitFor(1500);
            assertEquals(later == 0 ? "预约日期须在今日之后、到期日之前" : "预约提交成功！", TransferDesk.toast());
        }
        String reserved = day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "预约撤销查询").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("报价回购7天", "20000.00", reserved)));
        phone.tap("撤销").waitFor(500);
        TransferDesk.confirm(phone);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("撤销提交成功！"));
        assertTrue(phone.texts().toString(), !phone.texts().contains("报价回购7天"));

        // 新开回购: the product picked in 请选择品种 shows its name, term and rate
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "新开回购").waitFor(1500);
        android.widget.Spinner products = (android.widget.Spinner) phone.find("id:bjhg_pinzhong_code_sp");
        products.performClick();
        phone.waitFor(500);
        org.robolectric.Shadows.shadowOf(products).selectItemWithText("205030");
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("205030", "报价回购30天", "30", "2.600")));
    }
}
