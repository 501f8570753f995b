/*
 * Holds the single CountlyAgent, created when the JVM first initializes this class.
 */
package com.dorvalia.countly;

final class CountlyAgentHolder {

	static final CountlyAgent instance = new CountlyAgent((byte) 0);
}
