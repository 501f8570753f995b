package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.model.AccountInfo2;
import com.wellebex.winner.sharetransfer.TransferRecord;

public interface InquiryCallback {
    /**
     * Called on every price edit; value is the raw text and may be empty.
     */
    void onInquire(TransferRecord selectedStock, AccountInfo2 selectedAccount, String value);

    void onConfirmEntrust(TransferRecord stock, AccountInfo2 account, String price, String quantity);
}
