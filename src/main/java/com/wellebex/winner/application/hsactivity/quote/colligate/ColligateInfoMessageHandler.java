/*
 * Response handler for ColligateStockInformationView, and it acts only on function id 207. It
 * reads the result count and treats one row beyond pageSize as the sign that a next page exists.
 * It then copies each row's fields into five parallel string arrays on the view. Finally it either
 * shows the list or, when nothing came back and sortField is set, starts a ShuhuiLinkageListener
 * thread.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ColligateInfoMessageHandler extends ResponseHandler {

    final ColligateStockInformationView stockInfoView;

    ColligateInfoMessageHandler(ColligateStockInformationView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMessageReceived(Message msg) {
        ResponseMessage data = (ResponseMessage) msg.obj;

        switch (data.getFunctionId()) {
        case 207:
            FileDownloadRequest pack = new FileDownloadRequest(data.getPayload());
            pack.readHeader();
            // sortType holds the number of rows on the page from here on, and the loop and array
            // sizes below use it.
            stockInfoView.sortType = pack.getResultCount();
            // 多返回一条说明还有下一页
            if (stockInfoView.sortType == stockInfoView.pageSize + 1) {
                stockInfoView.hasNextPage = true;
                pack.setPageSize(stockInfoView.pageSize);
                stockInfoView.sortType = stockInfoView.pageSize;
            } else {
                stockInfoView.hasNextPage = false;
            }
            // Selection goes back to the first row each time a page arrives.
            stockInfoView.selectedPosition = 0;
            if (pack.hasDetails()) {
                // The arrays are replaced only when the packet has details. Without details the
                // view keeps the arrays it already had.
                stockInfoView.stockCodes = new String[stockInfoView.sortType];
                stockInfoView.stockNames = new String[stockInfoView.sortType];
                stockInfoView.stockPrices = new String[stockInfoView.sortType];
                stockInfoView.stockExtraA = new String[stockInfoView.sortType];
                stockInfoView.stockExtraB = new String[stockInfoView.sortType];

                for (int i = 0; i < stockInfoView.sortType; i++) {
                    pack.setRowIndex(i);
                    stockInfoView.stockCodes[i] = pack.getSerialNo();
                    stockInfoView.stockNames[i] = pack.getTitle();
                    stockInfoView.stockPrices[i] = pack.getSendDate();
                    stockInfoView.stockExtraA[i] = pack.getGroup();
                    stockInfoView.stockExtraB[i] = pack.getFilePath();
                }
            }
            // The packet's own count is tested here, not sortType, and the list is built from the
            // packet.
            if (pack.getResultCount() > 0) {
                ColligateStockInformationView.showInfoList(stockInfoView, pack);
            } else {
                // When sortField is null, or blank after trimming, no linkage thread is started
                // and nothing else happens for an empty page.
                if (stockInfoView.sortField != null
                        && stockInfoView.sortField.trim().length() > 0) {
                    Thread linkage = new ShuhuiLinkageListener(this);
                    linkage.start();
                }
            }
            break;
        default:
        }
    }
}
