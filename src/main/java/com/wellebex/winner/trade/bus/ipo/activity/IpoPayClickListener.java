/*
 * Opens the IPO payment screen for the record that the lucky-query activity's queryRequest
 * currently points at. It copies that record's code, exchange type, name, lucky amount and issue
 * price into the intent extras.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * IPO缴款按钮点击监听
 */
final class IpoPayClickListener implements View.OnClickListener {
    final IPOLuckyQueryGDZQActivity activity;

    IpoPayClickListener(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, IPOPayActivity.class);
        intent.putExtra("stock_code", this.activity.queryRequest.getString("stock_code"));
        intent.putExtra("exchange_type", this.activity.queryRequest.getString("exchange_type"));
        intent.putExtra("stock_name", this.activity.queryRequest.getString("stock_name"));
        // The payment screen gets the lucky amount under occur_amount and the issue price under
        // business_price, not under their query field names.
        intent.putExtra("occur_amount", this.activity.queryRequest.getString("ipo_lucky_amount"));
        intent.putExtra("business_price", this.activity.queryRequest.getString("issue_price"));
        // Navigation goes through ActivityJumper with this route id, and the intent is passed
        // along.
        ActivityJumper.navigate(this.activity, "1-21-4-14-3", intent);
    }
}
