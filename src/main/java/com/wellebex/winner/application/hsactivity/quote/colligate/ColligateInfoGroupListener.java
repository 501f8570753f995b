package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

/**
 * Groups the grouped news list by publishing day: the first eight characters of the send date,
 * e.g. "20240105" of "20240105 093000".
 */
final class ColligateInfoGroupListener implements EntrustDateSource {
	final ColligateStockInformationView view;

	ColligateInfoGroupListener(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final String getGroupKey(RequestPacket dataSet) {
		String date = ((FileDownloadRequest) dataSet).getSendDate();
		if (date == null) {
			return "";
		}
		return date.length() > 8 ? date.substring(0, 8) : date;
	}
}
