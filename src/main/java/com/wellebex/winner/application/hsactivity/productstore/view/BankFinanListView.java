package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinanceListItemBinder;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

/**
 * Paged list of bank finance products bound with FinanceListItemBinder. wrapContent changes how an
 * empty reply is treated.
 */
public class BankFinanListView extends ProductBaseListView {

    String prodType;
    String orderColumn;
    String orderDirection;
    FinanceListItemBinder adapter;

    //构造方法
    public BankFinanListView(Context context) {
        super(context);
    }

    public BankFinanListView(Context context, boolean wrapContent) {
        super(context);
        this.wrapContent = wrapContent;
    }

    public BankFinanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void loadPage(int targetPage) {
        if (!exhausted) {
            RequestPacket data = new RequestPacket(115, 729001);
            // start is a 1-based page number computed from targetPage. With pageSize 10,
            // targetPage 0 gives "1" and targetPage 20 gives "3".
            data.putString("start", String.valueOf(targetPage / pageSize + 1));
            data.putString("limit", String.valueOf(pageSize));
            // Filters and sort are sent only when non-blank.
            if (!StringUtils.isBlank(prodType)) {
                data.putString("prod_type", prodType);
            }
            if (!StringUtils.isBlank(orderColumn)) {
                data.putString("order_column", orderColumn);
            }
            if (!StringUtils.isBlank(orderDirection)) {
                data.putString("order_direction", orderDirection);
            }

            // prod_kind is sent with the quotes as part of the text.
            data.putString("prod_kind", "'6'");
            ConnectionManager.sendPacket(data, handler);
        }
    }

    @Override
    protected void setupDefaults() {
        super.setupDefaults();
        functionId = 729001; //默认询求功能号
    }

    /**
     * Changing the sort clears prodType, the page and exhausted, then reloads the first page.
     * exhausted must be cleared first, or loadPage sends nothing.
     */
    public void setFilter(String orderColumn, String orderDirection) {
        this.orderColumn = orderColumn;
        this.orderDirection = orderDirection;
        prodType = null;
        exhausted = false;
        offset = 0;
        loadPage(0);
    }

    @Override
    protected void onDataLoaded(RequestPacket data) {
        stopRefreshing();
        adapter = new FinanceListItemBinder(getContext(), FinanceListItemView.class);
        // An empty reply stops further loading unless wrapContent is set. With wrapContent, an empty
        // packet goes through the normal path.
        if (data.getRowCount() == 0 && !wrapContent) { //没有找到数据
            handler.post(new BankFinanEmptyRunnable(this));
            StringUtils.showToast("无展示内容");
            //这里，我们表明数据已全部加载完
            exhausted = true;
            return;
        }

        String sTotalCount = data.getString("l_total_count");
        try {
            // A missing or non-numeric total count becomes 0; Integer.valueOf throws
            // NumberFormatException for null too.
            totalCount = Integer.valueOf(sTotalCount);
        } catch (NumberFormatException e) {
            totalCount = 0;
        }

        updatePaging();
        // lastRequest is replaced by each reply. onItemClick reads rows from it, so positions refer
        // to the latest packet.
        this.lastRequest = data;
        adapter.setDataSet(data);
        handler.post(new BankFinanLoadRunnable(this));
    }

    @Override
    protected void onItemClick(int position) {
        Intent intent = new Intent();
        lastRequest.setRowIndex(position);
        intent.putExtra("product_detail_type", "4"); //告诉详情页面，本次返回的是银行理财类型
        intent.putExtra("product_code", lastRequest.getString("prod_code"));
        intent.putExtra("product_name", lastRequest.getString("prod_abbrname"));

        ActivityNavigator.navigate(getContext(), "1-50_1", intent);
    }

    public void setSmallPageSize() {
        // A smaller page also changes start: with pageSize 3, targetPage 6 requests page "3".
        pageSize = 3;
    }

    public void setAllLoaded() {
        wrapContent = true;
    }

}
