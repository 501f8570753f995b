/*
 * Holds list column titles and ids copied from two lists into arrays, with count taken from the
 * titles list.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import java.util.List;

public final class ListColumnHolder
{
	public ListColumnHolder(AbstractBaseHListActivity activity, List<String> titleList, List<Integer> idList)
	{
		this.activity = activity;
		String[] temps = new String[0];
		this.titles = titleList.toArray(temps);
		Integer[] temps2 = new Integer[0];
		this.ids = idList.toArray(temps2);
		// count follows titles only; if idList is shorter, ids has fewer entries than count.
		this.count = titleList.size();
	}

	final AbstractBaseHListActivity activity;
	public int count;
	public Integer[] ids;
	public String[] titles;
}
