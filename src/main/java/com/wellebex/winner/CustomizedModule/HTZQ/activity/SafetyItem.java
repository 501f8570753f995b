package com.wellebex.winner.CustomizedModule.HTZQ.activity;

/**
 * One safety (second factor) kind the trade type allows: its label and its entrust_safety code
 * ("1" captcha, "2" communication password, "3" dynamic password, "6" SMS password).
 */
final class SafetyItem {
    final HTLoginActivity activity;
    private final String name;
    private final String type;

    SafetyItem(HTLoginActivity act, String name, String type) {
        this.activity = act;
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The entrust_safety code sent with the login.
     */
    public final String getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
