package com.wellebex.winner.application.hsactivity.trade.base.callback;

/**
 * 交易模块的界面标记：实现它的Activity属于交易功能（交易主界面、期货交易、适当性问卷等）。
 */
public interface TradeCallback {
}
