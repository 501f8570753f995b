package com.wellebex.winner.data.product;

import java.util.ArrayList;

/**
 * One function entry of trade_function_config: its name, caption and the attributes that
 * TradeFunctionConfig.parseEntry reads; group entries hold their child entries in subItems.
 */
public final class ConfigValue
{
	/** Function id, e.g. "1-21-4-1". */
	public String					name;
	public String					caption;
	/** Off only when the file says enable="f...". */
	public boolean					enabled		= true;
	public String					action;
	/** The function checks the trade date first. */
	public boolean					datejug		= false;
	public boolean					needRefresh	= false;
	public String					url;
	public String					params;
	public String					subFunctionNo;
	public String					group;
	public String					hint;
	public String					icon;
	/** Child entries of a group, null for a plain function. */
	public ArrayList<ConfigValue>	subItems;

	// What the menu, query and setting screens read of an entry.
	/** Function id (the same as name for entries of trade_function_config). */
	public String					id;
	/** Shown title (the same as caption for entries of trade_function_config). */
	public String					title;
	public String					key;
	public String					value;
	public String					activityId;
	public String					functionId;
	public String					code;
	public String					explain;
	public String					funcCode;
	public String					iconName;
	public String					param;
	public String					property;
	/** Query pages: show the date range, config flag, the error info text "funcNo-fields", the position and query type. */
	public boolean					showDate;
	public boolean					configFlag;
	public String					errorInfo;
	public String					positionParam;
	public String					queryType;
	/** Child entries shown under a setting group. */
	public ArrayList<ConfigValue>	children	= new ArrayList<ConfigValue>();

	public String getId()
	{
		return this.id;
	}

	public String getTitle()
	{
		return this.title;
	}

	public String getValue()
	{
		return this.value;
	}
}
