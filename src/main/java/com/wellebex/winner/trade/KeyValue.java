/*
 * Plain mutable holder pairing a string key with a string value; both start null and neither is
 * checked.
 */
package com.wellebex.winner.trade;

public final class KeyValue {
    private String key;
    private String value;

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
