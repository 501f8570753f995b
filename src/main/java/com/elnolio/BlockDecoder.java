package com.elnolio;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates a zlib stream held in a StreamState: takes input from inputBuf[nextIn, nextIn + availIn) and
 * writes to output[nextOut, nextOut + availOut), moving the counters as it goes. Results as in zlib:
 * 0 some progress, 1 end of stream, -2 bad state, -3 bad data (message says why), -5 no progress possible.
 */
final class BlockDecoder {

	static final int OK = 0;
	static final int STREAM_END = 1;
	static final int STREAM_ERROR = -2;
	static final int DATA_ERROR = -3;
	static final int BUF_ERROR = -5;

	private Inflater inflater;

	final int init(StreamState state) {
		this.inflater = new Inflater();
		state.message = null;
		state.totalIn = state.totalOut = 0;
		state.checksum = 1L;
		return OK;
	}

	static int inflate(StreamState state, int flush) {
		if (state == null || state.engine == null || state.engine.inflater == null) {
			return STREAM_ERROR;
		}
		Inflater inflater = state.engine.inflater;
		if (inflater.finished()) {
			return STREAM_END;
		}
		if (inflater.needsInput() && state.availIn > 0) {
			inflater.setInput(state.inputBuf, state.nextIn, state.availIn);
		}
		long inBefore = inflater.getBytesRead();
		int written;
		try {
			written = inflater.inflate(state.output, state.nextOut, state.availOut);
		} catch (DataFormatException e) {
			state.message = e.getMessage();
			return DATA_ERROR;
		}
		if (inflater.needsDictionary()) {
			state.message = "need dictionary";
			return DATA_ERROR;
		}
		int consumed = (int) (inflater.getBytesRead() - inBefore);
		state.nextIn += consumed;
		state.availIn -= consumed;
		state.totalIn += consumed;
		state.checksum = state.checksumCalculator.adler32(state.checksum, state.output, state.nextOut, written);
		state.nextOut += written;
		state.availOut -= written;
		state.totalOut += written;
		if (inflater.finished()) {
			// Input read past the end of the stream goes back to the caller.
			int left = inflater.getRemaining();
			state.availIn = left;
			return STREAM_END;
		}
		return consumed == 0 && written == 0 ? BUF_ERROR : OK;
	}
}
