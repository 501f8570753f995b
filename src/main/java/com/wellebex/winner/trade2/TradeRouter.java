/*
 * Decides which trade screen opens for a stock and opens it through ActivityJumper. openTrade
 * first checks the login flag and connection state, then either parses the given type or queries
 * it asynchronously through StockQueryHandler; both paths end in routeTrade. routeTrade branches
 * on the product type: Hong Kong connect codes, options, two page-214 types, futures, types whose
 * high byte is 0x1C with 7180 as a special case, and everything else through openStockTrade. A
 * Hong Kong code that cannot be routed at once triggers a second query, answered by
 * RouterResponseTask, which reads and writes the context, stock and isShenzhen fields of this
 * singleton.
 */
package com.wellebex.winner.trade2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes a stock to the trade page that fits its type.
 */

public final class TradeRouter {

    /**
     * Created eagerly; the constructor binds responseHandler to this instance.
     */
    static TradeRouter INSTANCE = new TradeRouter();

    /**
     * Context of the last Hong Kong routing that reached the follow-up query; RouterResponseTask
     * navigates from it.
     */
    Context                 context;

    Intent                  pendingIntent;
    public static TradeCallback  listener;
    public static int            maxRetries;
    BasePage homeView;
    /**
     * Written by RouterResponseTask from the follow-up query reply.
     */
    Holding                 stock;

    /**
     * Receives replies to the follow-up Hong Kong query issued with type 2 in routeTrade.
     */
    protected ResponseHandler responseHandler;

    public static int mode;

    /**
     * Starts at -1 and, being private, is only exposed through getPendingOp.
     */
    private int pendingOp = -1;

    /**
     * Picks the Shenzhen (true) or Shanghai (false) connect page; it keeps its previous value
     * whenever routeTrade's config checks set nothing.
     */
    boolean isShenzhen = false;

    private TradeRouter() {
        responseHandler = new RouterHandler(this);
    }

    public static TradeRouter getInstance() {
        return INSTANCE;
    }

    public static void setListener(TradeCallback tradeCallback) {
        listener = tradeCallback;
    }

    /**
     * Opens the trade page for a stock; queries the stock type first when it is not given.
     */
    @SuppressWarnings("unchecked")
    public final void openTrade(Context context, String stockCode, String val, boolean showProgress, boolean isBuy,
                                HashMap<String, String> data) {
        // hk becomes 1 when the connection manager's disconnect returns non-null.
        int hk = 0;
        if (WinnerApplication2.getInstance().getConnectionManager().disconnect() != null) hk = 1;
        // The call continues when forceLogin differs from showProgress or hk is set. For example,
        // forceLogin false, showProgress false and a null result from disconnect show a long toast
        // and return, while showProgress true proceeds.
        if (TradeHomeController.forceLogin != showProgress || hk != 0) {

        } else {
            Toast.makeText(context, "暂不支持融资融券业务，如有疑问请咨询营业部", Toast.LENGTH_LONG).show();
            return;
        }
        // A null or empty type means the type is unknown, so the stock is queried and
        // StockQueryHandler calls routeTrade later; otherwise val must be a decimal integer, or
        // parseInt throws NumberFormatException.
        if (val == null || "".equals(val)) {
            TradeRequests.queryStock(new StockQueryHandler(this, context, showProgress, isBuy, data), 0, stockCode);
        } else {
            Identifier stockIndex = new Identifier(stockCode, Integer.parseInt(val));
            routeTrade(context, new Holding(stockIndex), showProgress, isBuy, data);
        }
    }

