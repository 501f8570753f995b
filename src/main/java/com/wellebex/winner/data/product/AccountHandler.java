/*
 * Handles query replies for one AccountManager on the thread whose Looper it was bound to at
 * construction. A reply of message type 202 with error number 0 is turned into a comma-separated
 * list of name:id entries, parsed by AccountManager.parseParams into pendingParams, and then
 * applied to the manager's businesses.
 */
package com.wellebex.winner.data.product;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.request.CompanyInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * <p>
 * 处理业务账户参数查询应答的Handler
 * </p>
 */
final class AccountHandler extends Handler {
	AccountHandler(AccountManager manager) {
		super();
		this.manager = manager;
	}

	final AccountManager manager;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message sent here must carry a ResponseMessage in obj.
		ResponseMessage c = (ResponseMessage) msg.obj;
		// A nonzero error number drops the reply and leaves pendingParams as it was.
		if (c.getErrorNo() != 0) {
			return;
		}
		int type = c.getMessageType();
		byte[] data = c.getBody();
		if (type == 202) {
			CompanyInfoRequest resp = new CompanyInfoRequest(data);
			if (resp.getResultSet() == null) {
				return;
			}
			// Rows are joined as getName3:getBranchId separated by commas, so two rows give
			// "A:10,B:20"; with zero rows s stays empty and nothing is applied.
			String s = "";
			for (int i = 0; i < resp.getRowCount(); i++) {
				if (i > 0) {
					s += ",";
				}
				resp.setRowIndex(i);
				s += resp.getName3() + ":" + resp.getBranchId();
			}
			if (s.trim().length() > 0) {
				manager.pendingParams = AccountManager.parseParams(s);
				manager.applyParams();
			}
		}

	}

}
