/*
 * Handles a tap on a code suggestion: it clears the input, moves the query packet to the tapped
 * row, builds a new Holding from that row, and records its exchange type. It then either fills the
 * code field and requests stock details or shows a toast.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

final class StockSuggestionClickListener implements AdapterView.OnItemClickListener {

	final NeeqBaseBuySellActivity activity;

    /**
     * @param neeqStockBaseActivity 买卖activity.
     */
    StockSuggestionClickListener(final NeeqBaseBuySellActivity neeqStockBaseActivity) {
        this.activity = neeqStockBaseActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.resetInput(false);
        // Must come before the getters below, which read the row selected here.
        this.activity.codeQueryPacket.setRowIndex(position);
        this.activity.stock = new Holding();
        // The code type is narrowed to short, so values outside the short range wrap around.
        this.activity.stock.setProduct(new Identifier(this.activity.codeQueryPacket.getCode(), (short) (int) this.activity.codeQueryPacket.getCodeType()));
        this.activity.stock.setStockCode(this.activity.codeQueryPacket.getStockCode());
        this.activity.exchangeType = this.activity.codeQueryPacket.getExchangeType();
        // Both stock code and exchange type must be non-blank after trimming; the new Holding
        // stays set even when the toast is shown.
        if (this.activity.codeQueryPacket.getStockCode().trim().length() > 0 && this.activity.exchangeType.trim().length() > 0) {
            this.activity.codeEdit.setCodeText(this.activity.codeQueryPacket.getStockCode());
            this.activity.requestStockDetails();
        } else {
            this.activity.showToast("无此代码");
        }
    }
}
