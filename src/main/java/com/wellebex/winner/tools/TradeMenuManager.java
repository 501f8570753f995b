package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.TradeMenuItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The trade menu of a trade type ("general", "margin", "option", "futures"): the screens the
 * trade function configuration lists under that type, in order, each once. The trade screens use
 * it to move to the next or previous screen.
 */
public final class TradeMenuManager {
    private static TradeMenuManager instance;

    private TradeMenuManager() {
    }

    public static synchronized TradeMenuManager getInstance() {
        if (instance == null) {
            instance = new TradeMenuManager();
        }
        return instance;
    }

    public static ArrayList<TradeMenuItem> getTradeMenus(String tradeType) {
        ArrayList<TradeMenuItem> menus = new ArrayList<TradeMenuItem>();
        if (tradeType == null) {
            return menus;
        }
        Set<String> seen = new LinkedHashSet<String>();
        for (ConfigValue item : WinnerApplication2.getInstance().getConfigManager().getAllItems(tradeType)) {
            if (item.name != null && seen.add(item.name)) {
                menus.add(new TradeMenuItem(item.name, item.caption));
            }
        }
        return menus;
    }
}
