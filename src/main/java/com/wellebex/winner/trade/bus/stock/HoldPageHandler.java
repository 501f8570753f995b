/*
 * Drives the holdings page by dispatching each reply on its function id and chaining follow-up
 * requests. A 403 or 7766 reply fills the holdings list and sums market value and income balance.
 * A 403 reply then sends an asset query, whose rows (parsed in the 405 branch) fill one
 * HoldingRecord per money type, and, when the preference allows, a 402 trade query. The 402 reply
 * adjusts market value by the day's trades and asks for code info (subsystem 104, function 200),
 * which leads to a 1039 field query for previous close prices. Every step reads and writes shared
 * state on the page: totalCost, totalMarketValue, response, positions, products and requestIds.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellebex.dataset.impl.DatasetImpl;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.request.StockInfoRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.model.HoldingRecord;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.text.DecimalFormat;
import java.util.List;

final class HoldPageHandler extends ResponseHandler {

    final TradeStockHoldPage page;

    HoldPageHandler(TradeStockHoldPage page) {
        this.page = page;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message msg) {
        final ResponseMessage response = (ResponseMessage) msg.obj;
        int functionId = response.getFunctionId();
        Toast toast;
        if (functionId == 403 || 7766 == response.getFunctionId()) {
            // totalCost is reset for every holdings reply, but totalMarketValue only when the
            // reply has rows, so an empty reply keeps the previous market value.
            page.totalCost = 0.0;
            List<TitleItem> items = page.queryDataSource.parseResponse(response);
            // A null parse result is treated as a network failure: a toast is shown and the list
            // and follow-up queries are left untouched, though totalCost is already zero.
            if (items == null) {
                toast = Toast.makeText(page.hostContext, "当前网络不稳定", Toast.LENGTH_LONG);
                toast.show();
                return;
            }

            for (TitleItem item : items) {
                item.setSubItems(page.menuItems);
            }

            page.listAdapter.setItems(items);
            page.listAdapter.setColumns(page.queryDataSource.getHeaderInfo());
            page.titleList.bindTitles(page.listAdapter);
            page.listAdapter.notifyDataSetChanged();

            // The raw reply is kept in page.response, which the 405, 217 and 402 branches read
            // later, so those replies depend on an earlier 403 or 7766 reply.
            page.response = new MultiRecordResponse(response.getData());
            DatasetImpl set = page.response.getResultSet();
            // rewind moves back before the first row so nextRow visits every row, and set reads
            // the values of whichever row is current.
            page.response.rewind();

            if (page.response.getRowCount() > 0) {
                page.totalMarketValue = 0;
                while (page.response.nextRow()) {
                    String stockType = set.getString("stock_type", null);
                    if (stockType != null && stockType.equals("3")) {
                        continue;
                    }
                    page.totalMarketValue += set.getDouble("market_value", 0.0);

                    String incomeBalanceStr = set.getString("income_balance", "0");
                    // income_balance may carry a Chinese unit suffix. The first test excludes 百
                    // and 千 because 百万 and 千万 also contain 万. For example, "5万" gives 5 × 10000 =
                    // 50000, "1.5百万" reaches the next branch and gives 1500000, and "2亿" gives
                    // 200000000. A value with no suffix is added as is, and an empty string adds
                    // nothing. A value that is not numeric after the suffix is removed throws
                    // NumberFormatException, which this branch does not catch.
                    if (incomeBalanceStr.contains("万") && !incomeBalanceStr.contains("百") && !incomeBalanceStr.contains("千")) {
                        //需要转换
                        //例（5万=5*10000）
                        incomeBalanceStr = incomeBalanceStr.replace("万", "");
                        page.totalCost = page.totalCost + Double.parseDouble(incomeBalanceStr) * 10000;
                        Logger.log("HS", "转换前:" + incomeBalanceStr);
                        Logger.log("HS", "转换后:" + Double.parseDouble(incomeBalanceStr) * 10000);
                    } else if (incomeBalanceStr.contains("百万")) {
                        //需要转换
                        incomeBalanceStr = incomeBalanceStr.replace("百万", "");
                        page.totalCost = page.totalCost + Double.parseDouble(incomeBalanceStr) * 1000000;
                        Logger.log("HS", "转换前:" + incomeBalanceStr);
                        Logger.log("HS", "转换后:" + Double.parseDouble(incomeBalanceStr) * 1000000);
                    } else if (incomeBalanceStr.contains("千万")) {
                        //需要转换
                        incomeBalanceStr = incomeBalanceStr.replace("千万", "");
                        page.totalCost = page.totalCost + Double.parseDouble(incomeBalanceStr) * 10000000;
                        Logger.log("HS", "转换前:" + incomeBalanceStr);
                        Logger.log("HS", "转换后:" + Double.parseDouble(incomeBalanceStr) * 10000000);
                    } else if (incomeBalanceStr.contains("亿")) {
                        incomeBalanceStr = incomeBalanceStr.replace("亿", "");
                        page.totalCost = page.totalCost + Double.parseDouble(incomeBalanceStr) * 100000000;
                        Logger.log("HS", "转换前:" + incomeBalanceStr);
                        Logger.log("HS", "转换后:" + Double.parseDouble(incomeBalanceStr) * 100000000);
                    } else {
                        //直接转换
                        if (!TextUtils.isEmpty(incomeBalanceStr)) {
                            page.totalCost = page.totalCost + Double.parseDouble(incomeBalanceStr);
                        }
                    }


                    Logger.log("HS", "浮动盈亏：" + new DecimalFormat("#").format(page.totalCost));
                }

            }

            Logger.log("todayProfitAndLossValue-----403---------------->" + page.totalMarketValue);

            // Only 403 goes on to the asset and trade queries; a 7766 reply stops after updating
            // the list and totals.
            if (response.getFunctionId() != 403) {
                return;
            }

            AccountInfo info = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();

            // The fund unit (the sub-system the asset query goes to) is 103 for professional
            // accounts, 0 for accounts that are not category three, and otherwise 112.
            int fundUnit = 112;
            if (info.isProfessional()) {
                fundUnit = 103;
            } else if (!info.isCategoryThree()) {
                fundUnit = 0;
            }

            // Clearing requestIds starts a new round, so 402, 200 and 1039 replies with request
            // ids issued before this point are ignored by their branches.
            page.requestIds.clear();
            AssetBalanceRequest request = new AssetBalanceRequest();
            request.setSubSystemNo(fundUnit);
            // The asset query's id is not added to requestIds, and the 405 branch does not filter
            // by request id.
            TradeRequests.sendAssetQuery(request, page.responseHandler);

            // The day's profit chain (402, then function 200, then 1039) runs only when the
            // today_profit_loss_value_visibility preference is true.
            if (!WinnerApplication2.getInstance().getPreferences().getBoolean("today_profit_loss_value_visibility")) {
                return;
            }

            // The trade query's request id is recorded so that the 402 branch accepts only this
            // reply.
            MultiRecordResponse multiRecordResponse = new MultiRecordResponse(103, 402);
            multiRecordResponse.setFlags(fundUnit);
            int requestId = TradeRequests.sendTradeQuery(multiRecordResponse, page.responseHandler, true);
            page.requestIds.add(requestId);

        } else if (405 == response.getFunctionId()) {//资产余额查询
            // Each row is one money type. Its HoldingRecord is reused if page.holdingRecords
            // already has that money type, and otherwise created and appended, so records are
            // updated in place across refreshes.
            AssetBalanceRequest request = new AssetBalanceRequest(response.getData());
            request.rewind();
            while (request.nextRow()) {
                try {
                    String moneyType = request.getMoneyType();
                    HoldingRecord record = null;
                    for (HoldingRecord h : page.holdingRecords) {
                        if (h.getMoneyType().equals(moneyType)) {
                            record = h;
                            break;
                        }
                    }
                    if (record == null) {
                        record = new HoldingRecord(moneyType);
                        // setHoldFuncId reads page.response, which is set by a 403 or 7766 reply.
                        // Any exception in a row is swallowed by the catch below and leaves that
                        // row partly filled.
                        record.setHoldFuncId(page.response.getFunctionId());
                        page.holdingRecords.add(record);
                    }
                    // 填充数据
                    record.setTodayProfit(Float.MAX_VALUE);
                    record.setFetchBalance(NumberParser.parseDouble(request.getFetchBalance()));
                    record.setEnableBalance(NumberParser.parseDouble(request.getEnableBalance()));
                    record.setAssetBalance(NumberParser.parseDouble(request.getAssetBalance()));
                    record.setCurrentBalance(NumberParser.parseDouble(request.getCurrentBalance()));
                    record.setMarketValue(NumberParser.parseDouble(request.getMarketValue()));
                    // Floating profit is the income_balance total from the last 403 or 7766 reply.
                    record.setFloatProfit(page.totalCost);
                    if (true == page.dataLoaded)
                        record.setTodayProfit(page.totalMarketValue);
                    Logger.log("HS", "总资产:" + NumberParser.parseFloat(request.getAssetBalance()) + "," + request.getAssetBalance()
                            + ", 总市值:" + NumberParser.parseFloat(request.getMarketValue()) + "," + request.getMarketValue()
                            + ", 浮动盈亏:" + page.totalCost
                            + ", 资金余额:" + NumberParser.parseFloat(request.getCurrentBalance()) + "," + request.getFundBalance());
                } catch (Exception e) {
                }
            }

            // Without a money adapter the records are still updated, but nothing is redrawn.
            if (page.moneyAdapter == null) {
                return;
            }
            page.moneyAdapter.setItems(page.holdingRecords);
            page.moneyAdapter.notifyDataSetChanged();

        } else if (217 == response.getFunctionId()) {
            ((AbstractTradeActivity) (page.hostContext)).dismissProgressDialog();
            // page.onStockInfo receives the reply before the row count is checked, so the page
            // sees empty results too.
            StockInfoRequest2 request = new StockInfoRequest2(
                    response.getData());
            page.onStockInfo(request);
            if (request.getRowCount() == 0) {
                toast = Toast.makeText(page.hostContext, "无此代码", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            if (request.getRowCount() > 0) {
                // Uses the exchange of the current row of page.response to pick the matching code
                // among the returned rows; only the first match is located.
                String exchange_type = page.response.getString("exchange_type");
                for (int i = 0; i < request.getRowCount(); i++) {
                    request.setRowIndex(i);
                    if (request.getExchangeType().equals(exchange_type)) {
                        Identifier id = new Identifier(request.getString("stock_code"), (int) request.getCodeType());
                        page.selectedStock.setProduct(id);
                        page.onStockLocated(page.selectedStock);
                        break;
                    }
                }
            }

        } else if (response.getFunctionId() == 402) {
            // Replies whose request id is not from the current round are dropped.
            if (!page.requestIds.contains(response.getRequestId())) {
                return;
            }

            MultiRecordResponse record = new MultiRecordResponse(response.getData());
            DatasetImpl item = record.getResultSet();
            DatasetImpl recordItem = page.response.getResultSet();
            StringBuilder stockCodes = new StringBuilder();

            // positions is rebuilt from the holdings in page.response each time. It maps a stock
            // code to one StockPosition shared by every holding row with that code.
            page.response.rewind();
            page.positions.clear();

            if (page.response.getRowCount() > 0) {
                while (page.response.nextRow()) {
                    String stockCode = recordItem.getString("stock_code");
                    // Every code is appended, including rows skipped just below, and the list
                    // keeps a trailing comma; the function 200 branch drops codes that have no
                    // position.
                    stockCodes.append(stockCode).append(',');

                    // For the xsdzq app type, rows with stock_type 4 get no position.
                    if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())
                            && "4".equals(page.response.getString("stock_type"))) {
                        continue;
                    }

                    StockPosition position;
                    if (!page.positions.containsKey(stockCode)) {
                        position = new StockPosition();
                        page.positions.put(stockCode, position);
                    } else {
                        position = page.positions.get(stockCode);
                    }

                    // currentAmount is taken from the first holding row of a code only, while it
                    // still equals -1.
                    if (position.currentAmount == -1) {
                        position.currentAmount = recordItem.getDouble("current_amount");
                    }
                    // exchangeType is overwritten by each row, so the last row with a code wins.
                    position.exchangeType = recordItem.getString("exchange_type");


                    // Every trade row is scanned for each holding row. entrust_bs 1 lowers, and 2
                    // raises, both totalMarketValue and the position's businessAmount; other
                    // values are ignored. For example, a market value of 10000 with a type 1 trade
                    // of balance 2000 and a type 2 trade of 500 ends at 8500. A code held in two
                    // rows has its trades applied twice.
                    record.rewind();
                    if (record.getRowCount() > 0) {
                        while (record.nextRow()) {
                            if (item.getString("stock_code").equals(stockCode)) {

                                String entrustBs = item.getString("entrust_bs");
                                double businessBalance = item.getDouble("business_balance", 0d);
                                double businessAmount = item.getDouble("business_amount", 0d);
                                if (entrustBs.equals("1")) {
                                    page.totalMarketValue -= businessBalance;
                                    position.businessAmount -= businessAmount;
                                } else if (entrustBs.equals("2")) {
                                    page.totalMarketValue += businessBalance;
                                    position.businessAmount += businessAmount;
                                }
                            }
                        }
                    }
                }
            }

            Logger.log("todayProfitAndLossValue-----402---------------->" + page.totalMarketValue);
            Logger.log("calculateHashMap大小-----402---------------->" + page.positions.size());

            // With codes, the chain continues to the code query. Without codes, today's profit is
            // set from totalMarketValue now and the chain ends.
            if (stockCodes.length() > 0) {
                int requestId = TradeRequests.queryStockCodes(page.responseHandler, 0,
                        stockCodes.toString());
                page.requestIds.add(requestId);
            } else {
                for (int i = 0; i < page.holdingRecords.size(); i++) {
                    page.holdingRecords.get(i).setTodayProfit(page.totalMarketValue);
                }

                if (page.moneyAdapter == null) {
                    return;
                }
                page.moneyAdapter.notifyDataSetChanged();
            }

        } else if (response.getSubSystemNo() == 104 && response.getFunctionId() == 200) {
            if (!page.requestIds.contains(response.getRequestId())) {
                return;
            }

            StockInfoRequest requst = new StockInfoRequest(response.getData());
            requst.rewind();
            page.products.clear();

            // A returned code is kept only if a position exists for it and
            // StringUtils.getExchangeType maps its code type to the position's exchange type. A
            // match records that code type on the position and becomes an entry of page.products,
            // which is rebuilt from this reply alone.
            while (requst.nextRow()) {
                String stockCode = requst.getStockCode();
                Long exchangeType = requst.getCodeType();
                String finalType = StringUtils.getExchangeType(exchangeType);

                StockPosition position = page.positions.get(stockCode);
                if (position == null || !position.exchangeType.equals(finalType)) {
                    continue;
                }
                position.stockType = exchangeType;
                page.products.add(new Identifier(stockCode, exchangeType.intValue()));
            }

            Logger.log("todayProfitAndLossValue-----200---------------->" + page.products.size());

            if (page.products.size() > 0) {
                // Field 2 is the one read back as the price in the 1039 branch.
                byte[] fields = new byte[]{2, 49};

                int requestId = TradeRequests.queryFields(page.products, fields, page.responseHandler, null);
                page.requestIds.add(requestId);
            } else {
                // With no matching product, the chain ends here and today's profit comes from
                // totalMarketValue.
                for (int i = 0; i < page.holdingRecords.size(); i++) {
                    page.holdingRecords.get(i).setTodayProfit(page.totalMarketValue);
                }

                if (page.moneyAdapter == null) {
                    return;
                }
                page.moneyAdapter.notifyDataSetChanged();
            }

        } else if (1039 == response.getFunctionId()) {
            if (!page.requestIds.contains(response.getRequestId())) {
                return;
            }

            FieldQueryReport report = new FieldQueryReport(response.getData());
            // Products the report cannot locate are skipped. The first exception stops the loop
            // and leaves the remaining products without a preClosePrice, but the totals below
            // still run.
            try {
                for (int i = 0; i < page.products.size(); i++) {
                    if (!report.locate(page.products.get(i))) {
                        continue;
                    }
                    String key = page.products.get(i).getCode();
                    // The raw field is divided by the report's scale; for example, a raw value of
                    // 1234 with a scale of 100 gives a preClosePrice of 12.34.
                    double rollDailyPrice = Double.parseDouble(report.getField((byte) 2).toString());

                    final IndexItem item = SecurityInfoTable.getInstance().getInfo(report.getCurrent().getCodeInfo());
                    if (item != null && item.level == (float) -1) {
                        StringUtils.showToast("昨收价价格单位为0");
                    }
                    // The lookup finds a position because the function 200 branch adds a product
                    // only for a code that has one.
                    page.positions.get(key).preClosePrice = rollDailyPrice
                            / report.getScale();
                }
            } catch (Exception e) {
            }

            // totalMarketValue is replaced by the value TradeStockHoldPage.subtractPendingValue
            // returns, and that value becomes every record's today profit.
            page.totalMarketValue = TradeStockHoldPage.subtractPendingValue(page);

            Logger.log("todayProfitAndLossValue-----1039---------------->" + page.totalMarketValue);

            for (int i = 0; i < page.holdingRecords.size(); i++) {
                page.holdingRecords.get(i).setTodayProfit(page.totalMarketValue);
            }

            if (page.moneyAdapter != null) {
                page.moneyAdapter.notifyDataSetChanged();
            }
            // This is the last step of the chain; the 405 branch reads page.dataLoaded to choose
            // between the placeholder and totalMarketValue.
            TradeStockHoldPage.markDataLoaded(page);
        }
    }

}
