/*
 * Handles network replies for an AssetPresenter and dispatches on the status code of the
 * ResponseMessage carried in message.obj. Code 403 goes to AssetPresenter.parseHoldings. Code 405
 * is read row by row as an asset balance reply into one HoldingRecord, which reaches the
 * presenter's fragment through updateAssetView. Other codes are ignored, and onComplete does
 * nothing.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.model.HoldingRecord;

final class TradeQueryHandler extends ResponseHandler {
    final AssetPresenter outer;

    TradeQueryHandler(AssetPresenter assetPresenter) {
        this.outer = assetPresenter;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message message) {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getStatusCode() == 403) {
            AssetPresenter.parseHoldings(this.outer, responseMessage);
        } else if (405 == responseMessage.getStatusCode()) {
            AssetPresenter presenter = this.outer;
            AssetBalanceRequest request = new AssetBalanceRequest(responseMessage.getData());
            request.rewind();
            // The record is created on the first row whose type is "0" and reused after that, so a
            // later matching row overwrites the earlier values. When no row matches, null reaches
            // updateAssetView.
            HoldingRecord record = null;
            while (request.nextRow()) {
                // A row that fails to read or parse is skipped, but any setters already applied
                // from it stay on the record.
                try {
                    String currencyType = request.getCurrencyType();
                    // only rows of type "0" are taken
                    if (!currencyType.equals("0")) {
                        continue;
                    }
                    if (record == null) {
                        record = new HoldingRecord(currencyType);
                    }
                    record.setCurrentBalance(NumberParser.parse(request.getCurrentBalance()));
                    record.setAccount(presenter.account);
                    record.setEnableBalance(NumberParser.parse(request.getEnableBalance()));
                    record.setMarketValue(NumberParser.parse(request.getMarketValue()));
                    record.setAssetBalance(NumberParser.parse(request.getAssetBalance()));
                } catch (Exception e) {
                }
            }
            presenter.fragment.updateAssetView(record);
        }
    }
}
