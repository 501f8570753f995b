package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;

/**
 * Shows a page of news on the UI thread: the articles are grouped under their publishing day,
 * and paging is allowed from then on.
 */
final class InfoListUpdater implements Runnable {

	final MyStockInformationView view;
	final FileDownloadRequest packet;

	InfoListUpdater(MyStockInformationView view, FileDownloadRequest packet) {
		this.view = view;
		this.packet = packet;
	}

	@Override
	public final void run() {
		view.itemAdapter = new GroupedDataAdapter<MyStockInfoItemView>(view.getContext(), MyStockInfoItemView.class);
		view.itemAdapter.setDataWithFormatter(packet, new DayGroup());
		view.setAdapter(view.itemAdapter);
		view.pagingEnabled = true;
	}

	/**
	 * The publishing day of a row: the first eight characters of its send date.
	 */
	static final class DayGroup implements EntrustDateSource {
		@Override
		public final String getGroupKey(RequestPacket dataSet) {
			String date = ((FileDownloadRequest) dataSet).getSendDate();
			if (date == null) {
				return "";
			}
			return date.length() > 8 ? date.substring(0, 8) : date;
		}
	}
}
