/*
 * Holds a public index and label as a plain mutable pair.
 */
package com.wellebex.winner.model;

public final class OptionItem {
    public int index;
    public String label;
}
