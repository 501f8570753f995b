/*
 * Reads the app's function configuration from an XML raw resource opened through CryptoUtil and
 * keeps the app type, the desktop entries (id to MenuConfigEntry, in file order), the added
 * functions (id to name) and the disabled ids. load parses the file; prepare then makes sure both
 * maps exist and overlays the rows stored in DatabaseStore and the desktop_function preference;
 * reload clears the parsed state and runs both again. hasFunction and its aliases look an id up in
 * the desktop entries or the added functions, while the mode checks compare appType with fixed
 * type strings. Many public methods only delegate to one of these.
 */
package com.wellebex.winner.requirements;

import android.content.Context;
import android.database.Cursor;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.ConfigItem;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils2;

import java.util.Collections;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * xml配置文件管理
 * </p>
 */
public final class RequirementsConfig {
	public static int configVersion = 1;

	static boolean enabled;

	// 配置文件中的内容
	private HashMap<String, MenuConfigEntry> desktops; // 桌面
	private HashMap<String, String> addedFunctions; // 混合模式下的增加的功能
	private String appType;
	private Map<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();
	private Set<String> disabledIds = new HashSet<String>(); // 关闭的功能
	private Context context;

	// 可设置到桌面的功能
	private static final Set<String> stockAndTradeIds = new HashSet<String>();
	private static final Set<String> futureIds = new HashSet<String>();

	static {
		stockAndTradeIds.add("1-13");
		stockAndTradeIds.add("1-14");
		stockAndTradeIds.add("1-15");
		stockAndTradeIds.add("1-16");
		stockAndTradeIds.add("1-17");
		stockAndTradeIds.add("1-21-10");
		stockAndTradeIds.add("1-18");
		stockAndTradeIds.add("1-21-4-19");
		stockAndTradeIds.add("1-21-5");
		stockAndTradeIds.add("1-21-4-24");
		stockAndTradeIds.add("1-21-4-25");

		stockAndTradeIds.add("1-21-5-12");
		stockAndTradeIds.add("1-21-5-13");

		stockAndTradeIds.add("1-21-7");
		stockAndTradeIds.add("1-21-8");
		stockAndTradeIds.add("1-21-9");
		stockAndTradeIds.add("1-21-4-27");
		stockAndTradeIds.add("1-21-11");
		stockAndTradeIds.add("1-25");
		stockAndTradeIds.add("1-93");
		stockAndTradeIds.add("1-24");

		stockAndTradeIds.add("1-21-17");
		stockAndTradeIds.add("1-23");

		stockAndTradeIds.add("1-23-1");

		stockAndTradeIds.add("1-16");
		stockAndTradeIds.add("1-27");
		stockAndTradeIds.add("1-18");

		stockAndTradeIds.add("1-21-13");

		futureIds.add("2-11");
		futureIds.add("1-21-20");
		futureIds.add("1-34");
		futureIds.add("1-33");
	}

	public Set<String> getFunctionIds() {
		// "stock" and "trade" share stockAndTradeIds, "future" gets futureIds, and any other type,
		// including "stock_future", gives null; the shared static set itself is returned, not a
		// copy.
		if (appType == null || "".equals(appType)) {
			return null;
		}
		Set<String> allFunctions = null;
		if (appType.equals("stock") || appType.equals("trade")) {
			allFunctions = stockAndTradeIds;
		} else if (appType.equals("future")) {
			allFunctions = futureIds;
		}
		return allFunctions;
	}

