/*
 * Handles a file-content response on the handler's thread. It parses the body and maps the
 * returned file name to a local cache key through the dialog's shared static map. It then writes
 * the content to an app-private file named by that key. Only after a successful write does it
 * clear the key's preference value and mark the key updated in the database store; a missing map,
 * empty content or I/O failure ends handling silently.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.DatabaseStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 将返回的文件内容写入本地缓存的处理器
 */
final class CacheWriteHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		// The map is static and shared, and until it exists no file name can be resolved to a key.
		if (AgencyProtocolDialog.urlKeyMap == null)
			return;
		
		ResponseMessage response = (ResponseMessage) msg.obj;

		FileContentRequest filePacket = new FileContentRequest(response.getBody());

		// 由文件名得到本地缓存的key
		String fileName = filePacket.getFileName();
		String key = AgencyProtocolDialog.urlKeyMap.get(fileName);
		
		String data = filePacket.getFileContent();

		// Empty content is not written, so an existing cache file keeps its old data and no update
		// is recorded.
		if (TextUtils.isEmpty(data))
			return;

		File file = WinnerApplication2.getInstance().getContext().getFileStreamPath(key);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				// A failed create sets the file to null, so the check below stops the handler
				// before any write.
				file = null;
			}
		}
		if (file == null) {
			return;
		}
		FileWriter writer = null;
		try {
			writer = new FileWriter(file);
			writer.write(data);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			// On a write failure the writer is closed and the method returns, leaving the
			// preference and database markers below untouched.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignored) {
				}
			}
			return;
		}

		// 保存成功后改变本地缓存的更新状态
		WinnerApplication2.getInstance().getPreferences().setValue(key, null);

		// 记录该缓存已更新
		DatabaseStore.getInstance(WinnerApplication2.getInstance().getContext()).markUpdated(key);

	}

}
