package com.wellebex.winner.application.hybrid;

import android.os.Message;

import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Replies to the requests the plugin sent for the page (TCP/SSL packets, positions, stock info,
 * quotes): the rows go back to the page as {resultList, resultCount, errorNo, errorInfo}, to the
 * callback that sent the request, or else to the plugin's last waiting callback. Error replies
 * go to the callback's error side.
 */
final class ResponseHandler extends com.wellebex.winner.tools.ResponseHandler {
	final WinnerFramePlugin plugin;

	ResponseHandler(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	private String takeCallbackId(ResponseMessage response) {
		String callbackId = plugin.callbackIdsByRequest.remove(response.getRequestId());
		if (callbackId == null) {
			callbackId = plugin.callbackId;
		}
		return callbackId;
	}

	@Override
	public void onMessageReceived(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		String callbackId = takeCallbackId(response);
		if (callbackId == null) {
			return;
		}
		plugin.success(new PluginResult(PluginResult.Status.OK, WinnerFramePlugin.buildResultJson(response)),
				callbackId);
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void handleResult(ResponseMessage response) {
		String callbackId = takeCallbackId(response);
		if (callbackId == null) {
			return;
		}
		String info = response.getErrorInfo();
		plugin.error(new PluginResult(PluginResult.Status.ERROR, info == null ? "" : info), callbackId);
	}
}
