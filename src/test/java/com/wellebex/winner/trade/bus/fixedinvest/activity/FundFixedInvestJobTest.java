package com.wellebex.winner.trade.bus.fixedinvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D9 fund fixed-investment plans (基金定投): "1-21-54-1"; the funds open for plans are listed (7413),
 * a tap opens the plan form ("1-21-54-3") with the fund's name, net value and the system date, the
 * confirmed plan (7432) is in force at the counter.
 */
@RunWith(RobolectricTestRunner.class)
public class FundFixedInvestJobTest {

    @Test
    public void aPlanIsMadeForAListedFund() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-54-1", false);
        assertTrue(phone.current() instanceof FundFixedInvestActivity);
        FundCreditDesk.tap(phone, "可投产品");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        FundCreditDesk.tapRow(phone, "华夏沪深300指数A");
        FundCreditDesk.untilShown(phone, "1.2350");
        assertTrue(phone.current() instanceof FundFixedUnInvestSettingActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("华夏沪深300指数A", "1.2350")));

        phone.type("id:pay_date", "8");
        phone.type("id:balance", "500");
        phone.type("id:end_date_tv", "20271231");
        phone.tap("id:fund_invest_agreement");
        // an amount typed with two points is refused with a message, and the form stays
        phone.type("id:balance", "1.2.3");
        FundCreditDesk.tap(phone, "确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().equals("申购金额错误"), 10000);
        phone.type("id:balance", "500");
        FundCreditDesk.tap(phone, "确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("确认"), 10000);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("000051") && confirm.contains("每月8日") && confirm.contains("20271231"));
        FundCreditDesk.tapInDialogText(phone, "确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().equals("添加成功"), 10000);

        assertEquals("添加成功", FundCreditDesk.toast());
        java.util.List<standin.FixedInvest.Plan> plans = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).plans;
        assertEquals(1, plans.size());
        standin.FixedInvest.Plan plan = plans.get(0);
        assertEquals("000051", plan.fund.code);
        assertEquals(500, plan.balance, 0.001);
        assertEquals(8, plan.day);
        assertEquals(20271231, plan.endDate);
        assertEquals("0", plan.status);
        // the plan is listed on the first tab when the screen shows again
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundFixedInvestActivity, 10000);
        FundCreditDesk.untilShown(phone, "500.00");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("华夏沪深300指数A", "500.00", "8", "20271231")));

        // the plan's detail (FundFixedInvestDetailActivity): each field with its title
        FundCreditDesk.tapRow(phone, "500.00");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundFixedInvestDetailActivity, 10000);
        FundCreditDesk.until(phone, () -> phone.texts().stream().anyMatch(t -> t.contains(":\t")), 10000);
        java.util.List<String> fields = phone.texts().stream().filter(t -> t.contains(":\t")).collect(java.util.stream.Collectors.toList());
        // and those of the rows below, down to the list's end
        android.widget.ListAdapter rows = ((android.widget.ListView) phone.find("id:fund_invest_list")).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            android.view.View row = rows.getView(i, null, null);
            for (int id : new int[] {com.wellebex.winner.trades.R.id.rowname, com.wellebex.winner.trades.R.id.rowvalue}) {
                String field = ((android.widget.TextView) row.findViewById(id)).getText().toString();
                if (field.contains(":\t") && !fields.contains(field)) {
                    fields.add(field);
                }
            }
        }
        assertTrue(fields.toString(), fields.contains("基金名称:\t华夏沪深300指数A") && fields.stream().noneMatch(t -> t.startsWith(":")));
        assertTrue(fields.toString(), fields.containsAll(java.util.List.of("最大定投金额:\t0.00", "最大定投次数:\t0")));
        // none under its raw name, each under its own title; the plan's type, status and company by their names
        assertTrue(fields.toString(), fields.stream().noneMatch(t -> t.matches("[a-z_]+:\t.*") || t.startsWith("基金公司:"))
                && fields.stream().map(t -> t.split(":\t")[0]).distinct().count() == fields.size());
        assertTrue(fields.toString(), fields.containsAll(java.util.List.of("定投类型:\t设定结束日期", "状态:\t正常",
                "基金公司名称:\t华夏基金", "备注:\t每月8日定投500.00元")));
        // the fund's quote above: its type and company
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("(股票型)", "华夏基金")));
    }
}
