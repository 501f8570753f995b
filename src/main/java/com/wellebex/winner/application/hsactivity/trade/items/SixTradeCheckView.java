package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trades.R;

/**
 * Description : 六要素表格带勾选框. 勾选框的 tag 为行号, 勾选变化交给传入的监听器.
 */
public class SixTradeCheckView extends SixTradeView {

    protected CheckBox checkBox;

    /**
     * 绑定时传入的监听器, suspendListener 摘下后由 resumeListener 装回.
     */
    private CompoundButton.OnCheckedChangeListener checkListener;

    private boolean checkable = true;

    public SixTradeCheckView(Context context) {
        super(context);
    }

    /**
     * Runs from the SixTradeView constructor, so checkBox has no field initializer.
     */
    @Override
    protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.winner_trade_check_item, this, true);
        firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
        secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
        checkBox = (CheckBox) findViewById(R.id.trade_checkbox);
    }

    /**
     * 绑定一行. 不可勾选的行勾选框置灰且不带监听器.
     *
     * @param data 数据集
     * @param position 行号
     * @param checked 是否勾选
     * @param listener 勾选监听
     * @param disableChecking true 时此行不可勾选
     */
    public void bindCheckableData(RequestPacket data, int position, boolean checked,
            CompoundButton.OnCheckedChangeListener listener, boolean disableChecking) {
        checkable = !disableChecking;
        checkListener = checkable ? listener : null;
        // The listener is detached while the state is restored, so binding a recycled row does
        // not report a change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setTag(position);
        checkBox.setChecked(checkable && checked);
        checkBox.setEnabled(checkable);
        checkBox.setOnCheckedChangeListener(checkListener);
        bindData(data, position);
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * 设置勾选状态; 监听器挂着时会收到这次变化.
     */
    public void setChecked(boolean checked) {
        if (checkable) {
            checkBox.setChecked(checked);
        }
    }

    /**
     * 适配器已翻转这一行的状态后调用: 勾选框随之翻转.
     */
    public void updateCheckState() {
        if (checkable) {
            checkBox.toggle();
        }
    }

    /**
     * 暂时摘下勾选监听(批量改变时).
     */
    public void suspendListener() {
        checkBox.setOnCheckedChangeListener(null);
    }

    public void resumeListener() {
        checkBox.setOnCheckedChangeListener(checkListener);
    }
}
