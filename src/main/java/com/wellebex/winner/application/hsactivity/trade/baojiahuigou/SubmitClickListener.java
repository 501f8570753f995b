package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * 新开回购的提交按钮：检查输入并弹出委托确认框。
 */
final class SubmitClickListener implements View.OnClickListener {
    final XinKaiHuiGouActivity activity;

    SubmitClickListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onClick(View view) {
        XinKaiHuiGouActivity.access$5700(this.activity);
    }
}
