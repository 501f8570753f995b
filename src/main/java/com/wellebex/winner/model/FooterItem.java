package com.wellebex.winner.model;

/**
 * The item a list adapter returns for its footer row (the "more" / page navigation row) in place
 * of a data item.
 */
public final class FooterItem {

    private FooterItem() {
    }

    public static FooterItem create() {
        return new FooterItem();
    }

    @Override
    public String toString() {
        return "";
    }
}
