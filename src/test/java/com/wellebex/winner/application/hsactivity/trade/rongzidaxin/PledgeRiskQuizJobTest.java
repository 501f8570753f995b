package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E16 risk questionnaire of the pledge financing products (新易融 "1-21-33" menu, 风险评估答题): the
 * questions come from the counter (28339), one choice per single-choice question is sent (28340) and
 * the total score gives the client's risk level, shown with the score.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeRiskQuizJobTest {

    @Test
    public void theAnswersGiveTheRiskLevel() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-33", false);
        TransferDesk.tapRow(phone, "风险评估答题").waitFor(1000);
        assertTrue(phone.current() instanceof RZDXQuestionnaireActivity);
        FundCreditDesk.untilShown(phone, "1.您的年龄是");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("4.您能承受的最大投资亏损是", "60岁以上")));

        // scores 2 + 3 + 3 + 4 = 12: risk level 3 (中)
        for (String choice : List.of("46至60岁", "30%至50%", "3至5年", "30%以上")) {
            phone.tap(choice);
        }
        phone.tap("确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("风险测评结果"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("您的得分为12分，风险等级为中。"));
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        assertEquals("3", account.client.riskLevel);
    }
}
