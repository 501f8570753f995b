package com.wellebex.winner.bridge.hybrid;

/**
 * Login state the hybrid (web) pages share with the native login screens: the account of the
 * last successful app-server login (20056) and whether a login for a hybrid page has completed.
 * Kept for the life of the process.
 */
public final class HybridLoginState {

    /** Account typed in the last successful login. */
    public static String lastAccount;

    /** True once a login started from a hybrid page has succeeded. */
    public static boolean loggedIn;

    private HybridLoginState() {
    }

    /** Forgets the state, e.g. on logout. */
    public static void clear() {
        lastAccount = null;
        loggedIn = false;
    }
}
