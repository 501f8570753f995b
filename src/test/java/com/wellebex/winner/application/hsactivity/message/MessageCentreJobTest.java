package com.wellebex.winner.application.hsactivity.message;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MessageCentre;

/** A11: read the messages the message centre keeps for the client and open one (menu 1-22). */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobTest {
    @Test
    public void listsTheClientsMessagesAndOpensOne() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        phone.back();
        // the message centre tells the client of a fill (it pushes to the client's mobile number)
        standin.StandIns servers = standin.StandIns.get();
        String mobile = servers.book.account(TradeDesk.ACCOUNT).client.mobile;
        MessageCentre.Notice notice = servers.messages.notify(mobile, "成交提醒",
                "您的委托1已成交：买入 浦发银行(600000) 100股，成交价10.00元", "1");

        AtHome.bottom(phone, "首页").tap("消息中心");
        AtHome.until(phone, "成交提醒");
        MessageCenterActivity centre = (MessageCenterActivity) phone.current();
        assertTrue(phone.texts().toString(), phone.texts().contains("成交提醒"));

        ListView list = (ListView) centre.listView.getRefreshableView();
        int row = 0; // the rows are grouped by date under a header row
        while (centre.adapter.getItem(row) == null) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, 0);
        AtHome.until(phone, () -> centre.detailWindow != null && centre.detailWindow.isShowing());
        assertTrue(centre.detailWindow.isShowing());
        assertTrue(AtHome.texts(centre.detailWindow.getContentView()).toString(),
                AtHome.texts(centre.detailWindow.getContentView()).contains(notice.content));
        assertTrue(notice.read);
    }
}
