package com.wellebex.winner.json;

/**
 * Thrown when a text is not valid JSON, or a value is missing or of another type than asked for.
 */
public class JsonException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsonException(String message) {
		super(message);
	}

	public JsonException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
