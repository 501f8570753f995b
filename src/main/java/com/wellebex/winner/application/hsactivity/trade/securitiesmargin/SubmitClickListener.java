/*
 * Handles the OK button of DanBWDActivity by showing a confirmation dialog built from the form and
 * wiring its buttons to the small listener classes in this package. In list mode the quantity is
 * checked first, and the dialog either resets the form or submits through SubmitListener. Outside
 * list mode OK is disabled while the dialog is open and each of its buttons re-enables it. The
 * xsdzq app type gets a scrolling view of labelled fields instead of a plain text message.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trades.R;

final class SubmitClickListener implements View.OnClickListener {
	/**
	 * The activity whose fields are read, and whose okButton the dialog listeners reach through
	 * this field.
	 */
	final DanBWDActivity activity;

	SubmitClickListener(DanBWDActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View card) {
		// Clicks from other views are ignored.
		if (card.getId() == R.id.ok_button) {
			// string5 is the plain summary used by the non-xsdzq dialogs: code, name, quantity,
			// stock account and seat, one per line.
			String string = "股票代码:" + activity.codeEdit.getText();
			String string2 = string + "\n股票名称:"
					+ activity.nameText.getText();
			String string3 = string2 + "\n委托数量:"
					+ activity.quantityEdit.getText().toString();
			String string4 = string3 + "\n普通股东:"
					+ activity.stockAccountEdit.getText().toString();
			String string5 = string4 + "\n普通席位:"
					+ activity.seatNoEdit.getText().toString();
			// List mode checks and parses the quantity first. Every outcome then clears
			// serialNo and returns, so the dialogs below never show in this mode.
			if (activity.listMode) {
				// validateInput must pass before anything else; a failure returns without clearing
				// serialNo.
				if (!activity.validateInput())
					return;
				// entrustAmount is zeroed before parsing, so a non-integer such as "12a" leaves it
				// at 0; that case shows a toast and returns without clearing serialNo.
				activity.entrustAmount = 0;
				try {
					activity.entrustAmount = Integer
							.parseInt(activity.quantityEdit
									.getText().toString());
				} catch (Exception e) {
					activity.showToast("输入的数量不正确！");
					return;
				}
				// Only a positive amount opens a dialog; 0 or a negative value such as -5 shows
				// the amountiszero toast.
				if (activity.entrustAmount > 0) {
					// When isDefaultFlag passes, OK resets the form instead of submitting.
					// Otherwise the summary dialog's OK submits.
					if (activity.listMode
							&& activity.isDefaultFlag()) {
						if ("xsdzq".equals(WinnerApplication2
								.getInstance().getAppType())) {

							// Each line pairs a resource label with a field value, separated by "
							// :  "; the views below stack them as stock account, code, name,
							// quantity, seat.
							String string6 = activity.getResources()
									.getString(R.string.loffund_stockaccount)
									+ "  :  "
									+ activity.stockAccountEdit.getText()
									.toString();
							String string7 = activity.getResources()
									.getString(R.string.lof_fund_name)
									+ "  :  "
									+ activity.nameText.getText();
							String string8 = activity.getResources()
									.getString(R.string.lof_fund_code)
									+ "  :  "
									+ activity.codeEdit.getText();
							String string9 = activity.getResources()
									.getString(R.string.lof_entrust_count)
									+ "  :  "
									+ activity.quantityEdit.getText()
											.toString();
							String string10 = activity.getResources()
									.getString(R.string.rr_normal_seat_no)
									+ "  :  "
									+ activity.seatNoEdit.getText().toString();
							// The outer layout wraps a ScrollView so long content can scroll
							// inside the dialog; the TextViews use the application context and
							// white 16sp text.
							LinearLayout linearLayout = new LinearLayout(
									activity);
							ScrollView scrollView = new ScrollView(activity);
							LinearLayout linearLayout2 = new LinearLayout(
									activity);
							TextView textView = new TextView(activity
									.getApplicationContext());
							textView.setText(string6);
							textView.setTextColor(Color.WHITE);
							textView.setTextSize(16.0f);
							TextView textView2 = new TextView(activity
									.getApplicationContext());
							textView2.setText(string8);
							textView2.setTextColor(Color.WHITE);
							textView2.setTextSize(16.0f);
							TextView textView3 = new TextView(activity
									.getApplicationContext());
							textView3.setText(string7);
							textView3.setTextColor(Color.WHITE);
							textView3.setTextSize(16.0f);
							TextView textView4 = new TextView(activity
									.getApplicationContext());
							textView4.setText(string9);
							textView4.setTextColor(Color.WHITE);
							textView4.setTextSize(16.0f);
							TextView textView5 = new TextView(activity
									.getApplicationContext());
							textView5.setText(string10);
							textView5.setTextColor(Color.WHITE);
							textView5.setTextSize(16.0f);
							// Padding of 10 pixels on each side keeps the text off the dialog
							// edges; orientation is set vertical after the views are added, which
							// still stacks them.
							linearLayout2.setPadding(10, 10, 10, 10);
							linearLayout2.addView(textView);
							linearLayout2.addView(textView2);
							linearLayout2.addView(textView3);
							linearLayout2.addView(textView4);
							linearLayout2.addView(textView5);
							linearLayout2.setOrientation(LinearLayout.VERTICAL);
							scrollView.addView(linearLayout2);
							linearLayout.addView(scrollView);
							// OK stays disabled until one of the two dialog buttons runs, and both
							// re-enable it.
							activity.okButton.setEnabled(false);
							DismissAndResetListener dismissAndResetListener = new DismissAndResetListener(
									this);
							DismissEnableListener cancelEnableListener = new DismissEnableListener(
									this);
							AlertDialog dialog = new AlertDialog.Builder(
									activity)
									.setPositiveButton(
											android.R.string.ok,
											dismissAndResetListener)
									.setNegativeButton(
											android.R.string.cancel,
											cancelEnableListener)
									.setIcon(
											android.R.drawable.ic_dialog_alert)
									.setView(linearLayout).create();
							dialog.setTitle("确认信息");
							dialog.show();
						} else {
							// Non-xsdzq apps get a yes/no prompt: yes resets the form, no just
							// closes, and OK is not disabled on this path.
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setMessage("是否确认?");
							builder.setTitle("提示");
							builder.setPositiveButton("是",
									new ResetListener(this));
							builder.setNegativeButton("否",
									new DismissListener(this));
							builder.create().show();
						}
					} else {
						// Summary dialog: 确定 submits through SubmitListener and 取消 only closes; OK
						// is not disabled here.
						new AlertDialog.Builder(activity)
								.setTitle("确认信息")
								.setMessage(string5)
								.setPositiveButton("确定",
										new SubmitListener(this))
								.setNegativeButton("取消",
										new CancelDismissListener(this)).show();
					}
				} else {
					activity.showToast(R.string.amountiszero);
				}
				// serialNo is cleared once the dialog or the zero-amount toast is shown, before
				// the user answers any dialog.
				activity.serialNo = "";
				return;
			}
			// Outside list mode no quantity check runs here; the xsdzq view adds a sixth line
			// showing buySellAmountText.
			if ("xsdzq".equals(WinnerApplication2.getInstance()
					.getAppType())) {
				String string6 = activity.getResources()
						.getString(R.string.loffund_stockaccount)
						+ "  :  "
						+ activity.stockAccountEdit.getText().toString();
				String string7 = activity.getResources().getString(
						R.string.lof_fund_name)
						+ "  :  "
						+ activity.nameText.getText();
				String string8 = activity.getResources().getString(
						R.string.lof_fund_code)
						+ "  :  "
						+ activity.codeEdit.getText();
				String string9 = activity.getResources()
						.getString(R.string.lof_entrust_count)
						+ "  :  "
						+ activity.quantityEdit.getText().toString();
				String string10 = activity.getResources().getString(
						R.string.rr_normal_seat_no)
						+ "  :  " + activity.seatNoEdit.getText().toString();
				String string11 = activity.getResources()
						.getString(R.string.rr_hua_zhuan_max_amount)
						+ "  :  " + activity.buySellAmountText.getText().toString();
				LinearLayout linearLayout = new LinearLayout(activity);
				ScrollView scrollView = new ScrollView(activity);
				LinearLayout linearLayout2 = new LinearLayout(activity);
				TextView textView = new TextView(activity
						.getApplicationContext());
				textView.setText(string6);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(16.0f);
				TextView textView2 = new TextView(activity
						.getApplicationContext());
				textView2.setText(string8);
				textView2.setTextColor(Color.WHITE);
				textView2.setTextSize(16.0f);
				TextView textView3 = new TextView(activity
						.getApplicationContext());
				textView3.setText(string7);
				textView3.setTextColor(Color.WHITE);
				textView3.setTextSize(16.0f);
				TextView textView4 = new TextView(activity
						.getApplicationContext());
				textView4.setText(string9);
				textView4.setTextColor(Color.WHITE);
				textView4.setTextSize(16.0f);
				TextView textView5 = new TextView(activity
						.getApplicationContext());
				textView5.setText(string10);
				textView5.setTextColor(Color.WHITE);
				textView5.setTextSize(16.0f);
				TextView textView6textView6 = new TextView(activity
						.getApplicationContext());
				textView6textView6.setText(string11);
				textView6textView6.setTextColor(Color.WHITE);
				textView6textView6.setTextSize(16.0f);
				linearLayout2.setPadding(10, 10, 10, 10);
				linearLayout2.addView(textView);
				linearLayout2.addView(textView2);
				linearLayout2.addView(textView3);
				linearLayout2.addView(textView4);
				linearLayout2.addView(textView5);
				linearLayout2.addView(textView6textView6);
				linearLayout2.setOrientation(LinearLayout.VERTICAL);
				scrollView.addView(linearLayout2);
				linearLayout.addView(scrollView);
				// Disabling OK stops a second dialog from opening while this one is up; OK submits
				// then re-enables, Cancel only re-enables.
				activity.okButton.setEnabled(false);
				DismissAndSubmitEnableListener dismissAndSubmitEnableListener = new DismissAndSubmitEnableListener(
						this);
				DismissEnableCancelListener dismissEnableCancelListener = new DismissEnableCancelListener(
						this);
				AlertDialog dialog = new AlertDialog.Builder(activity)
						.setPositiveButton(android.R.string.ok,
								dismissAndSubmitEnableListener)
						.setNegativeButton(android.R.string.cancel,
								dismissEnableCancelListener)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setView(linearLayout).create();
				dialog.setTitle("确认信息");
				dialog.show();
			} else {
				// The plain dialog follows the same disable and re-enable rule, with string5 as
				// its message.
				activity.okButton.setEnabled(false);
				new AlertDialog.Builder(activity)
						.setTitle("确认信息")
						.setMessage(string5)
						.setPositiveButton("确定",
								new DismissAndSubmitListener(this))
						.setNegativeButton("取消",
								new CancelEnableListener(this)).show();
			}
		}
	}
}
