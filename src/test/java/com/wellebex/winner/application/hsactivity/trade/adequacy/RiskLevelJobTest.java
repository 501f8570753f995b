package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.usermessage.UserMessageActivity;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C18 (appropriateness information): the risk tolerance query (1-21-4-27-2) shows the client's
 * assessed level and when the assessment expires, and the client information (1-21-4-27-3) shows
 * the name, certificate number and mobile number the counter keeps; the answered risk questionnaire
 * (1-21-4-27-1) shows the result letter and sets the level the query then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskLevelJobTest {

    @Test
    public void theRiskLevelAndTheClientInformationAreShown() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "更多", "适当性管理", "查询风险承受能力等级");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof STAdequacyQuery);
        // stubs/standin/data/clients.csv: 100100 积极型 until 20991231
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("风险等级：", "积极型", "有效期至：",
                "风险评测到期日期为2099.12.31\n请在此日期前再次参加风险评测")));

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "用户信息");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof UserMessageActivity);
        List<String> info = phone.texts();
        assertTrue(info.toString(), info.containsAll(List.of("张明", "110101199001010011", "13800000001")));
        // each figure under its label
        assertEquals(info.toString(), List.of("姓名", "张明"), info.subList(info.indexOf("姓名"), info.indexOf("姓名") + 2));
        assertEquals(info.toString(), List.of("手机号码", "13800000001", "证件号码", "110101199001010011"),
                info.subList(info.indexOf("手机号码"), info.indexOf("手机号码") + 4));

        // the risk tolerance questionnaire (risk_test_questions shipped): the questions, with their choices
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "风险承受能力评测");
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("1.您的年龄是", "60岁以上")));
        // its opening notice (risk_evaluate_notice), confirmed before answering: not a blank page
        List<String> notice = TradeDesk.dialogTexts();
        assertEquals(notice.toString(), "投资者风险承受能力评估问卷告知书", notice.get(0));
        assertTrue(notice.toString(), notice.get(1).startsWith("尊敬的投资者：\n本问卷用于评估您的风险承受能力"));
        // answered (a question left out is named first) and confirmed: the result letter, and the new level
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        for (String choice : List.of("60岁以上", "10%以下", "没有经验", "银行存款")) {
            phone.tap(choice);
        }
        phone.tap("确定").waitFor(1500);
        assertEquals("第4题没有选择", TradeDesk.toast());
        phone.tap("不能亏损").tap("确定").waitFor(1500);
        assertTrue(phone.current() instanceof AppropriatenessMatchActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("投资者风险承受能力评估结果告知函", "张明", "100100")));
        // the letter signed (appropriateness_principle_inform_confirm) names the score and the level
        assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.contains("得分为4分，风险承受能力等级为保守型。")));
        phone.tap("签署").waitFor(1500);
        TradeDesk.taps(phone, "查询风险承受能力等级");
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("风险等级：", "保守型")));
    }
}
