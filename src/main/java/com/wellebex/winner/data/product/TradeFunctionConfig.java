/*
 * Loads the trade function configuration XML, either from the string stored under
 * "trade_config_str" or, when that is empty, from the bundled raw resource, and parses it with
 * DOM. The root version attribute sets the trade_home_mode setting, then four caches are built:
 * items by name, functions by name, positive-numbered groups with their sub items, and every
 * element with a name and caption. Query methods either read those caches or walk the DOM from
 * root through main_function, group, function, tab and item elements, matching each step on the
 * name attribute. loadConfig must run first; until it parses something, root is null and the DOM
 * lookups return null or empty results. Many public methods are aliases that delegate to one
 * lookup.
 */
package com.wellebex.winner.data.product;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 交易功能配置获取类
 */
public final class TradeFunctionConfig {
	private final String NAME_KEY = "name";
	private final String CAPTION_KEY = "caption";
	private final String GROUP_KEY = "group";
	private final String ENABLE_KEY = "enable";
	private final String ACTION_KEY = "action";
	private final String DATEJUG_KEY = "datejug";
	private final String NEED_REFRESH_KEY = "needrefresh";
	private final String URL_KEY = "url";
	private final String PARAMS_KEY = "params";
	private final String HINT_KEY = "hint";
	private final String ICON_KEY = "icon";
	private final String SUB_FUNCTION_NO_KEY = "subFunctionNo";

	/**
	 * Used only to reach the database store and the raw resource in loadConfig.
	 */
	private Context context;
	/**
	 * Document element of the last parsed config, the start of every DOM lookup; null until a
	 * stream is parsed.
	 */
	private Element root;

	/**
	 * Filled by loadItems and not cleared between loads, so a later element with the same name
	 * replaces an earlier one while names missing from a new file stay.
	 */
	private HashMap<String, ConfigValue> itemsByName = new HashMap<String, ConfigValue>();
	private HashMap<String, ConfigValue> functionsByName = new HashMap<String, ConfigValue>();
	/**
	 * Every named element of the file (items, functions, tabs, entries ...) by its name; the first
	 * element with a name wins.
	 */
	private HashMap<String, ConfigValue> entriesByName = new LinkedHashMap<String, ConfigValue>();
	/**
	 * Only groups whose name is a positive integer, each with its direct child elements as
	 * subItems.
	 */
	private List<ConfigValue> groups = new ArrayList<ConfigValue>();

	/**
	 * These getters hand out the internal collections themselves, so changes made by a caller show
	 * in later lookups.
	 */
	public final HashMap<String, ConfigValue> getItems() {
		return itemsByName;
	}

	public final HashMap<String, ConfigValue> getFunctions() {
		return functionsByName;
	}

	public final List<ConfigValue> getGroups() {
		return groups;
	}

	public final String getFunctionCaption(String name) {
		return this.functionsByName.containsKey(name) ? this.functionsByName
				.get(name).caption : null;
	}

	/**
	 * Null both when the item is absent and when it is disabled.
	 */
	public final String getEnabledItemCaption(String name) {
		return itemsByName.containsKey(name)
				&& itemsByName.get(name).enabled ? itemsByName.get(name).caption
				: null;
	}

	public final boolean isItemEnabled(String name) {
		return itemsByName.containsKey(name)
				&& itemsByName.get(name).enabled;
	}

	public TradeFunctionConfig(Context context) {
		this.context = context;
	}

