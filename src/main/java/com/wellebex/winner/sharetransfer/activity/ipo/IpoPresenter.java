/*
 * Operations the view asks of its presenter: loading data, submitting an inquiry price for a stock
 * and account, querying a stock by code, and submitting an entrust.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.TransferRecord;

/**
 * IPO presenter
 */
public interface IpoPresenter {

    void loadData();

    void submitInquiry(TransferRecord stock, ShareholderAccount account, String price);

    void queryStock(String code);

    void submitEntrust(String id, String investorCode, String stockCode, String price, String quantity);
}
