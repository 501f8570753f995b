/*
 * Handles query replies for ContractActivity on the thread of its Handler. Anything that is not a
 * ResponseMessage is ignored. A reply with a non-zero error number dismisses the progress dialog
 * and shows the server's message. Otherwise the dialog is dismissed and the reply is dispatched on
 * its function id. Id 1039 updates the contract's current price, and id 1510 fills the contract
 * list with one name/value row per record. Other ids are dropped after the dialog is dismissed.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.common.LazyViewAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

final class ContractMessageHandler extends Handler {
	final ContractActivity activity;
	
	ContractMessageHandler(ContractActivity activity){
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage message = (ResponseMessage) msg.obj;
            // Any non-zero error number counts as a failure; the body is not parsed in that case.
            if (message.getErrorNo() != 0) {
                this.activity.dismissProgressDialog();
                String errorMessage = message.getErrorMessage();
                StringUtils.showMessage(errorMessage);
                return;
            }
            this.activity.dismissProgressDialog();
            switch (message.getFunctionId()) {
                // quote of the contract: refresh its price
                case 1039: {
                    StockQuote stockQuoteResponse = new StockQuote(message.getBody());
                    if (stockQuoteResponse.getItems() != null) {
                        // The price is copied only when the quote holds an entry for this
                        // contract's product. A quote for other codes leaves the model unchanged.
                        if (stockQuoteResponse.selectKey(this.activity.contractModel.getProduct())) {
                        	this.activity.contractModel.setCurrentPrice(stockQuoteResponse.getDisplayPrice());
                        }
                    }
                    break;
                }
                // contract details: one name/value row per field
                case 1510: {
                    MultiRecordResponse testRedisResponse = new MultiRecordResponse(message.getBody());
                    if (testRedisResponse.getRawResultSet() != null) {
                        // The cursor is set to the first row before the row indexes are read.
                        testRedisResponse.setRowIndex(0);
                        
                        Context context = this.activity.getApplicationContext();
                        List<ViewGroup> views = new ArrayList<ViewGroup>();
                        LazyViewAdapter adapter = new LazyViewAdapter(context, views);
                        int[] rows = testRedisResponse.getStockRows();

                        for (int i = 0; i < rows.length; i++) {
                            String rowname = testRedisResponse.getColumnOne(rows[i]);
                            String rowvalue = testRedisResponse.getColumnValue(rows[i]);

                            // Each row gets a new LinearLayout. The item layout is inflated into
                            // it with attachToRoot set to true, so the two TextViews are found
                            // inside item itself.
                            ViewGroup item = new LinearLayout(context);
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            inflater.inflate(R.layout.winner_quote_detail_list_item, item, true);
                            ((TextView) item.findViewById(R.id.rowname)).setText(rowname);
                            ((TextView) item.findViewById(R.id.rowvalue)).setText(rowvalue);

                            views.add(item);
                        }

                        // The adapter is set only after every row has been built. An empty row
                        // array gives an empty list.
                        this.activity.contractList.setAdapter(adapter);
                    } else {
                    	// A missing result set is reported with a toast, not with the server's
                    	// message.
                    	this.activity.showToast("查询合约信息失败");
                    }
                    break;

                }
            }
        }
    }
}
