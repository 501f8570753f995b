/*
 * Supplies the codes to subscribe through getCodes and receives each dispatched report through
 * deliver.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;

import java.util.List;

/**
 * 推送订阅者
 */
public interface Subscriber {

    List<Identifier> getCodes();

    /**
     * 推送行情
     *
     * @param cr 最新行情数据
     */
    void deliver(MainPushReport cr);

}
