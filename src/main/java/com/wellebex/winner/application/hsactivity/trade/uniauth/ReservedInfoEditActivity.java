/*
 * Lets the user see and change the account's reserved message. On create it shows the current
 * message and wires both buttons to one EditClickListener, which sends the new text.
 * ReservedInfoHandler then stores that text in account info when the reply arrives. The fields are
 * package-private so those helper classes can read and write them directly. A static helper turns
 * a text setting into HTML for the help dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.trades.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ReservedInfoEditActivity extends TradeAbstractActivity {
	AccountInfo accountInfo;
	Business accountType;
	TextView currentMessageView;
	EditText modifyMessageEdit;
	Button okButton;
	String newMessage;
	/**
	 * Built at field initialisation with this activity; it receives the reply to the request that
	 * the OK button sends.
	 */
	protected Handler handler = new ReservedInfoHandler(this);
	int requestCode;

	/**
	 * One listener serves both buttons and tells them apart by view id.
	 */
	View.OnClickListener clickListener = new EditClickListener(this);
	Button infoButton;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_safety_modify_reserve);
		this.currentMessageView = ((TextView) findViewById(R.id.current_message_tv));
		this.modifyMessageEdit = (EditText) findViewById(R.id.modify_message_et);
		this.okButton = ((Button) findViewById(R.id.ok_button));
		this.infoButton = (Button) findViewById(R.id.info);
		this.okButton.setOnClickListener(this.clickListener);
		this.infoButton.setOnClickListener(this.clickListener);
		// Kept so the OK handler can reuse it; that handler fetches it again only when this is
		// null.
		this.accountInfo = WinnerApplication.getInstance()
				.getConnectionManager().getAccountInfo();
		String str = this.accountInfo.getUserReserveMesg();
		this.currentMessageView.setText(str);
	}

	/** 将配置中的说明文本转换为 HTML，以“答”开头的行作为缩进内容显示 */
	static String buildHelpHtml() {
		// Two CSS classes are defined: title lines get a gray background and content lines do not,
		// and both break long words.
		String html = "<html><head><meta charset=\"utf-8\" /><style type=\"text/css\">.title {background:gray;font-size:15px;WORD-BREAK:break-all}.content{font-size:15px;WORD-BREAK:break-all}</style></head><body>";
		String html_info = WinnerApplication.getInstance().getPreferences()
				.getSetting("trade_safe_info");
		try {
			ByteArrayInputStream stream = new ByteArrayInputStream(
					html_info.getBytes("utf-8"));
			// Reading through a BufferedReader splits the setting at line breaks, and each line
			// becomes one div.
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(stream));
			String line = reader.readLine();
			while (line != null) {
				String style = "\"title\"";
				// A line whose trimmed text starts with 答 gets four non-breaking spaces and the
				// content class; any other line keeps the title class. Example: "问 x" becomes a
				// title div, and "答 y" becomes an indented content div.
				if (line.trim().startsWith("答")) {
					line = "&nbsp;&nbsp;&nbsp;&nbsp;" + line;
					style = "\"content\"";
				}
				html += "<div class=" + style + ">" + line + "</div>";
				line = reader.readLine();
			}
		} catch (UnsupportedEncodingException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		// The closing tags are added even after a caught exception, so the result stays
		// well-formed and holds the lines read up to that point.
		html += "</body></html>";
		return html;
	}
}
