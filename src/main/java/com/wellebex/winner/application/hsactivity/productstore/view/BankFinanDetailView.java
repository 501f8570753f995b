/*
 * Shows the detail of one bank finance product. loadDetail sends a RequestPacket built with 115
 * and 729002, carrying the product code and prod_kind 6, through ConnectionManager, with
 * BankFinanHandler as the reply handler. showDetail posts a BankFinanDetailUpdater with the reply
 * to that same handler, so the update runs on that handler's looper. The header labels are fixed
 * in initViews, and the submit button is wired to BankFinanClickListener.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.ConnectionManager;

public class BankFinanDetailView extends LinearLayout {

    TextView topValue;
    TextView productExplain, msg1, msg2, msg3, msg4, msg5;
    Button submitButton;
    String productCode;
    String productType;

    public BankFinanDetailView(Context context) {
        super(context);
        initViews();
    }

    public BankFinanDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true, so the layout's widgets become children of this view
        // and findViewById below can find them.
        inflater.inflate(R.layout.product_service_detail_view, this, true);

        //初始化控件
        topValue = (TextView)findViewById(R.id.top_value);
        TextView topName = (TextView)findViewById(R.id.top_name);
        topName.setText("预期年收益");
        TextView topUnit = (TextView)findViewById(R.id.top_unit);
        topUnit.setText("%");
        productExplain = (TextView)findViewById(R.id.product_explain);
        msg1 = (TextView)findViewById(R.id.msg_1);
        msg2 = (TextView)findViewById(R.id.msg_2);
        msg3 = (TextView)findViewById(R.id.msg_3);

        msg4 = (TextView)findViewById(R.id.msg_4);
        msg5 = (TextView)findViewById(R.id.msg_5);
        submitButton = (Button)findViewById(R.id.submit);
        // clickListener is not null here: field initializers run after the LinearLayout
        // constructor returns and before initViews is called.
        submitButton.setOnClickListener(clickListener);
    }

    //控件事件监听
    private View.OnClickListener clickListener = new BankFinanClickListener(this);

    //返回数据监听
    Handler handler = new BankFinanHandler(this);

    //发送请求
    public final void loadDetail(String productCode) {
        RequestPacket data = new RequestPacket(115, 729002);
        data.putString("prod_code", productCode);
        data.putString("prod_kind", "6");
        // productCode is recorded before sending, so it already holds the requested code when the
        // reply is handled.
        this.productCode = productCode;
        ConnectionManager.sendPacket(data, handler);
    }

    //通过handler投递详情数据的展示
    static void showDetail(BankFinanDetailView view, RequestPacket data) {
        view.handler.post(new BankFinanDetailUpdater(view, data));
    }

}
