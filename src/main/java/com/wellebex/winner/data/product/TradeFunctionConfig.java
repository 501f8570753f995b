package com.wellebex.winner.data.product;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.common.R;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.PreferenceStore2;
import com.wellebex.winner.tools.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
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

	private Context context;
	private Element root;

	/**
	 * Keyed by the name attribute; a later element with the same name replaces an earlier one.
	 */
	private HashMap<String, ConfigValue> itemsByName = new HashMap<String, ConfigValue>();
	private HashMap<String, ConfigValue> functionsByName = new HashMap<String, ConfigValue>();
	private List<ConfigValue> groups = new ArrayList<ConfigValue>();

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
	 * Null when the name is unknown or the item is disabled.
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

	/**
	 * A configuration string saved under "trade_config_str" takes precedence; the bundled raw
	 * resource is read only when it is empty. Call this once per instance: the maps are
	 * overwritten, but groups is appended to, so a second call lists every group twice.
	 */
	public final void loadConfig() {
		String str = PreferenceStore2.getInstance(context).getString(
				"trade_config_str");
		InputStream tradeFunctionConfigStream = null;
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
			// If no stream was opened, root keeps its previous value and the load steps below
			// still run against it.
			if (tradeFunctionConfigStream != null) {

				tradeFunctionConfig = builder.parse(tradeFunctionConfigStream);
				root = tradeFunctionConfig.getDocumentElement();
				String versionStr = root.getAttribute("version");
				// getAttribute returns an empty string when the attribute is absent, so only an
				// exact "2.0" selects mode "1"; anything else, including a missing version,
				// selects "0".
				if (versionStr != null && versionStr.equals("2.0")) {
					WinnerApplication2.getInstance().getSettingsStore()
							.setConfigValue("trade_home_mode", "1");

				} else {
					WinnerApplication2.getInstance().getSettingsStore()
							.setConfigValue("trade_home_mode", "0");
				}
			}

			// loadItems has no catch of its own, so an exception there skips functions and groups;
			// the other two catch and log their own failures.
			loadItems();
			loadFunctions();
			loadGroups();
		} catch (Exception e1) {
			ThrowableExtension.printStackTrace(e1);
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
		// With a null tab, the items of every tab under the function are collected together.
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
		// Null, not an empty list, when the function is missing or empty, or has no tab.
		if (functionEl != null) {
			if (!functionEl.hasChildNodes()) {
				return null;
			}
			// 1.添加第一层标签：
			NodeList nodes = functionEl.getElementsByTagName("tab");
			if (nodes.getLength() == 0) {
				return null;
			}
			// Tabs without an enabled item are left out, so an index in the result need not match
			// the tab's position in the XML. Items are collected at any depth under each tab.
			for (int i = 0; i < nodes.getLength(); i++) {
				ArrayList<ConfigValue> firstTableItems = new ArrayList<ConfigValue>();
				Node node = nodes.item(i);
				if (node instanceof Element) {
					Element tab = (Element) node;
					NodeList items1 = tab.getElementsByTagName("item");
					for (int j = 0; j < items1.getLength(); j++) {
						ConfigValue entry = parseEntry(items1.item(j)
								.getAttributes());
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
	 * Returns null, not an empty list, when parent is null or empty, or has no nodeName element.
	 * Only "item" entries are filtered by enabled; other tags are returned whatever their enable
	 * value.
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
				if (!(nodeName.equals("item")) || entry.enabled) {
					entries.add(entry);
				}
			}
		}
		return entries;
	}

	/**
	 * Returns the first element in document order, at any depth under el, whose name attribute
	 * equals name. Every tagName element reached before the match must carry a name attribute.
	 */
	private static Element findChildByName(Element el,
			String tagName, String name) {
		if (el == null)
			return null;
		if (!el.hasChildNodes())
			return null;
		NodeList nodes = el.getElementsByTagName(tagName);
		int nodeLen = nodes.getLength();
		if (nodeLen == 0)
			return null;
		for (int i = 0; i < nodeLen; i++) {
			Node node = nodes.item(i);
			if (node instanceof Element) {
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
		ArrayList<ConfigValue> entries = new ArrayList<ConfigValue>();
		if (root == null)
			return entries;
		if (!root.hasChildNodes())
			return entries;

		// mainfunction is used here as a tag name and group as the name value. Only direct child
		// elements are read, enabled or not. Each matching element appends its children, and the
		// result is empty, never null, when nothing matches.
		NodeList functionNodes = root.getElementsByTagName(mainfunction);
		if (functionNodes.getLength() > 0) {
			for (int i = 0; i < functionNodes.getLength(); i++) {
				Node function = functionNodes.item(i);
				if (function instanceof Element) {
					Node tmpNode = function.getAttributes().getNamedItem("name");
					if (tmpNode.getNodeValue().equals(group)) {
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

	/**
	 * name and caption are required. Flags are tested by first letter and are case-sensitive:
	 * enable="f..." disables, and datejug and needrefresh turn on only with "t...". "False" or
	 * "TRUE" leave the field as ConfigValue initializes it.
	 */
	private static ConfigValue parseEntry(NamedNodeMap attributes) {
		ConfigValue entry = new ConfigValue();

		String name = attributes.getNamedItem("name").getNodeValue();
		String caption = attributes.getNamedItem("caption").getNodeValue();

		if (attributes.getNamedItem("enable") != null) {
			if (attributes.getNamedItem("enable").getNodeValue()
					.startsWith("f")) {
				entry.enabled = false;
			}
		}

		if (attributes.getNamedItem("action") != null) {
			entry.action = attributes.getNamedItem("action").getNodeValue();
		}

		if (attributes.getNamedItem("datejug") != null) {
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

		return entry;
	}

	private void loadGroups() {
		try {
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
						// Integer.valueOf rejects spaces and non-digits, so " 3" or "A1" is
						// skipped like "0" or "-2"; "3" is loaded.
						int number = Integer.valueOf(groupNo);
						if (number <= 0) {
							continue;
						}
					} catch (Exception e) {
						continue;
					}
					ConfigValue groupEntry = parseEntry(attributes);
					// Only direct child elements become subItems, unfiltered; subItems stays null
					// for a group without child elements.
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
		// Items anywhere in the document are indexed, so equal names in different tabs collapse to
		// the last one.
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

}