	public final void loadConfig() {
		String str = DatabaseStore.getInstance(context).getString(
				"trade_config_str");
		InputStream tradeFunctionConfigStream = null;
		// A non-empty stored string takes precedence over the raw resource and is read as UTF-8
		// bytes.
		if (StringUtils2.isEmpty(str)) {
			tradeFunctionConfigStream = CryptoUtil.openRawResource(context,
					R.raw.trade_function_config);
		} else {
			try {
				tradeFunctionConfigStream = new ByteArrayInputStream(str
						.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e2) {
				ThrowableExtension.printStackTrace(e2);
			}
		}

		DocumentBuilderFactory facotry = DocumentBuilderFactory.newInstance();
		Document tradeFunctionConfig;
		try {
			DocumentBuilder builder = facotry.newDocumentBuilder();
			// Without a stream, root keeps its earlier value: null on a first load, so loadItems
			// throws and the catch skips the rest, or the previous document on a reload.
			if (tradeFunctionConfigStream != null) {

				tradeFunctionConfig = builder.parse(tradeFunctionConfigStream);
				root = tradeFunctionConfig.getDocumentElement();
				String versionStr = root.getAttribute("version");
				// getAttribute gives an empty string for a missing attribute, so only an exact
				// "2.0" yields mode "1"; "2" or no version gives "0".
				if (versionStr != null && versionStr.equals("2.0")) {
					WinnerApplication2.getInstance().getSettingsStore()
							.setConfigValue("trade_home_mode", "1");

				} else {
					WinnerApplication2.getInstance().getSettingsStore()
							.setConfigValue("trade_home_mode", "0");
				}
			}

			// loadItems catches nothing itself, so an exception there skips the other three
			// loaders.
			loadItems();
			loadFunctions();
			loadGroups();
			loadEntries();
		} catch (Exception e1) {
			ThrowableExtension.printStackTrace(e1);
		} finally {
			// Runs on every path, including a failed parse.
			if (tradeFunctionConfigStream != null) {
				try {
					tradeFunctionConfigStream.close();
				} catch (Exception e3) {
					ThrowableExtension.printStackTrace(e3);
				}
			}
		}
	}

	/**
	 * 根据组名返回组中所有的功能列表
	 * 
	 * @param mainfunction
	 *            主功能名
	 * @param group
	 *            组名
	 * @return 功能配置列表
	 */
	public final ArrayList<ConfigValue> getFunctionsByGroup(
			String mainfunction, String group) {
		// Both lookups search descendants at any depth; returns the group's function elements with
		// disabled ones kept, or null when any step finds nothing.
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		Element groupEl = findChildByName(mainfunctionEl, "group", group);
		return collectEntries(groupEl, "function");

	}

	/**
	 * 获取某功能包含的所有Tab
	 * 
	 * @param mainfunction
	 *            主交易功能
	 * @param function
	 *            子功能名称
	 * @return 所有Tab页面
	 */
	public final ArrayList<ConfigValue> getTabsOfFunction(
			String mainfunction, String function) {
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		Element functionEl = findChildByName(mainfunctionEl, "function",
				function);
		return collectEntries(functionEl, "tab");
	}

	/**
	 * 获取功能中的所有功能项
	 * 
	 * @param mainfunction
	 *            主功能
	 * @param function
	 *            子功能
	 * @param tab
	 *            Tab名称
	 * @return 可用的功能项列表
	 */
	public final ArrayList<ConfigValue> getItemsInTab(String mainfunction,
			String function, String tab) {
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		Element functionEl = findChildByName(mainfunctionEl, "function",
				function);
		// With a null tab, every item anywhere under the function, across all its tabs, is
		// collected.
		if (tab != null) {
			functionEl = findChildByName(functionEl, "tab", tab);
		}
		final ArrayList<ConfigValue> items = collectEntries(
				functionEl, "item");
		return items;
	}

	/**
	 * 获取主功能的名称
	 * 
	 * @param mainfunction
	 *            主功能
	 * @param value
	 *            功能指
	 * @return 功能的caption属性
	 */
	public final String getMainFunctionCaption(String mainfunction,
			String value) {
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		Element functionEl = findChildByName(mainfunctionEl, "function", value);
		// The function is looked up among descendants of the main_function; a missing caption
		// attribute yields an empty string, so null means only that the function was not found.
		if (functionEl == null) {
			return null;
		}
		return functionEl.getAttribute("caption");
	}

	/**
	 * 获取主功能配置信息
	 * 
	 * @param mainfunction
	 *            主功能名称
	 * @param functionNo
	 *            功能编号
	 * @return 配置信息
	 */
	public final ConfigValue getFunctionInfo(String mainfunction,
			String functionNo) {
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		Element functionEl = findChildByName(mainfunctionEl, "function",
				functionNo);
		if (functionEl == null) {
			return null;
		}
		// A fresh entry is parsed on each call, separate from the functionsByName cache.
		return parseEntry(functionEl.getAttributes());
	}

	/**
	 * 获取tab标签页中所有Item配置
	 * 
	 * @param mainfunction
	 *            主功能
	 * @param function
	 *            子功能
	 * @return 每个tab页中可用Item的列表，功能不存在时返回null
	 */
	public final List<List<ConfigValue>> getTabItemGroups(
			String mainfunction, String function) {
		Element mainfunctionEl = findChildByName(root, "main_function",
				mainfunction);
		List<List<ConfigValue>> items = new ArrayList<List<ConfigValue>>();
		Element functionEl = findChildByName(mainfunctionEl, "function",
				function);
		// Null when the function is missing, has no children or has no tab descendants; an empty
		// list when tabs exist but none has an enabled item.
		if (functionEl != null) {
			if (!functionEl.hasChildNodes()) {
				return null;
			}
			// 1.添加第一层标签：
			NodeList nodes = functionEl.getElementsByTagName("tab");
			if (nodes.getLength() == 0) {
				return null;
			}
			for (int i = 0; i < nodes.getLength(); i++) {
				ArrayList<ConfigValue> firstTableItems = new ArrayList<ConfigValue>();
				Node node = nodes.item(i);
				if (node instanceof Element) {
					Element tab = (Element) node;
					NodeList items1 = tab.getElementsByTagName("item");
					for (int j = 0; j < items1.getLength(); j++) {
						ConfigValue entry = parseEntry(items1.item(j)
								.getAttributes());
						// Tabs with no enabled item add no list: for tabs A (two enabled), B
						// (none) and C (one), the result is two lists, so a list's position is not
						// the tab's position.
						if (entry.enabled)
							firstTableItems.add(entry);
					}
					// 获取完一个tab页的item
					if (firstTableItems.size() > 0) {
						items.add(firstTableItems);
					}
				}
			}
			return items;
		}
		return null;
	}

	/**
	 * Returns null for a null or childless parent or when no matching element exists; otherwise a
	 * list that can be empty, for example when every item is disabled.
	 */
	private static ArrayList<ConfigValue> collectEntries(
			Element parent, String nodeName) {
		if (parent == null) {
			return null;
		}
		if (!parent.hasChildNodes()) {
			return null;
		}
		NodeList nodes = parent.getElementsByTagName(nodeName);
		int nodeLen = nodes.getLength();
		if (nodeLen == 0)
			return null;

		ArrayList<ConfigValue> entries = new ArrayList<ConfigValue>();

		for (int i = 0; i < nodeLen; i++) {
			Node node = nodes.item(i);
			if (node instanceof Element) {
				ConfigValue entry = parseEntry(node.getAttributes());
				// Only "item" entries are filtered by enabled; tabs and functions are returned
				// even when disabled.
				if (!(nodeName.equals("item")) || entry.enabled) {
					entries.add(entry);
				}
			}
		}
		return entries;
	}

	private static Element findChildByName(Element el,
			String tagName, String name) {
		if (el == null)
			return null;
		if (!el.hasChildNodes())
			return null;
		// getElementsByTagName searches all descendants in document order, so the first match at
		// any depth wins, not only direct children.
		NodeList nodes = el.getElementsByTagName(tagName);
		int nodeLen = nodes.getLength();
		if (nodeLen == 0)
			return null;
		for (int i = 0; i < nodeLen; i++) {
			Node node = nodes.item(i);
			if (node instanceof Element) {
				// Every element with this tag under el must carry a name attribute; without one
				// getNamedItem returns null and the call throws.
				Node valueN = node.getAttributes().getNamedItem("name");
				if (valueN.getNodeValue().equals(name)) {
					return (Element) node;
				}
			}
		}
		return null;
	}

	/**
	 * 根据组名返回功能列表
	 * 
	 * @param group
	 *            组名
	 * @return 功能列表
	 */
	public final ArrayList<ConfigValue> getChildFunctions(
			String group, String mainfunction) {
		// The first argument is the name value to match and the second the tag name; the result is
		// never null, at worst empty.
		ArrayList<ConfigValue> entries = new ArrayList<ConfigValue>();
		if (root == null)
			return entries;
		if (!root.hasChildNodes())
			return entries;

		NodeList functionNodes = root.getElementsByTagName(mainfunction);
		if (functionNodes.getLength() > 0) {
			for (int i = 0; i < functionNodes.getLength(); i++) {
				Node function = functionNodes.item(i);
				if (function instanceof Element) {
					Node tmpNode = function.getAttributes().getNamedItem("name");
					// Every element of that tag with a matching name contributes its children, so
					// duplicates add all their entries.
					if (tmpNode.getNodeValue().equals(group)) {
						// Only direct element children are taken, without checking enabled, unlike
						// the descendant searches elsewhere.
						NodeList functionEntryNodes = function.getChildNodes();
						int len = functionEntryNodes.getLength();
						if (len > 0) {
							for (int j = 0; j < len; j++) {
								Node node = functionEntryNodes.item(j);
								if (node instanceof Element) {
									ConfigValue entry = parseEntry(node.getAttributes());
									entries.add(entry);
								}
							}
						}
					}

				}
			}
		}
		return entries;
	}

	private static ConfigValue parseEntry(NamedNodeMap attributes) {
		ConfigValue entry = new ConfigValue();

		// Both attributes are required; a missing one throws NullPointerException, which
		// loadFunctions and loadGroups catch and loadEntries avoids by checking first.
		String name = attributes.getNamedItem("name").getNodeValue();
		String caption = attributes.getNamedItem("caption").getNodeValue();

		if (attributes.getNamedItem("enable") != null) {
			// Case-sensitive prefix test: "false" or "f" disables, while "False" or "no" leaves
			// the default from ConfigValue.
			if (attributes.getNamedItem("enable").getNodeValue()
					.startsWith("f")) {
				entry.enabled = false;
			}
		}

		if (attributes.getNamedItem("action") != null) {
			entry.action = attributes.getNamedItem("action").getNodeValue();
		}

		if (attributes.getNamedItem("datejug") != null) {
			// Set only on a lowercase "t" prefix, such as "true"; any other value keeps the
			// default.
			if (attributes.getNamedItem("datejug").getNodeValue()
					.startsWith("t")) {
				entry.datejug = true;
			}
		}

		if (attributes.getNamedItem("needrefresh") != null) {
			if (attributes.getNamedItem("needrefresh").getNodeValue()
					.startsWith("t")) {
				entry.needRefresh = true;
			}
		}

		if (attributes.getNamedItem("url") != null) {
			entry.url = attributes.getNamedItem("url").getNodeValue();
		}

		if (attributes.getNamedItem("params") != null) {
			entry.params = attributes.getNamedItem("params").getNodeValue();
		}
		if (attributes.getNamedItem("subFunctionNo") != null) {
			entry.subFunctionNo = attributes.getNamedItem("subFunctionNo")
					.getNodeValue();
		}

		// 添加group属性
		if (attributes.getNamedItem("group") != null) {
			entry.group = attributes.getNamedItem("group").getNodeValue();
		}
		// 添加hint属性
		if (attributes.getNamedItem("hint") != null) {
			entry.hint = attributes.getNamedItem("hint").getNodeValue();
		}
		// 添加icon属性
		if (attributes.getNamedItem("icon") != null) {
			entry.icon = attributes.getNamedItem("icon").getNodeValue();
		}

		entry.name = name;
		entry.caption = caption;
		// The screens read an entry by id and title.
		entry.id = name;
		entry.title = caption;
		// The menus read id and title as key and value; a value attribute replaces the title.
		entry.key = name;
		// Falls back to the caption when no value attribute is present.
		entry.value = attribute(attributes, "value", caption);
		// Attributes of query pages and settings.
		entry.activityId = attribute(attributes, "activityId", null);
		entry.functionId = attribute(attributes, "functionId", null);
		entry.code = attribute(attributes, "code", null);
		entry.explain = attribute(attributes, "explain", null);
		// the menu id a query list entry opens (StockQueryDataSource): the item's own id by default
		entry.funcCode = attribute(attributes, "funcCode", name);
		entry.iconName = attribute(attributes, "iconName", null);
		entry.param = attribute(attributes, "param", null);
		entry.property = attribute(attributes, "property", null);
		entry.errorInfo = attribute(attributes, "errorInfo", null);
		entry.positionParam = attribute(attributes, "positionParam", null);
		entry.queryType = attribute(attributes, "queryType", null);
		// Exact match, unlike the prefix tests above: "t" or "True" gives false here.
		entry.showDate = "true".equals(attribute(attributes, "showDate", null));
		entry.configFlag = "true".equals(attribute(attributes, "configFlag", null));

		return entry;
	}

	private void loadGroups() {
		// Each load rebuilds the list, so reloading does not list a group twice.
		groups.clear();
		try {
			// Matches group elements at any depth, including those inside main_function elements.
			NodeList groupNodes = root.getElementsByTagName("group");
			if (groupNodes.getLength() <= 0)
				return;
			for (int i = 0; i < groupNodes.getLength(); i++) {
				Node group = groupNodes.item(i);
				if (group instanceof Element) {
					NamedNodeMap attributes = group.getAttributes();
					String groupNo = attributes.getNamedItem("name")
							.getNodeValue();
					// 只加载编号为正整数的组
					try {
						// Integer.valueOf throws on non-numeric names, so "3" is kept while "0",
						// "-2" and "A1" are skipped.
						int number = Integer.valueOf(groupNo);
						if (number <= 0) {
							continue;
						}
					} catch (Exception e) {
						continue;
					}
					ConfigValue groupEntry = parseEntry(attributes);
					// Sub items are the direct element children, enabled or not; subItems stays
					// null for a group without any.
					NodeList functionEntryNodes = group.getChildNodes();
					int len = functionEntryNodes.getLength();
					if (len > 0) {
						for (int j = 0; j < len; j++) {
							Node node = functionEntryNodes.item(j);
							if (node instanceof Element) {
								ConfigValue entry = parseEntry(node.getAttributes());
								if (groupEntry.subItems == null) {
									groupEntry.subItems = new ArrayList<ConfigValue>();
								}
								groupEntry.subItems.add(entry);
							}
						}
					}
					groups.add(groupEntry);
				}
			}
		} catch (Exception e2) {
			ThrowableExtension.printStackTrace(e2);
		}
	}

	private void loadFunctions() {
		try {
			// Matches function elements at any depth; a later function with the same name replaces
			// the earlier map entry.
			NodeList functionNodes = root.getElementsByTagName("function");
			if (functionNodes.getLength() <= 0)
				return;
			for (int i = 0; i < functionNodes.getLength(); i++) {
				Node function = functionNodes.item(i);
				if (function instanceof Element) {
					NamedNodeMap attributes = function.getAttributes();
					functionsByName.put(
							parseEntry(attributes).name,
							parseEntry(attributes));
				}
			}
		} catch (Exception e2) {
			ThrowableExtension.printStackTrace(e2);
		}

	}

	private void loadItems() {
		// No catch here: a null root or an item without name or caption throws up to loadConfig.
		// Disabled items are stored too, and isItemEnabled checks the flag.
		NodeList itemNodes = root.getElementsByTagName("item");
		if (itemNodes.getLength() <= 0)
			return;
		for (int i = 0; i < itemNodes.getLength(); i++) {
			Node item = itemNodes.item(i);
			if (item instanceof Element) {
				NamedNodeMap attributes = item.getAttributes();

				ConfigValue entry = parseEntry(attributes);
				itemsByName.put(entry.name, entry);
			}
		}
	}

	/**
	 * Returns def only when the attribute is absent; a present but empty attribute returns the
	 * empty string.
	 */
	private static String attribute(NamedNodeMap attributes, String name, String def) {
		Node node = attributes.getNamedItem(name);
		return node != null ? node.getNodeValue() : def;
	}

	private void loadEntries() {
		entriesByName.clear();
		if (root == null) {
			return;
		}
		// "*" matches every descendant element of root, root itself excluded, in document order,
		// which the linked map keeps.
		NodeList nodes = root.getElementsByTagName("*");
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node instanceof Element) {
				NamedNodeMap attributes = node.getAttributes();
				// Skipping elements without both attributes keeps parseEntry from throwing on
				// structural tags.
				if (attributes.getNamedItem("name") == null || attributes.getNamedItem("caption") == null) {
					continue;
				}
				ConfigValue entry = parseEntry(attributes);
				if (!entriesByName.containsKey(entry.name)) {
					entriesByName.put(entry.name, entry);
				}
			}
		}
	}

	/*
	 * What the screens ask of the configuration. A function is named by its id (e.g. "1-21-4-1");
	 * a trade type ("general", "margin", "option", "futures") is the name of a <main_function>.
	 */

	/**
	 * 所有配置项（按编号）
	 */
	public final HashMap<String, ConfigValue> getConfigMap() {
		// This getter, getConfigValues and getFunctionMap all return the same live map.
		return entriesByName;
	}

	public final HashMap<String, ConfigValue> getConfigValues() {
		return entriesByName;
	}

	public final HashMap<String, ConfigValue> getFunctionMap() {
		return entriesByName;
	}

	public final ConfigValue getConfig(String id) {
		return id == null ? null : entriesByName.get(id);
	}

	/**
	 * 某交易类型下的功能配置
	 */
	/** A function or an item of a trade type, as a settings entry (see getConfigList); null when none. */
	public final ConfigValue getConfig(String tradeType, String functionId) {
		// A function takes precedence over an item of the same name; the entry is freshly parsed,
		// then rewritten so its name holds the caption.
		Element mainfunctionEl = findChildByName(root, "main_function", tradeType);
		Element el = findChildByName(mainfunctionEl, "function", functionId);
		if (el == null) {
			el = findChildByName(mainfunctionEl, "item", functionId);
		}
		if (el == null) {
			return null;
		}
		ConfigValue entry = parseEntry(el.getAttributes());
		asSettingEntry(entry);
		return entry;
	}

	/**
	 * 功能的标题，未配置时为null
	 */
	public final String getTitle(String id) {
		// Looks only in entriesByName regardless of trade type, so with duplicate names the first
		// element in the file supplies the caption.
		ConfigValue entry = getConfig(id);
		return entry != null ? entry.caption : null;
	}

	/**
	 * This and the following title and name getters down to getString all return getTitle's
	 * result.
	 */
	public final String getActivityTitle(String id) {
		return getTitle(id);
	}

	public final String getFunctionTitle(String id) {
		return getTitle(id);
	}

	public final String getPageTitle(String id) {
		return getTitle(id);
	}

	public final String getActivityName(String id) {
		return getTitle(id);
	}

	public final String getFunctionName(String id) {
		return getTitle(id);
	}

	public final String getConfigValue(String id) {
		return getTitle(id);
	}

	public final String getString(String id) {
		return getTitle(id);
	}

	/**
	 * 功能已配置且未关闭
	 */
	public final boolean isEnabled(String id) {
		// False when the id is not configured.
		ConfigValue entry = getConfig(id);
		return entry != null && entry.enabled;
	}

	public final boolean isFunctionEnabled(String id) {
		return isEnabled(id);
	}

	/**
	 * 交易类型的主功能列表（tagName为"main_function"）
	 */
	public final ArrayList<ConfigValue> getConfigValues(String tradeType, String tagName) {
		// tradeType is passed as the name value and tagName as the tag, matching
		// getChildFunctions' argument order.
		return getChildFunctions(tradeType, tagName);
	}

	public final ArrayList<ConfigValue> getConfigList(String tradeType, String tagName) {
		return getChildFunctions(tradeType, tagName);
	}

	/**
	 * 普通交易的主功能列表: the groups of the trade more-settings screen, one per function of "general"
	 * with its items (of all its tabs) as children, as that screen reads an entry: name the caption
	 * shown, code and functionId the menu id, title the caption.
	 */
	public final ArrayList<ConfigValue> getConfigList() {
		// All entries here are freshly parsed, so the rewriting by asSettingEntry does not touch
		// the cached maps.
		ArrayList<ConfigValue> groups = getChildFunctions("general", "main_function");
		for (ConfigValue group : groups) {
			// group.id is still the element name at this point; items are found only when a
			// function of that name exists under "general", so other children get no items.
			ArrayList<ConfigValue> items = getItemsInTab("general", group.id, null);
			if (items != null) {
				group.children.addAll(items);
			}
			asSettingEntry(group);
			for (ConfigValue item : group.children) {
				asSettingEntry(item);
			}
		}
		return groups;
	}

	private static void asSettingEntry(ConfigValue entry) {
		// After this, name holds the caption, so lookups by element name must use id, code or
		// functionId instead.
		entry.code = entry.id;
		entry.functionId = entry.id;
		entry.name = entry.caption;
	}

	/**
	 * 功能某个Tab（为null时全部Tab）的功能项，没有时为null
	 */
	public final ArrayList<ConfigValue> getConfigValues(String tradeType, String functionId, String tab) {
		return getItemsInTab(tradeType, functionId, tab);
	}

	public final ArrayList<ConfigValue> getMenuItems(String tradeType, String functionId, String tab) {
		return getItemsInTab(tradeType, functionId, tab);
	}

	public final ArrayList<ConfigValue> getConfigs(String tradeType, String functionId, String tab) {
		return getItemsInTab(tradeType, functionId, tab);
	}

	public final ArrayList<ConfigValue> getValues(String tradeType, String functionId, String tab) {
		return getItemsInTab(tradeType, functionId, tab);
	}

	public final ArrayList<ConfigValue> getTabs(String tradeType, String functionId) {
		return getTabsOfFunction(tradeType, functionId);
	}

	/**
	 * 分组中的功能（二级菜单），没有时为null
	 */
	public final ArrayList<ConfigValue> getMidMenus(String tradeType, String group) {
		return getFunctionsByGroup(tradeType, group);
	}

	public final ArrayList<ConfigValue> getSubSections(String tradeType, String group) {
		return getFunctionsByGroup(tradeType, group);
	}

	/**
	 * 功能项（三级菜单）：functionId为null时取分组下直接配置的功能项，否则取该功能下的功能项
	 */
	public final ArrayList<ConfigValue> getSubMenus(String tradeType, String group, String functionId) {
		Element mainfunctionEl = findChildByName(root, "main_function", tradeType);
		Element groupEl = findChildByName(mainfunctionEl, "group", group);
		if (functionId == null) {
			// Collects every item descendant of the group, including items inside its functions,
			// with disabled items dropped.
			return collectEntries(groupEl, "item");
		}
		Element functionEl = findChildByName(groupEl, "function", functionId);
		return collectEntries(functionEl, "item");
	}

	public final ArrayList<ConfigValue> getItems(String tradeType, String group, String functionId) {
		return getSubMenus(tradeType, group, functionId);
	}

	/**
	 * 通用查询页面的配置（有查询功能号errorInfo的配置项），按编号
	 */
	public final HashMap<String, ConfigValue> getQueryConfigs() {
		// Insertion order follows entriesByName, that is, document order; keys are element names
		// because cached entries never pass through asSettingEntry.
		HashMap<String, ConfigValue> queries = new LinkedHashMap<String, ConfigValue>();
		for (ConfigValue entry : entriesByName.values()) {
			if (entry.errorInfo != null && entry.errorInfo.length() > 0) {
				queries.put(entry.name, entry);
			}
		}
		return queries;
	}

	/**
	 * Every enabled item under a trade type's main_function, in file order (the order the trade
	 * menus list them).
	 */
	public final ArrayList<ConfigValue> getAllItems(String tradeType) {
		Element mainfunctionEl = findChildByName(root, "main_function", tradeType);
		ArrayList<ConfigValue> items = collectEntries(mainfunctionEl, "item");
		// Never null, so callers can iterate without checking.
		return items != null ? items : new ArrayList<ConfigValue>();
	}
}