    /**
     * open different TradePage according to the type of stock.
     */
    @SuppressWarnings("unchecked")
    final void routeTrade(Context context, Holding stock, boolean showProgress, boolean isBuy, HashMap<String, String> data) {
        // Records the context in the activity stack, where TokenErrorCallback can fall back to it.
        ActivityStack.getInstance().setContext(context);

        Intent intent = new Intent();
        // tradeType is 1 with showProgress and 3 without; the option branch overwrites it with 4,
        // and the futures branch navigates without the intent.
        if (showProgress) {
            intent.putExtra("tradeType", 1);
        } else {
            intent.putExtra("tradeType", 3);
        }
        int index = 0;

        // index is 0 when isBuy is true and 1 otherwise; only the Hong Kong and page-214 branches
        // put it in the intent.
        if (isBuy == true) {
            index = 0;
        } else {
            index = 1;
        }

        if (StringUtils.isHkStock(stock.getProduct())) {

            // HK
            HashMap<String, ConfigValue> confMap = WinnerApplication2.getInstance().getConfigManager().getConfigMap();
            // Hong Kong codes that are neither Shanghai- nor Shenzhen-connect stop here with a
            // message.
            if (!(StringUtils.isSzHkConnect(stock.getProduct().getTypeBits()) || StringUtils.isShHkConnect(stock.getProduct().getTypeBits()))) {
                StringUtils.showMessage("不支持港股主板交易");
            } else {
                // With both connect pages configured, the stock's own type picks the market; with
                // only one configured, that market is forced. For example, if only 1-21-58 exists,
                // isShenzhen becomes true even for a Shanghai-connect code, which then skips the
                // direct Shanghai jump. With neither configured, the earlier value stays.
                if (confMap.containsKey("1-21-39") && confMap.containsKey("1-21-58")) {
                    if (StringUtils.isShHkConnect(stock.getProductType())) {
                        isShenzhen = false;
                    } else if (StringUtils.isSzHkConnect(stock.getProductType())) {
                        isShenzhen = true;
                    }
                } else if (confMap.containsKey("1-21-39") && !confMap.containsKey("1-21-58")) {
                    isShenzhen = false;
                } else if (!confMap.containsKey("1-21-39") && confMap.containsKey("1-21-58")) {
                    isShenzhen = true;
                }

                this.context = context;

                intent.putExtra("index", index);

                intent.putExtra("stock_key", stock);

                intent.putExtra("trade_is_buy_key", isBuy);

                intent.putExtra("stock_key", stock);

                // The jump is direct only when the chosen market matches the code's connect type.
                if (!isShenzhen && StringUtils.isShHkConnect(stock.getProduct().getTypeBits())) {
                    ActivityJumper.navigateChecked(context,"1-21-39" , intent);
                    return;
                } else if (isShenzhen && StringUtils.isSzHkConnect(stock.getProduct().getTypeBits())) {
                    ActivityJumper.navigateChecked(context,"1-21-58" , intent);
                    return;
                }

                // Otherwise the intent is stored and the code is queried again with type 2, and
                // RouterResponseTask searches the reply's rows for a code of the chosen market.
                pendingIntent = intent;
                TradeRequests.queryStock(responseHandler,
                        2, stock.getProductName().toString());
            }

        } else {
            // Options get the stock, the buy flag, any string pairs from data (nothing when data
            // is null), the option code and login_trade_type "4", with tradeType 4 replacing the
            // value set above.
            if (StringUtils.isOption(stock.getProductType())) {
                intent.putExtra("stock_key", stock);
                intent.putExtra("trade_is_buy_key", isBuy);
                // 传入了新数据
                if (data != null) {
                    for (Object o : data.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        intent.putExtra((String) entry.getKey(),
                                (String) entry.getValue());
                    }
                }

                intent.putExtra("option_code", stock.getProductName());

                intent.putExtra("login_trade_type", "4");
                intent.putExtra("tradeType", 4);

                ActivityJumper.navigateChecked(context,"1-21-24-1-1" , intent);
                return;
            }

            // Either page-214 type opens 1-21-4 with only tradeType and index in the intent.
            if (StringUtils.isPage214Type(stock.getProductType()) || StringUtils.isPage214AltType(stock.getProductType())) {
                intent.putExtra("index", index);

                ActivityJumper.navigateChecked(context,"1-21-4" , intent);
                return;
            } else if (StringUtils.isFuture(stock.getProductType())) {
                // Futures open 2-8-3 only when the file manager's version type equals "future",
                // and they pass no intent, so tradeType is not sent.
                String flag = WinnerApplication2.getInstance().getFileManager().getVersionType();
                if (flag.equals("future")) {
                    ActivityJumper.navigateChecked(context,"2-8-3" , null);

                    return;

                } else {
                    StringUtils.showMessage("本版本暂不支持期货交易");
                    return;
                }
            } else if (7168 == (stock.getProductType() & 0xFF00) ) {//股转
                ConfigValue config = WinnerApplication2.getInstance().getConfigManager().getConfig("1-21-30");
                if (config == null) {
                    StringUtils.showMessage("本版本暂不支持股转交易");
                    return;
                }
                // For every type but 7180, the page depends on buy or sell and on the code's
                // prefix: codes starting with 40 or 42 use 1-21-30-16 or 1-21-30-17, others use
                // 1-21-30-10 or 1-21-30-11. For example, selling code 400001 opens 1-21-30-17.
                if (stock.getProductType() != 7180) {

                    if (!isBuy) {
                        intent.putExtra("stock_key", stock);

                        Bundle bundle0 = new Bundle();
                        // The code also goes in as a stock_code extra alongside stock_key.
                        bundle0.putString("stock_code", stock.getProductName());
                        intent.putExtras(bundle0);

                        if (!stock.getProductName().startsWith("42") && !stock.getProductName().startsWith("40" )) {
                            ActivityJumper.navigateChecked(context,"1-21-30-11" , intent);
                            return;
                        } else {
                            ActivityJumper.navigateChecked(context,"1-21-30-17" , intent);
                            return;
                        }

                    } else {
                        intent.putExtra("stock_key", stock);

                        Bundle bundle0 = new Bundle();
                        bundle0.putString("stock_code", stock.getProductName());
                        intent.putExtras(bundle0);

                        if (!stock.getProductName().startsWith("42") && !stock.getProductName().startsWith("40")) {
                            ActivityJumper.navigateChecked(context,"1-21-30-10" , intent);
                            return;
                        } else {
                            ActivityJumper.navigateChecked(context,"1-21-30-16" , intent);
                            return;
                        }

                    }

                } else {
                    // 优先股
                    ConfigValue configValue = WinnerApplication2.getInstance().getConfigManager().getConfig("1-21-30-1-1");
                    // Type 7180 needs config 1-21-30-1-1; a sell opens 1-21-30-1-3 and a buy opens
                    // 1-21-30-1-2, with no stock_code extra.
                    if (configValue != null) {
                        intent.putExtra("stock_key", stock);
                        if (!isBuy) {
                            ActivityJumper.navigateChecked(context,"1-21-30-1-3" , intent);

                        } else {
                            ActivityJumper.navigateChecked(context,"1-21-30-1-2" , intent);
                        }

                        return;
                    } else {
                        StringUtils.showMessage("本版本暂不支持优先股交易");
                        return;
                    }

                }

            } else {

                // All remaining types copy the data extras and leave the page choice to
                // ActivityJumper.openStockTrade, passing the buy flag.
                if (data != null) {
                    for (Object o : data.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        intent.putExtra((String) entry.getKey(),
                                (String) entry.getValue());
                    }
                }
                ActivityJumper.openStockTrade(context, stock, intent, isBuy);
            }
        }
    }


    /**
     * Returns the page cached by TradeHomeController.getHomeView, or null before that page is
     * first built.
     */
    public final BasePage getCurrentView() {
        return homeView;
    }

    public final int getPendingOp() {
        return pendingOp;
    }

    /**
     * Stores the context in the activity stack before opening the account manager page.
     */
    public static void openAccountManager(Context context) {
        ActivityStack.getInstance().setContext(context);
        ActivityJumper.navigate(context, "account_manager");
    }
}
