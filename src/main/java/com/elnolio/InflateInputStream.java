/*
 * Decompresses a wrapped InputStream on demand by passing 512-byte chunks to a BlockDecoder
 * through a shared StreamState. Each array read points the state's output fields at the caller's
 * buffer. It refills input whenever availIn reaches zero and calls the decoder until bytes come
 * out or the source ends. The single-byte read and skip both go through the array read, and close
 * closes the wrapped stream.
 */
package com.elnolio;

import java.io.IOException;
import java.io.InputStream;

public final class InflateInputStream extends InputStream {
	protected StreamState state;
	protected int bufferSize;
	protected int pending;
	protected byte[] inputBuffer;
	protected byte[] singleByte;
	protected boolean deflating;
	protected InputStream source;
	private boolean endOfInput;

	private InflateInputStream(InputStream stream, byte unusedFlag) {
		this.state = new StreamState();
		this.bufferSize = 512;
		this.pending = 0;
		this.inputBuffer = new byte[this.bufferSize];
		this.singleByte = new byte[1];
		this.source = null;
		this.endOfInput = false;
		this.source = stream;
		StreamState streamState = this.state;
		streamState.engine = new BlockDecoder();
		streamState.engine.init(streamState);
		this.deflating = false;
		// The state reads from the same array the source fills, so a refill only resets nextIn and
		// availIn.
		this.state.inputBuf = this.inputBuffer;
		this.state.nextIn = 0;
		this.state.availIn = 0;
	}

	public final int read(byte[] buffer, int offset, int length) {
		try {
			if (length == 0) {
				return 0;
			}
			StreamState inflateState;
			this.state.output = buffer;
			this.state.nextOut = offset;
			this.state.availOut = length;
			int result;
			do {
				if ((this.state.availIn == 0) && (!this.endOfInput)) {
					this.state.nextIn = 0;
					// A -1 from the source becomes availIn 0 plus endOfInput, so later passes stop
					// reading the source.
					this.state.availIn = this.source.read(this.inputBuffer, 0, this.bufferSize);
					if (this.state.availIn == -1) {
						this.state.availIn = 0;
						this.endOfInput = true;
					}
				}
				if (this.deflating) {
					StreamState deflateState = this.state;
					int deflateMode = this.pending;
					if (deflateState.window == null) {
						result = -2;
					} else
						result = deflateState.window.deflate(deflateState, deflateMode);
				} else {
					inflateState = this.state;
					int inflateMode = this.pending;
					if (inflateState.engine == null) {
						result = -2;
					} else
						result = BlockDecoder.inflate(inflateState, inflateMode);
				}
				// Result -5 after the source is exhausted ends the stream with -1. Any result
				// other than 0 or 1 throws with the state's message.
				if ((this.endOfInput) && (result == -5))
					return -1;
				if ((result != 0) && (result != 1))
					throw new InflateException(new StringBuilder(String.valueOf(this.deflating
							? "de"
							: "in")).append("flating: ").append(this.state.message)
							.toString());
				// If bytes came out, continue falls to the loop test and their count is returned.
				// For example, length 100 with availOut left at 60 returns 40. With nothing
				// produced, result 0 before end of input loops again; otherwise -1 is returned.
				if (((!this.endOfInput) && (result != 1))
						|| (this.state.availOut != length))
					continue;
				return -1;
			} while ((this.state.availOut == length) && (result == 0));
			return length - this.state.availOut;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public InflateInputStream(InputStream stream) {
		this(stream, (byte) 0);
	}

	public final void close() throws IOException {
		this.source.close();
	}

	public final int read() {
		if (read(this.singleByte, 0, 1) == -1)
			return -1;
		// Masking maps the signed byte to 0..255, so data can't be mistaken for -1.
		return 0xFF & this.singleByte[0];
	}

	public final long skip(long count) throws IOException {
		// Each call skips at most 512 bytes; skip(2000) reads and discards up to 512.
		byte[] skipBuffer = new byte[count < 512L ? (int) count : 512];
		return read(skipBuffer);
	}

	// Rethrows any throwable unchecked, so read need not declare IOException.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
