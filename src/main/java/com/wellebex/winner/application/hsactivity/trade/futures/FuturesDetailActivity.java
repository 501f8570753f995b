package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

/**
 * One futures order in detail, with a cancel button. The order list hands the order over through
 * ActivityJumper's pending store under "dataset_index"; the cancel reply (1005) goes to
 * DetailHandler, whose result dialog closes this screen.
 */
public class FuturesDetailActivity extends TradeAbstractActivity implements View.OnClickListener {

    /** The order shown, positioned on its row. */
    RequestPacket rowData;
    Handler resultHandler = new DetailHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.futures_detail_activity);
        int index = getIntent().getIntExtra("dataset_index", 0);
        rowData = ActivityJumper.takePendingNode(index);
        TextView detailView = (TextView) findViewById(R.id.futures_detail_text);
        Button cancelButton = (Button) findViewById(R.id.futures_detail_cancel);
        cancelButton.setOnClickListener(this);
        if (rowData == null) {
            detailView.setText("无委托信息");
            cancelButton.setEnabled(false);
            return;
        }
        rowData.setRowIndex(getIntent().getIntExtra("row_index", 0));
        detailView.setText("委托编号：" + rowData.getString("entrust_no")
                + "\n合约代码：" + rowData.getString("contract_code")
                + "\n买卖方向：" + rowData.getString("entrust_bs")
                + "\n委托价格：" + rowData.getString("entrust_price")
                + "\n委托数量：" + rowData.getString("entrust_amount")
                + "\n委托状态：" + rowData.getString("entrust_status"));
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否撤单")
                .setPositiveButton("确定", getPositiveButtonOnClickListener())
                .setNegativeButton("取消", null).show();
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new DetailCancelConfirmListener(this);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "委托详情";
    }
}
