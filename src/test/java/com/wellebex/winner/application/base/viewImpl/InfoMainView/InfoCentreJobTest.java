package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.AtHome;

import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H1: the information centre (the main screen's tab, page 1-18): the site's columns, the first
 * column's titles (one opens its text), a column's sub-columns and a sub-column's title list (1-18-3).
 */
@RunWith(RobolectricTestRunner.class)
public class InfoCentreJobTest {
    @Test
    public void browsesColumnsAndTitles() throws Exception {
        Phone phone = AtHome.phone();
        AtHome.until(phone.tap("综合资讯"), "欢迎使用模拟环境");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("要闻", "公司公告", "研究报告")));
        // the first column has no sub-columns: its titles, newest first
        assertTrue(texts.indexOf("关于系统升级的公告") < texts.indexOf("新股申购提示"));
        assertTrue(texts.contains("2024-06-14"));
        // a title opens its text over the list
        InfoServiceMainView titles = (InfoServiceMainView) PageNavigator.getInstance().getCurrentPage();
        int second = 1;
        titles.listView.performItemClick(titles.listView.getChildAt(second), second, 0);
        PopupWindow popup = (PopupWindow) field(titles.pickerDialog, "popupWindow");
        AtHome.until(phone, () -> AtHome.texts(popup.getContentView()).contains("本周无新股发行。本公告为模拟内容。"));
        assertTrue(popup.isShowing());
        assertEquals(List.of("新股申购提示", "本周无新股发行。本公告为模拟内容。", "20240614", "第2条/共3条"),
                AtHome.texts(popup.getContentView()));
        popup.dismiss();

        AtHome.until(phone.tap("公司公告"), "深市公告");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("沪市公告", "深市公告")));
        assertFalse(phone.texts().contains("新股申购提示"));

        InfoServiceMainView page = (InfoServiceMainView) PageNavigator.getInstance().getCurrentPage();
        page.listView.performItemClick(page.listView.getChildAt(0), 0, 0);
        AtHome.until(phone, "新股申购提示");
        assertTrue(phone.current() instanceof InfoSerialsActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("沪市公告"));
        assertTrue(phone.texts().contains("新股申购提示"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
