package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F6: Shenzhen Connect declarations, after the trade login of the client who holds 4000 shares of 00005.
 * 投票申报 (1-21-58-25): the list shows the motions of the held shares' meeting; a tapped motion fills the
 * form with the shares one may vote with; 3000 for and 1000 against are confirmed and recorded; 投票撤单
 * (1-21-58-31) lists the declaration and withdraws it. 公司行为申报 (1-21-58-26) lists the corporate action
 * of the held shares and declares them for its dividend election; 公司行为撤单 (1-21-58-32) withdraws that.
 */
@RunWith(RobolectricTestRunner.class)
public class SHDeclarationJobTest {

    @Test
    public void declaresVotesAndCorporateActionsAndWithdrawsThem() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), "100200", "222222", "深港通", "其他", "投票申报");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof SHVoteDeclarationActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("00005", "汇丰控股", "2024004", "关于2023年度报告的议案")));

        TransferDesk.tapLast(phone, "关于2023年度报告的议案").waitFor(1000);
        assertEquals("00005", ((android.widget.TextView) phone.find("id:trade_hk_zhengquan_code_et")).getText().toString());
        assertEquals("2024004", ((android.widget.TextView) phone.find("id:trade_hk_announcement_id_et")).getText().toString());
        assertEquals("4000", ((android.widget.TextView) phone.find("id:trade_hk_pros_count_et")).getText().toString());
        phone.type("id:trade_hk_pros_count_et", "3000").type("id:trade_hk_opposition_count_et", "1000");
        phone.tap("id:declaration").waitFor(500);
        assertTrue(TransferDesk.dialogTexts().toString(), TransferDesk.dialogTexts().contains("确定提交申报?"));
        TransferDesk.confirm(phone);
        assertEquals("提示\n申报成功,请求号为:1", TransferDesk.alert());
        assertEquals("1,3000,1000,0;", standin.StandIns.get().book.account("100200").votes.get("2024004"));

        // 投票撤单 (1-21-58-31): the declaration in force is listed and withdrawn
        TransferDesk.confirm(phone);
        TradeDesk.taps(phone.back(), "投票撤单");
        texts = phone.waitFor(1500).texts();
        assertTrue(texts.toString(), phone.current() instanceof SHVoteWithdrawActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("00005", "汇丰控股", "2024004", "3000", "1000")));
        TransferDesk.tapLast(phone, "汇丰控股").waitFor(1000);
        assertTrue(TransferDesk.dialogTexts().toString(), TransferDesk.dialogTexts().containsAll(List.of("确定撤单", "0100200001", "00005")));
        TransferDesk.confirm(phone);
        assertEquals("提示\n撤单已提交，委托编号:1", TransferDesk.alert());
        assertTrue(standin.StandIns.get().book.account("100200").votes.isEmpty());

        // 公司行为申报 (1-21-58-26)
        TransferDesk.confirm(phone);
        TradeDesk.taps(phone.back(), "公司行为申报");
        phone.waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof SHCompanyActionDeclarationActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("QP000501", "汇丰控股2024年末期股息以股代息选择")));
        TransferDesk.tapLast(phone, "QP000501").waitFor(500);
        assertEquals("QP000501", ((android.widget.TextView) phone.find("id:trade_hk_company_code_et")).getText().toString());
        ((android.widget.Spinner) phone.find("id:business_type")).setSelection(1); // 红利选择权申报 (QPSB)
        phone.type("id:trade_hk_declaration_count_et", "4000").tap("id:declaration").waitFor(500);
        assertTrue(TransferDesk.dialogTexts().toString(), TransferDesk.dialogTexts().contains("确定提交申报?"));
        TransferDesk.confirm(phone);
        assertEquals("提示\n申报成功,请求号为:2", TransferDesk.alert());
        TransferDesk.confirm(phone);
        TradeDesk.taps(phone.back(), "公司行为撤单");
        texts = phone.waitFor(1500).texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("QP000501", "4000", "2")));
        TransferDesk.tapLast(phone, "QP000501").waitFor(1000);
        TransferDesk.confirm(phone);
        assertEquals("提示\n撤单已提交，委托编号:2", TransferDesk.alert());

        // 持仓 of the Shenzhen Connect: its own 00005 only (not the Shanghai Connect's 00700), at the HKD cost
        // price of data/positions.csv (60.000) and the gain from it
        TransferDesk.confirm(phone);
        phone.back().waitFor(500).tap("持仓").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("汇丰控股", "4000", "60.000", "62.600", "250400.00", "10400.00")));
        assertFalse(texts.toString(), texts.contains("腾讯控股"));
        // the asset header above it: each figure after its label (the Connect holdings at the HKD rate)
        assertEquals(texts.toString(), List.of("总资产(人民币):", "416,272.94", "资金余额", "20,000.00", "可用资金", "20,000.00",
                "港币可用", "21,994.94"), texts.subList(texts.indexOf("总资产(人民币):"), texts.indexOf("总资产(人民币):") + 8));
        assertEquals(texts.toString(), List.of("港股市值", "396,272.94", "可取资金", "20,000.00"),
                texts.subList(texts.indexOf("港股市值"), texts.indexOf("港股市值") + 4));
    }
}
