/*
 * Builds a grid of text buttons from a list of OrderInfo records, using their fields as menu data:
 * remark is the label and btn_name, direction an optional top icon, symbol the jump id, quantity
 * the trade type and price level the index. setItems must be called before buildGrid. Beside the
 * main grid it inflates a second, hidden grid from a ViewStub. NineCaseClickListener fills and
 * toggles that grid through the shared moreGridView and expanded fields. FunctionGridView
 * subclasses this class and replaces buildGrid.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NineCaseHomeView {
    public Activity activity;
    protected Handler handler;
    protected List<OrderInfo> items;
    protected NineCaseGridView gridView;
    protected ArrayList<Button> buttons;
    View rootView;
    ViewStub moreStub;
    NineCaseGridView moreGridView;
    /**
     * NineCaseClickListener sets this field when it shows or hides the extra grid.
     */
    Boolean expanded = Boolean.valueOf(false);
    /**
     * The main buttons and the extra-grid buttons share this one listener.
     */
    TradeMenuClickListener buttonClickListener = new TradeMenuClickListener(new NineCaseClickListener(this));

    public NineCaseHomeView(Activity paramActivity) {
        this.activity = paramActivity;
        this.handler = null;
    }

    public void buildGrid(ViewGroup paramViewGroup) {
        // Inflating with the container as parent returns the container, and root_layout is found
        // inside it. rootView is kept because ScrollToVisibleRunnable walks up from it to the
        // ScrollView.
        this.rootView = ((ViewGroup) ((LayoutInflater) this.activity
                .getSystemService("layout_inflater")).inflate(R.layout.home_ninecase_layout,
                paramViewGroup)).findViewById(R.id.root_layout);

        this.gridView = ((NineCaseGridView) this.rootView.findViewById(R.id.ninecase));
        this.moreStub = ((ViewStub) this.rootView.findViewById(R.id.ninecase_viewstub_more));
        // The stub is inflated at once, so the extra grid exists from the start and later only its
        // visibility changes.
        this.moreGridView = ((NineCaseGridView) this.moreStub.inflate());
        // The extra grid takes no space until expanded.
        this.moreGridView.setVisibility(View.GONE);

        this.buttons = new ArrayList();
        Iterator localIterator = this.items.iterator();
        // The loop ends only through the return once the iterator is exhausted, and at that point
        // the adapter is installed.
        while (true) {
            if (!localIterator.hasNext()) {
                this.gridView.setAdapter(new NineCaseButtonAdapter(this, this.activity, this.buttons));

                return;
            }

            OrderInfo localOrderInfo = (OrderInfo) localIterator.next();
            Button localObject = null;
            // A null entry produces no button, so button positions can differ from item positions.
            if (localOrderInfo != null) {
                String str1 = localOrderInfo.getRemark();
                int i = localOrderInfo.getDirection();
                String str2 = localOrderInfo.getSymbol();
                int j = localOrderInfo.getQuantity();
                int k = localOrderInfo.getPriceLevel();
                Button localButton = (Button) this.activity.getLayoutInflater().inflate(
                        R.layout.home_ninecase_button_item, null);
                localButton.setText(str1);
                // A direction of 0 means no icon; any other value is the resource id of a drawable
                // drawn above the text, with 10 pixels of padding.
                if (i != 0) {
                    localButton.setCompoundDrawablesWithIntrinsicBounds(0, i, 0, 0);
                    localButton.setCompoundDrawablePadding(10);
                }
                Bundle localBundle = new Bundle();
                localBundle.putString("jumpId", str2);
                localBundle.putInt("index", k);
                localBundle.putInt("tradeType", j);
                // NineCaseClickListener recognises the toggle button by this label.
                localBundle.putString("btn_name", str1);
                localButton.setTag(localBundle);
                localButton.setOnClickListener(this.buttonClickListener);
                localObject = localButton;
            }
            if ((localObject == null) || (localObject == null))
                continue;
            this.buttons.add(localObject);
        }
    }

    public GridView getGridView() {
        return this.gridView;
    }

    public void setItems(List<OrderInfo> paramList) {
        this.items = paramList;
    }
}
