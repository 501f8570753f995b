package com.elnolio;

import java.util.zip.Adler32;

/** The Adler-32 checksum that a zlib stream carries over its uncompressed data. */
final class ChecksumCalculator {

	/** The checksum of the bytes given in [offset, offset + length), continuing from adler. */
	final long adler32(long adler, byte[] buffer, int offset, int length) {
		if (buffer == null) {
			return 1L;
		}
		// Adler32 cannot be seeded, so the running value is carried in its two halves.
		long s1 = adler & 0xffff;
		long s2 = (adler >>> 16) & 0xffff;
		for (int i = offset; i < offset + length; i++) {
			s1 = (s1 + (buffer[i] & 0xff)) % 65521;
			s2 = (s2 + s1) % 65521;
		}
		return (s2 << 16) | s1;
	}

	/** The checksum of a whole buffer, from the start value 1. */
	static long of(byte[] buffer) {
		Adler32 adler = new Adler32();
		adler.update(buffer);
		return adler.getValue();
	}
}
