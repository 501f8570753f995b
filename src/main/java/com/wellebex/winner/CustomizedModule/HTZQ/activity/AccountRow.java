package com.wellebex.winner.CustomizedModule.HTZQ.activity;

/**
 * One saved account row as the settings store keeps it: "id&tradeName&accountTypeName&
 * accountTypeCode&account&tradeType". onActivityResult fills the fields of the rows whose trade
 * type matches the account picked on the account list screen.
 */
final class AccountRow {
    final HTLoginActivity activity;
    String id;
    String tradeName;
    String accountTypeName;
    String accountTypeCode;
    String account;
    /** Trade type code; "" until a row with all six parts is read. */
    String tradeType = "";

    AccountRow(HTLoginActivity act) {
        this.activity = act;
    }
}
