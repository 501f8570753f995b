package com.wellebex.hybrid.update;

/**
 * Settings of the HsNetClient's HTTP requests (shared by all clients).
 */
public class HsNetClientConfig {

    /**
     * Connect timeout, in milliseconds.
     */
    public static long connectionTimeout = 30000L;

    /**
     * Read timeout, in milliseconds.
     */
    public static long readTimeout = 30000L;

    public static String userAgent = "Mozilla/5.0 (Linux; Android) HsNetClient";

    public HsNetClientConfig() {
    }
}
