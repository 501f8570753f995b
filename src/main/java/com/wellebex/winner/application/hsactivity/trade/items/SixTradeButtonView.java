/*
 * Lays out a six-value trade row with an action button and binds both to one list position.
 * bindButton moves the packet to the row and asks canShowButton whether to show the button. It
 * then sets up the button and fills the values through SixTradeView.bindData. Subclasses change
 * the show decision or the layout.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trades.R;

/**
 * Description : 六要素表格按钮显示.
 */
public class SixTradeButtonView extends SixTradeView {

    /**
     * Holds the button; it is hidden together with the button so the row loses the button's space.
     */
    protected LinearLayout buttonContainer;

    public SixTradeButtonView(Context context) {
        super(context);
    }

    /**
     * Runs inside the SixTradeView constructor, before this class's field initializers. For that
     * reason button and buttonContainer have no initializers, since one would replace the views
     * found here.
     */
    @Override
    protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trade_sixinfo_list_item_button, this, true);
        firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
        secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
        button = (Button) findViewById(R.id.cancelBtn);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_button);
    }

    public Button button;

    public void bindButton(RequestPacket data, int position, String pChoiceAction,
            OnClickListener pOnClickListener) {
        data.setRowIndex(position);
        if (canShowButton(data)) {
            // Both the button and its parent layout get the position as tag and the same listener,
            // so a tap on either one reports this row.
            button.setText(pChoiceAction);
            button.setTag(position);
            button.setOnClickListener(pOnClickListener);
            LinearLayout parent = (LinearLayout) button.getParent();
            parent.setTag(position);
            parent.setOnClickListener(pOnClickListener);
            // Views are re-enabled only when the button is disabled, which is the state the hidden
            // branch leaves. A recycled row that hid its button gets it back here.
            if (!button.isEnabled()) {
                button.setEnabled(true);
                button.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Disabling marks the hidden state, which the check above uses to restore the views on
            // a later bind.
            button.setEnabled(false);
            button.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
        }
        super.bindData(data, position);
    }

    /**
     * Description : 控制是否显示Button.
     * @param data 数据集
     * @return true 显示, false 不显示
     */
    protected boolean canShowButton(RequestPacket data) {
        // Default: every row shows its button.
        return true;
    }

}
