/*
 * Wraps an okio source so that every read reports the running byte total, together with the body's
 * content length, to the owning ProgressResponse's listener.
 */
package com.wellebex.winner.network.http;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

import okhttp3.internal.framed.StreamResetException;

final class CountingSource extends ForwardingSource {

    final ProgressResponse owner;
    long bytesRead = 0;

    CountingSource(ProgressResponse owner, Source source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException,
            StreamResetException, java.io.IOException {
        long bytes = super.read(sink, byteCount);
        // End of stream returns -1, which adds 0, so the total never drops and the listener still
        // hears once more at the end.
        bytesRead += bytes != -1 ? bytes : 0;
        owner.listener.onProgress(bytesRead, owner.body.contentLength());
        return bytes;
    }
}
