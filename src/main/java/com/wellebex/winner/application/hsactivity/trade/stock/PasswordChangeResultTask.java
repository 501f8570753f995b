/*
 * Runs on behalf of PasswordHandler to show the outcome of a password change reply. It picks a
 * reply parser from the pair of the activity's accountMode and the reply's function id, then
 * checks that parser's error field. On success it updates the session password when the trading
 * password was changed, shows a success dialog and clears the three password fields. A parser
 * error is shown as a long toast, while a non-zero return code clears the fields and toasts the
 * reply's own error info.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.trade.password.PasswordChangeRequest;
import com.wellebex.trade.response.ErrorReply28018;
import com.wellebex.sdk.comm.impl.packet.business.option.OptionPasswordChangeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;

//实现Runnable接口，用于处理后台返回的数据报的task
final class PasswordChangeResultTask implements Runnable {
	PasswordChangeResultTask(final PasswordHandler passwordhandler,
			final Message message) {
	
		owner = passwordhandler;
		msg = message;
	}

	@Override
	public final void run() {
		// Messages without a ResponseMessage payload return before dismissProgressDialog, so the
		// progress dialog stays up.
		if (msg.obj == null) {
			return;
		}
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		owner.activity.dismissProgressDialog();
		
		ResponseMessage responsemessage = (ResponseMessage) msg.obj;
		if (responsemessage.getReturnCode() == 0) {
			// Stays null on success, because each success branch returns; it is set only from a
			// parser's error info.
			String sMessage = null;
			byte result[] = null;
			int packetId = responsemessage.getFunctionId();
			result = responsemessage.getData();
				
			// Each branch pairs one accountMode with one function id: mode 1 accepts 201 or 28018,
			// mode 2 only 28018, and modes 3 and 4 only 201.
			if (owner.activity.accountMode == 1 && packetId == 201) {
				// A reply without data, or one whose parser finds no result set, ends the task
				// silently with no toast.
				if (result == null) {
					return;
				}
				com.wellebex.trade.request5.PasswordChangeRequest passwordrequest = new com.wellebex.trade.request5.PasswordChangeRequest(
						result);
				if (passwordrequest.getRawResultSet() == null) {
					return;
				} else {
					if (passwordrequest.getErrorNo().equals("0")) { //结果返回为0
						// Only a changed trading password updates the password held by the
						// current session.
						if("交易密码".equals(owner.activity.defaultType)){
							WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
									.setPassword(owner.activity.newPasswordEdit.getText().toString());
						}
						String password = "";
						// defaultType is cast to String, so it must hold one; for example a
						// trading password change reads as the type label followed by the success
						// title.
						password = (String) owner.activity.defaultType;
						String title = "修改成功";
						sMessage = password + title;
						new AlertDialog.Builder(owner.activity)
								.setIcon(
										android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null).setTitle("密码修改")
								.setMessage(sMessage).show();
						// The fields are cleared only after the session password has been read
						// from newPasswordEdit above, so that order must be kept.
						owner.activity.oldPasswordEdit.setText("");
						owner.activity.newPasswordEdit.setText("");
						owner.activity.confirmPasswordEdit.setText("");
						return;
					} else {
						sMessage = passwordrequest.getErrorInfo();
					}
				}
			} else if (owner.activity.accountMode == 1 && packetId == 28018) {
				if (result == null) {
					return;
				}
				ErrorReply28018 passwordrequest = new ErrorReply28018(
						result);
				if (passwordrequest.getRawResultSet() == null) {
					return;
				} else {
					if (passwordrequest.getResultCode().equals("0")) { //结果返回为0
						if("交易密码".equals(owner.activity.defaultType)){
							WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
									.setPassword(owner.activity.newPasswordEdit.getText().toString());
						}
						String password = "";
						password = (String) owner.activity.defaultType;
						String title = "修改成功";
						sMessage = password + title;
						new AlertDialog.Builder(owner.activity)
								.setIcon(
										android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null).setTitle("密码修改")
								.setMessage(sMessage).show();
						owner.activity.oldPasswordEdit.setText("");
						owner.activity.newPasswordEdit.setText("");
						owner.activity.confirmPasswordEdit.setText("");
						return;
					} else {
						sMessage = passwordrequest.getErrorInfo();
					}
				}
			} else if (owner.activity.accountMode == 2 && packetId == 28018) {
				if (result == null) {
					return;
				}
				PasswordChangeRequest passwordrequest = new PasswordChangeRequest(
						result);
				if (passwordrequest.getRawResultSet() == null) {
					return;
				} else {
					if (passwordrequest.getErrorNo().equals("0")) { //结果返回为0
						if("交易密码".equals(owner.activity.defaultType)){
							WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
									.setPassword(owner.activity.newPasswordEdit.getText().toString());
						}
						String password = "";
						password = (String) owner.activity.defaultType;
						String title = "修改成功，请重新登录";
						sMessage = password + title;
						AlertDialog.Builder builder = new AlertDialog.Builder(
								owner.activity);
						builder
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setNegativeButton("是",
										new PasswordRetryClickListener(
												this)).setTitle("密码修改").setMessage(sMessage)
								.show();

						owner.activity.oldPasswordEdit.setText("");
						owner.activity.newPasswordEdit.setText("");
						owner.activity.confirmPasswordEdit.setText("");
						return;
					} else {
						sMessage = passwordrequest.getErrorInfo();
					}
				}
			} else if (owner.activity.accountMode == 3 && packetId == 201) {
				if (result == null) {
					return;
				}
				com.wellebex.trade.request2.PasswordChangeRequest passwordrequest = new com.wellebex.trade.request2.PasswordChangeRequest(
						result);
				if (passwordrequest.getRawResultSet() == null) {
					return;
				} else {
					if (passwordrequest.getErrorNo().equals("0")) { //结果返回为0
						if("交易密码".equals(owner.activity.defaultType)){
							WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
									.setPassword(owner.activity.newPasswordEdit.getText().toString());
						}
						String password = "";
						password = (String) owner.activity.defaultType;
						String title = "修改成功";
						sMessage = password + title;
						new AlertDialog.Builder(owner.activity)
								.setIcon(
										android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null).setTitle("密码修改")
								.setMessage(sMessage).show();
						owner.activity.oldPasswordEdit.setText("");
						owner.activity.newPasswordEdit.setText("");
						owner.activity.confirmPasswordEdit.setText("");
						return;
					} else {
						sMessage = passwordrequest.getErrorInfo();
					}
				}
			} else if (owner.activity.accountMode == 4 && packetId == 201) {
				if (result == null) {
					return;
				}
				OptionPasswordChangeRequest passwordrequest = new OptionPasswordChangeRequest(
						result);
				if (passwordrequest.getRawResultSet() == null) {
					return;
				} else {
					if (passwordrequest.getErrorNo().equals("0")) { //结果返回为0
						if("交易密码".equals(owner.activity.defaultType)){
							WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
									.setPassword(owner.activity.newPasswordEdit.getText().toString());
						}
						String password = "";
						password = (String) owner.activity.defaultType;
						String title = "修改成功";
						sMessage = password + title;
						new AlertDialog.Builder(owner.activity)
								.setIcon(
										android.R.drawable.ic_menu_agenda)
								.setNegativeButton("关闭", null).setTitle("密码修改")
								.setMessage(sMessage).show();
						owner.activity.oldPasswordEdit.setText("");
						owner.activity.newPasswordEdit.setText("");
						owner.activity.confirmPasswordEdit.setText("");
						return;
					} else {
						sMessage = passwordrequest.getErrorInfo();
					}
				}
			} else {
				// Any other mode and function pair is ignored, with no message and no field
				// clearing.
				return;
			}
			// Reached only after a parser reported a non-zero error, so the toast shows that
			// parser's error info.
			Toast.makeText(owner.activity, sMessage, Toast.LENGTH_LONG)
					.show();
			return;
		} else {
			// A failed return code clears the old, new and confirm fields so the user enters all
			// three again.
			owner.activity.oldPasswordEdit.setText("");
			owner.activity.newPasswordEdit.setText("");
			owner.activity.confirmPasswordEdit.setText("");
			String errorInfo = responsemessage.getErrorInfo();
			Toast.makeText(owner.activity, errorInfo, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Gives access to the activity whose mode, type and fields this task reads and clears.
	 */
	final PasswordHandler owner;
	final Message msg;
}
