package com.wellebex.winner.application.hsactivity.trade.uniauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C19: unified authentication (统一认证, 1-21-20): the reserved message is changed on 预留信息修改,
 * the counter keeps it, and 上次回显信息 shows it back.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedAuthJobTest {

    @Test
    public void theReservedMessageIsChangedAndShownBack() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        TradeDesk.taps(phone.back().waitFor(1000), "安全", "统一认证");
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof UnifiedAuthActivity);
        android.view.View root = phone.current().getWindow().getDecorView();

        TradeDesk.tapRow(phone, root, "预留信息修改");
        assertTrue(phone.texts().toString(), phone.current() instanceof ReservedInfoEditActivity);
        phone.type("id:modify_message_et", "青山绿水").tap("id:ok_button").waitFor(1500);
        assertEquals(List.of("提示", "预留信息修改成功!", "OK"), TradeDesk.dialogTexts());
        assertEquals("青山绿水", TradeDesk.book().account(TradeDesk.ACCOUNT).reserveMessage);

        phone.back().waitFor(1000);
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "上次回显信息");
        assertTrue(phone.current() instanceof LastEchoInfoActivity);
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("预留信息", "青山绿水")));
    }
}
