package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D8 fund risk questionnaire (风险测评): "1-21-5-16"; the questions (28308) show with their choices,
 * the answers (28307) give the client's new risk level, shown and kept by the counter.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRiskQuestionnaireJobTest {

    @Test
    public void theAnswersGiveTheNewRiskLevel() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-16", false);
        assertTrue(phone.current() instanceof FundRiskQuestionActivity);
        standin.Book.Client client = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).client;
        assertEquals("4", client.riskLevel);

        FundCreditDesk.untilShown(phone, "1.您的年龄是");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(
                "A.60岁以上", "D.30岁及以下", "5.您投资过哪些产品（可多选）", "C.股票或混合基金")));
        phone.tap("A.60岁以上");
        phone.tap("B.10%至30%");
        phone.tap("A.没有经验");
        phone.tap("B.10%以内");
        phone.tap("A.银行存款");
        phone.tap("B.债券或货币基金");
        FundCreditDesk.tap(phone, "确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("风险测评结果"), 10000);

        // 1 + 2 + 1 + 2 + (0 + 1) = 7: the conservative level
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("您的风险等级为保守型"));
        assertEquals("1", client.riskLevel);
        assertEquals("保守型", client.riskLevelName);
    }
}
