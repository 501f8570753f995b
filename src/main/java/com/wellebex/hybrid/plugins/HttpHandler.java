/*
 * Downloads a URL into a file under /sdcard/ and reports success as a Boolean. get fetches the
 * response entity through getHttpEntity, streams it to disk with writeToDisk, then consumes the
 * entity. Any failure is printed and turned into false rather than thrown.
 */
package com.wellebex.hybrid.plugins;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHandler {

	/**
	 * Returns true only when both the write and consumeContent succeed. A null entity from a
	 * failed request makes writeToDisk throw on getContent, which is caught by the first catch and
	 * yields false.
	 */
	protected Boolean get(final String url, final String fileName) {
		final HttpEntity entity = getHttpEntity(url);
		try {
			writeToDisk(entity, fileName);
		} catch (final Exception e) {
			ThrowableExtension.printStackTrace(e);
			return false;
		}
		try {
			entity.consumeContent();
		} catch (final Exception e) {
			ThrowableExtension.printStackTrace(e);
			return false;
		}
		return true;
	}

	/**
	 * Returns null on any exception, including the status error thrown below, so callers get a
	 * single failure signal.
	 */
	private HttpEntity getHttpEntity(final String url) {
		try {
			final DefaultHttpClient httpClient = new DefaultHttpClient();
			final HttpGet httpGet = new HttpGet(url);
			final HttpResponse httpResponse = httpClient.execute(httpGet);
			final int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only 2xx codes pass: 199 and 300 both throw, while 204 is accepted.
			if (statusCode < 200 || statusCode >= 300) {
				throw new IOException("Unexpected HTTP status " + statusCode + " for " + url);
			}
			final HttpEntity entity = httpResponse.getEntity();
			return entity;
		} catch (final Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

	private void writeToDisk(final HttpEntity entity, final String fileName) throws IOException {
		final String DOWNLOAD_PATH = "/sdcard/";
		final File baseDir = new File(DOWNLOAD_PATH);
		final File file = new File(baseDir, fileName);
		// Comparing canonical paths against the base plus a trailing separator rejects names such
		// as ../x, which resolve outside the base directory, and sibling paths like /sdcardX that
		// only share the prefix.
		final String basePath = baseDir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + fileName);
		}
		final InputStream in = entity.getContent();
		try {
			final byte buffer[] = new byte[1024];
			final FileOutputStream out = new FileOutputStream(file);
			try {
				do {
					// read returns -1 at end of stream, and a zero count also ends the loop.
					final int numread = in.read(buffer);
					if (numread <= 0) {
						break;
					}
					out.write(buffer, 0, numread);
				} while (true);
				out.flush();
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

}