	/**
	 * 功能描述：读取应用配置文件
	 */
	public void load() {
		// The root must hold an apptype element whose type attribute names another element, such
		// as type="stock" selecting the first stock element below the root; its desktop,
		// function-disabled and function-added children are read. Any missing step returns early
		// and leaves the fields as they were.
		InputStream confFile = CryptoUtil.openRawResource(context,
				R.raw.requirementscfg);
		// 生成一个解析器工厂
		final DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
		try {
			final DocumentBuilder builder = factory.newDocumentBuilder();
			// 通过解析工厂得到解析器对象，并调用它的解析（）方法来解析XML文档，得到org.w3c.dom.Document对象
			final Document doc = builder.parse(confFile);
			// 通过Document对象得到文档元素，也就是根元素
			final Element root = doc.getDocumentElement();
			if (root.hasChildNodes()) {
				NodeList varr = root.getElementsByTagName("apptype");
				if (varr == null || varr.getLength() <= 0) {
					return;
				}
				Node vnode = varr.item(0);
				if (vnode == null) {
					return;
				}
				appType = vnode.getAttributes().getNamedItem("type")
						.getNodeValue();
				if (appType == null || appType.trim().length() <= 0) {
					return;
				}
				varr = root.getElementsByTagName(appType);
				if (varr == null || varr.getLength() <= 0) {
					return;
				}
				vnode = varr.item(0);
				if (vnode == null) {
					return;
				}
				if (vnode.hasChildNodes()) {
					final NodeList nodes = vnode.getChildNodes();
					for (int i = 0; i < nodes.getLength(); i++) {
						// 遍历子节点
						Node node = nodes.item(i);
						final String nodeName = node.getNodeName();
						if (!(node instanceof Element)) {
							continue;
						}
						if (nodeName.equals("desktop")) { // 桌面配置信息
							if (!node.hasChildNodes()) {
								continue;
							}
							NodeList cnodes = node.getChildNodes();
							// A fresh LinkedHashMap keeps the file's order; a second desktop
							// element would replace the entries of the first.
							desktops = new LinkedHashMap<String, MenuConfigEntry>();
							for (int k = 0; k < cnodes.getLength(); k++) {
								final Node cnode = cnodes.item(k);
								if (!(cnode instanceof Element)) {
									continue;
								}
								final NamedNodeMap attrs = cnode
										.getAttributes();
								// Every child element must carry id and name attributes; if one is
								// absent, the exception ends parsing in the catch below, keeping
								// the entries read so far.
								String id = attrs.getNamedItem("id").getNodeValue();
								MenuConfigEntry mce = new MenuConfigEntry();
								mce.setName(attrs.getNamedItem("name")
										.getNodeValue());
								desktops.put(id, mce);
							}
						} else if (nodeName.equals("function-disabled")) { // 关闭的功能
							NodeList cnodes = node.getChildNodes();
							for (int k = 0; k < cnodes.getLength(); k++) {
								final Node cnode = cnodes.item(k);
								if (cnode instanceof Element) {
									// disabledIds is only added to here; reload clears it before
									// parsing again.
									disabledIds.add(cnode.getAttributes().getNamedItem("id").getNodeValue());
								}
							}
						} else if (nodeName.equals("function-added")) { // 混合模式下增加的功能
							if (!node.hasChildNodes()) {
								continue;
							}
							NodeList cnodes = node.getChildNodes();
							addedFunctions = new HashMap<String, String>();
							for (int k = 0; k < cnodes.getLength(); k++) {
								final Node cnode = cnodes.item(k);
								if (!(cnode instanceof Element)) {
									continue;
								}
								final NamedNodeMap attrs = cnode
										.getAttributes();
								String id = attrs.getNamedItem("id").getNodeValue();
								String name = attrs.getNamedItem("name")
										.getNodeValue();
								addedFunctions.put(id, name);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			// Runs on the early returns too, so the stream is closed on every path.
			if (confFile != null) {
				try {
					confFile.close();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}

	}

	/**
	 * 功能描述：
	 * 
	 * @return 返回desktop里面所有配置的功能号
	 */
	public HashMap<String, MenuConfigEntry> getDesktops() {
		// Null until load finds a desktop element or prepare creates the map; getMenuConfigs never
		// returns null.
		return desktops;
	}

	/**
	 * 功能描述：
	 * 
	 * @return 获取增加的fun
	 */
	public HashMap<String, String> getAddedFunctions() {
		return addedFunctions;
	}

	/**
	 * 功能描述：
	 * 
	 * @return 判断在增加的里面是否有这个fun
	 */
	public boolean hasAddedFunction(String id) {
		// Requires addedFunctions to exist, which prepare ensures.
		return addedFunctions.containsKey(id);
	}

	/**
	 * 功能描述：
	 * 
	 * @return 返回应用类型
	 */
	public String getAppType() {
		return appType;
	}

	/**
	 * 功能描述：
	 * 
	 * @return 判断当前是否是混合模式、纯证券模式或者交易模式，如果不属于上述模式时，返回false
	 */
	public boolean isStockOrTrade() {
		// Requires appType to be set; "stock_future" counts both here and in isFuture.
		return appType.equals("stock") || appType.equals("stock_future")
				|| appType.equals("trade");
	}

	/**
	 * 功能描述：
	 * 
	 * @return 返回当前是否是期货模式或者是混合模式
	 */
	public boolean isFuture() {
		return appType.equals("future") || appType.equals("stock_future");
	}

	/**
	 * 功能描述：
	 * 
	 * @return 返回当前是否是交易模式
	 */
	public boolean isTrade() {
		return appType.equals("trade");
	}

	/**
	 * 功能描述：
	 * 
	 * @param menuId
	 * @return 返回是否存在菜单里面
	 */
	public boolean isDesktopFunction(String menuId) {
		if (menuId == null || "".equals(menuId)) {
			return false;
		}
		// Only functions outside addedFunctions count as desktop functions. addedFunctions must be
		// non-null here.
		return getHiddenItems().contains(menuId)
				&& !addedFunctions.containsKey(menuId);
	}

	/**
	 * Each row holds the key in column 0, the value in column 2, the type in column 3 and a flag
	 * in column 5. A flag that parses as true adds or renames the entry, any other flag removes
	 * it; type "d" targets desktops, "a" targets addedFunctions, other types and the "version" row
	 * are ignored. Both maps must exist, as prepare guarantees.
	 */
	public void reloadFromDb() {

		DatabaseStore ps = DatabaseStore.getInstance(context);
		Cursor cursor = ps.query(null, 3);
		// An empty cursor has count 0, so the loop is skipped and the cursor is only closed.
		cursor.moveToFirst();
		if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
			do {
				String key = cursor.getString(0);
				// 跳过版本记录
				if (!key.equals("version")) {
					String type = cursor.getString(3);
					String flag = cursor.getString(5);
					if (Boolean.parseBoolean(flag)) {
						String value = cursor.getString(2);
						if (type.equals("d")) {
							MenuConfigEntry mce;
							// 将数据库里面的有的就修改，没得就重新增加到桌面
							if (desktops.containsKey(key)) {
								mce = desktops.get(key);
							} else {
								mce = new MenuConfigEntry();
							}
							mce.setName(value);
							desktops.put(key, mce);
						} else if (type.equals("a")) { // 混合模式下增加的功能
							addedFunctions.put(key, value);
						}
					} else {
						// 移除状态为false的数据
						if (type.equals("d")) {
							desktops.remove(key);
						} else if (type.equals("a")) {
							addedFunctions.remove(key);
						}
					}
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

		// 根据偏好设置重建桌面
		String desktopfun = WinnerApplication2.getInstance().getPreferences().getString("desktop_function");
		if (!StringUtils2.isEmpty(desktopfun)) {

			String[] desktopArr = desktopfun.split(",");
			if (desktopArr.length > 0) {
				desktops.clear();
				for (int i = 0; i < desktopArr.length; i++) {
					String[] atrr = desktopArr[i].split(":");
					MenuConfigEntry menu = new MenuConfigEntry();
					menu.setName(atrr[1].trim());
					desktops.put(atrr[0].trim(), menu);
				}
			}
		}
	}

    /**
     * 构造函数
     * 
     * @param context
     */
	public RequirementsConfig(Context context) {
		this.context = context;
	}

	/**
	 * Runs once after load(): makes sure both function maps exist, then applies the menu rows the
	 * server sent earlier (kept in the local store) and the desktop_function setting.
	 */
	public void prepare() {
		if (desktops == null) {
			desktops = new LinkedHashMap<String, MenuConfigEntry>();
		}
		if (addedFunctions == null) {
			addedFunctions = new HashMap<String, String>();
		}
		reloadFromDb();
	}

	/**
	 * Reads the file again and applies the stored rows, after the server has sent new menu rows.
	 */
	public void reload() {
		// Nulling both maps lets load build them afresh and prepare recreate whichever the file
		// lacks; disabledIds is cleared because load only adds to it.
		desktops = null;
		addedFunctions = null;
		disabledIds.clear();
		load();
		prepare();
	}

	/**
	 * 功能描述：配置的全部功能（编号 -> 标题）
	 *
	 * @return desktop里配置的功能，没有配置时为空表
	 */
	public HashMap<String, MenuConfigEntry> getMenuConfigs() {
		// Creates the map when missing, so this and its five aliases never return null and all
		// return the same live map that callers can change.
		if (desktops == null) {
			desktops = new LinkedHashMap<String, MenuConfigEntry>();
		}
		return desktops;
	}

	public HashMap<String, MenuConfigEntry> getMenuMap() {
		return getMenuConfigs();
	}

	public HashMap<String, MenuConfigEntry> getMenuEntries() {
		return getMenuConfigs();
	}

	public HashMap<String, MenuConfigEntry> getEntries() {
		return getMenuConfigs();
	}

	public HashMap<String, MenuConfigEntry> getFunctionMap() {
		return getMenuConfigs();
	}

	public HashMap<String, MenuConfigEntry> getPageConfig() {
		return getMenuConfigs();
	}

	/**
	 * 功能描述：判断功能是否开通：在desktop里配置了，或是混合模式下增加的功能
	 *
	 * @param id 功能号，如"1-27"
	 */
	public boolean hasFunction(String id) {
		if (id == null) {
			return false;
		}
		// An id removed from both maps by a false-flag row in reloadFromDb makes this return
		// false.
		return getMenuConfigs().containsKey(id)
				|| (addedFunctions != null && addedFunctions.containsKey(id));
	}

	public boolean isEnabled(String id) {
		return hasFunction(id);
	}

	public boolean isSupported(String id) {
		return hasFunction(id);
	}

	public boolean isFunctionEnabled(String id) {
		return hasFunction(id);
	}

	public boolean containsKey(String id) {
		return hasFunction(id);
	}

	public boolean contains(String id) {
		return hasFunction(id);
	}

	public boolean hasModule(String id) {
		return hasFunction(id);
	}

	public boolean isPageEnabled(String id) {
		return hasFunction(id);
	}

	public boolean hasPermission(String id) {
		return hasFunction(id);
	}

	public boolean isAllowed(String id) {
		return hasFunction(id);
	}

	/**
	 * 功能描述：功能是否被关闭（配置文件的function-disabled，或服务器下发的关闭状态）
	 */
	public boolean isActivityDisabled(String id) {
		// Only the ids collected by load from function-disabled are checked; reloadFromDb does not
		// change this set.
		return id != null && disabledIds.contains(id);
	}

	public boolean shouldIntercept(String id) {
		return isActivityDisabled(id);
	}

	/**
	 * 功能描述：可设置到桌面的功能号，菜单里不再重复显示
	 */
	public Set<String> getHiddenItems() {
		Set<String> ids = getFunctionIds();
		if (ids == null) {
			// An empty set is returned for "stock_future", for unknown types and before load has
			// set appType.
			return Collections.emptySet();
		}
		return ids;
	}

	/**
	 * 功能描述：混合模式下增加的功能，这些功能在菜单里保留
	 */
	public HashMap<String, String> getHiddenValues() {
		// Creates the map when missing, so callers always get the live added-functions map.
		if (addedFunctions == null) {
			addedFunctions = new HashMap<String, String>();
		}
		return addedFunctions;
	}

	/**
	 * 功能描述：应用类型（stock、trade、future、stock_future）
	 */
	public String getTradeTypes() {
		// Gives an empty string instead of null before load has read a type.
		return appType == null ? "" : appType;
	}

	public String getVersionType() {
		return getTradeTypes();
	}

	public String getAppMode() {
		return getTradeTypes();
	}

	public String getAccountType() {
		return getTradeTypes();
	}

	/**
	 * 功能描述：纯交易模式下没有行情首页，返回键直接退出程序
	 */
	public boolean isStandalone() {
		return "trade".equals(appType);
	}

	public boolean isSimpleMode() {
		return isStandalone();
	}

	public boolean isExitOnBack() {
		return isStandalone();
	}

	/**
	 * 功能描述：纯交易模式下不提供行情搜索
	 */
	public boolean isSearchHidden() {
		return isStandalone();
	}

	public boolean isSearchDisabled() {
		return isStandalone();
	}

	/**
	 * 功能描述：是否提供期货功能
	 */
	public boolean isFeatureEnabled() {
		// The null check keeps isFuture from being called with no app type.
		return appType != null && isFuture();
	}

	/**
	 * 功能描述：没有融资融券时，普通交易称为"证券交易"
	 */
	public boolean useSecuritiesTradeTitle() {
		// Also true before load or prepare, when addedFunctions is still null.
		return addedFunctions == null || !addedFunctions.containsKey("1-21-9");
	}

	/**
	 * 首页分区的子分区（交易功能配置中该分组下的功能）
	 */
	public List<ConfigValue> getSubSections(String category, String section) {
		// Answered by the application's ConfigManager, independent of the state parsed here.
		return WinnerApplication2.getInstance().getConfigManager().getSubSections(category, section);
	}

	/**
	 * 首页分区（或其子分区）的功能项
	 */
	public List<ConfigValue> getItems(String category, String section, String subSection) {
		return WinnerApplication2.getInstance().getConfigManager().getItems(category, section, subSection);
	}
}
