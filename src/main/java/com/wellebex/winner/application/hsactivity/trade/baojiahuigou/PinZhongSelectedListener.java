package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.AdapterView;

/**
 * 品种下拉框选中：记下选中的品种位置，并按该品种刷新新开回购的各项。
 */
final class PinZhongSelectedListener implements AdapterView.OnItemSelectedListener {
    final XinKaiHuiGouActivity activity;

    PinZhongSelectedListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // pinZhongItems is index-aligned with the spinner entries.
        this.activity.selectedIndex = position;
        this.activity.refreshView();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
