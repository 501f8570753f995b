/*
 * Two-stage list query that shows last-price rows only for stocks found in a first order query.
 * refreshList sends a BasicOrderRequest. handleRawResponse keeps the index 401 reply in
 * firstResponse, switches currentIndex to 107 and sends a LastPriceQuery. For index 107 it stores
 * secondResponse, drops rows whose stock_code is absent from firstResponse, and binds the
 * remainder. Column titles are always taken from firstResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.trade.request5.BasicOrderRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXNewEntrustQueryActivity extends TradeAbstractListActivity {

    String queryType = "1";
    MultiRecordResponse firstResponse = null;
    MultiRecordResponse secondResponse = null;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // 401 is also the index that handleRawResponse treats as the first-stage reply.
        currentIndex = 401;
        setContentView(R.layout.trade_stocklist_activity);

        super.onWellebexCreate(bundle);
        queryType = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("fromActivity");
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.send(new BasicOrderRequest(), requestCallback, true);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] xmu, int index) {
        // First stage: the reply is kept, and currentIndex moves to 107 before the LastPriceQuery
        // is sent.
        if (index == 401) {
            firstResponse = new MultiRecordResponse(xmu);
            firstResponse.setFunctionId(index);
            currentIndex = 107;
            TradeRequests.send(new LastPriceQuery(), requestCallback, true);
        }
        if (index == 107) {
            secondResponse = new MultiRecordResponse(xmu);
            secondResponse.setFunctionId(index);
            // If a 107 reply arrives before any 401 reply, firstResponse is still null and nothing
            // is shown.
            if (firstResponse == null || secondResponse == null) {
                return;
            }
            if ((StringUtils.isEmpty(secondResponse.getErrorNo()))
                    || ("0".equals(secondResponse.getErrorNo()))) {
                // keep only rows whose stock code also appears in the first response
                for (int i = 0; i < secondResponse.getRowCount(); i++) {
                    secondResponse.setRowIndex(i);
                    String code = secondResponse.getString("stock_code");
                    boolean flag = true;
                    // The inner loop scans all of firstResponse even after a match, so the work is
                    // rows1 × rows2 comparisons. For example, 20 orders and 500 quotes give 10,000
                    // checks.
                    for (int j = 0; j < firstResponse.getRowCount(); j++) {
                        firstResponse.setRowIndex(j);
                        if (code.equals(firstResponse.getString("stock_code"))) {
                            flag = false;
                        }
                    }
                    // Unmatched rows go through isNullAt, and i is stepped back so index i is read
                    // again on the next pass.
                    if (flag) {
                        secondResponse.isNullAt(i);
                        i--;
                    }
                }

                bindResultView(secondResponse);
                if ((secondResponse.getRowCount() == 0)
                        && !StringUtils.isEmpty(noRecordText)) {
                    showToast(noRecordText);
                }
                return;
            } else {
                String str = noRecordText;
                if (!TextUtils.isEmpty(secondResponse.getErrorInfo())) {
                    str = secondResponse.getErrorInfo();
                }
                showToast(str);
                return;
            }
        }
    }

    @Override
    protected final void bindResultView(MultiRecordResponse paramServiceResponse) {
        // Titles come from firstResponse while the rows come from the argument, so the headers do
        // not follow the bound response.
        fillTitleLabels(firstResponse);
        // With isSixStyle, rows use SixTradeButtonView plus a menu from getButtonClickListener2
        // and getDetailGroup. Otherwise they use SixInfoViewBsName with data only.
        if (isSixStyle) {
            SelectableDataAdapter adapter2 =
                    new SelectableDataAdapter(getApplicationContext(),
                            SixTradeButtonView.class);
            adapter2.setDataSetWithMenu(paramServiceResponse, getButtonClickListener2(), getDetailGroup());
            setListAdapter(adapter2);
            return;
        }
        SelectableDataAdapter adapter =
                new SelectableDataAdapter(getApplicationContext(), SixInfoViewBsName.class);
        adapter.setDataSet(paramServiceResponse);
        setListAdapter(adapter);
    }
}
