/*
 * Single-constant enum whose value is stored narrowed to a byte.
 */
package com.wellebex.protocol.request;

public enum NeeqType {
	ENUM_NEEQ_FC (0);
	private final byte value;

	private NeeqType (int value) {
		this.value = (byte) value;
	}

	public final byte getValue () {
		return value;
	}
}
