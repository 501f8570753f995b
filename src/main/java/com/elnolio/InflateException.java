package com.elnolio;

import java.io.IOException;

/** A zlib stream could not be inflated (or deflated); the message says why. */
public class InflateException extends IOException {

	public InflateException(String message) {
		super(message);
	}
}
