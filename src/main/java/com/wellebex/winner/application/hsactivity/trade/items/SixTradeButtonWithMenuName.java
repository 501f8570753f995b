/*
 * Binds a trade row whose cancel and modify controls sit in a menu layout instead of a single
 * action button. The whole row, the cancel control and the modify control share one listener and
 * carry the position as tag, so the listener can tell which row was tapped. After binding, the
 * row's default color follows the buy/sell side read for index 0.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.trades.R;

/**
 * 
 * 描述：带有菜单
 * 
 */
public class SixTradeButtonWithMenuName extends SixTradeButtonView {
    public SixTradeButtonWithMenuName(Context context) {
        super(context);
    }

    /**
     * Inflates its own layout and assigns neither button nor buttonContainer. bindButton is
     * therefore overridden so it never touches them.
     */
    @Override
    protected final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trade_sixinfo_with_menu_list_item, this, true);
        firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
        secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        menuLayout = findViewById(R.id.LL_menu);
        cancelButton = findViewById(R.id.BT_cancel);
        modifyButton = findViewById(R.id.BT_modify);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
    }

    private View menuLayout;

    private View cancelButton;

    private View modifyButton;

    /**
     * No canShowButton check is made here: the menu controls get the listener on every bind. The
     * call goes through to SixTradeView.bindData, because SixTradeButtonView does not override it.
     */
    @Override
    public final void bindButton(RequestPacket data, int position, String pChoiceAction,
            OnClickListener pOnClickListener) {
        data.setRowIndex(position);
        this.setTag(position);
        this.setOnClickListener(pOnClickListener);
        cancelButton.setOnClickListener(pOnClickListener);
        cancelButton.setTag(position);
        modifyButton.setTag(position);
        modifyButton.setOnClickListener(pOnClickListener);
        super.bindData(data, position);
    }

    /**
     * Gives callers the menu container so they can show or hide it themselves.
     */
    public final View getMenuLayout() {
        return menuLayout;
    }

    /**
     * Stores the side color for index 0. For example, an entrust_bs of "2" gives dark blue, and a
     * row without any side field gives black.
     */
    @Override
    protected final void bindExtra(MultiRecordResponse data) {
        super.bindExtra(data);
        defaultColor = getColorFor(data, 0);
    }
}
