package com.wellebex.winner.network.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A response body that reports the bytes read through it to a DownloadProgressCallback (see
 * CountingSource).
 */
final class ProgressResponse extends ResponseBody {

	final ResponseBody body;
	final DownloadProgressCallback listener;
	private BufferedSource source;

	ProgressResponse(ResponseBody body, DownloadProgressCallback listener) {
		this.body = body;
		this.listener = listener;
	}

	@Override
	public MediaType contentType() {
		return body.contentType();
	}

	@Override
	public long contentLength() {
		return body.contentLength();
	}

	@Override
	public BufferedSource source() {
		if (source == null) {
			source = Okio.buffer(new CountingSource(this, body.source()));
		}
		return source;
	}
}
