/*
 * Dispatches server responses handed to this Handler, on its Looper thread, by each response's
 * function id. Ids 300 and 204 go back to the owning ConfigManager. Id 303 carries a file: either
 * the splash image the owner asked for, saved to private storage, or a config file whose name
 * matches one stored in DatabaseStore, saved as a setting before the matching part of the
 * application is refreshed. Non-ResponseMessage objects are ignored.
 */
package com.wellebex.winner.config;

import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;

final class ConfigMessageHandler extends Handler {
	final ConfigManager owner;
	
	ConfigMessageHandler(final ConfigManager owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message message) {
		if (message.obj == null) {
			return;
		} else  if (message.obj instanceof ResponseMessage) {
			final ResponseMessage response = (ResponseMessage) message.obj;
			// Only logged; 5006 matches none of the branches below.
			if(response.getFunctionId() == 5006){
				Logger.log("初始化 市场数量", ""+new SecurityInfoTable(response.getContent()).valuesList().size());
			}
			// 通用配置请求响应处理
			if (response.getFunctionId() == 300
					|| 204 == response.getFunctionId()) {
				this.owner.onResponse(response);
			} else if (response.getFunctionId() == 303) {

				FileContentRequest fileContentRequest = new FileContentRequest(
						response.getContent());

				DatabaseStore databaseStore = DatabaseStore
						.getInstance(this.owner.context);

				// 下载启动屏图片
				if (this.owner.splashRequestId != 0
						&& this.owner.splashRequestId == response.getRequestId()
						&& response.getErrorNo() == 0) {
					

					// Taken only when the owner's splash request id is nonzero, equals this
					// response's request id and the error number is zero, so a response to request
					// id 0 never counts as the splash.
					fileContentRequest.getFileContent();
					
					databaseStore.remove("splash_image_file");
					
					
					// 保存图片
					FileOutputStream fileOutputStream = null;
					byte[] fctb = fileContentRequest.getFileContentBytes();
					try {

						File splashImageFile = null;
						// FileOutputStream without append truncates an existing
						// hs_splash_image.png, so each download replaces the last one;
						// createNewFile just returns false when the file exists.
						splashImageFile = WinnerApplication2.getInstance()
								.getContext()
								.getFileStreamPath("hs_splash_image.png");

						splashImageFile.createNewFile();

						fileOutputStream = new FileOutputStream(
								splashImageFile);
						fileOutputStream.write(fctb);

						fileOutputStream.flush();

						fileOutputStream.close();

					} catch (Exception e) {
						// Write failures are only logged; the entry removed above stays removed.
						ThrowableExtension.printStackTrace(e);
					} finally {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (Exception e) {
								ThrowableExtension.printStackTrace(e);
							}
						}
					}
					
				} else if (fileContentRequest.getFileName().equals(
						databaseStore.getString("url_trade_function_config"))) {
					// The file name is checked against the stored keys in this order, so the first
					// match among trade, quote and client-info wins.
					String fileContent = fileContentRequest.getFileContent();
					// Empty content leaves the key in place, so a later response for the same file
					// can still match.
					if (!StringUtils2.isEmpty(fileContent)) {
						System.out.println(fileContent);
						databaseStore.remove("url_trade_function_config");
						ConfigManager.upsertSetting(databaseStore,"trade_config_str",fileContent,"");
						// 刷新
						WinnerApplication2.getInstance().configManager=null;
						// The configManager field is cleared just before, so initConfigManager
						// builds a new one after the trade setting is stored.
						WinnerApplication2.getInstance().initConfigManager();
					}
				}else if(fileContentRequest.getFileName().equals(databaseStore.getString("url_quote_moreitem_config"))){
					String fileContent = fileContentRequest.getFileContent();
					databaseStore.remove("url_quote_moreitem_config");
					ConfigManager.upsertSetting(databaseStore,"quote_config_str",fileContent,"");
					// 刷新行情指标
					WinnerApplication2.getInstance().refreshQuoteItems();
				}else if(fileContentRequest.getFileName().equals(databaseStore.getString("url_client_info_config"))){
					String fileContent = fileContentRequest.getFileContent();
					databaseStore.remove("url_client_info_config");
					ConfigManager.upsertSetting(databaseStore,"url_service_str",fileContent,"");
					// 刷新行情自选指数
					WinnerApplication2.getInstance().refreshQuoteIndexItems();
				}
			}
		}
	}

}
