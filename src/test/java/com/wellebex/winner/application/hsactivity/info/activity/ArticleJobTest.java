package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H2: read an article: from the news list its text and attachment (1-18-2 by ActivityNavigator.openNewsDetail). */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {
    @Test
    public void showsTheTextAndAttachmentOfTheArticle() throws Exception {
        Phone phone = AtHome.until(AtHome.phone().tap("实时资讯").waitFor(500), "关于系统升级的公告");
        ListView list = ((InfoRealtimeActivity) phone.current()).listView;
        list.performItemClick(list.getChildAt(0), 0, 0);
        AtHome.until(phone, "本周六进行系统升级（模拟公告）。本公告为模拟内容。");
        assertTrue(phone.current() instanceof DisplayContent);
        assertTrue(phone.texts().toString(), phone.texts().contains("关于系统升级的公告  20240615"));
        assertTrue(phone.texts().contains("本周六进行系统升级（模拟公告）。本公告为模拟内容。"));
        assertTrue(phone.texts().contains("查看附件"));
        assertEquals("风险揭示书.pdf", ((DisplayContent) phone.current()).attachment.getString("real_file_name"));
    }
}
