/*
 * When a suggestion is tapped, builds a new Holding from the last quote response at that row and
 * fills the code field with the row's code and a name overlay. It then requests stock info, or
 * reports a code error when the row lacks a name or market code.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils2;

final class StockItemClickListener implements AdapterView.OnItemClickListener {
   final HsTradeNormalEntrustView entrustView;

   StockItemClickListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.entrustView.clear(false);
      // Moves the shared response to the tapped row; every getter below reads from that row, so
      // this has to come first.
      this.entrustView.lastResponse.setRowIndex(position);
      this.entrustView.stockModel = new Holding();
      // The response's code type is narrowed to short for the Identifier.
      this.entrustView.stockModel.setProduct(new Identifier(this.entrustView.lastResponse.getCode(), (short)((int)this.entrustView.lastResponse.getCodeType())));
      this.entrustView.stockModel.setStockCode(StringUtils2.extractCode(this.entrustView.lastResponse));
      this.entrustView.marketCode = this.entrustView.lastResponse.getMarketCode();
      this.entrustView.codeEdit.setCodeText(StringUtils2.extractCode(this.entrustView.lastResponse));
      this.entrustView.codeEdit.setOverlayText(StringUtils2.getStockName(this.entrustView.lastResponse));
      // Both name and market code must be non-blank after trimming; otherwise the code type is
      // reported as an error instead of sending a query.
      if(this.entrustView.lastResponse.getStockName().trim().length() > 0 && this.entrustView.marketCode.trim().length() > 0) {
         this.entrustView.requestStockInfo();
      } else {
         HsTradeNormalEntrustView.showCodeError((short)((int)this.entrustView.lastResponse.getCodeType()));
      }

   }
}
