/*
 * Handles replies sent to the detail-list activity's responseHandler, by function id. A 5016 reply
 * rebuilds the activity's rowList: each record's prices are scaled by a price unit and added as a
 * row, rows are sorted by option code, a view refresh is posted, and stockCodes and the push
 * subscription are updated. A 5017 reply, the request sent from onResume, becomes a list of expiry
 * date items handed to the UI thread. Other function ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.hsactivity.quote.option.view.ExpireDateItem;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QuoteMessageHandler extends ResponseHandler {
    final StockOptionDetailListActivity activity;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message message) {
        ResponseMessage responsemessage = (ResponseMessage) message.obj;
        int i = responsemessage.getFunctionId();
        if (i == 5016) {
        	com.wellebex.a.c.a.a.indicator.ResponseMessage response = new com.wellebex.a.c.a.a.indicator.ResponseMessage(responsemessage.getPayload(), 5016);
        	// Clearing first makes each 5016 reply replace the rows rather than append to them.
        	activity.rowList.getItems().clear();
            for (int j = 0; j < response.getCount(); j++) {
                response.select(j);
                DecimalFormat decimalformat = SecurityInfoTable.formatFor(response.getKey());
                // Field 117 is read as a RecordInfo. Its time value and group become the first two
                // row values, and its count is the fallback price unit.
                RecordInfo recordinfo = (RecordInfo)response.getFieldValue((byte) 117);
                Identifier identifier = response.getKey();
                SecurityInfoTable.getInstance();
                IndexItem indexitem = SecurityInfoTable.getInfo(identifier
								.getTypeBits());
                // The static priceUnit is set again for every record. It comes from the index
                // item's level when one exists for the key's type bits, and from the record's
                // count otherwise. Each price text is divided by it: a raw 12500 with unit 1000
                // becomes 12.5 before formatting.
                if (indexitem != null) {
                	StockOptionDetailListActivity.priceUnit = (int) (indexitem.level);
                } else {
                	StockOptionDetailListActivity.priceUnit = recordinfo.getCount();
                }
                
                activity.rowList.addItem(decimalformat.format((float) (Float.valueOf(recordinfo.getTimeValue())) / StockOptionDetailListActivity.priceUnit),
                						"" + recordinfo.getGroup(),
                						decimalformat.format((float) (Float.valueOf(response.getFieldText((byte) 52))) / StockOptionDetailListActivity.priceUnit),
                						response.getFieldText((byte) 53),
                						decimalformat.format((float) (Float.valueOf(response.getFieldText((byte) 62))) / StockOptionDetailListActivity.priceUnit),
                						response.getFieldText((byte) 63),
                						response.getKey(),
                						response.getFieldText((byte) 1),
                						decimalformat.format((float) (Float.valueOf(response.getFieldText((byte) 2))) / StockOptionDetailListActivity.priceUnit),
                						decimalformat.format((float) (Float.valueOf(response.getFieldText((byte) 77))) / StockOptionDetailListActivity.priceUnit)
                						);
            }
            // bubble sort the rows by ascending sort key
            for (int k = activity.rowList.getItems().size(); k > 0; --k) {
	            // Each outer pass shortens the unsorted span by one. Codes are compared as numbers
	            // through StringUtils.toNumber, and the <= test leaves equal codes in their order.
	            for (int l = 0; l < k - 1; l++) {
	                if (StringUtils.toNumber(activity.rowList.getItems().get(l).getOptionCode()) <= StringUtils.toNumber(activity.rowList.getItems().get(l + 1).getOptionCode())) {
	                    continue;
	                }
	                Collections.swap(activity.rowList.getItems(), l, l + 1);
	            }
            }
            // The refresh is posted to the UI thread. stockCodes is then taken from the sorted
            // rows before PushManager.update, so getCodes returns the new list.
            activity.runOnUiThread(new RowsUpdateTask(this));
            activity.stockCodes = activity.rowList.getCodes();
            PushManager.update(activity);
        } else if(responsemessage.getFunctionId() == 5017) {
        	ArrayList<ExpireDateItem> list = new ArrayList<ExpireDateItem>();
        	// The 5017 payload is read row by row; each row gives one ExpireDateItem built from
        	// its three date fields.
        	RequestPacket resp = new RequestPacket(responsemessage.getPayload());
        	
        	for(int i2 = 0; i2 < resp.getRowCount(); i2++) {
        		resp.setRowIndex(i2);
        		ExpireDateItem odinfo = new ExpireDateItem();
        		odinfo.exeDate = resp.getString("exe_date");
        		odinfo.expDate = resp.getString("exp_date");
        		odinfo.numDate = resp.getString("num_date");
        		list.add(odinfo);
        		resp.getString("exe_date");
        		resp.getString("exp_date");
        		resp.getString("num_date");
        	}
        	// The list is passed to OptionDatesTask on the UI thread even when it is empty.
        	activity.runOnUiThread(new OptionDatesTask(this,list));
        }
    }

    
    QuoteMessageHandler(StockOptionDetailListActivity stockoptiondetaillistactivity) {
        activity = stockoptiondetaillistactivity;
    }
}
