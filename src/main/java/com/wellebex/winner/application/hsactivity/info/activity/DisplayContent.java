package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.message.AttachmentInfo;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 资讯详情 ("1-18-2", opened by ActivityNavigator.openNewsDetail): title, date and summary come
 * with the intent; the text is asked for by serial number (20524) and, when the item has
 * attachments, the attachment list by index number (730012). An attachment is downloaded and
 * opened with an installed PDF reader (pref "pdf_reader_apk", entries "package-url").
 */
public class DisplayContent extends AbstractActivity {

	TextView titleView;
	TextView dateView;
	TextView subContentView;
	View attachmentView;
	AttachmentInfo attachment;

	private String title;
	private final Handler handler = new DisplayContentHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_display_content);
		titleView = (TextView) findViewById(R.id.info_title);
		dateView = (TextView) findViewById(R.id.info_date);
		subContentView = (TextView) findViewById(R.id.info_content);
		attachmentView = (Button) findViewById(R.id.info_attachment);

		Intent intent = getIntent();
		title = intent.getStringExtra("content_title_key");
		String date = intent.getStringExtra("info_date");
		String summary = intent.getStringExtra("summary_key");
		String serial = intent.getStringExtra("info_serial");
		String indexNo = intent.getStringExtra("index_no");
		String attachNum = intent.getStringExtra("atattch_num");

		titleView.setText(title == null ? "" : title);
		dateView.setText(date == null ? "" : date);
		// The summary stands in for the text until (or unless) the content arrives.
		subContentView.setText(summary == null ? "" : summary);

		attachmentView.setVisibility(View.GONE);
		attachmentView.setOnClickListener(new DisplayContentDownloadListener(this));

		if (!StringUtils.isEmpty(serial)) {
			showProgressDialog();
			TradeRequests.sendSubContentQuery(serial, handler);
		}
		if (!StringUtils.isEmpty(indexNo) && StringUtils.isNumeric(attachNum)
				&& Integer.parseInt(attachNum) > 0) {
			AttachmentInfo request = new AttachmentInfo();
			request.setIndexNo(indexNo);
			attachmentView.setVisibility(View.VISIBLE);
			ConnectionManager.sendPacket(request, handler);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯详情";
	}

	/**
	 * No PDF reader is installed: offers to fetch one.
	 */
	static void showInstallPdfReaderDialog(DisplayContent activity) {
		new AlertDialog.Builder(activity).setTitle("提示")
				.setMessage("查看附件需要安装PDF阅读器，是否下载安装？")
				.setPositiveButton("确定", new DisplayContentDialogListener(activity))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Opens the download address of the first reader named in "pdf_reader_apk".
	 */
	static void onInstallPdfReaderConfirmed(DisplayContent activity) {
		String readers = WinnerApplication2.getInstance().getPreferences().getSetting("pdf_reader_apk");
		if (readers == null || readers.length() == 0) {
			return;
		}
		String first = readers.split(",")[0];
		int dash = first.indexOf('-');
		if (dash < 0 || dash == first.length() - 1) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(first.substring(dash + 1)));
		activity.startActivity(intent);
	}
}
