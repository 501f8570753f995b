package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Message;

import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Handles one page of a stock's news (reply 207): the rows go into the view's parallel arrays,
 * index i holding one article, and the list is rebuilt. One row more than a page means another
 * page follows; that row is dropped.
 */
final class MyStockInfoCallback extends ResponseHandler {

	final MyStockInformationView view;

	MyStockInfoCallback(MyStockInformationView view) {
		this.view = view;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onMessageReceived(Message msg) {
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage data = (ResponseMessage) msg.obj;
		if (data.getFunctionId() != 207) {
			return;
		}
		hideLoading();
		FileDownloadRequest pack = new FileDownloadRequest(data.getPayload());
		pack.readHeader();
		int count = pack.getResultCount();
		if (count == view.pageSize + 1) {
			view.hasNextPage = true;
			pack.setPageSize(view.pageSize);
			count = view.pageSize;
		} else {
			view.hasNextPage = false;
		}
		view.columnCount = count;
		view.pageIndex = 0;
		view.urls = new String[count];
		view.titles = new String[count];
		view.sendTimes = new String[count];
		view.sources = new String[count];
		view.contents = new String[count];
		for (int i = 0; i < count; i++) {
			pack.setRowIndex(i);
			view.urls[i] = pack.getSerialNo();
			view.titles[i] = pack.getTitle();
			view.sendTimes[i] = pack.getSendDate();
			view.sources[i] = pack.getGroup();
			view.contents[i] = pack.getFilePath();
		}
		MyStockInformationView.showInfoList(view, pack);
	}

	private void hideLoading() {
		if (view.getContext() instanceof HsMainActivity) {
			((HsMainActivity) view.getContext()).dismissLoading();
		} else if (view.getContext() instanceof AbstractActivity) {
			((AbstractActivity) view.getContext()).dismissProgressDialog();
		}
	}
}
