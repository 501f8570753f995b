package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A5: look up the branches by city and keep one as "my branch" (menu 1-4-2). */
@RunWith(RobolectricTestRunner.class)
public class SalesDepartmentJobTest {
    @Test
    public void findsBranchesOfACityAndKeepsMine() throws Exception {
        Phone phone = AtHome.phone().tap("营业部").waitFor(500);
        // no branch kept yet: told so; the search tab lists the cities of the branches
        assertTrue(AtHome.dialogTexts().toString(), AtHome.dialogTexts().contains("暂无营业部信息"));
        ShadowDialog.getLatestDialog().dismiss();
        phone.tap("营业部查询");
        Spinner cities = AtHome.view(phone, R.id.spinner1);
        AtHome.until(phone, () -> cities.getCount() > 0);
        int shanghai = -1;
        for (int i = 0; i < cities.getCount(); i++) {
            if ("上海".equals(String.valueOf(cities.getItemAtPosition(i)))) {
                shanghai = i;
            }
        }
        assertEquals(2, cities.getCount());
        cities.setSelection(shanghai, false);
        AtHome.until(phone, "上海浦东营业部");
        assertTrue(phone.texts().toString(), phone.texts().contains("上海浦东营业部"));
        assertTrue(phone.texts().contains("上海市浦东新区世纪大道8号"));
        assertFalse(phone.texts().contains("成都人民南路营业部"));

        ListView branches = AtHome.view(phone, R.id.LV_departments);
        branches.performItemClick(branches.getChildAt(0), 0, 0);
        phone.waitFor(300);
        assertTrue(AtHome.dialogTexts().contains("021-60000001"));
        CheckBox mine = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.TB_set_my_sale_department);
        mine.setChecked(true);
        assertEquals("上海浦东营业部", WinnerApplication2.getInstance().getSettingsStore().getSalesDepartment().name);

        // opened again, the first tab shows the branch kept
        ShadowDialog.getLatestDialog().dismiss();
        phone.back();
        phone.tap("营业部");
        AtHome.until(phone, "021-60000001");
        assertTrue(phone.texts().toString(), phone.texts().contains("上海浦东营业部"));
        assertTrue(phone.texts().contains("021-60000001"));
    }
}
