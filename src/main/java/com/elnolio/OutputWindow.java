package com.elnolio;

import java.util.zip.Deflater;

/**
 * The deflating side of a StreamState: compresses input into pendingBuffer, from which
 * StreamState.drainPending copies it to the output. Results as in BlockDecoder.
 */
final class OutputWindow {

	byte[] pendingBuffer = new byte[4096];
	int pendingOffset;
	int pendingCount;

	private final Deflater deflater;

	OutputWindow(int level) {
		this.deflater = new Deflater(level);
	}

	/** flush 4 (zlib's Z_FINISH) ends the stream; any other value keeps it open. */
	final int deflate(StreamState state, int flush) {
		if (state.output == null) {
			return BlockDecoder.STREAM_ERROR;
		}
		state.drainPending();
		if (pendingCount > 0) {
			return BlockDecoder.OK;
		}
		if (deflater.needsInput() && state.availIn > 0) {
			deflater.setInput(state.inputBuf, state.nextIn, state.availIn);
			state.checksum = state.checksumCalculator.adler32(state.checksum, state.inputBuf, state.nextIn, state.availIn);
			state.totalIn += state.availIn;
			state.nextIn += state.availIn;
			state.availIn = 0;
		}
		if (flush == 4) {
			deflater.finish();
		}
		pendingOffset = 0;
		pendingCount = deflater.deflate(pendingBuffer, 0, pendingBuffer.length,
				flush == 4 ? Deflater.NO_FLUSH : Deflater.SYNC_FLUSH);
		state.drainPending();
		if (deflater.finished() && pendingCount == 0) {
			return BlockDecoder.STREAM_END;
		}
		return BlockDecoder.OK;
	}
}
