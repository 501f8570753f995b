package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.AtHome;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Instrument;
import standin.StandIns;

/**
 * A4: customising the home page's index bar ("1-4-1", 首页设置): the bar's indexes listed by name and
 * code, one replaced by a security found with the search keyboard, and the home page's bar then
 * shows that security's figures in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexSettingJobTest {
    @Test
    public void replacesAnIndexOfTheBar() throws Exception {
        Phone phone = AtHome.phone();
        phone.tap("首页设置");
        AtHome.until(phone, "上证指数");
        IndexWidgetSetting screen = (IndexWidgetSetting) phone.current();
        List<String> texts = phone.texts();
        for (String code : new String[] {"1A0001", "2A01", "1A0002"}) {
            int at = texts.indexOf(code);
            assertTrue(texts.toString(), at > 0);
            assertEquals(StandIns.get().market.find(code).name, texts.get(at - 1));
        }

        // 更换 on the second row (2A01): the search keyboard lists the codes starting with 600
        ListView list = screen.listView;
        list.getAdapter().getView(1, null, list).findViewById(R.id.stock_search).performClick();
        MySoftKeyBoard board = screen.softKeyBoard;
        field(board, "codeEdit", android.widget.EditText.class).setText("600");
        ListView candidates = field(board, "stockList", ListView.class);
        AtHome.until(phone, () -> candidates.getAdapter() != null);
        ListAdapter rows = candidates.getAdapter();
        int pick = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (AtHome.texts(rows.getView(i, null, candidates)).contains("600519")) {
                pick = i;
            }
        }
        // as a user's, the pick comes later than the navigator's 0.5 s guard against opening the same screen twice
        Thread.sleep(600);
        rows.getView(pick, null, candidates).performClick();
        // the pick goes back to the (single-top) settings screen as a new intent
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IndexWidgetSetting.class.getName(), back.getComponent().getClassName());
        screen.onNewIntent(back);
        phone.waitFor(300);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("600519") && !texts.contains("2A01"));
        assertEquals("贵州茅台", texts.get(texts.indexOf("600519") - 1));

        // back on the home page (once it resumes) the bar shows 贵州茅台 second, with its figures
        phone.back().waitFor(500);
        phone.tap("自选").waitFor(500);
        AtHome.until(phone.tap("首页"), "贵州茅台");
        texts = phone.texts();
        Instrument moutai = StandIns.get().market.find("600519");
        int at = texts.indexOf(moutai.name);
        assertTrue(texts.toString(), at > 0);
        assertEquals("上证指数", texts.get(at - 4));
        assertEquals(List.of(String.format(Locale.US, "%.2f", moutai.last()), String.format(Locale.US, "%+.2f", moutai.change()),
                String.format(Locale.US, "%+.2f%%", moutai.ratio())), texts.subList(at + 1, at + 4));
    }

    private static <T> T field(Object owner, String name, Class<T> type) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(owner));
    }
}
