/*
 * Timer task that makes one upload attempt per tick for NetworksCountlyService. When sendable is
 * true it fetches a batch from the service's queue, builds the payload, and POSTs appKey,
 * platform, secretCode and the JSON event array as a URL-encoded form body to the service's upload
 * URL. Only an HTTP 200 response deletes the batch's ids from the queue; any other code or an
 * exception leaves the items for a later tick.
 */
package com.dorvalia.countly;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

final class UploadTask extends TimerTask {

	final NetworksCountlyService service;

	/**
	 * Last batch fetched; overwritten on each tick.
	 */
	private List<QueueItem> waitSending = null;

	UploadTask(NetworksCountlyService networksCountlyService) {
		this.service = networksCountlyService;
	}

	/**
	 * 发送数据
	 */
	@Override
	public final void run() {
		// While sendable is false the tick does nothing and items stay queued.
		if (this.service.sendable) {

			try {

				this.waitSending = this.service.sender.query(20);

				try {
					if (this.waitSending != null && this.waitSending.size() != 0) {
						NetworksCountlyService.log("NetworksCountlyService",
								"sending : " + this.waitSending.size());

						// 获取队列数据
						Map<String, String> payload = NetworksCountlyService
								.buildPayload(this.waitSending);
						// 拼串
						StringBuilder sb = new StringBuilder();
						// Body example: appKey=K&platform=android&secretCode=S&event=%5B...%5D;
						// each value is URL-encoded so characters such as & and = inside the JSON
						// don't split fields.
						sb.append("appKey="
								+ URLEncoder.encode(this.service.appKey,
										"UTF-8") + "&");
						sb.append("platform="
								+ URLEncoder.encode("android", "UTF-8") + "&");
						sb.append("secretCode="
								+ URLEncoder.encode(this.service.secretCode,
										"UTF-8") + "&");
						sb.append("event="
								+ URLEncoder.encode(payload.get("event"),
										"UTF-8"));

						// 封装HTTP请求
						// 1、转码
						byte[] postData = sb.toString().getBytes("UTF-8");
						// The debug log swaps the encoded secret code for *** before printing.
						NetworksCountlyService.log("NetworksCountlyService",
								sb.toString().replace(
										"secretCode="
												+ URLEncoder.encode(this.service.secretCode,
														"UTF-8"),
										"secretCode=***"));
						// 2、创建HTTP
						URL url = new URL(this.service.uploadUrl);
						HttpURLConnection conn = (HttpURLConnection) url
								.openConnection();
						try {

						conn.setRequestMethod("POST");
						conn.setDoOutput(true);

						// 3、发送
						OutputStream os = conn.getOutputStream();
						try {
							os.write(postData);
						} finally {
							os.close();
						}
						// A failed body write above throws IOException and skips the delete, so
						// the batch is retried.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							// 成功后删除
							NetworksCountlyService.log("NetworksCountlyService",
									"POST提交成功");
							// delete gets the comma-separated ids from buildPayload, including
							// those of items whose data was not sent.
							NetworksCountlyService.log("NetworksCountlyService",
									"删除成功"
											+ this.service.sender
													.delete(payload.get("ids")));
						} else {
							// 失败
							NetworksCountlyService.log("NetworksCountlyService",
									"POST提交失败");
						}
						} finally {
							// Runs in finally so the connection is released on success and on
							// failure.
							conn.disconnect();
						}

					} else {
						NetworksCountlyService.log("NetworksCountlyService",
								"sending : 0");
					}
				} catch (IOException e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}

			} catch (Exception e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}

		}
	}

}
