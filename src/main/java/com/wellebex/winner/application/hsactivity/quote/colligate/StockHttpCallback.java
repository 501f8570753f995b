/*
 * OkHttp callback for the winners-list query. A successful body is passed as a string to the
 * view's updateWinnersList. A network failure or a non-success status shows the empty winners
 * state instead.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 附加信息查询请求的回调
 */
final class StockHttpCallback extends UserInfoCallback {

    final ColligateStockInfoView stockInfoView;

    StockHttpCallback(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        stockInfoView.showWinnersEmpty();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String data = response.body().string();
            stockInfoView.updateWinnersList(data);
        } else {
            // A 401 status also logs the user out through the user manager, and then the empty
            // state is shown.
            if (response.code() == 401) {
                WinnerApplication2.getInstance().getServiceManager()
                        .getUserManager().logout();
            }
            stockInfoView.showWinnersEmpty();
        }
        // The response is closed after either branch, once string() has consumed the body on
        // success.
        response.close();
    }
}
