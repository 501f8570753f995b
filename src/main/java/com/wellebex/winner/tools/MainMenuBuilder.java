/*
 * Builds the home-page function menu from the config manager's "main_function" values for a tag,
 * pairing each id with an icon from a static map and dropping hidden ids. The icon map is static
 * but filled in the private constructor. getInstance must therefore have run once before
 * buildMenuItems, or every item gets a null icon.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 此类用于创建并保存主页的菜单数据。
 * 
 */
public final class MainMenuBuilder {

	/**
	 * 单例对象。
	 */
	private static MainMenuBuilder instance;
	
	/**
	 * 图标资源映射。
	 */
	private static HashMap<String,Integer> iconMap = new HashMap<String,Integer>();

	/**
	 * 获得单例对象。
	 * @return 单例对象。
	 */
	public static MainMenuBuilder getInstance() {
		// Created on the first call, which is also the call that fills iconMap.
		if (instance == null) {
			instance = new MainMenuBuilder();
		}
		return instance;
	}

	/**
	 * 构造方法。
	 * 私有构造，单例对象。
	 */
	private MainMenuBuilder() {
		// Several ids share one drawable, e.g. "1-21-23" and "1-21-24"; ids not listed here get a
		// null icon from iconMap.get.
		iconMap.put("1-21-4", R.drawable.mi_btn_zhengquan);
		iconMap.put("1-21-4-27", R.drawable.mi_btn_zhengquan);
		iconMap.put("1-21-5", R.drawable.mi_btn_jijin);
		iconMap.put("1-21-8", R.drawable.mi_btn_sanban);
		iconMap.put("1-21-30", R.drawable.mi_btn_sanban);
		iconMap.put("1-21-11", R.drawable.mi_btn_baojiahuigou);
		iconMap.put("1-21-7", R.drawable.mi_btn_duoyinhang);
		iconMap.put("1-21-6", R.drawable.mi_btn_yinzhengzhuanzhang);
		iconMap.put("1-21-9", R.drawable.mi_btn_rzrq);
		iconMap.put("1-21-17", R.drawable.mi_btn_xianjinbao);
		iconMap.put("1-21-52", R.drawable.ipo_xgsg);
		iconMap.put("1-21-13", R.drawable.mi_btn_moneyary_fund);
		iconMap.put("1-21-20", R.drawable.mi_btn_anquan);
		iconMap.put("1-21-3", R.drawable.mi_btn_zhuxiao);
		iconMap.put("1-21-2", R.drawable.mi_btn_mimaxiugai);
		iconMap.put("1-21-21", R.drawable.mi_btn_duojinrongchanping);
		iconMap.put("1-21-22-2", R.drawable.mi_zhuanrongtongyueding);
		iconMap.put("1-21-22-1", R.drawable.mi_zhuanrongtongchujie);
		iconMap.put("1-21-22-3", R.drawable.mi_zhuanxiangrongzirongquan);
		iconMap.put("1-21-23", R.drawable.mi_btn_xianjinbao);
		iconMap.put("1-21-24", R.drawable.mi_btn_xianjinbao);
		iconMap.put("1-21-10", R.drawable.mi_btn_zhanghaoqiehuan);
		iconMap.put("1-51",R.drawable.menu_gupiaozhiya);
		iconMap.put("1-21-39",R.drawable.mi_hugangtong);
		iconMap.put("1-21-58",R.drawable.mi_shengangtong);
		iconMap.put("1-21-33",R.drawable.mi_xinyirong);
		iconMap.put("1-21-34",R.drawable.mi_kuaiyirong);


	}


	/**
	 * 获得要显示的主功能项
	 */
	public static ArrayList<ContextMenuItem> buildMenuItems(String tag) {

		ArrayList<ConfigValue> configValues = WinnerApplication2.getInstance().getConfigManager().getConfigValues(tag,"main_function");
		ArrayList<ContextMenuItem> menuItems = new ArrayList<ContextMenuItem>();

		for (int i = 0; i < configValues.size(); i++) {
			// "1-21-3" is left out of the menu whatever the configuration says.
			if(configValues.get(i).key.equals("1-21-3")){
				continue;
			}
			String key = configValues.get(i).key;
			String value = configValues.get(i).value;
			// Items keep the config order; value becomes the label and key becomes the item id
			// checked by removeHiddenItems.
			menuItems.add(new ContextMenuItem(value, iconMap.get(key), key));
		}
		removeHiddenItems(menuItems);
		return menuItems;
	}

	private static void removeHiddenItems(List<ContextMenuItem> originItems) {
		Set<String> hiddenItems = WinnerApplication2.getInstance().getFileManager().getHiddenItems();
		HashMap<String, String> hiddenValues = WinnerApplication2.getInstance().getFileManager().getHiddenValues();
		for (int i = 0; i < originItems.size(); i++) {
			String id = originItems.get(i).getId();
			// An id is removed only if it is in hiddenItems and has no entry in hiddenValues; null
			// or empty ids are kept.
			if (id != null && !"".equals(id) && hiddenItems.contains(id) && !hiddenValues.containsKey(id)) {
				originItems.remove(i);
				// Stepping back keeps the loop from skipping the item that shifts into slot i;
				// removing index 2 of [a, b, c, d] moves d to index 2, which is examined next.
				i--;
			}
		}
	}
}
