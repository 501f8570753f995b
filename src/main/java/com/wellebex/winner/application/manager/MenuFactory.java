/*
 * Builds a MenuGroup for a menu mode by pointing its six slots at menu arrays from MenuConfig or
 * at bottom-menu items chosen through a preference. Mode 1 uses the tab arrays, mode 2 the bottom
 * menu, mode 3 leaves every slot null, and every other value falls to the default arrays.
 * MenuConfig arrays are assigned by reference, so groups built for the same mode share them.
 */
package com.wellebex.winner.application.manager;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.tools.BottomMenu;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

public final class MenuFactory {
    private static MenuFactory instance;

    /**
     * Mode that MenuRegistry passes when it prebuilds a group; it is public and mutable, so a
     * change made before the registry exists alters which branch that call takes.
     */
    public static int defaultMode = 2;

    private MenuFactory() {
    }

    public static MenuFactory getInstance() {
        if (instance == null) {
            instance = new MenuFactory();
        }

        return instance;
    }

    /**
     * Static and independent of the singleton; each call returns a new MenuGroup.
     */
    public static MenuGroup getMenuGroup(int menuMode) {
        MenuGroup menuGroup = new MenuGroup();

        switch (menuMode) {
            case 1:
                menuGroup.mainMenus = MenuConfig.tabMainMenus;

                menuGroup.homeMenus = MenuConfig.tabHomeMenus;
                menuGroup.quoteMenus = MenuConfig.tabQuoteMenus;
                menuGroup.tradeMenus = MenuConfig.tabTradeMenus;
                menuGroup.infoMenus = MenuConfig.tabInfoMenus;
                menuGroup.extraMenus = MenuConfig.tabExtraMenus;
                break;

            case 2: {
                ContextMenuItem[] chosenMenus = null;

                // A non-empty bottom_menu_function value switches to BottomMenu's items, with
                // BottomMenu.clearData run before every read; otherwise MenuConfig.bottomMenus is
                // used.
                String tabs = WinnerApplication2.getInstance().getPreferences().getString("bottom_menu_function");
                if (!StringUtils.isEmpty((CharSequence) tabs)) {
                    BottomMenu.clearData();
                    ArrayList<ContextMenuItem> result = BottomMenu.getMenuItems();
                    // An array sized to the list lets toArray fill it directly; an empty list
                    // gives an empty array, not null as in mode 3.
                    chosenMenus = result.toArray(new ContextMenuItem[result.size()]);
                } else {
                    chosenMenus = MenuConfig.bottomMenus;
                }

                menuGroup.mainMenus = chosenMenus;

                menuGroup.homeMenus = chosenMenus;
                menuGroup.quoteMenus = chosenMenus;
                menuGroup.tradeMenus = chosenMenus;
                menuGroup.infoMenus = chosenMenus;
                menuGroup.extraMenus = null;
            }
            break;

            case 3:
                menuGroup.mainMenus = null;

                menuGroup.homeMenus = null;
                menuGroup.quoteMenus = null;
                menuGroup.tradeMenus = null;
                menuGroup.infoMenus = null;
                menuGroup.extraMenus = null;
                break;

            default:
                // Reached for any mode other than 1 to 3, e.g. 0 or 4; the first four slots get
                // the main array, info and extra the sub array.
                menuGroup.mainMenus = MenuConfig.defaultMainMenus;

                menuGroup.homeMenus = MenuConfig.defaultMainMenus;
                menuGroup.quoteMenus = MenuConfig.defaultMainMenus;
                menuGroup.tradeMenus = MenuConfig.defaultMainMenus;
                menuGroup.infoMenus = MenuConfig.defaultSubMenus;
                menuGroup.extraMenus = MenuConfig.defaultSubMenus;
                break;
        }

        return menuGroup;
    }

}
