package jqscratch;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.manager.page.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary (jobs-quote). */
@RunWith(RobolectricTestRunner.class)
public class JqMyStockTest {
    static Object get(Object o, String f) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field x = c.getDeclaredField(f);
                x.setAccessible(true);
                return x.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(f);
    }

    @Test
    public void t() throws Exception {
        System.setProperty("standin.trace", "true");
        Phone phone = QuoteScreens.started();
        phone.tap("自选").waitFor(3000);
        Object page = PageNavigator.getInstance().getCurrentPage();
        Object cur = get(page, "currentPage");
        System.out.println("PAGE " + page + " cur " + cur + " list " + get(cur, "stockList") + " quotes " + get(cur, "quoteList"));
        for (Object h : (java.util.List) get(cur, "stockList")) {
            com.wellebex.winner.model.Holding x = (com.wellebex.winner.model.Holding) h;
            System.out.println("ROW " + x.getProductName() + " code=" + x.getStockCode() + " name=" + x.getStockName() + " buy=" + x.getBuyPrice() + " cur=" + x.getEffectivePrice());
        }
        Object adapter = get(cur, "adapter");
        System.out.println("ADAPTER " + ((android.widget.BaseAdapter) adapter).getCount());
        Object lv = get(cur, "listView");
        android.view.View v = (android.view.View) lv;
        android.widget.ListView l = ((com.handmark.pulltorefresh.library.PullToRefreshListView) lv).getRefreshableView();
        System.out.println("LV " + v.getWidth() + "x" + v.getHeight() + " shown " + v.isShown() + " inner " + l.getWidth() + "x" + l.getHeight() + " children " + l.getChildCount());
        for (android.view.View p = v; p != null; p = p.getParent() instanceof android.view.View ? (android.view.View) p.getParent() : null) {
            System.out.println("  up " + p.getClass().getSimpleName() + " " + p.getWidth() + "x" + p.getHeight() + " vis " + p.getVisibility());
        }
        System.out.println("INNER parent " + l.getParent() + " vis " + l.getVisibility() + " lp " + l.getLayoutParams().height + " layoutReq " + l.isLayoutRequested());
        for (int k = 0; k < l.getChildCount(); k++) {
            android.view.View c = l.getChildAt(k);
            android.widget.TextView n = c.findViewById(com.wellebex.stockwinner.sczq.R.id.name);
            android.widget.TextView p2 = c.findViewById(com.wellebex.stockwinner.sczq.R.id.newPrice);
            System.out.println("CHILD " + k + " " + c.getClass().getSimpleName() + " name=" + (n == null ? null : n.getText() + " vis " + n.isShown()) + " price=" + (p2 == null ? null : p2.getText()));
        }
        System.out.println("TEXTS " + phone.texts());
        com.wellebex.winner.tools.ActivityNavigator.openStockDetail(phone.current(), QuoteScreens.stock("601318"));
        phone.waitFor(2500);
        System.out.println("DETAIL " + phone.texts());
    }
}
