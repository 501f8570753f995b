/*
 * Paged product-calendar list built on ProductBaseListView. loadPage sends a request through
 * ConnectionManager with handler as the reply target. For each reply, onDataLoaded builds a fresh
 * CalendarListItemBinder, stores the packet as lastRequest and posts CalendarLoadRunnable. An
 * empty reply instead posts CalendarEmptyRunnable, shows a toast and marks the list exhausted.
 * onItemClick reads the clicked row from lastRequest to choose the detail type.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.CalendarListItemBinder;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

public class CalendarListView extends ProductBaseListView {

    CalendarListItemBinder adapter;
    boolean firstLoad = true;

    /**
     * Clears firstLoad on the given view and returns false in every case.
     */
    static boolean clearFirstLoad(CalendarListView view) {
        view.firstLoad = false;
        return false;
    }

    public CalendarListView(Context context) {
        super(context);

        setupDefaults();
    }

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupDefaults();
    }

    @Override
    protected void setupDefaults() {
        super.setupDefaults();
        functionId = 720018; //默认询求功能号
    }

    @Override
    protected void loadPage(int targetPage) {
        if (!exhausted) {
            RequestPacket data = new RequestPacket(115, 720018);
            // start is a 1-based page number derived from targetPage: with pageSize 10, targetPage
            // 20 or 25 gives start 3. limit asks for one row more than pageSize, 11 here.
            data.putString("start", String.valueOf(targetPage / pageSize + 1));
            data.putString("limit", String.valueOf(pageSize + 1));
            ConnectionManager.sendPacket(data, handler);
        }
    }

    @Override
    protected void onDataLoaded(RequestPacket data) {
        stopRefreshing();
        adapter = new CalendarListItemBinder(getContext(), CalendarListItemView.class);
        if (data.getRowCount() == 0) { //没有找到数据
            handler.post(new CalendarEmptyRunnable(this));
            StringUtils.showToast("无展示内容");
            //这里，我们表明数据已全部加载完
            exhausted = true;
            return;
        }

        updatePaging();
        this.lastRequest = data;
        adapter.setDataSet(data);
        handler.post(new CalendarLoadRunnable(this));
    }

    @Override
    protected void onItemClick(int position) {
        lastRequest.setRowIndex(position);
        String prodKind = lastRequest.getString("prod_kind");
        String detailType = "3";
        Intent intent = new Intent();
        // prod_kind 1 maps to detail type 3, 2 to 2 and 0 to 1; any other kind keeps 3. Only kinds
        // 1 and 2 add the product name to the intent.
        if (prodKind.equals("1")) {
            detailType = "3";
            intent.putExtra("product_name", lastRequest.getString("prod_abbrname"));
        } else if (prodKind.equals("2")) {
            detailType = "2";
            intent.putExtra("product_name", lastRequest.getString("prod_abbrname"));
        } else if (prodKind.equals("0")) {
            detailType = "1";
        }
        intent.putExtra("product_detail_type", detailType);
        intent.putExtra("product_code", lastRequest.getString("prod_code"));
        ActivityNavigator.navigate(getContext(), "1-50_1", intent);
    }

}
