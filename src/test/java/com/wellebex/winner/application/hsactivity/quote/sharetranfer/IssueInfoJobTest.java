package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.TransferIssues;

/**
 * G2: share-transfer issue information: the stock screen of a share-transfer stock shows its issue (with the
 * shipped broker setting is_show_stock_detail_offer_info on), reached by a row of the 股转市场 ranking, a tap opens "1-48-2" (发行信息, IssueInfoActivity) with the
 * rows of the issue's stage: an issue in its inquiry (询价) and one in its issue stage (发行).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IssueInfoJobTest {
    @Test
    public void showsTheIssueOfEachStage() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("股转市场").waitFor(2000);
        List<TransferIssues.Issue> issues = StandIns.get().site.transferIssues.all();
        boolean inquiry = false;
        boolean issue = false;
        for (TransferIssues.Issue i : issues) {
            TransferDesk.tapRow(phone, i.stock.code).waitFor(2000);
            List<String> panel = phone.texts();
            int at = panel.indexOf(i.name);
            assertTrue(panel.toString(), at > 0);
            assertEquals(i.stage() == 0 ? "询价阶段" : "发行阶段", panel.get(at - 1));
            assertEquals(i.stage() == 0 ? i.inquiryFrom + "-" + i.inquiryTo : yuan(i.issueHigh), panel.get(at + 1));
            if (i.stage() == 1) {
                // the issue's quantity in shares, as the issue page has it (2000000: 200.00万股)
                assertEquals(String.format(Locale.getDefault(), "%.2f万股", i.quantity / 10000.0), panel.get(at + 2));
            }

            phone.tap("id:issue_view").waitFor(1500);
            assertTrue(phone.current() instanceof IssueInfoActivity);
            assertEquals(i.name, QuoteScreens.text(phone, "text_issue_name"));
            assertEquals(i.code, QuoteScreens.text(phone, "text_issue_code"));
            if (i.stage() == 0) {
                inquiry = true;
                assertTrue(phone.find("id:ask_container").isShown());
                assertEquals(List.of(i.inquiryFrom + "-" + i.inquiryTo, yuan(i.inquiryLow), yuan(i.inquiryHigh),
                        i.inquiryMin + "股", i.inquiryMax + "股"),
                        texts(phone, "text_ask_price", "text_low_price", "text_high_price", "text_min_amount", "text_max_amount"));
            } else {
                issue = true;
                assertTrue(phone.find("id:issue_container").isShown());
                assertEquals(List.of(String.valueOf(i.issueDate), yuan(i.issueLow), yuan(i.issueHigh), i.quantity + "股",
                        i.purchaseMin + "股", i.purchaseMax + "股"),
                        texts(phone, "text_issue_state", "text_issue_down_price", "text_issue_price", "text_issue_amount",
                                "text_offline_min_amount", "text_offline_max_amount"));
            }
            phone.back().waitFor(500);
            phone.back().waitFor(500);
        }
        assertTrue(inquiry && issue);
    }

    private static String yuan(double price) {
        return String.format(Locale.getDefault(), "%.2f元", price);
    }

    private static List<String> texts(Phone phone, String... ids) {
        String[] out = new String[ids.length];
        for (int k = 0; k < ids.length; k++) {
            out[k] = QuoteScreens.text(phone, ids[k]);
        }
        return List.of(out);
    }
}
