/*
 * Handles the two buttons of the reserved-message edit screen by reading and writing fields on the
 * activity it was built with. The OK button checks the typed text and sends it with a request code
 * chosen by account category. The reply comes back through the activity's handler. The info button
 * shows help HTML, built from a setting, in a dialog that holds a web view.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class EditClickListener implements View.OnClickListener {
	final ReservedInfoEditActivity activity;

	EditClickListener(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		int id = v.getId();
		if (id == R.id.ok_button) {
			// Account info may still be null here, so it is fetched again before its client
			// category is read below.
			if (this.activity.accountInfo == null) {
				activity.accountInfo = WinnerApplication.getInstance()
						.getConnectionManager().getAccountInfo();
			}
			activity.newMessage = activity.modifyMessageEdit.getText()
					.toString();
			activity.accountType = activity.accountInfo.getClientCategory();
			// Empty input returns before the progress dialog is shown, so nothing has to be
			// dismissed.
			if (TextUtils.isEmpty(activity.newMessage)) {
				StringUtils
						.showToast(activity, "预留信息不能为空!");
				return;
			}

			activity.showProgressDialog();
			// Category type 3 selects request code 112 and every other type selects 103. The code
			// is kept on the activity and sent with the request.
			if (3 == activity.accountType.getType()) {
				activity.requestCode = 112;
			} else {
				activity.requestCode = 103;
			}
			TradeRequests.sendReserveRequest(activity.newMessage,
					activity.handler, activity.requestCode);
			return;

		} else if (id == R.id.info) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
			LayoutInflater layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.webview_only, null);
			WebView webView = (WebView) view.findViewById(R.id.container);
			String html = ReservedInfoEditActivity.buildHelpHtml();
			// The content type names UTF-8 so the web view decodes the non-ASCII help text built
			// by buildHelpHtml.
			webView.loadData(html, "text/html; charset=utf-8", null);
			dialog.setTitle("提示说明");
			dialog.setView(view);
			dialog.setPositiveButton("确定", new ConfirmClickListener(this));
			AlertDialog alertDialog = dialog.create();
			alertDialog.show();
		}
	}
}
