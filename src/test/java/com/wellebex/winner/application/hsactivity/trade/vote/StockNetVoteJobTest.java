package com.wellebex.winner.application.hsactivity.trade.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F9: online voting at shareholder meetings (1-21-4-36 meeting list, after the trade login, then the
 * meeting's vote form 1-21-4-37): every motion needs a choice, and the votes cast reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockNetVoteJobTest {

    @Test
    public void votesOfAMeetingAreCast() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "更多", "股东大会");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof StockVoteMeeting);
        // the meetings of the companies the test client holds (600036, 000001)
        assertTrue(texts.toString(), texts.containsAll(List.of("招商银行2024年第一次临时股东大会", "600036  招商银行",
                "平安银行2023年年度股东大会", "000001  平安银行", "未投票")));

        phone.tap("招商银行2024年第一次临时股东大会").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof StockNetVote);
        assertTrue(texts.toString(), texts.containsAll(List.of("投票代码:738036", "关于2024年度利润分配方案的议案",
                "关于续聘会计师事务所的议案", "全部议案")));

        phone.tap("投票");
        assertEquals("提示\n第1项未选择!", TransferDesk.alert());
        TransferDesk.confirm(phone);

        // the last row sets every motion: 同意 to all
        TransferDesk.tapLast(phone, "同意");
        phone.tap("投票");
        assertEquals("网络投票\n确认提交?", TransferDesk.alert());
        TransferDesk.answer(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("提示\n提交成功!", TransferDesk.alert());
        assertEquals("1,1;2,1;", TransferDesk.account().votes.get("2024001"));

        // 深圳网络投票 (1-21-4-37-2) names no meeting: the Shenzhen meetings' voting codes, the first one's motions
        TransferDesk.confirm(phone);
        phone.back().waitFor(500);
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "深圳网络投票").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("深圳网络投票", "投票代码:360001", "关于2023年年度报告的议案",
                "关于修订公司章程的议案")));
        TransferDesk.tapLast(phone, "反对");
        phone.tap("投票");
        TransferDesk.answer(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("提示\n提交成功!", TransferDesk.alert());
        assertEquals("1,2;2,2;", TransferDesk.account().votes.get("2024002"));
    }
}
