/*
 * Formats epoch milliseconds as yyyyMMdd in the fixed GMT+8 zone, whatever the device zone is; for
 * example 0 gives "19700101".
 */
package com.wellebex.winner.tools;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatter
{
	public static String formatDate(long date)
	{

		Date d = new Date(date);
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		c.setTime(d);
		// Calendar months start at 0.
		int mon = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);

		StringBuilder sb = new StringBuilder();
		sb.append(c.get(Calendar.YEAR));
		sb.append(mon > 9 ? Integer.toString(mon) : "0" + mon);
		sb.append(day > 9 ? Integer.toString(day) : "0" + day);

		return sb.toString();
	}
}
