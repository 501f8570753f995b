/*
 * Parses option replies for a StockOptionLadderView. A 5016 reply rebuilds the view's ladderData
 * rows from each record, scaling price fields by a per-type divisor, sorts them, posts them to the
 * detail list on the UI thread and then refreshes push with the reply's stock keys. A 5017 reply
 * becomes a list of expiry-date items posted to the detail list the same way. Other function ids
 * are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordInfo;
import com.wellebex.winner.application.hsactivity.quote.option.view.ExpireDateItem;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

final class StockOptionLadderHandler extends ResponseHandler {
    final StockOptionLadderView ladderView;

    StockOptionLadderHandler(StockOptionLadderView view) {
        this.ladderView = view;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message msg) {
        // The cast is unchecked, so each message reaching this handler must carry a
        // ResponseMessage.
        ResponseMessage resp = (ResponseMessage) msg.obj;
        if (resp.getFunctionId() == 5016) {
            com.wellebex.a.c.a.a.indicator.ResponseMessage rt = new com.wellebex.a.c.a.a.indicator.ResponseMessage(resp.getBody());
            // Old rows are cleared first, so each reply replaces the ladder instead of adding to
            // it.
            this.ladderView.ladderData.getItems().clear();
            for (int i = 0; i < rt.getCount(); i++) {
                rt.select(i);
                DecimalFormat nf = SecurityInfoTable.formatFor(rt.getKey());
                RecordInfo info = (RecordInfo) rt.getFieldValue((byte) 117);
                Identifier identifier = rt.getKey();
                SecurityInfoTable.getInstance();
                IndexItem item = SecurityInfoTable.getInfo(identifier.getTypeBits());
                // The divisor is the type's level when SecurityInfoTable knows the type, else the
                // record's count; it is stored in the static defaultPageSize, so the last record
                // leaves its value there. A level of 1000 turns a raw 12345 into 12.345.
                StockOptionLadderView.defaultPageSize = item != null ? (int) item.level : info.getCount();
                // Fields passed through nf are divided by that divisor and formatted with the
                // type's DecimalFormat; text that is not a number makes Float.valueOf throw.
                this.ladderView.ladderData.addItem(nf.format(Float.valueOf(info.getTimeValue()).floatValue() / StockOptionLadderView.defaultPageSize), "" + info.getGroup(), nf.format(Float.valueOf(rt.getFieldText((byte) 52)).floatValue() / StockOptionLadderView.defaultPageSize), rt.getFieldText((byte) 53), nf.format(Float.valueOf(rt.getFieldText((byte) 62)).floatValue() / StockOptionLadderView.defaultPageSize), rt.getFieldText((byte) 63), rt.getKey(), rt.getFieldText((byte) 1), nf.format(Float.valueOf(rt.getFieldText((byte) 2)).floatValue() / StockOptionLadderView.defaultPageSize), nf.format(Float.valueOf(rt.getFieldText((byte) 77)).floatValue() / StockOptionLadderView.defaultPageSize));
            }
            // Bubble sort the ladder rows in ascending order of getPrice()
            for (int i2 = this.ladderView.ladderData.getItems().size(); i2 > 0; i2--) {
                // Rows are compared by option code converted with StringUtils.toNumber; each outer
                // pass shrinks the range by one because the largest remaining row has moved to the
                // end.
                for (int j = 0; j < i2 - 1; j++) {
                    if (StringUtils.toNumber(this.ladderView.ladderData.getItems().get(j).getOptionCode()) > StringUtils.toNumber(this.ladderView.ladderData.getItems().get(j + 1).getOptionCode())) {
                        Collections.swap(this.ladderView.ladderData.getItems(), j, j + 1);
                    }
                }
            }
            ((Activity) this.ladderView.context).runOnUiThread(new StockOptionLadderUpdateTask(this));
            this.ladderView.stockKeys = StringUtils.getStockKeys(rt);
            this.ladderView.refreshPush();
            return;
        } else if (resp.getFunctionId() == 5017) {
            RequestPacket packet = new RequestPacket(resp.getBody());
            ArrayList<ExpireDateItem> expireDateItemArrayList = new ArrayList<>();
            // One ExpireDateItem per packet row, in row order; setRowIndex must come before the
            // reads, which use the current row.
            for (int i3 = 0; i3 < packet.getRowCount(); i3++) {
                packet.setRowIndex(i3);
                ExpireDateItem item2 = new ExpireDateItem();
                item2.exeDate = packet.getString("exe_date");
                item2.expDate = packet.getString("exp_date");
                item2.numDate = packet.getString("num_date");
                expireDateItemArrayList.add(item2);
                packet.getString("exe_date");
                packet.getString("exp_date");
                packet.getString("num_date");
            }
            ((Activity) this.ladderView.context).runOnUiThread(new StockOptionExpireDateUpdateTask(this, expireDateItemArrayList));
        }
    }
}
