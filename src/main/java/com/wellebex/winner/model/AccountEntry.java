/*
 * Pairs a shareholder account with a value (the seat number when the AccountInfo load methods
 * build it) and keeps the AccountInfo that owns it; neither string changes after construction.
 */
package com.wellebex.winner.model;

public final class AccountEntry {
    final AccountInfo owner;
    private String account;
    private String value;

    public AccountEntry(AccountInfo accountInfo, String account, String value) {
        super();
        this.owner = accountInfo;
        this.account = account;
        this.value = value;
    }

    public final String getAccount() {
        return account;
    }

    public final String getValue() {
        return value;
    }
}
