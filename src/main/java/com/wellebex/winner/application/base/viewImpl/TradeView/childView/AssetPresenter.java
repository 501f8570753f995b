/*
 * Computes an account's total floating profit from a holdings response and then queries the asset
 * balance for that account type. It also starts account refreshes and opens the transfer screen
 * for the asset panel of LoginSuccFragment. refreshAccount and parseHoldings both send through the
 * same callback handler, and the account field is re-read from the connection manager on each
 * refresh.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.hybrid.utils.LogUtils;
import com.wellebex.winner.tools.ResponseHandler;

import java.text.DecimalFormat;

public final class AssetPresenter {
    /**
     * Running sum filled by parseHoldings; it is reset to zero on every call, so a response with
     * no rows leaves 0.
     */
    double income;
    LoginSuccFragment fragment;
    protected ResponseHandler callback = new TradeQueryHandler(this);
    /**
     * Captured at construction and replaced on each refreshAccount; it is null while no account is
     * current.
     */
    AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrent();

    public AssetPresenter(LoginSuccFragment loginSuccFragment) {
        this.fragment = loginSuccFragment;
    }

    public final void refreshAccount() {
        this.account = WinnerApplication2.getInstance().getConnectionManager().getCurrent();
        // Nothing is sent while no account is current.
        if (this.account != null) {
            TradeRequests.sendAccountRefresh(this.callback, null, this.account.isCategoryThree());
        }
    }

    public final void openTransfer() {
        Intent intent = new Intent();
        // Needs a current account, because account is not null-checked here.
        intent.putExtra("tradeType", this.account.getClientCategory().getCategoryId());
        intent.putExtra("function_id", "1-21-6");
        intent.putExtra("title_name", "银证转账");
        ActivityJumper.navigate(this.fragment.getActivity(), "1-21-63", intent);
    }

    // 汇总持仓的浮动盈亏（带中文单位的数值按单位换算），然后发起资产查询
    static void parseHoldings(AssetPresenter presenter, ResponseMessage message) {
        presenter.income = 0.0;
        MultiRecordResponse response = new MultiRecordResponse(message.getPayload());
        DatasetImpl dataSet = response.getResultSet();
        // Rewinding puts the cursor before the first row, so nextRow visits every row from the
        // start.
        response.rewind();
        if (response.getRowCount() > 0) {
            presenter.income = 0.0;
            while (response.nextRow()) {
                String stockType = dataSet.getString("stock_type", null);
                // Rows whose stock_type is "3" are left out of the sum, while a row with no stock
                // type is still counted.
                if (stockType != null && stockType.equals("3")) {
                    continue;
                }
                String incomeText = dataSet.getString("income_balance", "0");
                // This branch takes plain 万 values, so "1.5万" adds 15000. 百万 and 千万 also contain
                // 万, so the 百 and 千 tests send them to their own branches; "2百万" adds 2,000,000.
                if (incomeText.contains("万") && !incomeText.contains("百") && !incomeText.contains("千")) {
                    String number = incomeText.replace("万", "");
                    presenter.income = presenter.income + Double.parseDouble(number) * 10000.0;
                    LogUtils.d("HS", "转换前:" + number);
                    LogUtils.d("HS", "转换后:" + Double.parseDouble(number) * 10000.0);
                } else if (incomeText.contains("百万")) {
                    String number = incomeText.replace("百万", "");
                    presenter.income = presenter.income + Double.parseDouble(number) * 1E06;
                    LogUtils.d("HS", "转换前:" + number);
                    LogUtils.d("HS", "转换后:" + Double.parseDouble(number) * 1E06);
                } else if (incomeText.contains("千万")) {
                    String number = incomeText.replace("千万", "");
                    presenter.income = presenter.income + Double.parseDouble(number) * 1E07;
                    LogUtils.d("HS", "转换前:" + number);
                    LogUtils.d("HS", "转换后:" + Double.parseDouble(number) * 1E07);
                } else if (!incomeText.contains("亿")) {
                    // A value without a unit is added as parsed. Any text that does not parse as a
                    // number throws NumberFormatException and ends the loop.
                    presenter.income = Double.parseDouble(incomeText) + presenter.income;
                } else {
                    String number = incomeText.replace("亿", "");
                    presenter.income = presenter.income + Double.parseDouble(number) * 1E08;
                    LogUtils.d("HS", "转换前:" + number);
                    LogUtils.d("HS", "转换后:" + Double.parseDouble(number) * 1E08);
                }
                LogUtils.d("HS", "浮动盈亏：" + new DecimalFormat("#").format(presenter.income));
            }
        }
        AccountInfo account = presenter.account;
        int requestType = 112;
        // The sub-system number is 103 for no account or a general account, 112 for a non-general
        // category-three account, and 0 for any other non-general account.
        if (account != null && !presenter.account.isGeneralAccount()) {
            if (!presenter.account.isCategoryThree()) {
                requestType = 0;
            }
        } else {
            requestType = 103;
        }
        AssetBalanceRequest packet = new AssetBalanceRequest();
        packet.setSubSystemNo(requestType);
        TradeRequests.sendQuery(packet, presenter.callback);
    }
}
