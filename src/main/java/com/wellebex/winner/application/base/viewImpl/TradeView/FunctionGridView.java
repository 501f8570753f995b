/*
 * Builds a grid of icon-and-label tiles from a list of OrderInfo records, using their fields as
 * menu data: remark is the label, direction the icon's image resource id, symbol the jump id,
 * quantity the trade type and price level the index. setItems must be called before buildGrid,
 * because buildGrid iterates functionItems. Each tile carries its routing data in a Bundle tag,
 * which FunctionItemClickListener reads when the tile is tapped. The tiles are handed to a
 * FunctionItemAdapter, and setCallback supplies the handler that the click listener calls for one
 * particular jump id. The inherited buildGrid is replaced, so the ViewStub grid and the inherited
 * button list are not used here.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionGridView extends NineCaseHomeView {
    protected List<OrderInfo> functionItems;
    protected ArrayList<View> itemViews;
    protected NineCaseGridView itemGrid;
    FunctionItemCallback callback;
    /**
     * Every tile shares this one listener, which wraps a FunctionItemClickListener bound to this
     * view.
     */
    TradeMenuClickListener clickListener = new TradeMenuClickListener(new FunctionItemClickListener(this));

    public FunctionGridView(Activity paramActivity) {
        super(paramActivity);
    }

    @Override
    public final void buildGrid(ViewGroup paramViewGroup) {
        // Inflating with the container as parent attaches the layout to it and returns the
        // container, so the grid is looked up from that container.
        this.itemGrid = (NineCaseGridView) ((ViewGroup) ((LayoutInflater) this.activity
                .getSystemService("layout_inflater")).inflate(R.layout.home_ninecase_layout,
                paramViewGroup)).findViewById(R.id.ninecase);

        // With three columns, seven items fill two full rows and leave one tile on a third row.
        this.itemGrid.setNumColumns(3);

        // The tile list is rebuilt on each call, so a later buildGrid replaces the earlier tiles
        // and inflates another copy of the layout into the container.
        this.itemViews = new ArrayList();
        Iterator localIterator = this.functionItems.iterator();
        while (localIterator.hasNext()) {
            OrderInfo localOrderInfo = (OrderInfo) localIterator.next();
            String str1 = localOrderInfo.getRemark();
            int i = localOrderInfo.getDirection();
            String str2 = localOrderInfo.getSymbol();
            int j = localOrderInfo.getQuantity();
            int k = localOrderInfo.getPriceLevel();
            LinearLayout localLinearLayout = (LinearLayout) this.activity.getLayoutInflater().inflate(
                    R.layout.home_function_item, null);
            ImageView localImageView = (ImageView) localLinearLayout.findViewById(R.id.iv_icon_home);
            str2.equals("1-21-21-5-7-1");
            // The direction value is used directly as a drawable resource id.
            localImageView.setImageResource(i);
            TextView localTextView = (TextView) localLinearLayout.findViewById(R.id.tv_icon_home);
            localTextView.setText(str1);
            localTextView.setTextColor(StockColors.getColorById(R.color.stock_name_color));
            // FunctionItemClickListener reads these keys back; quantity is stored under tradeType
            // and price level under index.
            Bundle localBundle = new Bundle();
            localBundle.putString("jumpId", str2);
            localBundle.putInt("index", k);
            localBundle.putInt("tradeType", j);
            localLinearLayout.setTag(localBundle);
            localLinearLayout.setOnClickListener(this.clickListener);
            if (localLinearLayout != null)
                this.itemViews.add(localLinearLayout);
        }
        this.itemGrid.setAdapter(new FunctionItemAdapter(this, this.activity, this.itemViews));
    }

    public final void setCallback(FunctionItemCallback paramFunctionItemCallback) {
        this.callback = paramFunctionItemCallback;
    }

    @Override
    public final void setItems(List<OrderInfo> paramList) {
        this.functionItems = paramList;
    }

    @Override
    public final GridView getGridView() {
        return this.itemGrid;
    }
}
