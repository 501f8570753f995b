/*
 * Builds the query entries for one function id from the app's configuration, turning each
 * ConfigValue into a TradeResult with its title, function code and optional parameter.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.model.TradeResult;
import com.wellebex.winner.trade.query.QueryItemsProvider;

import java.util.ArrayList;
import java.util.List;

public final class StockQueryDataSource implements QueryItemsProvider {

    private String funcId;

    public StockQueryDataSource(String funcId) {
        this.funcId = funcId;
    }

    @Override
    public final List<TradeResult> getItems() {
        List<TradeResult> items = new ArrayList<TradeResult>();

        // The view id used for the lookup is derived from the current trade type and funcId.
        ArrayList<ConfigValue> configs = WinnerApplication2.getInstance()
                .getConfigManager()
                .getConfigs(StringUtils.getCurrentTradeType(),
                        StringUtils.getViewId(StringUtils.getCurrentTradeType(), funcId),
                        funcId);
        // A null config list gives an empty result silently, while an empty one also shows a
        // not-available message on the top activity.
        if (configs != null) {
            if (configs.size() == 0) {
                StringUtils.showMessage(ActivityStack.getInstance().getTopContext(), "暂无此功能,敬请期待...");
                return items;
            }

            for (ConfigValue config : configs) {
                TradeResult item = new TradeResult(config.title,
                        config.funcCode);
                // Null and empty params are left off the item.
                if (config.param != null && !config.param.equals("")) {
                    item.setParam(config.param);
                }
                items.add(item);
            }
        }
        return items;
    }

}
