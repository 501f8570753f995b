/*
 * Callback contract for list rows: one method starts an entrust for a row position, and the other
 * inquires about a stock.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import com.wellebex.winner.sharetransfer.TransferRecord;

/**
 * 股转代办 面板 委托事件监听接口
 */
public interface EntrustActionListener {
    void onEntrustAtPosition(int position, TransferRecord stock);

    void onInquireStock(TransferRecord stock);
}
