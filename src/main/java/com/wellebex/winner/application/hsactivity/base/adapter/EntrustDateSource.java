package com.wellebex.winner.application.hsactivity.base.adapter;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * Gives the group (usually a date) of the current row of a data set; GroupedDataAdapter puts a
 * header above each row whose group differs from the row before.
 */
public interface EntrustDateSource {

	/**
	 * @param dataSet the data set, moved to the row in question
	 * @return the group of that row
	 */
	String getGroupKey(RequestPacket dataSet);
}
