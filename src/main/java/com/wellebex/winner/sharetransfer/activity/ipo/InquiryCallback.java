/*
 * Receives keyboard input: onInquire for each typed value, and onConfirmEntrust with the chosen
 * stock, account, price and quantity.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.TransferRecord;

public interface InquiryCallback {
    void onInquire(TransferRecord selectedStock, ShareholderAccount selectedAccount, String value);

    void onConfirmEntrust(TransferRecord stock, ShareholderAccount account, String price, String quantity);
}
