/*
 * Holds the input and output positions, byte counters and message shared by InflateInputStream and
 * the decoder. Each instance also creates its own checksum calculator.
 */
package com.elnolio;

public final class StreamState {
	public byte[] inputBuf;
	public int nextIn;
	public int availIn;
	public long totalIn;
	public byte[] output;
	public int nextOut;
	public int availOut;
	public long totalOut;
	public String message;
	OutputWindow window;
	BlockDecoder engine;
	public long checksum;
	ChecksumCalculator checksumCalculator;

	public StreamState() {
		this.checksumCalculator = new ChecksumCalculator();
	}

	/**
	 * Copies min(pendingCount, availOut) bytes from the window's pending buffer into output and
	 * advances both sides. For example, 10 pending and 4 free moves 4 bytes and leaves 6 at
	 * offset+4; the offset resets to 0 once drained. The window must be set before this is called.
	 */
	final void drainPending() {
		int count = this.window.pendingCount;
		if (count > this.availOut)
			count = this.availOut;
		if (count == 0)
			return;
		System.arraycopy(this.window.pendingBuffer, this.window.pendingOffset, this.output,
				this.nextOut, count);
		this.nextOut += count;
		OutputWindow advancedWindow = this.window;
		advancedWindow.pendingOffset = (count + advancedWindow.pendingOffset);
		this.totalOut += count;
		this.availOut -= count;
		OutputWindow drainedWindow = this.window;
		drainedWindow.pendingCount = (drainedWindow.pendingCount - count);
		if (this.window.pendingCount == 0)
			this.window.pendingOffset = 0;
	}
}
