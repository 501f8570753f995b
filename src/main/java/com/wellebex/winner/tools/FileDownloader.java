/*
 * Downloads a URL with a blocking HTTP GET into a file and returns the number of bytes written.
 * Progress in percent and completion go to an optional ProgressListener. Because it blocks on the
 * network, it must run off the Android main thread.
 */
package com.wellebex.winner.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class FileDownloader {

	public static long download(String url, File targetFile, ProgressListener listener) throws Exception {
		long size = -1;
		InputStream is = null;
		FileOutputStream fos = null;
		HttpGet httpGet = null;
		HttpClient httpClient = null;
		try {
			// An existing regular file is deleted first; if a directory is at that path, the later
			// open throws.
			if (targetFile.exists()) {
				if (targetFile.isFile()) {
					targetFile.delete();
				}
			}
			httpGet = new HttpGet(url);
			HttpParams httpParams = new BasicHttpParams();
			// Allows 10 seconds to connect and up to 40 seconds of waiting for data on each read.
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams, 40000);
			httpClient = new DefaultHttpClient(httpParams);
			HttpResponse response = httpClient.execute(httpGet);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				throw new Exception("下载失败: " + url);
			}
			is = response.getEntity().getContent();
			long fileSize = response.getEntity().getContentLength();
			Header header = response.getFirstHeader("Content-Encoding");
			// Gzip bodies are unpacked as they stream in; the Content-Length then counts
			// compressed bytes, so progress reporting is switched off by setting the size to -1,
			// as it is when no length is sent.
			if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
				is = new GZIPInputStream(is);
				fileSize = -1;
			}
			fos = new FileOutputStream(targetFile, false);
			byte[] buffer = new byte[8192];
			int bytesRead;
			size = 0;
			int pastPec = 0;
			while (true) {
				bytesRead = is.read(buffer);
				if (bytesRead <= 0) {
					break;
				}
				fos.write(buffer, 0, bytesRead);
				fos.flush();
				size += bytesRead;
				if (listener != null && fileSize > 0) {
					// pastPec counts reports, so a chunk is reported when its percent is at least
					// that count. For 50000 bytes in 8192-byte reads, the reports are 16, 32, 49
					// and so on.
					int pec = (int) (100L * size / fileSize);
					if (pec >= pastPec) {
						pastPec++;
						listener.onProgress(pec);
					}
				}
			}
			if (size < 0)
				size = 0;
		} finally {
			// Streams are closed and the connection manager shut down even when the download
			// throws.
			if (fos != null) {
				fos.close();
			}
			if (is != null) {
				is.close();
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}

		if (size < 0) {
			throw new Exception("下载失败: " + url);
		}
		// onFinished is reached only when no exception was thrown.
		if (listener != null) {
			listener.onFinished();
		}

		return size;
	}
}
