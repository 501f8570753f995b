/*
 * Shows the detail of one finance product. loadDetail sends a RequestPacket built with 115 and
 * 721002, carrying the product code, with FinanceHandler as the reply handler. showDetail posts a
 * FinanceDetailRunnable with the reply to that same handler, so the update runs on that handler's
 * looper. initViews inflates product_finance_detail_view into this view, looks up its widgets and
 * wires the submit button to FinanceClickListener.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.ConnectionManager;

public class FinanceDetailView extends LinearLayout {
    TextView riskLevel, time, beginMoney, productExplain, rate;
    RelativeLayout navLayout;
    TextView rateNameTv, tenThousandTv, tenThousandEarnings, navTime;
    Button submitButton;
    TextView msg1, msg2, msg3;
    String productCode;
    String productType;
    String placeholder = "";

    public FinanceDetailView(Context context) {
        super(context);
        initViews();
    }

    public FinanceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated widgets become children of this view and the
        // findViewById calls below resolve within it.
        inflater.inflate(R.layout.product_finance_detail_view, this, true);

        //初始化控件
        riskLevel = (TextView) findViewById(R.id.risk_level);
        time = (TextView) findViewById(R.id.time);
        beginMoney = (TextView) findViewById(R.id.begin_money);
        productExplain = (TextView) findViewById(R.id.product_explain);
        rate = (TextView) findViewById(R.id.rate);

        navLayout = (RelativeLayout) findViewById(R.id.nav_layout);
        rateNameTv = (TextView) findViewById(R.id.rate_name_tv);
        tenThousandTv = (TextView) findViewById(R.id.ten_thousand_tv);
        tenThousandEarnings = (TextView) findViewById(R.id.ten_thousand_earnings);
        navTime = (TextView) findViewById(R.id.nav_time);

        tenThousandTv = (TextView) findViewById(R.id.ten_thousand_tv);

        msg1 = (TextView) findViewById(R.id.msg_1);
        msg2 = (TextView) findViewById(R.id.msg_2);
        msg3 = (TextView) findViewById(R.id.msg_3);

        submitButton = (Button) findViewById(R.id.submit);
        // clickListener is not null here, because field initializers run after the LinearLayout
        // constructor returns and before initViews is called.
        submitButton.setOnClickListener(clickListener);
    }

    //控件事件监听
    private View.OnClickListener clickListener = new FinanceClickListener(this);

    //返回数据监听
    Handler handler = new FinanceHandler(this);

    //发送请求
    public final void loadDetail(String productCode) {
        RequestPacket data = new RequestPacket(115, 721002);
        data.putString("prod_code", productCode);
        // productCode is set before the packet is sent, so it already holds the requested code by
        // the time any reply is handled.
        this.productCode = productCode;
        ConnectionManager.sendPacket(data, handler);
    }

    //通过handler投递详情数据的展示
    static void showDetail(FinanceDetailView view, RequestPacket data) {
        // post only queues the runnable, so the widgets change when the handler's looper runs it,
        // not during this call.
        view.handler.post(new FinanceDetailRunnable(view, data));
    }
}
