/*
 * Declares an empty final class with no fields or methods.
 */
package com.wellebex.sdk.net.client.config;

public final class ReservedHolder {
}
