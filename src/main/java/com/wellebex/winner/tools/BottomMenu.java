/*
 * Reads the comma-separated "bottom_menu_function" preference once and turns each id into a
 * MenuConfig item held in a static list. The instance is created by the first clearData call,
 * whose constructor fills the list; getMenuItems returns null before that or when the preference
 * is empty.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.manager.MenuConfig;
import com.wellebex.winner.model.ContextMenuItem;

import java.util.ArrayList;

public final class BottomMenu
{
  private static BottomMenu instance = null;
  private static ArrayList<ContextMenuItem> menuItems;

  public static BottomMenu clearData()
  {
    if (instance == null) {
      instance = new BottomMenu();
    }
    return instance;
  }

  private BottomMenu() {
    String result = WinnerApplication.getInstance().getPreferences().getString("bottom_menu_function");
    if (!StringUtils.isEmpty(result)) {
      menuItems = new ArrayList();
      String[] menuArray = result.split(",");

      for (String menuId : menuArray) {
        // An unknown id adds null, so "1-4,9" yields [menuItem1_4, null] and the list length
        // always equals the id count.
        menuItems.add(menuId.equals("1-4") ? MenuConfig.menuItem1_4 : menuId.equals("1-7") ? MenuConfig.menuItem1_7 : menuId.equals("1-21-31") ? MenuConfig.menuItem1_21_31 : menuId.equals("1-21") ? MenuConfig.menuItem1_21 : menuId.equals("1-18") ? MenuConfig.menuItem1_18 : menuId.equals("1-50") ? MenuConfig.menuItem1_50 : menuId.equals("1-52") ? MenuConfig.menuItem1_52 : menuId.equals("1-53") ? MenuConfig.menuItem1_53 : menuId.equals("1-55") ? MenuConfig.menuItem1_55 : null);
      }
    }
  }

  public static ArrayList<ContextMenuItem> getMenuItems()
  {
    return menuItems;
  }
}
